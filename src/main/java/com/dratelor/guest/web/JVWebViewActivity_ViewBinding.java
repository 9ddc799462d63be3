/*
 * Fills the four view fields of JVWebViewActivity from a root view and clears them again in
 * unbind; findRequiredViewAsType fails when a required view is missing or of the wrong type.
 */
package com.dratelor.guest.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.view.PageProgressView;

public class JVWebViewActivity_ViewBinding implements Unbinder {
  private JVWebViewActivity target;

  @UiThread
  public JVWebViewActivity_ViewBinding(JVWebViewActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVWebViewActivity_ViewBinding(JVWebViewActivity target, View source) {
    this.target = target;

    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", PageProgressView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVWebViewActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.mProgressbar = null;
    target.mWebView = null;
    target.mErrorLayout = null;
  }
}
