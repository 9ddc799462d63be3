/*
 * Shows the device list in a RecyclerView and reacts to device and message events from EventBus
 * while the fragment is attached. setDeviceList copies the devices from DeviceUtil into
 * mDeviceList, skipping those RegularUtil.isOctDev matches, and caches their guids in mGuids.
 * getDevState sends those guids to JacJni, stores the parsed online info on the matching devices,
 * then refreshes the list. A click either plays directly or opens a channel-picker popup; edit and
 * play record the item's adapter position and guid so onResume can redraw the row and evict its
 * cached thumbnail.
 */
package com.dratelor.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.view.DeviceListRecyclerView;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class JVDeviceFragmentV1 extends Fragment {

    /**
     * Any DeviceEvent whose version differs from this string is ignored. Both adapters are tagged
     * with it too.
     */
    private final String VERSION = "V1";
    private final String TAG = "JVDeviceFragmentV1";

    /**
     * Passed to doRefreshRecyclerView instead of a string resource id to redraw without the
     * progress dialog.
     */
    private static int NO_TIP = -1;
    private Context mContext;
    private JVMainActivity mActivity;
    private PopupWindow mChannelsPopupWindow;
    /**
     * True only between onResume and onPause; getDevState's error callback shows a toast only
     * while it is true.
     */
    private volatile boolean isPageShow;
    private int mJumpItemPosition = -1;     //点击播放或编辑等操作后记录的条目位置，不为-1时onResume会刷新列表
    /**
     * mJumpPlayGuid names the device whose thumbnail onResume evicts from Fresco before clearing
     * it. mClickDeviceGuid and mClickDeviceIndex keep the last clicked device for the popup's
     * play-all button, which fires later.
     */
    private String mJumpPlayGuid, mClickDeviceGuid;
    private int mClickDeviceIndex;

    private JacJni mJni;
    private View mRootView;
    private CustomDialog mDeleteDialog;
    @BindView(R.id.recycler_view)
    DeviceListRecyclerView mRecyclerView;
    private List<Device> mDeviceList = new ArrayList<>();
    private DeviceListAdapter mDeviceListAdapter;
    private ChannelListSelectAdapter mChannelListSelectAdapter;
    /**
     * Holds the guids of mDeviceList in the same order; getDevState sends them as one batch.
     */
    private String[] mGuids;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mActivity = (JVMainActivity) context;
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation and returned again. As a result, the
        // adapter, layout manager and popup are built once per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_v1, null);
            ButterKnife.bind(this, mRootView);

            mJni = JacJni.getInstance();
            mRecyclerView
                    .setHasFixedSize(false);
            mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager
                    .setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
            mDeviceListAdapter.setVersion(VERSION);
            // A list delivered before the view existed is shown now.
            mDeviceListAdapter.setDeviceList(mDeviceList);
            mRecyclerView.setAdapter(mDeviceListAdapter);

            // The popup is stored in mChannelsPopupWindow; the return value is not needed here.
            buildChannelsPopupWindow();
        }

        return mRootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        this.isPageShow = true;
        //再次刷新图片的时候，会从缓存中拿的，过期的图标，所以这里要把对应的图标缓存文件删除掉，让他去重新请求
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            // Evicting the thumbnail's cache entry makes the next bind request the image again
            // rather than reuse the cached one.
            String cacheKey = mDeviceListAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                Fresco.getImagePipeline().evictFromCache(Uri.parse(cacheKey));
            }
            mJumpPlayGuid = "";
        }

        // The list is redrawn only when an edit, play or message event recorded a position. The
        // marker is then reset so later resumes skip the redraw.
        if (mJumpItemPosition != -1) {
            doRefreshRecyclerView(NO_TIP);
            mJumpItemPosition = -1;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPageShow = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because mRootView is reused, it must be detached from its old parent here so that
        // onCreateView can return it again.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    public boolean isPageShow() {
        return isPageShow;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DeviceEvent event) {
        if (!TextUtils.equals(event.getVersion(), VERSION)) {
            return;
        }
        switch (event.getEventTag()) {
            // Tag 1 asks for confirmation before deleting the device at that list index.
            case 1:
                showDeleteDialog(event.getDeviceNo(), event.getDeviceIndex());
                break;
            case 3:
                // The adapter position is the list index plus the header rows. For example, index
                // 2 with one header gives position 3, which onResume uses to trigger the refresh.
                mJumpItemPosition = event.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
                Intent i = new Intent();
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.setClass(mActivity, JVEditDeviceActivity.class);
                i.putExtra("guid", event.getDeviceNo());
                mActivity.startActivity(i);
                break;
            case 4:
                mClickDeviceIndex = event.getDeviceIndex();
                mClickDeviceGuid = event.getDeviceNo();
                // A device with exactly one channel goes straight to playback. Any other device
                // opens the channel picker anchored on the clicked row.
                if (mDeviceList.get(mClickDeviceIndex).getChannelList().size() == 1) {
                    mJumpPlayGuid = mClickDeviceGuid;
                    mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                    // 连接自动化测试: 记住打开播放的事件(7, extra 0)，测试再次连接时重发
                    PlayLibCallback.postAutoTest(7, 0, 0, event);
                    PlayBridgeUtil.jumpPlayV1(mContext, mClickDeviceIndex, 0, false);
                } else {
                    showChannelsSelectPopupWindow(event.getDeviceNo(), mClickDeviceIndex);
                }
                break;
            case 8:
                closeChannelsSelectPopupWindow();
                // Tag 8 closes the picker and records the position and guid the same way a direct
                // play does.
                mJumpItemPosition = event.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
                mJumpPlayGuid = event.getDeviceNo();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MsgEvent event) {
        // Events without a guid, or for devices isOctDev matches, are dropped; this matches the
        // filter in setDeviceList.
        if (TextUtils.isEmpty(event.getGuid()) || RegularUtil.isOctDev(event.getGuid())) {
            return;
        }
        switch (event.getEventTag()) {
            case 2:
                String msgGuid = event.getGuid();
                // Tag 2 calls updateMsgIcon with false and keeps its returned position for
                // onResume. If that position is -1, onResume does not redraw.
                mJumpItemPosition = mDeviceListAdapter.updateMsgIcon(msgGuid, false);
                mJumpPlayGuid = msgGuid;
                break;

            case 0:
            case 1:
                // Tags 0 and 1 call updateMsgIcon with true and redraw at once, but only if the
                // adapter found the guid.
                int pos = mDeviceListAdapter.updateMsgIcon(event.getGuid(), true);
                if (pos != -1) {
                    doRefreshRecyclerView(NO_TIP);
                }
                break;
            default:
                break;
        }
    }

    /**
     * mDeviceList is refilled in place, so it stays the same object that doRefreshRecyclerView
     * hands to the adapter.
     */
    public void setDeviceList() {
        if (mDeviceList != null) {
            mDeviceList.clear();
        }
        // Iterating a copy of DeviceUtil's list means the filter pass never walks the shared list
        // itself.
        Observable.from(new ArrayList<>(DeviceUtil.getDeviceList())).filter(new Func1<Device, Boolean>
                () {
            @Override
            public Boolean call(Device device) {
                return !RegularUtil.isOctDev(device.getGuid());
            }
        }).subscribe(new Action1<Device>() {
            @Override
            public void call(Device device) {
                mDeviceList.add(device);
            }
        });

        int len = mDeviceList.size();
        // mGuids[i] matches mDeviceList.get(i). With no devices it is empty, and getDevState then
        // returns at once.
        mGuids = new String[len];
        for (int i = 0; i < len; i++) {
            mGuids[i] = mDeviceList.get(i).guid;
        }
    }

    /**
     * 刷新列表
     */
    public void doRefreshRecyclerView(int resID) {
        if (mDeviceListAdapter == null) return;// 视图未创建: onCreateView时显示
        mDeviceListAdapter.setDeviceList(mDeviceList);
        // When the BIG_DEVICE_DATA preference is set and a real message id is given, a dialog with
        // that message appears first. The redraw is then posted 100 ms later on mHandler and
        // closes the dialog; in every other case the adapter is notified at once.
        if (MySharedPreference.getBoolean("BIG_DEVICE_DATA", false)
                && resID != NO_TIP) {
            mActivity.createDialog(resID, true);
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
    }

    public void getDevState(final String source) {
        if (mGuids == null || mGuids.length == 0)
            return;
        // source only labels the log lines written by this request.
        MyLog.v("state", "\n\n##Restart(" + source + ")##");
        mJni.getDeviceState(mGuids, new ResponseExtendListener() {
            @Override
            public void onStart() {

            }

            @Override
            public String processOriginData(String originData, boolean isFromCache) {
                MyLog.v("state", "#=============Start===============#");
                MyLog.v("state", originData);
                MyLog.v("state", "#============= End ===============#\r\n");
                // The response is parsed as a JSON array of ExtsDevOnlineInfo. Each entry is
                // stored on the device DeviceUtil finds by its guid, and guids with no device are
                // skipped; isOnline equal to 1 sets the device online.
                List<ExtsDevOnlineInfo> extsDevOnlineInfoList = JSON.parseArray(originData,
                        ExtsDevOnlineInfo.class);
                int extsDeviceCount = extsDevOnlineInfoList.size();
                Device device;
                for (int i = 0; i < extsDeviceCount; i++) {
                    device = DeviceUtil.getDeviceByFullNo(extsDevOnlineInfoList.get(i).guid);
                    if (device != null) {
                        device.onlineInfo = extsDevOnlineInfoList.get(i);
                        device.setOnline(device.onlineInfo.isOnline == 1);
                    }
                }
                return originData;
            }

            @Override
            public void onSuccess(String data, boolean isFromCache) {
                // This redraw passes a real message id, so the refresh dialog can appear.
                doRefreshRecyclerView(R.string.dialog_refresh_state);
                MyLog.v("helper", "\n\n##Restart(" + source + ")##");
                DeviceSettingsUtil.setHelperToDeviceList(mDeviceList);
            }

            @Override
            public void onError(int error_id, String error) {
                // The toast is suppressed while the page is hidden. The helper step below still
                // runs on error, as it does on success.
                if (isPageShow) {
                    ToastUtil.show(mActivity, error);
                }
                MyLog.v("helper", "\n\n##Restart(" + source + ")##");
                DeviceSettingsUtil.setHelperToDeviceList(mDeviceList);
            }
        });
    }

    /**
     * index is the position in mDeviceList when the dialog opened; the removal below looks the
     * device up by guid, since the list may have been reloaded since.
     */
    private void deleteDevice(final String guid, final int index) {
        mJni.delDevice(guid, new ResponseExtendListener() {
            @Override
            public void onStart() {
                mActivity.createDialog(R.string.dialog_deleting,
                        false);
            }

            @Override
            public String processOriginData(String originData, boolean isFromCache) {
                // The device is removed from DeviceUtil and from mDeviceList by guid. Its scene
                // directory under AppConsts.SCENE_PATH is deleted, and the device list JSON is
                // saved again.
                DeviceUtil.removeDevice(guid);
                for (int i = 0; i < mDeviceList.size(); i++) {
                    if (TextUtils.equals(mDeviceList.get(i).getGuid(), guid)) {
                        mDeviceList.remove(i);
                        break;
                    }
                }
                String scenePath = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator)
                        .toString();
                File file = new File(scenePath);
                if (file.exists() && file.isDirectory()) {
                    FileUtil.deleteFile(file);
                }
                DeviceUtil.updateDeviceListJson();
                return originData;
            }

            @Override
            public void onSuccess(String data, boolean isFromCache) {
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, R.string.common_delete_success);
                // notifyItemRemoved takes the adapter position, so the header count is added.
                mDeviceListAdapter.notifyItemRemoved(index + mDeviceListAdapter.getHeaderCount());
                // If devices remain, the list is redrawn with the refresh dialog. When the last
                // device is gone, a DeviceEvent with tag 5 is posted instead.
                if (mDeviceList.size() > 0) {
                    doRefreshRecyclerView(R.string.dialog_refresh_list);
                } else {
                    DeviceEvent event = new DeviceEvent(5);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(int error_id, String error) {
                // On failure nothing is removed from either list; the dialog is closed and the
                // error is shown.
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, error);
            }
        });
    }

    private void showDeleteDialog(final String guid, final int index) {
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }

        // Each call builds a new dialog. Only the positive button leads to deleteDevice; cancel,
        // back or an outside touch just dismiss.
        mDeleteDialog = new CustomDialog.Builder(mActivity).setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteDevice(guid, index);
            }
        }).create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        if (!mDeleteDialog.isShowing()) {
            String mTitle = getResources().getString(R.string.delete_dev_x);
            mDeleteDialog.setCustomMessage(mTitle);
            mDeleteDialog.show();
        }
    }

    private PopupWindow buildChannelsPopupWindow() {
        // A new popup is built when none exists or the current one is hidden. In either case the
        // field is returned.
        if (mChannelsPopupWindow == null || !mChannelsPopupWindow.isShowing()) {
            View parent = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_channel,
                    null);
            int width = getResources().getDimensionPixelSize(R.dimen
                    .popupwindow_channels_width);
            int height = getResources().getDimensionPixelSize(R.dimen
                    .popupwindow_channels_height);
            mChannelsPopupWindow = new PopupWindow(parent, width, height);
            //设置所有镜头都播放按钮点击侦听器
            parent.findViewById(R.id.iv_all_connect).setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(View v) {
                    closeChannelsSelectPopupWindow();
                    mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                    mJumpPlayGuid = mClickDeviceGuid;
                    // The trailing true is passed for play-all. It uses the device saved by the
                    // last tag-4 event.
                    PlayBridgeUtil.jumpPlayV1(mContext, mClickDeviceIndex, 0, true);
                }
            });
            //设置子镜头列表的适配器
            GridView gridView = (GridView) parent.findViewById(R.id.gv_channels);
            mChannelListSelectAdapter = new ChannelListSelectAdapter(mActivity, 0);
            mChannelListSelectAdapter.setVersion(VERSION);
            gridView.setAdapter(mChannelListSelectAdapter);

            mChannelsPopupWindow.setFocusable(true);
            // Together with setOutsideTouchable, a non-null background makes a touch outside the
            // popup dismiss it.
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

    private void showChannelsSelectPopupWindow(String guid, int deviceIndex) {
        // Works as a toggle: a click while the popup is showing only closes it.
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {
            // The picker is filled from the channel list of the device at deviceIndex in
            // mDeviceList.
            mChannelListSelectAdapter.setDataList(guid, deviceIndex,
                    mDeviceList.get(deviceIndex).getChannelList());
            mChannelListSelectAdapter.notifyDataSetChanged();

            //若当前显示第deviceIndex个cell，则显示第deviceIndex+1个cell
            mRecyclerView.scrollToPosition(deviceIndex + 1);
            View anchor = mDeviceListAdapter.getCurrentClickView();

            int xOffset = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int popupHeight = getResources().getDimensionPixelSize(R.dimen
                    .popupwindow_channels_height);


            //如果阴影部分到头就移动列表
            int anchorTop = anchor.getTop();
            // If the clicked row's top lies less than half the popup height below the list top,
            // the list scrolls back by half the popup height. For example, with popupHeight 300
            // and anchorTop 100, 100 < 150, so it calls scrollBy(0, -150).
            if (anchorTop < popupHeight / 2) {
                mRecyclerView.scrollBy(0, 0 - (popupHeight / 2));
            }

            // showAsDropDown places the popup below the anchor. Moving it up by (popupHeight +
            // anchorHeight) / 2 centres it on the row; for example, popup 300 and row 120 give a
            // yOffset of -210.
            int yOffset = 0 - ((popupHeight + anchor.getHeight()) / 2);
            mChannelsPopupWindow.showAsDropDown(anchor, xOffset, yOffset);

        }
    }

    private void closeChannelsSelectPopupWindow() {
        // Does nothing when the popup was never built or is already hidden.
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }


    protected static class MyHandler extends Handler {
        /**
         * The fragment is held only weakly, so queued messages do not keep it alive.
         * doRefreshRecyclerView posts its delayed redraw through this handler.
         */
        private final WeakReference<Fragment> mWeakReference;

        public MyHandler(Fragment activity) {
            mWeakReference = new WeakReference<Fragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super
                    .handleMessage(msg);
        }
    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that creates the
     * fragment.
     */
    protected MyHandler mHandler = new MyHandler(this);
}
