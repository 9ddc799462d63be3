/*
 * Generated ButterKnife binding that fills the row holder's guid and add views from the inflated
 * item layout, and clears them again on unbind.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class WaveSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {

  private WaveSearchListAdapter.ViewHolder target;

  @UiThread
  public WaveSearchListAdapter$ViewHolder_ViewBinding(WaveSearchListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the item layout
    // must contain both views.
    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.flyt_add, "field 'add'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaveSearchListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guid = null;
    target.add = null;
  }
}
