/*
 * Fragment counterpart of BaseActivity: it becomes the current PlayLibCallback notifier on each
 * resume, cancels any toast on pause, caches its host as a BaseActivity, and routes MyHandler
 * messages to onHandler through a weak reference.
 */
package com.dratelor.play.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.ui.RootFragment;
import com.dratelor.base.utils.ToastUtil;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends RootFragment implements IHandlerNotify, IHandlerLikeNotify {
    protected MyHandler mHandler = new MyHandler(this);
    /**
     * MyHandler dispatches through this field, so subclass overrides of onHandler receive the
     * messages.
     */
    private IHandlerNotify handlerNotify = this;

    protected BaseActivity mActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast needs a host that extends BaseActivity; mActivity is null before this callback
        // runs.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes over notifications from the host activity, which registered itself earlier in its
        // own onResume.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any toast still showing so it does not linger after the fragment leaves the
        // screen.
        ToastUtil.cancel();
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static with a weak reference, so pending messages do not keep the fragment alive; they are
     * dropped once it is collected.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<BaseFragment> mWeakReference;

        public MyHandler(BaseFragment weakReference) {
            mWeakReference = new WeakReference<>(weakReference);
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
}
