/*
 * Looks up the footer row's card, error layout and loading GIF inside an inflated view and stores
 * them on the given holder, then clears those same fields on unbind. Each lookup is a required
 * one, so a missing id or a view of another type fails at construction with a message naming the
 * field.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.GifView;

public class DeviceListAdapter$ViewHolderWidthFooter_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolderWidthFooter target;

  @UiThread
  public DeviceListAdapter$ViewHolderWidthFooter_ViewBinding(
      DeviceListAdapter.ViewHolderWidthFooter target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorLayout'", LinearLayout.class);
    target.devLoading = Utils.findRequiredViewAsType(source, R.id.gv_device, "field 'devLoading'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolderWidthFooter target = this.target;
    // The target is nulled by the first call, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.errorLayout = null;
    target.devLoading = null;
  }
}
