/*
 * Connects JVAddDeviceActivity to its layout: each annotated field is looked up by id in the
 * source view and assigned. The four tappable views get a listener that forwards to
 * target.doClick. Those views are also kept in fields so unbind can detach their listeners and
 * drop every reference, after which a second unbind is refused.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.ClearEditText;

public class JVAddDeviceActivity_ViewBinding implements Unbinder {

    private JVAddDeviceActivity target;

    private View qrView;

    private View addDeviceView;

    private View modeWaveView;

    private View modeOtherView;

    @UiThread
    public JVAddDeviceActivity_ViewBinding(JVAddDeviceActivity
            target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JVAddDeviceActivity_ViewBinding(final JVAddDeviceActivity
            target, View source) {
        this.target = target;
        // findRequiredView and its typed forms throw IllegalStateException when the id is missing
        // from the source, naming the field or method given in the description passed here.
        target.mInput = Utils.findRequiredViewAsType(source, R.id.et_add_device, "field 'mInput'",
                ClearEditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_qr, "field 'mQRCode' " +
                "and method 'doClick'");
        target.mQRCode = Utils.castView(view, R.id.iv_qr, "field 'mQRCode'", ImageView.class);

        qrView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the main thread's next
        // pass, so a fast double tap calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mAddDevice' " +
                "and method 'doClick'");
        target.mAddDevice = Utils.castView(view, R.id.btn_add, "field 'mAddDevice'", Button
                .class);

        addDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });

        target.addByWave = Utils.findRequiredViewAsType(source, R.id.add_by_wave, "field " +
                "'addByWave'",
                RelativeLayout.class);

        // mode_wave and mode_other have no field in the activity; only their click handlers are
        // bound.
        view = Utils.findRequiredView(source, R.id.mode_wave, "method 'doClick'");

        modeWaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mode_other, "method 'doClick'");
        modeOtherView = view;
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
        JVAddDeviceActivity target = this.target;
        // Clearing target first makes a second call fail here instead of dereferencing view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInput = null;
        target.mQRCode = null;
        target.mAddDevice = null;
        target.addByWave = null;

        qrView.setOnClickListener(null);
        qrView = null;

        addDeviceView.setOnClickListener(null);
        addDeviceView = null;

        modeWaveView.setOnClickListener(null);
        modeWaveView = null;

        modeOtherView.setOnClickListener(null);
        modeOtherView = null;
    }
}
