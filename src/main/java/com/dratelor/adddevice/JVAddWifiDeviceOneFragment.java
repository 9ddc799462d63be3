/*
 * Shows the first step of adding a Wi-Fi device. A tip with a phrase highlighted in red is
 * displayed, and the first audio prompt plays once the host activity is created. Pressing Next
 * posts a ComponentEvent of type 1 named "2" on EventBus. The host must be a
 * JVAddWifiDeviceActivity, which supplies the audio path.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.StringFormatUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceOneFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private JVAddWifiDeviceActivity mActivity;

    @BindView(R.id.tv_tip_1)
    TextView mTips1;

    /**
     * Both strings go into the arguments Bundle, so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static JVAddWifiDeviceOneFragment newInstance(String param1, String param2) {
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
        // A fragment built without newInstance has no arguments, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_one, container, false);
        ButterKnife.bind(this, view);

        initUi();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses mActivity set in onAttach, which runs before this callback; audio index 0 is this
        // step's prompt.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(0));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws if the fragment is placed in any other activity.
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

    private void initUi() {
        // The template and the highlight phrase come from resources; StringFormatUtil colours the
        // phrase red inside the template.
        String tpl = getResources().getString(R.string.wave_config_first_tips1);
        String fill = getResources().getString(R.string.wave_config_first_highlight);
        StringFormatUtil sfUtil = new StringFormatUtil(mActivity, tpl, fill, R.color.red).fillColor();
        mTips1.setText(sfUtil.getResult());
    }

    @OnClick({R.id.btn_next})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Uses the same event pattern as the later step, which posts type 1 named "5"
                // after a successful add.
                ComponentEvent event = new ComponentEvent(1);
                event.setName("2");
                EventBus.getDefault().post(event);
                break;
        }
    }

    /**
     * This screen reacts to no notifications or handler messages.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
