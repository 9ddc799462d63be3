/*
 * Opens JVRemotePlayActivity for the router's startRemotePlay action, copying the request
 * parameters into intent extras and reporting success with code 0.
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play2.ui.JVRemotePlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * 进入远程回放界面
 */
public class StartRemotePlayAction extends MaAction {

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> params) {
        Intent intent = new Intent(context, JVRemotePlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Keys are renamed on the way: channelIndex becomes indexOfChannel and channel becomes
        // channelOfChannel; both must parse as integers, or invoke throws before the activity
        // starts.
        intent.putExtra("indexOfChannel", Integer.parseInt(params.get("channelIndex")));
        intent.putExtra("channelOfChannel", Integer.parseInt(params.get("channel")));
        intent.putExtra("acBuffStr", params.get("acBuffStr"));
        // A missing isAlarm or isSupportVIFrame reads as false, while a missing acBuffStr or
        // alarmTime is put as a null extra.
        intent.putExtra("isAlarm", Boolean.parseBoolean(params.get("isAlarm")));
        intent.putExtra("alarmTime", params.get("alarmTime"));
        intent.putExtra("isSupportVIFrame", Boolean.parseBoolean(params.get("isSupportVIFrame")));
        context.startActivity(intent);
        MyLog.e("SupportVIFrame", "StartRemotePlayAction：isSupportVIFrame=" + Boolean.parseBoolean(params.get("isSupportVIFrame")));
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> params) {
        return true;
    }
}
