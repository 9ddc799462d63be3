/*
 * Appends one crash entry to a log file: a timestamped header line followed by the throwable's
 * stack trace. The static synchronized method serialises all callers, so only one thread uses the
 * shared date formatter at a time.
 */
package com.dratelor.crash;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 写入日志
 * 
 */
public class CrashLogWriter
{
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat(
			"MM-dd HH:mm:ss.SSS", Locale.getDefault());

	public static synchronized void writeLog(File logFile, String tag,
			String message, Throwable exception)
	{
		// create dir if needed
		logFile.getParentFile().mkdirs();

		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		String timeStamp = timeFormat
				.format(Calendar.getInstance().getTime());
		synchronized (logFile) {
			FileWriter writer = null;
			BufferedWriter bufferedWriter = null;
			PrintWriter printWriter = null;
			try {
				// Append mode keeps earlier entries. The header is flushed through bufferedWriter
				// before the stack trace goes to printWriter, because both wrap the same
				// FileWriter and the header must land first.
				writer = new FileWriter(logFile, true);
				bufferedWriter = new BufferedWriter(writer);
				printWriter = new PrintWriter(writer);
				// The header line has the form MM-dd HH:mm:ss.SSS E/tag message. A null message,
				// such as one from ex.getMessage(), is written as the text null.
				bufferedWriter.append(timeStamp).append(" ").append("E")
						.append('/').append(tag).append(" ")
						.append(message).append('\n');
				bufferedWriter.flush();
				exception.printStackTrace(printWriter);
				printWriter.flush();
				writer.flush();
			} catch (IOException e) {
			} finally {
				closeQuietly(writer);
				closeQuietly(bufferedWriter);
				closeQuietly(printWriter);
			}
		}
	}

	public static void closeQuietly(Closeable closeable)
	{
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
