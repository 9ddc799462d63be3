/*
 * Runs a unit of work off the main thread and reports its end once on the main thread, either as
 * finished or as cancelled. run() and cancel() meet on the same object lock: run records the
 * executing thread and the current round, and cancel flags the task and interrupts that thread.
 * Whichever side takes the lock first decides which onFinish call is posted. restart() clears both
 * flags and bumps the round, so a run from an earlier round that is still in progress cannot
 * report into the new one.
 */
package com.dratelor.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 简单的后台任务: doInBackground在执行它的后台线程中运行，结束后onFinish在主线程回调。
 * <p>
 * onFinish(false): 正常执行完毕；onFinish(true): 任务被cancel(取消时回调一次)。
 * 执行方式: BackgroundHandler.execute(task) 立即在线程池执行；SimpleTask.postDelay(task, ms)
 * 延时后在后台Looper线程执行。已执行完或已取消的任务需restart()后才能再次执行。
 */
public abstract class SimpleTask implements Runnable {

    /** onFinish回调所在的主线程 */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /** 延时任务所在的后台Looper线程 */
    private static final Handler sDelayHandler = new Handler(BackgroundHandler.getLooper());

    /**
     * Both flags are read without the lock by the getters but only changed inside synchronized
     * code; once either is true, run and cancel both return early until restart.
     */
    private volatile boolean isCancelled;
    private volatile boolean isDone;

    /** 正在执行doInBackground的线程，cancel时中断它 */
    private Thread mRunner;

    /** restart的次数，旧一轮的执行结果不再回调 */
    private int mRound;

    /**
     * 后台执行的内容；可用Thread.interrupted()或InterruptedException感知cancel
     */
    public abstract void doInBackground();

    /**
     * 主线程回调
     *
     * @param isCancelled true: 任务被取消; false: 正常执行完毕
     */
    public abstract void onFinish(boolean isCancelled);

    /**
     * cancel时在调用cancel的线程中立即回调
     */
    protected void onCancel() {
    }

    @Override
    public void run() {
        final int round;
        synchronized (this) {
            if (isCancelled || isDone) {
                return;
            }
            // Snapshot of the round, compared again after doInBackground: if restart ran in the
            // meantime, this run's result is dropped.
            round = mRound;
            mRunner = Thread.currentThread();
        }

        try {
            doInBackground();
        } finally {
            synchronized (this) {
                // After a restart a newer run of the same task may already have replaced mRunner,
                // so it is cleared only while it still points at this thread and cancel keeps
                // interrupting the right one.
                if (mRunner == Thread.currentThread()) {
                    mRunner = null;
                }
            }
            // 清除cancel留下的中断标志，线程池的线程继续可用
            Thread.interrupted();
        }

        boolean report;
        synchronized (this) {
            // Example: a run starts in round 0 and restart during doInBackground makes mRound 1,
            // so report is false and no onFinish(false) is posted for the stale run.
            report = (round == mRound) && !isCancelled;
            if (report) {
                isDone = true;
            }
        }
        if (report) {
            postFinish(false);
        }
    }

    /**
     * 取消任务: 移除未执行的延时、中断正在执行的后台线程，回调onCancel，并在主线程回调onFinish(true)。
     * 已执行完或已取消的任务不再处理。
     */
    public void cancel() {
        synchronized (this) {
            if (isCancelled || isDone) {
                return;
            }
            // Set under the lock before interrupting, so a run finishing right now sees the flag
            // and skips its own report.
            isCancelled = true;
            if (mRunner != null) {
                mRunner.interrupt();
            }
        }
        // Done outside the lock; dropping the pending delayed post keeps a queued run from
        // starting at all, though run would also return early on the flag.
        sDelayHandler.removeCallbacks(this);
        onCancel();
        postFinish(true);
    }

    /**
     * 重置状态，使任务可以再次执行
     */
    public synchronized void restart() {
        isCancelled = false;
        isDone = false;
        mRound++;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public boolean isDone() {
        return isDone;
    }

    /**
     * onFinish always runs on the main looper, whatever thread called run or cancel.
     */
    private void postFinish(final boolean cancelled) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFinish(cancelled);
            }
        });
    }

    /**
     * 延时执行(在后台Looper线程中)
     */
    public static void postDelay(Runnable task, long delayMillis) {
        sDelayHandler.postDelayed(task, delayMillis);
    }

    /**
     * 移除尚未执行的延时任务
     */
    public static void removeCallbacks(Runnable task) {
        sDelayHandler.removeCallbacks(task);
    }

    /**
     * 移除所有尚未执行的延时任务
     */
    public static void removeAllTask() {
        sDelayHandler.removeCallbacksAndMessages(null);
    }
}
