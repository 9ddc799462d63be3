/*
 * ButterKnife binding for a row of LanSearchListAdapter that puts the row's guid text and checkbox
 * into the holder. unbind clears them and may run only once.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class LanSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanSearchListAdapter.ViewHolder target;

  @UiThread
  public LanSearchListAdapter$ViewHolder_ViewBinding(LanSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.ck_selected, "field 'selected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanSearchListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guid = null;
    target.selected = null;
  }
}
