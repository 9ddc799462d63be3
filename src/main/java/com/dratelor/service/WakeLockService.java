package com.dratelor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.dratelor.base.utils.MyLog;
import com.dratelor.request.JPushCliService;

/**
 * 离线推送服务。
 * Started by JVMainActivity after the user is online. It keeps the CPU awake with a partial wake
 * lock and runs the push SDK in service mode (JPushCliService), which turns pushes that arrive in
 * the background into notifications. It is sticky: when the system ends it, it is started again.
 */
public class WakeLockService extends Service {

	private static final String TAG = "WakeLockService";

	private PowerManager.WakeLock mWakeLock;
	private JPushCliService mPushService;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
		mWakeLock.setReferenceCounted(false);
		mWakeLock.acquire();
		MyLog.e(TAG, "wake lock acquired.");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 以Service模式初始化推送SDK(只初始化一次, 失败时下次启动再试)
		if (mPushService == null) {
			mPushService = new JPushCliService(this);
		}
		if (!mPushService.isInitSdk()) {
			mPushService.initSdkService();
			MyLog.e(TAG, "push sdk service mode init:" + mPushService.isInitSdk());
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
		mWakeLock = null;
		MyLog.e(TAG, "wake lock released.");
		super.onDestroy();
	}
}
