/*
 * CrashListener whose sendFile ignores the given file and instead dumps the current logcat buffer
 * into Crash.log under AppConsts.LOG_PATH. Its exitApp does nothing, so the process is not ended
 * here.
 */
package com.dratelor.crash.reporter;

import android.content.Context;

import com.dratelor.consts.AppConsts;
import com.dratelor.crash.CrashLogWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SimpleReporter extends AbstractCrashHandler
{

	public SimpleReporter(Context context)
	{
		super(context);
	}

	@Override
	public void sendFile(File logFile)
	{
		printLogcat();
	}

	@Override
	public void exitApp()
	{
	}

	/**
	 * 使用Logcat打印本地日志
	 */
	private void printLogcat()
	{
		Process process = null;
		BufferedReader bufferedReader = null;
		try {
			// Filter spec: DEBUG tag at verbose level, all other tags silenced; -d dumps and ends.
			String[] logcat = new String[] { "logcat", "-d", "DEBUG:V", "*:S" };
			process = Runtime.getRuntime().exec(logcat);
			bufferedReader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			StringBuffer sb = new StringBuffer();
			String line;
			// readLine strips line endings and none are added back, so all logcat lines are joined
			// end to end into one message.
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line);
			}
			// The fresh Throwable supplies a stack trace of this call path, because writeLog
			// always prints a trace after the message.
			CrashLogWriter.writeLog(new File(AppConsts.LOG_PATH, "Crash.log"),
					"NativeCrash", sb.toString(), new Throwable());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
	}

}
