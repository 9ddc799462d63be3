/*
 * Fills the activity's five view fields by id from a root view and fails with an error naming the
 * field if a view is missing or of the wrong type. ButterKnife.bind in the activity's onCreate
 * builds this binder for it. unbind clears the fields again and throws if it is called a second
 * time.
 */
package com.dratelor.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;

public class JVWebViewNativeActivity_ViewBinding implements Unbinder {
    private JVWebViewNativeActivity target;

    @UiThread
    public JVWebViewNativeActivity_ViewBinding(JVWebViewNativeActivity target) {
        // Looks the views up from the window's decor view, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JVWebViewNativeActivity_ViewBinding(JVWebViewNativeActivity target, View source) {
        this.target = target;

        target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBarView'", TopBarLayout.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", PageProgressView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JVWebViewNativeActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBarView = null;
        target.mPtrFrame = null;
        target.mProgressbar = null;
        target.mWebView = null;
        target.mErrorLayout = null;
    }
}
