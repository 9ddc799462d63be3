/*
 * Handles the router's connect action: reads the window index, channel and a JSON-serialized
 * device from the parameters, rebuilds the Device with fastjson and passes all three to
 * PlayUtil.connectDevice, reporting code 0 once that returns.
 */
package com.dratelor.play2.modularization;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.tools.PlayUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class ConnectDeviceAction extends MaAction {
    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> params) {
        // Both numbers are required; a missing or non-numeric value throws NumberFormatException
        // out of invoke.
        int windowIndex = Integer.parseInt(params.get("windowIndex"));
        int channel = Integer.parseInt(params.get("channel"));
        String deviceJson = params.get("deviceJson");
        Device device = JSON.parseObject(deviceJson, Device.class);
        PlayUtil.connectDevice(windowIndex, channel, device);
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> params) {
        return true;
    }
}
