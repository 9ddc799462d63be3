/*
 * The last screen of the guest sound-wave add flow. It receives the new device number through its
 * arguments and shows it. It plays the closing prompt through the host activity, and its only
 * button finishes that activity.
 */
package com.dratelor.guest.adddevice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.guest.commons.AudioUtil;

/**
 * 游客模式声波配置第五步：配置成功，显示已添加设备的云视通号；点"完成"结束整个声波添加流程。
 * The host has already hidden the back button and blocks Back on this step, so the result button is
 * the only way out.
 */
public class JVAddWifiDeviceSuccessFragment extends BaseFragment {

    private static final String ARG_GUID = "guid";

    /**
     * 添加成功的设备号
     */
    private String mDeviceGuid;

    private JVAddWifiDeviceActivity mActivity;

    @BindView(R.id.tv_guid)
    TextView mGuid;

    public JVAddWifiDeviceSuccessFragment() {
    }

    /**
     * Passing the number in the arguments lets it survive the fragment being recreated by the
     * system, which a constructor parameter would not.
     */
    public static JVAddWifiDeviceSuccessFragment newInstance(String guid) {
        JVAddWifiDeviceSuccessFragment fragment = new JVAddWifiDeviceSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GUID, guid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be JVAddWifiDeviceActivity; any other activity throws ClassCastException
        // here.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mDeviceGuid stays null and the number line shows nothing.
        if (getArguments() != null) {
            mDeviceGuid = getArguments().getString(ARG_GUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_success, container, false);
        // Binding must come before mGuid is used, because ButterKnife fills that field here.
        ButterKnife.bind(this, view);

        mGuid.setText(mDeviceGuid);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // mActivity was set in onAttach, which runs before this, so the prompt's file path can be
        // read from the host.
        super.onActivityCreated(savedInstanceState);

        // 第五步提示音(search_end)
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(4));
    }

    @OnClick({R.id.btn_result})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_result:
                // 完成：设备已加入本地列表(第四步已发出DeviceEvent)，关闭声波添加流程
                mActivity.finish();
                break;
        }
    }

    /**
     * This step uses no messages from the host.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * Handler messages are ignored here too.
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
