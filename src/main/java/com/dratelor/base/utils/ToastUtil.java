/*
 * Keeps one shared Toast and replaces it on each show, so only the latest message is visible.
 * Every read and write of sToast goes through runOnMain, so the field is only touched on the main
 * thread and needs no lock.
 */
package com.dratelor.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局Toast: 同一时间只显示一条，新的提示替换旧的。可在任意线程调用，显示总在主线程。
 */
public class ToastUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private static Toast sToast;

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, final CharSequence msg, final int duration) {
        // The toast is built with the application context rather than the caller's context.
        final Context appContext = context.getApplicationContext();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    // The previous toast is cancelled first so the new message does not wait
                    // behind it.
                    sToast.cancel();
                }
                sToast = Toast.makeText(appContext, msg, duration);
                sToast.show();
            }
        });
    }

    /**
     * 取消正在显示的提示
     */
    public static void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                    sToast = null;
                }
            }
        });
    }

    private static void runOnMain(Runnable r) {
        // Already on the main thread: run at once so toasts appear in call order; otherwise queue
        // the work on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
