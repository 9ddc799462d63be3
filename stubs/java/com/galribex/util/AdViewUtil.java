/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex (com.galribex.util.AdViewUtil,
 * its shared constants and helpers), which no package registry serves. The server addresses are
 * placeholders on "*.example" hosts; the device-information helpers return neutral values.
 */
package com.galribex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AdViewUtil {

    private static final String TAG = "AdViewUtil";

    public static final String SERVER_HOST = "https://report.ads.example";

    // Config requests: keys, app version, simulator flag, region, time, SDK version.
    private static final String CONFIG_QUERY = "?keys=%s&appVer=%s&simulator=%s&region=%s&time=%s&sdkVer=%s";
    public static String urlConfig_banner = "https://config.ads.example/banner" + CONFIG_QUERY;
    public static String urlConfig_instl = "https://config.ads.example/instl" + CONFIG_QUERY;
    public static String urlConfig_spread = "https://config.ads.example/spread" + CONFIG_QUERY;
    public static String urlConfig_native = "https://config.ads.example/native" + CONFIG_QUERY;
    public static String urlConfig_video = "https://config.ads.example/video" + CONFIG_QUERY;

    // App start reports: key, device id, device type, OS version, resolution, operator,
    // network type, channel, platform, time, SDK version, config version.
    private static final String APP_REPORT_QUERY = "?key=%s&uuid=%s&devType=%s&osVer=%s&res=%s&sp=%s"
            + "&net=%s&channel=%s&os=%s&time=%s&sdkVer=%s&configVer=%s";
    public static String appReport_banner;
    public static String appReport_instl;
    public static String appReport_spread;
    public static String appReport_native;
    public static String appReport_video;

    // Client reports: key, 0, ad type, operator, time, SDK version, device id, nid, config
    // version, report type, nids, simulator flag, token.
    private static final String CLIENT_REPORT_QUERY = "?key=%s&stat=%s&type=%s&sp=%s&time=%s&sdkVer=%s"
            + "&uuid=%s&nid=%s&configVer=%s&t=%s&nids=%s&simulator=%s&token=%s";
    public static String report_url;

    static {
        setReportHeader(SERVER_HOST);
    }

    /** The version of the last configuration read. */
    public static int configVer = 0;
    public static double adfill_precent_banner = 0;
    public static int dispatchMode = 0;

    private AdViewUtil() {
    }

    /** Points the report addresses at another server, e.g. "https://report2.ads.example". */
    public static void setReportHeader(String header) {
        appReport_banner = header + "/agent/appReport_banner" + APP_REPORT_QUERY;
        appReport_instl = header + "/agent/appReport_instl" + APP_REPORT_QUERY;
        appReport_spread = header + "/agent/appReport_spread" + APP_REPORT_QUERY;
        appReport_native = header + "/agent/appReport_native" + APP_REPORT_QUERY;
        appReport_video = header + "/agent/appReport_video" + APP_REPORT_QUERY;
        report_url = header + "/agent/agent2" + CLIENT_REPORT_QUERY;
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static long currentSecond() {
        return System.currentTimeMillis() / 1000;
    }

    public static boolean isConnectInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Calls a static method by name; null when the class or method is missing or fails. */
    public static Object invokeMethod(String className, String methodName, Class[] types,
                                      Object[] args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable e) {
            logError("invokeMethod " + className + "." + methodName, e);
            return null;
        }
    }

    /** Reads a static field by name; null when the class or field is missing. */
    public static Object getField(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Throwable e) {
            logError("getField " + className + "." + fieldName, e);
            return null;
        }
    }

    /** The stand-in reads no device id. */
    public static String getImei(Context context) {
        return "";
    }

    /** The stand-in reads no operator code. */
    public static String getCountryCode(Context context) {
        return "";
    }

    /** The stand-in knows no distribution channel. */
    public static String getChannel(Context context) {
        return "";
    }

    /** 0: not reported as an emulator. */
    public static int isSimulator(Context context) {
        return 0;
    }

    /** false: the device is treated as located in China, the SDK's default region. */
    public static boolean isLocateForeign(Context context) {
        return false;
    }
}
