/*
 * Handles the play module's settings requests for guest devices by matching the operation
 * parameter, ignoring case, to a handler. Most handlers edit the local device list held by
 * DeviceUtil and then save it with updateDeviceListJson. Code 0 means done. Code 1 means the
 * device or index was not found, the operation is not supported, or the operation is unknown. A
 * DeviceEvent list refresh is posted on the EventBus after a password change, and after a use
 * count change while the list is sorted by rate.
 */
package com.dratelor.guest.modularization;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.guest.R;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.web.JVWebViewActivity;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放模块对游客设备的设置 (provider "guest", action "settings")
 *
 * The guest keeps its devices only on the phone, so changes are made to the local list and
 * written to devices.json; what needs an account (device update check, alarm message state)
 * answers code 1 with the "not supported" message.
 */
public class SettingAction extends MaAction {

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> paramsMap) {
        String operation = paramsMap.get("operation");

        if ("modify".equalsIgnoreCase(operation)) {
            return modifyPwd(paramsMap.get("guid"), paramsMap.get("user"), paramsMap.get("pwd"));
        } else if ("update".equalsIgnoreCase(operation)) {
            return notSupported(context);
        } else if ("thirdDevices".equalsIgnoreCase(operation)) {
            return updateThirdDevices(paramsMap.get("guid"), paramsMap.get("list"));
        } else if ("jumpWebPage".equalsIgnoreCase(operation)) {
            return jumpWebpage(context, paramsMap.get("url"));
        } else if ("updateAlarmMsgState".equalsIgnoreCase(operation)) {
            return notSupported(context);
        } else if ("updateDeviceUseRate".equalsIgnoreCase(operation)) {
            // Integer.parseInt throws NumberFormatException when deviceIndex is missing or not a
            // number; it is not caught here.
            return updateDeviceUseRate(paramsMap.get("version"),
                    Integer.parseInt(paramsMap.get("deviceIndex")));
        } else if ("combatkick".equalsIgnoreCase(operation)) {
            // 游客没有账号, 不会被挤下线
            return new MaActionResult.Builder().code(0).build();
        }

        // A null operation fails every equalsIgnoreCase test, so a missing operation also ends
        // here with code 1 and no message.
        return new MaActionResult.Builder().code(1).build();
    }

    /**
     * Local work only, done on the caller's thread.
     */
    @Override
    public boolean isAsync(Context context, HashMap<String, String> paramsMap) {
        return false;
    }

    /**
     * 修改设备的用户名密码(本地)
     */
    private MaActionResult modifyPwd(String guid, String user, String pwd) {
        Device device = DeviceUtil.getDeviceByFullNo(guid);
        if (device == null) {
            // The msg carries the guid that was not found, so the caller can tell which device was
            // missing.
            return new MaActionResult.Builder().code(1).msg(guid).build();
        }
        device.setUser(user);
        device.setPwd(pwd);
        // Saved only after both user and password are set, so the file gets the pair together.
        DeviceUtil.updateDeviceListJson();

        // 发通知刷新设备列表
        EventBus.getDefault().post(new DeviceEvent(DeviceEvent.DEVICE_EVENT_LIST_REFRESH));

        return new MaActionResult.Builder().code(0).build();
    }

    private MaActionResult updateThirdDevices(String guid, String list) {
        Device device = DeviceUtil.getDeviceByFullNo(guid);
        if (device == null) {
            return new MaActionResult.Builder().code(1).msg(guid).build();
        }
        // The JSON array replaces the device's whole third device list; unlike modifyPwd, no list
        // refresh event is posted.
        device.setThirdDevList(JSON.parseArray(list, ThirdAlarmDev.class));
        DeviceUtil.updateDeviceListJson();

        return new MaActionResult.Builder().code(0).build();
    }

    private MaActionResult jumpWebpage(Context context, String url) {
        // The guest web page takes its title from the page (no titleResId).
        Intent intent = new Intent();
        intent.setClass(context, JVWebViewActivity.class);
        // With SINGLE_TOP, a JVWebViewActivity already on top of the task is reused through
        // onNewIntent instead of a second copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        context.startActivity(intent);

        return new MaActionResult.Builder().code(0).build();
    }

    /**
     * deviceIndex counts in the list of the play module's version (DevicesAction).
     */
    private MaActionResult updateDeviceUseRate(String version, int deviceIndex) {
        List<Device> list = DevicesAction.getDeviceList(version);
        // For example, with three devices in the V1 list, index 3 or -1 answers code 1 and changes
        // nothing.
        if (deviceIndex < 0 || deviceIndex >= list.size()) {
            return new MaActionResult.Builder().code(1).build();
        }

        Device device = list.get(deviceIndex);
        // Each play counts once: a rate of 4 becomes 5 and is saved at once, before the
        // conditional refresh.
        device.setRate(device.getRate() + 1L);
        DeviceUtil.updateDeviceListJson();
        // 按使用频率排序时刷新列表
        if (DeviceUtil.getOrder() == DeviceUtil.TYPE_ITEM_ORDER_RATE) {
            EventBus.getDefault().post(new DeviceEvent(DeviceEvent.DEVICE_EVENT_LIST_REFRESH));
        }

        return new MaActionResult.Builder().code(0).build();
    }

    private MaActionResult notSupported(Context context) {
        // Used by both update and updateAlarmMsgState: code 1 plus the localized message, which
        // the play module can show.
        return new MaActionResult.Builder()
                .code(1)
                .msg(context.getString(R.string.guest_not_support_func))
                .build();
    }
}
