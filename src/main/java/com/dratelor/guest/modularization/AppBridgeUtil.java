package com.dratelor.guest.modularization;

import android.app.Activity;
import android.content.Context;

import com.dratelor.base.utils.SuperCommonUtils;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

/**
 * 游客模块通过路由调用主程序 (provider "app", action "settings")
 *
 * The app's SettingAction does the work (restart from the splash, leave guest mode to the
 * login guide); the guest screen that asked is then closed, so the guest home does not stay
 * under the app's screen. A routing failure is only logged.
 */
public class AppBridgeUtil {

    private static final String TAG = "AppBridgeUtil";

    /**
     * 重启应用(从启动页重新进入)
     */
    public static void restartApp(Context context) {
        settings(context, "restartApp");
    }

    /**
     * 退出游客模式, 回到登录引导页
     */
    public static void logout(Context context) {
        settings(context, "logout");
    }

    private static void settings(Context context, String operation) {
        try {
            RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider("app")
                            .action("settings")
                            .data("operation", operation));
            // The app's action runs on a worker thread; wait until it has started its screen
            // before the caller goes away.
            response.getCode();
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
