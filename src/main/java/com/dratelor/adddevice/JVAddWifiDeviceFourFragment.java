/*
 * Runs the last step of adding a Wi-Fi device. It plays an audio prompt, sends a LAN broadcast
 * search and counts down 120 seconds while replies arrive. onNotify queues each notification on
 * mHandler, and onHandler passes code 174 to handleSearchResult, which filters replies, drops
 * duplicates and builds Device objects into mBroadcastDeviceList. Ordinary devices refresh the
 * count tip and the result list. A reply whose private info has a positive timer_count stops the
 * search, and that device is added through JacJni, after which EventBus events move the flow on.
 * isSearching gates every reply, so results arriving after stopSearch or onDestroyView are
 * ignored.
 */
package com.dratelor.adddevice;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.SearchDevicesView;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceFourFragment extends BaseFragment {

    private final String TAG = JVAddWifiDeviceFourFragment.class.getSimpleName();
    /**
     * Search length in milliseconds: 120 * 1000 = 120000 ms, and dividing by 1000 gives the 120
     * seconds shown in the time tips.
     */
    private final int MAX_TIMEOUT_SIZE = 120 * 1000;

    private JVAddWifiDeviceActivity mActivity;
    private MyCountDownTimer mCountDownTimer;
    /**
     * Devices accepted during the current search. startSearch clears it, handleSearchResult uses
     * it to skip duplicate numbers, and its size drives the count tips. It is set to null in
     * onDestroyView.
     */
    private List<Device> mBroadcastDeviceList;
    private WaveSearchListAdapter mSearchListAdapter;
    /**
     * Full number of the latest reply whose private info had a positive timer_count; it is only
     * assigned in this class.
     */
    private String mSpecialGuid;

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
     * True from startSearch until stopSearch or onDestroyView; handleSearchResult discards every
     * reply while it is false.
     */
    private boolean isSearching;

    public static JVAddWifiDeviceFourFragment newInstance() {
        JVAddWifiDeviceFourFragment fragment = new JVAddWifiDeviceFourFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One timer per fragment instance, ticking once a second for 120 s; every retry calls
        // start on this same instance.
        mCountDownTimer = new MyCountDownTimer(MAX_TIMEOUT_SIZE, 1000);
        mBroadcastDeviceList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_four, container, false);
        ButterKnife.bind(this, view);

        initUi();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a JVAddWifiDeviceActivity or this cast throws; mActivity supplies audio
        // paths, dialogs and runOnUiThread.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the flag makes any reply still queued on the handler return early.
        if (isSearching) {
            isSearching = false;
        }
        // Cancelling stops further onTick and onFinish callbacks, which write to this fragment's
        // views.
        mCountDownTimer.cancel();
        mCountDownTimer = null;

        mBroadcastDeviceList = null;
    }

    @OnClick({R.id.btn_next})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Swaps the search page for the result page; switchLayout swaps them back.
                mSearchPage.setVisibility(View.GONE);
                mSearchResultPage.setVisibility(View.VISIBLE);

                ComponentEvent event = new ComponentEvent(2);
                EventBus.getDefault().post(event);
                break;
        }
    }

    public void switchLayout() {
        mSearchPage.setVisibility(View.VISIBLE);
        mSearchResultPage.setVisibility(View.GONE);
    }

    private void initUi() {
        // Relies on mActivity having been set in onAttach, which the fragment lifecycle runs
        // before onCreateView.
        mSearchPage.setVisibility(View.VISIBLE);

        // Lets the custom search view draw itself, since a view flagged willNotDraw skips its own
        // onDraw.
        mSearchAnimation.setWillNotDraw(false);
        mSearchAnimation.setListener(new SearchDevicesView.OnSearchListener() {
            @Override
            public void onRetry() {
                // The animation's retry hook restarts the whole search, including the timer and
                // the list reset.
                startSearch();
            }
        });

        // Both time texts start at 120 so they are filled before the first tick arrives.
        mTime.setText(getResources().getString(R.string.search_time_s, MAX_TIMEOUT_SIZE / 1000));
        updateSearchTime(MAX_TIMEOUT_SIZE / 1000);

        mResultRV.setHasFixedSize(false);
        mResultRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // Vertical list with transparent 20-unit dividers; the adapter receives the whole device
        // list on each update.
        mResultRV.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.transparent)));
        mSearchListAdapter = new WaveSearchListAdapter(mActivity);
        mResultRV.setAdapter(mSearchListAdapter);

        startSearch();
    }

    /**
     * onTick shows whole seconds left, so 119500 ms becomes 119. onFinish ends the search once the
     * 120 s run out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            stopSearch();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTime.setText(getResources().getString(R.string.search_time_s, (millisUntilFinished / 1000)));
            // The cast cannot overflow, because the value is at most 120.
            updateSearchTime((int) (millisUntilFinished / 1000));
        }
    }

    /**
     * Resets every tip and the count to 0, then plays the audio prompt at index 3.
     */
    private void startSearch() {
        mTip1.setText(R.string.wave_config_last_tips1);
        mResultTip1.setText(R.string.wave_config_search_tips1);
        mResultTip2.setVisibility(View.VISIBLE);

        mTime.setVisibility(View.VISIBLE);
        mTime.setText(MAX_TIMEOUT_SIZE / 1000 + "s");
        updateDeviceCount(0);
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(3));
        // The flag is set and the list cleared before the broadcast goes out, so the first replies
        // are kept and are not checked against the previous run's devices.
        isSearching = true;
        mBroadcastDeviceList.clear();

        PlayUtil.searchLanDev();
        mCountDownTimer.start();
    }

    /**
     * Ends a search, either when the timer finishes or when a private device is found (that path
     * posts this to the UI thread). It shows the final tips with the number of devices found,
     * clears the flag, cancels the timer, stops the animation and stops audio.
     */
    private void stopSearch() {
        mTime.setVisibility(View.GONE);
        mTip1.setText(R.string.wave_config_last_tips1_1);
        mTip2.setText(R.string.wave_config_last_tips2_1);
        // The result tip is formatted with the list size, so three accepted devices give a value
        // of 3.
        String tip1 = getResources().getString(R.string.wave_config_search_tips1_1, mBroadcastDeviceList.size());
        mResultTip1.setText(tip1);
        mResultTip2.setVisibility(View.GONE);
        isSearching = false;
        mCountDownTimer.cancel();
        mSearchAnimation.setSearching(false);
        AudioUtil.getInstance().stop();
    }

    private void updateDeviceCount(int size) {
        // String.replace swaps every "X" in the template for the count, so size 2 turns each "X"
        // into "2". StringFormatUtil then colours that number red.
        String tip2 = getResources().getString(R.string.wave_config_last_tips2).replace("X", String.valueOf(size));
        StringFormatUtil sfUtil = new StringFormatUtil(mActivity, tip2, String.valueOf(size), R.color.red).fillColor();
        mTip2.setText(sfUtil.getResult());
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both give 0, while "5" gives 5.
     */
    private static int parseTimerCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void updateSearchTime(int time) {
        // Formats the seconds with search_time, puts that text in place of "X" in the tip, and
        // highlights it in red.
        String tip = getResources().getString(R.string.wave_config_search_tips2);
        String content = getResources().getString(R.string.search_time, time);
        tip = tip.replace("X", content);
        StringFormatUtil sfUtil = new StringFormatUtil(mActivity, tip, content, R.color.red).fillColor();
        mResultTime.setText(sfUtil.getResult());
    }

    /**
     * 广播设备搜索结果值
     * ip:设备ip
     * port:设备端口
     * gid:设备号前缀
     * no:设备号
     * netmod:工作模式
     * count:通道总数
     * timeout:[1-重新搜索;0-可以获取数据]
     * privateinfo:用于定制的私有信息
     */
    private void handleSearchResult(String json) {
        // Replies pass a chain of checks, each of which returns early. These are: search active,
        // timeout handling, a non-zero number with a prefix other than C, a valid number, not
        // already found, a non-empty ip with a non-zero port, and netmod 1. Only then is a Device
        // built and the list or the private-device path updated.
        MyLog.v(TAG, "broadcast result json:" + json);
        if (!isSearching) {
            MyLog.e(TAG, "stop search, return.");
            return;
        }

        // fastjson's getIntValue returns 0 for a missing key, so a reply with no timeout field is
        // treated as carrying data.
        JSONObject obj = JSON.parseObject(json);
        int timeout = obj.getIntValue("timeout");
        if (timeout == 1) {
            // timeout 1 asks for the broadcast to be sent again; values other than 0 and 1 are
            // ignored.
            PlayUtil.searchLanDev();
        } else if (timeout == 0) {
            // The upper-cased prefix is joined to the number, so gid "a" and no 123 give "A123".
            String gid = obj.getString("gid").toUpperCase();
            int no = obj.getIntValue("no");
            if (0 == no || gid.equalsIgnoreCase("C")) {
                MyLog.e(TAG, "no equals 0 or cat device, return.");
                return;
            }
            String deviceNo = gid + no;
            if (!RegularUtil.checkYSTNum(deviceNo)) {
                MyLog.e(TAG, "guid illegal, return.");
                return;
            }

            // Compared only against devices accepted in this search run.
            if (DeviceUtil.isExist(deviceNo, mBroadcastDeviceList)) {
                MyLog.e(TAG, "has exist in broadcast list, return.");
                return;
            }

            String ip = obj.getString("ip");
            int port = obj.getIntValue("port");
            if (TextUtils.isEmpty(ip) || port == 0) {
                MyLog.e(TAG, "ip is empty or port equals 0, return.");
                return;
            }
            if (1 != obj.getIntValue("netmod")) {
                MyLog.e(TAG, "netmod not equals 0, return.");
                return;
            }

            // When the number is already in the app's device list and its link mode is 0, the
            // broadcast ip and port are copied onto that stored device.
            Device _device = DeviceUtil.getDeviceByFullNo(deviceNo);
            if (_device != null) {
                if (_device.getLinkMode() == 0) {
                    _device.setIp(ip);
                    _device.setPort(port);
                }
            }

            boolean isPrivate = false;
            String pivate = obj.getString("privateinfo");
            if (!TextUtils.isEmpty(pivate)) {
                // privateinfo is split into a key/value map, and only its timer_count entry
                // matters here.
                HashMap<String, String> privateMap = CommonUtil
                        .filterSpecialMsg(pivate);
                if (privateMap != null && privateMap.containsKey("timer_count")) {
                    // A non-numeric timer_count counts as zero.
                    if (parseTimerCount(privateMap.get("timer_count")) > 0) {
                        // A positive timer_count marks a private device. The search stops on the
                        // UI thread, because stopSearch touches views.
                        MyLog.v(TAG, "has searched private device.");
                        isPrivate = true;

                        /**
                         * 发现私有的设备就停止搜索
                         */
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopSearch();
                            }
                        });
                        mSpecialGuid = deviceNo;
                    }
                }
            }
            // For every OEM name but one, an ordinary reply whose number already exists in the
            // app's list goes no further. A private device continues either way, and
            // doPrivateDevice then reports a conflict.
            if (!OEMConsts.OEM_NAME.equals("CloudSEEInt'l")) {
                if (!isPrivate && _device != null) {
                    MyLog.e(TAG, "is not private device and has exist in device list, return.");
                    return;
                }
            }

            Device device = new Device();
            device.setGuid(deviceNo);
            // The flag picks built-in default credentials; otherwise the OEM-configured user and
            // password are used.
            if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                device.setUser("abc");
                device.setPwd("123");
            } else {
                device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
            }
            device.setNickname(deviceNo);
            if (!isPrivate) {
                // A missing or non-positive count defaults to 4 channels, and a count of 8 keeps
                // 8. Private devices always get 1 channel and are flagged as condition-code
                // devices.
                if (obj.getIntValue("count") <= 0) {
                    device.setChannel(4);
                } else {
                    device.setChannel(obj.getIntValue("count"));
                }
                device.setConditionCodeDevice(false);
            } else {
                device.setConditionCodeDevice(true);
                device.setChannel(1);
            }
            device.setIp(ip);
            device.setPort(port);
            device.setOnline(true);
            MyLog.e("deviceOnLineBug", "JVAddWifiDeviceFourFragment:device=" + device.getFullNo() + ";online=" + device.isOnline());
            // Added before the UI update so the next reply with the same number is caught by the
            // duplicate check.
            mBroadcastDeviceList.add(device);

            // A private device goes on to be added to the account; otherwise the count tip and the
            // adapter are refreshed with the whole list.
            if (isPrivate) {
                MyLog.v(TAG, "private device:" + deviceNo);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doPrivateDevice(device);
                    }
                });
            } else {
                MyLog.v(TAG, "not private device:" + deviceNo);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDeviceCount(mBroadcastDeviceList.size());
                        mSearchListAdapter.setDeviceList(mBroadcastDeviceList);
                    }
                });
            }
        }
    }

    private void doPrivateDevice(Device device) {
        // A number already in the app's device list only produces a conflict toast and is not sent
        // to the server.
        if (DeviceUtil.isExist(device.getGuid())) {
            ToastUtil.show(mActivity, R.string.add_dev_conflict);
            return;
        } else {
            addSpecialDevice(device);
        }
    }

    private void addSpecialDevice(final Device device) {
        // Sends number, credentials, channel count and nickname to JacJni. The listener shows a
        // dialog on start, saves locally in processOriginData, then tidies up in onSuccess or
        // onError.
        JacJni.getInstance().addDevice(device.getGuid(), device.getUser(), device.getPwd(), device.getChannel(), device.getNickname(), new ResponseExtendListener() {
            @Override
            public void onStart() {
                mActivity.createDialog(R.string.dialog_add, false);
            }

            @Override
            public String processOriginData(String origin, boolean isUtf8) {
                // Runs only once the server has accepted the add (an error goes to onError
                // instead), so the device is saved locally before onSuccess.
                DeviceUtil.addDevice(TAG, device);
                return origin;
            }

            @Override
            public void onSuccess(String result, boolean isUtf8) {
                mActivity.dismissDialog();
                // Besides the toast, success logs an analytics event and posts a DeviceEvent(0)
                // carrying the number. It also posts ComponentEvent(1) named "5" with the number
                // attached.
                ToastUtil.show(mActivity, R.string.add_dev_success);

                // 发现私有设备 配置成功
                Properties values = new Properties();
                values.put("classify", "声波配置_添加");
                MTAManager.trackCustomKVEvent(mActivity, "add_device", values);

                DeviceEvent event = new DeviceEvent(0);
                event.setDeviceNo(device.getGuid());
                EventBus.getDefault().post(event);

                ComponentEvent componentEvent = new ComponentEvent(1);
                componentEvent.setName("5");
                componentEvent.setAttachment(device.getGuid());
                EventBus.getDefault().post(componentEvent);
            }

            @Override
            public void onError(int errCode, String msg) {
                mActivity.dismissDialog();
                // On failure the dialog closes and the message returned by the server is shown;
                // nothing is saved locally.
                ToastUtil.show(mActivity, msg);
            }
        });
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // The notification is turned into a handler message so it reaches onHandler through
        // mHandler.
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Only code 174, a LAN search reply whose obj text is the JSON, is handled; other codes
        // are ignored.
        switch (what) {
            // LAN broadcast search result
            case 174:
                handleSearchResult(obj.toString());
                break;
            default:
                break;
        }
    }
}
