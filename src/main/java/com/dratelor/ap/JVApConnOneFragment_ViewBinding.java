/*
 * Connects JVApConnOneFragment's layout to its handlers. The do-not-prompt checkbox forwards its
 * checked state to doCheckedChange, and the Wi-Fi button forwards debounced clicks to doClick.
 * unbind removes both listeners and the saved view references.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVApConnOneFragment_ViewBinding implements Unbinder {
    private JVApConnOneFragment target;

    private View view2131492966;

    private View view2131493009;

    @UiThread
    public JVApConnOneFragment_ViewBinding(final JVApConnOneFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ck_not_prompt, "method 'doCheckedChange'");
        view2131493009 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.doCheckedChange(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jump_wifi, "method 'doClick'");
        view2131492966 = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession, so rapid
        // taps do not open the settings screen twice.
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

        ((CompoundButton) view2131493009).setOnCheckedChangeListener(null);
        view2131493009 = null;
        view2131492966.setOnClickListener(null);
        view2131492966 = null;
    }
}
