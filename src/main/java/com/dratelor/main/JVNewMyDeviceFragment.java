/*
 * Runs the device list screen, which has a top bar, an ad banner, a pull-to-refresh frame and a
 * pager. On each redraw DeviceUtil.isHybridDeviceList decides whether the pager shows one device
 * page (V0) or two tabbed pages (V1, V2). Device data comes from JacJni.getDeviceList and is
 * merged into DeviceUtil, and each redraw pushes it down to the child fragments. After a
 * server-backed load, a background 3-minute task starts two LAN searches whose callbacks return
 * through onNotify and onHandler. mBroadcastCause decides whether those results store device IPs
 * or build a list of new LAN devices to add, and EventBus events drive manual adds, LAN scans,
 * timed broadcasts and list-setting changes.
 */
package com.dratelor.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.adddevice.JVAddDeviceActivity;
import com.dratelor.banner.BannerHelper;
import com.dratelor.banner.BannerImageLoader;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandlerExtend;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AD;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.bean.DeviceListLayout;
import com.dratelor.bean.DeviceListOrder;
import com.dratelor.bean.ListSettingEvent;
import com.dratelor.bean.LogoutEvent;
import com.dratelor.bean.NavAd;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.OldDataConvertUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.web.JVWebViewActivity;
import com.galribex.interfaces.AdViewNativeListener;
import com.galribex.manager.AdViewNativeManager;
import com.galribex.natives.NativeAdInfo;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Must be attached to a JVMainActivity, because onAttach casts the context to it. The activity
 * supplies the loading dialog, the refresh timer, the guest flag and the third-party ad loader.
 */
public class JVNewMyDeviceFragment extends BaseFragment {
    private final String TAG = "JVNewMyDeviceFragment";

    /**
     * Passed as refreshType to doRefreshRecyclerView when the device list failed to load and none
     * is held yet. In single-page mode it shows the error page instead of setting a list.
     */
    private static int NO_TIP = -1;
    /**
     * Cache type for loads that skip the cache. Because it is not 2, a redraw through
     * refreshDeviceList with this value always starts the 3-minute broadcast.
     */
    private static int NO_USE_CACHE_TYPE = -1;

    private JacJni mJni;
    private int mLanguage;
    private CustomDialog mLanSearchDialog;
    private LanSearchListAdapter mLanSearchAdapter;
    private CustomDialog mAddDeviceResultDialog;
    private AddDeviceResultListAdapter mDeviceResultAdapter;
    private CustomDialog mNotFoundDevDialog;

    @BindView(R.id.top_bar) TopBarLayout mTopBarView;
    @BindView(R.id.banner) Banner mSliderBanner;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.tablayout) TabLayout mTabLayout;
    @BindView(R.id.app_bar) AppBarLayout mAppBarLayout;
    @BindView(R.id.pull) PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.adGifView) GifView mAdGifView;
    @BindView(R.id.banner_include) View mBannerFlyt;
    @BindView(R.id.tablayout_devide) View mTablayoutDevide;

    private FragmentAdapter mSinglePagerAdapter;
    private FragmentAdapter mHybridPagerAdapter;
    private JVDeviceFragmentV0 mFragmentV0;
    private JVDeviceFragmentV1 mFragmentV1;
    private JVDeviceFragmentV2 mFragmentV2;
    private int mCurrentSelectedTab;

    private AD mThirdAd;
    private List<AD> mAdList;
    /**
     * Preference key for the cached ad JSON, one per language, built in onCreateView.
     */
    private String mAdListKey;
    private Context mContext;
    private NavAd mNavAd;
    private View mRootView;
    private List<Device> mDeviceList;
    private JVMainActivity mActivity;
    private boolean isLoadDeviceError;
    private PopupWindow mPopupWindow;
    /**
     * Adapters for the popup's layout and order grids; their getSelected values are saved when
     * Finish is pressed.
     */
    private DeviceListLayoutAdapter mLayoutAdapter;
    private DeviceListOrderAdapter mOrderAdapter;
    private boolean isOrderChange;//是否排序改变
    private boolean isLayoutChange;//是否布局改变

    /**
     * Indexed by layout id in buildPopupWindow, so R.array.array_layout must have no more entries
     * than this array. Order items reuse the first icon.
     */
    private int[] mLayoutIconResIds = new int[]{
            R.drawable.selector_layout_large_icon,
            R.drawable.selector_layout_small_icon};

    private TextView mBaseInfo;
    /**
     * LAN-found devices the user checked in the scan dialog, keyed by full number. Read by event
     * tag 6 and by addDevicesByLan.
     */
    private Map<String, Device> mBroadcastAddDeviceMap;
    /**
     * Devices found by the current add-by-LAN scan that are neither saved in DeviceUtil nor
     * already in this list; cleared when a scan starts.
     */
    private List<Device> mBroadcastDeviceList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the host activity is not JVMainActivity.
        mActivity = (JVMainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and wired only once and kept across view re-creation.
        // onDestroyView detaches it so a later call can hand it to a new container without
        // inflating again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_new_mydevice, container, false);
            ButterKnife.bind(this, mRootView);
            // Registered once per root view; the matching unregister is in onDetach.
            EventBus.getDefault().register(this);

            mLanguage = ConfigUtil.getLanguage();
            mJni = JacJni.getInstance();
            mAdList = new ArrayList<>();
            mBroadcastDeviceList = new ArrayList<>();
            mBroadcastAddDeviceMap = new HashMap<>();
            // For example, language 1 gives the key "AD_LIST_1".
            mAdListKey = TextUtils.concat("AD_LIST", "_",
                    String.valueOf(mLanguage)).toString();

            mTopBarView.setTopBar(R.drawable.selector_center_icon,
                    R.drawable.selector_add_icon, R.string.dev_list, mTopbarListener);
            mTopBarView.showPulldownIcon(View.VISIBLE);
            mTopBarView.setRightExtendButtonRes(R.drawable.selector_search_icon);

            mSliderBanner.setOnBannerListener(mBannerListener);

            // Looks up again, from the root view, views that ButterKnife already bound to the same
            // ids.
            mViewPager = (ViewPager) mRootView.findViewById(R.id.viewpager);
            mTabLayout = (TabLayout) mRootView.findViewById(R.id.tablayout);
            // Keeps the refresh frame from reacting to horizontal swipes, so paging between the V1
            // and V2 tabs does not start a pull.
            mPtrFrame.disableWhenHorizontalMove(true);
            doPullRefreshConfig();

            // These two listeners keep the pager and the tabs in step in both directions.
            mViewPager.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
            mTabLayout.addOnTabSelectedListener(
                    new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

            mAppBarLayout = (AppBarLayout) mRootView.findViewById(R.id.app_bar);
            // The offset listener turns pull-to-refresh on or off as the app bar collapses.
            mAppBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

            //历史数据转换
            OldDataConvertUtil.start();
            // Built up front because showPopupWindow uses mBaseInfo and the two grid adapters
            // created here.
            buildPopupWindow();

            // Ads load from the cache first. The AdView and NativeExpressAD loaders each return at
            // once unless language is 1 and their preference switch is "on".
            if (OEMConsts.BOOLEAN_AD_MAIN) {
                loadAdList(true);
                loadThirdAdViewAd();
                loadThirdGdtAd();
            } else {
                mBannerFlyt.setVisibility(View.GONE);
            }

            // Cache type 1 is used only for a non-guest user with JV_DEVICE_CACHE_ALWAYS set;
            // every other case uses 2. With 2, refreshDeviceList skips the 3-minute broadcast
            // while the list came from the cache.
            if (MySharedPreference.getBoolean("JV_DEVICE_CACHE_ALWAYS", false)) {
                if (mActivity.isFromGuest()) {
                    loadDeviceList(true, 2);
                } else {
                    loadDeviceList(true, 1);
                }
            } else {
                loadDeviceList(true, 2);
            }

        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPageShow is volatile because the LAN scan's background task polls it. onError in
        // loadDeviceList shows its toast only while it is true.
        isPageShow = true;
        // The activity timer runs only between onResume and onPause of this page.
        mActivity.startTimer();
        if (OEMConsts.BOOLEAN_AD_MAIN) {
            mSliderBanner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPageShow = false;
        mActivity.stopTimer();
        if (OEMConsts.BOOLEAN_AD_MAIN) {
            mSliderBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Registration happens in onCreateView but the fragment unregisters in onDetach. The
        // collections cleared or nulled below are the ones event handlers read.
        EventBus.getDefault().unregister(this);
        // Destroys the AdView manager only under the same switch that loadThirdAdViewAd checks
        // before initializing it.
        if (MySharedPreference.getString(
                "switch_banner_adview").equalsIgnoreCase("on")) {
            AdViewNativeManager.getInstance(mContext.getApplicationContext()).destroy();
        }
        mSliderBanner.releaseBanner();
        mThirdAd = null;
        mAdList.clear();
        // With the list nulled, event tag 7 stops early until a later load sets it again.
        mDeviceList = null;
        mBroadcastDeviceList.clear();
        mBroadcastAddDeviceMap.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the kept root view from its old parent so the next onCreateView can attach it to
        // a new container; the cast assumes the view still has a parent.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * 顶部按钮监听
     */
    private View.OnClickListener mTopbarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked top-bar view.
            int i = v.getId();
            if (i == R.id.left_btn) {
                mActivity.toggleLeftMenu();

            } else if (i == R.id.right_btn) {
                Intent addDevice = new Intent();
                addDevice.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                addDevice.setClass(v.getContext(), JVAddDeviceActivity.class);
                startActivity(addDevice);

            } else if (i == R.id.content_lyt) {
                showPopupWindow();

            } else if (i == R.id.right_btn_extend) {
                Intent iSearch = new Intent();
                iSearch.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                iSearch.setClass(mActivity, JVSearchActivity.class);
                startActivity(iSearch);

            } else if (i == R.id.left_btn_extend) {
                // The left extra button opens the navigation ad link that loadAdList takes from a
                // field 1 entry. With no such ad or no link the click does nothing, and with no
                // network it only shows a toast.
                if (mNavAd == null) {
                    return;
                }
                if (TextUtils.isEmpty(mNavAd.getLinkUrl())) {
                    return;
                }
                // 判断网络
                if (!NetWorkUtil.isNetworkConnected()) {
                    ToastUtil.show(mActivity, R.string.error_code_1001);
                    return;
                }

                // The web page is given the user id, the last login name and the phone number as
                // extras.
                Intent intent = new Intent(mActivity, JVWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", mNavAd.getLinkUrl());
                intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
                intent.putExtra("lastLoginUser",
                        MySharedPreference.getString("UserName"));
                intent.putExtra("userPhone",
                        AccountUtils.getInstance().getPhone());
                startActivity(intent);
            }
        }
    };

    // 轮播图监听
    private OnBannerListener mBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(View view, int position) {
            // When mAdList is empty the banner was given only mThirdAd, so position is ignored.
            // Otherwise position indexes mAdList, the same list the banner was given.
            AD ad = (mAdList == null || mAdList.isEmpty()) ? mThirdAd : mAdList.get(position);
            // An AdView native ad handles its own click. An ad that wraps only a
            // NativeExpressADView has no AdView info, so it takes the link branch.
            if (ad.getAdInfo() != null) {// AdView
                Properties props = new Properties();
                props.put("url", "AdView");
                MTAManager.trackCustomKVEvent(view.getContext(), "carousel_ad", props);
                ad.getAdInfo().onClick(view);
            } else {
                String linkUrl = ad.linkUrl;
                MyLog.v(TAG, "linkUrl:" + linkUrl);
                Properties props = new Properties();
                props.put("url", linkUrl);
                MTAManager.trackCustomKVEvent(view.getContext(), "carousel_ad", props);
                if (TextUtils.isEmpty(linkUrl)) {
                    return;
                }
                // 判断网络
                if (!NetWorkUtil.isNetworkConnected()) {
                    ToastUtil.show(view.getContext(), R.string.error_code_1001);
                    return;
                }

                String webUrl = linkUrl;
                // With the JV_LINK preference set, a random link from BannerHelper replaces the
                // ad's own link.
                if (MySharedPreference.getBoolean("JV_LINK", false)) {
                    webUrl = BannerHelper.getRandomTestLink();
                }
                Intent intent = new Intent(view.getContext(), JVWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", webUrl);
                intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
                intent.putExtra("lastLoginUser",
                        MySharedPreference.getString("UserName"));
                intent.putExtra("userPhone",
                        AccountUtils.getInstance().getPhone());
                view.getContext().startActivity(intent);
            }
        }
    };

    /**
     * Sets up pull-to-refresh. A pull reloads the ads and the device list without the cache, and
     * the list is redrawn only after the header has scrolled back.
     */
    private void doPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandlerExtend() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // isPullRefreshBegin stops loadDeviceList from showing or dismissing its loading
                // dialog during a pull. useServerDeviceList stays false until the new load
                // succeeds.
                isPullRefreshBegin = true;
                useServerDeviceList = false;
                if (OEMConsts.BOOLEAN_AD_MAIN) {
                    loadAdList(false);
                    loadThirdAdViewAd();
                    loadThirdGdtAd();
                }
                mActivity.loadTuiaAd();
                // On success during a pull, loadDeviceList only calls refreshComplete and leaves
                // the redraw to onPtrScrollFinish.
                loadDeviceList(false, NO_USE_CACHE_TYPE);
            }

            @Override
            public void onPtrScrollFinish() {
                // Runs once per pull because the flag is cleared here. After a failed load, the
                // list stays as onError left it.
                if (isPullRefreshBegin) {
                    isPullRefreshBegin = false;
                    if (!isLoadDeviceError) {
                        refreshDeviceList(NO_USE_CACHE_TYPE);
                    }
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Pull-to-refresh is allowed only while the app bar is fully expanded at offset 0; a
            // collapsing bar reports negative offsets such as -120, which turn it off.
            mPtrFrame.setPullRefreshEnable(verticalOffset >= 0);
        }
    };

    /**
     * Switches the pager to the two-page V1/V2 adapter. The adapter, its fragments and the page
     * listener that records mCurrentSelectedTab are created only on the first call, so the
     * listener is added once.
     */
    public void doHybridTablayout() {
        if (mHybridPagerAdapter == null) {
            mHybridPagerAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager());
            mFragmentV1 = (mFragmentV1 == null ? new JVDeviceFragmentV1() : mFragmentV1);
            mFragmentV2 = (mFragmentV2 == null ? new JVDeviceFragmentV2() : mFragmentV2);
            mHybridPagerAdapter.addFragment(mFragmentV1, "V1");
            mHybridPagerAdapter.addFragment(mFragmentV2, "V2");
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentSelectedTab = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // The adapter is set on every call; this is what swaps the pager between single and hybrid
        // modes.
        mViewPager.setAdapter(mHybridPagerAdapter);
        showTablayout();
    }

    /**
     * Switches the pager to the single V0 page, creating its adapter and fragment on the first
     * call only.
     */
    public void doSingleTablayout() {
        if (mSinglePagerAdapter == null) {
            mSinglePagerAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager());
            mFragmentV0 = (mFragmentV0 == null ? new JVDeviceFragmentV0() : mFragmentV0);
            mSinglePagerAdapter.addFragment(mFragmentV0, "V0");
        }
        mViewPager.setAdapter(mSinglePagerAdapter);
        hiddenTablayout();
    }

    private void hiddenTablayout() {
        // The tab strip is collapsed to zero height rather than removed, so its tabs stay in place
        // for showTablayout to restore.
        mTabLayout.getLayoutParams().height = 0;
        mTablayoutDevide.setVisibility(View.GONE);
    }

    private void showTablayout() {
        // Tabs are created only on the first show; later calls only restore the height.
        if (mTabLayout.getTabCount() <= 0) {
            initTabs();
        }
        mTabLayout.getLayoutParams().height = mActivity.getResources()
                .getDimensionPixelSize(R.dimen.height_50);
        mTablayoutDevide.setVisibility(View.VISIBLE);
    }

    private void initTabs() {
        doCustomTabDivider();
        mTabLayout.addTab(
                mTabLayout.newTab().setCustomView(
                        doCustomTabView(R.string.dev_version_v1, R.drawable.selector_v1_icon)));

        mTabLayout.addTab(
                mTabLayout.newTab().setCustomView(
                        doCustomTabView(R.string.dev_version_v2, R.drawable.selector_v2_icon)));
    }

    private View doCustomTabView(int tabtext, int tabicon) {
        View customTab = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_tab_custom_view, null);
        ((TextView) customTab.findViewById(R.id.tv_tabtext)).setText(tabtext);
        ((ImageView) customTab.findViewById(R.id.iv_tabicon)).setImageResource(tabicon);
        return customTab;
    }

    private void doCustomTabDivider() {
        // Relies on the TabLayout's first child being the LinearLayout strip that holds the tab
        // views.
        LinearLayout llTabs = (LinearLayout) mTabLayout.getChildAt(0);
        llTabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llTabs.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_tablayout));
        llTabs.setDividerPadding(ScreenUtil.dp2px(15));
    }

    private void updateTabSelection(int currentTab) {
        // getTabAt returns null for an index with no tab, so currentTab must be 0 or 1. The caller
        // uses this only in hybrid mode, where both tabs exist.
        mTabLayout.getTabAt(currentTab).select();
        mViewPager.setCurrentItem(currentTab);
    }

    /**
     * Loads the banner list through JacJni. processOriginData supplies either the cached string or
     * the server's adList array. onSuccess splits that data into banner ads and the navigation
     * icon, sorts the banner ads, and puts back any third-party ad.
     */
    private void loadAdList(final boolean isCache) {
        mJni.getAdList(isCache, new ResponseExtendListener() {
            @Override
            public void onSuccess(final String strResult, boolean isCache) {
                mAdGifView.setVisibility(View.GONE);
                if (!isCache) {
                    // Only fresh server data is stored, under the per-language key, for the next
                    // cache load.
                    MySharedPreference.putString(mAdListKey, strResult);
                }

                List<AD> advertisements = JSON.parseArray(strResult, AD.class);
                // mAdList and mNavAd are rebuilt from scratch, so an entry removed on the server
                // disappears here. Entries whose field is neither 0 nor 1 are dropped by the
                // filter.
                mAdList.clear();
                mNavAd = null;

                // 过滤出广告
                Observable.from(advertisements)
                        // 过滤条件：field=0:广告位, field=1:左上角导航图标
                        .filter(new Func1<AD, Boolean>() {
                            @Override
                            public Boolean call(AD ad) {
                                return ad.field == 0 || ad.field == 1;
                            }
                        }).subscribe(new Action1<AD>() {
                    @Override
                    public void call(AD ad) {
                        // 广告内容
                        if (ad.field == 0) {
                            mAdList.add(ad);
                            return;
                        }
                        // 左上角导航图标
                        mNavAd = new NavAd();
                        mNavAd.setIconUrl(ad.picUrl);
                        mNavAd.setLinkUrl(ad.linkUrl);
                    }

                });

                // With the LITTLE debug preference set, a server load is logged and its ad count
                // is shown in a toast.
                if (MySharedPreference.getBoolean("LITTLE") && !isCache) {
                    MyLog.v(TAG, "ad server result:" + strResult);
                    ToastUtil.show(mContext, "从服务器获取广告位成功, 数量:" + mAdList.size());
                }

                // Sorted by adNo, lowest first; for example adNo 3, 1, 2 gives the order 1, 2, 3.
                Collections.sort(mAdList, new Comparator<AD>() {
                    @Override
                    public int compare(AD lst, AD rst) {
                        int compare = lst.adNo - rst.adNo;
                        if (compare > 0) {
                            return 1;
                        } else if (compare == 0) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });

                if (mThirdAd != null) {
                    // The third-party ad goes second when there are server ads and first
                    // otherwise; with 3 ads it lands at index 1, and with none at index 0.
                    mAdList.add(Math.min(1, mAdList.size()), mThirdAd);
                }

                // The banner is stopped before its images are replaced and is then started with
                // the new list.
                mSliderBanner.stopAutoPlay();
                mSliderBanner.setImages(mAdList).setImageLoader(new BannerImageLoader()).start();

                // 更新首页左侧图标
                if (mNavAd == null) {
                    // -1 clears the left icon when no navigation ad came back.
                    mTopBarView.setLeftExtendButtonRes(-1);
                } else {
                    mTopBarView.setLeftExtendButtonRes(mNavAd.getIconUrl());
                }
            }

            @Override
            public void onError(int code, String error) {
                MyLog.e(TAG, "ad error:[" + code + "]" + error);
                // On error the banner is redrawn with whatever mAdList already holds, such as an
                // earlier list or an inserted third-party ad.
                mAdGifView.setVisibility(View.GONE);
                mSliderBanner.stopAutoPlay();
                mSliderBanner.setImages(mAdList).setImageLoader(new BannerImageLoader()).start();
            }

            @Override
            public void onStart() {

            }

            @Override
            public String processOriginData(final String originData, boolean isCache) {
                MyLog.v(TAG, "ad processOriginData:" + originData + ", iscache:" + isCache);
                // For a cache request the stored string is returned and originData is ignored.
                if (isCache) {
                    return MySharedPreference.getString(mAdListKey);
                } else {
                    return JSON.parseObject(originData).getJSONArray("adList")
                            .toJSONString();
                }
            }
        });
    }

    /**
     * Requests an AdView native ad only when language is 1 and the switch_banner_adview preference
     * equals "on", ignoring case. The ad that comes back takes banner index 1.
     */
    private void loadThirdAdViewAd() {
        // 仅在国内打开
        if (mLanguage != 1) {
            return;
        }

        if (!MySharedPreference.getString("switch_banner_adview")
                .equalsIgnoreCase("on")) {
            return;
        }

        AdViewNativeManager.getInstance(mContext.getApplicationContext())
                .init(MainApplicationLogic.getInstance().getAdViwConfig(),
                        AdUtils.mAdViewKeySet);
        AdViewNativeManager.getInstance(mContext.getApplicationContext())
                .requestAd(
                        mContext,
                        "ADVIEW_KEY_PLACEHOLDER",
                        1,
                        new AdViewNativeListener() {

                            @Override
                            public void onAdFailed(String arg0) {
                                Log.v(TAG, "AdView Error:" + arg0);
                            }

                            @Override
                            public void onAdRecieved(String arg0, ArrayList arg1) {
                                mAdGifView.setVisibility(View.GONE);
                                // Only the first received ad is used, and it is reported as
                                // displayed at once using a new detached View.
                                NativeAdInfo info = (NativeAdInfo) arg1.get(0);
                                mThirdAd = new AD();
                                mThirdAd.setAdInfo(info);
                                info.onDisplay(new View(mContext
                                        .getApplicationContext()));

                                // With no server ads, the banner is given a one-item list holding
                                // only this ad. mAdList stays empty, so the click listener falls
                                // back to mThirdAd.
                                if (mAdList == null || mAdList.size() <= 0) {
                                    List<AD> tmpAdList = new ArrayList<>();
                                    tmpAdList.add(mThirdAd);
                                    mSliderBanner.stopAutoPlay();
                                    mSliderBanner.setImages(tmpAdList)
                                            .setImageLoader(new BannerImageLoader()).start();
                                    return;
                                }

                                // Index 1 holds the previous third-party ad if one was inserted.
                                // That ad is removed, destroying a NativeExpressADView first, so
                                // repeated loads don't stack; for example [A, T, B] becomes [A, B]
                                // and then [A, T2, B].
                                if (mAdList.size() > 1) {
                                    AD ad = mAdList.get(1);
                                    if (ad != null
                                            && (ad.getAdInfo() != null || ad.getGdtAdInfo() != null)) {
                                        if (ad.getGdtAdInfo() != null) {
                                            ad.getGdtAdInfo().destroy();
                                        }
                                        mAdList.remove(1);
                                    }
                                }

                                // With one server ad, for example [A], this appends to give [A,
                                // T].
                                mAdList.add(1, mThirdAd);
                                mSliderBanner.stopAutoPlay();
                                mSliderBanner.setImages(mAdList)
                                        .setImageLoader(new BannerImageLoader()).start();
                            }

                            @Override
                            public void onAdStatusChanged(String arg0, int arg1) {

                            }
                        });
    }

    /**
     * Loads a full-width, auto-height NativeExpressAD under the same language rule and the
     * switch_banner_gdt preference. onADLoaded places it in the banner the same way the AdView
     * path does.
     */
    private void loadThirdGdtAd() {
        // 广点通广告仅在国内打开
        if (mLanguage != 1) {
            return;
        }

        if (!MySharedPreference.getString("switch_banner_gdt")
                .equalsIgnoreCase("on")) {
            return;
        }

        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "GDT_APP_ID_PLACEHOLDER",
                "GDT_POS_ID_PLACEHOLDER", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                if (adList != null && adList.size() > 0) {
                    // The first loaded view is kept in the listener's field and wrapped in a new
                    // mThirdAd, which replaces any AdView ad held there.
                    nativeExpressADView = adList.get(0);
                    mThirdAd = new AD();
                    mThirdAd.setGdtAdInfo(nativeExpressADView);

                    if (mAdList == null || mAdList.size() <= 0) {
                        List<AD> tmpAdList = new ArrayList<>();
                        tmpAdList.add(mThirdAd);
                        mSliderBanner.stopAutoPlay();
                        mSliderBanner.setImages(tmpAdList)
                                .setImageLoader(new BannerImageLoader()).start();
                        return;
                    }

                    if (mAdList.size() > 1) {
                        AD ad = mAdList.get(1);
                        if (ad != null
                                && (ad.getAdInfo() != null || ad.getGdtAdInfo() != null)) {
                            // The replaced ad view is destroyed before it is removed. The AdView
                            // branch does the same.
                            if (ad.getGdtAdInfo() != null) {
                                ad.getGdtAdInfo().destroy();
                            }
                            mAdList.remove(1);
                        }
                    }

                    mAdList.add(1, mThirdAd);
                    mSliderBanner.stopAutoPlay();
                    mSliderBanner.setImages(mAdList)
                            .setImageLoader(new BannerImageLoader()).start();
                }
            }

            // Holds the last view passed to onADLoaded; the other callbacks take their own view
            // argument.
            NativeExpressADView nativeExpressADView;

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.v(TAG, String.format("onNoAD, errorCode:%d, errorMsg:%s",
                        adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }
        });

        // 加载广告
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        // Video in the ad plays muted; loadAD(1) asks for a single ad, matching onADLoaded's use
        // of only the first entry.
        nativeExpressAD.setVideoOption(videoOption);
        nativeExpressAD.loadAD(1);
    }

    /**
     * Builds the layout and order settings popup. A window that is showing is returned unchanged;
     * otherwise a new one is built, and the grid adapters and mBaseInfo are replaced.
     */
    private PopupWindow buildPopupWindow() {
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            View setContentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.popupwindow_layout, null);
            mPopupWindow = new PopupWindow(setContentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mBaseInfo = (TextView) setContentView.findViewById(R.id.tv_base_info);
            // Tapping the empty area around the panel closes it without saving.
            setContentView.findViewById(R.id.empty).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                }
            });
            setContentView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset writes DeviceUtil's default layout and order and redraws, whether or
                    // not anything had changed.
                    closePopupWindow();
                    MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE",
                            DeviceUtil.getDefaultLayoutStyle());
                    MySharedPreference.putInt("DEVICE_LIST_ORDER", DeviceUtil.getDefaultOrder());
                    doRefreshRecyclerView(R.string.dialog_setting_change);
                }
            });
            setContentView.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                    // Both preferences are written when either flag is set, using each adapter's
                    // current selection. The flags are set and cleared by the ListSettingEvent
                    // handler.
                    if (isOrderChange || isLayoutChange) {
                        MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE",
                                mLayoutAdapter.getSelected());
                        MySharedPreference.putInt("DEVICE_LIST_ORDER",
                                mOrderAdapter.getSelected());
                        doRefreshRecyclerView(R.string.dialog_setting_change);
                    }
                    if (isOrderChange) {
                        Properties props = new Properties();
                        props.put("classify", "排序功能");
                        MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(),
                                "function", props);
                    }
                    if (isLayoutChange) {
                        Properties props = new Properties();
                        props.put("classify", "布局切换");
                        MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(),
                                "function", props);
                    }
                }
            });

            GridView gvLayout = (GridView) setContentView.findViewById(R.id.gv_layout);
            GridView gvOrder = (GridView) setContentView.findViewById(R.id.gv_order);

            String[] layoutNames = getResources().getStringArray(R.array.array_layout);
            List<DeviceListLayout> layouts = new ArrayList<>();
            // Layout ids are positions in the string array, so a saved DEVICE_LIST_LAYOUT_STYLE
            // value is an index into it.
            for (int i = 0, size = layoutNames.length; i < size; i++) {
                DeviceListLayout layout = new DeviceListLayout();
                layout.setLayoutId(i);
                layout.setName(layoutNames[i]);
                layout.setIconResId(mLayoutIconResIds[i]);// 0:大图,1:小图
                layouts.add(layout);
            }
            mLayoutAdapter = new DeviceListLayoutAdapter(layouts);
            gvLayout.setAdapter(mLayoutAdapter);

            String[] orderNames = getResources().getStringArray(R.array.array_order);
            List<DeviceListOrder> orders = new ArrayList<>();
            // Order ids are likewise array positions and match the values saved to
            // DEVICE_LIST_ORDER.
            for (int i = 0, size = orderNames.length; i < size; i++) {
                DeviceListOrder order = new DeviceListOrder();
                order.setOrderId(i);
                order.setName(orderNames[i]);
                order.setIconResId(mLayoutIconResIds[0]);
                orders.add(order);
            }
            mOrderAdapter = new DeviceListOrderAdapter(orders);
            gvOrder.setAdapter(mOrderAdapter);

            // Focusable, with a background drawable and outside touch enabled, so a tap outside
            // the window dismisses it.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopupWindow.dismiss();
                }
            });
        }
        return mPopupWindow;
    }

    @SuppressLint("StringFormatMatches")
    private void showPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            mBaseInfo.setText(getResources().getString(R.string.dev_setting_base_info,
                    DeviceUtil.getCount(), DeviceUtil.getTotalChannelCount()));

            mLayoutAdapter.setDefaultSelected(DeviceUtil.getLayoutStyle());
            mOrderAdapter.setDefaultSelected(DeviceUtil.getOrder());
            mPopupWindow.showAsDropDown(mTopBarView);
        }
    }

    private void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Fetches the device list through JacJni. processOriginData merges the data into DeviceUtil
     * and takes mDeviceList from it, so onSuccess only has to choose how to redraw.
     */
    private void loadDeviceList(boolean isRefresh, int cacheType) {
        mJni.getDeviceList(isRefresh, cacheType,
                new ResponseExtendListener() {
                    @Override
                    public void onStart() {
                        // No loading dialog during a pull, since the refresh header already shows
                        // progress; the same flag guards the dismissDialog calls below.
                        if (!isPullRefreshBegin) {
                            mActivity.createDialog("", false);
                        }
                    }

                    @Override
                    public String processOriginData(String originData, boolean isCache) {
                        String merge = DeviceUtil.mergeDeviceList(isCache, originData);
                        mDeviceList = DeviceUtil.getDeviceList();
                        return merge;
                    }

                    @Override
                    public void onSuccess(String strResult, boolean isCache) {
                        MyLog.v(TAG, isCache + " device list:" + strResult);
                        isLoadDeviceError = false;
                        // Records whether this result came from the server rather than the cache;
                        // child fragments and refreshDeviceList read the flag.
                        useServerDeviceList = !isCache;
                        if (mPtrFrame != null) {
                            // During a pull only the header is closed, and onPtrScrollFinish
                            // redraws later; otherwise the list is redrawn now with the caller's
                            // cacheType.
                            if (mPtrFrame.isRefreshing()) {
                                mPtrFrame.refreshComplete();
                            } else {
                                refreshDeviceList(cacheType);
                            }
                        }
                        if (!isPullRefreshBegin) {
                            mActivity.dismissDialog();
                        }
                    }

                    @Override
                    public void onError(int code, String strResult) {
                        // The error toast appears only while the page is resumed; the error is
                        // logged either way.
                        if (isPageShow) {
                            ToastUtil.show(mActivity, strResult);
                        }
                        MyLog.e(TAG, "deviceList error:[" + code + "]" + strResult);
                        isLoadDeviceError = true;

                        // With nothing loaded yet, the pages are drawn with NO_TIP, which shows
                        // V0's error page; a list already held is left as it is.
                        if (mDeviceList == null) {
                            doRefreshRecyclerView(NO_TIP);
                        }

                        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
                            mPtrFrame.refreshComplete();
                        }

                        if (!isPullRefreshBegin) {
                            mActivity.dismissDialog();
                        }

                        // A failed load while devices are held still starts the 3-minute
                        // broadcast, with its own cause text.
                        if (mDeviceList != null && mDeviceList.size() > 0) {
                            doThing3Minute("下拉刷新_E");
                        }
                    }
                });
    }

    /**
     * Redraws, then starts the 3-minute broadcast unless the list is a cache-type-2 load without
     * server data. For example, cacheType 2 with useServerDeviceList false skips it, while
     * cacheType 1, -1 or a server result runs it.
     */
    private void refreshDeviceList(int cacheType) {
        doRefreshRecyclerView(R.string.dialog_refresh_list);
        if (cacheType != 2 || useServerDeviceList) {
            // 不是缓存获取的, doThing3Min
            doThing3Minute("下拉刷新");
        }
    }

    /**
     * Set by each doRefreshRecyclerView and read wherever a call must go either to the V1/V2 pages
     * or to V0.
     */
    private boolean isHybridList;
    private void doRefreshRecyclerView(int refreshType) {
        // The pager mode is chosen anew from DeviceUtil on every redraw.
        if (DeviceUtil.isHybridDeviceList()) {// 两个tab
            isHybridList = true;
            doHybridTablayout();
            // Restores the remembered tab; event tag 0 sets it to 1 for a device that passes
            // isOctDev and to 0 otherwise.
            updateTabSelection(mCurrentSelectedTab);

            // V1 takes no server flag, while V2 and V0 are told whether the list came from the
            // server.
            mFragmentV1.setDeviceList();
            mFragmentV1.doRefreshRecyclerView(refreshType);

            mFragmentV2.setDeviceList(useServerDeviceList);
            mFragmentV2.doRefreshRecyclerView(refreshType);

        } else {// 一个tab
            isHybridList = false;
            doSingleTablayout();
            // NO_TIP shows V0's error page in place of setting its list; the refresh call below
            // still runs.
            if (refreshType == NO_TIP) {
                mFragmentV0.showErrorPage();
            } else {
                mFragmentV0.setDeviceList(useServerDeviceList);
            }
            mFragmentV0.doRefreshRecyclerView(refreshType);
        }
    }

    /**
     * Asks the current pages to fetch device states, passing the cause of the last 3-minute run.
     * Called after each manual add and at the end of each 3-minute run.
     */
    private void getDevState() {
        if (isHybridList) {
            mFragmentV1.getDevState(m3MinuteExecuteCause);
            mFragmentV2.getDevState(m3MinuteExecuteCause);
        } else {
            mFragmentV0.getDevState(m3MinuteExecuteCause);
        }
    }

    /**
     * Runs on the main thread and switches on the event tag; tags other than 0, 2, 5, 6 and 7 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DeviceEvent event) {
        switch (event.getEventTag()) {
            case 0:// 手动添加设备
                // A manual add can arrive before any list load, so the list is taken from
                // DeviceUtil for checkDeviceIPC to scan.
                if (mDeviceList == null) {
                    mDeviceList = DeviceUtil.getDeviceList();
                }

                // A device that passes isOctDev selects the second tab and marks the list as
                // server data.
                if (RegularUtil.isOctDev(event.getDeviceNo())) {
                    useServerDeviceList = true;
                    mCurrentSelectedTab = 1;
                } else {
                    mCurrentSelectedTab = 0;
                }

                doRefreshRecyclerView(R.string.dialog_refresh_list);

                // Preconnect is set up only for such a device whose listed type is 3 or 4, on the
                // page that handles it.
                if (RegularUtil.isOctDev(event.getDeviceNo()) &&
                        checkDeviceIPC(event.getDeviceNo())) {
                    if (isHybridList) {
                        mFragmentV2.addSingleDevicePreconn(event.getDeviceNo());
                    } else {
                        mFragmentV0.addSingleDevicePreconn(event.getDeviceNo());
                    }
                }
                // 刷新设备状态
                getDevState();
                break;

            case 2:// 扫描局域网添加设备
                searchLanDev();
                break;

            case 7:// 开始3分钟广播
                // The broadcast starts only when there is a non-empty list, an attached activity
                // and a built refresh frame, and no pull is in progress; each stop is logged.
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    MyLog.e("3Minute", "[终止] 未取到设备或者设备列表为空.");
                    return;
                }

                if (mActivity == null) {
                    MyLog.e("3Minute", "[终止] Activity is null.");
                    return;
                }

                if (mPtrFrame == null) {
                    MyLog.e("3Minute", "[终止] mPtrFrame is null.");
                    return;
                }

                if (mPtrFrame.isRefreshing()) {
                    MyLog.e("3Minute", "[终止] 正在执行下拉刷新");
                    return;
                }

                // The event's attachment, if present, becomes the cause passed on to getDevState;
                // otherwise a default cause is used.
                doThing3Minute(TextUtils.isEmpty(event.getAttachment()) ? "3分钟计时" :
                        event.getAttachment());
                break;

            case 5:// 刷新设备列表
                doRefreshRecyclerView(R.string.dialog_refresh_list);
                break;

            case 6:// 添加单个局域网设备
                // Looks up the device by number in the map built when the LAN dialog was
                // confirmed; the index names the row to mark in the result dialog.
                addSingleDeviceByLan(event.getDeviceIndex(),
                        mBroadcastAddDeviceMap.get(event.getDeviceNo()));
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ListSettingEvent event) {
        switch (event.getEventTag()) {
            case 0:// 布局改变
                isLayoutChange = true;
                mLayoutAdapter.notifyDataSetChanged();
                break;
            case 1:// 布局未改变
                isLayoutChange = false;
                break;
            case 2:// 排序改变
                isOrderChange = true;
                mOrderAdapter.notifyDataSetChanged();
                break;
            case 3:// 排序未改变
                isOrderChange = false;
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(LogoutEvent event) {
        switch (event.getEventTag()) {
            case 0:
                if (isHybridList) {
                    mFragmentV2.removePreconnectSetting();
                } else {
                    mFragmentV0.removePreconnectSetting();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Reposts each native callback as a message so that onHandler receives it through
        // mHandler's queue.
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Routes native callbacks by message code. The two LAN search callbacks, 233 and 168, each
        // have a 3-minute branch and an add-by-LAN branch, chosen by mBroadcastCause.
        switch (what) {
            case 228:// 设备详情
                if (isHybridList) {
                    // Device details go to V2 in hybrid mode and to V0 otherwise; V1 never
                    // receives them.
                    mFragmentV2.setDeviceDetails(obj.toString());
                } else {
                    mFragmentV0.setDeviceDetails(obj.toString());
                }
                break;

            case 229:// 2.0设备在线状态
                MyLog.e("deviceOnLineBug", "OCT_GET_DEV_ONLINE_STATUS:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 +
                        ";obj=" + (obj == null ? "null" : obj.toString()));
                if (isHybridList) {
                    mFragmentV2.setDeviceStateV2(obj.toString());
                } else {
                    mFragmentV0.setDeviceStateV2(obj.toString());
                }
                break;

            case 233: {// 2.0协议搜索到一个设备回调, result非0表示搜索结束
                MyLog.e(TAG, "octSearchDevice_callback:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 +
                        ";obj=" + obj);
                MyLog.v("3Minute", "Line-2.0:" + obj.toString());

                JSONObject jsonObject = JSON.parseObject(obj.toString());
                // result 0 carries one found device; any other value ends this search.
                int result = jsonObject.getIntValue("result");
                // mBroadcastCause is null until a scan or broadcast sets it, and null also takes
                // this IP-saving branch.
                if (!TextUtils.equals(mBroadcastCause, "addLan")) {// 3分钟设备IP保存
                    if (result == 0) {
                        String eid = jsonObject.getString("eid").toUpperCase();
                        if (!RegularUtil.checkYSTNum(eid)) {
                            return;
                        }
                        String ip = jsonObject.getString("ip");
                        int port = jsonObject.getIntValue("trans_port");
                        if (port == 0) {
                            port = 18320;
                        }
                        String addr = ip + ":" + port;
                        mipMaps.put(eid, addr);
                    } else {
                        // The end of this search applies everything in mipMaps, including any 1.0
                        // entries gathered so far, with the flag true. It then clears the map and
                        // rebuilds preconnect settings.
                        is3MinuteFinishV2 = true;
                        DeviceSettingsUtil.setIpToList(mDeviceList, mipMaps, true);
                        mipMaps.clear();
                        if (isHybridList) {
                            mFragmentV2.removePreconnectSetting();
                            mFragmentV2.initPreconnectSettings();
                        } else {
                            mFragmentV0.removePreconnectSetting();
                            mFragmentV0.initPreconnectSettings();
                        }
                    }
                } else {// 扫描局域网添加设备
                    if (result == 0) {
                        String eid = jsonObject.getString("eid").toUpperCase();
                        if (!RegularUtil.checkYSTNum(eid)) {
                            return;
                        }
                        // A device already saved, or already found in this scan, is skipped, so
                        // repeated broadcasts of one device add one entry.
                        if (!DeviceUtil.isExist(eid)
                                && !DeviceUtil.isExist(eid, mBroadcastDeviceList)) {
                            Device device = new Device();
                            device.setGuid(eid);
                            // New devices get fixed default credentials, or the OEM ones when
                            // BOOLEAN_DEVICE_ADD_DEFALUT is false.
                            if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                                device.setUser("abc");
                                device.setPwd("123");
                            } else {
                                device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                                device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
                            }
                            device.setNickname(eid);
                            final int DEFAULT_CHANNEL = 4;
                            // fastjson's getIntValue gives 0 for a missing key, so a missing or
                            // non-positive channel_num becomes 4.
                            int channel = jsonObject.getIntValue("channel_num");
                            if (channel <= 0) {
                                channel = DEFAULT_CHANNEL;
                            }
                            device.setChannel(channel);
                            device.setIp(jsonObject.getString("ip"));
                            device.setPort(jsonObject.getIntValue("trans_port"));
                            device.setOnline(true);
                            MyLog.e("deviceOnLineBug", "JVNewMyDeviceFragment:device=" + device.getFullNo() + ";online=" + device.isOnline());
                            device.setDevType(jsonObject.getIntValue("dev_type"));
                            device.setDevSubType(jsonObject.getIntValue("dev_sub_type"));
                            device.setSubStreamNum(jsonObject.getIntValue("sub_stream_num"));
                            mBroadcastDeviceList.add(device);
                        }
                    } else {
                        // Whichever search reports its end second dismisses the dialog and shows
                        // either the found list or the not-found dialog; the first to end only
                        // sets its flag.
                        isLanSearchFinishV2 = true;
                        if (isLanSearchFinishV1) {
                            mActivity.dismissDialog();
                            if (mBroadcastDeviceList.size() > 0) {
                                showLanSearchDialog();
                            } else {
                                showNodFoundDevDialog();
                            }
                        }
                    }
                }
                break;
            }

            case 168: {// 1.0协议局域网搜索回调, timeout为0时是搜索到的设备
                JSONObject jsonObject = JSON.parseObject(obj.toString());
                // timeout 0 marks one found device; a nonzero value ends the 1.0 search.
                int timeout = jsonObject.getIntValue("timeout");
                if (!TextUtils.equals(mBroadcastCause, "addLan")) {// 3分钟设备IP保存
                    MyLog.v("3Minute", "Line-1.0:" + obj.toString());
                    if (timeout == 0) {
                        // 设备guid
                        String gid = jsonObject.getString("gid").toUpperCase();
                        // Entries whose gid starts with TMP, whose no is 0, whose combined number
                        // fails checkYSTNum, or whose gid is C are dropped.
                        if (gid.startsWith("TMP")) {
                            return;
                        }
                        int no = jsonObject.getIntValue("no");
                        // The device number joins gid and no; for example gid "A" with no 361
                        // gives "A361".
                        String eid = gid + no;
                        // 设备IP地址
                        String ip = jsonObject.getString("ip");
                        if (no == 0) {
                            return;
                        }
                        if (!RegularUtil.checkYSTNum(eid)) {
                            return;
                        }
                        if (gid.equalsIgnoreCase("C")) {
                            return;
                        }
                        // 穿透地址端口
                        int port = jsonObject.getIntValue("port");
                        // A missing or zero port falls back to a fixed port before the entry is
                        // stored.
                        if (port == 0) {
                            port = 9101;
                        }
                        String addr = ip + ":" + port;
                        mipMaps.put(eid, addr);
                    } else {
                        // The end of the 1.0 search applies the map, with the flag false, only if
                        // the 2.0 search has already ended; otherwise the entries wait in mipMaps
                        // for the 2.0 end above.
                        is3MinuteFinishV1 = true;
                        if (is3MinuteFinishV2) {
                            MyLog.v("3Minute", "setIpToDevice:mipMaps.size=" + mipMaps.size());
                            DeviceSettingsUtil.setIpToList(mDeviceList, mipMaps, false);
                            mipMaps.clear();
                        }
                    }
                } else {// 扫描局域网添加设备
                    // Uses the same filters as the 3-minute branch and the same duplicate check
                    // and credentials as the 2.0 add branch. The channel count comes from count
                    // and defaults to 4.
                    int defaultChannel = 4;
                    MyLog.v("LanAdd", "Line:" + obj.toString());
                    if (timeout == 0) {
                        // 设备guid
                        String gid = jsonObject.getString("gid").toUpperCase();
                        if (gid.startsWith("TMP")) {
                            return;
                        }
                        int no = jsonObject.getIntValue("no");
                        if (no == 0) {
                            return;
                        }
                        if (gid.equalsIgnoreCase("C")) {
                            return;
                        }
                        String eid = gid + no;
                        if (!RegularUtil.checkYSTNum(eid)) {
                            return;
                        }
                        if (DeviceUtil.isExist(eid) || DeviceUtil.isExist(eid, mBroadcastDeviceList)) {
                            return;
                        }
                        Device device = new Device();
                        device.setGuid(eid);
                        if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                            device.setUser("abc");
                            device.setPwd("123");
                        } else {
                            device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                            device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
                        }
                        device.setNickname(eid);
                        int channel = jsonObject.getIntValue("count");
                        if (channel <= 0) {
                            channel = defaultChannel;
                        }
                        device.setChannel(channel);
                        device.setIp(jsonObject.getString("ip"));
                        device.setPort(jsonObject.getIntValue("port"));
                        device.setOnline(true);
                        mBroadcastDeviceList.add(device);

                    } else {
                        // As in the 2.0 branch, only the second search to end shows the result
                        // dialog.
                        isLanSearchFinishV1 = true;
                        if (isLanSearchFinishV2) {
                            mActivity.dismissDialog();
                            if (mBroadcastDeviceList.size() > 0) {
                                showLanSearchDialog();
                            } else {
                                showNodFoundDevDialog();
                            }
                        }
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Returns true only if a device in mDeviceList with this full number has type 3 or 4; a number
     * not in the list gives false.
     */
    private boolean checkDeviceIPC(String deviceNo) {
        boolean isIPC = false;
        for (Device device : mDeviceList) {
            if (device.getFullNo().equals(deviceNo)) {
                if (device.getDevType() == 3
                        || device.getDevType() == 4) {
                    isIPC = true;
                    break;
                }
            }
        }
        return isIPC;
    }

    // 扫描局域网广播设备
    private void searchLanDev() {
        // Wi-Fi不可用提示
        if (NetWorkUtil.isWifiAvailable()) {
            mActivity.createDialog(R.string.dialog_searching, false);
            mBroadcastDeviceList.clear();
            mBroadcastAddDeviceMap.clear();
            // This cause also makes m3MinuteRunnable skip until both searches have reported their
            // end.
            mBroadcastCause = "addLan";
            MyLog.v("LanAdd", "##Restart##");
            isLanSearchFinishV1 = false;
            isLanSearchFinishV2 = false;
            // The background task polls isPageShow every 100 ms, so the searches start only once
            // the page is resumed; an interrupt ends the wait early.
            BackgroundHandler.execute(new SimpleTask() {

                @Override
                public void doInBackground() {
                    // 等待页面显示后再搜索
                    while (true) {
                        if (isPageShow) {
                            break;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }

                @Override
                public void onFinish(boolean result) {
                    // Both protocol searches start together; the dialog stays up until both report
                    // their end in onHandler.
                    PlayUtil.searchAllLanDev();
                    Jni.octSearchDevice(0, 1000);
                }
            });

        } else {
            ToastUtil.show(mActivity, R.string.notwifi_forbid_func);
        }
    }

    private void showLanSearchDialog() {
        // The dialog and its adapter are built once. Each time the dialog is not showing, the
        // adapter is given the current found list before the dialog is shown.
        if (mLanSearchDialog == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lan, null);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);
            mLanSearchAdapter = new LanSearchListAdapter(contentView);
            recyclerView.setAdapter(mLanSearchAdapter);

            mLanSearchDialog = new CustomDialog.Builder(getContext())
                    .setTitle(R.string.str_scanlandevice)
                    .setContentView(contentView)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The map collects checked devices keyed by full number. It is rebuilt
                            // on each confirm, so only devices checked now are in it.
                            mBroadcastAddDeviceMap.clear();
                            int count = mBroadcastDeviceList.size();
                            for (int i = 0; i < count; i++) {
                                Device device = mBroadcastDeviceList.get(i);
                                if (device.isChecked()) {
                                    mBroadcastAddDeviceMap.put(device.getFullNo(), device);
                                }
                            }
                            int selectedCount = mBroadcastAddDeviceMap.size();
                            // The add is refused when the saved count plus the selection would
                            // exceed the maximum; for example 98 saved plus 3 checked against a
                            // maximum of 100.
                            if (selectedCount > 0) {
                                if (DeviceUtil.getCount() + selectedCount > DeviceUtil
                                        .getDeviceMaxCount()) {
                                    ToastUtil.show(mActivity, R.string.add_dev_most_count);
                                } else {
                                    addDevicesByLan();
                                    dialog.dismiss();
                                }

                            } else {
                                ToastUtil.show(mActivity, R.string.lan_devices_no_data_selected);
                            }
                        }
                    })
                    .create();
            mLanSearchDialog.setCanceledOnTouchOutside(true);
            mLanSearchDialog.setCancelable(true);
        }

        if (!mLanSearchDialog.isShowing()) {
            mLanSearchAdapter.setDeviceList(mBroadcastDeviceList);
            mLanSearchAdapter.notifyDataSetChanged();
            mLanSearchDialog.show();
        }
    }

    /**
     * Shows the per-device add results. Closing the dialog redraws locally after a single
     * successful add, or reloads from the server without the cache after a multi-device add.
     */
    private void showAddDeviceResultDialog(final List<UDevAddDevResult> resultList) {
        if (mAddDeviceResultDialog == null) {
            View contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.dialog_add_device_result, null);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);
            mDeviceResultAdapter = new AddDeviceResultListAdapter();
            recyclerView.setAdapter(mDeviceResultAdapter);

            mAddDeviceResultDialog = new CustomDialog.Builder(getContext())
                    .setTitle(R.string.str_scanlandevice)
                    .setContentView(contentView)
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (resultList != null) {
                                if (resultList.size() == 1) {
                                    if (resultList.get(0).result == 0) {
                                        // 添加局域网设备server返回成功，刷新当前设备列表
                                        doRefreshRecyclerView(R.string.dialog_refresh_list);
                                    }
                                } else if (resultList.size() > 1) {
                                    loadDeviceList(false, NO_USE_CACHE_TYPE);
                                }
                            }
                        }
                    })
                    .create();
            mAddDeviceResultDialog.setCanceledOnTouchOutside(false);
            mAddDeviceResultDialog.setCancelable(true);
        }

        if (!mAddDeviceResultDialog.isShowing()) {
            mDeviceResultAdapter.setDeviceList(resultList);
            mDeviceResultAdapter.notifyDataSetChanged();
            mAddDeviceResultDialog.show();
        }
    }

    /**
     * The retry button closes the dialog and starts searchLanDev again.
     */
    private void showNodFoundDevDialog() {
        if (mNotFoundDevDialog == null) {
            mNotFoundDevDialog = new CustomDialog.Builder(mActivity)
                    .setMessage(R.string.broad_zero)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.dialog_research,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    searchLanDev();
                                }
                            })
                    .create();
            mNotFoundDevDialog.setCanceledOnTouchOutside(false);
            mNotFoundDevDialog.setCancelable(true);
        }
        if (!mNotFoundDevDialog.isShowing()) {
            mNotFoundDevDialog.show();
        }
    }

    /**
     * Sends every checked device in one request. processOriginData records the successful ones in
     * DeviceUtil, and onSuccess shows the per-device results.
     */
    private synchronized void addDevicesByLan() {
        if (mBroadcastAddDeviceMap == null) {
            return;
        }
        if (mBroadcastAddDeviceMap.size() == 0) {
            return;
        }
        // Results are matched to this array by position, so the server's list is read in the same
        // order as the map's values.
        final Device[] devices = mBroadcastAddDeviceMap.values().toArray(new Device[0]);
        mJni.addDevices(devices, new ResponseExtendListener() {
            @Override
            public void onStart() {
                mActivity.createDialog(R.string.dialog_add, false);
            }

            @Override
            public void onSuccess(String strResult, boolean isCache) {
                mActivity.dismissDialog();
                List<UDevAddDevResult> list = JSON.parseArray(strResult, UDevAddDevResult.class);
                showAddDeviceResultDialog(list);
            }

            @Override
            public void onError(int code, String strResult) {
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, strResult);
            }

            @Override
            public String processOriginData(String originData, boolean isCache) {
                List<UDevAddDevResult> list = JSON.parseArray(originData, UDevAddDevResult.class);
                if (list != null) {
                    int count = list.size();
                    // A single success adds devices[0] as it is. For several results, each success
                    // gets the current time as bindTime and all are added in one call; an empty
                    // result list adds an empty list.
                    if (count == 1) {
                        if (list.get(0).result == 0) {
                            DeviceUtil.addDevice(TAG, devices[0]);
                        }
                    } else {
                        List<Device> successList = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            if (list.get(i).result == 0) {
                                String currentTime = DateUtils.getCurrentTime(
                                        "yyyy-MM-dd HH:mm:ss");
                                devices[i].devConfig.bindTime = currentTime;
                                successList.add(devices[i]);
                            }
                        }
                        DeviceUtil.addDevices(successList);
                    }
                }
                return originData;
            }
        });
    }

    /**
     * Adds one LAN device from its own fields. On success it sets that row's result to 0 in the
     * result adapter and redraws, so the result dialog's adapter must already exist and the device
     * must not be null.
     */
    private void addSingleDeviceByLan(final int index, final Device device) {
        mJni.addDevice(device.getGuid(), device.getUser(), device.getPwd(),
                device.getChannel(), device.getNickname(), new ResponseExtendListener() {
                    @Override
                    public void onStart() {
                        mActivity.createDialog(R.string.dialog_add, false);
                    }

                    @Override
                    public void onSuccess(String strResult, boolean isCache) {
                        mActivity.dismissDialog();
                        Properties props = new Properties();
                        props.put("classify", "局域网扫描_添加");
                        MTAManager.trackCustomKVEvent(mActivity, "add_device", props);
                        mDeviceResultAdapter.updateResult(index, 0);
                        // 添加局域网设备server返回成功，刷新当前设备列表
                        doRefreshRecyclerView(R.string.dialog_refresh_list);
                    }

                    @Override
                    public void onError(int code, String strResult) {
                        mActivity.dismissDialog();
                        ToastUtil.show(mActivity, strResult);
                    }

                    @Override
                    public String processOriginData(String originData, boolean isCache) {
                        // The device is stored in DeviceUtil here so that the redraw in onSuccess
                        // finds it.
                        DeviceUtil.addDevice(TAG, device);
                        return originData;
                    }
                });
    }

    /**
     * Per-protocol end flags. The 3-minute pair lets the 1.0 end wait for the 2.0 end before
     * applying IPs; the LAN pair lets the second search to end show the results.
     */
    private boolean is3MinuteFinishV1;
    private boolean is3MinuteFinishV2;
    private boolean isLanSearchFinishV1;
    private boolean isLanSearchFinishV2;

    /**
     * Maps a device number to "ip:port" during a 3-minute run; onHandler fills it and clears it
     * after DeviceSettingsUtil.setIpToList applies it.
     */
    private HashMap<String, String> mipMaps = new HashMap<String, String>();
    private boolean useServerDeviceList;
    /**
     * Either "addLan" or "3minute"; null before the first scan, which routes search callbacks to
     * the 3-minute branch.
     */
    private String mBroadcastCause;
    /**
     * Cause text of the latest 3-minute request, passed on to the pages' getDevState.
     */
    private String m3MinuteExecuteCause;
    boolean isRefresh = false;

    /**
     * Records the cause and runs the broadcast task on BackgroundHandler; a run already in
     * progress makes this one return early.
     */
    private void doThing3Minute(String cause) {
        MyLog.v("3Minute", "准备执行3分钟广播");
        m3MinuteExecuteCause = cause;
        BackgroundHandler.execute(m3MinuteRunnable);
    }

    private boolean isPullRefreshBegin;
    private volatile boolean isPageShow;

    /**
     * Set while m3MinuteRunnable starts its searches; a run that finds it set returns at once.
     */
    private boolean isLocked = false;
    private Runnable m3MinuteRunnable = new Runnable() {
        @Override
        public void run() {
            // An add-by-LAN scan that has not reported both ends blocks the broadcast, because
            // changing mBroadcastCause would send its results to the IP branch.
            if (TextUtils.equals(mBroadcastCause, "addLan")
                    && !(isLanSearchFinishV1 && isLanSearchFinishV2)) {
                MyLog.v("3Minute", "LAN scan in progress, skip 3-minute broadcast");
                return;
            }
            if (isLocked) {
                MyLog.v("3Minute", "有任务正在执行，忽略本次3分钟广播");
                return;
            }
            showDebugMsg("开始3分钟广播");
            // The lock covers only starting the searches and the state request; the search results
            // arrive later through onHandler.
            isLocked = true;
            try {
                if (NetWorkUtil.isWifiAvailable()) {

                    MyLog.v("3Minute", "\n\n##Restart(" + m3MinuteExecuteCause + ")##");
                    // Sends the coming search callbacks to the IP-saving branch and resets both
                    // 3-minute end flags.
                    mBroadcastCause = "3minute";
                    is3MinuteFinishV1 = false;
                    is3MinuteFinishV2 = false;
                    PlayUtil.searchAllLanDev();
                    MyLog.e("3Minute",
                            "2.0协议-云视通2.0 搜索设备（广播方式，只能搜索到本网段）：octSearchDevice");
                    Jni.octSearchDevice(0, 1000);
                } else {
                    // Without Wi-Fi, no IPs are gathered; preconnect settings are rebuilt from the
                    // current data on the page that handles them.
                    MyLog.v("3Minute", "没有Wi-Fi, 不执行广播，预连接处理");
                    if (isHybridList) {
                        if (mFragmentV2 != null) {
                            mFragmentV2.removePreconnectSetting();
                            mFragmentV2.initPreconnectSettings();
                        }
                    } else {
                        if (mFragmentV0 != null) {
                            mFragmentV0.removePreconnectSetting();
                            mFragmentV0.initPreconnectSettings();
                        }
                    }

                }
                getDevState();
            } catch (Exception e) {
                // Any exception is caught and logged, so isLocked is still cleared below.
                e.printStackTrace();
                CommonUtil.printError(TAG, e);
            }
            isLocked = false;
        }
    };
}
