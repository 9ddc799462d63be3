/*
 * Binds JVMyDeviceFragment's pull-to-refresh frame, device recycler view and top bar from the
 * inflated view, and clears those fields again on unbind.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.person.view.DeviceListRecyclerView;

public class JVMyDeviceFragment_ViewBinding implements Unbinder {
  private JVMyDeviceFragment target;

  @UiThread
  public JVMyDeviceFragment_ViewBinding(JVMyDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", DeviceListRecyclerView.class);
    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBarView'", TopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVMyDeviceFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.mRecyclerView = null;
    target.mTopBarView = null;
  }
}
