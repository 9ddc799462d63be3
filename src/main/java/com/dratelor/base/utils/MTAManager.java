/*
 * Wraps the MTA statistics SDK classes StatService, StatConfig and StatCrashReporter. initMta must
 * run before the other calls: it hands the context to StatService, applies debug or release
 * settings, registers activity lifecycle callbacks and turns on crash reporting. Debug builds
 * enable SDK debug output and leave uncaught-exception capture off, and release builds do the
 * reverse. The track methods forward custom events straight to StatService. A timed event starts
 * with trackCustomBeginKVEvent and ends with trackCustomEndKVEvent under the same event id. getMid
 * reads an identifier from StatConfig for the given context.
 */
package com.dratelor.base.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatService;
import com.tencent.stat.StatTrackLog;

import java.util.Properties;

public class MTAManager {

    private final static String KEY = "YOUR_MTA_APP_KEY";

    private static final String TAG = "MTAManager";

    /**
     * context must be an Application instance, because it is cast to Application for lifecycle
     * registration; any other Context throws ClassCastException at that cast.
     */
    public static void initMta(Context context, String AppKey, boolean isDebug) {
        StatService.setContext(context);//context是将要被监控的appliction实例
        initMTAConfig(isDebug);
        //初始化Activity生命周期回调接口
        StatService.registerActivityLifecycleCallbacks((Application) context);
        initMtaCrashModule(context);
    }

    /**
     * 自定义键值对事件 | Custom Key-value pair event
     */

    public static void trackCustomKVEvent(Context context, String event_id, Properties map) {
        StatService.trackCustomKVEvent(context, event_id, map);
    }

    /**
     * Unlike the Properties overload, this one sends its values as plain string arguments through
     * trackCustomEvent.
     */
    public static void trackCustomKVEvent(Context context, String event_id, String... arg) {
        StatService.trackCustomEvent(context, event_id, arg);
    }

    /**
     * 自定义时长事件开始 | Custom length of event begins
     */

    public static void trackCustomBeginKVEvent(Context context, String event_id,
                                               Properties map) {
        StatService.trackCustomBeginKVEvent(context, event_id, map);
    }

    /**
     * 自定义时长事件结束 | Custom length of event ends
     */

    public static void trackCustomEndKVEvent(Context context, String event_id,
                                             Properties map) {

        StatService.trackCustomEndKVEvent(context, event_id, map);
    }

    public static String getMid(Context context) {

        return StatConfig.getMid(context);
    }

    /**
     * 根据不同情况进行配置 | Configure location based on different stages
     */
    private static void initMTAConfig(boolean isDebug) {
        // Debug mode leaves uncaught crashes to the app so they surface locally, while release
        // mode lets the SDK capture them.
        if (isDebug) {
            StatConfig.setDebugEnable(true);
            // 根据情况，决定是否开启MTA对app未捕获的crash进行捕获
            StatConfig.setAutoExceptionCaught(false);
        } else {
            StatConfig.setDebugEnable(false);
            // 根据情况，决定是否开启MTA对app未捕获的crash进行捕获
            StatConfig.setAutoExceptionCaught(true);
        }
    }

    private static void initMtaCrashModule(Context context) {
        // The reporter sends crashes right away and watches both Java and native crashes.
        StatCrashReporter reporter = StatCrashReporter.getStatCrashReporter(context);
        reporter.setEnableInstantReporting(true);
        reporter.setJavaCrashHandlerStatus(true);
        reporter.setJniNativeCrashStatus(true);
        StatTrackLog.log("CloudSEE");
        StatConfig.setCrashKeyValue("myTag", "Dratelor");
        // The callback only logs each crash under the "jv_mta" tag, including the tombstone text
        // for native crashes; the reporter's own handling is left in place.
        reporter.addCrashCallback(new StatCrashCallback() {
            @Override
            public void onJniNativeCrash(String tombstoneInfo) {
                Log.d("jv_mta", "MTA StatCrashCallback onJniNativeCrash:\n" + tombstoneInfo);
            }

            @Override
            public void onJavaCrash(Thread thread, Throwable throwable) {
                Log.d("jv_mta", "MTA StatCrashCallback onJavaCrash:\n", throwable);
            }
        });
    }


}
