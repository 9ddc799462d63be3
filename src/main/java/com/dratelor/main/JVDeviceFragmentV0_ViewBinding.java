/*
 * Finds the required recycler view under source and stores it in JVDeviceFragmentV0.mRecyclerView
 * as a DeviceListRecyclerView. unbind sets that field to null and throws if the bindings were
 * already cleared.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.DeviceListRecyclerView;

public class JVDeviceFragmentV0_ViewBinding implements Unbinder {
  private JVDeviceFragmentV0 target;

  @UiThread
  public JVDeviceFragmentV0_ViewBinding(JVDeviceFragmentV0 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", DeviceListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVDeviceFragmentV0 target = this.target;
    // Clearing target makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
