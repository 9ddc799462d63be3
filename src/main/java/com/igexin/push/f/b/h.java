package com.igexin.push.f.b;

import java.util.concurrent.TimeUnit;

public abstract class h extends com.igexin.b.a.d.d {

    long delay;

    public h(long commitTime) {
        this(0, commitTime);
    }

    public h(long commitDate, long delayTime) {
        super(5);
        // Without a start time the delay is used as is; otherwise it counts from that time
        delay = commitDate > 0 ? commitDate - System.currentTimeMillis() + delayTime : delayTime;
        // With commitDate 1000 ms in the future and delayTime 5000, the delay is 6000 ms.
        a(delay, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void e() {
    }

    @Override
    public final void a_() {
        // Base handling runs before the subclass task body.
        super.a_();
        a();
    }

    protected abstract void a();
}
