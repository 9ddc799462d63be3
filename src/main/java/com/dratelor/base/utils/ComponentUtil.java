/*
 * Provides two context lookups: whether the process named like the package is at foreground
 * importance, and the package name itself.
 */
package com.dratelor.base.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

/**
 * 应用组件相关工具
 */
public class ComponentUtil {

    /**
     * 应用是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (RunningAppProcessInfo process : processes) {
            // Only a process whose name equals the package name counts, so a process with a suffix
            // such as package:remote is never matched.
            if (process.processName.equals(packageName)
                    && process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用包名(如FileProvider的authority前缀)
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
