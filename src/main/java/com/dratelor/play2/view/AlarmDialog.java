/*
 * Shows a full-width alarm popup built from a JSON push message. pop and updateMsg first vibrate
 * and play the configured sound. parseMsg then reads the alarm id, device GUID, channel and type
 * from the "parm" object and builds the device label and type text. Every parsed alarm id collects
 * in mAguids, so choosing view marks all of them through AppBridgeUtil before JVPlayActivity opens
 * on the device and channel. Cancel instead posts a MsgEvent carrying the GUID on EventBus. Either
 * button dismisses the dialog, and onStop stops the vibration and sound.
 */
package com.dratelor.play2.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.ui.JVPlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlarmDialog extends Dialog {
    private final String TAG = getClass().getSimpleName();
    private Context mContext = null;

    private String mAlarmMsg;
    private String mAlarmID;
    private String mGuid;
    private int mAlarmChannel;
    private int mAlarmType;
    private String mNickName;
    private int mType;
    private String mTypeName;
    private View.OnClickListener mOnClickListener;
    private Vibrator vibrator;
    private MsgSoundUtil mSoundUtil;

    private String mThirdDeviceName;
    private TextView tvDeviceNameStr;
    private TextView tvAlarmTypeStr;
    private TextView tvDeviceName;
    private TextView tvAlarmType;
    private Button dialogCancel;
    private Button dialogView;
    private List<String> mAguids;
    private String mTime;

    /**
     * The vibrator and sound helper are set up here so that remind() can run in pop() before
     * show() has created the views.
     */
    public AlarmDialog(Context context) {
        super(context, R.style.customDialog);
        this.mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from posting or from launching the player is caught, so the dialog
                // still dismisses.
                try {
                    int id = v.getId();
                    if (id == R.id.dialog_cancel) {
                        // Event code 1 with the current device GUID goes to EventBus subscribers.
                        MsgEvent msgEvent = new MsgEvent(1);
                        msgEvent.setGuid(mGuid);
                        EventBus.getDefault().post(msgEvent);
                        dismiss();
                    } else if (id == R.id.dialog_view) {
                        lookAlarmVideo();
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                }
            }
        };
        this.mContext = context;
        mAguids = new ArrayList<>();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mSoundUtil = new MsgSoundUtil(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);
        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT width makes the dialog span the screen
        // width.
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

    /**
     * Fills the labels from the last parsed message each time the dialog is shown; pop() parses
     * before show(), so the text is ready.
     */
    @Override
    protected void onStart() {
        tvDeviceNameStr.setVisibility(View.VISIBLE);
        tvAlarmTypeStr.setVisibility(View.VISIBLE);
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    /**
     * Cancels the vibration, releases the sound helper and stops the bell music, covering
     * whichever of them remind() started.
     */
    @Override
    protected void onStop() {
        vibrator.cancel();
        mSoundUtil.release();
        BellMusicUtils.stopMusic();
    }

    public void pop(String msg) {
        remind();
        parseMsg(msg);
        show();
    }

    /**
     * Writes the labels directly because onStart does not run again for a dialog already on
     * screen. It must follow pop(), since the text views are only found in onCreate.
     */
    public void updateMsg(String msg) {
        remind();
        parseMsg(msg);
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    private void remind() {
        if (PlaySettings.getInstance().isAlarmVibrate()) {
            // Values alternate wait and buzz in milliseconds: wait 500, buzz 2000, twice, about
            // five seconds in all. A repeat index of -1 plays the pattern once.
            long[] pattern = {500, 2000, 500, 2000};
            vibrator.vibrate(pattern, -1);
        }

        String filePath = null;
        if (PlaySettings.getInstance().isAlarmSoundOn()) {
            filePath = PlaySettings.getInstance().getAlarmSoundUrl();
            // An empty or unset custom sound path falls back to MsgSoundUtil's built-in sound;
            // otherwise BellMusicUtils plays the file.
            if (TextUtils.isEmpty(filePath)) {
                mSoundUtil.play(1, 0);
            } else {
                BellMusicUtils.songplay(filePath);
            }
        }
    }

    private void parseMsg(String msg) {
        mAlarmMsg = msg;
        MyLog.e(TAG, "mAlarmMsg=" + mAlarmMsg);
        JSONObject jsonObject = JSON.parseObject(mAlarmMsg);
        JSONObject parmJSON = jsonObject.getJSONObject("parm");
        mAlarmID = parmJSON.getString("aguid");
        mGuid = parmJSON.getString("dguid");
        mThirdDeviceName = parmJSON.getString("amsg");
        // jumpPlay passes dcn minus 1 as the channel index, so dcn 2 opens channel index 1.
        mAlarmChannel = parmJSON.getInteger("dcn");
        // getIntValue gives 0 when atype is absent, which ends at the unknown-type label.
        mType = parmJSON.getIntValue("atype");
        mTypeName = "";
        // Type 7 joins two strings, the move type plus a suffix. Types 11, 4, 9 and 10 map to
        // single resources, and any other value maps to unknown.
        if (mType == 7) {
            mTypeName = mContext.getResources().getString(R.string.alarm_type_move) + mContext.getResources().getString(R.string.alarm_suffix);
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
        String deviceName = "";
        Device alarmDevice = AppBridgeUtil.getDeviceByGuid(mGuid);
        if (alarmDevice != null) {
            deviceName = alarmDevice.getNickname();
        }

        // The label uses the device nickname, or the GUID when the device isn't found or its
        // nickname is empty.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = mGuid;
        }
        if (alarmDevice != null) {
            MyList<Channel> channelList = alarmDevice.getChannelList();
            // The channel suffix is added only for devices with more than one channel. For
            // example, "Door" with four channels and dcn 2 becomes "Door-" plus alarm_channel
            // formatted with 2.
            if (channelList != null && channelList.size() > 1) {
                deviceName = deviceName + "-" + mContext.getResources().getString(R.string.alarm_channel, mAlarmChannel);
            }
        }
        mNickName = deviceName;
        // Type 11 alarms also append the amsg text, for example "Door-Sensor".
        if (mType == 11) {
            mNickName = mNickName + "-" + mThirdDeviceName;
        }
        // Ids are never cleared, so repeated updateMsg calls on one dialog collect every alarm id
        // that lookAlarmVideo later marks.
        mAguids.add(mAlarmID);
    }

    private void lookAlarmVideo() {
        AppBridgeUtil.updateAlarmMsgState(mContext, mGuid, mAguids);
        jumpPlay();
    }

    private void jumpPlay() {
        // The device index and the zero-based channel go in as extras. SINGLE_TOP reuses a player
        // already at the top of the stack instead of stacking another.
        int indexByGuid = AppBridgeUtil.getIndexByGuid(mGuid);
        Intent intent = new Intent(mContext, JVPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("deviceIndex", indexByGuid);
        intent.putExtra("channelIndex", mAlarmChannel - 1);
        mContext.startActivity(intent);
    }
}
