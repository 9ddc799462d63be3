/*
 * Gates calls to Android's Log behind one shared static threshold: each method forwards its tag
 * and message only when LOG_LEVEL is at least that method's severity constant.
 */
package me.dm7.barcodescanner.tools;

import android.util.Log;

public class Logger {
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int VERBOSE = 5;

    /**
     * Defaults to 0, so nothing is logged until it is set; for example, INFO (3) lets e, w and i
     * through but drops d and v.
     */
    public static int LOG_LEVEL;


    public static void e(String tag, String msg){
        if(LOG_LEVEL >= ERROR)
            Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr){
        if(LOG_LEVEL >= ERROR)
            Log.e(tag, msg, tr);
    }

    public static void w(String tag, String msg){
        if(LOG_LEVEL >= WARN)
            Log.w(tag, msg);
    }

    public static void i(String tag, String msg){
        if(LOG_LEVEL >= INFO)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg){
        if(LOG_LEVEL >= DEBUG)
            Log.d(tag, msg);
    }

    public static void v(String tag, String msg){
        if(LOG_LEVEL >= VERBOSE)
            Log.v(tag, msg);
    }
}
