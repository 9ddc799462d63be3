/*
 * Router action that opens JVPlayActivity. It first drops both cached device lists, so the player
 * fetches a fresh one, and stores the caller's version for that fetch. The intent extras follow
 * one of two layouts, chosen by whether the request has an "isLanFunction" key.
 */
package com.dratelor.play.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.ui.JVPlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartPlayAction extends MaAction {
	@Override
	public MaActionResult invoke(Context context, HashMap<String, String> params) {
		AppBridgeUtil.clearDevices();
		// The player (play2's JVPlayActivity) keeps its own copy of the list.
		com.dratelor.play2.modularization.AppBridgeUtil.clearDevices();

		// Without a version key the stored version is reset to "", so a value from an earlier
		// request is not reused.
		if (params.containsKey("version")) {
			PlaySettings.getInstance().setVersion(params.get("version"));
		} else {
			PlaySettings.getInstance().setVersion("");
		}

		Intent playIntent = new Intent(context, JVPlayActivity.class);
		// SINGLE_TOP reuses the player if it is already at the top of the task instead of stacking
		// a second one.
		playIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The key's presence alone picks the LAN branch, so "isLanFunction" set to "false" still
		// takes it. In either branch, a missing numeric parameter throws NumberFormatException
		// before the activity starts.
		if (!params.containsKey("isLanFunction")) {
			playIntent.putExtra("deviceIndex", Integer.parseInt(params.get("deviceIndex")));
			playIntent.putExtra("channelIndex", Integer.parseInt(params.get("channelIndex")));
			playIntent.putExtra("isConnectAll", Boolean.parseBoolean(params.get("isConnectAll")));
		} else {
			playIntent.putExtra("isLanFunction", true);
			playIntent.putExtra("isIpConn", Boolean.parseBoolean(params.get("isIpConn")));
			playIntent.putExtra("mFormNumber", params.get("mFormNumber"));
			playIntent.putExtra("mFormPort", Integer.parseInt(params.get("mFormPort")));
			playIntent.putExtra("mFormUser", params.get("mFormUser"));
			playIntent.putExtra("mFormPwd", params.get("mFormPwd"));
			playIntent.putExtra("mChannelCount", Integer.parseInt(params.get("mChannelCount")));
		}

		context.startActivity(playIntent);
		
		return new MaActionResult.Builder().code(0).msg("success")
				.data("")
				.build();
	}

	@Override
	public boolean isAsync(Context context, HashMap<String, String> params) {
		return true;
	}
}
