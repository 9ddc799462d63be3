/*
 * Connects the update-notes row holder to its content text view and icon image view by id. The
 * views are stored on the holder when the binding is created and cleared by unbind.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class AppUpdateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppUpdateAdapter.ViewHolder target;

  @UiThread
  public AppUpdateAdapter$ViewHolder_ViewBinding(AppUpdateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.icon = null;
  }
}
