/*
 * Connects JVChannelActivity's recycler view and delete button to views found under a root view,
 * and sends button clicks to doClick through a debouncing listener. unbind clears those fields and
 * the listener, and a second call throws.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVChannelActivity_ViewBinding implements Unbinder {
  private JVChannelActivity target;

  /**
   * Keeps the delete button so unbind can detach its click listener.
   */
  private View view2131492962;

  @UiThread
  public JVChannelActivity_ViewBinding(JVChannelActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVChannelActivity_ViewBinding(final JVChannelActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mDelete' and method 'doClick'");
    target.mDelete = Utils.castView(view, R.id.btn_del, "field 'mDelete'", Button.class);
    view2131492962 = view;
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
    JVChannelActivity target = this.target;
    // Clearing target makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDelete = null;

    view2131492962.setOnClickListener(null);
    view2131492962 = null;
  }
}
