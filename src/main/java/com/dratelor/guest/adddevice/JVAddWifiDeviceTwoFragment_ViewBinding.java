/*
 * Binds the four views of JVAddWifiDeviceTwoFragment by id and routes clicks on the next button to
 * its doClick through a debouncing listener. unbind nulls those fields and removes the listener,
 * and throws IllegalStateException if called a second time.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVAddWifiDeviceTwoFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceTwoFragment target;

  /**
   * Only the next button is kept, because it is the one view with a listener to remove. It has no
   * field in the fragment, so it is found with findRequiredView and not cast.
   */
  private View view2131492960;

  @UiThread
  public JVAddWifiDeviceTwoFragment_ViewBinding(final JVAddWifiDeviceTwoFragment target,
      View source) {
    this.target = target;

    View view;
    target.m5GNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_noSupport, "field 'm5GNotSupport'", TextView.class);
    target.mEditTextSSID = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'mEditTextSSID'", EditText.class);
    target.mSSIDFrequency = Utils.findRequiredViewAsType(source, R.id.tv_ssid_frequency, "field 'mSSIDFrequency'", TextView.class);
    target.mEditTextWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_ssid_pwd, "field 'mEditTextWifiPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'doClick'");
    view2131492960 = view;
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
    JVAddWifiDeviceTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m5GNotSupport = null;
    target.mEditTextSSID = null;
    target.mSSIDFrequency = null;
    target.mEditTextWifiPwd = null;

    view2131492960.setOnClickListener(null);
    view2131492960 = null;
  }
}
