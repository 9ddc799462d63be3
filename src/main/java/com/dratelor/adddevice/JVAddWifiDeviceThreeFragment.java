/*
 * Runs the sound-wave step of adding a Wi-Fi device. On view creation it shows tips, plays a
 * prompt audio and builds a task that stops Elian after a timeout. Tapping the wave icon raises
 * the volume to maximum and starts Elian with an auth mode taken from the current network's scan
 * capabilities. It then sends mParam1 and mParam2 as a sound wave on a background thread. A
 * notification with code 177 passes from onNotify through mHandler to onHandler, which restores
 * the idle UI and enables next; confirming the next dialog posts a ComponentEvent named "4" on the
 * default EventBus.
 */
package com.dratelor.adddevice;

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

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.commons.WifiConfigManager;
import com.dratelor.person.view.RippleBackground;
import com.dratelor.play.tools.PlayUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceThreeFragment extends BaseFragment {
    private final String TAG = JVAddWifiDeviceThreeFragment.class.getSimpleName();

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Passed as the first two arguments of sendElian and joined with ';' into the sound-wave
     * payload; both stay null if the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;

    @BindView(R.id.bg_wave)
    RippleBackground mRippleBackground;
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

    private WifiConfigManager mWifiConfigManager;
    /**
     * Refreshed on every resume and may be null, in which case buildElianParams leaves mAuthMode
     * unchanged.
     */
    private ScanResult mWifiScanResult;
    /**
     * Shared by startElian, the timeout task and onDestroyView, so Elian is not started twice and
     * teardown only stops it while it is marked running.
     */
    private boolean isElianStart;
    /**
     * Built in initUi and posted by startElian with a two-minute delay.
     */
    private SimpleTask mStopElianTask;

    /**
     * Set in onAttach, which runs before onCreate, so the WifiConfigManager built in onCreate gets
     * a non-null context.
     */
    private JVAddWifiDeviceActivity mActivity;

    /**
     * Built lazily on the first next tap and reused afterwards.
     */
    private CustomDialog mAskDialog;

    public JVAddWifiDeviceThreeFragment() {
    }

    public static JVAddWifiDeviceThreeFragment newInstance(String param1, String param2) {
        JVAddWifiDeviceThreeFragment fragment = new JVAddWifiDeviceThreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_three, container, false);

        // 绑定View所有控件
        ButterKnife.bind(this, view);

        // Needs the views bound on the line above, because initUi writes to mTip1, mTip2 and
        // mNextBtn.
        initUi();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is any other type.
        mActivity = (JVAddWifiDeviceActivity) context;
        PlayUtil.initElian();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels the pending timeout, removes all SimpleTask tasks and stops Elian, but only if
        // startElian ran and the timeout has not already cleared the flag.
        if (isElianStart) {
            mStopElianTask.cancel();
            SimpleTask.removeAllTask();
            PlayUtil.stopElian();
            isElianStart = false;
            MyLog.v(TAG, "stop elian finish.");
        }

        mStopElianTask = null;

        // Undoes the maximum volume that sendWave sets.
        AudioUtil.getInstance().resetVolume();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on each resume so the auth mode follows the network the phone is on when the
        // wave is sent.
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The ripple is stopped here but onResume does not restart it; it restarts only on the
        // next sendWave.
        mRippleBackground.stopRippleAnimation();
    }

    @OnClick({R.id.btn_next, R.id.iv_wave_send})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wave_send:
                sendWave();
                break;
            case R.id.btn_next:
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
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // Posted only after the user confirms in the dialog; cancel or
                                    // a touch outside just dismisses it.
                                    ComponentEvent event = new ComponentEvent(1);
                                    event.setName("4");

                                    EventBus.getDefault().post(event);
                                }
                            })
                            .create();
                    mAskDialog.setCanceledOnTouchOutside(true);
                    mAskDialog.setCancelable(true);
                }

                // Prevents a second show() while the dialog is already visible.
                if (!mAskDialog.isShowing()) {
                    mAskDialog.show();
                }
                break;
        }
    }

    private void initUi() {
        // 设置提示
        String tipStr = getResources().getString(R.string.wave_config_third_tips1);
        // Passes the tip, the start-text string and red to StringFormatUtil and shows the
        // formatted result.
        StringFormatUtil lStringFormatUtil = new StringFormatUtil(mActivity, tipStr,
                getResources().getString(R.string.wave_config_start_text), R.color.red).fillColor();
        mTip1.setText(lStringFormatUtil.getResult());

        mTip2.setText(R.string.wave_config_third_tips2);

        // Next stays disabled until handleWaveConfigResult runs for message 177.
        mNextBtn.setEnabled(false);

        // Index 2 selects this step's prompt audio; the step-two fragment uses index 1.
        String audioFilePath = mActivity.getAudioFilePath(2);

        AudioUtil.getInstance().playSoundOfAsset(audioFilePath);

        // Created here but not scheduled; startElian posts it. In the background it stops Elian
        // and sleeps 500 ms unless the thread is already interrupted, then onFinish clears
        // isElianStart.
        mStopElianTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                try {
                    // Thread.interrupted() also clears the interrupt flag, so a cancel that
                    // arrives before this check skips the stop call.
                    if (!Thread.interrupted()) {
                        PlayUtil.stopElian();
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean success) {
                isElianStart = false;
                MyLog.v(TAG, "time finish, stop elian finish.");
            }
        };
    }

    private void sendWave() {
        // 音量设为最大
        AudioUtil.getInstance().changeToMaxVolume();

        mRippleBackground.startRippleAnimation();
        mWaveSendTxt.setVisibility(View.GONE);
        mWaveSend.setImageResource(R.drawable.ic_send_wave_anim);
        // The icon stays unclickable while sending, so the wave cannot be sent twice;
        // handleWaveConfigResult makes it clickable again.
        mWaveSend.setClickable(false);

        mTip1.setText(R.string.add_dev_sending);
        mTip2.setVisibility(View.GONE);

        mNextBtn.setEnabled(false);

        // Stops the prompt audio so it does not play over the sound wave.
        AudioUtil.getInstance().stop();

        // A no-op if Elian is still running, so a resend does not restart the two-minute timer.
        startElian();

        boolean wave = MySharedPreference.getBoolean("JV_WAVE", false);
        // With JV_WAVE set, a trailing ';' is added; for params "a" and "b" the payload is "a;b;"
        // instead of "a;b".
        final String params = wave ? String.format("%s;%s;", mParam1, mParam2) : String.format("%s;%s", mParam1, mParam2);

        BackgroundHandler.execute(new SimpleTask() {
            @Override
            public void doInBackground() {
                // Runs through BackgroundHandler so the send does not block the click handler.
                PlayUtil.sendSoundWave(params, 3);
            }

            @Override
            public void onFinish(boolean success) {
                MyLog.v(TAG, "send wave finish.");
            }
        });
    }

    /**
     * Builds the auth mode first so sendElian gets the value for the current scan result, then
     * schedules the stop after 2 * 60 * 1000 = 120000 ms.
     */
    private void startElian() {
        if (isElianStart) {
            MyLog.v(TAG, "elian has opened.ignore!");
            return;
        }

        // 1. 准备参数
        buildElianParams();
        // 2. 开启ELIAN
        PlayUtil.sendElian(mParam1, mParam2, mAuthMode);
        // 3. 开启定时任务
        SimpleTask.postDelay(mStopElianTask, 2 * 60 * 1000);

        isElianStart = true;
        MyLog.v(TAG, "start elian finish.");
    }

    /**
     * Holds 0 (AuthModeOpen) until buildElianParams assigns it; passed to sendElian together with
     * mParam1 and mParam2.
     */
    private byte mAuthMode;
    private byte AuthModeOpen = 0; //! 开放模式
    private byte AuthModeShared = 1; //! 共享密钥模式
    private byte AuthModeAutoSwitch = 2; //! AP自动选择(WEP)
    private byte AuthModeWPA = 3; //! WPA
    private byte AuthModeWPAPSK = 4; //! WPA预共享密钥
    private byte AuthModeWPANone = 5; //! WPA-None（用于具有Ad Hoc网络的WPA）
    private byte AuthModeWPA2 = 6; //! WPA2
    private byte AuthModeWPA2PSK = 7; //! WPA2预共享密钥
    private byte AuthModeWPA1WPA2 = 8; //!使用WPA或WPA2身份验证模式
    private byte AuthModeWPA1PSKWPA2PSK = 9; //!使用WPA-PSK或WPA2-PSK认证模式

    /**
     * Checks capability substrings in priority order: WEP, then PSK, then EAP. For
     * "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" both PSK flags are true, giving 9. For
     * "[WPA2-PSK-CCMP]" the result is 7. WEP, or no match at all, gives 0. "WPA-PSK" is not a
     * substring of "WPA2-PSK", so the flags stay independent.
     */
    private void buildElianParams() {
        if (mWifiScanResult == null) {
            return;
        }

        boolean wpa_psk = mWifiScanResult.capabilities.contains("WPA-PSK");
        boolean wpa2_psk = mWifiScanResult.capabilities.contains("WPA2-PSK");
        boolean wpa_eap = mWifiScanResult.capabilities.contains("WPA-EAP");
        boolean wpa2_eap = mWifiScanResult.capabilities.contains("WPA2-EAP");

        boolean isWep = mWifiScanResult.capabilities.contains("WEP");
        if (isWep) {
            mAuthMode = AuthModeOpen;
        } else if (wpa_psk && wpa2_psk) {
            mAuthMode = AuthModeWPA1PSKWPA2PSK;
        } else if (wpa2_psk) {
            mAuthMode = AuthModeWPA2PSK;
        } else if (wpa_psk) {
            mAuthMode = AuthModeWPAPSK;
        } else if (wpa_eap && wpa2_eap) {
            mAuthMode = AuthModeWPA1WPA2;
        } else if (wpa2_eap) {
            mAuthMode = AuthModeWPA2;
        } else if (wpa_eap) {
            mAuthMode = AuthModeWPA;
        } else {
            mAuthMode = AuthModeOpen;
        }
    }

    /**
     * Brings back the idle state that sendWave hid, with result texts, and enables next.
     */
    private void handleWaveConfigResult() {
        mRippleBackground.stopRippleAnimation();

        String tipStr = getResources().getString(R.string.wave_config_third_tips1_1);
        StringFormatUtil lStringFormatUtil = new StringFormatUtil(mActivity, tipStr,
                getResources().getString(R.string.add_dev_send_received), R.color.red).fillColor();
        mTip1.setText(lStringFormatUtil.getResult());

        mTip2.setText(R.string.wave_config_third_tips2_1);
        mTip2.setVisibility(View.VISIBLE);

        mWaveSend.setClickable(true);
        mWaveSend.setImageResource(R.drawable.selector_send_wave_icon);
        mWaveSendTxt.setVisibility(View.VISIBLE);

        mNextBtn.setEnabled(true);
    }

    /**
     * Re-posts each notification to mHandler so onHandler does the UI work. Code 177 is posted
     * without its args or payload.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 177://波浪配网结果
                mHandler.sendMessage(mHandler.obtainMessage(177));
                break;
            default:
                mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 177://波浪配网结果
                MyLog.v(TAG, "wave config finish.");
                handleWaveConfigResult();
                break;
        }
    }
}
