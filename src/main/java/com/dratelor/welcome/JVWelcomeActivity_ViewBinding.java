/*
 * ButterKnife binding for JVWelcomeActivity: it looks up the seven views from the layout by id,
 * assigns them to the activity's fields with their expected types, and unbind clears them again.
 */
package com.dratelor.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVWelcomeActivity_ViewBinding implements Unbinder {
  private JVWelcomeActivity target;

  @UiThread
  public JVWelcomeActivity_ViewBinding(JVWelcomeActivity target) {
    // With no view given, the lookup starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVWelcomeActivity_ViewBinding(JVWelcomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, so the layout has
    // to contain all seven views.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", ViewGroup.class);
    target.mSplashBottom = Utils.findRequiredViewAsType(source, R.id.splash_bottom, "field 'mSplashBottom'", RelativeLayout.class);
    target.mVipLyt = Utils.findRequiredViewAsType(source, R.id.llyt_vip, "field 'mVipLyt'", LinearLayout.class);
    target.mVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mVipTitle'", TextView.class);
    target.mVipSummary = Utils.findRequiredViewAsType(source, R.id.tv_vip_summary, "field 'mVipSummary'", TextView.class);
    target.mCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mCopyright'", TextView.class);
    target.mSplashView = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mSplashView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVWelcomeActivity target = this.target;
    // A second unbind throws because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.mSplashBottom = null;
    target.mVipLyt = null;
    target.mVipTitle = null;
    target.mVipSummary = null;
    target.mCopyright = null;
    target.mSplashView = null;
  }
}
