/*
 * Final step of the hotspot flow. It parses the JSON given as its first argument and, when the
 * view-video button is tapped, opens JVPlayActivity with that device's guid, pwd, ip and port. It
 * then finishes the hosting JVApConnActivity.
 */
package com.dratelor.ap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play2.ui.JVPlayActivity;

/**
 * 该界面展示添加成功界面
 */

public class JVApConnFourFragment extends BackHandledFragment {

    private JVApConnActivity mActivity;
    private Context mContext;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Parsed from mParam1 in onCreate and read by jumpPlay under the keys guid, pwd, ip and port.
     */
    private JSONObject mJsonInfos;

    public static JVApConnFourFragment newInstance(String param1, String param2) {
        JVApConnFourFragment fragment = new JVApConnFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public JVApConnFourFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The first argument must be a JSON object string, such as the event attachment that
        // JVApConnActivity passes to newInstance.
        mJsonInfos = JSON.parseObject(mParam1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The cast requires the host to be JVApConnActivity, because jumpPlay calls its
        // getWifiName and finish.
        mActivity = (JVApConnActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ap_conn_four, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_look_video)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_look_video) { //查看视频
            jumpPlay();
        }
    }

    /**
     * 跳转播放界面
     */
    private void jumpPlay() {
        // Playback is refused while the phone is still on a device hotspot ("IPC-...").
        if (mActivity.getWifiName().startsWith("IPC-")) {
            ToastUtil.show(getActivity(), R.string.ap_tip_connect_wifi_error, 1);
            return;
        }

        Intent intent = new Intent();
        // REORDER_TO_FRONT brings an existing player activity forward instead of stacking a second
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(mContext, JVPlayActivity.class);
        // AP连接设备标识
        intent.putExtra("isApConnect", true);
        // 是否直连标识
        intent.putExtra("isDirect", false);
        //id
        intent.putExtra("guid", mJsonInfos.getString("guid"));
        //pwd
        intent.putExtra("pwd", mJsonInfos.getString("pwd"));
        //ip
        intent.putExtra("ip", mJsonInfos.getString("ip"));
        //port
        intent.putExtra("port", mJsonInfos.getIntValue("port"));

        startActivity(intent);

        // Finishing the host right after the launch keeps the hotspot flow from staying behind the
        // player.
        mActivity.finish();
    }

    /**
     * Has no side effects. When this step is current, the activity's doBack finishes the screen.
     */
    @Override
    protected boolean onBackPressed() {
        return false;
    }
}
