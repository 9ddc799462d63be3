/*
 * Binds the view-video button in JVApConnFourFragment's layout to its doClick method through a
 * debouncing click listener, and detaches that listener on unbind.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVApConnFourFragment_ViewBinding implements Unbinder {
    private JVApConnFourFragment target;

    private View view2131492969;

    @UiThread
    public JVApConnFourFragment_ViewBinding(final JVApConnFourFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no btn_look_video view.
        view = Utils.findRequiredView(source, R.id.btn_look_video, "method 'doClick'");
        view2131492969 = view;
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
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131492969.setOnClickListener(null);
        view2131492969 = null;
    }
}
