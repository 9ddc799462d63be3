/*
 * Binds the top bar, the scanner view and the flash and file image views of
 * JVAddScanDeviceActivity. Both image views are wired to the activity's doClick through debouncing
 * listeners. The two clickable views are kept in fields so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.TopBarLayout;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class JVAddScanDeviceActivity_ViewBinding implements Unbinder {
  private JVAddScanDeviceActivity target;

  private View view2131493123;

  private View view2131493105;

  @UiThread
  public JVAddScanDeviceActivity_ViewBinding(JVAddScanDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAddScanDeviceActivity_ViewBinding(final JVAddScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBarView'", TopBarLayout.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScannerView'", ZBarScannerView.class);
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.flash, "field 'mFlashBtn' and method 'doClick'");
    target.mFlashBtn = Utils.castView(view, R.id.flash, "field 'mFlashBtn'", ImageView.class);
    view2131493123 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fileqr, "field 'mFileQr' and method 'doClick'");
    target.mFileQr = Utils.castView(view, R.id.fileqr, "field 'mFileQr'", ImageView.class);
    view2131493105 = view;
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
    JVAddScanDeviceActivity target = this.target;
    // A second unbind fails loudly because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarView = null;
    target.mScannerView = null;
    target.mFlashBtn = null;
    target.mFileQr = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131493123.setOnClickListener(null);
    view2131493123 = null;
    view2131493105.setOnClickListener(null);
    view2131493105 = null;
  }
}
