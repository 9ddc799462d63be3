package com.dratelor.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Robolectric runs all of the app's processes in the test's one JVM, and its Process.killProcess
 * only records the pid. On a phone, killing one's own process ends it there: no further line runs
 * (a System.exit after it would here end the test JVM). With this shadow, killing the process
 * that runs the code records the kill and throws {@link Killed}, which stops that code as the
 * end of its process would; the test catches it.
 */
@Implements(android.os.Process.class)
public class ShadowKillableProcess extends ShadowProcess {

    /** The process that ran the code has been ended. */
    public static class Killed extends RuntimeException {
        public final int pid;

        Killed(int pid) {
            super("process " + pid + " killed");
            this.pid = pid;
        }
    }

    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        if (pid == myPid()) {
            throw new Killed(pid);
        }
    }
}
