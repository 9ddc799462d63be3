/*
 * Connects JVAddDeviceActivity to its layout. It finds the views and assigns them to the
 * activity's fields. The four clickable views forward their clicks to doClick. unbind later clears
 * the fields and listeners. Any view that cannot be found makes the constructor throw at bind
 * time.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

public class JVAddDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the binding as cleared.
     */
    private JVAddDeviceActivity target;

    /**
     * These click targets are held so unbind can remove their listeners.
     */
    private View view_qr;
    private View view_add;
    private View view_mode_wave;
    private View view_mode_other;

    @UiThread
    public JVAddDeviceActivity_ViewBinding(JVAddDeviceActivity target) {
        // The activity's decor view is used as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JVAddDeviceActivity_ViewBinding(final JVAddDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.mInput = Utils.findRequiredViewAsType(source, R.id.et_add_device, "field 'mInput'", ClearEditText.class);

        // One lookup serves both the mQRCode field and the click handler. The description string
        // names both, so an error message shows what needed the view.
        view = Utils.findRequiredView(source, R.id.iv_qr, "field 'mQRCode' and method 'doClick'");
        target.mQRCode = Utils.castView(view, R.id.iv_qr, "field 'mQRCode'", ImageView.class);
        view_qr = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mAddDevice' and method 'doClick'");
        target.mAddDevice = Utils.castView(view, R.id.btn_add, "field 'mAddDevice'", Button.class);
        view_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        target.addByWave = Utils.findRequiredViewAsType(source, R.id.add_by_wave, "field 'addByWave'", RelativeLayout.class);

        // mode_wave and mode_other are bound only for clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.mode_wave, "method 'doClick'");
        view_mode_wave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.mode_other, "method 'doClick'");
        view_mode_other = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        JVAddDeviceActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mInput = null;
        target.mQRCode = null;
        target.mAddDevice = null;
        target.addByWave = null;

        // Removing the listeners breaks their link to the activity, so views that outlive it do
        // not keep it in memory.
        view_qr.setOnClickListener(null);
        view_qr = null;
        view_add.setOnClickListener(null);
        view_add = null;
        view_mode_wave.setOnClickListener(null);
        view_mode_wave = null;
        view_mode_other.setOnClickListener(null);
        view_mode_other = null;
    }
}
