package com.dratelor.guest.modularization;

import android.content.Context;

import com.dratelor.base.utils.SuperCommonUtils;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 游客模块通过路由调用播放模块 (provider "play")
 *
 * The play module asks the guest module (its request module, set by doPlaySettings with
 * module=guest) for the device list without a version, so a device index counts in the whole
 * local list.
 */
public class PlayBridgeUtil {

    private static final String TAG = "PlayBridgeUtil";

    private static final String PROVIDER_PLAY = "play";
    private static final String PROVIDER_PLAY2 = "play2";

    /**
     * The guest's settings keys (preference names) and the play module's keys for the same
     * setting; PlaySettingsAction reads only the latter.
     */
    private static final String[][] SETTINGS_KEYS = {
            {"LITTLE", "isDebugMode"},
            {"PlayVer2Hor", "isSupportMultiScreen"},
            {"PlayDeviceMode", "isMultiDevPlayMode"},
            {"DeviceScene", "isSceneOn"},
    };

    /**
     * 进入播放界面: 本地设备列表中第deviceIndex个设备的第channelIndex个通道, isConnectAll连接全部通道
     */
    public static void jumpPlay(Context context, int deviceIndex, int channelIndex, boolean isConnectAll) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceIndex", String.valueOf(deviceIndex));
        params.put("channelIndex", String.valueOf(channelIndex));
        params.put("isConnectAll", String.valueOf(isConnectAll));
        route(context, PROVIDER_PLAY, "startPlay", params);
    }

    /**
     * 更新播放模块配置参数, in both play modules: they share PlaySettings but each keeps its own
     * paths. The guest's settings keys are renamed to the play modules' keys; the others (module,
     * paths) pass as they are.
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
