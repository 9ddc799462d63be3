/*
 * Runs the search step of a Wi-Fi device-adding flow. It starts a LAN broadcast search with a
 * 120-second countdown and switches between a search page and a result page. Replies reach
 * onNotify and are posted to mHandler. onHandler then passes type 174 to handleSearchResult, which
 * accepts them only while isSearching is true. Ordinary devices collect in mBroadcastDeviceList,
 * which drives both the count tip and the list adapter. A reply whose private info holds a
 * positive timer_count stops the search and, unless the device is already stored, is added to the
 * stored devices directly.
 */
package com.dratelor.guest.adddevice;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.view.RecyclerViewDivider;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.SearchDevicesView;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceFourFragment extends BaseFragment {
    private final String TAG = JVAddWifiDeviceFourFragment.class.getSimpleName();
    /**
     * Search window in milliseconds: 120 * 1000 = 120000. The timer counts it down in 1000 ms
     * steps, and updateSearchTime first receives it as 120000 / 1000 = 120 seconds.
     */
    private final int MAX_TIMEOUT_SIZE = 120 * 1000;

    @BindView(R.id.in_search)
    View mSearchPage;
    @BindView(R.id.in_result)
    View mSearchResultPage;
    @BindView(R.id.tv_tip_1)
    TextView mTip1;
    @BindView(R.id.tv_tip_2)
    TextView mTip2;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.search_view)
    SearchDevicesView mSearchAnimation;
    @BindView(R.id.tv_result_tip_1)
    TextView mResultTip1;
    @BindView(R.id.tv_result_tip_2)
    View mResultTip2;
    @BindView(R.id.tv_result_time)
    TextView mResultTime;
    @BindView(R.id.rv_result)
    RecyclerView mResultRV;

    /**
     * Set in onAttach; supplies audio file paths and runs the view updates from handleSearchResult
     * on the UI thread.
     */
    private JVAddWifiDeviceActivity mActivity;
    private WaveSearchListAdapter mSearchListAdapter;

    /**
     * Created once in onCreate and restarted by each startSearch; isSearching is true from
     * startSearch until stopSearch or onDestroyView.
     */
    private MyCountDownTimer mc;
    private boolean isSearching;

    /**
     * Cleared at each startSearch; it is also the list given to the adapter and the one the
     * duplicate check searches.
     */
    private List<Device> mBroadcastDeviceList; //广播获取到的设备列表
    /**
     * Holds the guid of the most recent reply recognized as a special device.
     */
    private String mSpecialGuid;

    public JVAddWifiDeviceFourFragment() {
        // Required empty public constructor
    }

    public static JVAddWifiDeviceFourFragment newInstance() {
        return new JVAddWifiDeviceFourFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before onCreateView, whose initUi starts it.
        mc = new MyCountDownTimer(MAX_TIMEOUT_SIZE, 1000);
        mBroadcastDeviceList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_four, container, false);
        // Must precede initUi, which reads every bound view.
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity type.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only a running search, so onTick and onFinish stop touching the destroyed views.
        if (isSearching) {
            isSearching = false;
            mc.cancel();
        }
    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // Shows the result page, then posts ComponentEvent(2) to event bus subscribers.
            mSearchPage.setVisibility(View.GONE);
            mSearchResultPage.setVisibility(View.VISIBLE);

            ComponentEvent event = new ComponentEvent(2);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Undoes the page swap done in doClick.
     */
    public void switchLayout() {
        mSearchPage.setVisibility(View.VISIBLE);
        mSearchResultPage.setVisibility(View.GONE);
    }

    private void initUi() {
        mSearchPage.setVisibility(View.VISIBLE);

        // 设置动画
        mSearchAnimation.setWillNotDraw(false);
        // A retry runs the whole startSearch again, which clears found devices and restarts the
        // countdown.
        mSearchAnimation.setListener(new SearchDevicesView.OnSearchListener() {
            @Override
            public void onRetry() {
                startSearch();
            }
        });
        // 提示信息
        mTime.setText(getResources().getString(R.string.search_time_s, MAX_TIMEOUT_SIZE));
        // Fills the result-page timing text with the full window, 120000 / 1000 = 120 seconds.
        updateSearchTime(MAX_TIMEOUT_SIZE / 1000);

        mResultRV.setHasFixedSize(false);
        mResultRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // Vertical rows separated by a transparent divider of size 20.
        mResultRV.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.transparent)));
        mSearchListAdapter = new WaveSearchListAdapter(mActivity);
        mResultRV.setAdapter(mSearchListAdapter);

        startSearch();
    }

    /**
     * Resets the tips, the count (0) and the countdown text, then plays the audio at index 3. It
     * sets isSearching before the broadcast so that replies are accepted. It clears the old
     * results, fires the LAN search, and starts the timer.
     */
    private void startSearch() {
        mTip1.setText(R.string.wave_config_last_tips1);
        mResultTip1.setText(R.string.wave_config_search_tips1);
        mResultTip2.setVisibility(View.VISIBLE);
        // 显示倒计时
        mTime.setVisibility(View.VISIBLE);
        mTime.setText("120s");
        // 默认搜索设备数
        updateDeviceCount(0);

        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(3));

        isSearching = true;
        // Clearing first keeps devices from an earlier round out of the duplicate check and the
        // count.
        mBroadcastDeviceList.clear();
        PlayUtil.searchLanDev();
        mc.start();
    }

    /**
     * Ends a search: it hides the countdown, sets the finished tips, and writes the found count
     * into the result tip. Clearing isSearching makes handleSearchResult drop later replies. It
     * also cancels the timer and stops the animation and the audio. Called from the timer's
     * onFinish and when a special device is found.
     */
    private void stopSearch() {
        mTime.setVisibility(View.GONE);
        mTip1.setText(R.string.wave_config_last_tips1_1);
        mTip2.setText(R.string.wave_config_last_tips2_1);


        String src = getResources().getString(R.string.wave_config_search_tips1_1, mBroadcastDeviceList.size());
        mResultTip1.setText(src);

        mResultTip2.setVisibility(View.GONE);

        isSearching = false;
        mc.cancel();
        mSearchAnimation.setSearching(false);

        AudioUtil.getInstance().stop();
    }

    private void updateDeviceCount(int count) {
        // Replaces the literal X with the count and passes the count to StringFormatUtil with
        // R.color.red to color it. A count of 3 turns X into 3 and colors that 3.
        String src = getResources().getString(R.string.wave_config_last_tips2).replace("X", String.valueOf(count));
        StringFormatUtil tempUtil = new StringFormatUtil(mActivity, src, String.valueOf(count), R.color.red).fillColor();
        mTip2.setText(tempUtil.getResult());
    }

    /**
     * Returns the parsed int, or 0 for any text that Integer.parseInt rejects, including null. For
     * example, "5" gives 5 and "abc" gives 0.
     */
    private static int parseTimerCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Inserts the search_time text for the given seconds in place of X in the result tip, then
     * colors that inserted part.
     */
    private void updateSearchTime(int time) {
        String src1 = getResources().getString(R.string.wave_config_search_tips2);
        String src2 = getResources().getString(R.string.search_time, time);
        src1 = src1.replace("X", src2);
        StringFormatUtil tempUtil = new StringFormatUtil(mActivity, src1, src2, R.color.red).fillColor();
        mResultTime.setText(tempUtil.getResult());
    }

    /**
     * Handles one JSON broadcast reply. timeout 1 fires another LAN search. timeout 0 carries a
     * device, which must pass these checks in order: no is nonzero and the host is not C, the guid
     * is valid, it is not yet listed, ip is non-empty, port is nonzero, and netmod is 1. Any other
     * timeout value does nothing.
     */
    private void handleSearchResult(String rcvMsg) {
        MyLog.v(TAG, "broadcast result json:" + rcvMsg);
        // 不在搜索状态时广播数据不予处理
        if (!isSearching) {
            MyLog.e(TAG, "stop search, return.");
            return;
        }
        JSONObject jsonObject = JSON.parseObject(rcvMsg);

        // getIntValue yields 0 for a missing key, so a reply without timeout takes the device
        // branch.
        int timeout = jsonObject.getIntValue("timeout");
        if (timeout == 1) {
            // 本轮搜索超时，重新开始搜索
            PlayUtil.searchLanDev();
        } else if (timeout == 0) {
            // 根据广播数据，组拼guid
            String guidHost = jsonObject.getString("gid").toUpperCase();
            // The guid is the upper-cased gid followed by no. For example, gid "a" with no 123
            // gives "A123".
            int guidSuffix = jsonObject.getIntValue("no");
            // 过滤数字为0的，过滤cat远端
            if (guidSuffix == 0 || guidHost.equalsIgnoreCase("C")) {
                MyLog.e(TAG, "no equals 0 or cat device, return.");
                return;
            }

            // 根据数据解析结果，检验guid的合法性
            String guidNo = guidHost + guidSuffix;
            // Drops the reply when RegularUtil.checkYSTNum rejects the composed guid.
            if (!RegularUtil.checkYSTNum(guidNo)) {
                MyLog.e(TAG, "guid illegal, return.");
                return;
            }

            // 广播数据中，是否已经存在。
            if (DeviceUtil.isExist(guidNo, mBroadcastDeviceList)) {
                // A guid already found in this search is skipped, so repeated replies do not grow
                // the list or the count.
                MyLog.e(TAG, "has exist in broadcast list, return.");
                return;
            }

            // ip 和 port 如果存在问题就不进行数据加工
            String strIp = jsonObject.getString("ip");
            int nPort = jsonObject.getIntValue("port");
            if (TextUtils.isEmpty(strIp) || nPort == 0) {
                MyLog.e(TAG, "ip is empty or port equals 0, return.");
                return;
            }

            // Only a netmod of 1 continues.
            int nNetMod = jsonObject.getIntValue("netmod");
            if (1 != nNetMod) {
                MyLog.e(TAG, "netmod not equals 0, return.");
                return;
            }

            // 判断设备是否已经添加过
            Device hasExistDev = DeviceUtil.getDeviceByFullNo(guidNo);
            // 如果原来是广播的，就更新一下ip和port
            if (hasExistDev != null && hasExistDev.getLinkMode() == 0) {
                hasExistDev.setIp(strIp);
                hasExistDev.setPort(nPort);
            }

            // 处理私有数据，确定是否为特殊设备
            boolean isSpecialDevice = false;
            String privateInfo = jsonObject.getString("privateinfo");
            if (!TextUtils.isEmpty(privateInfo)) {
                HashMap<String, String> specialMap = CommonUtil.filterSpecialMsg(privateInfo);
                // A device is special only when "timer_count" parses to a positive number;
                // a value that is not numeric counts as zero.
                if (specialMap != null && specialMap.containsKey("timer_count") && parseTimerCount(specialMap.get("timer_count")) > 0) {
                    MyLog.v(TAG, "has searched private device.");
                    isSpecialDevice = true;
                    // stopSearch changes views, so it is posted to the UI thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 最终有有效数据
                            stopSearch();
                        }
                    });
                    // 记录特殊设备的id
                    mSpecialGuid = guidNo;
                }
            }

            // Unless OEM_NAME equals this constant, a non-special device that is already stored is
            // not listed. With that name it is listed again.
            if (!OEMConsts.OEM_NAME.equals("CloudSEEInt'l")) {
                if (!isSpecialDevice) {
                    // 添加过的设备不显示
                    if (hasExistDev != null) {
                        MyLog.e(TAG, "is not private device and has exist in device list, return.");
                        return;
                    }
                }
            }

            // 数据封装成设备，添加到设备显示列表
            final Device device = new Device();
            device.setGuid(guidNo);
            // Login comes from fixed defaults when BOOLEAN_DEVICE_ADD_DEFALUT is set, otherwise
            // from the OEM add-user constants.
            if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                device.setUser("abc");
                device.setPwd("123");
            } else {
                device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
            }
            device.setNickname(guidNo);
            int nChannelCount = 0;
            if (!isSpecialDevice){
                // A count of 0 or less falls back to 4 channels; for example, 0 gives 4 and 8
                // stays 8. A special device always gets 1 channel and the condition-code flag.
                nChannelCount = jsonObject.getIntValue("count") <= 0 ? 4 : jsonObject.getIntValue("count");
                device.setConditionCodeDevice(false);
            } else {
                nChannelCount = 1;
                device.setConditionCodeDevice(true);
            }
            device.setChannel(nChannelCount);
            device.setIp(strIp);
            device.setPort(nPort);
            device.setOnline(true);
            // Added before the posted runnables run, so they see this device.
            mBroadcastDeviceList.add(device);

            if (isSpecialDevice) {
                // 特殊设备直接添加，无需用户核对
                MyLog.v(TAG, "private device:" + guidNo);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // hasExistDev is read when the runnable is created. A stored match shows a
                        // conflict toast instead of adding the device again.
                        doPrivateDevice(device, hasExistDev != null);
                    }
                });
            } else {
                MyLog.v(TAG, "not private device:" + guidNo);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter receives the same list object that the search keeps filling.
                        updateDeviceCount(mBroadcastDeviceList.size());
                        mSearchListAdapter.setDeviceList(mBroadcastDeviceList);
                    }
                });
            }
        }
    }

    private void doPrivateDevice(Device device, boolean hasExist) {
        if (hasExist) {
            ToastUtil.show(mActivity, R.string.add_dev_conflict, Toast.LENGTH_LONG);
        } else {
            addSpecialDevice(device);
        }
    }

    /**
     * Builds one Channel per device channel, each keyed by MyList.calcKey and named guid_key; for
     * example, key 1 on A123 gives A123_1. It sets the bind time and stores the device. It then
     * posts DeviceEvent(0) and a ComponentEvent(1) named "5", both with the guid.
     */
    private void addSpecialDevice(Device device) {
        MyList<Channel> channelList = new MyList<>();
        int channel = device.getChannel();
        Channel ch = null;
        for (int i = 0; i < channel; i++) {
            int key = channelList.calcKey();
            ch = new Channel();
            ch.setChannel(key);
            ch.setChannelName(TextUtils.concat(device.getGuid(), "_", String.valueOf(key)).toString());

            channelList.add(ch);
        }
        device.setChannelList(channelList);
        device.setBindTime(System.currentTimeMillis());

        DeviceUtil.addDevice(device);

        // 更新设备列表
        DeviceEvent devEvent = new DeviceEvent(0);
        devEvent.setDeviceNo(device.getGuid());
        EventBus.getDefault().post(devEvent);

        ComponentEvent widgetEvent = new ComponentEvent(1);
        widgetEvent.setName("5");
        widgetEvent.setAttachment(device.getGuid());

        EventBus.getDefault().post(widgetEvent);
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link
         *                          #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The window ran out, so the search stops with whatever was found.
            stopSearch();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs about every 1000 ms. Integer division truncates, so 119400 ms left shows as
            // 119.
            mTime.setText(getResources().getString(R.string.search_time_s, millisUntilFinished / 1000));
            updateSearchTime((int) (millisUntilFinished / 1000));
        }
    }

    @Override
    public void onNotify(int type, int taskId, int result, Object rcvBuf) {
        // Moves handling onto mHandler. The message's what, arg1, arg2 and obj carry type, taskId,
        // result and rcvBuf.
        mHandler.sendMessage(mHandler.obtainMessage(type, taskId, result, rcvBuf));
    }

    @Override
    public void onHandler(int type, int taskId, int result, Object rcvBuf) {
        switch (type) {
            // 局域网广播搜索结果
            case 174:
                // The payload's string form is the JSON reply, so rcvBuf must not be null here.
                handleSearchResult(rcvBuf.toString());
                break;
            default:
                // Other types are not used by this step and are ignored.
                MyLog.v(TAG, "ignore notify type:" + type);
                break;
        }
    }
}
