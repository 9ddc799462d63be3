/*
 * Binds the four view fields of JVLoginActivity to views found by id in the layout, and routes
 * clicks on four views to its doClick. Each click listener is a DebouncingOnClickListener, which
 * drops a click that arrives while an earlier one is still being handled. unbind nulls the fields,
 * removes the listeners and can run only once.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

public class JVLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private JVLoginActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View view2131493226;

  private View view2131492967;

  private View view2131493622;

  private View view2131492963;

  @UiThread
  public JVLoginActivity_ViewBinding(JVLoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVLoginActivity_ViewBinding(final JVLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is absent or the view has the wrong type.
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The drop-down arrow is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'mDropDown' and method 'doClick'");
    target.mDropDown = Utils.castView(view, R.id.iv_dropdown, "field 'mDropDown'", ImageView.class);
    view2131493226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'doClick'");
    view2131492967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'doClick'");
    view2131493622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_door, "method 'doClick'");
    view2131492963 = view;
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
    JVLoginActivity target = this.target;
    // A second call throws instead of failing on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUser = null;
    target.mEtPwd = null;
    target.mDropDown = null;
    target.mWarn = null;

    // Removing each listener drops its reference to the activity.
    view2131493226.setOnClickListener(null);
    view2131493226 = null;
    view2131492967.setOnClickListener(null);
    view2131492967 = null;
    view2131493622.setOnClickListener(null);
    view2131493622 = null;
    view2131492963.setOnClickListener(null);
    view2131492963 = null;
  }
}
