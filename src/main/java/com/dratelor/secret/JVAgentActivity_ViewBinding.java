/*
 * Binds JVAgentActivity's RecyclerView field and routes btn_del clicks to doClick through a
 * debouncing listener; unbind clears the field and detaches the listener.
 */
package com.dratelor.secret;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVAgentActivity_ViewBinding implements Unbinder {
  private JVAgentActivity target;

  /**
   * Keeps the btn_del view so unbind can remove the listener set on it.
   */
  private View view2131492962;

  @UiThread
  public JVAgentActivity_ViewBinding(JVAgentActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAgentActivity_ViewBinding(JVAgentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view2131492962 = Utils.findRequiredView(source, R.id.btn_del, "method 'doClick'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the current one
    // has been handled.
    view2131492962.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAgentActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131492962.setOnClickListener(null);
    view2131492962 = null;
  }
}
