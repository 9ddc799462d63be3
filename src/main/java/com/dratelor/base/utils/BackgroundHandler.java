package com.dratelor.base.utils;

import android.net.NetworkInfo;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 后台线程池
 * 
 */
public class BackgroundHandler {

	protected final static String TAG = "JacJni";
	/**
	 * Single shared looper thread, started once in the static block so getLooper never returns
	 * null for callers.
	 */
	public static HandlerThread sLooperThread = new HandlerThread(
			"BackgroundHandler", 1);
	static {
		sLooperThread.start();
	}

	public static CustomExecutorService mThreadPool = new CustomExecutorService();

	public static void adjustThreadCount(NetworkInfo network) {
		mThreadPool.adjustThreadCount(network);
	}

	/**
	 * Rejections from a saturated or shut-down pool are logged and dropped; the task never runs
	 * and the caller is not told.
	 */
	public static void execute(Runnable r) {
		try {
			mThreadPool.execute(r);
		} catch (RejectedExecutionException e) {
			SuperCommonUtils.printError("JV_THREAD", e);
		}
	}

	public static Looper getLooper() {
		return sLooperThread.getLooper();
	}

	/**
	 * Two-phase stop: up to one second for running tasks, then interrupt and wait one more second.
	 * Interruption of the caller forces shutdownNow and re-sets the interrupt flag.
	 */
	public static void shutdownAndAwaitTermination() {
		mThreadPool.shutdown(); // Disable new tasks from being submitted
		try {
			// Wait a while for existing tasks to terminate
			if (!mThreadPool.awaitTermination(1, TimeUnit.SECONDS)) {
				MyLog.e(TAG, "pool not close, try shutdownNow.");
				mThreadPool.shutdownNow(); // Cancel currently executing tasks
				// Wait a while for tasks to respond to being cancelled
				if (!mThreadPool.awaitTermination(1, TimeUnit.SECONDS))
					MyLog.e(TAG, "pool did not terminate.");
			} else {
				MyLog.v(TAG, "pool has closed.");
			}
		} catch (InterruptedException ie) {
			MyLog.e(TAG, "pool InterruptedException.");
			// (Re-)Cancel if current thread also interrupted
			mThreadPool.shutdownNow();
			// Preserve interrupt status
			Thread.currentThread().interrupt();
		}
	}
}
