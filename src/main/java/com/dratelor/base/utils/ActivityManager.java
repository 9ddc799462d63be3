/*
 * Tracks open activities as weak references in one locked list, newest last, and answers lookups
 * by scanning from the newest end past collected entries. pop removes an entry through
 * List.remove, and WeakReference keeps Object's identity equals, so only the exact reference
 * object that was pushed is removed.
 */
package com.dratelor.base.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 界面栈管理: RootActivity在onCreate时入栈、onDestroy时出栈(弱引用，不持有界面)
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();

    /** 栈底在前，栈顶在后 */
    private final List<WeakReference<Activity>> mActivityStack = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return sInstance;
    }

    /**
     * 入栈
     */
    public synchronized void push(WeakReference<Activity> activity) {
        mActivityStack.add(activity);
    }

    /**
     * 出栈(传入入栈时的同一引用对象)
     */
    public synchronized void pop(WeakReference<Activity> activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 当前(栈顶)界面，栈为空时返回null
     */
    public synchronized Activity currentActivity() {
        // Collected entries are skipped here but not removed; they stay until pop or
        // popAllActivityExceptThis removes them.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 栈中最靠近栈顶的指定类界面，没有时返回null
     */
    public synchronized Activity getActivityByClass(Class<?> clazz) {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i).get();
            if (activity != null && activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭并移除除栈顶界面外的所有界面
     */
    public synchronized void popAllActivityExceptThis() {
        Activity current = currentActivity();
        Iterator<WeakReference<Activity>> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            // Only entries holding the top activity are kept, and collected (null) entries are
            // removed too. If the same activity was pushed under two references, both entries
            // match and both stay.
            if (activity == current && current != null) {
                continue;
            }
            iterator.remove();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
