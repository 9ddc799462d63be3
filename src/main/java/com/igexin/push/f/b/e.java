/*
 * Runs as a recurring timer task: each run first re-arms itself for the configured interval, then,
 * only when the core flags and both utility checks allow, logs and triggers the polling calls and
 * sets a core value to 100. The constructor starts with a week-long delay (604800000 ms), and h()
 * registers the task and sets the shorter delay.
 */
package com.igexin.push.f.b;

import com.igexin.push.config.m;
import com.igexin.push.d.b_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class e extends h {

  private long interval;

  private AtomicBoolean scheduled;

  private void schedule(long delayMillis) {
    a(delayMillis, TimeUnit.MILLISECONDS);
  }

  public void i() {
    a(604800000, TimeUnit.MILLISECONDS);
  }

  public e() {
    super(604800000);
    this.interval = m.I;
    this.scheduled = new AtomicBoolean(false);
    o = true;
  }

  @Override
  protected void a() {
    // Re-arming comes before the checks, so the task keeps recurring even on early returns.
    a(interval, TimeUnit.MILLISECONDS);
    boolean toPollingMode =
        com.igexin.push.util.a.a(System.currentTimeMillis());

    if ((com.igexin.push.core.g.l)
        || (!com.igexin.push.core.g.h || !com.igexin.push.core.g.i
            || !com.igexin.push.core.g.j || com.igexin.push.core.g.l)
        || toPollingMode) {
      return;
    } else if (!com.igexin.push.util.a.b()) {
      return;
    }

    com.igexin.b.a.c.a.b("PollingTimerTask|run = true");
    b_2.a().g();
    com.igexin.push.core.g.E = 100L;
    g.g().h();
  }

  @Override
  public int b() {
    return 20160629;
  }

  public static e g() {
    return f.a;
  }

  public void h() {
    // The flag registers the task only once; later calls just reset the delay.
    if (!scheduled.get()) {
      com.igexin.b.a.b.c.b().a(this, false, true);
      scheduled.set(true);
    }
    schedule(interval);
  }
}
