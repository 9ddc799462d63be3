/*
 * Binds seven views of the feedback form into JVFeedbackSpecialActivity's fields and clears them
 * again. A constructor looks up each view under a given root view. unbind then nulls the fields
 * once; a second call throws because the stored target is already gone.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

/**
 * Assigns the form fields of JVFeedbackSpecialActivity once its layout is set; every view is
 * required, so a missing id fails at bind time.
 */
public class JVFeedbackSpecialActivity_ViewBinding implements Unbinder {
  private JVFeedbackSpecialActivity target;

  @UiThread
  public JVFeedbackSpecialActivity_ViewBinding(JVFeedbackSpecialActivity target) {
    // Binding from an activity searches the window's decor view, which holds the content set by
    // setContentView, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVFeedbackSpecialActivity_ViewBinding(JVFeedbackSpecialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted field text names the field in the message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtFbName = Utils.findRequiredViewAsType(source, R.id.et_fbname, "field 'mEtFbName'", ClearEditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVFeedbackSpecialActivity target = this.target;
    // Nulling target before the fields makes any repeated unbind fail here rather than clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtFbName = null;
    target.mEtCompany = null;
    target.mEtName = null;
    target.mEtReason = null;
    target.mWarn = null;
    target.mCount = null;
  }
}
