package com.dratelor.modularization;

import android.app.Activity;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MySharedPreference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galribex.ConfigReportManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.MaProvider;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

import java.lang.ref.WeakReference;

/**
 * 主模块的ApplicationLogic: 注册"app"provider, 保存当前界面的通知对象
 */
public class MainApplicationLogic extends BaseApplicationLogic {

    private static MainApplicationLogic mInstance;

    /** 当前界面(BaseActivity/BaseFragment)的通知对象 */
    private WeakReference<IHandlerLikeNotify> mNotifyWeakReference;

    @Override
    public void onCreate() {
        super.onCreate();
        // the application's one logic; the newest application's when the host makes another
        mInstance = this;
        // 本地存储: every screen and the request layer read it from their first line on
        MySharedPreference.init(mApplication);
        // 图片加载: the device list's and channel picker's SimpleDraweeViews need it
        Fresco.initialize(mApplication);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mApplication));

        initProvider();
    }

    /**
     * Other modules reach the app's actions by the provider name "app" (the play modules set it
     * as their request module).
     */
    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("app", new MaProvider() {
            @Override
            protected void registerActions() {
                registerAction("settings", new SettingAction());
                registerAction("devices", new DevicesAction());
                registerAction("test", new TestAction());
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MainApplicationLogic getInstance() {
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
        // the camera library's events reach the screen in front through PlayLibCallback
        PlayLibCallback.getInstance().setCurrentNotifyer(notifyer);
    }

    /**
     * @return the last screen that called setCurrentNotifyer, or null if none or it is gone
     */
    public IHandlerLikeNotify getCurrentNotifyer() {
        return mNotifyWeakReference == null ? null : mNotifyWeakReference.get();
    }

    /**
     * AdView的配置(开屏与原生广告初始化时使用)
     */
    public ConfigReportManager getAdViwConfig() {
        return ConfigReportManager.getInstance(mApplication);
    }

    /**
     * 应用程序中的退出动作: 关闭所有界面. The callers end the process themselves afterwards
     * (JVMainActivity.freeMe, JVLoginGuideActivity.onDestroy).
     */
    public void doAppExit() {
        ActivityManager.getInstance().popAllActivityExceptThis();
        Activity currentActivity = ActivityManager.getInstance().currentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }
}
