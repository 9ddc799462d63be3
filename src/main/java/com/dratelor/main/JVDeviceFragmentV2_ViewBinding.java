/*
 * Sets JVDeviceFragmentV2's mRecyclerView to the required DeviceListRecyclerView with id
 * recycler_view inside the source view, and clears it on unbind.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.DeviceListRecyclerView;

public class JVDeviceFragmentV2_ViewBinding implements Unbinder {
  private JVDeviceFragmentV2 target;

  @UiThread
  public JVDeviceFragmentV2_ViewBinding(JVDeviceFragmentV2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", DeviceListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVDeviceFragmentV2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
