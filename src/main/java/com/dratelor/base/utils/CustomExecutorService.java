package com.dratelor.base.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class CustomExecutorService extends ThreadPoolExecutor {

	private final static int DEFAULT_THREAD_COUNT = 4;
	private static final String TAG = "CustomExecutorService";
	private static final String CPU_LOCATION = "/sys/devices/system/cpu/";
	private static final String CPU_NAME_REGEX = "cpu[0-9]+";
	private static int bestThreadCount = 0;
	private static int maxThreadCount = 0;

	static {
		calculateBestThreadCount();
	}

	/**
	 * The queue capacity equals maxThreadCount, so with 4 CPUs there can be 9 threads plus 9
	 * queued tasks; the 19th concurrent submit is rejected.
	 */
	CustomExecutorService() {
		super(bestThreadCount, maxThreadCount, 30, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(maxThreadCount),
				new MyThreadFactory());
	}

	/**
	 * Core size follows link speed: no link or unknown type gives 4 (at most maxThreadCount), fixed links give
	 * bestThreadCount, mobile links fewer, never below 1.
	 */
	void adjustThreadCount(NetworkInfo network) {
		if ((network == null) || (!network.isConnectedOrConnecting())) {
			setCoreThreadCount(DEFAULT_THREAD_COUNT);
			return;
		}

		final int networkType = network.getType();
		switch (networkType) {
		case ConnectivityManager.TYPE_WIFI:
		case ConnectivityManager.TYPE_WIMAX:
		case ConnectivityManager.TYPE_ETHERNET:
			setCoreThreadCount(bestThreadCount);
			break;
		case ConnectivityManager.TYPE_MOBILE:
			switch (network.getSubtype()) {
			// 2G 非常慢，单线程
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
				setCoreThreadCount(1);
				break;
			// 慢，少线程，但不超过 2
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				// With bestThreadCount 4 this gives 2; with 2 or fewer it falls back to 1.
				setCoreThreadCount((bestThreadCount - 2 > 0) ? bestThreadCount - 2
						: 1);
				break;
			// 较快
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				setCoreThreadCount((bestThreadCount - 1 > 0) ? bestThreadCount - 1
						: 1);
				break;
			default:
				setCoreThreadCount(DEFAULT_THREAD_COUNT);
				break;
			}
			break;
		default:
			setCoreThreadCount(DEFAULT_THREAD_COUNT);
			break;
		}
	}

	private void setCoreThreadCount(int count) {
		// Only the core size changes; the maximum stays fixed at construction, so count is
		// capped at maxThreadCount.
		setCorePoolSize(Math.min(count, maxThreadCount));
	}

	private static int calculateBestThreadCount() {
		int cpuCount = 0;

		// Runs once; later calls return the cached value. It must run before the constructor reads
		// both counts, which the static block guarantees.
		if (bestThreadCount == 0) {
			// Listing sysfs is a disk read, so StrictMode is relaxed here and restored in finally
			// even on failure.
			StrictMode.ThreadPolicy oldPolicy = StrictMode
					.allowThreadDiskReads();
			File[] cpuFiles = null;
			try {
				File dir = new File(CPU_LOCATION);
				final Pattern pattern = Pattern
						.compile(CPU_NAME_REGEX);
				cpuFiles = dir.listFiles(new FilenameFilter() {

					@Override
					public boolean accept(File dir, String filename) {
						return pattern.matcher(filename).matches();
					}
				});
			} catch (Throwable e) {
				// We don't want to crash the app in the event there is an issue
				if (Log.isLoggable(TAG, Log.ERROR)) {
					Log.e(TAG, "Failed to calculate accurate cpu count", e);
				}
			} finally {
				StrictMode.setThreadPolicy(oldPolicy);
			}
			// Failed or empty listing yields 0, so availableProcessors decides alone.
			cpuCount = cpuFiles != null ? cpuFiles.length : 0;

			// We always will return at least one, but if there were more cores,
			// we pick the smaller
			// value.
			int availableProcessorsNum = Math.max(1, Runtime.getRuntime()
					.availableProcessors());
			// Example: 8 cores gives best 4 (capped by DEFAULT_THREAD_COUNT) and max 17; 1 core
			// gives best 1 and max 3.
			bestThreadCount = Math.min(DEFAULT_THREAD_COUNT,
					Math.max(availableProcessorsNum, cpuCount));

			// We always will return at least one, but if there were more cores,
			// we return the larger value.
			maxThreadCount = Math.max(availableProcessorsNum, cpuCount) * 2 + 1;
		}
		return bestThreadCount;
	}

	static class MyThreadFactory implements ThreadFactory {

		private final AtomicInteger threadCount1 = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable arg) {
			// Names count up from 1 per factory, giving DRATELOR_THREAD#1, #2 and so on.
			return new MyThread(arg, "DRATELOR_THREAD#"
					+ threadCount1.getAndIncrement());
		}
	}

	private static class MyThread extends Thread {
		MyThread(Runnable target, String name) {
			super(target, name);
		}

		@Override
		public void run() {
			// Priority 10 is set inside run so it applies to the worker thread itself, not the
			// thread creating it.
			android.os.Process.setThreadPriority(10);
			super.run();
		}

	}
}
