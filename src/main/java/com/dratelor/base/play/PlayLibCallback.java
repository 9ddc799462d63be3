package com.dratelor.base.play;

import java.lang.ref.WeakReference;

/**
 * 播放库(com.dratelor.Jni)回调到应用的通道: 库的事件(what, arg1, arg2, obj)经onJniNotify
 * 转给当前界面(最后调用setCurrentNotifyer的BaseActivity/BaseFragment)的onNotify。
 * 回调在库的线程中进行，界面自己转到主线程处理(handler -> onHandler)。
 */
public class PlayLibCallback {

    private static final PlayLibCallback sInstance = new PlayLibCallback();

    /** 当前界面的通知对象(弱引用，不持有已关闭的界面) */
    private WeakReference<IHandlerLikeNotify> mNotifyWeakReference;

    private PlayLibCallback() {
    }

    public static PlayLibCallback getInstance() {
        return sInstance;
    }

    /**
     * 设置接收库事件的当前界面
     */
    public synchronized void setCurrentNotifyer(IHandlerLikeNotify notifyer) {
        mNotifyWeakReference = new WeakReference<>(notifyer);
    }

    private synchronized IHandlerLikeNotify currentNotifyer() {
        return mNotifyWeakReference == null ? null : mNotifyWeakReference.get();
    }

    /**
     * 播放库的事件回调入口(由库调用)；没有当前界面时丢弃
     *
     * @param what 事件类型(PlayConsts.CALL_*)
     * @param arg1 参数1(通常为窗口号)
     * @param arg2 参数2(结果/子类型)
     * @param obj  附带数据(通常为JSON字符串)
     */
    public static void onJniNotify(int what, int arg1, int arg2, Object obj) {
        IHandlerLikeNotify notifyer = sInstance.currentNotifyer();
        if (notifyer != null) {
            notifyer.onNotify(what, arg1, arg2, obj);
        }
    }
}
