package com.dratelor.modularization;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通过路由调用播放模块: provider "play" (1.0设备) 与 "play2" (Oct设备)
 *
 * Each call builds a request for the play modules' actions (startPlay, startRemotePlay,
 * connect, settings) with the keys those actions read. A routing failure is only logged.
 */
public class PlayBridgeUtil {

    private static final String TAG = "PlayBridgeUtil";

    private static final String PROVIDER_PLAY = "play";
    private static final String PROVIDER_PLAY2 = "play2";

    /**
     * The app's settings keys (preference names) and the play modules' keys for the same
     * setting; PlaySettingsAction reads only the latter.
     */
    private static final String[][] SETTINGS_KEYS = {
            {"LITTLE", "isDebugMode"},
            {"PlayVer2Hor", "isSupportMultiScreen"},
            {"PlayDeviceMode", "isMultiDevPlayMode"},
            {"DeviceScene", "isSceneOn"},
    };

    /**
     * 进入播放界面, for a list that holds one kind of device: the device at deviceIndex of the
     * whole list decides the player, the Oct player (play2) for an Oct device, else play with
     * the whole list (no version).
     */
    public static void jumpPlay(Context context, int deviceIndex, int channelIndex, boolean isConnectAll) {
        List<Device> deviceList = DeviceUtil.getDeviceList();
        if (deviceIndex >= 0 && deviceIndex < deviceList.size()
                && RegularUtil.isOctDev(deviceList.get(deviceIndex).getGuid())) {
            jumpPlay2(context, deviceIndex, channelIndex, isConnectAll);
            return;
        }
        startPlay(context, PROVIDER_PLAY, null, deviceIndex, channelIndex, isConnectAll);
    }

    /**
     * 进入1.0播放界面; deviceIndex counts the non-Oct devices only (version "V1").
     */
    public static void jumpPlayV1(Context context, int deviceIndex, int channelIndex, boolean isConnectAll) {
        startPlay(context, PROVIDER_PLAY, "V1", deviceIndex, channelIndex, isConnectAll);
    }

    /**
     * 进入Oct播放界面; deviceIndex counts the Oct devices only (play2 asks for version "V2").
     */
    public static void jumpPlay2(Context context, int deviceIndex, int channelIndex, boolean isConnectAll) {
        startPlay(context, PROVIDER_PLAY2, null, deviceIndex, channelIndex, isConnectAll);
    }

    private static void startPlay(Context context, String provider, String version,
                                  int deviceIndex, int channelIndex, boolean isConnectAll) {
        try {
            RouterRequest request = RouterRequest.obtain(context)
                    .provider(provider)
                    .action("startPlay")
                    .data("deviceIndex", String.valueOf(deviceIndex))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("isConnectAll", String.valueOf(isConnectAll));
            if (version != null) {
                request.data("version", version);
            }
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 局域网/IP连接(非Oct)直接播放; params carry isLanFunction and the connection fields.
     */
    public static void jumpPlayFromGuest(Context context, HashMap<String, String> params) {
        route(context, PROVIDER_PLAY, "startPlay", params);
    }

    /**
     * 局域网/IP连接(Oct)直接播放; params carry isLanFunction and the connection fields.
     */
    public static void jumpOctPlayFromGuest(Context context, HashMap<String, String> params) {
        route(context, PROVIDER_PLAY2, "startPlay", params);
    }

    /**
     * 在播放窗口windowIndex上连接设备的通道. The alarm list drives the connection with the 1.0
     * play module's PlayUtil, so the request goes to "play".
     */
    public static void connectDevice(Context context, Device device, int channel, int windowIndex) {
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PROVIDER_PLAY)
                            .action("connect")
                            .data("windowIndex", String.valueOf(windowIndex))
                            .data("channel", String.valueOf(channel))
                            .data("deviceJson", JSON.toJSONString(device)));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 进入远程回放界面(报警录像), on the window the alarm list connected through "play".
     */
    public static void jumpRemotePlay(Context context, int channelIndex, int channel,
                                      String acBuffStr, String alarmTime, boolean isSupportVIFrame) {
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider(PROVIDER_PLAY)
                            .action("startRemotePlay")
                            .data("channelIndex", String.valueOf(channelIndex))
                            .data("channel", String.valueOf(channel))
                            .data("acBuffStr", acBuffStr)
                            .data("isAlarm", "true")
                            .data("alarmTime", alarmTime)
                            .data("isSupportVIFrame", String.valueOf(isSupportVIFrame)));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 更新播放模块配置参数, in both play modules: they share PlaySettings but each keeps its own
     * paths. The app's settings keys are renamed to the play modules' keys; the others pass as
     * they are.
     */
    public static void doPlaySettings(Context context, HashMap<String, String> params) {
        HashMap<String, String> settings = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            settings.put(toPlaySettingsKey(entry.getKey()), entry.getValue());
        }
        route(context, PROVIDER_PLAY, "settings", settings);
        route(context, PROVIDER_PLAY2, "settings", settings);
    }

    private static String toPlaySettingsKey(String key) {
        for (String[] pair : SETTINGS_KEYS) {
            if (pair[0].equals(key)) {
                return pair[1];
            }
        }
        return key;
    }

    private static void route(Context context, String provider, String action, HashMap<String, String> params) {
        try {
            RouterRequest request = RouterRequest.obtain(context)
                    .provider(provider)
                    .action(action);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.data(entry.getKey(), entry.getValue());
            }
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }
}
