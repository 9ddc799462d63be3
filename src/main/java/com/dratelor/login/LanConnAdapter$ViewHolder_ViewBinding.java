/*
 * Binds the two views of a LanConnAdapter row to its ViewHolder fields when ButterKnife.bind is
 * called. Each view is looked up by ID and cast to its type. unbind clears the fields and throws
 * if it is called a second time.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class LanConnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanConnAdapter.ViewHolder target;

  @UiThread
  public LanConnAdapter$ViewHolder_ViewBinding(LanConnAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails at once with the given field description.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanConnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind reaches the "already cleared"
    // check.
    this.target = null;

    target.name = null;
    target.delete = null;
  }
}
