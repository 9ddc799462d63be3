/*
 * Opens JVPlayActivity for the router's startPlay action. It first drops AppBridgeUtil's cached
 * device list so that the player's next getDeviceList call fetches it again for the V2 version,
 * then fills the intent from the string parameters in one of two forms.
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.ui.JVPlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * 进入播放界面
 */
public class StartPlayAction extends MaAction {
    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> params) {
        AppBridgeUtil.clearDevices();
        // The player is shared with play, whose StartPlayAction sets the list's version: here
        // the list of the Oct devices.
        PlaySettings.getInstance().setVersion("V2");
        Intent intent = new Intent(context, JVPlayActivity.class);
        // setFlags replaces any flags on the intent with single-top alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The mere presence of isLanFunction, whatever its value, selects the LAN form, which
        // carries number, port, user, password and channel count instead of list indexes. In the
        // index form deviceIndex and channelIndex are required, as Integer.parseInt throws on a
        // missing value, while a missing isConnectAll reads as false.
        if (!params.containsKey("isLanFunction")) {
            intent.putExtra("deviceIndex", Integer.parseInt(params.get("deviceIndex")));
            intent.putExtra("channelIndex", Integer.parseInt(params.get("channelIndex")));
            intent.putExtra("isConnectAll", Boolean.parseBoolean(params.get("isConnectAll")));
        } else {
            intent.putExtra("isLanFunction", true);
            intent.putExtra("isIpConn", Boolean.parseBoolean(params.get("isIpConn")));
            intent.putExtra("mFormNumber", params.get("mFormNumber"));
            // In the LAN form mFormPort and mChannelCount must parse as integers, or invoke throws
            // before the activity starts.
            intent.putExtra("mFormPort", Integer.parseInt(params.get("mFormPort")));
            intent.putExtra("mFormUser", params.get("mFormUser"));
            intent.putExtra("mFormPwd", params.get("mFormPwd"));
            intent.putExtra("mChannelCount", Integer.parseInt(params.get("mChannelCount")));
        }
        context.startActivity(intent);
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> params) {
        return true;
    }
}
