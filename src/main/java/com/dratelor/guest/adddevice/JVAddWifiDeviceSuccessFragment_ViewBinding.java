/*
 * Binds tv_guid to JVAddWifiDeviceSuccessFragment.mGuid and sends btn_result clicks to the
 * fragment's doClick through a debouncing listener. The binding needs both views in source. unbind
 * clears the field and the listener, and it throws if called a second time.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVAddWifiDeviceSuccessFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceSuccessFragment target;

  private View view2131492964;

  @UiThread
  public JVAddWifiDeviceSuccessFragment_ViewBinding(final JVAddWifiDeviceSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_guid is missing or is not a TextView.
    target.mGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'mGuid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_result, "method 'doClick'");
    view2131492964 = view;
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

    // The stored click view lets unbind remove the listener, so no further clicks reach the
    // fragment.
    view2131492964.setOnClickListener(null);
    view2131492964 = null;
  }
}
