/*
 * Shows the first step of the Wi-Fi adding flow. The tip text has a highlighted phrase, and the
 * audio at index 0 plays once the activity is created. Pressing next posts a ComponentEvent(1)
 * named "2" on the event bus. Notifications from BaseFragment are received but ignored.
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
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.commons.StringFormatUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceOneFragment extends BaseFragment {
    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_tip_1)
    TextView mTips1;

    private String mParam1;
    private String mParam2;

    private JVAddWifiDeviceActivity mActivity;


    public JVAddWifiDeviceOneFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JVAddWifiDeviceOneFragment.
     */
    public static JVAddWifiDeviceOneFragment newInstance(String param1, String param2) {
        // Putting the values in arguments lets the fragment framework restore them when it
        // recreates the fragment.
        JVAddWifiDeviceOneFragment fragment = new JVAddWifiDeviceOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the plain constructor.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_one, container, false);
        ButterKnife.bind(this, view);
        // 初始化界面
        initUi();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on mActivity, which onAttach sets earlier in the lifecycle.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(0));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity type.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // Posted event with name "2"; subscribers decide what follows.
            ComponentEvent widgetEvent = new ComponentEvent(1);
            widgetEvent.setName("2");

            EventBus.getDefault().post(widgetEvent);
        }
    }

    private void initUi() {
        String src = getResources().getString(R.string.wave_config_first_tips1);
        String wifi = getResources().getString(R.string.wave_config_first_highlight);
        // Colors the wave_config_first_highlight phrase red inside the tip text.
        StringFormatUtil tempUtil = new StringFormatUtil(mActivity, src, wifi, R.color.red).fillColor();
        mTips1.setText(tempUtil.getResult());
    }

    @Override
    public void onNotify(int type, int taskId, int result, Object rcvBuf) {

    }

    @Override
    public void onHandler(int type, int taskId, int result, Object rcvBuf) {

    }
}
