/*
 * Copies the seven views of one search-result row into the holder's fields, looking each one up by
 * id in the row view. It clears them again on unbind. The constructor must run first. unbind may
 * run only once, because a second call finds the target already cleared and throws.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.guest.R;

public class DeviceSearchResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeviceSearchResultListAdapter.ViewHolder target;

    @UiThread
    public DeviceSearchResultListAdapter$ViewHolder_ViewBinding(DeviceSearchResultListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is not found in the source
        // view, so a layout missing any of these ids fails at bind time.
        target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
        target.snapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'snapshot'", SimpleDraweeView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'state'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'edit'", ImageView.class);
        target.alarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'alarm'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceSearchResultListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the check above
        // instead of touching the holder again.
        this.target = null;

        target.card = null;
        target.name = null;
        target.guid = null;
        target.snapshot = null;
        target.state = null;
        target.edit = null;
        target.alarm = null;
    }
}
