/*
 * Dispatches router requests to a handler chosen by the "operation" parameter and returns a result
 * with code 0 on success or 1 on failure or for an unknown operation. Three paths start a JacJni
 * call and then block the calling thread in waitTaskFinish until the listener calls
 * notifyWaitThread: the remote password edit, the device update check and the alarm state update.
 * These paths share the isTaskFinish flag and the mTaskLock monitor. The other handlers change
 * cached Device objects, post EventBus events or start activities, and they return at once.
 */
package com.dratelor.modularization;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dratelor.acct.ExtsDevInfo;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.welcome.JVWelcomeActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SettingAction extends MaAction {

    /**
     * Monitor shared by the blocked caller and the listener callback; isTaskFinish is only read
     * and written while holding it.
     */
    private final Object mTaskLock = new Object();
    /**
     * Cleared before each blocking request and set by notifyWaitThread, so a callback that fires
     * before the wait begins still lets waitTaskFinish return.
     */
    private boolean     isTaskFinish;

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> paramsMap) {
        // Matching below ignores case, so "Modify" and "modify" both reach modifyPwd.
        String operation = paramsMap.get("operation");

        if(operation.equalsIgnoreCase("modify")) {
            return modifyPwd(paramsMap);
        } else if(operation.equalsIgnoreCase("update")) {
            return checkDeviceUpdate(paramsMap);
        } else if(operation.equalsIgnoreCase("thirdDevices")) {
            return updateThirdDevices(paramsMap.get("guid"), paramsMap.get("list"));
        } else if(operation.equalsIgnoreCase("jumpWebPage")) {
            return jumpWebpage(context, paramsMap.get("url"), paramsMap.get("title"));
        } else if(operation.equalsIgnoreCase("updateAlarmMsgState")) {
            return updateAlarmMsgState(paramsMap.get("guid"), paramsMap.get("list"));
        } else if(operation.equalsIgnoreCase("updateDeviceUseRate")) {
            // deviceIndex is parsed as a decimal int and indexes the list after filtering by
            // version, not the full device list.
            return updateDeviceUseRate(paramsMap, Integer.parseInt(paramsMap.get("deviceIndex")));
        } else if(operation.equalsIgnoreCase("combatkick")) {
            return handleCombatKick();
        } else if(operation.equalsIgnoreCase("exitApp")) {
            return exitApp();
        } else if(operation.equalsIgnoreCase("restartApp")) {
            return restartApp(context);
        } else if(operation.equalsIgnoreCase("logout")) {
            return logout(context);
        } else if(operation.equalsIgnoreCase("checkAppUpdate")) {
            return checkAppUpdate(context);
        }

        // Any operation not matched above gets code 1 with no message.
        return new MaActionResult.Builder().code(1).build();
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> paramsMap) {
        // Reports true whatever the parameters are.
        return true;
    }

    private MaActionResult modifyPwd(HashMap<String, String> paramsMap) {
        final MaActionResult.Builder builder = new MaActionResult.Builder();

        final String guid = paramsMap.get("guid");
        final String user = paramsMap.get("user");
        final String pwd  = paramsMap.get("pwd");

        /** 记录ap配网绑定设备明文密码  */
        if (paramsMap.containsKey("isFromLanApConnect") && paramsMap.get("isFromLanApConnect").equals("true")) {
            // Plaintext passwords are kept as one JSON object under "ap_device_pwd_map", keyed by
            // guid; a missing or empty value starts a new map.
            Map<String, String> apDevicePwdMap = null;
            if (!TextUtils.isEmpty(MySharedPreference.getString("ap_device_pwd_map"))) {
                apDevicePwdMap = JSON.parseObject(MySharedPreference.getString("ap_device_pwd_map"),
                        new TypeReference<Map<String, String>>() {
                        });
            }

            if (apDevicePwdMap == null) {
                apDevicePwdMap = new HashMap<>();
            }

            // 使用put会覆盖重复的key
            apDevicePwdMap.put(guid, pwd);

            // The whole map is serialized and written back, e.g. {"A":"p1"} plus guid B with pwd
            // p2 is stored as {"A":"p1","B":"p2"}.
            MySharedPreference.putString("ap_device_pwd_map", JSON.toJSONString(apDevicePwdMap));
            String str = MySharedPreference.getString("ap_device_pwd_map");

            builder.code(0);
            return builder.build();
        } else {
            // Reset before the request so a flag left true by an earlier call cannot end this wait
            // early.
            isTaskFinish = false;

            final Device device = DeviceUtil.getDeviceByFullNo(guid);

            // Nickname, address, port and link and TCP modes come from the cached Device, so the
            // request repeats the current values for everything except user and pwd.
            UDevDevConfig devDevConfig = new UDevDevConfig();
            devDevConfig.nickname = device.getNickname();
            devDevConfig.user = user;
            devDevConfig.pwd = pwd;
            devDevConfig.ip = device.getIp();
            devDevConfig.port = device.getPort();
            devDevConfig.linkMode = device.getLinkMode();
            devDevConfig.tcpMode = device.getTcpMode();

            JacJni.getInstance().editDevice(guid, devDevConfig, new ResponseListener() {

                @Override
                public void onSuccess(String resString, boolean isLocal) {
                    // 修改密码成功后，更新本地的用户名密码
                    device.setUser(user);
                    device.setPwd(pwd);

                    // 发通知修改设备列表
                    DeviceEvent event = new DeviceEvent();
                    // Same tag 5 event that updateDeviceUseRate posts.
                    event.setEventTag(5);
                    EventBus.getDefault().post(event);

                    // Result code is set before waking the waiter, so the caller reads it once
                    // waitTaskFinish returns.
                    builder.code(0);
                    notifyWaitThread();
                }

                @Override
                public void onError(int errType, String errString) {
                    builder
                            .code(1)
                            .msg(errString);
                    notifyWaitThread();
                }

            });

            // Blocks until either onSuccess or onError has run notifyWaitThread.
            waitTaskFinish();

            return builder.build();
        }
    }

    private MaActionResult checkDeviceUpdate(HashMap<String, String> paramsMap) {
        isTaskFinish = false;

        final MaActionResult.Builder builder = new MaActionResult.Builder();
        ExtsDevInfo devInfo = new ExtsDevInfo();
        devInfo.deviceVersion = paramsMap.get("softVersion");
        // type and product must be numeric strings, or Integer.parseInt throws before any request
        // is made.
        devInfo.deviceType = Integer.parseInt(paramsMap.get("type"));
        devInfo.deviceSubType = Integer.parseInt(paramsMap.get("product"));

        JacJni.getInstance().getDevUpdateInfo(devInfo, new ResponseListener() {
            @Override
            public void onSuccess(String response, boolean isLocal) {
                try {
                    JSONObject jo = JSONObject.parseObject(response);
                    // With no "version" key the data is "", while the object still carries the
                    // whole parsed response.
                    String nextVerInfo = jo.containsKey("version") ? jo.getString("version") : "";
                    builder
                            .code(0)
                            .data(nextVerInfo)
                            .object(jo);
                } catch (RuntimeException e) {
                    // A parse failure becomes code 1; String.valueOf turns a null exception
                    // message into "null".
                    builder
                            .code(1)
                            .msg(String.valueOf(e.getMessage()));
                } finally {
                    // Run in finally so the waiting caller is released even when parsing throws.
                    notifyWaitThread();
                }
            }

            @Override
            public void onError(int code, String error) {
                builder
                        .code(1)
                        .msg(error);
                notifyWaitThread();
            }
        });

        waitTaskFinish();
        return builder.build();
    }

    private MaActionResult updateThirdDevices(String guid, String list) {
        final Device device = DeviceUtil.getDeviceByFullNo(guid);
        // Replaces the device's third-party list with the parsed JSON array; this path does not
        // block and always reports code 0.
        device.setThirdDevList(JSON.parseArray(list, ThirdAlarmDev.class));

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        return builder.build();
    }

    private MaActionResult jumpWebpage(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, JVWebViewActivity.class);
        // SINGLE_TOP reuses the web view activity when it is already on top instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());// 登录成功后的userId
        intent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));// 登录用户名
        String userPhone = AccountUtils.getInstance().getPhone();
        intent.putExtra("userPhone", userPhone);
        context.startActivity(intent);

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        return builder.build();
    }

    private MaActionResult updateAlarmMsgState(String guid, String list) {
        isTaskFinish = false;
        final MaActionResult.Builder builder = new MaActionResult.Builder();

        // MsgEvent(2) carrying the guid is posted before the request is sent, so subscribers see
        // it whatever the server replies.
        MsgEvent msgEvent = new MsgEvent(2);
        msgEvent.setGuid(guid);
        EventBus.getDefault().post(msgEvent);

        List<String> stateList = JSON.parseArray(list, String.class);

        // Copies the parsed ids into an array for the JNI call; an empty JSON array gives a
        // zero-length array.
        String[] ids = new String[stateList.size()];
        for (int i = 0, j = ids.length; i < j; i++) {
            ids[i] = stateList.get(i);
        }

        JacJni.getInstance().updateAlarmState(guid, ids, new ResponseListener() {
            @Override
            public void onSuccess(String response, boolean isLocal) {
                builder.code(0);
                notifyWaitThread();
            }

            @Override
            public void onError(int code, String error) {
                builder
                        .code(1)
                        .msg(error);
                notifyWaitThread();
            }
        });

        waitTaskFinish();

        return builder.build();
    }

    private MaActionResult updateDeviceUseRate(HashMap<String, String> paramsMap, int deviceIndex) {
        List<Device> list = DeviceUtil.getDeviceList();
        final List<Device> tempList = new ArrayList<>();
        // "V1" keeps devices whose guid isOctDev rejects, "V2" keeps those it accepts, and any
        // other version uses the full list; Observable.from with no scheduler runs synchronously,
        // so tempList is filled before the reassignment.
        if(paramsMap.get("version").equalsIgnoreCase("V1")) {
            Observable
                    .from(list)
                    .filter(new Func1<Device, Boolean>() {
                        @Override
                        public Boolean call(Device device) {
                            return (!RegularUtil.isOctDev(device.getGuid()));
                        }
                    })
                    .subscribe(new Action1<Device>() {
                        @Override
                        public void call(Device device) {
                            tempList.add(device);
                        }
                    });

            list = tempList;
        } else if(paramsMap.get("version").equalsIgnoreCase("V2")) {
            Observable
                    .from(list)
                    .filter(new Func1<Device, Boolean>() {
                        @Override
                        public Boolean call(Device device) {
                            return (RegularUtil.isOctDev(device.getGuid()));
                        }
                    })
                    .subscribe(new Action1<Device>() {
                        @Override
                        public void call(Device device) {
                            tempList.add(device);
                        }
                    });

            list = tempList;
        }

        // e.g. devices [a(oct), b, c(oct)] with version V2 filter to [a, c], and deviceIndex 1
        // picks c; the index must be below the filtered size.
        Device device = list.get(deviceIndex);
        if(device != null) {
            // Usage rate rises by one; the list-change event is posted only when
            // DeviceUtil.getOrder() returns 2.
            device.setRate(device.getRate() + 1L);
            if (DeviceUtil.getOrder() == 2) {
                DeviceEvent event = new DeviceEvent();
                event.setEventTag(5);
                EventBus.getDefault().post(event);
            }
        }

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        return builder.build();
    }

    private MaActionResult handleCombatKick() {
        // Finds the running main activity through ActivityManager and lets it do the handling.
        BaseActivity mainActivity = (BaseActivity)ActivityManager.getInstance().getActivityByClass(JVMainActivity.class);
        mainActivity.handleCombatKick();

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        return builder.build();
    }

    private MaActionResult exitApp() {
        MainApplicationLogic.getInstance().doAppExit();

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);

        return builder.build();
    }

    private MaActionResult restartApp(Context context) {
        Intent intent = new Intent(context, JVWelcomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes the current task's activities and starts the welcome
        // screen as the root of a fresh task; NEW_TASK also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);

        return builder.build();
    }

    private MaActionResult logout(Context context) {
        // Guest login state is cleared before the login guide opens.
        MySharedPreference.putBoolean("guest_login_state", false);

        Intent intent = new Intent();
        intent.setClass(context, JVLoginGuideActivity.class);
        context.startActivity(intent);

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        builder.data("");

        return builder.build();
    }

    @Deprecated
    private MaActionResult checkAppUpdate(Context context) {
        // Returns success with empty data without checking anything.
        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        builder.data("");

        return builder.build();
    }

    private void notifyWaitThread() {
        // Sets the flag and wakes every waiter under the monitor that waitTaskFinish waits on.
        synchronized (mTaskLock) {
            this.isTaskFinish   = true;
            mTaskLock.notifyAll();
        }
    }

    private void waitTaskFinish() {
        synchronized (mTaskLock) {
            // The loop re-checks the flag after each wakeup, so a spurious wakeup or an interrupt,
            // which is only logged, goes back to waiting.
            while (!this.isTaskFinish) {
                try {
                    mTaskLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
