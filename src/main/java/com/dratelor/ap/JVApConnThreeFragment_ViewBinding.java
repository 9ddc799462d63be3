/*
 * Binds JVApConnThreeFragment's views from its inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and writes it into the fragment. Clicks on the
 * Wi-Fi field, the dropdown icon and the switch-network button all go to the fragment's single
 * doClick method. unbind undoes every binding and can run only once per instance.
 */
package com.dratelor.ap;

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
import com.dratelor.person.view.EyeEditText;

public class JVApConnThreeFragment_ViewBinding implements Unbinder {
  private JVApConnThreeFragment target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners; views
   * without a click handler need only the fragment's field cleared.
   */
  private View view2131493118;

  private View view2131493226;

  private View view2131492982;

  @UiThread
  public JVApConnThreeFragment_ViewBinding(final JVApConnThreeFragment target, View source) {
    this.target = target;

    View view;
    target.mGuidEtxt = Utils.findRequiredViewAsType(source, R.id.et_guid, "field 'mGuidEtxt'", EditText.class);
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than as a later null.
    view = Utils.findRequiredView(source, R.id.et_wifi, "field 'mWifiEtxt' and method 'doClick'");
    target.mWifiEtxt = Utils.castView(view, R.id.et_wifi, "field 'mWifiEtxt'", EditText.class);
    view2131493118 = view;
    // A debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'mDropDown' and method 'doClick'");
    target.mDropDown = Utils.castView(view, R.id.iv_dropdown, "field 'mDropDown'", ImageView.class);
    view2131493226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.mWifiPwdEtxt = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mWifiPwdEtxt'", EyeEditText.class);
    target.mNewIdEtxt = Utils.findRequiredViewAsType(source, R.id.et_new_id, "field 'mNewIdEtxt'", EditText.class);
    target.mNewPwdEtxt = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mNewPwdEtxt'", EyeEditText.class);
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    // The switch-network button has no fragment field; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_switch_net, "method 'doClick'");
    view2131492982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVApConnThreeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuidEtxt = null;
    target.mWifiEtxt = null;
    target.mDropDown = null;
    target.mWifiPwdEtxt = null;
    target.mNewIdEtxt = null;
    target.mNewPwdEtxt = null;
    target.mWarn = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the fragment and would keep it reachable through the views.
    view2131493118.setOnClickListener(null);
    view2131493118 = null;
    view2131493226.setOnClickListener(null);
    view2131493226 = null;
    view2131492982.setOnClickListener(null);
    view2131492982 = null;
  }
}
