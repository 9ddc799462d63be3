/*
 * Connects JVLoginGuideActivity's views and handlers in ButterKnife's binding form. The
 * constructor looks up each required view under a source view, stores it in the activity's
 * package-visible fields, and attaches listeners that forward to doClick and doLongClick. The
 * clicked views are also kept here so that unbind can detach their listeners, clear the activity's
 * fields and drop the target.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVLoginGuideActivity_ViewBinding implements Unbinder {
  private JVLoginGuideActivity target;

  private View guestViewId;
  private View loginViewId;
  private View registerViewId;

  @UiThread
  public JVLoginGuideActivity_ViewBinding(JVLoginGuideActivity target) {
    // Searches the whole window decor view, so it only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVLoginGuideActivity_ViewBinding(final JVLoginGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    target.mLogoZh = Utils.findRequiredViewAsType(source, R.id.iv_logo_zh, "field 'mLogoZh'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    // findRequiredView fails with an error naming the given description if the id is missing. The
    // guest button gets both the click and the long-click handler.
    view = Utils.findRequiredView(source, R.id.btn_guest, "field 'mGuestBtn', method 'doClick', and method 'doLongClick'");
    target.mGuestBtn = Utils.castView(view, R.id.btn_guest, "field 'mGuestBtn'", Button.class);
    guestViewId = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being debounced, so a quick double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.doLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'doClick'");
    loginViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'doClick'");
    registerViewId = view;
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
    JVLoginGuideActivity target = this.target;
    // A second unbind throws; target is cleared before anything else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mLogo = null;
    target.mLogoZh = null;
    target.mVideoView = null;
    target.mGuestBtn = null;

    // Removing the listeners drops the views' references back to the activity.
    guestViewId.setOnClickListener(null);
    guestViewId.setOnLongClickListener(null);
    guestViewId = null;
    loginViewId.setOnClickListener(null);
    loginViewId = null;
    registerViewId.setOnClickListener(null);
    registerViewId = null;
  }
}
