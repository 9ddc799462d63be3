package com.dratelor.request;

import com.dratelor.base.utils.MyLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求任务管理：按任务名去重，并在后台线程池中执行。
 * <p>
 * A RequestBuilder is registered under its request name from execute until it reports back through
 * removeRequest (finished) or cancelRequest (timed out); while it is registered,
 * checkRequestTaskIsExecuting answers true for that name, so JacJni drops a second call with the same
 * task name. Other Runnables (such as SimpleTask) just run on the pool.
 * <p>
 * The pool is the requests' own: a request blocks its thread in the SDK call for up to its timeout,
 * so requests get a thread each (their number is bounded by the distinct task names) instead of
 * queueing behind, or filling up, the app's shared BackgroundHandler pool.
 */
public class RequestHandler {

	private static final String TAG = "JacJni";

	/** 请求线程池：按需创建线程，空闲60秒后回收 */
	private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "RequestHandler #" + mCount.getAndIncrement());
			thread.setPriority(Thread.NORM_PRIORITY - 1);
			thread.setDaemon(true);
			return thread;
		}
	});

	/** 正在执行的请求：任务名 -> 线程池返回的Future */
	private static final Map<String, Future<?>> sRequestMap = new HashMap<String, Future<?>>();

	/**
	 * 任务名对应的请求是否正在执行
	 */
	public static boolean checkRequestTaskIsExecuting(String taskName) {
		synchronized (sRequestMap) {
			boolean executing = sRequestMap.containsKey(taskName);
			if (executing) {
				MyLog.v(TAG, "[" + taskName + "] is executing, ignore this request.");
			}
			return executing;
		}
	}

	/**
	 * 在线程池中执行任务，RequestBuilder按请求名登记
	 */
	public static void execute(Runnable task) {
		if (task == null) {
			return;
		}
		if (!(task instanceof RequestBuilder)) {
			try {
				sExecutor.execute(task);
			} catch (RejectedExecutionException e) {
				MyLog.e(TAG, "task rejected by the thread pool.");
			}
			return;
		}

		String taskName = ((RequestBuilder<?>) task).getRequestName();
		synchronized (sRequestMap) {
			try {
				// The entry is put while the lock is held, so the task's own removeRequest (posted
				// to the main thread when it finishes) always comes after it.
				Future<?> future = sExecutor.submit(task);
				sRequestMap.put(taskName, future);
			} catch (RejectedExecutionException e) {
				MyLog.e(TAG, "[" + taskName + "] rejected by the thread pool.");
			}
		}
	}

	/**
	 * 请求完成，移除登记
	 */
	public static void removeRequest(String taskName) {
		synchronized (sRequestMap) {
			sRequestMap.remove(taskName);
		}
	}

	/**
	 * 取消请求(超时)：移除登记并中断仍在执行的任务
	 */
	public static void cancelRequest(String taskName) {
		Future<?> future;
		synchronized (sRequestMap) {
			future = sRequestMap.remove(taskName);
		}
		if (future != null && !future.isDone()) {
			future.cancel(true);
			MyLog.e(TAG, "[" + taskName + "] cancelled.");
		}
	}
}
