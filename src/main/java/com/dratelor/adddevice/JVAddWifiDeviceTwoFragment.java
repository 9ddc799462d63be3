/*
 * Collects the Wi-Fi details for the next step. On every resume it reads the current SSID and scan
 * result from WifiConfigManager, shows the SSID without quotes, focuses the password field, and
 * shows the band with a warning for 5G or an unknown band. Next posts a ComponentEvent named "3"
 * whose attachment is JSON with ssid and pwd.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.WifiConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceTwoFragment extends BaseFragment {
    /**
     * Set by initWifi; this value, not the text of mEditTextSSID, is what doClick sends, so edits
     * to the SSID field are not sent.
     */
    private String SSID;

    @BindView(R.id.et_ssid)
    EditText mEditTextSSID;
    @BindView(R.id.et_ssid_pwd)
    EditText mEditTextWifiPwd;
    @BindView(R.id.tv_ssid_frequency)
    TextView mSSIDFrequency;
    @BindView(R.id.tv_noSupport)
    TextView m5GNotSupport;

    private JVAddWifiDeviceActivity mActivity;

    private Unbinder mUnbinder;

    private WifiConfigManager mWifiConfigManager;

    private ScanResult mWifiScanResult;

    public JVAddWifiDeviceTwoFragment() {
    }

    public static JVAddWifiDeviceTwoFragment newInstance() {
        JVAddWifiDeviceTwoFragment fragment = new JVAddWifiDeviceTwoFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mActivity is already set here because onAttach runs before onCreate.
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_two, container, false);

        // 绑定View所有控件
        mUnbinder = ButterKnife.bind(this, view);

        // Must run after binding, since it attaches the listener to mEditTextWifiPwd.
        initSetting();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Index 1 selects this step's prompt audio.
        String audioFilePath = mActivity.getAudioFilePath(1);

        AudioUtil.getInstance().playSoundOfAsset(audioFilePath);
    }

    @Override
    public void onResume() {
        super.onResume();

        initWifi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the next-button listener; the binding from onCreateView
        // cannot be unbound twice.
        mUnbinder.unbind();
    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                ComponentEvent event = new ComponentEvent(1);
                event.setName("3");

                Map<String, String> params = new HashMap<>();
                params.put("ssid", SSID);
                params.put("pwd", mEditTextWifiPwd.getText().toString());

                // For SSID "Home" and password "abc" the attachment holds the keys ssid and pwd
                // with those values; key order follows HashMap iteration.
                event.setAttachment(JSON.toJSONString(params));

                EventBus.getDefault().post(event);
                break;
        }
    }

    private void initSetting() {
        mEditTextWifiPwd.setOnFocusChangeListener(mFocusChangeListenerImpl);
    }

    /**
     * Hides the soft keyboard when the password field loses focus; gaining focus leaves the
     * keyboard as it is.
     */
    private View.OnFocusChangeListener mFocusChangeListenerImpl = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager imm = (InputMethodManager) mActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            if (!hasFocus) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    };

    private void initWifi() {
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
        // Wifi Name
        SSID = mWifiConfigManager.getSSID().replace("\"", "");
        mEditTextSSID.setText(SSID);
        // Puts the cursor in the password field on every resume.
        mEditTextWifiPwd.requestFocus();

        if (mWifiScanResult != null) {
            // 是否支持5g
            if (mWifiConfigManager.getWifiG(mWifiScanResult.frequency).equals("5G")) {
                m5GNotSupport.setVisibility(View.VISIBLE);
            } else {
                m5GNotSupport.setVisibility(View.INVISIBLE);
            }
            // Wifi网段
            mSSIDFrequency.setText(mWifiConfigManager.getWifiG(mWifiScanResult.frequency));
        } else {
            // With no scan result the band is unknown, so the warning shows and the band text is
            // blank.
            m5GNotSupport.setVisibility(View.VISIBLE);
            mSSIDFrequency.setText("");
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }
}
