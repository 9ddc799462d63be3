/*
 * Binds the views of JVAddWifiDeviceThreeFragment. The constructor finds each required view by id,
 * casts it to the field's type and assigns it. Clicks on the wave image and the next button are
 * routed to the fragment's doClick through debouncing listeners. unbind reverses this by nulling
 * the fields and removing both listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.RippleBackground;

public class JVAddWifiDeviceThreeFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceThreeFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131493193;

  private View view2131492960;

  @UiThread
  public JVAddWifiDeviceThreeFragment_ViewBinding(final JVAddWifiDeviceThreeFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mRippleBackground = Utils.findRequiredViewAsType(source, R.id.bg_wave, "field 'mRippleBackground'", RippleBackground.class);
    view = Utils.findRequiredView(source, R.id.iv_wave_send, "field 'mWaveSend' and method 'doClick'");
    target.mWaveSend = Utils.castView(view, R.id.iv_wave_send, "field 'mWaveSend'", ImageView.class);
    view2131493193 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not run doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'doClick'");
    target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
    view2131492960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTip1'", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTip2'", TextView.class);
    target.mWaveSendTxt = Utils.findRequiredViewAsType(source, R.id.tv_wave_send, "field 'mWaveSendTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAddWifiDeviceThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.mRippleBackground = null;
    target.mWaveSend = null;
    target.mNextBtn = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mWaveSendTxt = null;

    view2131493193.setOnClickListener(null);
    view2131493193 = null;
    view2131492960.setOnClickListener(null);
    view2131492960 = null;
  }
}
