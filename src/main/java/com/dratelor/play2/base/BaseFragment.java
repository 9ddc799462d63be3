/*
 * Fragment counterpart of the base activity. It registers itself with PlayLibCallback while
 * resumed and routes handler messages through a weakly held static handler to onHandler. It caches
 * its host as a BaseActivity so subclasses can use that activity's helpers.
 */
package com.dratelor.play2.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.ui.RootFragment;
import com.dratelor.base.utils.ToastUtil;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends RootFragment
        implements IHandlerNotify, IHandlerLikeNotify {
    /**
     * Always this fragment; MyHandler dispatches through it so subclass overrides of onHandler
     * receive messages.
     */
    private IHandlerNotify handlerNotify = this;
    protected BaseActivity mActivity;
    protected MyHandler mHandler = new MyHandler(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a BaseActivity; mActivity stays null until this point
        // in the lifecycle.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taking the notifier slot on resume makes this fragment, not its host activity, the
        // receiver of library callbacks while it is visible.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pending toasts are cancelled so they do not outlive the visible fragment.
        ToastUtil.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Weak reference so delayed messages do not keep a destroyed fragment alive; messages that
     * arrive after collection are ignored.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<BaseFragment> mWeakReference;

        public MyHandler(BaseFragment target) {
            mWeakReference = new WeakReference<BaseFragment>(target);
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

    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    public void onNotify(int sdkIndex, int channelId, int msg, Object obj) {
    }
}
