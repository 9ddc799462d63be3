/*
 * Shows the Wi-Fi step of adding a device. On each resume it reads the current network's name and
 * scan result, fills the name field, focuses the password field, and shows a warning when getWifiG
 * reports "5G" or the band is unknown. Tapping next posts a ComponentEvent of type 1 named "3";
 * its attachment is a JSON map of the stored SSID and the typed password. A focus listener hides
 * the keyboard when the password field loses focus, and the bindings are released in
 * onDestroyView.
 */
package com.dratelor.guest.adddevice;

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
import com.draneto.CloudSee.guest.R;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.commons.WifiConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceTwoFragment extends BaseFragment {

    @BindView(R.id.tv_noSupport)
    TextView m5GNotSupport; /*!<@brief 5G不支持提示 */
    @BindView(R.id.et_ssid)
    EditText mEditTextSSID; /*!<@brief wifi名称 */
    @BindView(R.id.tv_ssid_frequency)
    TextView mSSIDFrequency; /*!<@brief wifi频率 */
    @BindView(R.id.et_ssid_pwd)
    EditText mEditTextWifiPwd; /*!<@brief wifi密码 */
    /**
     * Refreshed in initWifi; null when getCurrentScanResult returns none.
     */
    private ScanResult mWifiScanResult;
    /**
     * Held so that onDestroyView can release the bindings.
     */
    private Unbinder mUnbinder;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment JVAddWifiDeviceTwoFragment.
     */
    public static JVAddWifiDeviceTwoFragment newInstance() {
        JVAddWifiDeviceTwoFragment fragment = new JVAddWifiDeviceTwoFragment();
        return fragment;
    }

    private JVAddWifiDeviceActivity mActivity;
    private WifiConfigManager mWifiConfigManager; /*!<@brief wifi配置管理 */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a JVAddWifiDeviceActivity; onCreate uses this field to build the
        // WifiConfigManager.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_add_wifi_device_two, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        initSetting();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Plays the audio prompt with index 1 once the activity exists.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a network change made while paused is picked up.
        initWifi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick({R.id.btn_next})
    public void doClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_next) {
            ComponentEvent event = new ComponentEvent(1);
            event.setName("3");

            Map<String, String> dataMap = new HashMap<>();
            // Sends the SSID read in initWifi, not the text of mEditTextSSID, so edits to the name
            // field are not sent. The attachment is a JSON object with the keys ssid and pwd.
            dataMap.put("ssid", SSID);
            dataMap.put("pwd", mEditTextWifiPwd.getText().toString());
            event.setAttachment(JSON.toJSONString(dataMap));
            EventBus.getDefault().post(event);
        }
    }

    private void initSetting() {
        mEditTextWifiPwd.setOnFocusChangeListener(mFocusChangeListenerImpl);
    }

    /**
     * Current network name with quotes removed; set in initWifi.
     */
    private String SSID; /*!<@brief WIFI名称 */

    private void initWifi() {
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
        // Quotes are stripped, so "\"Home\"" becomes "Home".
        SSID = mWifiConfigManager.getSSID().replace("\"", "");
        mEditTextSSID.setText(SSID);
        mEditTextWifiPwd.requestFocus();
        if (mWifiScanResult != null) {
            String wifiFreq = mWifiConfigManager.getWifiG(mWifiScanResult.frequency);
            // Only the exact string "5G" shows the warning. Any other band hides it but keeps its
            // space (INVISIBLE).
            if (wifiFreq.equals("5G")) {
                m5GNotSupport.setVisibility(View.VISIBLE);
            } else {
                m5GNotSupport.setVisibility(View.INVISIBLE);
            }
            mSSIDFrequency.setText(mWifiConfigManager.getWifiG(mWifiScanResult.frequency));
        } else {
            // With no scan result the band is unknown, so the warning is shown and the band text
            // is cleared.
            m5GNotSupport.setVisibility(View.VISIBLE);
            mSSIDFrequency.setText("");
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {

            default:
                break;
        }
    }

    /**
     * 焦点改动监听
     */
    private View.OnFocusChangeListener mFocusChangeListenerImpl = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only loss of focus hides the keyboard; gaining focus leaves it as it is.
            if (!hasFocus) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

    };


}
