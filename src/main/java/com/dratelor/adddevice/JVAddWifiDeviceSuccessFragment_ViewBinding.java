/*
 * Connects JVAddWifiDeviceSuccessFragment's mGuid field to the tv_guid TextView and routes
 * btn_result clicks to the fragment's doClick. unbind clears the field and the listener, and
 * calling it a second time throws.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVAddWifiDeviceSuccessFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceSuccessFragment target;

  private View view2131492976;

  @UiThread
  public JVAddWifiDeviceSuccessFragment_ViewBinding(final JVAddWifiDeviceSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_guid is missing or is not a TextView, naming the field in the message.
    target.mGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'mGuid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_result, "method 'doClick'");
    view2131492976 = view;
    // The debouncing listener drops rapid repeat clicks on the result button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAddWifiDeviceSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuid = null;

    // Detaching the listener stops the button from keeping the fragment reachable.
    view2131492976.setOnClickListener(null);
    view2131492976 = null;
  }
}
