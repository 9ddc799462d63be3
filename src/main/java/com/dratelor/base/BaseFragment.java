/*
 * Base fragment that routes its Handler messages back to itself through onHandler and keeps a
 * debug flag for toast messages. MyHandler holds the fragment weakly, so messages arriving after
 * the fragment is collected are dropped. onResume refreshes the flag from the "LITTLE" preference
 * and registers the fragment with MainApplicationLogic as the current notifier; onPause cancels
 * any pending toast.
 */
package com.dratelor.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.ui.RootFragment;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.modularization.MainApplicationLogic;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseFragment extends RootFragment implements IHandlerNotify, IHandlerLikeNotify {
	//测试打印信息
	private boolean isDebugMode;
	/**
	 * Subclasses that override onHandler receive MyHandler's messages through this field.
	 */
	private IHandlerNotify handlerNotify = this;
	public static class MyHandler extends Handler{
		private final WeakReference<BaseFragment> mWeakReference;

		public MyHandler(BaseFragment fragment){
			mWeakReference = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseFragment fragment = mWeakReference.get();
			if(fragment != null){
				fragment.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
			}
		}
	}

	protected MyHandler mHandler = new MyHandler(this);
	protected BaseActivity mActivity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Throws ClassCastException if the host activity is not a BaseActivity.
		mActivity = (BaseActivity) getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		isDebugMode =  MySharedPreference.getBoolean("LITTLE");
		MainApplicationLogic.getInstance().setCurrentNotifyer(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		ToastUtil.cancel();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onWorksWhenPermissionsDenied(String permission, List<String> grantedPermissions) {

	}

	/**
	 * 对Toast的简单封装（debug模式下使用）
	 * @param info 信息文字
	 */
	protected void showDebugMsg(String info){
		// Uses the flag read at the last onResume, so a changed preference takes effect on the
		// next resume.
		if(isDebugMode){
			ToastUtil.show(getActivity(), info);
		}
	}

	protected void showDebugMsg(int id){
		if (isDebugMode) {
			ToastUtil.show(getActivity(), id);
		}
	}

	@Override
	public void onNotify(int windowId, int what, int arg1, Object obj) {
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}
}
