/*
 * Connects JVEditDeviceActivity's annotated fields and handlers to its views and undoes that in
 * unbind. The constructor looks up each required view in source, assigns it to the activity's
 * field, and attaches listeners for the IP checkbox and the save button. Those two views are also
 * kept in this class's fields, so unbind can detach the listeners after the activity's own
 * references are cleared. The constructor must run after the activity's content view is set, since
 * every lookup is required.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVEditDeviceActivity_ViewBinding implements Unbinder {
  private JVEditDeviceActivity target;

  private View view2131492965;

  private View view2131492993;

  @UiThread
  public JVEditDeviceActivity_ViewBinding(JVEditDeviceActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVEditDeviceActivity_ViewBinding(final JVEditDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.mGuidEt = Utils.findRequiredViewAsType(source, R.id.et_guid, "field 'mGuidEt'", EditText.class);
    target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEt'", EditText.class);
    target.mUserEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUserEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPwdEt'", EditText.class);
    // The checkbox serves both a field and a handler, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ck_ip_conn, "field 'mIpConnCk' and method 'doCheckedChanged'");
    target.mIpConnCk = Utils.castView(view, R.id.ck_ip_conn, "field 'mIpConnCk'", CheckBox.class);
    view2131492993 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button argument is dropped.
        target.doCheckedChanged(p1);
      }
    });
    target.mIpTr = Utils.findRequiredViewAsType(source, R.id.tr_ip, "field 'mIpTr'", TableRow.class);
    target.mPortTr = Utils.findRequiredViewAsType(source, R.id.tr_port, "field 'mPortTr'", TableRow.class);
    target.mIpEt = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'mIpEt'", EditText.class);
    target.mPortEt = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mPortEt'", EditText.class);
    target.mDividerShort0 = Utils.findRequiredView(source, R.id.divider_short_0, "field 'mDividerShort0'");
    target.mDividerShort1 = Utils.findRequiredView(source, R.id.divider_short_1, "field 'mDividerShort1'");
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'doClick'");
    view2131492965 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // it, so a rapid double tap runs doEditSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVEditDeviceActivity target = this.target;
    // A second unbind throws; target is cleared first, so any later call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listeners are then removed through the views
    // kept here, because the activity's references are already null.
    target.mGuidEt = null;
    target.mNickNameEt = null;
    target.mUserEt = null;
    target.mPwdEt = null;
    target.mIpConnCk = null;
    target.mIpTr = null;
    target.mPortTr = null;
    target.mIpEt = null;
    target.mPortEt = null;
    target.mDividerShort0 = null;
    target.mDividerShort1 = null;
    target.mWarn = null;

    ((CompoundButton) view2131492993).setOnCheckedChangeListener(null);
    view2131492993 = null;
    view2131492965.setOnClickListener(null);
    view2131492965 = null;
  }
}
