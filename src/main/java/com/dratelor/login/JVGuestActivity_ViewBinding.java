/*
 * Binds JVGuestActivity's option list (recycler_view); unbind clears the field.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVGuestActivity_ViewBinding implements Unbinder {
  private JVGuestActivity target;

  @UiThread
  public JVGuestActivity_ViewBinding(JVGuestActivity target) {
    // The one-argument form looks views up from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVGuestActivity_ViewBinding(JVGuestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if recycler_view is absent or is not a RecyclerView, with the
    // field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVGuestActivity target = this.target;
    // target is set to null below, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
