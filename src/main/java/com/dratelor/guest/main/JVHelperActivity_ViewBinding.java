/*
 * Wires the four JVHelperActivity rows to its single doClick(View) handler and detaches them in
 * unbind. Each required view is found once and given a DebouncingOnClickListener that passes the
 * clicked view on. Each is also kept in a field so unbind can clear its listener.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVHelperActivity_ViewBinding implements Unbinder {
  private JVHelperActivity target;

  private View view2131493199;

  private View view2131493384;

  private View view2131493385;

  private View view2131493394;

  @UiThread
  public JVHelperActivity_ViewBinding(JVHelperActivity target) {
    // The activity window's decor view is the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVHelperActivity_ViewBinding(final JVHelperActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'doClick'");
    view2131493199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so doClick can switch on its id.
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_customer_service, "method 'doClick'");
    view2131493384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_faq, "method 'doClick'");
    view2131493385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_wechat, "method 'doClick'");
    view2131493394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVHelperActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops later clicks from reaching the activity after unbinding.
    view2131493199.setOnClickListener(null);
    view2131493199 = null;
    view2131493384.setOnClickListener(null);
    view2131493384 = null;
    view2131493385.setOnClickListener(null);
    view2131493385 = null;
    view2131493394.setOnClickListener(null);
    view2131493394 = null;
  }
}
