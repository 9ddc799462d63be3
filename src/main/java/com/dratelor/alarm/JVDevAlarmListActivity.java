/*
 * Shows one device's alarm messages in a pull-to-refresh list with sticky headers, and lets the
 * user delete the checked alarms or clear them all. initSettings looks up the device from the
 * "guid" extra, and the list is then fetched by updateAlarmMsgList when the pull-to-refresh starts
 * automatically. While the activity is registered, EventBus delivers new alarms, state updates and
 * alarm-detail requests. Channel connection callbacks pass through onNotify into onHandler, which
 * keeps each Channel's connecting, connected and need-disconnect flags current and updates the
 * alarm details dialog. Leaving the screen disconnects any active windows and finishes once
 * checkWindowsAllDisconnected sees all of them closed, or when the 10-second timeout task forces
 * cleanup.
 */
package com.dratelor.alarm;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AlarmInfoEvent;
import com.dratelor.bean.AlarmMsgBean;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.view.AlarmDetailsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 设备告警列表
 */
public class JVDevAlarmListActivity extends BaseActivity {
    private final String TAG = "JVDevAlarmListActivity";
    private TopBarLayout mTopBarView;
    /**
     * The view and string fields are filled by ButterKnife.bind in initUi, so they are null until
     * initUi has run.
     */
    @BindView(R.id.alarm_ptr_frame)               PtrClassicFrameLayout   mPtrFrame;
    @BindView(R.id.lv_dev_alarm)                  StickyListHeadersListView        mListView;
    @BindView(R.id.btn_del)                       Button          mDelete;
    @BindView(R.id.fl_error)                      LinearLayout    mErrorLayout;
    @BindView(R.id.tv_error_content)              TextView        mErrorContent;
    /**
     * Shown by showHasErrorLayout when a fetch fails and nothing has been loaded yet; mNoDataStr
     * is shown by showNoDataLayout when the list is empty.
     */
    @BindString(R.string.alarm_del_error)         String mErrorStr;   // 加载错误
    @BindString(R.string.alarm_del_no_data)       String mNoDataStr;

    /**
     * Device number taken from the "guid" extra; it is used for every request, to drop alarm
     * events for other devices and to match image folders in deleteAll.
     */
    private String mCloudNo;
    /**
     * Falls back to mCloudNo when the "nickname" extra is empty.
     */
    private String mNickName;
    private Device mDevice;                         // 设备实体
    /**
     * Connection callbacks look channels up by window index with getWithIndex, and alarm-detail
     * events look them up by alarm channel number with get.
     */
    private MyList<Channel> mChannelList;           // 通道列表
    private int mChannelTotal;
    /**
     * True only for single-channel devices; the first successful non-empty fetch clears it and
     * connects channel 0, so this automatic connect happens at most once.
     */
    private boolean isTryConnectDevice = false;     // 是否尝试连接单通道设备
    private JacJni mJni;

    private JVDevAlarmAdapter mAdapter;
    private CustomDialog mDeleteDialog;
    /**
     * Channel number of the alarm whose details dialog was opened last; updateAlarmImg,
     * updateLookBtn and showErrorTips act only on callbacks for this channel.
     */
    private int mClickAlarmMsgChannel;
    private AlarmDetailsDialog mAlarmDetailsDialog;
    /**
     * Maps a window index to true while that window is still waiting for its disconnect callback
     * during exit; a status -3 callback sets it to false.
     */
    private SparseBooleanArray mWindowsStatus;      // 对应通道的状态(isNeedDisconnect)
    /**
     * Once set, status -3 callbacks are counted as exit disconnects instead of being handled as
     * normal state changes.
     */
    private boolean mBackPressed;                   // 是否退出
    /**
     * Flipped by toggleCheckAll and chooses whether the next toggle checks or unchecks every row.
     */
    private boolean isCheckAll;                     // 全局全选

    /**
     * Background task from startConnect that waits for a pending disconnect before reconnecting;
     * interruptDisconnectTask cancels it.
     */
    private SimpleTask mDisconnectTask;
    /**
     * While true, onHandler updates only the need-disconnect flag and skips the rest of its
     * connection-change handling.
     */
    private boolean isExecuteDisconnect;            // 是否正在执行断开任务

    @Override
    protected void initSettings() {
        // Registered here and unregistered in freeMe, so both handleEventBus methods receive
        // events only in between.
        EventBus.getDefault().register(this);
        mCloudNo = getIntent().getStringExtra("guid");
        mNickName = getIntent().getStringExtra("nickname");
        mNickName = TextUtils.isEmpty(mNickName) ? mCloudNo : mNickName;
        // Makes sure the alarm image directory exists before images are deleted from it.
        FileUtil.createDirectory(AppConsts.ALARM_IMG_PATH);
        mWindowsStatus = new SparseBooleanArray();
        mJni = JacJni.getInstance();
        mDevice = DeviceUtil.getDeviceByFullNo(mCloudNo);
        mChannelList = mDevice.getChannelList();
        mChannelTotal = mChannelList.size();
        // A single-channel device is connected automatically after the first fetch that returns
        // alarms; a multi-channel device is never connected from this method.
        if (mChannelTotal == 1) {
            MyLog.v(TAG, "单通道设备.");
            isTryConnectDevice = true;
        } else {
            MyLog.v(TAG, "多通道设备");
            isTryConnectDevice = false;
            // Each channel's index is set to its position, so getIndex matches the window index
            // that backMethod uses as its mWindowsStatus key; a single channel gets index 0 in
            // onSuccess just before it connects.
            for (int i = 0; i < mChannelTotal; i++) {
                mChannelList.getWithIndex(i).setIndex(i);
            }
        }

        mAdapter = new JVDevAlarmAdapter(this, mNickName, isTryConnectDevice);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_alarmlist);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.alarm_msg, this);
        // Binding must follow setContentView so the annotated views can be found; setAdapter
        // depends on mListView being bound.
        ButterKnife.bind(this);

        mListView.setAdapter(mAdapter);
        doPullRefreshConfig();
    }

    @Override
    protected void saveSettings() {

    }

    /**
     * 单击导航头各按钮事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                backMethod();
                break;
            case R.id.right_btn:
                // The right button has two roles: in normal mode it enters delete mode, and in
                // delete mode it toggles check-all.
                if (mAdapter.isDeleteMode()) { // 删除模式->全选/全不选
                    toggleCheckAll();
                } else { // 编辑模式->切换到删除模式
                    switchDeleteMode();
                }
                break;
        }
    }

    /**
     * 删除告警记录
     * @param view
     */
    @OnClick({R.id.btn_del})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_del://删除
                doDelete();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backMethod();
    }

    /**
     * 退出页面
     */
    private void backMethod() {
        // In delete mode, back only returns to normal mode and the screen stays open.
        if (mAdapter.isDeleteMode()) { // 删除模式返回
            switchEditMode();
        } else {
            mBackPressed = true;
            // Collects every channel that is connecting, connected or still needs a disconnect,
            // keyed by window index with true meaning "not yet closed".
            for (int i = 0, len = mChannelList.size(); i < len; i++) {
                Channel channel = mChannelList.getWithIndex(i);
                if (channel.isConnecting() || channel.isConnected() || channel.isNeedDisconnect()) {
                    mWindowsStatus.put(channel.getIndex(), true);    // 通道正在连接需要断开
                }
            }
            if (mWindowsStatus.size() > 0) { //需要断开操作是，关窗口
                createDialog(R.string.dialog_exiting, true); //点击关闭，弹出正在关闭视频对话框
                for (int i = 0, length = mWindowsStatus.size(); i < length; i++) {
                    final int key = mWindowsStatus.keyAt(i);
                    // Each window's disconnect later reports status -3 through onHandler, which
                    // marks its entry false and calls checkWindowsAllDisconnected.
                    PlayUtil.disConnectWindow(key); //断开视频
                }

                // Fallback after 10000 ms: if not every disconnect callback has arrived,
                // mWindowsDisconnectedTimeTask clears the players and finishes;
                // checkWindowsAllDisconnected cancels it when all callbacks arrive first.
                SimpleTask.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        BackgroundHandler.execute(mWindowsDisconnectedTimeTask);
                    }
                }, 10000);
            } else { //不需要断开操作，直接关闭页面
                finish();
            }
        }
    }

    /**
     * 配置刷新控件
     */
    private void doPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                updateAlarmMsgList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {

                boolean canDo = false;

                // A refresh is allowed only when the list is scrolled fully to the top, meaning
                // the first visible position is 0 and the first child's top is 0; with no child
                // views, the default content check decides.
                final View firstView = mListView.getListChildAt(0);
                final int firstVisiblePosition = mListView.getFirstVisiblePosition();


                if (firstView != null) {
                    if (firstVisiblePosition == 0
                            && firstView.getTop() == 0) {
                        canDo = true;
                    }
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                return canDo;
            }
        });
        // Starts the first fetch through the pull-to-refresh header 100 ms after setup, without
        // any user gesture.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * 更新告警列表
     */
    public void updateAlarmMsgList() {
        // processOriginData hands the raw JSON back unchanged, and onSuccess parses it as an array
        // of AlarmMsgBean.
        mJni.getAlarmList(mCloudNo, 0, -1, new ResponseExtendListener() {

            @Override
            public void onStart() {
            }

            /**
             * 未处理原始数据
             *
             * @param mJsonResult 原始数据
             */
            @Override
            public String processOriginData(String mJsonResult, boolean isWeb) {
                return mJsonResult;
            }

            @Override
            public void onSuccess(String processedData, boolean isWeb) {
                List<AlarmMsgBean> list = JSON.parseArray(processedData, AlarmMsgBean.class);
                // A non-empty result replaces the adapter's list and restores the delete icon; a
                // null or empty result shows the no-data layout instead.
                if (list != null && list.size() != 0) {
                    hideErrorLayout();
                    mAdapter.setAlarmList(list);
                    if (isTryConnectDevice) { // 连接单通道设备
                        isTryConnectDevice = false;
                        Channel channel = mChannelList.getWithIndex(0);
                        channel.setIndex(0);
                        startConnect(0, channel);
                    }
                } else {
                    showNoDataLayout();
                }
                // refreshComplete is called on both success and error so the refresh header always
                // closes.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(JVDevAlarmListActivity.this, msg);
                MyLog.e(TAG, "alarmList error:[" + code + "]" + msg);
                // A failed refresh keeps an already-loaded list on screen and shows the error
                // layout only when there is nothing to show.
                if (mAdapter.getAlarmList() == null || mAdapter.getAlarmList().size() == 0) {
                    showHasErrorLayout();
                }
                mPtrFrame.refreshComplete();
            }
        });
    }

    /**
     * 切换到编辑模式
     */
    private void switchEditMode() {
        // The list contents decide the right button: hideErrorLayout sets the delete icon, while
        // showNoDataLayout replaces it.
        mAdapter.setDeleteMode(false);
        mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
        if (mAdapter.getAlarmList() != null &&
                mAdapter.getAlarmList().size() > 0) {
            hideErrorLayout();
        } else {
            showNoDataLayout();
        }

        mDelete.setVisibility(View.GONE);
    }

    /**
     * 切换到删除模式
     */
    private void switchDeleteMode() {
        // Delete mode starts with every row unchecked.
        mAdapter.setDeleteMode(true);
        mDelete.setVisibility(View.VISIBLE);
        mTopBarView.setLeftTextRes(R.string.cancel);
        mTopBarView.setRightTextRes(R.string.check_all);
        mAdapter.doCheckAll(false);
    }

    /**
     * 全选/全不选
     */
    private void toggleCheckAll() {
        // For example, when isCheckAll is false the label becomes check_none and every row is
        // checked, then the flag flips to true.
        if (isCheckAll) {
            mTopBarView.setRightTextRes(R.string.check_all);
            mAdapter.doCheckAll(false);
        } else {
            mTopBarView.setRightTextRes(R.string.check_none);
            mAdapter.doCheckAll(true);
        }

        isCheckAll = !isCheckAll;
    }

    /**
     * 显示无数据提示
     */
    private void showNoDataLayout() {
        mErrorContent.setText(mNoDataStr);
        mErrorLayout.setVisibility(View.VISIBLE);
        mTopBarView.setRightButtonRes(-1);
    }

    /**
     * 显示加载错误提示
     */
    private void showHasErrorLayout() {
        mErrorContent.setText(mErrorStr);
        mErrorLayout.setVisibility(View.VISIBLE);
        mTopBarView.setRightButtonRes(-1);
    }

    /**
     * 隐藏错误提示
     */
    private void hideErrorLayout() {
        mErrorLayout.setVisibility(View.GONE);
        mTopBarView.setRightButtonRes(R.drawable.selector_delete_icon);
    }

    /**
     * 删除告警信息
     */
    private void doDelete() {
        // Collects the guids and image file names of the checked rows; when every row is checked,
        // the clear-all request is used instead of a per-item delete.
        List<AlarmMsgBean> list = mAdapter.getAlarmList();

        if (list == null || list.size() < 1) {
            ToastUtil.show(this, R.string.alarm_del_no_data);
            return;
        }

        String[] aguids;
        String[] picNames;

        List<String> guidList = new ArrayList<>();
        List<String> pictureNameList = new ArrayList<>();

        int length = list.size();
        for (int i = 0; i < length; i++) {
            AlarmMsgBean bean = list.get(i);
            if (bean.isChecked()) { //列表中是否有选中的
                guidList.add(bean.getGuid());
                String picName = bean.getPicName(); //获取图片名
                if (!TextUtils.isEmpty(picName)) { //图片名是否为空
                    // Only the file-name part of picName is kept, because delAlarms deletes the
                    // images by name inside ALARM_IMG_PATH; rows without a picture add no name, so
                    // picNames can be shorter than aguids.
                    pictureNameList.add(FileUtil.getFileName(picName)); //将图片名称保存到pictureNameList中
                }
            }
        }

        length = guidList.size();
        if (length == 0) { //列表中没有选中的
            ToastUtil.show(this, R.string.alarm_del_no_data_selected);
            return;
        }

        aguids = new String[length];
        for (int i = 0; i < length; i++) {
            aguids[i] = guidList.get(i);
        }

        length = pictureNameList.size();
        picNames = new String[length];
        for (int i = 0; i < length; i++) {
            picNames[i] = pictureNameList.get(i);
        }

        // Compares the checked count with the list size. For example, 5 rows with all 5 checked
        // lead to deleteAll, while 5 rows with 3 checked lead to delAlarms for those 3 guids.
        boolean isDeleteAll = true;

        if (list.size() != aguids.length) {
            isDeleteAll = false;
        }

        showDeleteDialog(aguids, picNames, isDeleteAll);
    }

    /**
     * 执行选中删除
     *
     * @param aguids    UTC消息ID
     * @param fileNames 图片名称
     */
    private void delAlarms(final String[] aguids, final String[] fileNames) {
        // onStart shows a progress dialog, and processOriginData deletes the matching local images
        // while it handles the response, returning the JSON unchanged.
        JacJni.getInstance().delAlarm(mCloudNo, aguids, new ResponseExtendListener() {
            @Override
            public void onStart() {
                createDialog("", false);
            }

            @Override
            public String processOriginData(String mJsonResult, boolean isWeb) {
                FileUtil.deleteFile(new File(AppConsts.ALARM_IMG_PATH), fileNames);
                return mJsonResult;
            }

            @Override
            public void onSuccess(String processedData, boolean isWeb) {
                dismissDialog();
                ToastUtil.show(JVDevAlarmListActivity.this, R.string.common_delete_success);
                // Removes the deleted rows from the adapter; if the list is then empty, delete
                // mode is left so the no-data layout appears.
                mAdapter.resetAlarmListAfterDel(false);
                if (mAdapter.getAlarmList().size() == 0) {
                    switchEditMode();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(JVDevAlarmListActivity.this, msg);
                dismissDialog();
            }
        });
    }

    /**
     * 清空全部
     */
    public void deleteAll() {
        JacJni.getInstance().clearAlarmList(mCloudNo, new ResponseExtendListener() {
            @Override
            public void onStart() {
                createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String mJsonResult, boolean isWeb) {
                // Clearing all alarms removes this device's alarm image folders (its number, "_"
                // and the day); other devices' images stay.
                File[] dirs = new File(AppConsts.ALARM_IMG_PATH).listFiles();
                if (dirs != null) {
                    for (File dir : dirs) {
                        // The prefix includes the "_", so for device "A1" a folder "A1_x" matches
                        // but "A12_x" does not.
                        if (dir.getName().startsWith(mCloudNo + "_")) {
                            FileUtil.deleteFile(dir);
                        }
                    }
                }
                return mJsonResult;
            }

            @Override
            public void onSuccess(String processedData, boolean isWeb) {
                ToastUtil.show(JVDevAlarmListActivity.this, R.string.common_delete_success);
                dismissDialog();
                mAdapter.resetAlarmListAfterDel(true);
                // The list is empty after a clear, so delete mode is always left here.
                switchEditMode();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(JVDevAlarmListActivity.this, msg);
                dismissDialog();
            }
        });
    }

    //==============================================================================================

    /**
     * 后台消息(收到告警)事件监听
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MsgEvent event) {
        // Tag 0 carries a new alarm as JSON, and tag 3 updates the state of the alarm with the
        // event's aguid; other tags are ignored.
        switch (event.getEventTag()) {
            case 0: { // 收到新告警
                JSONObject contentObj = JSON.parseObject(event.getContent());
                // Alarms for other devices are dropped before anything on screen changes.
                if (!TextUtils.equals(contentObj.getString("dguid"), mCloudNo)) {
                    return;
                }
                // The list is about to hold at least one alarm, so the error layout is hidden and
                // the delete icon comes back.
                hideErrorLayout();
                // Each bean field is filled from the short JSON key the push content uses, for
                // example "aguid" for the alarm guid and "dcn" for its channel.
                AlarmMsgBean alarmMsgBean = new AlarmMsgBean();
                alarmMsgBean.setGuid(contentObj.getString("aguid"));
                alarmMsgBean.setDevGuid(contentObj.getString("dguid"));
                alarmMsgBean.setDevName(contentObj.getString("dname"));
                alarmMsgBean.setSolution(contentObj.getIntValue("asln"));
                alarmMsgBean.setChannel(contentObj.getIntValue("dcn"));
                alarmMsgBean.setType(contentObj.getIntValue("atype"));
                alarmMsgBean.setPicName(contentObj.getString("apic"));
                alarmMsgBean.setVideoName(contentObj.getString("avd"));
                alarmMsgBean.setTimeStr(contentObj.getString("atss"));
                alarmMsgBean.setMsg(contentObj.getString("amsg"));

                mAdapter.add(alarmMsgBean);
                break;
            }

            case 3: { // 更新消息状态
                mAdapter.updateMsgState(event.getAguid(), 1);
                break;
            }
        }
    }

    /**
     * 处理告警跳转事件
     *
     * @param event 告警跳转事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(AlarmInfoEvent event) {
        // The channel is looked up with get by the alarm's channel number, unlike the connection
        // callbacks, which use getWithIndex with a window index.
        Channel alarmMsgBean = mChannelList.get(event.getAlarmMsgBean().getChannel());
        // Remembered so that later image, play-button and error callbacks reach the dialog only
        // when they concern this channel.
        mClickAlarmMsgChannel = alarmMsgBean.getChannel();
        // The details dialog is created once and reused for every later alarm.
        if (mAlarmDetailsDialog == null) {
            mAlarmDetailsDialog = new AlarmDetailsDialog(this);
        }
        MyLog.e("SupportVIFrame","JVDevAlarmListActivity，pop：isSupportVIFrame=" + alarmMsgBean.isSupportVIFrame());
        mAlarmDetailsDialog.pop(alarmMsgBean, event.getAlarmMsgBean(), event.getImgSavePath());
    }

    /**
     * 启动设备连接
     *
     * @param windowIndex 播放窗口索引
     * @param channel     通道
     */
    public void startConnect(final int windowIndex, final Channel channel) {
        // Repeat calls while a connect is under way or already done have no effect.
        if (channel.isConnecting() || channel.isConnected()) { //连接中或已经连接成功
            MyLog.v(TAG, "通道正在连接|通道已经连接成功.");
            return;
        }

        // The window is disconnected first; the task then polls every 10 ms until onHandler clears
        // the need-disconnect flag, and reconnects in onFinish unless the task was interrupted.
        if (channel.isNeedDisconnect()) { // 需要断开连接,否则无法再次连接成功
            MyLog.v(TAG, "再次连接设备前, 需要先断开连接.");
            PlayUtil.disConnectWindow(windowIndex);
            mDisconnectTask = new SimpleTask() {
                @Override
                public void doInBackground() {
                    // While this flag is set, onHandler ignores the intermediate disconnect
                    // callbacks, so they neither mark the channel as failed nor show error tips.
                    isExecuteDisconnect = true;
                    try {
                        if (!Thread.interrupted()) {
                            // The loop has no time limit and ends only when a CALL_CONNECT_CHANGE
                            // with status 1, 2, -3 or 3 clears the flag, or when
                            // interruptDisconnectTask cancels the task.
                            while (channel.isNeedDisconnect()) {
                                Thread.sleep(10);
                            }
                            MyLog.v(TAG, "断开连接成功.");
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        MyLog.v(TAG, "中断开连接断开任务.");
                    } finally {
                        isExecuteDisconnect = false;
                    }
                }

                @Override
                public void onFinish(boolean isInterrupted) {
                    if (!isInterrupted) {
                        MyLog.v(TAG, "再次连接通道:" + channel.getChannel());
                        // The channel is marked as connecting before connectDevice, so a second
                        // startConnect returns at the first check.
                        channel.setConnecting(true);
                        PlayBridgeUtil.connectDevice(JVDevAlarmListActivity.this, mDevice, channel.getChannel(), windowIndex);
                    }
                }
            };
            BackgroundHandler.execute(mDisconnectTask);
        } else {
            MyLog.v(TAG, "开始连接通道:" + channel.getChannel());
            channel.setConnecting(true);
            PlayBridgeUtil.connectDevice(this, mDevice, channel.getChannel(), windowIndex);
        }
    }

    /**
     * 中断断开连接任务
     */
    public void interruptDisconnectTask() {
        // The task is cancelled only if it is still running, and the reference is then dropped.
        if (mDisconnectTask != null && !mDisconnectTask.isCancelled() && !mDisconnectTask.isDone()) {
            mDisconnectTask.cancel();
            mDisconnectTask = null;
        }
    }

    //==============================================================================================

    /**
     * 初始化断开连接的超时任务
     */
    private SimpleTask mWindowsDisconnectedTimeTask = new SimpleTask() {
        @Override
        public void doInBackground() {
            MyLog.v(TAG, "断开连接超时,强制断开.");
            PlayUtil.cleanAllPlayer();
            for (int i = 0, len = mChannelList.size(); i < len; i++) {
                Channel channel = mChannelList.getWithIndex(i);
                if (channel.isConnecting() || channel.isConnected()) {
                    channel.setConnecting(false);
                    channel.setConnected(false);
                    channel.setAgreeTextChat(false);
                }
            }
        }

        @Override
        public void onFinish(boolean isInterrupted) {
            if (!isInterrupted) {
                dismissDialog();
                finish();
            }
        }
    };

    /**
     * 检测是否所有的窗口都已经断开连接,如果是,关闭视频页面.
     */
    private synchronized void checkWindowsAllDisconnected() {
        // Finishes only when every tracked window reads false. For example, with {0:true, 1:false}
        // it waits, and after window 0 reports -3 it finishes.
        boolean allWindowsClosed = true;
        for (int i = 0, size = mWindowsStatus.size(); i < size; i++) {
            if (mWindowsStatus.valueAt(i)) {
                allWindowsClosed = false;
            }
        }
        if (allWindowsClosed) {
            MyLog.v(TAG, "视频全部断开成功.");
            // The timeout task is cancelled so it cannot run its own cleanup and finish a second
            // time.
            mWindowsDisconnectedTimeTask.cancel();
            dismissDialog();
            finish();
        }
    }

    /**
     * 更新图片告警
     *
     * @param isSuccess 是否下载图片成功
     * @param channel   通道
     */
    private void updateAlarmImg(boolean isSuccess, int channel) {
        // Callbacks for other channels, or that arrive while the dialog is hidden, are ignored.
        if (mAlarmDetailsDialog != null && mAlarmDetailsDialog.isShowing()
                && channel == mClickAlarmMsgChannel) {
            mAlarmDetailsDialog.updateAlarmImg(isSuccess);
        }
    }

    /**
     * 更新查看视频按钮
     *
     * @param play    true 可播放状态 false 不可播放状态
     * @param channel 通道
     */
    private void updateLookBtn(boolean play, int channel) {
        if (mAlarmDetailsDialog != null && mAlarmDetailsDialog.isShowing()
                && channel == mClickAlarmMsgChannel) {
            mAlarmDetailsDialog.updateLookBtn(play);
        }
    }

    /**
     * 显示删除提示
     *
     * @param aguids       告警消息列表
     * @param fileNames    告警图片文件列表
     * @param isDeleteType true->全部删除 false->选中删除
     */
    private void showDeleteDialog(final String[] aguids, final String[] fileNames, final boolean isDeleteType) {
        // The dialog is rebuilt on every call because its positive button captures the current
        // aguids, fileNames and delete type.
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }
        mDeleteDialog = new CustomDialog.Builder(this)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // True sends the clear-all request; false deletes only the given
                                // guids and images.
                                if (isDeleteType) {
                                    deleteAll();
                                } else {
                                    delAlarms(aguids, fileNames);
                                }
                            }
                        }).create();

        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        String message = getResources().getString(R.string.delete_dev_alarms);
        mDeleteDialog.setCustomMessage(message);
        mDeleteDialog.show();
    }

    @Override
    public void onHandler(int i, int i1, int i2, Object o) {
        switch (i) {
            // i1 is the window index, i2 the connection status, and o optional JSON detail.
            case PlayConsts.CALL_CONNECT_CHANGE: { //连接状态回调
                MyLog.v(TAG, "连接改变:" + i1 + ", " + i2 + ", " + o);
                Channel channel = mChannelList.getWithIndex(i1);
                // A need-disconnect flag is set for every status except 1, 2, -3 and 3. For
                // example, status 4 sets it, counts as not connected, and leads to showErrorTips.
                channel.setNeedDisconnect(i2 != 1 && i2 != 2
                        && i2 != -3 && i2 != 3);
                if (isExecuteDisconnect) {
                    return;
                }
                // During exit, status -3 closes that window's entry; any other status, or -3
                // before back was pressed, goes through the normal update below.
                if (mBackPressed && i2 == -3) { //断开连接中
                    mWindowsStatus.put(i1, false);
                    checkWindowsAllDisconnected(); //检测是否全部断开
                } else {
                    channel.setConnecting(false);
                    // Only statuses 1 and 3 count as connected. Status 2 clears connecting and
                    // connected without setting need-disconnect, and showErrorTips shows nothing
                    // for it.
                    final boolean isConnected = i2 == 1
                            || i2 == 3;
                    channel.setConnected(isConnected);

                    updateLookBtn(isConnected, channel.getChannel());
                    if (!isConnected) {
                        channel.setAgreeTextChat(false);
                        showErrorTips(channel.getChannel(), i2, o);
                    } else {//连接成功
                        // 判断帧（V帧或I帧）
                        try {
                            // Frame support is derived from userDataLen being above 0; if userData
                            // or userDataLen is missing, the lookup throws and is caught, leaving
                            // the flag unchanged.
                            if (o != null && !"".equalsIgnoreCase(o.toString())) {

                                org.json.JSONObject jObject = new org.json.JSONObject(o.toString());
                                jObject.getString("userData");
                                int userDataLen = jObject.getInt("userDataLen");

                                if (userDataLen > 0) {
                                    channel.setSupportVIFrame(true);
                                } else {
                                    channel.setSupportVIFrame(false);
                                }
                            }
                            MyLog.e("SupportVIFrame","JVDevAlarmListActivity，connectChange：isSupportVIFrame=" + channel.isSupportVIFrame());
                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                    }
                }

                break;
            }
            case PlayConsts.CALL_NORMAL_DATA: { //请求文本聊天监听
                MyLog.v(TAG, "O帧:" + i1 + ", " + i2 + ", " + o);
                // Normal data on a window triggers a text-chat request on that window, whose
                // answer arrives as CALL_TEXT_DATA.
                PlayUtil.requestTextChat(i1);
                break;
            }
            case PlayConsts.CALL_NEW_PICTURE: {
                MyLog.v(TAG, "I帧:" + i1 + ", " + i2 + ", " + o);
                break;
            }
            case PlayConsts.CALL_TEXT_DATA: { //是否同意文本聊天监听
                switch (i2) {
                    case 82: { //同意文本聊天
                        MyLog.v(TAG, "同意文本聊天");
                        mChannelList.getWithIndex(i1).setAgreeTextChat(true);
                        break;
                    }
                    case 83: { //不同意文本聊天
                        MyLog.v(TAG, "不同意文本聊天");
                        mChannelList.getWithIndex(i1).setAgreeTextChat(false);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case PlayConsts.CALL_DOWNLOAD: { //下载告警回调函数
                MyLog.v(TAG, "download image-> window:" + i1 + ", result:" + i2);
                // The window index is turned into the device channel number so it can be compared
                // with mClickAlarmMsgChannel.
                int channel = mChannelList.getWithIndex(i1).getChannel();//通道号
                switch (i2) {

                    case PlayConsts.DOWNLOAD_FINISHED:
                        //成功
                        MyLog.d(TAG, getResources().getString(R.string.alarm_image_download_success));
                        updateAlarmImg(true, channel);
                        // Only a finished download refreshes the list rows; error, stop and
                        // timeout only update the details dialog.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case PlayConsts.DOWNLOAD_ERROR:
                    case PlayConsts.DOWNLOAD_STOP:
                    case PlayConsts.DOWNLOAD_TIMEOUT:
                        //失败
                        MyLog.d(TAG, getResources().getString(R.string.alarm_image_download_failed));
                        updateAlarmImg(false, channel);
                        break;
                    default:
                        break;

                }

                break;
            }

        }
    }

    @Override
    public void onNotify(int type, int param1, int param2, Object obj) {
        // Packs the callback into a message on the activity's handler, with type as what and
        // param1, param2 and obj as arg1, arg2 and obj.
        handler.sendMessage(handler.obtainMessage(type, param1, param2, obj));
    }


    /**
     * 根据不同的错误码进行提示(连接错误)
     *
     * @param channel 通道
     * @param param2  连接状态码
     * @param o       obj对象
     */
    private void showErrorTips(int channel, int param2, Object o) {

        // For status 4, the "msg" field is looked up in linkFailedMap, falling back to
        // connfailed_timeout for an unknown message or to error4 when it cannot be parsed; 5 and 9
        // map to their own strings, and any other status leaves toastResId at 0 so no toast
        // appears.
        if (mAlarmDetailsDialog != null && mAlarmDetailsDialog.isShowing()
                && channel == mClickAlarmMsgChannel) {
            int toastResId = 0;
            switch (param2) {
                case 4: {

                    try {
                        String msg = JSON.parseObject(o.toString()).getString("msg");
                        toastResId = PlayConsts.linkFailedMap.containsKey(msg) ? PlayConsts.linkFailedMap.get(msg) : -1;
                        if (toastResId < 0) {
                            toastResId = R.string.connfailed_timeout;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastResId = R.string.error4;
                    }

                    break;
                }
                case 5: {
                    toastResId = R.string.error5;
                    break;
                }
                case 9: {
                    toastResId = R.string.error9;
                    break;
                }
                default:
                    break;
            }
            if (0 != toastResId) {
                ToastUtil.show(JVDevAlarmListActivity.this, toastResId);
            }
        }
    }

    @Override
    protected void freeMe() {
        // Unregisters from EventBus, cancels and drops the exit timeout task, and removes all
        // pending SimpleTask work.
        EventBus.getDefault().unregister(this);
        if (mWindowsDisconnectedTimeTask != null) {
            mWindowsDisconnectedTimeTask.cancel();
            mWindowsDisconnectedTimeTask = null;
        }
        SimpleTask.removeAllTask();
    }

}
