/*
 * Holds two process-wide background facilities, both started once when the class loads: a cached
 * thread pool for one-off tasks and a looper thread that callers can attach handlers to.
 * shutdownAndAwaitTermination stops the pool, and because the pool is never recreated, any later
 * execute call is rejected.
 */
package com.dratelor.guest.commons;

import android.os.HandlerThread;
import android.os.Looper;

import com.dratelor.base.utils.MyLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BackgroundHandler {
	protected static final String TAG = "BackgroundHandler";

	public static ExecutorService mThreadPool;
	public static HandlerThread sLooperThread = new HandlerThread(TAG, 1);

	static {
		sLooperThread.start();
		mThreadPool = Executors.newCachedThreadPool();
	}

	public static void execute(Runnable runnable) {
		mThreadPool.execute(runnable);
	}

	public static Looper getLooper() {
		return sLooperThread.getLooper();
	}

	// 关闭线程池，如果1s内有正在运行的任务，那么取消其运行
	public static void shutdownAndAwaitTermination() {

		mThreadPool.shutdown(); // 禁止提交新的任务

		try {
			// Waits up to one second for queued and running tasks, then shutdownNow interrupts
			// what is left and waits one more second.
			if (!mThreadPool.awaitTermination(1, TimeUnit.SECONDS)) {
				MyLog.e(TAG, "pool not close, try shutdownNow.");

				mThreadPool.shutdownNow();
				if (!mThreadPool.awaitTermination(1, TimeUnit.SECONDS))
					MyLog.e(TAG, "pool did not terminate.");
			} else {
				MyLog.v(TAG, "pool has closed.");
			}

		} catch (InterruptedException ie) {
			MyLog.e(TAG, "pool InterruptedException.");

			mThreadPool.shutdownNow();

			// Preserve interrupt status
			Thread.currentThread().interrupt();
		}
	}
}
