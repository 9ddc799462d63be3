/*
 * Singleton uncaught-exception handler. It logs the crashing thread and throwable, then appends
 * the failure to the configured log file through CrashLogWriter. After that it hands the file to
 * the CrashListener and asks the listener to exit. init must run before any crash reaches
 * uncaughtException, because both fields that init sets are used there.
 */
package com.dratelor.crash;

import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.CommonUtil;

import java.io.File;

/**
 * 全局异常捕获Handler
 * 
 */
public class CrashCatcher implements Thread.UncaughtExceptionHandler
{
	private static final String LOG_TAG = "crash";

	// CrashHandler实例(保证只有一个CrashHandler实例)
	private static final CrashCatcher sHandler = new CrashCatcher();

	private File mLogFile;
	private CrashListener mListener;

	/**
	 * 获取CrashHandler实例
	 * 
	 * @return
	 */
	public static CrashCatcher getInstance()
	{
		return sHandler;
	}

	public void init(File logFile, CrashListener listener)
	{
		mLogFile = logFile;
		mListener = listener;
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		MyLog.e(LOG_TAG, "// # Thread[" + thread.getName() + "] Error Start #");

		// Failures while printing or writing the log are only logged, so sendFile and exitApp
		// below still run.
		try {
			// 打印出当前调用栈信息
			ex.printStackTrace();
			MyLog.e(LOG_TAG, ex.getMessage());
			CrashLogWriter.writeLog(mLogFile, "CrashHandler", ex.getMessage(),
					ex);
		} catch (Exception e) {
			CommonUtil.printError(LOG_TAG, e);
		}

		MyLog.e(LOG_TAG, "// # Thread[" + thread.getName() + "] Error End #");

		// 发送错误文件
		mListener.sendFile(mLogFile);

		// 退出程序
		mListener.exitApp();
	}

}
