/*
 * Binds the four view fields of JVAddWifiDeviceTwoFragment and sends clicks on the next button,
 * through a debouncing listener, to its doClick. unbind nulls those fields and removes the
 * listener.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVAddWifiDeviceTwoFragment_ViewBinding implements Unbinder {
    private JVAddWifiDeviceTwoFragment target;

    /**
     * Kept only so unbind can clear the next button's listener.
     */
    private View view2131492972;

    @UiThread
    public JVAddWifiDeviceTwoFragment_ViewBinding(final JVAddWifiDeviceTwoFragment target, View source) {
        this.target = target;

        View view;
        target.m5GNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_noSupport, "field 'm5GNotSupport'", TextView.class);
        target.mEditTextSSID = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'mEditTextSSID'", EditText.class);
        target.mSSIDFrequency = Utils.findRequiredViewAsType(source, R.id.tv_ssid_frequency, "field 'mSSIDFrequency'", TextView.class);
        target.mEditTextWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_ssid_pwd, "field 'mEditTextWifiPwd'", EditText.class);
        // The next button is bound for its click only; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'doClick'");
        view2131492972 = view;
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
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.m5GNotSupport = null;
        target.mEditTextSSID = null;
        target.mSSIDFrequency = null;
        target.mEditTextWifiPwd = null;

        view2131492972.setOnClickListener(null);
        view2131492972 = null;
    }
}
