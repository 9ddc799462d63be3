/*
 * Runs one named request and delivers its outcome to a ResponseListener on the main thread through
 * InternalHandler. run() arms a timeout, may serve cached JSON first, checks SDK initialisation
 * and the network, and calls OnRequestListener.onWork(). It then turns the result into JSON and
 * caches it. Failures go through interceptError, which may fall back to cached data, and
 * processOriginData may rewrite data before delivery. After any message except start or
 * cache-first, the handler ends the request with RequestHandler and nulls both listeners, so later
 * messages are ignored.
 */
package com.dratelor.request;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.acct.ClientSDK;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.String2TimeUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.cache.CacheManager;

/**
 * Jni请求核心框架类，不可继承，仅供框架内部调用
 *
 */
public class RequestBuilder<T> implements Runnable
{
	private static final String TAG = "JacJni";// 日志对象

	// 执行请求时，Handler消息类型(内部使用)
	private static final int MSG_REQUEST_START = 1;
	/**
	 * The message codes 1–5 share msg.what with the error codes 1000–1003 and 1100, so the two
	 * sets must not overlap.
	 */
	private static final int MSG_REQUEST_DONE = 2;
	private static final int MSG_REQUEST_DONE_USE_CACHE_ANYWAY = 3;
	private static final int MSG_REQUEST_DONE_USE_CACHE_ON_FAIL = 4;
	private static final int MSG_REQUEST_DONE_USE_CACHE_FIRST = 5;
	// 使用缓存

	/**
	 * 失败时使用缓存 - 默认
	 */
	public static final int USE_CACHE_ON_FAIL = 0;

	/**
	 * 始终使用缓存
	 */
	public static final int USE_CACHE_ANYWAY = 1;

	/**
	 * 优先使用缓存
	 */
	public static final int USE_CACHE_FIRST = 2;

	/**
	 * Bound to the main looper in the constructor, so every listener callback runs on the main
	 * thread.
	 */
	private InternalHandler mHandler = null;// 消息处理对象
	private ResponseListener mResponseListener;// 响应接口
	private OnRequestListener<T> mRequestListener;// 执行接口
	/**
	 * Also the key for CacheManager entries and for removing the request from RequestHandler.
	 */
	private String mRequestName;// 请求名称（非空且唯一，用来标识请求）
	/**
	 * Written by interceptError on the thread running run(), and read by the handler when it
	 * reports error 1002.
	 */
	private int mServerErrorCode;// 调用Jni方法，如果有错误，服务端错误代码

	private boolean isUseCache;// 是否需要缓存数据
	/**
	 * Only setUseCache sets this, always to true; from then on every successful server result is
	 * cached under mRequestName.
	 */
	private boolean isSaveData;// 是否需要保存数据
	/**
	 * Only USE_CACHE_ON_FAIL reads the cache after a failure; the other two modes read it before
	 * the server call.
	 */
	private int mUseCacheType = USE_CACHE_ON_FAIL;// 使用缓存类型
	/**
	 * Milliseconds; beginTimeout arms the timer only when this is positive.
	 */
	private int mTimeout = 40 * 1000;// 设置超时时间（默认值40秒），此变量初值请勿修改
	/**
	 * Runs after mTimeout ms. onFinish gets true only when the task was cancelled, so the timeout
	 * fires only when the delay ran out.
	 */
	private SimpleTask mTimeoutTask = new SimpleTask()
	{
		@Override
		public void doInBackground()
		{
			try
			{
				// The real delay comes from postDelay in beginTimeout; the background step itself
				// only sleeps 10 ms.
				if (!Thread.interrupted())
				{
					Thread.sleep(10L);
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onFinish(boolean success)
		{
			if (!success)
			{
				doTimeout();
			}
		}
	};

	/** 是否显示详细错误信息 */
	private boolean isDebugMode = MySharedPreference.getBoolean("LITTLE");
	/**
	 * The start is set in beginTimeout and the end in endTimeout; together they give the total
	 * time logged when the request ends.
	 */
	private long mRequestStartTime;// 执行开始时间
	private long mRequestEndTime;// 执行结束时间
	/**
	 * Set by doTimeout; run() checks it after onWork returns, so a late server result is dropped
	 * rather than delivered after the timeout error.
	 */
	private boolean isTimeout;// 是否超时
	/**
	 * Set when processOriginData throws; in cache-first mode run() then stops before calling the
	 * server.
	 */
	private boolean isProcessFailed;// processOriginData是否异常

	/**
	 * The creation time is appended to the request name in every log line, so runs of the same
	 * request can be told apart.
	 */
	private String mSubTag = String2TimeUtil.getCurrentTime();// 获取此次请求的时间，日志输出使用

	/**
	 * 请求框架内部构造函数，不可对外调用。
	 *
	 * @param requestName
	 *            请求名称
	 * @param responseListener
	 *            对象
	 * @param requestListener
	 *            执行对象
	 */
	public RequestBuilder(String requestName, ResponseListener responseListener, OnRequestListener<T> requestListener)
	{
		this.mRequestName = requestName;
		this.mRequestListener = requestListener;
		this.mResponseListener = responseListener;
		// Uses the main looper rather than the caller's, so run() may be invoked from a thread
		// without a looper.
		this.mHandler = new InternalHandler(Looper.getMainLooper());
	}

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void run()
	{
		printLog("Request start.", null);

		// Armed first, so the timeout covers the cache read, the checks and the server call.
		beginTimeout();// 开始超时计时任务

		// 如果是耗时操作，通知调用开始执行
		if (mResponseListener instanceof ResponseExtendListener)
		{
			// Posted rather than called, so onStart runs later on the main thread.
			startRequest();
		}

		// 是否启用缓存，是否有缓存数据
		if (isUseCache)
		{
			// In USE_CACHE_ON_FAIL mode the cache is not read here; interceptError reads it only
			// after a failure.
			if (mUseCacheType == USE_CACHE_ANYWAY || mUseCacheType == USE_CACHE_FIRST)
			{
				printLog("use cache.", null);
				String data = CacheManager.getInstance().getCacheData(mRequestName);
				if (data != null)
				{
					printLog("cache is exist.", null);
					// 如果是一直使用缓存，就不再执行服务请求
					if (mUseCacheType == USE_CACHE_ANYWAY)
					{
						printLog("use cache anyway, return result.", null);
						// The cache answers the request, so the pending timer must not send 1100
						// later.
						cancelTimeout();
						handleRequestResult(MSG_REQUEST_DONE_USE_CACHE_ANYWAY, data);
						return;
					}
					else
					{
						printLog("use cache first, execute server request.", null);
						// In cache-first mode the cached data goes out now and the server call
						// still follows; the handler keeps the request open for this message, so
						// the server result or error reaches the same listener.
						handleRequestResult(MSG_REQUEST_DONE_USE_CACHE_FIRST, data);
						// handleRequestResult sets isProcessFailed synchronously, so this check
						// already sees it.
						if (isProcessFailed)
						{
							cancelTimeout();
							return;
						}
					}
				}
				else
				{
					printLog("cache is not exist. execute server request.", null);
				}
			}
		}

		// 网络检测
		int errorCode = doCheck();
		// 1000 means the SDK failed to initialise twice and 1001 means no network; interceptError
		// may still serve cache in on-fail mode.
		if (errorCode != 0)
		{ // 请求参数检测错误
			interceptError(errorCode, null);
			return;
		}

		long before = System.currentTimeMillis();
		printLog("Server request, Jni method called start.", null);
		// 网络请求，获取接口返回值
		Object result = mRequestListener.onWork();
		long after = System.currentTimeMillis();
		printLog("Server request, Jni method called finish, Time:" + calcTime(before, after), null);

		// If the timeout fired during onWork, error 1100 has already gone out, so the result is
		// dropped here.
		if (isTimeout)
		{
			return;
		}

		// 如果请求返回结果为null，容错处理
		if (result == null)
		{
			// 返回错误信息，可查看Error获取具体错误
			interceptError(1002, null);
			return;
		}

		// 如果是int类型，并且小于0，请求失败
		if (result instanceof Integer && Integer.parseInt(result.toString()) < 0)
		{
			// A negative Integer is a server error code; for example -10 is parsed in
			// interceptError and marks a login error.
			interceptError(1002, result);
			return;
		}

		// From here the request succeeds, so the timer is stopped before the JSON and cache work.
		cancelTimeout();

		// 处理成功结果
		String data = JSON.toJSONString(result);
		// 保存数据
		if (isSaveData)
		{
			// The raw JSON is stored before processOriginData runs; cached reads later pass
			// through processOriginData again with useCache true.
			CacheManager.getInstance().setCacheData(mRequestName, data);
		}
		handleRequestResult(MSG_REQUEST_DONE, data);
	}

	/**
	 * 获取请求名字（用来标识请求任务）
	 *
	 * @return
	 */
	public String getRequestName()
	{
		return this.mRequestName;
	}

	/**
	 * 是否使用缓存数据 - 成功后自动保存数据
	 *
	 * @param useCache
	 */
	public void setUseCache(boolean useCache)
	{
		this.isUseCache = useCache;
		// isSaveData becomes true even when useCache is false, so results are still saved.
		this.isSaveData = true;
	}

	/**
	 * 设置使用缓存类型（默认值为失败时使用缓存，建议使用：USE_CACHE_FIRST）
	 *
	 * @param cacheType
	 */
	public void setUseCacheType(int cacheType)
	{
		// There is no range check; a value other than 0–2 matches no cache branch, so the cache is
		// read neither first nor on failure.
		this.mUseCacheType = cacheType;
	}

	/**
	 * 设置超时时间 - 秒，此变量初值请勿修改
	 *
	 * @param time
	 */
	public void setTimeout(float time)
	{
		// Seconds become truncated milliseconds: 2.5 gives 2500 and 0.0005 gives 0; zero or a
		// negative value disables the timer.
		this.mTimeout = (int) (time * 1000);
	}

	// =========================================================================
	// 内部方法
	// =========================================================================
	/**
	 * 执行前检测（SDK初始化与网络连接）
	 *
	 * @return 0为正常，否则为错误码
	 */
	private int doCheck()
	{
		// 如果初始化失败，再次执行初始化，依旧失败则返回错误码
		if (!JacJni.getInstance().isInitSdk())
		{
			printLog("General error:1000, retry init.", "E");
			// Initialisation is retried once; a second failure returns 1000.
			JacJni.getInstance().initSdk();
			if (!JacJni.getInstance().isInitSdk())
			{
				return 1000;
			}
		}

		// 有网络连接？
		if (!NetWorkUtil.isNetworkConnected())
		{
			return 1001;
		}

		return 0;
	}

	/**
	 * 方法startRequest 开始执行
	 */
	private void startRequest()
	{
		mHandler.obtainMessage(MSG_REQUEST_START).sendToTarget();
	}

	private void handleRequestResult(int state, String data)
	{
		// 处理原始数据
		if (mResponseListener instanceof ResponseExtendListener)
		{
			try
			{
				long before = System.currentTimeMillis();

				// Every state except MSG_REQUEST_DONE comes from cache, and this tells
				// processOriginData which source it has.
				boolean useCache = (state != MSG_REQUEST_DONE);

				if (useCache)
				{
					printLog("[Cache] processOriginData execute start.", null);
				}
				else
				{
					printLog("[Server] processOriginData execute start", null);
				}

				// Runs on the thread calling this method, not the handler, so heavy conversion
				// stays off the main thread when run() does.
				data = ((ResponseExtendListener) mResponseListener).processOriginData(data, useCache);

				long after = System.currentTimeMillis();

				if (useCache)
				{
					printLog("[Cache] processOriginData execute finish, Time:" + calcTime(before, after), null);
				}
				else
				{
					printLog("[Server] processOriginData execute finish, Time:" + calcTime(before, after), null);
				}

			}
			catch (Exception e)
			{
				printLog("Method processOriginData exception.", "E");
				// Error 1003 reaches the listener and finishes the request. The rest of the request
				// is then skipped.
				isProcessFailed = true;
				mHandler.obtainMessage(1003, null).sendToTarget();
				e.printStackTrace();
				return;
			}
		}

		// Carries the processed data, or the raw data for plain listeners.
		mHandler.obtainMessage(state, data).sendToTarget();
	}

	/**
	 * 统一处理错误类型，根据错误类型处理
	 *
	 * @param errorCode
	 *            错误代码
	 * @param result
	 *            远程方法执行返回结果
	 */
	private void interceptError(int errorCode, Object result)
	{
		boolean isLoginError = false;

		switch (errorCode)
		{
			case 1000:// SDK初始化失败
			case 1001:// 无网络连接
			{
				printLog("General error:" + errorCode, "E");
				break;
			}
			case 1002:// 远程请求失败
			{
				if (result == null)
				{
					// With no result object, the code is taken from the SDK's last error.
					mServerErrorCode = ClientSDK.JAC_GetLastError();

					// -10 counts as a login error: it skips the cache fallback and may prompt a
					// login in the handler.
					if (mServerErrorCode == -10)
					{
						isLoginError = true;
					}
					printLog("Object is NULL, Error is:" + mServerErrorCode, "E");
				}
				else
				{
					// run() passes only null or a negative Integer with 1002, so the parse here
					// reads that Integer.
					mServerErrorCode = Integer.parseInt(result.toString());
					if (mServerErrorCode < 0)
					{
						if (mServerErrorCode == -10)
						{
							isLoginError = true;
						}
						printLog("Result value < 0, Error is:" + mServerErrorCode, "E");
					}
				}
				break;
			}
			case 1100:
			{// 超时错误，通知前台自己处理
				printLog("Request execute timeout(> 1 minute).", "E");
				break;
			}
			default:
			{
				printLog("##run switch default case.##", "E");
				break;
			}
		}

		// 登录失败的错误，直接返回结果无需使用缓存数据
		if (!isLoginError && isUseCache && mUseCacheType == USE_CACHE_ON_FAIL)
		{
			String data = CacheManager.getInstance().getCacheData(mRequestName);
			if (data != null)
			{
				printLog("use cache on fail, cache is exist.", null);
				handleRequestResult(MSG_REQUEST_DONE_USE_CACHE_ON_FAIL, data);
				return;
			}
		}

		// For errors the handler reads only msg.what and mServerErrorCode, not the result object.
		mHandler.obtainMessage(errorCode, result).sendToTarget();
	}

	/**
	 * 开始执行超时计时
	 */
	private void beginTimeout()
	{
		if (mTimeout > 0)
		{
			SimpleTask.postDelay(mTimeoutTask, mTimeout);
		}
		mRequestStartTime = System.currentTimeMillis();
	}

	/**
	 * 结束超时计时，输出此次请求整个执行流程耗时
	 */
	private void endTimeout()
	{
		mRequestEndTime = System.currentTimeMillis();
		printLog("Request finish, Time:" + calcTime(mRequestStartTime, mRequestEndTime), null);
	}

	/**
	 * 超时自动回调，超时后不再抛出有效结果
	 */
	private void doTimeout()
	{
		// Set before the error is sent, so run() ignores onWork's result if it returns later.
		isTimeout = true;

		cancelTimeout();

		interceptError(1100, null);
	}

	/**
	 * 取消超时
	 */
	private void cancelTimeout()
	{
		// Once the task is nulled, repeat calls only run removeCallbacks.
		SimpleTask.removeCallbacks(mTimeoutTask);
		if (mTimeoutTask != null)
		{
			mTimeoutTask.cancel();
			mTimeoutTask = null;
		}
	}

	/**
	 * 通知管理器中请求完成，并且清空对象，打印日志
	 */
	private void doRequestFinish()
	{
		endTimeout();
		// 通知管理类，此任务已完成，将其移除
		RequestHandler.removeRequest(mRequestName);
		// Nulling the listeners makes the handler drop any later message for this request.
		releaseListener();
	}

	/**
	 * 取消请求(请求超时，Jni请求未完成)
	 */
	private void doCancelRequest()
	{
		endTimeout();
		// 通知管理类取消此任务
		RequestHandler.cancelRequest(mRequestName);
		releaseListener();
	}

	/**
	 * 计算执行时间
	 *
	 * @param start
	 * @param end
	 * @return
	 */
	private String calcTime(long start, long end)
	{
		long l = end - start;
		long day = l / (24 * 60 * 60 * 1000);
		long hour = (l / (60 * 60 * 1000) - day * 24);
		long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
		long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
		long sss = (l - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - s * 1000);
		// Days and hours are left out of the text, and "ss" holds the milliseconds; for example
		// 125340 ms gives 2m5s340ss, and 1 h 2 min prints as 2m0s0ss.
		return min + "m" + s + "s" + sss + "ss";
	}

	/**
	 * 输出日志
	 *
	 * @param msg
	 *            日志字段
	 * @param level
	 *            日志等级
	 */
	private void printLog(String msg, String level)
	{
		// Level "E" logs an error; null or any other level logs verbose.
		if (TextUtils.equals(level, "E"))
		{
			MyLog.e(TAG, "[Error][" + mRequestName + "_" + mSubTag + "] " + msg);
		}
		else
		{
			MyLog.v(TAG, "[" + mRequestName + "_" + mSubTag + "] " + msg);
		}
	}

	/**
	 * 执行回调之后，清空listener
	 */
	private void releaseListener()
	{
		this.mResponseListener = null;
		this.mRequestListener = null;
	}

	// =========================================================================
	// 内部类
	// =========================================================================
	/**
	 * 定义请求执行方法接口
	 *
	 */
	public interface OnRequestListener<T>
	{
		T onWork();
	}

	/**
	 * 请求执行结果处理handler,对代码进行处理
	 *
	 */
	private class InternalHandler extends Handler
	{
		InternalHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public void handleMessage(Message msg)
		{
			// The listeners are null after finish or cancel, so stray messages stop here.
			if (mResponseListener == null || mResponseListener.getClass() == null)
			{
				return;
			}

			boolean isFinish = true;
			Class<?> clazz = null;

			// 根据类名判断，如果类是Activity结尾，就判断是否对象是否已经被销毁
			clazz = mResponseListener.getClass().getEnclosingClass();
			Activity activity = null;

			// This is the enclosing class of the listener's class; it is null for top-level
			// listener classes, which skips the liveness checks.
			if (clazz != null)
			{
				String name = clazz.getSimpleName();
				// Callbacks from a class whose name contains DeviceFragment depend on
				// JVMainActivity being alive.
				if (name.contains("DeviceFragment"))
				{
					activity = ActivityManager.getInstance().getActivityByClass(JVMainActivity.class);

					// isDestroyed needs API 17, so older devices check only isFinishing.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
					{
						if (activity == null || activity.isFinishing() || activity.isDestroyed())
						{
							isFinish = false;
						}
					}
					else
					{
						if (activity == null || activity.isFinishing())
						{
							isFinish = false;
						}
					}
				}

				// Activity类型，需要判断是否已销毁         
                if (!name.startsWith("Base") && !name.startsWith("Root") && name.endsWith("Activity")) 
                { 
                    // The activity found here is also used for the -10 login prompt, so the dialog
                    // appears only when it is on top.
                    activity = ActivityManager.getInstance().getActivityByClass(clazz); 
                    
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) 
                    { 
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) 
                        { 
                            isFinish = false;
                        }
                    }
                    else
                    {
                        if (activity == null || activity.isFinishing())
                        {
                            isFinish = false;
                        }
					}
				}
			}

			// When the owning screen is gone, no callback runs, but the code below still ends the
			// request.
			if (isFinish)
			{
				switch (msg.what)
				{
					// 请求开始
					case MSG_REQUEST_START:
						if (mResponseListener instanceof ResponseExtendListener)
						{
							((ResponseExtendListener) mResponseListener).onStart();
						}
						break;

					// (乱序)---------请求成功---------
					case MSG_REQUEST_DONE_USE_CACHE_ANYWAY:
					case MSG_REQUEST_DONE_USE_CACHE_ON_FAIL:
					case MSG_REQUEST_DONE_USE_CACHE_FIRST:
					case MSG_REQUEST_DONE:
						boolean useCache = (msg.what != MSG_REQUEST_DONE);
						mResponseListener.onSuccess((String) msg.obj, useCache);
						break;

					// (乱序)---------请求失败---------
					case 1000:
					case 1001:
					case 1003:
					case 1100:
						mResponseListener.onError(msg.what, Error.getErrorMsg(msg.what));
						break;

					case 1002:

						// Both forms report mServerErrorCode, not msg.what; debug output also
						// includes the request name.
						if (isDebugMode || CommonUtil.isDebug())
						{
							StringBuffer sb = new StringBuffer();
							sb.append("C_[" + mRequestName + "]  ");
							sb.append(mServerErrorCode + "_" + Error.getErrorMsg(mServerErrorCode));
							mResponseListener.onError(mServerErrorCode, sb.toString());
						}
						else
						{
							// 简洁错误信息
							mResponseListener.onError(mServerErrorCode, Error.getErrorMsg(mServerErrorCode));
						}

						if (mServerErrorCode == -10)
						{
							// 如果是用户被踩掉，弹出登录提示
							boolean isLogined = JacJni.getInstance().isLogin();
							Activity topActivity = ActivityManager.getInstance().currentActivity();
							// 仅当回调所属界面位于栈顶时才弹出
							if (isLogined && topActivity != null && !topActivity.isFinishing())
							{
								// activity is set only when the enclosing class matched a check
								// above, so other listeners never trigger the dialog.
								if (activity != null && activity == topActivity)
								{
									((RootActivity) topActivity).createLoginDialog();
								}
							}
						}

						break;
					default:
						break;
				}
			}
			else
			{
				printLog("outer class[" + clazz.getSimpleName() + "]" + "isFinishing, not execute callback.", "E");
			}

			// Start and cache-first messages leave the request running; a timeout cancels it and
			// every other message removes it.
			if (msg.what != MSG_REQUEST_START)
			{
				if (msg.what == 1100)
				{
					doCancelRequest();
				}
				else if (msg.what != MSG_REQUEST_DONE_USE_CACHE_FIRST)
				{
					doRequestFinish();
				}
			}
		}
	}
}
