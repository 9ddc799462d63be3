/*
 * Connects a WaveSearchListAdapter.ViewHolder to the two views in its row and disconnects them
 * again. The constructor looks up the GUID text view and the add button by id. unbind() clears the
 * stored target first, so a second call throws instead of running twice.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class WaveSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaveSearchListAdapter.ViewHolder target;

  @UiThread
  public WaveSearchListAdapter$ViewHolder_ViewBinding(WaveSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at once if the id is missing or the view has
    // another type; the quoted field name goes into that error message.
    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.flyt_add, "field 'add'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaveSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guid = null;
    target.add = null;
  }
}
