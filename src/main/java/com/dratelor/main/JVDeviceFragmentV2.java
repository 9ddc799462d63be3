/*
 * Fills and runs a device list page, using only the devices whose number is matched by
 * RegularUtil.isOctDev. setDeviceList copies them from the global list into mDeviceList and
 * mGuids. getDevState and the native callbacks routed to setDeviceDetails and setDeviceStateV2
 * update those Device objects, and doRefreshRecyclerView redraws them. EventBus messages drive
 * deleting, editing and playing, and the list index and guid of the last item opened are recorded
 * so onResume can refresh that row and drop its cached thumbnail. Preconnections to cameras are
 * kept in mPreconnectMap, which every access locks.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device list page for the "V2" tab: when the list mixes 1.0 and 2.0 devices, this page lists the
 * 2.0 devices (numbers matched by RegularUtil.isOctDev) and the V1 page the others. It only reacts
 * to DeviceEvent objects tagged "V2", and plays through the 2.0 player.
 * <p>
 * When the list came from the account server it asks the device server for the devices' details
 * (callback 228, handed in by JVNewMyDeviceFragment through setDeviceDetails), and it keeps a
 * preconnection (Jni.octIsConnect) to each camera (device type 3 or 4); their online reports
 * (callback 229) come in through setDeviceStateV2.
 */
public class JVDeviceFragmentV2 extends Fragment {

    /**
     * Events whose version differs are ignored, and both adapters are tagged with this value.
     */
    private final String VERSION = "V2";
    private final String TAG = "JVDeviceFragmentV2";

    /**
     * Passed to doRefreshRecyclerView to redraw without a progress dialog; any other value is a
     * string resource id for that dialog.
     */
    private static int NO_TIP = -1;
    private Context mContext;
    private JVMainActivity mActivity;
    private PopupWindow mChannelsPopupWindow;
    /**
     * Set in onResume and onPause; getDevState's error callback reads it so a failure is only
     * toasted while the page is visible.
     */
    private volatile boolean isPageShow;
    private int mJumpItemPosition = -1;     //点击播放或编辑等操作后记录的条目位置，不为-1时onResume会刷新列表
    /**
     * mJumpPlayGuid names the device whose thumbnail is evicted on the next resume;
     * mClickDeviceGuid and mClickDeviceIndex hold the device of the last play tap, which the
     * popup's all-channels button reuses.
     */
    private String mJumpPlayGuid, mClickDeviceGuid;
    private int mClickDeviceIndex;

    private View mRootView;
    private CustomDialog mDeleteDialog;
    @BindView(R.id.recycler_view)
    DeviceListRecyclerView mRecyclerView;
    /**
     * Null until setDeviceList runs: while no list was ever delivered the adapter keeps showing
     * the loading footer.
     */
    private List<Device> mDeviceList;
    private DeviceListAdapter mDeviceListAdapter;
    private ChannelListSelectAdapter mChannelListSelectAdapter;
    /**
     * Guids of mDeviceList in the same order, rebuilt by setDeviceList; null until then, and
     * getDevState does nothing while it is null or empty.
     */
    private String[] mGuids;
    private LinearLayoutManager mLayoutManager;

    /** 预连接：设备号 -> Jni.octIsConnect返回的连接号 */
    private final Map<String, Integer> mPreconnectMap = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The host must be a JVMainActivity, or this cast throws. Registration lasts until
        // onDetach, so events also arrive while the view is gone.
        this.mActivity = (JVMainActivity) context;
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only once and is returned again on later calls, so
        // the adapter, layout manager and popup survive view recreation.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_v2, null);
            ButterKnife.bind(this, mRootView);

            mRecyclerView.setHasFixedSize(false);
            mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
            mDeviceListAdapter.setVersion(VERSION);
            // A list delivered before the view existed is shown now.
            mDeviceListAdapter.setDeviceList(mDeviceList);
            mRecyclerView.setAdapter(mDeviceListAdapter);

            // Builds mChannelListSelectAdapter, which showChannelsSelectPopupWindow needs.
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
            // The adapter maps the guid to the image URI used as cache key; an empty key means
            // nothing is cached to evict.
            String cacheKey = mDeviceListAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                Fresco.getImagePipeline().evictFromCache(Uri.parse(cacheKey));
            }
            // Cleared so the eviction happens once per visit to the player.
            mJumpPlayGuid = "";
        }

        // Set by the play, edit and message events; it only marks that a redraw is due. The redraw
        // has no dialog, and the value is reset afterwards.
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
        // A view can have only one parent, so the kept root view is detached here to be added
        // again by the next onCreateView.
        if (mRootView != null && mRootView.getParent() != null) {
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
            case 1:
                showDeleteDialog(event.getDeviceNo(), event.getDeviceIndex());
                break;
            case 3:
                // Adapter positions are list indices plus the header count; for example, index 2
                // with one header gives 3.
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
                // A device with a single channel is played at once; with more, the popup lets the
                // user pick channels. This needs setDeviceList to have run so mDeviceList and the
                // index are valid.
                if (mDeviceList.get(mClickDeviceIndex).getChannelList().size() == 1) {
                    mJumpPlayGuid = mClickDeviceGuid;
                    mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                    // 连接自动化测试: 记住打开播放的事件(7, extra 0)，测试再次连接时重发
                    PlayLibCallback.postAutoTest(7, 0, 0, event);
                    // isConnectAll is false here; only the popup's all-channels button passes
                    // true.
                    jumpPlay(mClickDeviceGuid, mClickDeviceIndex, false);
                } else {
                    showChannelsSelectPopupWindow(event.getDeviceNo(), mClickDeviceIndex);
                }
                break;
            case 8:
                // Nothing is played here; the item is only recorded so onResume refreshes its row
                // and evicts its thumbnail.
                closeChannelsSelectPopupWindow();
                mJumpItemPosition = event.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
                mJumpPlayGuid = event.getDeviceNo();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MsgEvent event) {
        // Messages of 1.0 devices belong to the V1 page.
        if (TextUtils.isEmpty(event.getGuid()) || !RegularUtil.isOctDev(event.getGuid())
                || mDeviceListAdapter == null) {
            return;
        }
        switch (event.getEventTag()) {
            case 2:
                String msgGuid = event.getGuid();
                // Tag 2 clears the message mark, and the position the adapter reports triggers a
                // redraw at the next resume; -1 triggers none.
                mJumpItemPosition = mDeviceListAdapter.updateMsgIcon(msgGuid, false);
                mJumpPlayGuid = msgGuid;
                break;

            case 0:
            case 1:
                // Tags 0 and 1 set the mark and redraw at once, but only when the adapter found
                // the device (a position other than -1).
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
     * 2.0设备走播放2.0模块
     */
    private void jumpPlay(String guid, int deviceIndex, boolean isConnectAll) {
        // The 2.0 player gets the list index and the isConnectAll flag, with the second argument
        // fixed at 0.
        PlayBridgeUtil.jumpPlay2(mContext, deviceIndex, 0, isConnectAll);
    }

    /**
     * Rebuilds the list from a copy of the global device list, keeping only the devices matched
     * by isOctDev, then caches their guids in the same order for the state query. When the list
     * came from the account server, the devices' details (type, sub type, streams) are asked from
     * the device server; they come back as callback 228.
     *
     * @param useServerDeviceList 设备列表是否来自服务器（非缓存）
     */
    public void setDeviceList(boolean useServerDeviceList) {
        // The list is cleared in place, so the adapter, which holds the same instance, shows the
        // new content on its next redraw.
        if (mDeviceList == null) {
            mDeviceList = new ArrayList<>();
        } else {
            mDeviceList.clear();
        }
        // A null global list leaves this page with an empty list and an empty mGuids.
        List<Device> allDevices = DeviceUtil.getDeviceList();
        if (allDevices != null) {
            for (Device device : allDevices) {
                if (RegularUtil.isOctDev(device.getGuid())) {
                    mDeviceList.add(device);
                }
            }
        }

        // For example, with 5 devices of which 2 match isOctDev, mGuids gets length 2, in list
        // order.
        int len = mDeviceList.size();
        mGuids = new String[len];
        for (int i = 0; i < len; i++) {
            mGuids[i] = mDeviceList.get(i).getGuid();
        }

        if (useServerDeviceList && len > 0) {
            // The background task gets its own copy of the array, so it does not share the mGuids
            // array.
            getOctDeviceDetails(mGuids.clone());
        }
    }

    /**
     * 从服务器获取2.0设备详情，结果通过228回调
     */
    private void getOctDeviceDetails(final String[] guids) {
        BackgroundHandler.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the return code is only logged, and the details come
                // back through callback 228 into setDeviceDetails.
                int res = Jni.octGetDevInfoBySer(guids);
                MyLog.v(TAG, "octGetDevInfoBySer:count=" + guids.length + ";res=" + res);
            }
        });
    }

    /**
     * 刷新列表
     */
    public void doRefreshRecyclerView(int resID) {
        // Before the view exists there is nothing to draw; onCreateView hands the list over.
        if (mDeviceListAdapter == null) {
            return;
        }
        // Points the adapter at mDeviceList each time, so a list filled before the view existed is
        // picked up.
        mDeviceListAdapter.setDeviceList(mDeviceList);
        // The progress dialog appears only when the BIG_DEVICE_DATA preference is true and a tip
        // id is given; then the redraw waits 100 ms and the dialog is dismissed. Otherwise the
        // redraw is immediate.
        if (MySharedPreference.getBoolean("BIG_DEVICE_DATA", false)
                && resID != NO_TIP) {
            mActivity.createDialog(resID, true);
            // mHandler is bound to the looper of the thread that created this fragment.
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
        // source only labels the log output.
        MyLog.v("state", "\n\n##Restart(" + source + ")##");
        JacJni.getInstance().getDeviceState(mGuids, new ResponseExtendListener() {
            @Override
            public void onStart() {

            }

            @Override
            public String processOriginData(String originData, boolean isFromCache) {
                MyLog.v("state", "#=============Start===============#");
                MyLog.v("state", originData);
                MyLog.v("state", "#============= End ===============#\r\n");
                // The reply is a JSON array of ExtsDevOnlineInfo. Each entry is matched by full
                // number in the global device list, not in mDeviceList, and unknown numbers are
                // skipped. A matched device gets the whole info and is online only when isOnline
                // equals 1.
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
                // The data is returned unchanged.
                return originData;
            }

            @Override
            public void onSuccess(String data, boolean isFromCache) {
                // Shows the refresh-state tip, which becomes a dialog only under BIG_DEVICE_DATA.
                doRefreshRecyclerView(R.string.dialog_refresh_state);
            }

            @Override
            public void onError(int error_id, String error) {
                // Failures are shown only while the page is visible.
                if (isPageShow) {
                    ToastUtil.show(mActivity, error);
                }
            }
        });
    }

    /**
     * 设置2.0设备详情（228回调）
     *
     * @param json {"dev_num":n,"dev_list":[{"uoid_eid","channel_num","dev_type","dev_sub_type",
     *             "sub_stream_num"}]}
     */
    public void setDeviceDetails(String json) {
        MyLog.v(TAG, "setDeviceDetails:" + json);
        // Ignored before the first setDeviceList or when the callback brings no text.
        if (mDeviceList == null || TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // A reply without dev_list changes nothing.
            JSONArray devList = JSON.parseObject(json).getJSONArray("dev_list");
            if (devList == null) {
                return;
            }
            boolean isChanged = false;
            for (int i = 0, size = devList.size(); i < size; i++) {
                JSONObject dev = devList.getJSONObject(i);
                // uoid_eid is matched case-insensitively against the full number of this page's
                // devices; entries for other devices are skipped.
                Device device = findDevice(dev.getString("uoid_eid"));
                if (device == null) {
                    continue;
                }
                // getIntValue gives 0 when a key is missing, so absent fields reset these values
                // to 0.
                device.setDevType(dev.getIntValue("dev_type"));
                device.setDevSubType(dev.getIntValue("dev_sub_type"));
                device.setSubStreamNum(dev.getIntValue("sub_stream_num"));
                isChanged = true;
            }
            // The list is saved and redrawn once after the loop, and only if at least one entry
            // matched.
            if (isChanged) {
                DeviceUtil.updateDeviceListJson();
                doRefreshRecyclerView(NO_TIP);
            }
        } catch (Exception e) {
            // A parse error stops the loop, so entries before it stay applied and the list is not
            // saved.
            MyLog.e(TAG, "setDeviceDetails error:" + e.getMessage());
        }
    }

    /**
     * 设置2.0设备在线状态（229回调）
     *
     * @param json {"eid":"设备号","online":1在线/0离线}
     */
    public void setDeviceStateV2(String json) {
        MyLog.v(TAG, "setDeviceStateV2:" + json);
        if (mDeviceList == null || TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject state = JSON.parseObject(json);
            Device device = findDevice(state.getString("eid"));
            if (device == null) {
                return;
            }
            // Any value other than 1 counts as offline.
            boolean isOnline = state.getIntValue("online") == 1;
            // Redraws only on a real change. For example, a device shown online that gets
            // "online":0 is redrawn, but a second 0 is not.
            if (device.isOnline() != isOnline) {
                device.setOnline(isOnline);
                doRefreshRecyclerView(NO_TIP);
            }
        } catch (Exception e) {
            MyLog.e(TAG, "setDeviceStateV2 error:" + e.getMessage());
        }
    }

    private Device findDevice(String guid) {
        if (mDeviceList == null || TextUtils.isEmpty(guid)) {
            return null;
        }
        // Iterates over a snapshot, so changes to mDeviceList during the search do not disturb it;
        // the first device whose full number matches is returned.
        for (Device device : new ArrayList<>(mDeviceList)) {
            if (guid.equalsIgnoreCase(device.getFullNo())) {
                return device;
            }
        }
        return null;
    }

    /**
     * 摄像机（设备类型3或4）才做预连接
     */
    private boolean isPreconnectDevice(Device device) {
        return device.getDevType() == 3 || device.getDevType() == 4;
    }

    /**
     * 给单个设备添加预连接（已有预连接的不重复添加）
     */
    public void addSingleDevicePreconn(String guid) {
        // Unknown devices and devices of types other than 3 and 4 get no preconnection.
        Device device = findDevice(guid);
        if (device == null || !isPreconnectDevice(device)) {
            return;
        }
        // The check and the connect happen under one lock, so two callers cannot connect the same
        // device twice.
        synchronized (mPreconnectMap) {
            if (mPreconnectMap.containsKey(device.getFullNo())) {
                return;
            }
            int connectId = Jni.octIsConnect(device.getIp(), device.getPort(),
                    device.getFullNo());
            MyLog.v("preconnect", "octIsConnect:dev=" + device.getFullNo() + ";ip="
                    + device.getIp() + ";port=" + device.getPort() + ";res=" + connectId);
            // A result of 0 or less is not stored, so a later call tries again.
            if (connectId > 0) {
                mPreconnectMap.put(device.getFullNo(), connectId);
            }
        }
    }

    /**
     * 给列表中所有摄像机添加预连接
     */
    public void initPreconnectSettings() {
        if (mDeviceList == null) {
            return;
        }
        // Works on a snapshot; the checks in addSingleDevicePreconn decide which devices get
        // connected.
        for (Device device : new ArrayList<>(mDeviceList)) {
            addSingleDevicePreconn(device.getFullNo());
        }
    }

    /**
     * 断开所有预连接
     */
    public void removePreconnectSetting() {
        synchronized (mPreconnectMap) {
            // Each stored connection id is disconnected and the map is emptied, all under one lock
            // so no add can interleave.
            for (Map.Entry<String, Integer> entry : mPreconnectMap.entrySet()) {
                int res = Jni.octDisConnect(entry.getValue());
                MyLog.v("preconnect", "octDisConnect:dev=" + entry.getKey() + ";res=" + res);
            }
            mPreconnectMap.clear();
        }
    }

    private void removeSingleDevicePreconn(String guid) {
        synchronized (mPreconnectMap) {
            // Disconnects only if a connection was stored under this key.
            Integer connectId = mPreconnectMap.remove(guid);
            if (connectId != null) {
                int res = Jni.octDisConnect(connectId);
                MyLog.v("preconnect", "octDisConnect:dev=" + guid + ";res=" + res);
            }
        }
    }

    /**
     * index is the position in mDeviceList when the dialog opened; the removal below matches the
     * device by guid.
     */
    private void deleteDevice(final String guid, final int index) {
        // onStart shows the blocking dialog. processOriginData removes the device from the global
        // list and this page, drops its preconnection and scene folder, and saves the list.
        // onSuccess then updates the view.
        JacJni.getInstance().delDevice(guid, new ResponseExtendListener() {
            @Override
            public void onStart() {
                mActivity.createDialog(R.string.dialog_deleting,
                        false);
            }

            @Override
            public String processOriginData(String originData, boolean isFromCache) {
                DeviceUtil.removeDevice(guid);
                // Walks backwards so a removal does not skip the next element; every entry with
                // this guid is removed.
                for (int i = mDeviceList.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(guid, mDeviceList.get(i).getGuid())) {
                        mDeviceList.remove(i);
                    }
                }
                removeSingleDevicePreconn(guid);
                // The scene folder is SCENE_PATH followed by the guid and a separator, and it is
                // deleted only if it exists as a directory.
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
                // notifyItemRemoved uses the list index plus the header count.
                mDeviceListAdapter.notifyItemRemoved(index + mDeviceListAdapter.getHeaderCount());
                // A list with devices left is redrawn with the refresh-list tip.
                if (mDeviceList.size() > 0) {
                    doRefreshRecyclerView(R.string.dialog_refresh_list);
                } else {
                    // The list is now empty, so instead of a redraw a DeviceEvent with tag 5 is
                    // posted on the EventBus.
                    DeviceEvent event = new DeviceEvent(5);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(int error_id, String error) {
                // The server's error text is shown as is.
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, error);
            }
        });
    }

    private void showDeleteDialog(final String guid, final int index) {
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }

        // A new dialog is built on each call, holding the guid and index of this request.
        mDeleteDialog = new CustomDialog.Builder(mActivity).setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletion starts only from the positive button; cancel and outside touches just
                // close the dialog.
                deleteDevice(guid, index);
            }
        }).create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        if (!mDeleteDialog.isShowing()) {
            // The message comes from the delete_dev_x resource.
            String mTitle = getResources().getString(R.string.delete_dev_x);
            mDeleteDialog.setCustomMessage(mTitle);
            mDeleteDialog.show();
        }
    }

    private PopupWindow buildChannelsPopupWindow() {
        // The window is built again unless it is showing, in which case the one on screen is
        // returned.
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
                    // Plays the device of the last tap with isConnectAll true and records it for
                    // the next resume.
                    closeChannelsSelectPopupWindow();
                    mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                    mJumpPlayGuid = mClickDeviceGuid;
                    jumpPlay(mClickDeviceGuid, mClickDeviceIndex, true);
                }
            });
            //设置子镜头列表的适配器
            GridView gridView = (GridView) parent.findViewById(R.id.gv_channels);
            mChannelListSelectAdapter = new ChannelListSelectAdapter(mActivity, 0);
            // Tagged with the same version as the list adapter.
            mChannelListSelectAdapter.setVersion(VERSION);
            gridView.setAdapter(mChannelListSelectAdapter);

            // Focusable, with a background drawable and outside touches enabled, lets a touch
            // outside or the back key dismiss the window.
            mChannelsPopupWindow.setFocusable(true);
            mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mChannelsPopupWindow.setOutsideTouchable(true);
        }

        return mChannelsPopupWindow;
    }

    private void showChannelsSelectPopupWindow(String guid, int deviceIndex) {
        // A tap while the popup is showing closes it instead of showing it again.
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {
            // Fills the grid with the channels of the tapped device.
            mChannelListSelectAdapter.setDataList(guid, deviceIndex,
                    mDeviceList.get(deviceIndex).getChannelList());
            mChannelListSelectAdapter.notifyDataSetChanged();

            //若当前显示第deviceIndex个cell，则显示第deviceIndex+1个cell
            mRecyclerView.scrollToPosition(deviceIndex + 1);
            // The adapter supplies the row view that was last clicked, used as anchor.
            View anchor = mDeviceListAdapter.getCurrentClickView();

            int xOffset = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int popupHeight = getResources().getDimensionPixelSize(R.dimen
                    .popupwindow_channels_height);

            //如果阴影部分到头就移动列表
            int anchorTop = anchor.getTop();
            // For example, with a 200 px popup and an anchor top of 60 px (under 100), the list is
            // scrolled by -100 px to make room above the row.
            if (anchorTop < popupHeight / 2) {
                mRecyclerView.scrollBy(0, 0 - (popupHeight / 2));
            }

            // Negative offset centres the popup on the row.
            int yOffset = 0 - ((popupHeight + anchor.getHeight()) / 2);
            // For example, with a 200 px popup and a 100 px row, yOffset is -150, so the popup
            // starts 50 px above the row's top and ends 50 px below its bottom.
            mChannelsPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    private void closeChannelsSelectPopupWindow() {
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }

    protected static class MyHandler extends Handler {
        /**
         * Holds the fragment weakly, so pending messages do not keep it alive; messages are passed
         * to the base Handler.
         */
        private final WeakReference<Fragment> mWeakReference;

        public MyHandler(Fragment fragment) {
            mWeakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Used by doRefreshRecyclerView for the delayed dismiss and redraw.
     */
    protected MyHandler mHandler = new MyHandler(this);
}
