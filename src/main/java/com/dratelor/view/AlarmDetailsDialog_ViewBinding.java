/*
 * Binds AlarmDetailsDialog's annotated view fields and click handlers to the views of its layout,
 * and undoes this in unbind. The one-argument constructor looks the views up in the dialog
 * window's decor view, so the content view must already be set. The look button's listener calls
 * doOnclick and then doOnClick, because both methods name that id; the cancel button calls
 * doOnclick only. unbind nulls the fields and removes both listeners.
 */
package com.dratelor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;

public class AlarmDetailsDialog_ViewBinding implements Unbinder {
  private AlarmDetailsDialog target;

  /**
   * Held only so that unbind can remove this view's click listener; this one is the look button.
   */
  private View view2131492968;

  private View view2131492959;

  @UiThread
  public AlarmDetailsDialog_ViewBinding(AlarmDetailsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDetailsDialog_ViewBinding(final AlarmDetailsDialog target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_alarm_img, "field 'mImage'", SimpleDraweeView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTime'", TextView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgressLook = Utils.findRequiredView(source, R.id.progress_look, "field 'mProgressLook'");
    // A single lookup serves the field and both click methods; the cast to Button is done
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'mLookBtn', method 'doOnclick', and method 'doOnClick'");
    target.mLookBtn = Utils.castView(view, R.id.btn_look, "field 'mLookBtn'", Button.class);
    view2131492968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
        target.doOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'doOnclick'");
    view2131492959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDetailsDialog target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTime = null;
    target.mProgress = null;
    target.mProgressLook = null;
    target.mLookBtn = null;

    view2131492968.setOnClickListener(null);
    view2131492968 = null;
    view2131492959.setOnClickListener(null);
    view2131492959 = null;
  }
}
