/*
 * Shows a list of two connection choices and a line naming the phone's current Wi-Fi, hosted by
 * JVApConnActivity. onActivityCreated builds the arrays and adapter. onResume checks that the
 * Wi-Fi name starts with "IPC-", takes the device id from its last dash-separated part, looks up
 * that device's password and asks the activity for a Wi-Fi list. Row clicks come back from
 * LanItemSelectAdapter over EventBus, filtered by source. Row 0 posts a ComponentEvent, and row 1
 * opens JVPlayActivity with the id and password.
 */
package com.dratelor.ap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.LanItemSelectEvent;
import com.dratelor.play2.ui.JVPlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVApConnTwoFragment extends BackHandledFragment {

    /**
     * Passed to the adapter as its source and checked in handleEventBus, so events from adapters
     * with another source tag are ignored.
     */
    private final String TAG_SOURCE = "AP";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.rv_lan_select)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_link_info)
    TextView mLinkInfo;

    private LanItemSelectAdapter mAdapter;
    private String[] mModeNameArray;
    private String[] mModeNameExplainArray;
    private String[] mNameArray;
    private int[] mIconArray;
    private int[] mRightArrowIconArray;

    private Context mContext;
    private JVApConnActivity mActivity;

    private String mGuid;
    private String mDevicePwd;

    public JVApConnTwoFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments bundle, so they survive fragment re-creation;
     * onCreate reads them back.
     */
    public static JVApConnTwoFragment newInstance(String param1, String param2) {
        JVApConnTwoFragment fragment = new JVApConnTwoFragment();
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
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Throws ClassCastException if the host is not a JVApConnActivity. onResume depends on
        // mActivity, which it can use because this callback runs first.
        mActivity = (JVApConnActivity) getActivity();
        setDatas();
        setRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ap_conn_two, container, false);
        ButterKnife.bind(this, view);
        // Registration here pairs with unregister in onDestroyView, so events are received only
        // while the view and its bound fields exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查WIFI名称格式是否正确
        String wifiName = mActivity.getWifiName();
        // On a non-IPC name this shows a toast, posts ComponentEvent(3) and returns early, so
        // mGuid and mDevicePwd keep their earlier values and no Wi-Fi list is requested.
        if (!wifiName.startsWith("IPC-")) {
            ToastUtil.show(JVApConnTwoFragment.this.getActivity(), R.string.ap_tip_ap_wifi_error);
            ComponentEvent componentEvent = new ComponentEvent(3);
            EventBus.getDefault().post(componentEvent);
            return;
        }
        mLinkInfo.setText(getResources().getString(R.string.ap_has_connected, wifiName));
        // Example: "IPC-A-1234" splits into ["IPC", "A", "1234"], and the last part, "1234",
        // becomes mGuid.
        String[] split = mActivity.getWifiName().split("-");
        String guid = split[split.length - 1];
        mGuid = guid;
        mDevicePwd = mActivity.getDevicePwd(mGuid);

        mActivity.executeWiFiList();
    }

    private void setDatas() {
        mModeNameArray = getResources().getStringArray(R.array.array_mode_1);
        // A null explain array makes the adapter show empty explain text on every row.
        mModeNameExplainArray = null;
        mNameArray = getResources().getStringArray(R.array.array_ap_conn_name);
        // The adapter indexes every array by row position, so these two-entry arrays must be at
        // least as long as array_ap_conn_name.
        mIconArray = new int[]{R.drawable.ic_ap_install, R.drawable.ic_ap_direct};
        mRightArrowIconArray = new int[]{R.drawable.ic_more_blue, R.drawable.ic_more_purple};

        mAdapter = new LanItemSelectAdapter(mContext, TAG_SOURCE, mModeNameArray, mModeNameExplainArray,
                mNameArray, mIconArray, mRightArrowIconArray);
    }

    private void setRecyclerView() {
        mRecyclerView.setHasFixedSize(false);
        //设置recycler view的layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // mAdapter is created in setDatas, so setDatas must run first.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(LanItemSelectEvent event) {

        if (!event.getSource().equals(TAG_SOURCE)) {
            return;
        }

        // Tag 0 is a click on the row body, and any other tag is a click on its explain text.
        if (event.getEventTag() == 0) {
            doLytHandle(event.getIndex());
        } else {
            doExplainHandle(event.getIndex());
        }
    }

    private void doLytHandle(int position) {
        if (position == 0) {
            ComponentEvent componentEvent = new ComponentEvent(1);
            componentEvent.setName("3");
            EventBus.getDefault().post(componentEvent);
        } else if (position == 1) {
            Intent intent = new Intent();
            // REORDER_TO_FRONT brings a JVPlayActivity already in the task to the front instead of
            // stacking a new one; the id and password come from the latest onResume.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setClass(mContext, JVPlayActivity.class);
            intent.putExtra("isApConnect", true);
            intent.putExtra("isDirect", true);
            intent.putExtra("guid", mGuid);
            intent.putExtra("pwd", mDevicePwd);
            startActivity(intent);
        }
    }


    @Override
    protected boolean onBackPressed() {
        return false;
    }

    private void doExplainHandle(int position) {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
