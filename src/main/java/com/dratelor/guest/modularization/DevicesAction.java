package com.dratelor.guest.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.commons.RegularUtil;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.commons.DeviceUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 播放模块获取游客的本地设备列表 (provider "guest", action "devices")
 *
 * version "V1" answers the non-Oct devices, "V2" the Oct devices, anything else (the guest
 * starts the play module without a version) the whole list; a non-empty guid keeps only that
 * device. The answer is the list as JSON, in the form devices.json keeps it.
 */
public class DevicesAction extends MaAction {

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> paramsMap) {
        String guid = paramsMap.get("guid");

        List<Device> tempList = new ArrayList<>();
        for (Device device : getDeviceList(paramsMap.get("version"))) {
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

    /**
     * The local list as the play module of this version sees it, so a device index the play
     * module got with a version points into the same list (SettingAction.updateDeviceUseRate).
     */
    static List<Device> getDeviceList(String version) {
        List<Device> list = new ArrayList<>();
        for (Device device : DeviceUtil.getDeviceList()) {
            boolean isOctDev = RegularUtil.isOctDev(device.getGuid());
            if ("V1".equalsIgnoreCase(version) && isOctDev) {
                continue;
            }
            if ("V2".equalsIgnoreCase(version) && !isOctDev) {
                continue;
            }
            list.add(device);
        }
        return list;
    }

}
