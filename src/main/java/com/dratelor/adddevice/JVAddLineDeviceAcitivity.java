/*
 * Screen for adding a device by its number: it validates the typed number, username, password and
 * nickname, settles a channel count, then asks JacJni to add the device and stores it locally. The
 * count is gathered from startup in one of several ways: set directly, taken from LAN search
 * replies, fetched by a background Jni query raced against a five-second timeout task, or read
 * from a server info reply. Replies arrive through onNotify, are re-posted to the handler and
 * parsed in onHandler. If add is tapped before a count exists, a background task blocks on
 * mTaskLock until notifyWaitThread releases it.
 */
package com.dratelor.adddevice;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.Device;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.RequestHandler;
import com.dratelor.request.ResponseExtendListener;

import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * The 'gid' extra prefills and locks the number field and picks the lookup path. A non-empty
 * 'from' extra marks the add as a QR-scan add in analytics.
 */
public class JVAddLineDeviceAcitivity extends BaseActivity {
    private final String TAG = "JVAddLineDeviceAcitivity";

    @BindView(R.id.yst_num_edit)
    EditText numEdit;  //云视通号
    @BindView(R.id.yst_version_edit)
    EditText versionEdit;
    @BindView(R.id.yst_nickname_edit)
    EditText nicknameEdit;
    @BindView(R.id.yst_username_edit)
    EditText usernameEdit;
    @BindView(R.id.yst_password_edit)
    EditText pwdEdit;
    @BindView(R.id.add_device_btn)
    Button addBtn;
    @BindView(R.id.tv_warn)
    TextView mWarn;//警告

    private TopBarLayout mTopBarView;

    private JacJni mJni;
    /**
     * Zero means unknown, and only a value above zero is treated as known. It is written from
     * background tasks, from LAN and server replies, and from the channel dialog.
     */
    private int mChannelCount;//通道数
    /**
     * Collects the IP, port and type details from replies in onHandler before processOriginData
     * adds the typed fields and saves it.
     */
    private Device mDevice;
    private CustomDialog mChannelDialog;

    private String mGuid;
    private String mFrom;

    /**
     * Does no background work. getChannelCountByJni posts it with a five-second delay. When it
     * finishes without success, it releases any waiter and cancels the Jni channel query, so the
     * query and the timeout cancel each other.
     */
    private SimpleTask mTimeoutTask = new SimpleTask() {
        @Override
        public void doInBackground() {

        }

        @Override
        public void onFinish(boolean success) {
            if (!success) {
                notifyWaitThread();//结束等待线程

                //结束 获取通道任务
                mGetChannelCount.cancel();
            }
        }
    };

    /**
     * Runs the blocking Jni channel query on the group and number parts of mGuid. The result goes
     * straight into mChannelCount, so a return of zero or less leaves the count unknown.
     */
    private SimpleTask mGetChannelCount = new SimpleTask() {
        @Override
        public void doInBackground() {
            try {
                if (!Thread.interrupted()) {
                    mChannelCount = Jni.getChannelCount(CommonUtil.getGroup(mGuid), CommonUtil.getYST(mGuid), 2000);
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFinish(boolean success) {
            if (!success) {
                notifyWaitThread();//结束等待线程
                //结束 超时任务
                mTimeoutTask.cancel();
            }
        }
    };

    /**
     * Created only for numbers that RegularUtil.isOctDev accepts. It requests server info, and the
     * reply is handled as message 228.
     */
    private SimpleTask mGetChannelTaskV2;

    /**
     * Set by notifyWaitThread and never cleared here. After the first release, later add taps skip
     * waiting and go straight to the channel dialog if no count is known.
     */
    private boolean isTaskFinish;
    /**
     * Monitor shared by waitTaskFinish and notifyWaitThread. It is created in the constructor, so
     * it exists before any task can use it.
     */
    private final Object mTaskLock;

    public JVAddLineDeviceAcitivity() {
        mTaskLock = new Object();
    }

    @Override
    protected void initSettings() {
        mJni = JacJni.getInstance();
        mDevice = new Device();
        mGuid = getIntent().getStringExtra("gid");
        mFrom = getIntent().getStringExtra("from");

        // Picks how the count is found: a server lookup for isOctDev numbers, a fixed 1 for group
        // H, LAN search on Wi-Fi, and otherwise the direct Jni query.
        if (!RegularUtil.isOctDev(mGuid)) {
            if (!TextUtils.equals(CommonUtil.getGroup(mGuid), "H")) {
                if (NetWorkUtil.isWifiAvailable()) {
                    // LAN replies come back as message 168. A search round that times out with no
                    // count falls back to getChannelCountByJni there.
                    PlayUtil.searchAllLanDev();
                } else {
                    getChannelCountByJni();
                }
            } else {//H 组设备，直接设置通道为1
                mChannelCount = 1;
            }
        } else {
            mGetChannelTaskV2 = new SimpleTask() {
                @Override
                public void doInBackground() {
                    try {
                        if (!Thread.interrupted()) {
                            // Sent as a one-element array. The reply arrives later as message 228,
                            // not as a return value.
                            Jni.octGetDevInfoBySer(new String[]{mGuid});
                            Thread.sleep(500);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinish(boolean success) {
                    if (!success) {
                        notifyWaitThread();//结束等待线程
                    }
                }
            };
            BackgroundHandler.execute(mGetChannelTaskV2);
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_addline_device);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_dev, this);
        //初始化ButterKnife
        ButterKnife.bind(this);

        //预生成设备的用户名和密码
        if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
            usernameEdit.setText("abc");
            pwdEdit.setText("123");
        } else {
            usernameEdit.setText(OEMConsts.OEM_DEVICE_ADD_USER);
            pwdEdit.setText(OEMConsts.OEM_DEVICE_ADD_PWD);
        }

        addBtn.setOnClickListener(this);

        //如果有guid，直接显示
        if (!TextUtils.isEmpty(mGuid)) {
            numEdit.setEnabled(false);
            numEdit.setText(mGuid);
            if (RegularUtil.isOctDev(mGuid)) {
                versionEdit.setText(R.string.dev_version_v2);
            } else {
                versionEdit.setText(R.string.dev_version_v1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn: { //返回键
                finish();
                break;
            }
            case R.id.add_device_btn:
                checkDeviceInfo();
                break;
        }
    }

    /**
     * The query and its five-second timeout start together. Whichever finishes unsuccessfully
     * first cancels the other and releases the waiter.
     */
    private void getChannelCountByJni() {
        RequestHandler.execute(mGetChannelCount);
        //5S超时
        SimpleTask.postDelay(mTimeoutTask, 5 * 1000);
    }


    //检测设备信息
    private void checkDeviceInfo() {
        hiddenWarn();
        // Trimmed and upper-cased before every check, and this normalised form is what gets
        // stored.
        String guid = numEdit.getText().toString().trim().toUpperCase();
        if (!checkGuid(guid)) {
            return;
        }
        String userName = usernameEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        String nickName = nicknameEdit.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, so only that warning is
        // shown.
        if (userName.isEmpty()) {
            showWarn(R.string.dev_username_empty);
            return;
        }

        //设备昵称
        if (!RegularUtil.checkDevNickName(nickName)) {
            showWarn(R.string.device_nickname_format_error);
            return;
        }
        //设备用户名
        if (!RegularUtil.checkDeviceUsername(userName)) {
            showWarn(R.string.device_user_format_error);
            return;
        }
        //设备密码
        if (!RegularUtil.checkAddDevPwd(pwd)) {
            showWarn(R.string.device_pass_format_error);
            return;
        }

        // An empty nickname falls back to the number. For example, a blank nickname with the
        // number typed as " a123 " is saved with nickname "A123".
        nickName = "".equalsIgnoreCase(nickName) ? guid : nickName;
        checkChannelCount(guid, userName, pwd, nickName);
    }

    //检测GUID合法性
    private boolean checkGuid(String guid) {
        if (TextUtils.isEmpty(guid)) {
            showWarn(R.string.add_dev_yst_id_empty);
            return false;
        }
        if (!RegularUtil.checkYSTNum(guid)) {
            showWarn(R.string.add_dev_yst_id_error);
            return false;
        }
        //设备是否已经存在
        Device existDev = DeviceUtil.getDeviceByFullNo(guid);
        if (existDev != null) {
            showWarn(R.string.add_dev_conflict);
            return false;
        }
        return true;
    }

    //检测设备通道数
    private void checkChannelCount(final String guid, final String userName,
                                   final String pwd, final String nickName) {
        // Group H numbers always take this branch, because their count is set to 1 at startup.
        if (mChannelCount > 0) { //通道数已获取
            addDevice(guid, userName, pwd, nickName);
        } else {//通道数未获取
            // The lookup has already ended without a count, so the user must type one.
            if (isTaskFinish) {
                showChannelDialog(guid, userName, pwd, nickName);
            } else {
                createDialog(R.string.dialog_add, true);
                //另开线程用于阻塞
                RequestHandler.execute(new SimpleTask() {
                    @Override
                    public void doInBackground() {
                        //等待超时或获取通道数
                        waitTaskFinish();
                    }

                    @Override
                    public void onFinish(boolean success) {
                        dismissDialog();
                        if (mChannelCount > 0) { //通道数获取成功
                            addDevice(guid, userName, pwd, nickName);
                        } else {
                            showChannelDialog(guid, userName, pwd, nickName);
                        }
                    }
                });
            }
        }
    }

    //添加设备
    private void addDevice(final String guid, final String userName, final String pwd, final String nickName) {
        // Passes the current mChannelCount, which is above zero on every path here: a lookup, the
        // group H default or the dialog.
        mJni.addDevice(guid, userName, pwd, mChannelCount, nickName, new ResponseExtendListener() {
            @Override
            public void onStart() {
                createDialog(R.string.dialog_add, true);
            }

            @Override
            public String processOriginData(String originData, boolean success) {
                // Stores the device locally with the typed details and whatever IP, port or type
                // data the earlier callbacks filled in.
                mDevice.setGuid(guid);
                mDevice.setUser(userName);
                mDevice.setPwd(pwd);
                mDevice.setNickname(nickName);
                mDevice.setChannel(mChannelCount);
                DeviceUtil.addDevice(TAG, mDevice);
                return originData;
            }

            @Override
            public void onSuccess(String result, boolean success) {
                dismissDialog();
                ToastUtil.show(JVAddLineDeviceAcitivity.this, R.string.add_dev_success);

                Properties properties = new Properties();
                // An empty 'from' extra counts as a manual number entry and anything else as a
                // QR-scan add for the analytics event.
                if (TextUtils.isEmpty(mFrom)) {
                    properties.put("classify", "云视通号添加_添加");
                } else {
                    properties.put("classify", "二维码扫描_添加");
                }
                MTAManager.trackCustomKVEvent(JVAddLineDeviceAcitivity.this, "add_device", properties);

                // Announces the added number to EventBus subscribers before the screen closes.
                ComponentEvent msgEvent = new ComponentEvent(0);
                msgEvent.setAttachment(guid);
                msgEvent.setName("JVAddDeviceActivity");
                EventBus.getDefault().post(msgEvent);

                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                dismissDialog();
                ToastUtil.show(JVAddLineDeviceAcitivity.this, errMsg);
            }
        });
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int resId) {
        mWarn.setText(resId);
        mWarn.setVisibility(View.VISIBLE);
    }

    //添加通道提示
    private void showChannelDialog(final String guid, final String userName,
                                   final String pwd, final String nickName) {
        View v = LayoutInflater.from(this).
                inflate(R.layout.dialog_channel_count, null);
        final EditText channelCount = (EditText) v.findViewById(R.id.et_channel);
        final TextView warn = (TextView) v.findViewById(R.id.tv_warn);
        mChannelDialog = new CustomDialog.Builder(this).
                setTitle(R.string.add_dev_input_channel).setContentView(v).
                setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).
                setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Validation examples: "" shows the empty warning, "4a" the digits-only
                        // warning, "007" and "05" illegal, "120" and "65" over 64, and "0" below
                        // 1, while "16" is accepted.
                        String count = channelCount.getText().toString().trim();
                        if (TextUtils.isEmpty(count)) {
                            warn.setText(R.string.add_dev_channel_not_empty);
                            warn.setVisibility(View.VISIBLE);
                            return;
                        }

                        if (!TextUtils.isDigitsOnly(count)) {
                            warn.setText(R.string.add_dev_channel_digit_only);
                            warn.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Rejecting anything longer than two digits before parsing keeps parseInt
                        // from overflowing on long input.
                        if (count.length() > 2) {
                            if (count.startsWith("0")) {
                                warn.setText(R.string.add_dev_channel_illegal);
                                warn.setVisibility(View.VISIBLE);
                            } else {
                                warn.setText(R.string.add_dev_channel_count_greater_than_64);
                                warn.setVisibility(View.VISIBLE);
                            }

                            return;
                        }

                        if (count.length() == 2 && count.startsWith("0")) {
                            warn.setText(R.string.add_dev_channel_illegal);
                            warn.setVisibility(View.VISIBLE);
                            return;
                        }

                        if (Integer.parseInt(count) < 1) {
                            warn.setText(R.string.add_dev_channel_count_less_than_1);
                            warn.setVisibility(View.VISIBLE);
                            return;
                        }

                        if (Integer.parseInt(count) > 64) {
                            warn.setText(R.string.add_dev_channel_count_greater_than_64);
                            warn.setVisibility(View.VISIBLE);
                            return;
                        }

                        dialog.dismiss();
                        // Only a value from 1 to 64 reaches here.
                        mChannelCount = Integer.parseInt(count);
                        addDevice(guid, userName, pwd, nickName);
                    }
                }).create();
        // Cancel, back or a tap outside just closes the dialog. Nothing is added, and the add
        // button can be used again.
        mChannelDialog.setCanceledOnTouchOutside(true);
        mChannelDialog.setCancelable(true);
        if (!mChannelDialog.isShowing()) {
            mChannelDialog.show();
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 168: { //局域网获取通道数回调
                // LAN search reply. A zero timeout carries one device's data, and a non-zero
                // timeout ends the search round.
                JSONObject object = JSON.parseObject(obj.toString());
                int timeout = object.getIntValue("timeout");
                if (timeout == 0) {
                    String gid = object.getString("gid");
                    int no = object.getIntValue("no");
                    // Group and number are joined and compared, ignoring case, with the typed
                    // number. For example, gid "A" with no 361 matches a typed "a361".
                    String serverString = gid + no;
                    if (serverString.equalsIgnoreCase(numEdit.getText().toString().trim())) { //该设备回应数据
                        mChannelCount = object.getIntValue("count");
                        mDevice.setIp(object.getString("ip"));
                        mDevice.setPort(object.getIntValue("port"));
                    }
                } else { //本次超时
                    if (mChannelCount > 0) {//本次超时，已收到
                        notifyWaitThread();//结束等待线程
                    } else { //本次超时，又没有通道数
                        // Falls back to the direct query, whose own timeout task later releases
                        // any waiter.
                        getChannelCountByJni();
                    }

                }
                break;
            }
            case 228: { //从服务器获取设备信息回调
                MyLog.e(TAG, "CloudSEE_OCT_OCT_GET_DEV_INFO_BY_SERV:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
                try {
                    JSONObject rootObject = JSONObject.parseObject(obj.toString());
                    // dev_list holds a JSON string parsed with org.json, while the root is parsed
                    // with fastjson. Any parse error or missing key is only printed, leaving the
                    // count unchanged.
                    JSONArray devList = new JSONArray(rootObject.getString("dev_list"));
                    int devNum = rootObject.getInteger("dev_num");

                    // Only a reply listing exactly one device, whose uoid_eid equals mGuid
                    // ignoring case, updates the count and type details.
                    if (devNum == 1 && devList.length() == 1) {
                        org.json.JSONObject dev = devList.getJSONObject(0);
                        String eid = dev.getString("uoid_eid");
                        int channelNum = dev.getInt("channel_num");
                        MyLog.e(TAG, "CloudSEE_OCT_eid=" + eid + ";guid=" + eid + ";channelNum=" + channelNum);
                        if (mGuid.equalsIgnoreCase(eid)) {
                            mChannelCount = channelNum;

                            mDevice.setDevType(dev.getInt("dev_type"));
                            mDevice.setDevSubType(dev.getInt("dev_sub_type"));
                            mDevice.setSubStreamNum(dev.getInt("sub_stream_num"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Re-posts each notification through handler, so onHandler parses it on the handler's
        // thread rather than the caller's.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }


    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        mChannelDialog = null;


        // Each task is cancelled and dropped only while still pending. A task that is finished or
        // already cancelled is left as it is.
        if (mTimeoutTask != null) {
            if (!mTimeoutTask.isCancelled() && !mTimeoutTask.isDone()) {
                mTimeoutTask.cancel();
                mTimeoutTask = null;
            }
        }

        if (mGetChannelCount != null) {
            if (!mGetChannelCount.isCancelled() && !mGetChannelCount.isDone()) {
                mGetChannelCount.cancel();
                mGetChannelCount = null;
            }
        }

        if (mGetChannelTaskV2 != null) {
            if (!mGetChannelTaskV2.isCancelled() && !mGetChannelTaskV2.isDone()) {
                mGetChannelTaskV2.cancel();
                mGetChannelTaskV2 = null;
            }
        }
    }

    //结束等待线程
    private void notifyWaitThread() {
        // Sets the flag under the lock before notifying. A waiter that checks afterwards returns
        // at once instead of missing the signal.
        synchronized (mTaskLock) {
            isTaskFinish = true;
            mTaskLock.notifyAll();
        }
    }

    //等待线程结束
    private void waitTaskFinish() {
        synchronized (mTaskLock) {
            // The loop re-checks the flag after every wake-up, and an interrupt is only printed,
            // so the wait lasts until notifyWaitThread runs.
            while (!isTaskFinish) {
                try {
                    mTaskLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
