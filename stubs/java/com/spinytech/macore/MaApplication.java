/*
 * Stand-in for com.spinytech.macore.MaApplication of the SpinyTech module router
 * (ModularizationArchitecture), which no registry serves: a small working replacement written
 * from the app's callers. One process only: the logics registered for this application's
 * process are created and started, in priority order, when the application is created.
 */
package com.spinytech.macore;

import android.app.Application;
import android.text.TextUtils;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class MaApplication extends Application {

    private static MaApplication sInstance;

    /** 注册的ApplicationLogic（进程名、优先级、类） */
    private final List<LogicEntry> mLogicEntries = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        initializeLogic();

        // Higher priority first; equal priorities keep their registration order (stable sort).
        List<LogicEntry> entries = new ArrayList<>(mLogicEntries);
        Collections.sort(entries, new Comparator<LogicEntry>() {
            @Override
            public int compare(LogicEntry a, LogicEntry b) {
                return b.priority - a.priority;
            }
        });

        String processName = getCurrentProcessName();
        List<BaseApplicationLogic> logics = new ArrayList<>();
        for (LogicEntry entry : entries) {
            if (!TextUtils.equals(processName, entry.processName)) {
                continue;
            }
            BaseApplicationLogic logic;
            try {
                logic = entry.logicClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + entry.logicClass.getName(), e);
            }
            logic.setApplication(this);
            logics.add(logic);
        }
        for (BaseApplicationLogic logic : logics) {
            logic.onCreate();
        }
    }

    /**
     * The subclass registers its logics here with {@link #registerApplicationLogic}.
     */
    protected abstract void initializeLogic();

    /**
     * Registers a logic class for a process; in onCreate, a logic whose process is this
     * application's process is created and its onCreate runs, higher priority first.
     */
    protected boolean registerApplicationLogic(String processName, int priority,
                                               Class<? extends BaseApplicationLogic> logicClass) {
        if (logicClass == null) {
            return false;
        }
        for (LogicEntry entry : mLogicEntries) {
            if (entry.logicClass == logicClass && TextUtils.equals(entry.processName, processName)) {
                return false;
            }
        }
        mLogicEntries.add(new LogicEntry(processName, priority, logicClass));
        return true;
    }

    public static MaApplication getMaApplication() {
        return sInstance;
    }

    /** The app runs in one process: the application's own (its package name by default). */
    private String getCurrentProcessName() {
        String processName = getApplicationInfo().processName;
        return TextUtils.isEmpty(processName) ? getPackageName() : processName;
    }

    private static class LogicEntry {
        final String processName;
        final int priority;
        final Class<? extends BaseApplicationLogic> logicClass;

        LogicEntry(String processName, int priority, Class<? extends BaseApplicationLogic> logicClass) {
            this.processName = processName;
            this.priority = priority;
            this.logicClass = logicClass;
        }
    }
}
