/*
 * Router action that connects one device. It parses the window index, the channel and a Device
 * from JSON, and passes them to PlayUtil.connectDevice. It then reports code 0; isAsync returns
 * true.
 */
package com.dratelor.play.modularization;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dratelor.play.bean.Device;
import com.dratelor.play.tools.PlayUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class ConnectDeviceAction extends MaAction {
    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> params) {

        // A missing or non-numeric windowIndex or channel throws NumberFormatException before any
        // connect happens.
        PlayUtil.connectDevice(Integer.parseInt(params.get("windowIndex")), Integer.parseInt(params.get("channel")), JSON.parseObject(params.get("deviceJson"), Device.class));

        return new MaActionResult.Builder().code(0).msg("success")
                .data("")
                .build();
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> params) {
        return true;
    }
}
