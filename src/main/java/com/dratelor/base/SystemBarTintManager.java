/*
 * Adds nothing to the library class; the constructor only passes the activity on to it.
 */
package com.dratelor.base;

import android.app.Activity;

/**
 * 状态栏着色: 使用SystemBarTint库(com.readystatesoftware.systembartint)的实现
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
