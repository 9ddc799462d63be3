/*
 * Shows a list of guest options in one of two modes, chosen by the "mode" intent extra: guest data
 * import or guest device connection. initSettings picks the row texts and icons for that mode and
 * builds the adapter, and initUi attaches it to the list. Row taps come back as LanItemSelectEvent
 * posts on EventBus, filtered by TAG_SOURCE, and a handler starts the next activity. When
 * OEMConsts.BOOLEAN_HIDDEN_AP is set, the first (AP) row is removed from the per-row arrays, so
 * row indices shift by one and a different pair of handlers reads them. The EventBus registration
 * made in initSettings is released in freeMe.
 */
package com.dratelor.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.ap.JVApConnActivity;
import com.dratelor.ap.LanItemSelectAdapter;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.LanItemSelectEvent;
import com.dratelor.main.AppUpdateAdapter;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVGuestActivity extends BaseActivity {

    private final String TAG = JVGuestActivity.class.getSimpleName();

    /**
     * Passed to the adapter and checked first in the LanItemSelectEvent handler, so item events
     * posted by other screens' adapters are ignored here.
     */
    private final String TAG_SOURCE = "NORMAL";

    /**
     * Compared against the "mode" intent extra; any value other than DATA_MOVE selects the
     * connection mode.
     */
    public static int DEVICE_CONN = 2;
    public static int DATA_MOVE = 1;

    /**
     * Parallel per-row arrays: entry i of the explain, name, icon and arrow arrays together
     * describe list row i, so they must keep the same length and order.
     */
    private String[] mModeNameArray;
    private String[] mModeNameExplainArray;
    private String[] mNameArray;
    private int[] mIconArray;
    private int[] mRightArrowIconArray;

    private LanItemSelectAdapter mAdapter;
    /**
     * Set once in initSettings; it chooses the row resources, the top-bar title, the analytics
     * label and each row's destination activity.
     */
    private boolean isGuestDataMove;
    private TopBarLayout mTopBarView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void initSettings() {

        // If the extra is absent, the default DEVICE_CONN gives the connection mode.
        int mode = getIntent().getIntExtra("mode", DEVICE_CONN);
        isGuestDataMove = (mode == DATA_MOVE);

        // Must stay paired with the unregister in freeMe so that event delivery stops when the
        // activity is freed.
        EventBus.getDefault().register(this);

        mModeNameArray = this.getResources().getStringArray(R.array.array_mode_2);// 共两种连接模式

        if (isGuestDataMove) {// 访客账号变更
            mModeNameExplainArray = this.getResources().getStringArray(R.array.array_lan_select_guest_explain);
            mNameArray = this.getResources().getStringArray(R.array.array_lan_select_guest_name);
            // Both modes have three rows, and index 0 is always the AP connection row; only rows 1
            // and 2 differ between the modes.
            mIconArray = new int[3];
            mIconArray[0] = R.drawable.ic_ap_conn;
            mIconArray[1] = R.drawable.ic_has_account;
            mIconArray[2] = R.drawable.ic_no_account;

            mRightArrowIconArray = new int[3];
            mRightArrowIconArray[0] = R.drawable.ic_more_green;
            mRightArrowIconArray[1] = R.drawable.ic_more_blue;
            mRightArrowIconArray[2] = R.drawable.ic_more_purple;

        } else {// 访客账号连接
            mModeNameExplainArray = this.getResources().getStringArray(R.array.array_lan_select_conn_explain);
            mNameArray = this.getResources().getStringArray(R.array.array_lan_select_conn_name);
            mIconArray = new int[3];
            mIconArray[0] = R.drawable.ic_ap_conn;
            mIconArray[1] = R.drawable.ic_number_conn;
            mIconArray[2] = R.drawable.ic_ip_conn;

            // The arrow colours are the same in both modes; only the texts and the row icons
            // change.
            mRightArrowIconArray = new int[3];
            mRightArrowIconArray[0] = R.drawable.ic_more_green;
            mRightArrowIconArray[1] = R.drawable.ic_more_blue;
            mRightArrowIconArray[2] = R.drawable.ic_more_purple;
        }

        //隐藏ap功能
        if (OEMConsts.BOOLEAN_HIDDEN_AP) {
            // Drops the AP row from every per-row array. For example, names [AP, A, B] become [A,
            // B]. mModeNameArray is left untrimmed.
            List<String> modeExplainList = new ArrayList<String>(Arrays.asList(mModeNameExplainArray));
            modeExplainList.remove(0);
            mModeNameExplainArray = modeExplainList.toArray(new String[modeExplainList.size()]);

            List<String> nameList = new ArrayList<String>(Arrays.asList(mNameArray));
            nameList.remove(0);
            mNameArray = nameList.toArray(new String[nameList.size()]);

            // Copies elements 1 to n-1 into an array one shorter. With length 3, temp2 has length
            // 2 and holds the old entries [1] and [2].
            int temp2[] = new int[mIconArray.length - 1];
            int j = 0;
            for (int i = 0; i < mIconArray.length; i++) {
                if (i > 0) {
                    temp2[j++] = mIconArray[i];
                }
            }
            mIconArray = temp2;

            int temp3[] = new int[mRightArrowIconArray.length - 1];
            j = 0;
            for (int i = 0; i < mRightArrowIconArray.length; i++) {
                if (i > 0) {
                    temp3[j++] = mRightArrowIconArray[i];
                }
            }
            mRightArrowIconArray = temp3;
        }

        // The adapter is built here but attached in initUi, so initSettings must run before initUi
        // or a null adapter would be set.
        mAdapter = new LanItemSelectAdapter(this, TAG_SOURCE, mModeNameArray, mModeNameExplainArray, mNameArray, mIconArray, mRightArrowIconArray);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_guest);
        // Binding must follow setContentView so that mRecyclerView is found in the inflated
        // layout.
        ButterKnife.bind(this);

        this.mTopBarView = getTopBarView();
        if (isGuestDataMove) {
            // Passing this as the listener routes top-bar clicks to onClick, where left_btn
            // finishes the activity.
            mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.guest_data_import, this);
            Properties properties = new Properties();
            properties.put("classify", "访客数据导入");
            // Sends a "lan_new" analytics event whose classify value records which mode was
            // opened, each time initUi runs.
            MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
        } else {
            mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.guest_device_conn, this);
            Properties properties = new Properties();
            properties.put("classify", "局域网连接");
            MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
        }

        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onClick(View v) {
        // Only the top-bar back button is handled; other ids fall through without action.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(LanItemSelectEvent event) {
        // Events from adapters created with a different source string are not meant for this
        // screen.
        if (!event.getSource().equals(TAG_SOURCE)) return;

        // tag 0: item layout clicked, otherwise: explain clicked
        if (OEMConsts.BOOLEAN_HIDDEN_AP) {
            // With AP hidden, index 0 is the first non-AP row; otherwise index 0 is the AP row.
            // The WithAp variants handle that offset.
            if (event.getEventTag() == 0) {
                doLytHandle(event.getIndex());
            } else {
                doExplainHandle(event.getIndex());
            }
        } else {
            if (event.getEventTag() == 0) {
                doLytHandleWithAp(event.getIndex());
            } else {
                doExplainHandleWithAp(event.getIndex());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(final ComponentEvent event) {
        // Tag 0 asks a component to close. The name is matched as a substring, so any name
        // containing this class's simple name finishes this activity.
        switch (event.getEventTag()) {
            case 0:// finish component
                if (event.getName().contains(JVGuestActivity.class.getSimpleName())) {
                    JVGuestActivity.this.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles row taps when the AP row is hidden. Index 0 goes to the existing-account import or
     * to number connection, and index 1 goes to registration or to IP/domain connection, depending
     * on mode.
     */
    private void doLytHandle(int scanMode) {

        Intent intent = new Intent();
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        switch (scanMode) {
            case 0:// 已有账号
                if (isGuestDataMove) {
                    Properties properties = new Properties();
                    properties.put("classify", "已有账号");
                    MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                    intent.setClass(JVGuestActivity.this, JVGuestDataMoveActivity.class);
                } else {
                    Properties properties = new Properties();
                    properties.put("classify", "云视通号码连接");
                    MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                    intent.putExtra("mode", JVGuestDeviceConnDetailActivity.NUMBER_CONN);
                    intent.setClass(JVGuestActivity.this, JVGuestDeviceConnDetailActivity.class);
                }
                break;
            case 1:// 未有账号
                if (isGuestDataMove) {
                    Properties properties = new Properties();
                    properties.put("classify", "未有账号");
                    MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                    // Tells the registration screen that it was opened from this screen.
                    intent.putExtra("from", "JVGuestActivity");
                    intent.setClass(JVGuestActivity.this, JVRegisterActivity.class);
                } else {
                    Properties properties = new Properties();
                    properties.put("classify", "IP/域名连接");
                    MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                    intent.putExtra("mode", JVGuestDeviceConnDetailActivity.IP_CONN);
                    intent.setClass(JVGuestActivity.this, JVGuestDeviceConnDetailActivity.class);
                }
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * Same destinations as doLytHandle but shifted by one: 1 and 2 match doLytHandle's 0 and 1,
     * and 0 opens the AP connection screen. Any other index starts nothing.
     */
    private void doLytHandleWithAp(int scanMode) {

        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (scanMode == 1) {

            if (isGuestDataMove) {
                Properties properties = new Properties();
                properties.put("classify", "已有账号");
                MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                it.setClass(JVGuestActivity.this, JVGuestDataMoveActivity.class);
            } else {
                Properties properties = new Properties();
                properties.put("classify", "云视通号码连接");
                MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                it.putExtra("mode", JVGuestDeviceConnDetailActivity.NUMBER_CONN);
                it.setClass(JVGuestActivity.this, JVGuestDeviceConnDetailActivity.class);
            }

            startActivity(it);
        } else if (scanMode == 2) {

            if (isGuestDataMove) {
                Properties properties = new Properties();
                properties.put("classify", "未有账号");
                MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                it.putExtra("from", "JVGuestActivity");
                it.setClass(JVGuestActivity.this, JVRegisterActivity.class);
            } else {
                Properties properties = new Properties();
                properties.put("classify", "IP/域名连接");
                MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
                it.putExtra("mode", JVGuestDeviceConnDetailActivity.IP_CONN);
                it.setClass(JVGuestActivity.this, JVGuestDeviceConnDetailActivity.class);
            }

            startActivity(it);
        } else if (scanMode == 0) {
            // AP
            Properties properties = new Properties();
            properties.put("classify", "AP连接");
            MTAManager.trackCustomKVEvent(JVGuestActivity.this, "lan_new", properties);
            it.setClass(JVGuestActivity.this, JVApConnActivity.class);
            // Started for a result; request code 0x7B is matched in onActivityResult to show a
            // message returned by the AP screen.
            startActivityForResult(it, 0x7B);
        }
    }

    /**
     * Explanation taps do nothing when the AP row is hidden.
     */
    private void doExplainHandle(int index) {

    }

    private void doExplainHandleWithAp(int index) {

        // Only the AP row has an explanation dialog; explanation taps on other rows are ignored.
        if (index == 0) {
            showApModeExplain();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 456 for request 0x7B is handled. A nonzero "msg" extra is passed to
        // ToastUtil, and 0 (also the default when the extra is missing) shows nothing.
        if (resultCode == 456 && requestCode == 0x7B) {
            int msg = data.getIntExtra("msg", 0);
            if (msg != 0)
                ToastUtil.show(JVGuestActivity.this, msg, 1);
        }
    }

    /**
     * Builds a dialog whose body is a list of AP explanation strings from array_ap_conn_explain.
     * It has a single positive button that only dismisses the dialog.
     */
    private void showApModeExplain() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_ap_explain, null);
        // This local list belongs to the dialog layout and shadows the activity's field; it does
        // not touch the main list.
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(false);

        // The margin_10 dimension becomes a transparent gap between the explanation lines.
        int spacePix = getResources().getDimensionPixelSize(R.dimen.margin_10);
        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, spacePix, R.color.transparent);
        mRecyclerView.addItemDecoration(divider);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutmanager);
        String[] explains = getResources().getStringArray(R.array.array_ap_conn_explain);
        AppUpdateAdapter mAdapter = new AppUpdateAdapter(explains);
        mRecyclerView.setAdapter(mAdapter);

        CustomDialog dialog = builder.
                setContentView(contentView).
                setMessage(null).
                setPositiveButton(R.string.ap_explain_dialog_positive_btn,
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
        // Called on the created dialog before show, so the setting is in place when the dialog
        // first appears.
        dialog.setLimitedHeight(false);
        dialog.show();
    }
}
