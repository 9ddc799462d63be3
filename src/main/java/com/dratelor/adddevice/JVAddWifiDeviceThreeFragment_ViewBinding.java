/*
 * Binds the six view fields of JVAddWifiDeviceThreeFragment from the inflated layout. It routes
 * clicks on the wave icon and the next button to the fragment's doClick, and unbind clears those
 * fields and click listeners again.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.RippleBackground;

public class JVAddWifiDeviceThreeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind can be detected.
     */
    private JVAddWifiDeviceThreeFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view2131493254;
    private View view2131492972;

    @UiThread
    public JVAddWifiDeviceThreeFragment_ViewBinding(final JVAddWifiDeviceThreeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the string names the field in that error.
        target.mRippleBackground = Utils.findRequiredViewAsType(source, R.id.bg_wave, "field 'mRippleBackground'", RippleBackground.class);
        view = Utils.findRequiredView(source, R.id.iv_wave_send, "field 'mWaveSend' and method 'doClick'");
        target.mWaveSend = Utils.castView(view, R.id.iv_wave_send, "field 'mWaveSend'", ImageView.class);
        view2131493254 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before passing
        // one to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'doClick'");
        target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
        view2131492972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTip1'", TextView.class);
        target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTip2'", TextView.class);
        target.mWaveSendTxt = Utils.findRequiredViewAsType(source, R.id.tv_wave_send, "field 'mWaveSendTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JVAddWifiDeviceThreeFragment target = this.target;
        // A second unbind throws instead of running silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRippleBackground = null;
        target.mWaveSend = null;
        target.mNextBtn = null;
        target.mTip1 = null;
        target.mTip2 = null;
        target.mWaveSendTxt = null;

        view2131493254.setOnClickListener(null);
        view2131493254 = null;
        view2131492972.setOnClickListener(null);
        view2131492972 = null;
    }
}
