/*
 * Shows the saved device list in a RecyclerView with pull-to-refresh, and hosts a popup for list
 * layout and order, a channel picker popup, a delete dialog and the LAN search dialogs. User
 * actions reach it as DeviceEvent and ListSettingEvent posts on EventBus, handled on the main
 * thread, and each switch case starts one flow: refresh, delete, LAN search, edit, play or a timed
 * rescan. LAN search results come back through onNotify, are re-sent through mHandler, and reach
 * onHandler as message 168. There mBroadcastCause decides the route: a manual search collects new
 * devices for the add dialog, while a timed search collects ip:port pairs that are written into
 * the device list when the search ends. Before leaving for the play or edit screen it stores the
 * row and guid, and onResume uses them to refresh that one row.
 */
package com.dratelor.guest.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandlerExtend;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.adddevice.JVAddDeviceActivity;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.bean.DeviceListLayout;
import com.dratelor.bean.DeviceListOrder;
import com.dratelor.guest.bean.ListSettingEvent;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.ConfigUtil;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.FileUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.DeviceListRecyclerView;
import com.dratelor.play.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The root view and everything built in onCreateView are made once and kept for the fragment's
 * life, so the adapters, popups and broadcast collections outlive any recreation of the view.
 */
public class JVMyDeviceFragment extends BaseFragment {

    private final static String TAG = JVMyDeviceFragment.class.getSimpleName();

    /**
     * Both are set in onAttach; the cast there requires the host activity to be a JVMainActivity,
     * or attaching fails with a ClassCastException.
     */
    private Context mContext;
    private View mRootView;
    private JVMainActivity mActivity;

    @BindView(R.id.top_bar)
    TopBarLayout mTopBarView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_view)
    DeviceListRecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;

    /**
     * The list handed to the adapter on every refresh; device indexes carried by events and by the
     * delete dialog index into this list, not into adapter positions.
     */
    private List<Device> mDeviceList;
    private DeviceListAdapter mDeviceListAdapter;

    private DeviceListLayoutAdapter mLayoutAdapter;
    private DeviceListOrderAdapter mOrderAdapter;
    private ChannelListSelectAdapter mChannelListSelectAdapter;

    private CustomDialog mDeleteDialog;
    private LanSearchListAdapter mLanSearchAdapter;
    private CustomDialog mLanSearchDialog;
    private CustomDialog mNotFoundDevDialog;
    private int[] mLayoutIconResIds = {R.drawable.selector_layout_large_icon,
            R.drawable.selector_layout_small_icon};
    private PopupWindow mPopupWindow;
    private TextView mBaseInfo;
    private PopupWindow mChannelsPopupWindow;

    /**
     * Passed as the position to doRefreshRecyclerView to mean the whole list rather than one
     * adapter position.
     */
    private static int REFRESH_ALLLIST = -1;
    /**
     * Passed as the tip resource to doRefreshRecyclerView to mean no waiting dialog; it shares the
     * value -1 with REFRESH_ALLLIST, but the two go to different parameters.
     */
    private static int NO_TIP = -1;

    /**
     * Set by ListSettingEvent tags 0 and 2 and cleared by tags 1 and 3; the popup's finish button
     * saves settings only while at least one of them is true.
     */
    private boolean isLayoutChange, isOrderChange;
    private int mLanguage;

    /**
     * Set when a pull starts and consumed in onPtrScrollFinish, so refreshDeviceList runs once
     * after a pull and not after every scroll the frame finishes.
     */
    private boolean isPullRefreshBegin;

    /**
     * Devices found by the manual LAN search; cleared at the start of each search, and a guid is
     * added only once per search.
     */
    private List<Device> mBroadcastDeviceList;
    /**
     * Rebuilt from the checked rows each time the search dialog is confirmed, then read by
     * addDevicesByLan.
     */
    private Map<String, Device> mBroadcastAddDeviceMap;//添加多个设备时使用;
    /**
     * Guid to "ip:port" pairs gathered during a timed search; written into mDeviceList and emptied
     * when that search's timeout message arrives.
     */
    private HashMap<String, String> mipMaps = new HashMap<>();
    // 广播缓存的Cause
    private String mBroadcastCause;
    // 3分钟广播缓存的Cause
    private String m3MinuteExecuteCause;

    // 当前点击项所在位置
    private int mClickDeviceIndex;
    // 当前点击项GUID
    private String mClickDeviceGuid;
    // 跳转缓存GUID
    private String mJumpPlayGuid;
    // 跳转RecyclerView点击项所在位置
    private int mJumpItemPosition = -1;

    /**
     * 顶部栏点击事件
     */
    private View.OnClickListener mTopbarListener = new View.OnClickListener() {

        // Chooses the action by the id of the tapped top-bar view; ids not listed here do nothing.
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_btn) {
                // 左侧菜单
                mActivity.toggleLeftMenu();
            } else if (id == R.id.right_btn) {
                // 添加设备
                Intent intent = new Intent();
                // SINGLE_TOP reuses the add screen if it is already on top instead of stacking a
                // second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(v.getContext(), JVAddDeviceActivity.class);
                startActivity(intent);
            } else if (id == R.id.content_lyt) {
                // 列表设置
                showPopupWindow();
            } else if (id == R.id.right_btn_extend) {
                // 搜索
                Intent intent = new Intent();
                // REORDER_TO_FRONT brings an existing search screen forward rather than starting a
                // new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.setClass(mActivity, JVSearchActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (JVMainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is built only on the first call; later calls return the same view, which
        // onDestroyView has detached from its old parent so it can be attached again.
        if (mRootView == null) {
            // 引入布局
            mRootView = inflater.inflate(R.layout.fragment_mydevice, container, false);

            // Views must be bound before they are configured below. The EventBus registration that
            // follows happens only once, matching the single unregister in onDetach.
            ButterKnife.bind(
                    this,
                    mRootView);

            // 注册事件总线
            EventBus.getDefault().register(this);

            mTopBarView.setTopBar(
                    R.drawable.selector_center_icon,
                    R.drawable.selector_add_icon,
                    R.string.dev_list,
                    mTopbarListener
            );
            // Shows the drop-down arrow on the title, whose area opens the layout and order popup
            // through the content_lyt click.
            mTopBarView.showPulldownIcon(View.VISIBLE);
            mTopBarView.setRightExtendButtonRes(R.drawable.selector_search_icon);

            // 水平滑动时禁用下拉刷新
            mPtrFrame.disableWhenHorizontalMove(true);

            // 当前语言
            mLanguage = ConfigUtil.getLanguage();

            // 广播
            mBroadcastDeviceList = new ArrayList<>();
            // Both broadcast collections must exist before any search result arrives in onHandler.
            mBroadcastAddDeviceMap = new HashMap<>();

            // The list scrolls vertically in one column; the adapter keeps the same instance for
            // the fragment's life and gets fresh data through setDeviceList.
            mRecyclerView.setHasFixedSize(false);
            mLayoutManager = new LinearLayoutManager(getContext());
            // 设置垂直模式
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
            mRecyclerView.setAdapter(mDeviceListAdapter);

            // 构建设置布局的PopuWindow
            buildPopupWindow();

            // 通道选择的PopupWindow
            buildChannelsPopupWindow();

            // 配置下拉刷新
            doPullRefreshConfig();

            // 加载设备列表
            loadDeviceList();
        }

        // The same view object is returned on every call, whether it was just built or reused.
        return mRootView;
    }

    @Override
    public void onResume() {
        // The activity timer runs only while this fragment is resumed; onPause stops it.
        super.onResume();

        // 启动定时器
        mActivity.startTimer();

        // mJumpPlayGuid is set just before opening the play screen. On return, the cached image
        // for that device's row is evicted from Fresco so the row loads a fresh picture, and the
        // guid is then cleared so this happens once.
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {

            String uriString = mDeviceListAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(uriString)) {
                Fresco.getImagePipeline().evictFromCache(Uri.parse(uriString));
            }
            mJumpPlayGuid = "";
        }

        // mJumpItemPosition already includes the adapter header count, so notifyItemChanged
        // redraws exactly the row that was opened. It is reset to -1 so later resumes skip this
        // step.
        if (mJumpItemPosition != -1) {
            doRefreshRecyclerView(mJumpItemPosition, NO_TIP);
            mJumpItemPosition = -1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 关闭定时器
        mActivity.stopTimer();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Pairs with the single register in the first onCreateView; after this no DeviceEvent or
        // ListSettingEvent reaches the fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The kept root view is removed from its parent so that the next onCreateView can hand the
        // same view to a new container.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * 配置下拉刷新
     */
    private void doPullRefreshConfig() {

        // The frame stores its last-update time against this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandlerExtend() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Marks that the coming scroll finish belongs to a pull, so onPtrScrollFinish
                // refreshes the list once.
                isPullRefreshBegin = true;

                loadDeviceList();
            }

            @Override
            public void onPtrScrollFinish() {

                // 仅下拉刷新结束后刷新列表
                if (isPullRefreshBegin) {
                    // Clears the flag first so that any later scroll finish does not refresh the
                    // list again.
                    isPullRefreshBegin = false;
                    refreshDeviceList();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {

                // A pull may start only when the content is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }
        });

    }

    /**
     * 加载设备列表数据
     */
    private void loadDeviceList() {

        // Reloads the list from DeviceUtil on every call, both at start-up and on each pull.
        mDeviceList = DeviceUtil.getDeviceList();

        // After a pull the frame is refreshing, so only the animation is ended here; the list
        // refresh then runs from onPtrScrollFinish through isPullRefreshBegin. At start-up the
        // frame is idle, so the list is refreshed directly.
        if (mPtrFrame != null) {

            // 刷新中不再次请求刷新
            if (mPtrFrame.isRefreshing()) {
                mPtrFrame.refreshComplete();
            } else {
                refreshDeviceList();
            }
        }

    }

    /**
     * 刷新设备列表
     */
    private void refreshDeviceList() {

        // 刷新列表
        doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);

        // 3分钟广播
        if (null != mDeviceList &&
                mDeviceList.size() > 0) {

            // After the list is redrawn, a timed LAN search is started when there is at least one
            // device; the cause text is used only in the log.
            doThing3Minute("下拉刷新");
        }

    }

    /**
     * 刷新RecyclerView
     */
    private void doRefreshRecyclerView(final int position, int tipResId) {

        // The adapter always receives the current list before any notify, including single-row
        // updates.
        mDeviceListAdapter.setDeviceList(mDeviceList);
        if (position == REFRESH_ALLLIST) {

            // With the BIG_DEVICE_DATA preference on and a real tip, a waiting dialog is shown
            // first and the full redraw is posted 100 ms later, so the dialog can appear before
            // the list is rebuilt. For example, (REFRESH_ALLLIST, R.string.dialog_refresh_list)
            // with the preference off just notifies at once.
            if (MySharedPreference.getBoolean("BIG_DEVICE_DATA", false)
                    && tipResId != NO_TIP) {

                mActivity.createDialog(tipResId, true);
                // The dialog is dismissed inside the same delayed task, just before the redraw.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mActivity.dismissDialog();
                        mDeviceListAdapter.notifyDataSetChanged();
                    }

                }, 100);

            } else {
                mDeviceListAdapter.notifyDataSetChanged();
            }

        } else {
            // Here position is an adapter position that already includes headers, as stored in
            // mJumpItemPosition.
            mDeviceListAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 删除设备
     */
    private void deleteDevice(String guid, int deviceIndex) {

        // 从内存删除
        mDeviceList.remove(deviceIndex);

        // 删除预置点缓存图片
        String cacheDir = new StringBuilder()
                .append(AppConsts.SCENE_PATH)
                .append(guid)
                .append(File.separator).toString();
        // The scene image cache for a device is a folder named by its guid under
        // AppConsts.SCENE_PATH. The device is removed from memory first, the folder is deleted,
        // the saved JSON is updated, and then the adapter is told which row went, adding the
        // header count to turn the list index into an adapter position.
        File filePath = new File(cacheDir);
        if (filePath.exists() && filePath.isDirectory()) {
            // Runs only when the path exists and is a folder, so a device that never cached scene
            // images is skipped.
            FileUtil.deleteFile(filePath);
        }

        // 更新配置文件
        DeviceUtil.updateDeviceListJson();

        // 动态删除该项
        mDeviceListAdapter.notifyItemRemoved(deviceIndex
                + mDeviceListAdapter.getHeaderCount());
        // 列表刷新
        doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
    }

    /**
     * 搜索局域网设备
     */
    private void searchLanDev() {

        // The search runs only on Wi-Fi; otherwise a toast is shown and nothing changes.
        if (NetWorkUtil.isWifiAvailable()) {

            mActivity.createDialog(R.string.dialog_searching, true);

            // Earlier results and selections are dropped. The "addLan" cause sends results in
            // onHandler to the manual flow and makes the timed runnable skip while this search
            // runs.
            mBroadcastDeviceList.clear();
            mBroadcastAddDeviceMap.clear();
            mBroadcastCause = "addLan";
            MyLog.v("LanAdd", "##Restart##");
            // Results arrive later, one device at a time, as message 168 in onHandler, followed by
            // a timeout message that ends the search.
            PlayUtil.searchAllLanDev();

        } else {
            ToastUtil.show(mActivity, R.string.notwifi_forbid_func);
        }

    }

    /**
     * 事件(EventBus)
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DeviceEvent event) {

        // Each tag starts one flow; tag 6 and any other value fall through and are ignored.
        switch (event.getEventTag()) {

            // Tag 0 loads the list only if it was never loaded; otherwise it redraws the list
            // already held.
            case 0:
                if (mDeviceList == null) {
                    mDeviceList = DeviceUtil.getDeviceList();
                }
                doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
                break;

            case 1:
                // The device number and list index are kept by the dialog and used only if the
                // user confirms.
                showDeleteDialog(event.getDeviceNo(), event.getDeviceIndex());
                break;

            case 2:
                searchLanDev();
                break;

            case 3:

                // Stores the adapter position of the row being edited, so onResume redraws that
                // row after the edit screen closes.
                mJumpItemPosition = event.getDeviceIndex()
                        + mDeviceListAdapter.getHeaderCount();

                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(mActivity, JVEditDeviceActivity.class);
                intent.putExtra("guid", event.getDeviceNo());
                mActivity.startActivity(intent);
                break;

            case 4:

                // Stored in fields because the channel popup's all-connect button reads them
                // later.
                mClickDeviceIndex = event.getDeviceIndex();
                mClickDeviceGuid = event.getDeviceNo();

                // The event's index must be valid for mDeviceList.
                MyList<Channel> channelList = mDeviceList.get(mClickDeviceIndex).getChannelList();
                // A device with no channel list, or an empty one, opens nothing.
                if (channelList == null || channelList.size() == 0) {
                    return;
                }
                // One channel goes straight to play with channel 0 and the last argument false;
                // more channels open the picker, whose all-connect button passes true instead.
                if (channelList.size() == 1) {
                    // 单通道设备
                    mJumpPlayGuid = mClickDeviceGuid;
                    mJumpItemPosition = mClickDeviceIndex
                            + mDeviceListAdapter.getHeaderCount();
                    PlayBridgeUtil.jumpPlay(
                            mContext,
                            mClickDeviceIndex,
                            0,
                            false
                    );
                } else {
                    // 多通道
                    showChannelsSelectPopupWindow(event.getDeviceNo(), mClickDeviceIndex);
                }
                break;

            case 5:
                doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
                break;

            case 7:

                // Tag 7 starts a timed search only if there are devices, the activity and pull
                // frame exist, and no pull is running; each failed check logs its reason and
                // returns.
                if (null == mDeviceList ||
                        0 == mDeviceList.size()) {
                    MyLog.e(
                            "3Minute",
                            "[终止] 未取到设备或者设备列表为空."
                    );
                    return;
                }

                if (mActivity == null) {
                    MyLog.e(
                            "3Minute",
                            "[终止] Activity is null."
                    );
                    return;
                }

                if (mPtrFrame == null) {
                    MyLog.e(
                            "3Minute",
                            "[终止] mPtrFrame is null."
                    );
                    return;
                }

                // 刷新中不再次请求刷新
                if (mPtrFrame.isRefreshing()) {
                    // A timed search is skipped while a pull-to-refresh is running.
                    MyLog.e(
                            "3Minute",
                            "[终止] 正在执行下拉刷新"
                    );
                    return;
                }

                // The event attachment, when present, becomes the cause text shown in the log;
                // otherwise a fixed label is used.
                doThing3Minute(
                        TextUtils.isEmpty(event.getAttachment()) ? "3分钟计时" : event.getAttachment()
                );
                break;

            case 8:

                // Tag 8 closes the picker and records the row and guid, as the single-channel path
                // does, so onResume evicts the image and redraws that row; play is not started
                // here.
                closeChannelsSelectPopupWindow();
                mJumpItemPosition = event.getDeviceIndex()
                        + mDeviceListAdapter.getHeaderCount();

                mJumpPlayGuid = event.getDeviceNo();
                break;
        }
    }

    /**
     * 事件(EventBus)
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ListSettingEvent event) {

        // Tags 0 and 2 mark a changed layout or order and redraw that grid; tags 1 and 3 clear the
        // mark.
        switch (event.getEventTag()) {

            case 0:

                isLayoutChange = true;
                // Only the layout grid is redrawn, since only the layout selection changed.
                mLayoutAdapter.notifyDataSetChanged();
                break;

            case 1:

                isLayoutChange = false;
                break;

            case 2:

                isOrderChange = true;
                mOrderAdapter.notifyDataSetChanged();
                break;

            case 3:

                isOrderChange = false;
                break;
        }
    }

    /**
     * 构建设置布局的PopuWindow
     */
    private PopupWindow buildPopupWindow() {

        // Builds the window when none exists or it is not showing; the only shown caller is
        // onCreateView, when the field is still null.
        if (mPopupWindow == null
                || !mPopupWindow.isShowing()) {

            View contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.popupwindow_layout,
                            null);
            // The window fills the screen; taps on its empty area close it through the listener
            // below.
            mPopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // 基本信息
            mBaseInfo = (TextView) contentView.findViewById(R.id.tv_base_info);

            // 触空关闭
            contentView.findViewById(R.id.empty)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            closePopupWindow();
                        }
                    });

            // 恢复默认
            contentView.findViewById(R.id.btn_reset)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Reset closes the window and writes the default layout and order
                            // straight to preferences, whatever the pending selections are.
                            closePopupWindow();

                            MySharedPreference.putInt(
                                    "DEVICE_LIST_LAYOUT_STYLE",
                                    DeviceUtil.getDefaultLayoutStyle()
                            );

                            MySharedPreference.putInt(
                                    "DEVICE_LIST_ORDER",
                                    DeviceUtil.getDefaultOrder()
                            );

                            doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_setting_change);
                        }
                    });

            // 确认完成
            contentView.findViewById(R.id.btn_finish)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            closePopupWindow();

                            // Both settings are saved together from the grids' selections when
                            // either changed, and the list is redrawn with the setting-change tip.
                            if (isOrderChange || isLayoutChange) {

                                MySharedPreference.putInt(
                                        "DEVICE_LIST_LAYOUT_STYLE",
                                        mLayoutAdapter.getSelected()
                                );

                                MySharedPreference.putInt(
                                        "DEVICE_LIST_ORDER",
                                        mOrderAdapter.getSelected()
                                );

                                doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_setting_change);
                            }
                        }
                    });

            // 布局选择
            GridView layoutGridView = (GridView) contentView.findViewById(R.id.gv_layout);
            // 排序选择
            GridView orderGridView = (GridView) contentView.findViewById(R.id.gv_order);

            // Each entry's id is its index in the string array, so the order of array_layout fixes
            // which id each layout gets; the order grid below follows the same rule.
            String[] layoutStrings = getResources().getStringArray(R.array.array_layout);
            List<DeviceListLayout> layoutResults = new ArrayList<>();
            for (int index = 0, length = layoutStrings.length; index < length; index++) {
                DeviceListLayout dataBean = new DeviceListLayout();
                dataBean.setLayoutId(index);
                dataBean.setName(layoutStrings[index]);
                dataBean.setIconResId(mLayoutIconResIds[0]);
                layoutResults.add(dataBean);
            }

            mLayoutAdapter = new DeviceListLayoutAdapter(layoutResults);
            layoutGridView.setAdapter(mLayoutAdapter);

            String[] orderStrings = getResources().getStringArray(R.array.array_order);
            List<DeviceListOrder> ordeResults = new ArrayList<>();
            for (int index = 0, length = orderStrings.length; index < length; index++) {
                DeviceListOrder dataBean = new DeviceListOrder();
                dataBean.setOrderId(index);
                dataBean.setName(orderStrings[index]);
                dataBean.setIconResId(mLayoutIconResIds[0]);
                ordeResults.add(dataBean);
            }

            mOrderAdapter = new DeviceListOrderAdapter(ordeResults);
            orderGridView.setAdapter(mOrderAdapter);

            // Focusable with a background drawable and outside touch enabled, so the back key and
            // taps outside the window can dismiss it.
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

    /**
     * 展示设置布局的PopuWindow
     */
    @SuppressLint("StringFormatMatches")
    private void showPopupWindow() {

        // Acts as a toggle: a second tap on the title closes the open window.
        if (mPopupWindow != null
                && mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {

            // The summary line is filled with the saved device count and total channel count each
            // time the window opens.
            mBaseInfo.setText(getResources().getString(R.string.dev_setting_base_info,
                    DeviceUtil.getCount(), DeviceUtil.getTotalChannelCount()));

            // The grids start on the saved layout and order, not on any unsaved choice from the
            // last opening.
            mLayoutAdapter.setDefaultSelected(DeviceUtil.getLayoutStyle());
            mOrderAdapter.setDefaultSelected(DeviceUtil.getOrder());
            // Drops down below the top bar.
            mPopupWindow.showAsDropDown(mTopBarView);

        }
    }

    /**
     * 关闭PopuWindow
     */
    private void closePopupWindow() {
        // Safe to call at any time; it does nothing when the window is absent or already closed.
        if (mPopupWindow != null
                && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * 构建监控通道选择的PopuWindow
     */
    private PopupWindow buildChannelsPopupWindow() {
        // Built once from onCreateView; showChannelsSelectPopupWindow later refills its adapter
        // for each device.
        if (mChannelsPopupWindow == null
                || !mChannelsPopupWindow.isShowing()) {

            View contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.popupwindow_channel,
                            null);

            // Width and height come from dimension resources; the same height is used again when
            // placing the window.
            int width = getResources()
                    .getDimensionPixelSize(R.dimen.popupwindow_channels_width);
            int height = getResources()
                    .getDimensionPixelSize(R.dimen.popupwindow_channels_height);

            mChannelsPopupWindow = new PopupWindow(contentView, width, height);

            // All-connect uses the device stored by the last tag 4 event and opens play with the
            // last argument true, recording the row and guid for onResume first.
            contentView.findViewById(R.id.iv_all_connect)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            closeChannelsSelectPopupWindow();
                            mJumpItemPosition = mClickDeviceIndex
                                    + mDeviceListAdapter.getHeaderCount();
                            mJumpPlayGuid = mClickDeviceGuid;
                            PlayBridgeUtil.jumpPlay(
                                    mContext,
                                    mClickDeviceIndex,
                                    0,
                                    true
                            );

                        }
                    });

            GridView channelsGridView = (GridView) contentView.findViewById(R.id.gv_channels);

            // Starts empty; setDataList fills it with the tapped device's channels before each
            // showing.
            mChannelListSelectAdapter = new ChannelListSelectAdapter(mActivity,
                    0);
            channelsGridView.setAdapter(mChannelListSelectAdapter);

            // Same dismissal setup as the layout popup: focusable, with a background and outside
            // touch.
            mChannelsPopupWindow.setFocusable(true);

            mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            mChannelsPopupWindow.setOutsideTouchable(true);
            mChannelsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    mChannelsPopupWindow.dismiss();
                }
            });
        }

        return mChannelsPopupWindow;
    }

    /**
     * 展示监控通道选择的PopuWindow
     */
    private void showChannelsSelectPopupWindow(String guid, int deviceIndex) {

        // A tap while the picker is open only closes it.
        if (mChannelsPopupWindow != null
                && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {

            // The adapter gets the guid, index and channel list of the tapped device, read from
            // mDeviceList by list index.
            mChannelListSelectAdapter.setDataList(guid, deviceIndex,
                    mDeviceList.get(deviceIndex).getChannelList());
            mChannelListSelectAdapter.notifyDataSetChanged();

            // 放于顶部...
            mRecyclerView.scrollToPosition(deviceIndex + 1);

            // The anchor is the row view the adapter last recorded as clicked.
            View itemView = mDeviceListAdapter.getCurrentClickView();

            int offsetX = getResources()
                    .getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int popupHeight = getResources()
                    .getDimensionPixelSize(R.dimen.popupwindow_channels_height);

            // 把过高部分用RecyclerView滑动部分
            int halfPopupHeight = popupHeight / 2;
            // If the row is closer to the list top than half the popup height, the list is
            // scrolled by minus that half so the centred popup is not cut off above. With a 400 px
            // popup the half is 200, so a row whose top is at 150 triggers a scroll of -200.
            if (itemView.getTop() < halfPopupHeight) {

                int slop = 0 - halfPopupHeight;
                mRecyclerView.scrollBy(0, slop);
            }

            // showAsDropDown places the window below the anchor by default; moving it up by half
            // of popup height plus row height centres it on the row. With a 400 px popup and a 100
            // px row the offset is -250.
            int offsetY = 0 - (popupHeight + itemView.getHeight()) / 2;

            // The x offset is a fixed dimension resource.
            mChannelsPopupWindow.showAsDropDown(itemView, offsetX, offsetY);
        }
    }

    /**
     * 关闭监控通道选择的PopuWindow
     */
    private void closeChannelsSelectPopupWindow() {
        // Does nothing when the picker is absent or already closed.
        if (mChannelsPopupWindow != null
                && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }

    /**
     * 删除设备提示窗
     */
    private void showDeleteDialog(final String guid, final int deviceIndex) {

        // A new dialog is built on every call so it holds this call's guid and index.
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }

        // Cancel only closes; Delete closes and then removes the device.
        mDeleteDialog = new CustomDialog.Builder(mActivity)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // deviceIndex is the list index from the event, captured when the
                                // dialog was built.
                                deleteDevice(guid,
                                        deviceIndex);
                            }
                        }).create();

        // 点击外部是否可取消(false:不取消;true:取消)
        mDeleteDialog.setCanceledOnTouchOutside(true);
        // 是否可取消(false:不取消;true:取消)
        mDeleteDialog.setCancelable(true);
        // The message is the delete_dev_x string as it stands; no device name is filled in.
        if (!mDeleteDialog.isShowing()) {
            String message = getResources().getString(
                    R.string.delete_dev_x
            );
            mDeleteDialog.setCustomMessage(message);
            mDeleteDialog.show();
        }
    }

    /**
     * 局域网设备搜索结果提示窗
     */
    private void showLanSearchDialog() {

        // Built once with its own RecyclerView and adapter, then reused for every later search.
        if (mLanSearchDialog == null) {

            View dialogView = LayoutInflater.from(getContext())
                    .inflate(R.layout.dialog_lan, null);
            RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

            mLanSearchAdapter = new LanSearchListAdapter(dialogView);
            recyclerView.setAdapter(mLanSearchAdapter);

            // Confirming validates the selection and keeps the dialog open on any error.
            mLanSearchDialog = new CustomDialog.Builder(getContext())
                    .setTitle(R.string.str_scanlandevice)
                    .setContentView(dialogView)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.sure,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Checked devices are put in a map keyed by full number, so
                                    // the same device checked twice is added only once. The map is
                                    // rebuilt from the current checks on every confirm.
                                    mBroadcastAddDeviceMap.clear();
                                    // Every found device is walked, and only checked ones enter
                                    // the map.
                                    int bSize = mBroadcastDeviceList.size();

                                    for (int i = 0; i < bSize; i++) {
                                        Device device = mBroadcastDeviceList.get(i);

                                        if (device.isChecked()) {
                                            mBroadcastAddDeviceMap.put(device.getFullNo(), device);
                                        }
                                    }

                                    int count = mBroadcastAddDeviceMap.size();

                                    if (count > 0) {

                                        // The saved count plus the new devices may not pass the
                                        // maximum. With 8 saved, a maximum of 10 and 3 checked, 11
                                        // > 10 shows a toast and returns before dismiss, so the
                                        // user can uncheck some.
                                        if (DeviceUtil.getCount() + count > DeviceUtil.getDeviceMaxCount()) {
                                            ToastUtil.show(mActivity,
                                                    R.string.add_dev_most_count);
                                            return;
                                        } else {
                                            // Devices are added before the dialog closes; with
                                            // none checked a toast is shown and the dialog stays
                                            // open.
                                            addDevicesByLan();
                                            dialog.dismiss();
                                        }
                                    } else {
                                        ToastUtil.show(mActivity,
                                                R.string.lan_devices_no_data_selected);
                                    }
                                }
                            }).create();

            // 点击外部是否可取消(false:不取消;true:取消)
            mLanSearchDialog.setCanceledOnTouchOutside(true);
            // 是否可取消(false:不取消;true:取消)
            mLanSearchDialog.setCancelable(true);
        }

        // Each showing rebinds the adapter to the list from the latest search.
        if (!mLanSearchDialog.isShowing()) {
            mLanSearchAdapter.setDeviceList(mBroadcastDeviceList);
            mLanSearchAdapter.notifyDataSetChanged();
            mLanSearchDialog.show();
        }
    }

    /**
     * 未找到局域网设备提示窗
     */
    private void showNodFoundDevDialog() {

        // Built once. A touch outside does not close it, but the back key does.
        if (mNotFoundDevDialog == null) {

            mNotFoundDevDialog = new CustomDialog.Builder(mActivity)
                    .setMessage(R.string.broad_zero)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.dialog_research,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                    // Retry closes the dialog and starts a new manual search,
                                    // which clears the old results first.
                                    searchLanDev();
                                }
                            }).create();

            // 点击外部是否可取消(false:不取消;true:取消)
            mNotFoundDevDialog.setCanceledOnTouchOutside(false);
            // 是否可取消(false:不取消;true:取消)
            mNotFoundDevDialog.setCancelable(true);
        }
        // Skips show when the dialog is already on screen.
        if (!mNotFoundDevDialog.isShowing()) {
            mNotFoundDevDialog.show();
        }
    }

    /**
     * 局域网搜索设备添加操作
     */
    private synchronized void addDevicesByLan() {

        // Returns without showing any dialog when nothing was selected.
        if (mBroadcastAddDeviceMap == null
                || mBroadcastAddDeviceMap.size() == 0) {
            return;
        }

        // The dialog cannot be cancelled while devices are added; each is added in turn, then the
        // dialog is dismissed and the list redrawn.
        mActivity.createDialog(R.string.dialog_add, false);

        // Map keys are full numbers, so each selected device is added once.
        for (String key : mBroadcastAddDeviceMap.keySet()) {
            addSingleDeviceByLan(mBroadcastAddDeviceMap.get(key));
        }

        mActivity.dismissDialog();

        doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
    }

    /**
     * 局域网搜索设备添加单个操作
     *
     * @param device
     */
    private void addSingleDeviceByLan(Device device) {

        // 获取通道数
        int channel = device.getChannel();

        // Builds one Channel per reported channel count; each channel number comes from
        // channelList.calcKey() before that channel is added, and the name is the guid, "_" and
        // that number.
        MyList<Channel> channelList = new MyList<>();

        // 按通道数生成通道名称
        for (int i = 0; i < channel; i++) {

            int calcKey = channelList.calcKey();

            Channel dataBean = new Channel();
            dataBean.setChannel(calcKey);
            dataBean.setChannelName(
                    TextUtils.concat(
                            device.getGuid(),
                            "_",
                            String.valueOf(
                                    calcKey
                            )
                    )
                            .toString()
            );

            channelList.add(dataBean);
        }

        // The device gets its channels and the current time as bind time before DeviceUtil stores
        // it.
        device.setChannelList(channelList);

        device.setBindTime(System.currentTimeMillis());

        DeviceUtil.addDevice(device);
    }

    /**
     * 单项的3分钟刷新服务
     */
    private void doThing3Minute(String cause) {

        MyLog.v("3Minute", "准备执行3分钟广播");
        // The cause is kept in a field because the runnable reads it later on the background
        // thread.
        this.m3MinuteExecuteCause = cause;

        // The runnable runs through BackgroundHandler, not on the calling thread.
        BackgroundHandler.execute(m3MinuteRunnable);
    }

    /**
     * 定时刷新线程，是否锁定
     **/
    private boolean isLocked = false;

    /**
     * 定时刷新
     */
    private Runnable m3MinuteRunnable = new Runnable() {

        @Override
        public void run() {

            // 如果有任务正在执行, 那么忽略本次3分钟广播的执行
            if (isLocked) {
                // isLocked is true only while a previous run is between its set and its reset
                // below.
                MyLog.v("3Minute", "有任务正在执行，忽略本次3分钟广播");
                return;
            }

            // A timed search never replaces the cause while a manual search is collecting results.
            if (TextUtils.equals(mBroadcastCause, "addLan")) {
                MyLog.v("3Minute", "LAN add search running, skip");
                return;
            }

            showDebugMsg("开始3分钟广播");

            // Set before the search and cleared after the try block, so an exception from the
            // search does not leave it set.
            isLocked = true;

            try {
                if (NetWorkUtil.isWifiAvailable()) {
                    MyLog.v("3Minute", "\n\n##Restart(" + m3MinuteExecuteCause + ")##");
                    // The cause routes the coming result lines to the ip-map branch of onHandler.
                    mBroadcastCause = "3minute";
                    PlayUtil.searchAllLanDev();
                } else {
                    MyLog.v("3Minute", "没有Wi-Fi, 不执行广播");
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.printError(TAG, e);
            }

            // Cleared once searchAllLanDev returns or throws.
            isLocked = false;
        }
    };

    /**
     * Forwards the four values unchanged as a message on mHandler.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

        // 局域网广播结果
        if (what == 168) {

            // Each message carries one JSON line; a timeout of 0 means a found device, and any
            // other value means the search has ended.
            JSONObject json = JSON.parseObject(obj.toString());
            int timeout = json.getIntValue("timeout");

            // "addLan" is set only by searchLanDev and "3minute" only by the timed runnable. A
            // timed search does not start while a manual one is running, and the cause is
            // cleared when the manual search ends.
            if (TextUtils.equals(mBroadcastCause, "addLan")) {

                MyLog.v("LanAdd", "Line:" + obj.toString());
                // Only device lines with timeout 0 are collected; the else branch ends the manual
                // search.
                if (0 == timeout) {

                    // The guid is the upper-cased gid followed by the number, so gid "a" with no
                    // 361 gives "A361".
                    String gid = json.getString("gid")
                            .toUpperCase();
                    int no = json.getIntValue("no");

                    // A number of 0 or a gid of "C" is dropped before the guid is built.
                    if (no == 0 ||
                            gid.equalsIgnoreCase("C")) {
                        return;
                    }

                    String sGuid = new StringBuilder()
                            .append(gid)
                            .append(no)
                            .toString();

                    // Guids that fail checkYSTNum are dropped.
                    if (!RegularUtil.checkYSTNum(sGuid)) {
                        return;
                    }

                    // 查重
                    if (!DeviceUtil.isExist(sGuid) &&
                            !DeviceUtil.isExist(sGuid, mBroadcastDeviceList)) {

                        // Reached only when the guid is neither saved nor already found in this
                        // search, so repeated lines for one device add it once.
                        Device localDeviceBean = new Device();

                        localDeviceBean.setGuid(sGuid);

                        // The login comes from fixed defaults or from OEMConsts, chosen by the OEM
                        // flag.
                        if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {

                            localDeviceBean.setUser("abc");
                            localDeviceBean.setPwd("123");
                        } else {

                            localDeviceBean.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                            localDeviceBean.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
                        }

                        localDeviceBean.setNickname(sGuid);

                        // 未返回通道数时默认4个通道
                        int count = json.getIntValue("count");
                        if (count <= 0) {
                            count = 4;
                        }
                        localDeviceBean.setChannel(count);
                        // Address and port come straight from the line, and the device is marked
                        // online because it just answered.
                        localDeviceBean.setIp(json.getString("ip"));
                        localDeviceBean.setPort(json.getIntValue("port"));
                        localDeviceBean.setOnline(true);


                        mBroadcastDeviceList.add(localDeviceBean);
                    }

                } else {

                    // The search has ended: the waiting dialog closes, the cause is cleared so
                    // timed searches may run again, and either the result list or the not-found
                    // dialog is shown.
                    mActivity.dismissDialog();
                    mBroadcastCause = null;

                    if (mBroadcastDeviceList.size() > 0) {
                        showLanSearchDialog();
                    } else {
                        showNodFoundDevDialog();
                    }
                }

            } else {

                // Lines of a timed search only record addresses; no device is added here.
                MyLog.v("3Minute", "Line:" + obj.toString());

                // 如果发现有数据则发更新
                if (0 == timeout) {
                    String gid = json.getString("gid").toUpperCase();
                    int no = json.getIntValue("no");
                    String sGuid = gid + no;
                    String ip = json.getString("ip");
                    // Uses the same validity rules as the manual path: non-zero number, a guid
                    // passing checkYSTNum and a gid other than "C".
                    if (no != 0 && RegularUtil.checkYSTNum(sGuid)
                            && !gid.equalsIgnoreCase("C")) {
                        int port = json.getIntValue("port");
                        // A port of 0 is stored as 9101.
                        if (port == 0) {
                            port = 9101;
                        }
                        // A later line for the same guid replaces the earlier address.
                        mipMaps.put(sGuid, ip + ":" + port);
                    }
                }
                // 广播超时
                else {
                    // When the search ends, the gathered addresses are written into mDeviceList
                    // and the map is emptied for the next round.
                    DeviceSettingsUtil.setIpToList(mDeviceList, mipMaps);
                    mipMaps.clear();
                }
            }
        }
    }

}
