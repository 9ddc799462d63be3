/*
 * Keeps one weakly held receiver for playback library events and forwards each event to it,
 * dropping the event when no receiver is set or the receiver has been collected.
 * setCurrentNotifyer and the lookup lock the same singleton, so a receiver change on the main
 * thread and a callback on the library thread see one consistent reference. postAutoTest is a
 * separate static path that turns events into AutoTestEvent posts on the default EventBus, but
 * only while a preference switch is on.
 */
package com.dratelor.base.play;

import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.AutoTestEvent;

import org.greenrobot.eventbus.EventBus;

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
        // The receiver is read once under the lock, but onNotify runs outside it, so a slow
        // receiver does not block setCurrentNotifyer.
        if (notifyer != null) {
            notifyer.onNotify(what, arg1, arg2, obj);
        }
    }

    /**
     * 连接自动化测试(开发者菜单的"JV_AUTOTEST_CONNECT"打开时): 把播放的事件(AutoTestEvent的tag)
     * 发给首页(JVMainActivity)计数；开关关闭时什么也不发。obj为字符串时作为msg，否则作为object。
     */
    public static void postAutoTest(int tag, int extra, int index, Object obj) {
        if (!MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT")) {
            return;
        }
        AutoTestEvent event = new AutoTestEvent(tag);
        event.setExtra(extra);
        event.setIndex(index);
        if (obj instanceof String) {
            event.setMsg((String) obj);
        } else {
            event.setObject(obj);
        }
        EventBus.getDefault().post(event);
    }
}
