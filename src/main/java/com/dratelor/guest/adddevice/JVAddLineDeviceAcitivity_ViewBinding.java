/*
 * Looks up the number, nickname, username and password edit boxes, the add button and the warning
 * text in the activity's layout and stores them in the activity's fields. unbind clears those
 * fields again and can be called only once.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVAddLineDeviceAcitivity_ViewBinding implements Unbinder {
  private JVAddLineDeviceAcitivity target;

  @UiThread
  public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target) {
    // With no source view given, the window's decor view is searched, so this constructor must run
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.yst_num_edit, "field 'numEdit'", EditText.class);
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
    // The first unbind nulls the target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numEdit = null;
    target.nicknameEdit = null;
    target.usernameEdit = null;
    target.pwdEdit = null;
    target.addBtn = null;
    target.mWarn = null;
  }
}
