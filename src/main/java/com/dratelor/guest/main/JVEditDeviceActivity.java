/*
 * Lets the user view and edit one stored device, found by the "guid" intent extra, and removes it
 * when the channel screen reports a deletion. initSettings resolves mDevice, and initUi binds the
 * views through ButterKnife and fills them from mDevice. The save button runs doEditSave, which
 * validates the form and writes accepted values into mDevice only; saveSettings is where
 * DeviceUtil.updateDeviceListJson is called. The IP checkbox decides both whether the IP and port
 * rows show and whether the IP and port are validated and kept. With the JV_DEVICE_INFO preference
 * set, tapping content_lyt shows a read-only dialog of device details.
 */
package com.dratelor.guest.main;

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

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.RegularUtil;

import org.greenrobot.eventbus.EventBus;

public class JVEditDeviceActivity extends BaseActivity {
    /**
     * Request code for starting JVChannelActivity; onActivityResult matches on it.
     */
    public static final int OPEN_CHANNEL_REQUEST = 0x00;
    /**
     * Result code the channel screen returns to ask for deletion. Its value 1 differs from
     * RESULT_CANCELED (0) and RESULT_OK (-1), so leaving that screen in the usual way never
     * removes the device.
     */
    public static final int DEVICE_DEL_RESULT_FINISH = 0x01;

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

    /**
     * Used by every method after initSettings with no null check, so the guid passed in must match
     * a stored device.
     */
    private Device mDevice;
    private String mGuid;
    /**
     * Read once in initSettings with default false, so later changes to the preference are not
     * seen by this instance.
     */
    private boolean isOpenDeviceInfo;
    private TopBarLayout mTopBarView;
    private final String TAG = JVEditDeviceActivity.class.getSimpleName();

    @Override
    protected void initSettings() {
        String guid = this.getIntent().getStringExtra("guid");
        mGuid = guid;
        mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
        isOpenDeviceInfo = MySharedPreference.getBoolean("JV_DEVICE_INFO", false);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_device_edit);

        mTopBarView = getTopBarView();
        // The title shows the nickname, or the guid when the nickname is empty or null.
        String nickName = TextUtils.isEmpty(mDevice.getNickname()) ? mDevice.getGuid() : mDevice.getNickname();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_channel_manage_icon, nickName, this);
        // Binding must come after setContentView so the ids exist, and setDefaultValue must come
        // after binding because it writes into the bound fields.
        ButterKnife.bind(JVEditDeviceActivity.this);
        setDefaultValue();
    }

    private void setDefaultValue() {
        mGuidEt.setText(mDevice.getGuid());
        mNickNameEt.setText(mDevice.getNickname());
        mUserEt.setText(mDevice.getUser());
        mPwdEt.setText(mDevice.getPwd());
        String ip = TextUtils.isEmpty(mDevice.getIp()) ? "" : mDevice.getIp();
        mIpEt.setText(ip);
        // A stored port of 0 is shown as 9101, the same default that doEditSave stores; port 8000
        // would show as 8000.
        int port = mDevice.getPort() == 0 ? 9101 : mDevice.getPort();
        mPortEt.setText(String.valueOf(port));
        // Any non-zero link mode counts as IP connection; setChecked reaches doCheckedChanged
        // through the binding's listener only when it changes the box's state.
        boolean isCheck = mDevice.getLinkMode() == 0 ? false : true;
        mIpConnCk.setChecked(isCheck);
    }

    @Override
    protected void saveSettings() {
        // doEditSave changes only the in-memory mDevice and calls no DeviceUtil method; this is
        // the DeviceUtil call that follows those edits.
        DeviceUtil.updateDeviceListJson();
    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onHandler(int arg0, int arg1, int arg2, Object arg3) {

    }

    @Override
    public void onNotify(int arg0, int arg1, int arg2, Object arg3) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // Opens channel management for the same guid; a deletion made there comes back through
            // onActivityResult.
            case R.id.right_btn:
                Intent channelIntent = new Intent(this, JVChannelActivity.class);
                channelIntent.putExtra("guid", mGuid);
                this.startActivityForResult(channelIntent, OPEN_CHANNEL_REQUEST);
                break;
            case R.id.content_lyt:
                // The detail dialog is offered only if the JV_DEVICE_INFO preference was true when
                // initSettings ran.
                if (isOpenDeviceInfo) {
                    doDeviceDetail();
                }
                break;
        }
    }


    @OnClick(R.id.btn_save)
    public void doClick() {
        doEditSave();
    }

    @OnCheckedChanged(R.id.ck_ip_conn)
    public void doCheckedChanged(boolean isChecked) {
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

    // 保存
    private void doEditSave() {
        // Clears any earlier warning first, so only the check that fails this time is shown.
        hiddenWarn();
        String username = mUserEt.getText().toString().trim();
        String password = mPwdEt.getText().toString().trim();
        String nickname = mNickNameEt.getText().toString().trim();
        String ip = mIpEt.getText().toString().trim();
        String port = mPortEt.getText().toString().trim();
        // 1 means IP connection and 0 means none; the same values are stored in mDevice and read
        // back by setDefaultValue.
        int linkMode = mIpConnCk.isChecked() ? 1 : 0;

        // Checks run in a fixed order, and the first failure shows one warning and returns with
        // mDevice untouched; an empty username together with a bad IP reports only the username.
        if (username.isEmpty()) {
            showWarn(R.string.dev_username_empty);
            return;
        }

        // The nickname is checked as typed, before the empty-to-guid fallback below.
        if (!RegularUtil.checkDevNickName(nickname)) {
            showWarn(R.string.device_nickname_format_error);
            return;
        }

        if (!RegularUtil.checkDeviceUsername(username)) {
            showWarn(R.string.device_user_format_error);
            return;
        }

        if (!RegularUtil.checkAddDevPwd(password)) {
            showWarn(R.string.device_pass_format_error);
            return;
        }

        // IP and port are validated only when IP connection is on; otherwise whatever is in those
        // fields is ignored.
        if (linkMode == 1) {
            // 校验IP
            if (TextUtils.isEmpty(ip) || !CommonUtil.isIP(ip)) {
                showWarn(R.string.dev_edit_error_ip_illegal);
                return;
            }

            // 校验端口
            if (!RegularUtil.checkPortNum(port)) {
                showWarn(R.string.dev_edit_error_port_illegal);
                return;
            }
        }
        // 默认nickname 为guid
        String nickName = TextUtils.isEmpty(nickname) ? mGuid : nickname;
        mDevice.setNickname(nickName);
        mDevice.setUser(username);
        mDevice.setPwd(password);
        // Without IP connection the address is cleared and the port reset to 9101, whatever was
        // typed; unchecked with an IP and port 8000 entered stores an empty IP and 9101.
        if (linkMode == 0) {
            mDevice.setIp("");
            mDevice.setPort(9101);
        } else {
            mDevice.setIp(ip);
            // parseInt runs only on text that checkPortNum accepted; an empty port becomes 9101.
            mDevice.setPort(TextUtils.isEmpty(port) ? 9101 : Integer.parseInt(port));
        }
        mDevice.setLinkMode(linkMode);
        // The guid field is never read back, so it cannot be changed here; the toast confirms only
        // the in-memory update.
        ToastUtil.show(JVEditDeviceActivity.this, R.string.dev_save_success);
    }

    private void hiddenWarn() {
        // INVISIBLE rather than GONE keeps the warning's space, so the form does not shift when a
        // warning appears.
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int resId) {
        mWarn.setText(resId);
        mWarn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OPEN_CHANNEL_REQUEST:
                // Only this result code deletes; any other result, including RESULT_CANCELED,
                // leaves the device as it is.
                if (resultCode == DEVICE_DEL_RESULT_FINISH) {
                    // 删除设备
                    DeviceUtil.removeDevice(mGuid);
                    // 刷新列表
                    DeviceEvent deviceEvent = new DeviceEvent();
                    // The event is posted on the default EventBus for subscribers elsewhere, and
                    // finish follows because the device being edited has just been removed.
                    deviceEvent.setEventTag(5);
                    EventBus.getDefault().post(deviceEvent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void doDeviceDetail() {
        // Builds seven numbered label:value lines, one per getter; null values print as "null"
        // through string concatenation.
        StringBuffer deviceInfoBuffer = new StringBuffer()
                .append("[1]:type:" + mDevice.getType() + "\n")
                .append("[2]:wifi:" + mDevice.getWifi() + "\n")
                .append("[3]:cloudVer:" + mDevice.getCloudVer() + "\n")
                .append("[4]:productString:" + mDevice.getProductString() + "\n")
                .append("[5]:product:" + mDevice.getProduct() + "\n")
                .append("[6]:softVer:" + mDevice.getSoftVer() + "\n")
                .append("[7]:bindTime:" + mDevice.getBindTime() + "\n");
        showDialogWithMsg(deviceInfoBuffer.toString());
    }

    private void showDialogWithMsg(String msg) {

        // Inflated with a null parent because the dialog, not a layout, hosts the view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_secret_info, null);
        TextView mTvMessage = (TextView) contentView.findViewById(R.id.tv_message);
        mTvMessage.setText(msg);
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setContentView(contentView)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Back presses and outside taps are both disabled, so the cancel button is the only way to
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
