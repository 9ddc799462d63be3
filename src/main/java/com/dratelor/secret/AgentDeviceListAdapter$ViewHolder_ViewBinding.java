/*
 * Fills the adapter ViewHolder's fields from a row layout, failing at bind time if an id is
 * missing, and unbind releases them.
 */
package com.dratelor.secret;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class AgentDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AgentDeviceListAdapter.ViewHolder target;

  @UiThread
  public AgentDeviceListAdapter$ViewHolder_ViewBinding(AgentDeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also casts, so a layout with the wrong widget type fails here instead
    // of on first use.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.divider_top = Utils.findRequiredView(source, R.id.divider_top, "field 'divider_top'");
    target.divider_bottom_short = Utils.findRequiredView(source, R.id.divider_bottom_short, "field 'divider_bottom_short'");
    target.divider_bottom_long = Utils.findRequiredView(source, R.id.divider_bottom_long, "field 'divider_bottom_long'");
    target.selected = Utils.findRequiredViewAsType(source, R.id.ck_selected, "field 'selected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDeviceListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.divider_top = null;
    target.divider_bottom_short = null;
    target.divider_bottom_long = null;
    target.selected = null;
  }
}
