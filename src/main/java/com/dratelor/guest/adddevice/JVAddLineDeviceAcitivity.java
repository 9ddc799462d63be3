/*
 * Collects nickname, credentials and channel count for the device number passed in the "gid"
 * extra, then stores the device through DeviceUtil. It then posts a ComponentEvent that tells
 * JVAddDeviceActivity to close. The channel count is looked up while the form is open: with Wi-Fi,
 * a LAN search reports back as what 168 in onHandler; without Wi-Fi, or when the search ends
 * without a count, a Jni query runs against a timeout task. Each path ends in notifyWaitThread,
 * which sets isTaskFinish under mTaskLock, and checkChannelCount waits on that lock in the
 * background if the user taps add earlier. When no count is known, the user enters one in a
 * dialog.
 */
package com.dratelor.guest.adddevice;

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
import com.draneto.CloudSee.guest.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.commons.BackgroundHandler;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.play.tools.PlayUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddLineDeviceAcitivity extends BaseActivity {

    private final String TAG = JVAddLineDeviceAcitivity.class.getSimpleName();

    // device name
    @BindView(R.id.yst_nickname_edit)
    EditText nicknameEdit;

    // device number
    @BindView(R.id.yst_num_edit)
    EditText numEdit;

    // username
    @BindView(R.id.yst_username_edit)
    EditText usernameEdit;

    // password
    @BindView(R.id.yst_password_edit)
    EditText pwdEdit;

    @BindView(R.id.tv_warn)
    TextView mWarn;

    @BindView(R.id.add_device_btn)
    Button addBtn;

    /**
     * One Device instance is filled by onHandler (ip and port) and by addDevice (everything else)
     * before it is handed to DeviceUtil.
     */
    private Device mDevice;

    private String mGuid, mFrom;

    private TopBarLayout mTopBarView;

    private CustomDialog mChannelDialog;

    /**
     * Zero until a probe, the group H default or the manual dialog sets it; checkChannelCount
     * treats any value above zero as known.
     */
    private int mChannelCount;

    /**
     * Set only in notifyWaitThread under mTaskLock and read by waitTaskFinish under the same lock;
     * checkChannelCount also reads it on the UI thread to skip the wait.
     */
    private boolean isTaskFinish;

    /**
     * Keys for new channels come from calcKey on this list, and the list itself becomes the
     * device's channel list.
     */
    private MyList<Channel> mChannelList;

    /**
     * Timeout side of the Jni query: it does no background work and is only scheduled, with a
     * delay, by getChannelCountByJni.
     */
    private SimpleTask mTimeoutTask = new SimpleTask() {
        @Override
        public void doInBackground() {

        }

        @Override
        public void onFinish(boolean isWork) {
            // On a false finish it releases any waiter and cancels the Jni query; the null check
            // covers freeMe having already cleared that field.
            if (!isWork) {
                notifyWaitThread();
                if (mGetChannelCount != null) {
                    mGetChannelCount.cancel();
                }
            }
        }
    };

    private SimpleTask mGetChannelCount = new SimpleTask() {
        @Override
        public void doInBackground() {
            // The group and number taken from mGuid are passed to Jni.getChannelCount, and the
            // result is stored directly in mChannelCount, which checkChannelCount later tests
            // against zero.
            mChannelCount = Jni.getChannelCount(CommonUtil.getGroup(mGuid), CommonUtil.getYST(mGuid), 2000);
        }

        @Override
        public void onFinish(boolean isWork) {
            // Mirrors mTimeoutTask: on a false finish the waiter is released and the timer is
            // cancelled, so each task cancels the other when it finishes with false.
            if (!isWork) {
                notifyWaitThread();
                if (mTimeoutTask != null) {
                    mTimeoutTask.cancel();
                }
            }
        }
    };

    /**
     * Monitor that guards isTaskFinish; notifyWaitThread and waitTaskFinish both synchronize on
     * it.
     */
    private final Object mTaskLock = new Object();

    @Override
    protected void initSettings() {
        mDevice = new Device();
        mChannelList = new MyList<>();

        mGuid = getIntent().getStringExtra("gid");
        mFrom = getIntent().getStringExtra("from");

        // 默认只有一个通道的设备
        if (!TextUtils.equals(CommonUtil.getGroup(mGuid), "H")) {
            // With Wi-Fi a LAN search starts and its results come back through onNotify; without
            // Wi-Fi the Jni query runs at once.
            if (NetWorkUtil.isWifiAvailable()) {
                PlayUtil.searchAllLanDev();
            } else {
                getChannelCountByJni();
            }
        } else {
            // Group H gets one channel and no probe starts, so isTaskFinish stays false;
            // checkChannelCount never reaches it because the count is already above zero.
            mChannelCount = 1;
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_addline_device);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_dev, this);

        ButterKnife.bind(this);

        // Credentials are prefilled either from fixed values or from the OEM constants, depending
        // on the OEM flag.
        if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
            usernameEdit.setText("abc");
            pwdEdit.setText("123");
        } else {
            usernameEdit.setText(OEMConsts.OEM_DEVICE_ADD_USER);
            pwdEdit.setText(OEMConsts.OEM_DEVICE_ADD_PWD);
        }

        addBtn.setOnClickListener(this);

        // A number passed in is shown read-only; without one the user types it and checkGuid
        // validates it on submit.
        if (!TextUtils.isEmpty(mGuid)) {
            numEdit.setEnabled(false);
            numEdit.setText(mGuid);
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 168:
                // Each what 168 message is a JSON record. A timeout of 0 marks a found device: gid
                // and no are joined and compared, ignoring case, with the number field, e.g. gid
                // "A" and no 361 give "A361", which matches "a361". Only a match copies count, ip
                // and port.
                JSONObject jsonObject = JSON.parseObject(obj.toString());
                if (jsonObject.getIntValue("timeout") == 0) {
                    if ((jsonObject.getString("gid") + jsonObject.getIntValue("no")).equalsIgnoreCase(numEdit.getText().toString().trim())) {
                        mChannelCount = jsonObject.getIntValue("count");
                        mDevice.setIp(jsonObject.getString("ip"));
                        mDevice.setPort(jsonObject.getIntValue("port"));
                    }
                } else {
                    // Any other timeout value ends the search: if a count was already taken, any
                    // waiter is released; otherwise the Jni query is tried instead.
                    if (mChannelCount > 0) {
                        notifyWaitThread();
                    } else {
                        getChannelCountByJni();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Notifications are re-posted onto handler so onHandler processes them on that handler's
        // thread rather than the caller's.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.add_device_btn:
                if (isBtnEventInExecution) {
                    return;
                }
                isBtnEventInExecution = true;
                checkDeviceInfo();
                isBtnEventInExecution = false;
                break;
            default:
                break;
        }
    }

    private boolean isBtnEventInExecution;

    private void getChannelCountByJni() {
        // The query and its timeout start together; either one, finishing with false, cancels the
        // other.
        BackgroundHandler.execute(mGetChannelCount);
        SimpleTask.postDelay(mTimeoutTask, 5000L);
    }

    private void checkDeviceInfo() {
        hiddenWarn();
        // Upper-cased as in JVAddDeviceActivity, so checkGuid and the stored device use one form
        // of the number.
        String guid = numEdit.getText().toString().trim().toUpperCase();
        if (!checkGuid(guid)) {
            return;
        }

        String user = usernameEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString().trim();
        String alias = nicknameEdit.getText().toString().trim();

        // The username must not be empty; the nickname may be empty, and in that case the number
        // replaces it after the format checks.
        if (user.isEmpty()) {
            showWarn(R.string.dev_username_empty);
            return;
        }

        if (!RegularUtil.checkDevNickName(alias)) {
            showWarn(R.string.device_nickname_format_error);
            return;
        }

        if (!RegularUtil.checkDeviceUsername(user)) {
            showWarn(R.string.device_user_format_error);
            return;
        }

        if (!RegularUtil.checkAddDevPwd(password)) {
            showWarn(R.string.device_pass_format_error);
            return;
        }

        if ("".equalsIgnoreCase(alias)) {
            alias = guid;
        }

        checkChannelCount(guid, user, password, alias);

    }

    /**
     * Same three checks as JVAddDeviceActivity.addDevice, shown in mWarn instead of as toasts;
     * returns false on the first failure.
     */
    private boolean checkGuid(String guid) {
        if (TextUtils.isEmpty(guid)) {
            showWarn(R.string.add_dev_yst_id_empty);
            return false;
        }

        if (!RegularUtil.checkYSTNum(guid)) {
            showWarn(R.string.add_dev_yst_id_error);
            return false;
        }

        if (DeviceUtil.getDeviceByFullNo(guid) != null) {
            showWarn(R.string.add_dev_conflict);
            return false;
        }
        return true;
    }

    private void checkChannelCount(final String guid, final String username, final String password, final String nickname) {
        // Three outcomes: a known count adds the device at once; a finished probe with no count
        // asks the user; a running probe shows a progress dialog while a background task blocks in
        // waitTaskFinish, and its onFinish then takes one of the first two paths.
        if (mChannelCount > 0) {
            addDevice(guid, username, password, nickname);
        } else {
            if (isTaskFinish) {
                showChannelDialog(guid, username, password, nickname);
            } else {
                createDialog(R.string.dialog_add, true);
                BackgroundHandler.execute(new SimpleTask() {
                    @Override
                    public void doInBackground() {
                        waitTaskFinish();
                    }

                    @Override
                    public void onFinish(boolean isWork) {
                        dismissDialog();
                        if (mChannelCount > 0) {
                            addDevice(guid, username, password, nickname);
                        } else {
                            showChannelDialog(guid, username, password, nickname);
                        }
                    }
                });
            }
        }
    }

    private void addDevice(String guid, String username, String password, String nickname) {
        // All fields go into the shared mDevice, which may already hold ip and port from the LAN
        // search.
        mDevice.setGuid(guid);
        mDevice.setUser(username);
        mDevice.setPwd(password);
        mDevice.setNickname(nickname);
        mDevice.setChannel(mChannelCount);

        int key;
        Channel channel;
        // This creates one Channel per count, with keys taken from mChannelList.calcKey. For
        // example, a count of 4 named after guid gives names like "<gid>_<key>" for each key.
        for (int i = 0; i < mChannelCount; i++) {
            key = mChannelList.calcKey();

            channel = new Channel();
            channel.setChannel(key);
            channel.setChannelName(TextUtils.concat(guid, "_", String.valueOf(key)).toString());
            mChannelList.add(channel);
        }

        mDevice.setChannelList(mChannelList);
        mDevice.setBindTime(System.currentTimeMillis());
        DeviceUtil.addDevice(mDevice);

        // Tag 0 plus JVAddDeviceActivity's simple name is exactly what its handleEventBus matches,
        // so that screen closes as well.
        ComponentEvent event = new ComponentEvent(0);
        event.setAttachment(guid);
        event.setName(JVAddDeviceActivity.class.getSimpleName());
        EventBus.getDefault().post(event);

        finish();
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int msgId) {
        mWarn.setText(msgId);
        mWarn.setVisibility(View.VISIBLE);
    }

    private void showChannelDialog(final String guid, final String username, final String password, final String nickname) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_channel_count, null);
        final EditText channelCount = (EditText) view.findViewById(R.id.et_channel);
        final TextView warn = (TextView) view.findViewById(R.id.tv_warn);
        // The dialog is rebuilt on each call, replacing the previous reference.
        mChannelDialog = new CustomDialog.Builder(this).setTitle(R.string.add_dev_input_channel).setContentView(view)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

                        // The text is checked before parsing, and capping it at two digits keeps
                        // parseInt in range. Traced: "100" and "064" fail here (too large, leading
                        // zero), "07" fails next, "0" fails the below-1 check, "65" fails the
                        // above-64 check, and "12" passes.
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

                        if (count.length() == 2) {
                            if (count.startsWith("0")) {
                                warn.setText(R.string.add_dev_channel_illegal);
                                warn.setVisibility(View.VISIBLE);
                                return;
                            }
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

                        // Only a valid count dismisses the dialog and sets mChannelCount; every
                        // failing check returns earlier with the warning shown.
                        dialog.dismiss();
                        mChannelCount = Integer.parseInt(count);
                        addDevice(guid, username, password, nickname);
                    }
                }).create();
        mChannelDialog.setCanceledOnTouchOutside(true);
        mChannelDialog.setCancelable(true);

        if (!mChannelDialog.isShowing()) {
            mChannelDialog.show();
        }
    }

    @Override
    protected void freeMe() {
        // Both tasks are cancelled and nulled, which is why each task's onFinish null-checks the
        // other.
        mChannelDialog = null;
        if (mTimeoutTask != null) {
            mTimeoutTask.cancel();
            mTimeoutTask = null;
        }
        if (mGetChannelCount != null) {
            mGetChannelCount.cancel();
            mGetChannelCount = null;
        }
    }

    private void notifyWaitThread() {
        // The flag is set under the lock so a waiter cannot check it, miss the notify and then
        // block for good.
        synchronized (mTaskLock) {
            isTaskFinish = true;
            mTaskLock.notifyAll();
        }
    }

    private void waitTaskFinish() {
        synchronized (mTaskLock) {
            // Looping on the flag covers spurious wakeups and the case where the notify ran before
            // this wait began; an interrupt is only printed and the wait resumes.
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
