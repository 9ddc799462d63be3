package com.dratelor.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 播放模块获取设备列表 (provider "app", action "devices")
 *
 * version "V1" answers the non-Oct devices, "V2" the Oct devices, anything else the whole
 * list, the same split as SettingAction.updateDeviceUseRate, so a device index the play module
 * got with a version points into the same list. A non-empty guid keeps only that device. The
 * answer is the list as JSON, in the form the app keeps its device list (DeviceUtil), which the
 * play modules parse into their own Device beans.
 */
public class DevicesAction extends MaAction {

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> paramsMap) {
        String version = paramsMap.get("version");
        String guid = paramsMap.get("guid");

        List<Device> tempList = new ArrayList<>();
        for (Device device : DeviceUtil.getDeviceList()) {
            boolean isOctDev = RegularUtil.isOctDev(device.getGuid());
            if ("V1".equalsIgnoreCase(version) && isOctDev) {
                continue;
            }
            if ("V2".equalsIgnoreCase(version) && !isOctDev) {
                continue;
            }
            if (!TextUtils.isEmpty(guid) && !TextUtils.equals(guid, device.getGuid())) {
                continue;
            }
            tempList.add(device);
        }

        return new MaActionResult.Builder()
                .code(0)
                .data(JSON.toJSONString(tempList))
                .build();
    }

    /**
     * The play modules read the answer at once on the calling thread.
     */
    @Override
    public boolean isAsync(Context context, HashMap<String, String> paramsMap) {
        return false;
    }

}
