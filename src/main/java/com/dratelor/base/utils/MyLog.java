/*
 * Sends each message to logcat and, when file logging is on, appends it to a log file; static
 * flags switch the two outputs independently. Every level method takes the same two steps and
 * differs only in the Log call and the level letter written to the file.
 */
package com.dratelor.base.utils;

import android.util.Log;

import com.dratelor.consts.AppConsts;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具: 输出到logcat，并可同时写入日志文件(AppConsts.LOG_PATH下的log.txt)
 */
public class MyLog {

    private static final String TAG = "MyLog";
    private static final String LOG_FILE_NAME = "log.txt";

    /** 是否输出到logcat */
    private static boolean sLogcatEnabled = true;
    /** 是否写入日志文件(默认关闭，隐私界面的日志开关打开) */
    private static boolean sFileEnabled = false;

    public static void enableLogcat(boolean enable) {
        sLogcatEnabled = enable;
    }

    public static void enableFile(boolean enable) {
        sFileEnabled = enable;
    }

    public static void v(String tag, String msg) {
        if (sLogcatEnabled) {
            // String.valueOf turns a null message into the text null before it reaches Log.
            Log.v(tag, String.valueOf(msg));
        }
        writeFile("V", tag, msg);
    }

    public static void d(String tag, String msg) {
        if (sLogcatEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
        writeFile("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        if (sLogcatEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
        writeFile("I", tag, msg);
    }

    public static void e(String tag, String msg) {
        if (sLogcatEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
        writeFile("E", tag, msg);
    }

    /**
     * 只有内容时使用默认标签
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * 按格式输出，如 fmt("originX %d,originalY %d", x, y)
     */
    public static void fmt(String format, Object... args) {
        // Locale.US keeps number formatting the same whatever the device language; the result is
        // logged at verbose level with the default tag.
        v(TAG, String.format(Locale.US, format, args));
    }

    /**
     * 追加一行 "时间 级别/标签: 内容" 到日志文件
     */
    private static synchronized void writeFile(String level, String tag, String msg) {
        // Locking the class makes lines from several threads append one at a time and whole; the
        // file is opened in append mode and closed after every line.
        if (!sFileEnabled) {
            return;
        }
        File dir = new File(AppConsts.LOG_PATH);
        // If the directory is missing and cannot be created, the line is dropped without any
        // report.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(dir, LOG_FILE_NAME), true);
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // The failure goes straight to Log rather than through e, which would call writeFile
            // again.
            if (sLogcatEnabled) {
                Log.e(TAG, "write log file failed: " + e.getMessage());
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
