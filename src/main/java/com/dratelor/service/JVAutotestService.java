package com.dratelor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MyLog;

/**
 * 自动化测试结果悬浮窗。
 * While the connection auto-test runs with the floating option on (pref JV_AUTOTEST_FLOAT),
 * JVMainActivity starts this service once per result line, in the extra "msg". The lines are
 * appended to a floating window over the screens, scrolled to the newest; its button closes the
 * window and ends the service. Without the "draw over other apps" permission no window is shown.
 */
public class JVAutotestService extends Service {

	private static final String TAG = "JVAutotestService";

	private WindowManager mWindowManager;
	private View mFloatView;
	private ScrollView mScrollView;
	private TextView mInfos;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String msg = intent == null ? null : intent.getStringExtra("msg");
		if (!TextUtils.isEmpty(msg) && showFloatView()) {
			mInfos.append(msg + "\n");
			// 滚动到最新一行
			mScrollView.post(new Runnable() {
				@Override
				public void run() {
					mScrollView.fullScroll(View.FOCUS_DOWN);
				}
			});
		}
		return START_NOT_STICKY;
	}

	/**
	 * 显示悬浮窗(只建一次)
	 *
	 * @return false when the window can't be shown
	 */
	private boolean showFloatView() {
		if (mFloatView != null) {
			return true;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
			MyLog.e(TAG, "no overlay permission, float window not shown.");
			return false;
		}

		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		mFloatView = LayoutInflater.from(this).inflate(R.layout.view_autotest_float, null);
		mScrollView = (ScrollView) mFloatView.findViewById(R.id.autotest_scrollview);
		mInfos = (TextView) mFloatView.findViewById(R.id.autotest_infos);
		mFloatView.findViewById(R.id.autotest_sure).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						stopSelf();
					}
				});

		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
						? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP | Gravity.START;
		mWindowManager.addView(mFloatView, params);
		return true;
	}

	@Override
	public void onDestroy() {
		if (mFloatView != null) {
			mWindowManager.removeView(mFloatView);
			mFloatView = null;
		}
		super.onDestroy();
	}
}
