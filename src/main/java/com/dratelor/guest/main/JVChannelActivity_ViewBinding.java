/*
 * Binds the channel screen's RecyclerView and delete button by id and sends the button's clicks to
 * target.doClick through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the source, so the content view must already be set. unbind clears both fields and
 * detaches the listener, and a second call throws.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVChannelActivity_ViewBinding implements Unbinder {
    private JVChannelActivity target;

    /**
     * Holds the delete button so unbind can remove its click listener.
     */
    private View view2131492950;

    @UiThread
    public JVChannelActivity_ViewBinding(JVChannelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JVChannelActivity_ViewBinding(final JVChannelActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'mDelete' and method 'doClick'");
        target.mDelete = Utils.castView(view, R.id.btn_del, "field 'mDelete'", Button.class);
        view2131492950 = view;
        // The debouncing listener suppresses clicks that come in quick succession before
        // forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JVChannelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw instead of running twice.
        this.target = null;

        target.mRecyclerView = null;
        target.mDelete = null;

        // Removing the listener stops the button from holding a reference to the activity.
        view2131492950.setOnClickListener(null);
        view2131492950 = null;
    }
}
