/*
 * Lets the user edit a stored device's nickname, login, password and optional direct IP
 * connection, and save the changes through JacJni. initSettings looks up the cached Device by the
 * "guid" extra, and initUi fills the form from it, so initSettings must run first. doEditSave
 * checks the fields, sends a UDevDevConfig, and on success copies the values back into mDevice.
 * The top bar opens the channel screen, and when that screen reports a deletion, an event is
 * posted and this screen closes.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑设备
 */
public class JVEditDeviceActivity extends BaseActivity {
    private final String TAG = JVEditDeviceActivity.class.getSimpleName();

    /**
     * Request code for the channel screen; onActivityResult only acts when both this and
     * DEVICE_DEL_RESULT_FINISH match.
     */
    public final static int OPEN_CHANNEL_REQUEST = 0;
    public final static int DEVICE_DEL_RESULT_FINISH = 1;

    private JacJni mJni;

    @BindView(R.id.et_guid)
    EditText mGuidEt;
    @BindView(R.id.et_nickname)
    EditText mNickNameEt;
    @BindView(R.id.et_username)
    EditText mUserEt;
    @BindView(R.id.et_password)
    EditText mPwdEt;
    @BindView(R.id.ck_ip_conn)
    CheckBox mIpConnCk;
    @BindView(R.id.tr_ip)
    TableRow mIpTr;
    @BindView(R.id.tr_port)
    TableRow mPortTr;
    @BindView(R.id.et_ip)
    EditText mIpEt;
    @BindView(R.id.et_port)
    EditText mPortEt;

    @BindView(R.id.divider_short_0)
    View mDividerShort0;
    @BindView(R.id.divider_short_1)
    View mDividerShort1;
    @BindView(R.id.tv_warn)
    TextView mWarn;

    private TopBarLayout mTopBarView;

    private String mGuid;
    /**
     * Read from the JV_DEVICE_INFO preference; when false, tapping content_lyt does nothing.
     */
    private boolean isOpenDeviceInfo;
    private Device mDevice;
    /**
     * The port used when the port field is blank on save: the device's stored port, or a
     * per-family default when that is 0.
     */
    private int mDefaultPort;

    @Override
    public void onNotify(int notifyId, int serial, int ret, Object param) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    protected void initSettings() {
        mJni = JacJni.getInstance();
        mGuid = getIntent().getStringExtra("guid");
        // initUi and setDefaultValue dereference mDevice without a null check, so the guid must
        // match a cached device.
        mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
        isOpenDeviceInfo = MySharedPreference.getBoolean("JV_DEVICE_INFO", false);

    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_device_edit);
        mTopBarView = getTopBarView();
        // The title falls back to the guid when the nickname is empty.
        String guidOrNickName = TextUtils.isEmpty(mDevice.getNickname()) ? mDevice.getGuid() : mDevice.getNickname();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_channel_manage_icon,
                guidOrNickName, this);

        // Binding happens after setContentView so the views exist, and before setDefaultValue so
        // the check listener is already attached when the check box is set.
        ButterKnife.bind(this);

        setDefaultValue();
    }

    @Override
    protected void saveSettings() {
        // Writes the device list out through DeviceUtil; this is where mDevice edits made in
        // onSuccess can get stored.
        DeviceUtil.updateDeviceListJson();
    }

    @Override
    protected void freeMe() {

    }

    /**
     * 填充默认值/设备属性
     */
    private void setDefaultValue() {
        mGuidEt.setText(mDevice.getGuid());
        mNickNameEt.setText(mDevice.getNickname());
        mUserEt.setText(mDevice.getUser());
        mPwdEt.setText(mDevice.getPwd());
        mIpEt.setText(TextUtils.isEmpty(mDevice.getIp())? "":mDevice.getIp());
        // A stored port of 0 picks a default by device family, e.g. an Oct device with port 0
        // shows 18320, any other shows 9101.
        if(mDevice.getPort()==0){
            if(RegularUtil.isOctDev(mGuid)){
                mDefaultPort = 18320;
            }else{
                mDefaultPort = 9101;
            }
        }else{
            mDefaultPort=mDevice.getPort();
        }
        mPortEt.setText(String.valueOf(mDefaultPort));
        // Any non-zero linkMode counts as IP mode. Because binding already ran, setChecked(true)
        // fires doCheckedChanged and shows the IP rows. If the box stays unchecked, no callback
        // fires and the rows keep the layout's visibility.
        boolean ipChecked = mDevice.getLinkMode()==0?false:true;
        mIpConnCk.setChecked(ipChecked);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // The right top-bar button opens the channel list for this guid; its result returns in
            // onActivityResult.
            case R.id.right_btn:
                Intent intent = new Intent(this, JVChannelActivity.class);
                intent.putExtra("guid", mGuid);
                startActivityForResult(intent, OPEN_CHANNEL_REQUEST);
                break;
            case R.id.content_lyt:
                // Device details show only when the preference flag is on, and the Oct check picks
                // which field set is shown.
                if (isOpenDeviceInfo) {
                    boolean isOctDev = RegularUtil.isOctDev(mGuid);
                    if (!isOctDev){//非Oct设备
                        doDeviceDetail();
                    }else{
                        doDeviceDetailV2();
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void doClick() {
        doEditSave();
    }

    @OnCheckedChanged(R.id.ck_ip_conn)
    public void doCheckedChanged(boolean isChecked) {
        // The IP and port rows and their two dividers are toggled together so the table layout
        // stays consistent.
        if (isChecked) {
            mIpTr.setVisibility(View.VISIBLE);
            mPortTr.setVisibility(View.VISIBLE);
            mDividerShort0.setVisibility(View.VISIBLE);
            mDividerShort1.setVisibility(View.VISIBLE);
        } else {
            mIpTr.setVisibility(View.GONE);
            mPortTr.setVisibility(View.GONE);
            mDividerShort0.setVisibility(View.GONE);
            mDividerShort1.setVisibility(View.GONE);
        }

    }

    private void doEditSave() {
        // Clears any earlier warning so only the first failing check below is shown.
        hiddenWarn();

        String deviceUser = mUserEt.getText().toString().trim();
        String devicePwd = mPwdEt.getText().toString().trim();
        String deviceNick = mNickNameEt.getText().toString().trim();
        String deviceIp = mIpEt.getText().toString().trim();
        String devicePort = mPortEt.getText().toString().trim();
        int linkMode = mIpConnCk.isChecked() ? 1 : 0;
        // Checks run in order and stop at the first failure. IP and port are only checked when IP
        // mode is on, so bad values in hidden fields do not block a save.
        if (deviceUser.isEmpty()) {
            showWarn(R.string.dev_username_empty);
        } else if (!RegularUtil.checkDevNickName(deviceNick)) {
            showWarn(R.string.device_nickname_format_error);
        } else if (!RegularUtil.checkDeviceUsername(deviceUser)) {
            showWarn(R.string.device_user_format_error);
        } else if (!RegularUtil.checkAddDevPwd(devicePwd)) {
            showWarn(R.string.device_pass_format_error);
        } else if (linkMode == 1 && (TextUtils.isEmpty(deviceIp) || !CommonUtil.isIP(deviceIp))) {
            showWarn(R.string.dev_edit_error_ip_illegal);
        } else if (linkMode == 1 && !RegularUtil.checkPortNum(devicePort)) {
            showWarn(R.string.dev_edit_error_port_illegal);
        } else {
            // An empty nickname is saved as the guid, so the device always has a display name.
            if (TextUtils.isEmpty(deviceNick)) {
                deviceNick = mGuid;
            }
            final UDevDevConfig config = new UDevDevConfig();
            config.nickname = deviceNick;
            config.user = deviceUser;
            config.pwd = devicePwd;
            // A blank port falls back to mDefaultPort, e.g. IP mode off and the field cleared on a
            // non-Oct device with port 0 gives 9101.
            config.port = (TextUtils.isEmpty(devicePort) || (linkMode == 0 && !RegularUtil.checkPortNum(devicePort)))
                    ? mDefaultPort : Integer.parseInt(devicePort);
            config.linkMode = linkMode;
            config.ip = deviceIp;
            config.tcpMode = mDevice.getTcpMode();
            mJni.editDevice(mGuid, config, new ResponseExtendListener() {
                @Override
                public void onStart() {
                    createDialog(R.string.dialog_saveing, false);
                }

                @Override
                public void onSuccess(String response, boolean isCache) {
                    // The local Device is only updated after the server accepts the edit, so a
                    // failed save leaves the cached values unchanged.
                    mDevice.setNickname(config.nickname);
                    mDevice.setUser(config.user);
                    mDevice.setPwd(config.pwd);
                    mDevice.setIp(config.ip);
                    mDevice.setPort(config.port);
                    mDevice.setLinkMode(config.linkMode);
                    mDevice.setTcpMode(config.tcpMode);
                    dismissDialog();
                    ToastUtil.show(JVEditDeviceActivity.this, R.string.dev_save_success);
                    boolean isOctNVR = RegularUtil.isOctDev(mDevice.getFullNo());
                    int devType = mDevice.getDevType();
                    // For Oct devices of devType 3 or 4, a success flag and the device number are
                    // stored in preferences for other code to read.
                    if(isOctNVR&&(devType==3||devType==4)){
                        MySharedPreference.putBoolean("EDIT_DEVICE_SUCESS", true);
                        MySharedPreference.putString("EDIT_DEVICE_NO", mDevice.getFullNo());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    dismissDialog();
                    // The server's error message is shown as-is, and the form keeps the user's
                    // input so they can retry.
                    ToastUtil.show(JVEditDeviceActivity.this, errorMsg);
                }

                @Override
                public String processOriginData(String originData, boolean isCache) {
                    return originData;
                }
            });
        }
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int resId) {
        mWarn.setText(resId);
        mWarn.setVisibility(View.VISIBLE);
    }


    /**
     * 获取通道列表后，跳转Activity回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Since the device no longer exists, an update event is posted before closing so listeners
        // refresh their device lists.
        if (requestCode == OPEN_CHANNEL_REQUEST && resultCode == DEVICE_DEL_RESULT_FINISH) {//设备删除后置通知
            DeviceEvent deviceEvent = new DeviceEvent();
            deviceEvent.setEventTag(5); //更新本地设备信息
            EventBus.getDefault().post(deviceEvent);
            finish();
        }
    }

    /**
     * 设备属性(非Oct设备)
     */
    private void doDeviceDetail() {
        // Builds numbered "label:value" lines, one per field, and shows them in a read-only
        // dialog.
        StringBuffer sb = new StringBuffer();
        sb.append("[1]:type:"+mDevice.getType()+"\n");
        sb.append("[2]:wifi:"+mDevice.getWifi()+"\n");
        sb.append("[3]:cloudVer:"+mDevice.getCloudVer()+"\n");
        sb.append("[4]:productString:"+mDevice.getProductString()+"\n");
        sb.append("[5]:product:"+mDevice.getProduct()+"\n");
        sb.append("[6]:softVer:"+mDevice.getSoftVer()+"\n");
        sb.append("[7]:bindTime:"+mDevice.devConfig.bindTime+"\n");
        showDialogWithMsg(sb.toString());
    }

    /**
     * 设备属性(Oct设备)
     */
    private void doDeviceDetailV2() {
        // Oct devices show type, subtype, sub-stream count and bind time instead of the fields
        // used for other devices.
        StringBuffer sb = new StringBuffer();
        sb.append("[1]:dev_type:"+mDevice.getDevType()+"\n");
        sb.append("[2]:dev_sub_type:"+mDevice.getDevSubType()+"\n");
        sb.append("[3]:sub_stream_num:"+mDevice.getSubStreamNum()+"\n");
        sb.append("[4]:bindTime:"+mDevice.devConfig.bindTime+"\n");
        showDialogWithMsg(sb.toString());
    }


    private void showDialogWithMsg(String msg) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View editView = inflater.inflate(R.layout.dialog_secret_info, null);
        ((TextView) editView.findViewById(R.id.tv_message)).setText(msg);
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setContentView(editView)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // The dialog cannot be closed by back or by an outside tap; only its Cancel button closes
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
