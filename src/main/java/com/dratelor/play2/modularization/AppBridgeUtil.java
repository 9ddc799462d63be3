/*
 * Bridges the play module to whichever module PlaySettings names as the request module, by sending
 * RouterRequests through the LocalRouter with an action name and key/value data. The device list
 * is cached in a static field until clearDevices drops it, and the guid and index lookups search
 * only that cache, so getDeviceList must have filled it first. The methods that report back on
 * screen show a dialog, route the request on the calling thread, then give the response to a
 * SimpleTask whose onFinish reads its code and dismisses the dialog. Routing errors are caught and
 * logged, not thrown.
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.play2.base.BaseActivity;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.devsettings.JVDevSettingsVersionActivity;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppBridgeUtil {

    private static final String TAG = "AppBridgeUtil";
    /**
     * Cached result of getDeviceList; null means not loaded, so the next getDeviceList call asks
     * the router again.
     */
    private static List<Device> sDeviceList;

    /**
     * Emptying the list before dropping it also empties it for any caller still holding the
     * reference that getDeviceList returned.
     */
    public static void clearDevices() {
        if (sDeviceList != null) {
            sDeviceList.clear();
            sDeviceList = null;
        }
    }

    /**
     * 获取设备列表
     */
    public static List<Device> getDeviceList(Context context) {
        // A cached list is returned as is, even when empty, with no new request.
        if (sDeviceList != null) {
            return sDeviceList;
        }

        try {
            // Asks the request module's devices action for the list of the version set in
            // PlaySettings, with an empty guid.
            RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PlaySettings.getInstance().getRequestModule())
                            .action("devices")
                            .data("version", PlaySettings.getInstance().getVersion())
                            .data("guid", ""));
            // An empty or null payload leaves the cache null, so this call returns null and the
            // next call retries; a payload that parses to null is cached as an empty list instead.
            if (!TextUtils.isEmpty(response.getData())) {
                sDeviceList = JSON.parseArray(response.getData(), Device.class);
                if (sDeviceList == null) {
                    sDeviceList = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
        // After a caught exception the cache is still null, so null is returned.
        return sDeviceList;
    }

    /**
     * 根据guid获取设备信息
     */
    public static Device getDeviceByGuid(String deviceId) {
        // Searches only the cached list and never loads it: before getDeviceList succeeds, or
        // after clearDevices, this returns null. Matching is by getGuid, exact and case-sensitive,
        // with two nulls counting as equal.
        if (sDeviceList != null && sDeviceList.size() != 0) {
            for (int i = 0, size = sDeviceList.size(); i < size; i++) {
                Device device = sDeviceList.get(i);
                if (TextUtils.equals(device.getGuid(), deviceId)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Unlike getDeviceByGuid, this matches id against each device's getFullNo ignoring case, and
     * returns the position in the cached list, or -1 when the cache is unloaded, empty or has no
     * match; id must not be null.
     */
    public static int getIndexByGuid(String id) {
        if (sDeviceList != null && sDeviceList.size() != 0) {
            for (int i = 0; i < sDeviceList.size(); i++) {
                if (id.equalsIgnoreCase(sDeviceList.get(i).getFullNo())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 修改设备用户名密码
     */
    public static void modifyDeviceUserPwd(Context context, final Device device,
                                           final String user, final String pwd) {
        // The context is a play screen of either module (the player is on play's BaseActivity,
        // the settings screens on play2's): both are RootActivity and IHandlerLikeNotify.
        final RootActivity activity = (RootActivity) context;
        // The saving dialog stays up until onFinish or the catch below dismisses it.
        activity.createDialog(R.string.dialog_saveing, false);
        try {
            // The route call runs on the calling thread; the response it returns is read only
            // later, in the task.
            final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings")
                            .data("operation", "modify")
                            .data("guid", device.getFullNo())
                            .data("user", user)
                            .data("pwd", pwd));
            BackgroundHandler.execute(new SimpleTask() {
                @Override
                public void doInBackground() {
                    try {
                        String data = response.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(boolean isCancelled) {
                    try {
                        // A code of 1 is treated as failure and its message shown; any other code
                        // counts as success, so the Device passed in is updated in place and the
                        // activity is notified.
                        if (response.getCode() == 1) {
                            ToastUtil.show(activity, response.getMessage());
                        } else {
                            device.setUser(user);
                            device.setPwd(pwd);
                            ((IHandlerLikeNotify) activity).onNotify(4363, 0, 0, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Outside the try so the dialog closes even when reading the response or
                    // notifying throws.
                    activity.dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
            // Without this the dialog opened above would stay up when routing throws before the
            // task is queued.
            activity.dismissDialog();
        }
    }

    public static void checkDeviceUpdate(Context context, final String deviceVersion,
                                         int type, int product) {
        // Guest mode returns before any dialog or request is made.
        if (PlaySettings.getInstance().isFromGuestModule()) {
            ToastUtil.show(context, R.string.guest_not_support_func);
            return;
        }
        // The context must be a JVDevSettingsVersionActivity; the cast happens before the try, so
        // any other context throws out of this method.
        final JVDevSettingsVersionActivity activity = (JVDevSettingsVersionActivity) context;
        activity.createDialog("", false);
        try {
            // The response data is read as the server's version string, and its object as the
            // update details handed to showUpdate.
            final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings")
                            .data("operation", "update")
                            .data("softVersion", deviceVersion)
                            .data("type", String.valueOf(type))
                            .data("product", String.valueOf(product)));
            BackgroundHandler.execute(new SimpleTask() {
                @Override
                public void doInBackground() {
                    try {
                        String data = response.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(boolean isCancelled) {
                    try {
                        // As in modifyDeviceUserPwd, code 1 shows the message; otherwise the data
                        // picks one of three outcomes: no version found, already latest, or show
                        // the update.
                        if (response.getCode() == 1) {
                            ToastUtil.show(activity, response.getMessage());
                        } else {
                            String version = response.getData();
                            if (TextUtils.isEmpty(version)) {
                                //没有查询到任何升级信息
                                ToastUtil.show(activity, R.string.devset_version_null);
                            } else {
                                // For example a server "V2.10" against a device "V2.9" compares as
                                // 1, so the update is shown; an equal or lower server version
                                // reports already latest.
                                if (compareVersion(version, deviceVersion) <= 0) {
                                    //服务器版本不高于设备版本，已是最新
                                    ToastUtil.show(activity, R.string.devset_version_latest);
                                } else {
                                    // The object must be a fastjson JSONObject, else the cast
                                    // throws and the catch below skips showUpdate.
                                    JSONObject retObj = (JSONObject) response.getObject();
                                    activity.showUpdate(retObj);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
            activity.dismissDialog();
        }
    }

    /**
     * 设置第三方联动设备
     */
    public static void setThirdDevices(Context context, String deviceId, ArrayList<ThirdAlarmDev> linkages) {
        // The linkage list travels as one JSON array string under the list key; the response is
        // ignored, so failures are only logged.
        String listStr = JSON.toJSONString(linkages);
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings")
                            .data("operation", "thirdDevices")
                            .data("guid", deviceId)
                            .data("list", listStr));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 跳转web页面
     */
    public static void jumpWebPage(Context context, HashMap<String, String> params) {
        try {
            RouterRequest request = RouterRequest.obtain(context);
            request.provider(PlaySettings.getInstance().getRequestModule()).action("settings");

            request.data("operation", "jumpWebPage");
            // Each params entry is copied into the request data after the operation key; params
            // must not be null.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.data(entry.getKey(), entry.getValue());
            }
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 更新报警消息状态
     *
     * @param context  上下文
     * @param deviceId 设备id
     * @param msgIds   消息id列表
     */
    public static void updateAlarmMsgState(Context context, String deviceId, final List<String> msgIds) {
        // The message ids are sent as one JSON array string.
        String msgStr = JSON.toJSONString(msgIds);
        //发送请求更新报警消息状态
        try {
            final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings")
                            .data("operation", "updateAlarmMsgState")
                            .data("guid", deviceId)
                            .data("list", msgStr));
            BackgroundHandler.execute(new SimpleTask() {
                @Override
                public void doInBackground() {
                    try {
                        String data = response.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(boolean isCancelled) {
                    try {
                        // On any code other than 1 the caller's own msgIds list is emptied when
                        // the task finishes; on code 1 the ids stay in it.
                        if (response.getCode() != 1) {
                            msgIds.clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 更新列表中设备的使用频率
     */
    public static void updateDeviceUseRate(Context context, int deviceIndex) {
        try {
            // The response is not read; deviceIndex goes as a decimal string together with the
            // list version.
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings")
                            .data("operation", "updateDeviceUseRate")
                            .data("version", PlaySettings.getInstance().getVersion())
                            .data("deviceIndex", String.valueOf(deviceIndex)));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 发送combatkick操作
     */
    public static void handleCombatKick(Context context) {
        try {
            // Sends only the operation name; the response is ignored.
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings")
                            .data("operation", "combatkick"));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 比较版本号, 按数字段逐段比较: "V2.10" 高于 "V2.9"; 字母等非数字字符不计, 缺少的段按0
     */
    static int compareVersion(String a, String b) {
        // Everything but digits and dots is stripped before splitting, so "V2.10" becomes ["2",
        // "10"].
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        // Comparing "V2.10" with "V2.9" ends at the second segment, 10 > 9, returning 1; "2.0"
        // against "2" runs two rounds, the second reading 0 for the missing segment, and returns
        // 0. An empty segment, as in "2..1" or a string with no digits, also counts as 0.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && x[i].length() > 0 ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && y[i].length() > 0 ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
