/*
 * Stores app settings in one private SharedPreferences file held in a static field. Every getter
 * and setter goes through prefs(), which throws IllegalStateException until init has run. Writes
 * use apply, so memory is updated at once and the disk write happens in the background.
 */
package com.dratelor.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的全局配置存储(一个普通的SharedPreferences文件)。使用前需调用一次init(context)。
 */
public class MySharedPreference {

    private static final String PREFERENCE_NAME = "MySharedPreference";

    private static SharedPreferences sPreferences;

    /**
     * 初始化，可重复调用；使用ApplicationContext，不持有界面
     */
    public static synchronized void init(Context context) {
        // A repeated call just replaces the field with the preferences of the same name.
        sPreferences = context.getApplicationContext().getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            throw new IllegalStateException(
                    "MySharedPreference.init(context) has not been called.");
        }
        return sPreferences;
    }

    public static boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply returns nothing, so a failed disk write is never reported to the caller.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * 没有值时返回空字符串(调用方直接对结果调用equalsIgnoreCase等)
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
