/*
 * Connects JVAddWifiDeviceOneFragment's mTips1 field to the tv_tip_1 view and routes btn_next
 * clicks to the fragment's doClick. unbind nulls that field and detaches the listener, and calling
 * it a second time throws.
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

public class JVAddWifiDeviceOneFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceOneFragment target;

  /**
   * Holds the btn_next view so unbind can later remove its listener.
   */
  private View view2131492972;

  @UiThread
  public JVAddWifiDeviceOneFragment_ViewBinding(final JVAddWifiDeviceOneFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTips1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'doClick'");
    view2131492972 = view;
    // The debouncing listener drops rapid repeat clicks before the fragment sees them.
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
    JVAddWifiDeviceOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips1 = null;

    // Removing the listener stops the button from holding onto the fragment.
    view2131492972.setOnClickListener(null);
    view2131492972 = null;
  }
}
