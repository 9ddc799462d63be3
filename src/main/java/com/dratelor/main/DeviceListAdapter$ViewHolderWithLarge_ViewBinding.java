/*
 * Fills the large device card holder's eight fields from the inflated item view, with one required
 * lookup per id, and releases them in unbind. The target reference is cleared first, so a second
 * unbind throws instead of nulling the fields again.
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

public class DeviceListAdapter$ViewHolderWithLarge_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolderWithLarge target;

  @UiThread
  public DeviceListAdapter$ViewHolderWithLarge_ViewBinding(
      DeviceListAdapter.ViewHolderWithLarge target, View source) {
    this.target = target;

    // card is looked up without a cast because the holder declares it as a plain View; every other
    // field must match its declared widget type or the lookup throws.
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    // The layout must use a Fresco SimpleDraweeView at iv_snapshot, since the snapshot is loaded
    // through a Drawee controller.
    target.snapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'snapshot'", SimpleDraweeView.class);
    target.snapshot_shade = Utils.findRequiredViewAsType(source, R.id.iv_snapshot_shade, "field 'snapshot_shade'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'state'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'edit'", ImageView.class);
    target.alarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'alarm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolderWithLarge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.name = null;
    target.guid = null;
    target.snapshot = null;
    target.snapshot_shade = null;
    target.state = null;
    target.edit = null;
    target.alarm = null;
  }
}
