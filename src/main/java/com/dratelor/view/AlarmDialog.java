/*
 * Turns an incoming alarm push, given as JSON text, into a popup with vibration and sound, and can
 * open live play for the alarm's device and channel. pop and updateMsg both run remind and then
 * parseMsg; pop shows the dialog, while updateMsg rewrites the texts of one already built. Cancel
 * posts a MsgEvent of type 1 carrying the device id. View posts type 2, reports the accumulated
 * alarms read and jumps to play. onStop stops the vibration, the sound and the bell music.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Live alarm popup. While it is open, each further push goes through updateMsg. All alarm ids
 * received since the last successful read update are kept in mAguids, per device.
 */
public class AlarmDialog extends Dialog {

    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;
    private TextView tvAlarmType, tvAlarmTypeStr, tvDeviceName, tvDeviceNameStr;
    private Button dialogCancel, dialogView;
    private MsgSoundUtil mSoundUtil;
    private Vibrator vibrator;

    private Map<String, List<String>> mAguids; // 设备完整ID -> 该设备未标记已读的报警ID

    private String mNickName;

    private int mType;

    private String mTypeName;
    private String mAlarmID;
    private String mGuid;
    private String mAlarmMsg;

    private int mAlarmChannel;

    private String mTime;

    private String mThirdDeviceName;

    /**
     * Any exception thrown while handling a click is printed, and the dialog is dismissed anyway.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                int viewId = v.getId();
                if (viewId == R.id.dialog_cancel) {
                    MsgEvent msgEvent = new MsgEvent(1);
                    msgEvent.setGuid(mGuid);
                    EventBus.getDefault().post(msgEvent);
                    dismiss();
                } else if (viewId == R.id.dialog_view) {
                    lookAlarmVideo();
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dismiss();
            }
        }
    };
    private int mAlarmType;

    public AlarmDialog(Context context) {
        super(context, R.style.customDialog);
        this.mContext = context;
        mAguids = new HashMap<String, List<String>>();
        // The vibrator and the sound helper are created once per dialog and reused for every push.
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mSoundUtil = new MsgSoundUtil(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tvDeviceNameStr = (TextView) findViewById(R.id.tv_key_device);
        tvAlarmTypeStr = (TextView) findViewById(R.id.tv_key_type);
        tvDeviceName = (TextView) findViewById(R.id.tv_value_device);
        tvAlarmType = (TextView) findViewById(R.id.tv_value_type);
        dialogCancel = (Button) findViewById(R.id.dialog_cancel);
        dialogView = (Button) findViewById(R.id.dialog_view);
        dialogCancel.setOnClickListener(mOnClickListener);
        dialogView.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void onStart() {
        tvDeviceNameStr.setVisibility(View.VISIBLE);
        tvAlarmTypeStr.setVisibility(View.VISIBLE);
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    @Override
    protected void onStop() {
        vibrator.cancel();
        mSoundUtil.release();
        BellMusicUtils.stopMusic();
    }

    public void pop(String alarmMsg) {
        remind();
        parseMsg(alarmMsg);
        show();
    }

    /**
     * Needs onCreate to have run, so pop must have been called first; otherwise the text views are
     * null.
     */
    public void updateMsg(String alarmMsg) {
        remind();
        parseMsg(alarmMsg);
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    /**
     * Vibration and sound are both on unless their preferences are set false. In the pattern, the
     * first value is a delay, so the device waits 500 ms, vibrates 2 s, pauses 500 ms and vibrates
     * 2 s. The -1 means the pattern does not repeat. A saved songurl replaces the default sound.
     */
    private void remind() {
        boolean setVibrate = MySharedPreference.getBoolean("alarm_set_vibrate", true);
        if (setVibrate) {
            long[] pattern = {500, 2000, 500, 2000}; // 停止 开启 停止 开启
            vibrator.vibrate(pattern, -1);
        }
        boolean setSound = MySharedPreference.getBoolean("alarm_set_sound", true);
        if (setSound) {
            String songurl = MySharedPreference.getString("songurl");
            if (TextUtils.isEmpty(songurl)) {
                mSoundUtil.play(1, 0);
            } else {
                BellMusicUtils.songplay(songurl);
            }
        }

    }

    /**
     * The message must hold a "parm" object with aguid, dguid, amsg, dcn and atype. A missing
     * atype reads as 0 and maps to the unknown label.
     */
    private void parseMsg(String msg) {
        mAlarmMsg = msg;

        MyLog.e(TAG, "mAlarmMsg=" + mAlarmMsg);

        JSONObject messageObj = JSON.parseObject(mAlarmMsg);
        JSONObject paramsObj = messageObj.getJSONObject("parm");
        mAlarmID = paramsObj.getString("aguid");
        mGuid = paramsObj.getString("dguid"); // 完整ID
        mThirdDeviceName = paramsObj.getString("amsg");
        mAlarmChannel = paramsObj.getInteger("dcn"); // 报警通道
        mType = paramsObj.getIntValue("atype"); // 报警类型
        // Codes 7, 11, 4, 9 and 10 each pick their own string resource, and 7 also gets
        // alarm_suffix appended. Code 11 additionally appends amsg to the displayed name.
        if (mType == 7) {
            mTypeName = mContext.getResources().getString(R.string.alarm_type_move)
                    + mContext.getResources().getString(R.string.alarm_suffix);
        } else if (mType == 11) {
            mTypeName = mContext.getResources().getString(R.string.alarm_type_third);
        } else if (mType == 4) {
            mTypeName = mContext.getResources().getString(R.string.alarm_type_external);
        } else if (mType == 9) {
            mTypeName = mContext.getResources().getString(R.string.alarm_type_intelligent);
        } else if (mType == 10) {
            mTypeName = mContext.getResources().getString(R.string.alarm_type_lost_video);
        } else {
            mTypeName = mContext.getResources().getString(R.string.alarm_type_unknown);
        }
        // The name falls back to the full device id when the device is not found or has no
        // nickname. A channel label is added only for devices with more than one channel. For
        // example, nickname "Door" with four channels, dcn 2, atype 11 and amsg "Sensor" gives
        // "Door-" + alarm_channel(2) + "-Sensor".
        String deviceName = "";
        Device device = DeviceUtil.getDeviceByFullNo(mGuid);
        if (device != null) {
            deviceName = device.getNickname();
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = mGuid;
        }
        if (device != null) {
            MyList<Channel> mChannelList = device.getChannelList();
            if (mChannelList != null && mChannelList.size() > 1) {
                deviceName += "-" +
                        mContext.getResources().getString(R.string.alarm_channel, mAlarmChannel);
            }
        }
        mNickName = mType == 11 ? deviceName + "-" + mThirdDeviceName : deviceName;
        // Ids pile up per device across pushes. The list does not drop duplicates, so an aguid
        // received twice is stored twice.
        if (!mAguids.containsKey(mGuid)) {
            mAguids.put(mGuid, new ArrayList<String>());
        }
        mAguids.get(mGuid).add(mAlarmID);
    }

    private void lookAlarmVideo() {
        MsgEvent msgEvent = new MsgEvent(2);
        msgEvent.setGuid(mGuid);
        EventBus.getDefault().post(msgEvent);
        // Marks all accumulated alarms read, each under its own device. A device's ids are
        // cleared only on success, so on error they are sent again next time.
        for (final String guid : new ArrayList<String>(mAguids.keySet())) {
            List<String> ids = mAguids.get(guid);
            final String[] msgIds = ids.toArray(new String[ids.size()]);
            JacJni.getInstance().updateAlarmState(guid, msgIds, new ResponseListener() {
                @Override
                public void onSuccess(String data, boolean isGnu) {
                    List<String> pending = mAguids.get(guid);
                    if (pending != null) {
                        pending.removeAll(Arrays.asList(msgIds));
                        if (pending.isEmpty()) {
                            mAguids.remove(guid);
                        }
                    }
                }

                @Override
                public void onError(int errorId, String message) {
                    MyLog.e(TAG, "update msg state error:[" + errorId + "]" + message);
                }
            });
        }
        jumpPlay();
    }

    /**
     * dcn is treated as 1-based: dcn 1 opens channel 0. In a hybrid device list, ids matching
     * isOctDev use jumpPlay2 and others use jumpPlayV1; otherwise jumpPlay is used.
     */
    private void jumpPlay() {
        int index = DeviceUtil.getIndexByDevFullNo(mGuid);
        if (DeviceUtil.isHybridDeviceList()) {
            if (RegularUtil.isOctDev(mGuid)) {
                PlayBridgeUtil.jumpPlay2(mContext, index, mAlarmChannel - 1, false);
            } else {
                PlayBridgeUtil.jumpPlayV1(mContext, index, mAlarmChannel - 1, false);
            }
        } else {
            PlayBridgeUtil.jumpPlay(mContext, index, mAlarmChannel - 1, false);
        }

    }
}
