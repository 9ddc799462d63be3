package com.dratelor.guest.modularization;

import android.app.Activity;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.utils.ActivityManager;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.MaProvider;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

import java.lang.ref.WeakReference;

/**
 * 游客模块的ApplicationLogic: 注册"guest"provider, 保存游客界面的通知对象
 */
public class GuestApplicationLogic extends BaseApplicationLogic {

    private static GuestApplicationLogic mInstance;

    /** 当前界面(游客模块的BaseActivity/BaseFragment)的通知对象 */
    private WeakReference<IHandlerLikeNotify> mNotifyWeakReference;

    @Override
    public void onCreate() {
        super.onCreate();
        // the application's one logic; the newest application's when the host makes another
        mInstance = this;

        initProvider();
    }

    /**
     * The app starts guest mode by the provider name "guest" (action "start"); the play module
     * asks it for the device list and settings while the guest module is its request module.
     */
    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("guest", new MaProvider() {
            @Override
            protected void registerActions() {
                registerAction("start", new StartAction());
                registerAction("test", new TestAction());
                registerAction("devices", new DevicesAction());
                registerAction("settings", new SettingAction());
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static GuestApplicationLogic getInstance() {
        return mInstance;
    }

    public MaApplication getApplication() {
        return mApplication;
    }

    /**
     * 设置当前的通知对象; only a weak reference is kept, so a finished screen is not held.
     */
    public void setCurrentNotifyer(IHandlerLikeNotify notifyer) {
        mNotifyWeakReference = new WeakReference<>(notifyer);
        // the camera library's events reach the guest screen in front through PlayLibCallback
        PlayLibCallback.getInstance().setCurrentNotifyer(notifyer);
    }

    /**
     * @return the last guest screen that called setCurrentNotifyer, or null if none or it is gone
     */
    public IHandlerLikeNotify getCurrentNotifyer() {
        return mNotifyWeakReference == null ? null : mNotifyWeakReference.get();
    }

    /**
     * 应用程序中的退出动作: 关闭所有界面. The caller ends the process itself afterwards
     * (guest JVMainActivity.freeMe).
     */
    public void doAppExit() {
        ActivityManager.getInstance().popAllActivityExceptThis();
        Activity currentActivity = ActivityManager.getInstance().currentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }
}
