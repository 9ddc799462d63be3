/*
 * First step of the hotspot flow. It sends the user to the system Wi-Fi settings, saves the
 * do-not-prompt choice, and checks the host's current Wi-Fi name on every resume. Once that name
 * starts with "IPC-", it posts a ComponentEvent with tag 1 and name "2", and JVApConnActivity then
 * shows step two.
 */
package com.dratelor.ap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.ComponentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 该界面引导用户切换至设备WiFi
 */

public class JVApConnOneFragment extends BackHandledFragment {

    private JVApConnActivity mActivity;
    private Context mContext;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set only after the settings button is tapped, so the wrong-Wi-Fi toast appears after a
     * return from settings and never on the first display.
     */
    private boolean isClickBtn;

    public static JVApConnOneFragment newInstance(String param1, String param2) {
        JVApConnOneFragment fragment = new JVApConnOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public JVApConnOneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mActivity = (JVApConnActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ap_conn_one, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_jump_wifi)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_jump_wifi) {
            isClickBtn = true;
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @OnCheckedChanged(R.id.ck_not_prompt)
    public void doCheckedChange(boolean checked) {
        // JVApConnActivity.initSettings reads this flag to close with an error at once when the
        // phone is not on an IPC- hotspot.
        MySharedPreference.putBoolean("ap_not_prompt", checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the Wi-Fi name that the host reads in its own onResume.
        if (mActivity.getWifiName().startsWith("IPC-")) {
            //跳转至第二界面
            ComponentEvent event = new ComponentEvent(1);
            event.setName("2");
            EventBus.getDefault().post(event);
        } else {
            if (isClickBtn) {
                ToastUtil.show(getActivity(), R.string.ap_tip_ap_wifi_error, 1);
            }
        }
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }
}
