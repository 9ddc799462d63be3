/*
 * Binds the footer holder's three required views by id when it is constructed and clears them on
 * unbind, so those fields are usable only between the two calls.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.view.GifView;

public class DeviceListAdapter$ViewHolderWidthFooter_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolderWidthFooter target;

  @UiThread
  public DeviceListAdapter$ViewHolderWidthFooter_ViewBinding(
      DeviceListAdapter.ViewHolderWidthFooter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the footer layout or the view has another type;
    // the quoted string names the field in that error.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorLayout'", LinearLayout.class);
    target.devLoading = Utils.findRequiredViewAsType(source, R.id.gv_device, "field 'devLoading'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolderWidthFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.errorLayout = null;
    target.devLoading = null;
  }
}
