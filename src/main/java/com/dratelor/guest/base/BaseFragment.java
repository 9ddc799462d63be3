/*
 * Base fragment that registers itself as GuestApplicationLogic's current notifier on each resume.
 * On resume it also rereads a debug flag from shared preferences under "LITTLE", which gates the
 * showDebugMsg toasts. onPause cancels any visible toast. The host activity must be a
 * BaseActivity, because onActivityCreated casts to it. Posted messages reach onHandler through a
 * weakly held MyHandler.
 */
package com.dratelor.guest.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.ui.RootFragment;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.modularization.GuestApplicationLogic;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseFragment extends RootFragment implements IHandlerNotify, IHandlerLikeNotify {


    /**
     * Reloaded on every onResume and false before the first one, so debug toasts appear only after
     * resuming.
     */
    private boolean isDebugMode;

    protected BaseActivity mActivity;

    protected MyHandler mHandler = new MyHandler(this);
    /*
     * 中间层通知
     */
    private IHandlerNotify handlerNotify = this;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host is not a BaseActivity; mActivity is null before
        // this callback.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        isDebugMode = MySharedPreference.getBoolean("LITTLE");
        GuestApplicationLogic.getInstance().setCurrentNotifyer(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // 若显示了Toast，取消
        ToastUtil.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the message only when the flag read at the last resume was true; otherwise the call
     * does nothing.
     */
    protected void showDebugMsg(String msg) {
        if (isDebugMode) {
            ToastUtil.show(getActivity(), msg);
        }
    }

    protected void showDebugMsg(int resId) {
        if (isDebugMode) {
            ToastUtil.show(getActivity(), resId);
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * Same pattern as BaseActivity.MyHandler: messages are dropped once the fragment has been
     * collected.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<BaseFragment> mWeakReference;

        public MyHandler(BaseFragment fragment) {
            mWeakReference = new WeakReference<BaseFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = mWeakReference.get();
            if (fragment != null) {
                fragment.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
        }
    }

    /**
     * Empty default; subclasses override it to handle messages sent to mHandler.
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        
    }

    @Override
    public void onWorksWhenPermissionsDenied(String permission, List<String> denyedPermissionList){

    }
}
