/*
 * Runs the sound-wave step of adding a Wi-Fi device. A tap on the wave image raises the volume and
 * starts the ripple. It then starts Elian with an auth mode taken from the current scan result and
 * sends a sound wave in the background built from the two arguments. A stop task scheduled two
 * minutes later ends Elian, or onDestroyView ends it if the view goes first; the isElianStart flag
 * is shared between them. The next button stays disabled until notification code 177 passes
 * through onNotify and onHandler and restores the UI; confirming the next dialog then posts a
 * ComponentEvent named "4" on EventBus.
 */
package com.dratelor.guest.adddevice;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.commons.WifiConfigManager;
import com.dratelor.person.view.RippleBackground;
import com.dratelor.play.tools.PlayUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceThreeFragment extends BaseFragment {
    private final String TAG = JVAddWifiDeviceThreeFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The two strings read from the arguments in onCreate. startElian passes them to
     * PlayUtil.sendElian, and sendWave joins them with semicolons for the sound wave.
     */
    private String mParam1;
    private String mParam2;

    @BindView(R.id.iv_wave_send)
    ImageView mWaveSend;
    @BindView(R.id.btn_next)
    Button mNextBtn;
    @BindView(R.id.tv_tip_1)
    TextView mTip1;
    @BindView(R.id.tv_tip_2)
    TextView mTip2;
    @BindView(R.id.tv_wave_send)
    TextView mWaveSendTxt;
    @BindView(R.id.bg_wave)
    RippleBackground mRippleBackground;
    /**
     * Set in onAttach, so the host must be a JVAddWifiDeviceActivity or the cast throws
     * ClassCastException.
     */
    private JVAddWifiDeviceActivity mActivity;
    /**
     * Built on the first next click and reused for every later click.
     */
    private CustomDialog mAskDialog;

    private WifiConfigManager mWifiConfigManager; /*!<@brief wifi配置管理 */
    /**
     * Chosen by buildElianParams. It keeps its default 0 (AuthModeOpen), or its previous value,
     * when no scan result is known.
     */
    private byte mAuthMode;  /*!<@brief WiFi模式 */
    private ScanResult mWifiScanResult; /*!<@brief wifi扫描结果 */
    /**
     * Auth mode bytes for PlayUtil.sendElian. buildElianParams chooses only Open, WPA, WPAPSK,
     * WPA2, WPA2PSK, WPA1WPA2 and WPA1PSKWPA2PSK.
     */
    private byte AuthModeOpen = 0;
    private byte AuthModeShared = 1;
    private byte AuthModeAutoSwitch = 2;
    private byte AuthModeWPA = 3;
    private byte AuthModeWPAPSK = 4;
    private byte AuthModeWPANone = 5;
    private byte AuthModeWPA2 = 6;
    private byte AuthModeWPA2PSK = 7;
    private byte AuthModeWPA1WPA2 = 8;
    private byte AuthModeWPA1PSKWPA2PSK = 9;
    /**
     * True from startElian until the stop task's onFinish runs; onDestroyView reads it to decide
     * whether Elian must still be stopped.
     */
    private boolean isElianStart;
    /**
     * Created in initUi and set to null in onDestroyView, so it belongs to a single view
     * lifecycle; startElian schedules it.
     */
    private SimpleTask mStopElianTask;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JVAddWifiDeviceThreeFragment.
     */
    public static JVAddWifiDeviceThreeFragment newInstance(String param1, String param2) {
        JVAddWifiDeviceThreeFragment fragment = new JVAddWifiDeviceThreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public JVAddWifiDeviceThreeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used directly, which leaves both
        // params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // mActivity is already set here, because onAttach runs before onCreate.
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_add_wifi_device_three, container, false);
        ButterKnife.bind(this, v);
        initUi();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // PlayUtil.initElian runs on every attach, so it always comes before any startElian call.
        mActivity = (JVAddWifiDeviceActivity) context;
        // 初始化Elian
        PlayUtil.initElian();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A stop task that has not yet run is cancelled and Elian is stopped here instead, so
        // Elian does not keep running after the view is gone.
        if (isElianStart) {
            mStopElianTask.cancel();
            // stop Elian
            PlayUtil.stopElian();
            MyLog.v(TAG, "stop elian finish.");
        }
        mStopElianTask = null;
        // Undoes the maximum volume set by sendWave.
        AudioUtil.getInstance().resetVolume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so buildElianParams sees the network the device is on at that
        // moment.
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        mRippleBackground.stopRippleAnimation();
    }

    @OnClick({R.id.btn_next, R.id.iv_wave_send})
    public void doClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_wave_send) {
            sendWave();
        } else if (id == R.id.btn_next) {
            if (mAskDialog == null) {
                mAskDialog = new CustomDialog.Builder(mActivity)
                        .setMessage(R.string.has_lisened_sound)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                ComponentEvent event = new ComponentEvent(1);
                                event.setName("4");
                                EventBus.getDefault().post(event);
                            }
                        }).create();
                mAskDialog.setCanceledOnTouchOutside(true);
                mAskDialog.setCancelable(true);
            }

            // Prevents the same dialog from being shown twice on repeated taps.
            if (!mAskDialog.isShowing()) {
                mAskDialog.show();
            }
        }
    }

    private void initUi() {
        String ssid = getResources().getString(R.string.wave_config_third_tips1);
        String tipStr = getResources().getString(R.string.wave_config_start_text);
        StringFormatUtil sfu = new StringFormatUtil(mActivity, ssid, tipStr, R.color.red).fillColor();
        mTip1.setText(sfu.getResult());
        mTip2.setText(R.string.wave_config_third_tips2);
        // Stays disabled until handleWaveConfigResult enables it after code 177.
        mNextBtn.setEnabled(false);
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(2));
        // Scheduled by startElian. It stops Elian in doInBackground, then clears isElianStart in
        // onFinish.
        mStopElianTask = new SimpleTask() {

            @Override
            public void doInBackground() {
                PlayUtil.stopElian();
            }

            @Override
            public void onFinish(boolean success) {
                isElianStart = false;
                MyLog.v(TAG, "time finish, stop elian finish.");
            }
        };
    }


    private void sendWave() {
        // 发送声波
        AudioUtil.getInstance().changeToMaxVolume();
        mRippleBackground.startRippleAnimation();
        mWaveSendTxt.setVisibility(View.GONE);
        mWaveSend.setImageResource(R.drawable.ic_send_wave_anim);
        // The wave image cannot be tapped again while a send is running; handleWaveConfigResult
        // makes it clickable again.
        mWaveSend.setClickable(false);

        mTip1.setText(R.string.add_dev_sending);
        mTip2.setVisibility(View.GONE);
        mNextBtn.setEnabled(false);

        AudioUtil.getInstance().stop();

        // Elian is started before the sound wave is queued.
        startElian();
        // If the JV_WAVE preference is true, a trailing semicolon is added. For example, params
        // "Home" and "1234" give "Home;1234;" instead of "Home;1234".
        final String params = (MySharedPreference.getBoolean("JV_WAVE", false)) ? String.format("%s;%s;", mParam1, mParam2) : String.format("%s;%s", mParam1, mParam2);
        // sendSoundWave runs through BackgroundHandler, so the click handler returns at once.
        BackgroundHandler.execute(new SimpleTask() {

            @Override
            public void doInBackground() {
                PlayUtil.sendSoundWave(params, 3);
            }

            @Override
            public void onFinish(boolean success) {
                MyLog.v(TAG, "send wave finish.");
            }
        });
    }

    private void startElian() {
        // Must run first, so that mAuthMode matches the current scan result.
        buildElianParams();
        PlayUtil.sendElian(mParam1, mParam2, mAuthMode);
        // 120 * 1000 ms is two minutes; onDestroyView cancels the stop if it is still pending.
        SimpleTask.postDelay(mStopElianTask, 120 * 1000);
        isElianStart = true;
        MyLog.v(TAG, "start elian finish.");
    }

    /**
     * 构建AuthMode
     */
    private void buildElianParams() {
        // Without a scan result, mAuthMode is left unchanged.
        if (mWifiScanResult == null)
            return;
        // These are substring tests on the capabilities text. "WPA2-PSK" does not contain
        // "WPA-PSK", so the two flags are independent. For example,
        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" sets both flags and yields AuthModeWPA1PSKWPA2PSK
        // (9).
        boolean supportWPAPSK = mWifiScanResult.capabilities
                .contains("WPA-PSK");
        boolean supportWPA2PSK = mWifiScanResult.capabilities
                .contains("WPA2-PSK");
        boolean supportWPAEAP = mWifiScanResult.capabilities.contains("WPA-EAP");
        boolean supportWPA2EAP = mWifiScanResult.capabilities
                .contains("WPA2-EAP");
        boolean supoportWEP = mWifiScanResult.capabilities.contains("WEP");
        // WEP is checked first and maps to AuthModeOpen, overriding any WPA flags.
        if (supoportWEP) {
            mAuthMode = AuthModeOpen;
            return;
        }
        // Mixed modes are checked before single ones, and PSK before EAP.
        if (supportWPAPSK && supportWPA2PSK) {
            mAuthMode = AuthModeWPA1PSKWPA2PSK;
            return;
        }
        if (supportWPA2PSK) {
            mAuthMode = AuthModeWPA2PSK;
            return;
        }
        if (supportWPAPSK) {
            mAuthMode = AuthModeWPAPSK;
            return;
        }
        if (supportWPAEAP && supportWPA2EAP) {
            mAuthMode = AuthModeWPA1WPA2;
            return;
        }
        if (supportWPA2EAP) {
            mAuthMode = AuthModeWPA2;
            return;
        }
        if (supportWPAEAP) {
            mAuthMode = AuthModeWPA;
            return;
        }
        // When no recognised security keyword is found, the network is treated as open.
        mAuthMode = AuthModeOpen;
    }

    /**
     * 处理发送声波结果
     */
    private void handleWaveConfigResult() {
        // 停止动画
        mRippleBackground.stopRippleAnimation();
        // Returns the wave controls to their idle state with the received-state texts, reversing
        // what sendWave changed.
        String ssid = getResources().getString(R.string.wave_config_third_tips1_1);
        String tipStr = getResources().getString(R.string.add_dev_send_received);
        StringFormatUtil sfu = new StringFormatUtil(mActivity, ssid, tipStr, R.color.red).fillColor();
        mTip1.setText(sfu.getResult());
        mTip2.setText(R.string.wave_config_third_tips2_1);
        mTip2.setVisibility(View.VISIBLE);
        mWaveSend.setClickable(true);
        mWaveSend.setImageResource(R.drawable.selector_send_wave_icon);
        mWaveSendTxt.setVisibility(View.VISIBLE);
        // 按钮有效
        mNextBtn.setEnabled(true);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Code 177 is forwarded to mHandler as a bare message; every other code keeps its
        // arguments.
        switch (what) {
            // wave config finished
            case 177:
                mHandler.sendMessage(mHandler.obtainMessage(177));
                break;
            default:
                mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
                break;
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Only code 177 changes the UI; other codes are ignored.
        switch (what) {
            case 177:
                MyLog.v(TAG, "wave config finish.");
                handleWaveConfigResult();
                break;
            default:
                break;
        }
    }
}
