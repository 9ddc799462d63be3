/*
 * Fills the seven view fields of a DeviceListAdapter.ViewHolderWithSmall from the row view source
 * and clears them again. The constructor looks up each view by id and stores it in the holder.
 * unbind nulls the same fields and works once only: it clears target first and throws when called
 * again.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;

public class DeviceListAdapter$ViewHolderWithSmall_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolderWithSmall target;

  @UiThread
  public DeviceListAdapter$ViewHolderWithSmall_ViewBinding(DeviceListAdapter.ViewHolderWithSmall target,
      View source) {
    this.target = target;

    // card is taken as a plain View with no type check, while the other six are cast and fail if
    // the view type differs.
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.snapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'snapshot'", SimpleDraweeView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'state'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'edit'", ImageView.class);
    target.alarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'alarm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolderWithSmall target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.name = null;
    target.guid = null;
    target.snapshot = null;
    target.state = null;
    target.edit = null;
    target.alarm = null;
  }
}
