/*
 * Binds the activity's annotated view fields. The constructor looks up each view by id under a
 * root view, casts it to the field's type and assigns it, and unbind later clears the same fields.
 * Every lookup is required, so a layout missing one of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVAddLineDeviceAcitivity_ViewBinding implements Unbinder {
    private JVAddLineDeviceAcitivity target;

    @UiThread
    public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target) {
        // Uses the window's decor view as the root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target, View source) {
        this.target = target;

        target.numEdit = Utils.findRequiredViewAsType(source, R.id.yst_num_edit, "field 'numEdit'", EditText.class);
        target.versionEdit = Utils.findRequiredViewAsType(source, R.id.yst_version_edit, "field 'versionEdit'", EditText.class);
        target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.yst_nickname_edit, "field 'nicknameEdit'", EditText.class);
        target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.yst_username_edit, "field 'usernameEdit'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.yst_password_edit, "field 'pwdEdit'", EditText.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_device_btn, "field 'addBtn'", Button.class);
        target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JVAddLineDeviceAcitivity target = this.target;
        // A second unbind throws because the first call clears target. The fields are then nulled
        // so the activity no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numEdit = null;
        target.versionEdit = null;
        target.nicknameEdit = null;
        target.usernameEdit = null;
        target.pwdEdit = null;
        target.addBtn = null;
        target.mWarn = null;
    }
}
