package com.dratelor.play.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play.ui.JVRemotePlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartRemotePlayAction extends MaAction {
	@Override
	public MaActionResult invoke(Context context, HashMap<String, String> params) {
		// Opens JVRemotePlayActivity from a "startRemotePlay" request, mapping router keys to
		// differently named extras. For example, channelIndex becomes indexOfChannel and channel
		// becomes channelOfChannel. It always reports code 0.
		Intent remotePlayIntent = new Intent(context, JVRemotePlayActivity.class);
		remotePlayIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// A missing or non-numeric channelIndex or channel throws NumberFormatException, and the
		// activity is not started.
		remotePlayIntent.putExtra("indexOfChannel", Integer.parseInt(params.get("channelIndex")));
		remotePlayIntent.putExtra("channelOfChannel", Integer.parseInt(params.get("channel")));
		// String extras are passed as received, so an absent acBuffStr or alarmTime arrives as
		// null; absent booleans become false.
		remotePlayIntent.putExtra("acBuffStr", params.get("acBuffStr"));
		remotePlayIntent.putExtra("isAlarm", Boolean.parseBoolean(params.get("isAlarm")));
		remotePlayIntent.putExtra("alarmTime", params.get("alarmTime"));
		remotePlayIntent.putExtra("isSupportVIFrame", Boolean.parseBoolean(params.get("isSupportVIFrame")));
		context.startActivity(remotePlayIntent);
		MyLog.e("SupportVIFrame", "StartRemotePlayAction：isSupportVIFrame=" + Boolean.parseBoolean(params.get("isSupportVIFrame")));
		return new MaActionResult.Builder().code(0).msg("success")
				.data("")
				.build();
	}

	@Override
	public boolean isAsync(Context context, HashMap<String, String> params) {
		return true;
	}
}
