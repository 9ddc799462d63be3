/*
 * Binds JVGuestDeviceConnDetailActivity's form fields, warning and drop-down arrows, and routes
 * clicks on btn_conn, iv_dropdown and cloud_protocol_dropdown to doClick through debouncing
 * listeners; unbind clears the fields and detaches the listeners.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

/**
 * Keeps the target and the three clickable views between construction and unbind, because unbind
 * needs these views to remove the click listeners it set.
 */
public class JVGuestDeviceConnDetailActivity_ViewBinding implements Unbinder {
  private JVGuestDeviceConnDetailActivity target;

  /**
   * Holds the btn_conn view itself, not an id, so unbind can clear its listener without looking
   * the view up again.
   */
  private View connViewId;
  private View dropDownViewId;
  private View protocolDropDownViewId;

  @UiThread
  public JVGuestDeviceConnDetailActivity_ViewBinding(JVGuestDeviceConnDetailActivity target) {
    // The activity constructor searches the whole window, starting from the decor view, so every
    // id below is looked up across the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVGuestDeviceConnDetailActivity_ViewBinding(final JVGuestDeviceConnDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field in the quoted text if the id is
    // absent from source or the view is of another type.
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mEtPort'", EditText.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtCloudProtocol = Utils.findRequiredViewAsType(source, R.id.et_cloudprotocol, "field 'mEtCloudProtocol'", EditText.class);
    target.cpLayout = Utils.findRequiredViewAsType(source, R.id.cp_layout, "field 'cpLayout'", RelativeLayout.class);
    // cloud_protocol_dropdown is both a field and a click target, so it is found once as a plain
    // View, cast for the field and kept in protocolDropDownViewId for unbind.
    view = Utils.findRequiredView(source, R.id.cloud_protocol_dropdown, "field 'cpDropDown' and method 'doClick'");
    target.cpDropDown = Utils.castView(view, R.id.cloud_protocol_dropdown, "field 'cpDropDown'", ImageView.class);
    protocolDropDownViewId = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches target.doClick
    // once; each of the three views ends up at the same doClick, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'mDropDown' and method 'doClick'");
    target.mDropDown = Utils.castView(view, R.id.iv_dropdown, "field 'mDropDown'", ImageView.class);
    dropDownViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mNumberRlyt = Utils.findRequiredViewAsType(source, R.id.number_rlyt, "field 'mNumberRlyt'", RelativeLayout.class);
    // btn_conn has no field in the activity, only the click handler, so the view is not cast.
    view = Utils.findRequiredView(source, R.id.btn_conn, "method 'doClick'");
    connViewId = view;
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
    JVGuestDeviceConnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any second call fail at the check above.
    this.target = null;

    target.mEtNumber = null;
    target.mEtPort = null;
    target.mEtUser = null;
    target.mEtPwd = null;
    target.mEtCloudProtocol = null;
    target.cpLayout = null;
    target.cpDropDown = null;
    target.mWarn = null;
    target.mDropDown = null;
    target.mNumberRlyt = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise still hold it.
    protocolDropDownViewId.setOnClickListener(null);
    protocolDropDownViewId = null;
    dropDownViewId.setOnClickListener(null);
    dropDownViewId = null;
    connViewId.setOnClickListener(null);
    connViewId = null;
  }
}
