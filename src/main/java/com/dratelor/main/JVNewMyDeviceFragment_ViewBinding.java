/*
 * Binds nine views of the device page into JVNewMyDeviceFragment's fields and releases them in
 * unbind. Only the two-argument constructor exists, so the caller passes the fragment's inflated
 * root as the view to search. unbind may run once; a second call finds the target cleared and
 * throws.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.youth.banner.Banner;

/**
 * Assigns the bound views of JVNewMyDeviceFragment (title bar, banner, tabs, pager, pull-to-refresh
 * frame, ad gif); every view is required, so a missing id fails at bind time.
 */
public class JVNewMyDeviceFragment_ViewBinding implements Unbinder {
  private JVNewMyDeviceFragment target;

  @UiThread
  public JVNewMyDeviceFragment_ViewBinding(JVNewMyDeviceFragment target, View source) {
    // The target is kept only so that unbind can reach the same fragment later.
    this.target = target;

    // Each typed lookup throws when the id is missing under source or the view is not the named
    // class, naming the field in the message.
    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBarView'", TopBarLayout.class);
    target.mSliderBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mSliderBanner'", Banner.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.pull, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mAdGifView = Utils.findRequiredViewAsType(source, R.id.adGifView, "field 'mAdGifView'", GifView.class);
    // The banner container and the tab divider are looked up without a class check, so any view
    // type under these ids is accepted.
    target.mBannerFlyt = Utils.findRequiredView(source, R.id.banner_include, "field 'mBannerFlyt'");
    target.mTablayoutDevide = Utils.findRequiredView(source, R.id.tablayout_devide, "field 'mTablayoutDevide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JVNewMyDeviceFragment target = this.target;
    // A repeated unbind ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views that belong to a layout no
    // longer in use.
    target.mTopBarView = null;
    target.mSliderBanner = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mPtrFrame = null;
    target.mAdGifView = null;
    target.mBannerFlyt = null;
    target.mTablayoutDevide = null;
  }
}
