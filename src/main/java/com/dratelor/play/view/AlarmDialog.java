/*
 * Shows a full-width alarm popup for a JSON push message: pop or updateMsg first vibrates and
 * plays a sound as the alarm settings allow, then parses the message into a display name and an
 * alarm type label. Names reach the views in onStart for a fresh popup and directly in updateMsg
 * for one already showing. Cancel posts an event carrying the device guid; view hands over the
 * collected alarm ids and opens the play screen on the alarm's device and channel. Stopping the
 * dialog cancels vibration, releases the sound helper and stops bell music.
 */
package com.dratelor.play.view;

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
import com.draneto.CloudSee.play.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.bean.Channel;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.ui.JVPlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlarmDialog extends Dialog {

    private final String TAG = getClass().getSimpleName();

    // 声明控件
    private TextView tvDeviceNameStr, tvAlarmTypeStr, tvDeviceName, tvAlarmType;
    private Button dialogCancel, dialogView;
    private int mType;

    /**
     * Channel number from the message's dcn field; jumpPlay converts it to a zero-based index.
     */
    private int mAlarmType, mAlarmChannel;
    private Context mContext;
    private String mAlarmID, mGuid, mNickName, mAlarmMsg, mThirdDeviceName,
            mTypeName, mTime;

    /**
     * Alarm ids gathered across every pop and updateMsg call; the list is only appended to, and it
     * is handed over when the user views the alarm.
     */
    private List<String> mAguids;
    private Vibrator vibrator;
    private MsgSoundUtil mSoundUtil;

    public AlarmDialog(Context context) {
        super(context, R.style.customDialog);// 整体样式
        this.mContext = context;
        mAguids = new ArrayList<String>();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mSoundUtil = new MsgSoundUtil(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);// 控件布局
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        // 绑定控件
        tvDeviceNameStr = (TextView) findViewById(R.id.tv_key_device);
        tvAlarmTypeStr = (TextView) findViewById(R.id.tv_key_type);
        tvDeviceName = (TextView) findViewById(R.id.tv_value_device);
        tvAlarmType = (TextView) findViewById(R.id.tv_value_type);
        dialogCancel = (Button) findViewById(R.id.dialog_cancel);
        dialogView = (Button) findViewById(R.id.dialog_view);

        // 添加按钮监听
        dialogCancel.setOnClickListener(mOnClickListener);
        dialogView.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void onStart() {
        tvDeviceNameStr.setVisibility(View.VISIBLE);
        tvAlarmTypeStr.setVisibility(View.VISIBLE);
        // These fields come from parseMsg, which pop runs before show, so they are set by the time
        // this runs.
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    @Override
    protected void onStop() {
        vibrator.cancel();
        mSoundUtil.release();
        BellMusicUtils.stopMusic();
    }

    //弹框，播放报警声，解析报警消息
    public void pop(String msg) {
        remind();//播放报警声
        parseMsg(msg);//解析报警消息
        this.show();
    }

    //更新报警消息
    public void updateMsg(String msg) {
        // Writes the views directly because onStart does not rerun for a dialog already shown; the
        // views exist only after onCreate, so this is for a dialog that has been shown.
        remind();//播放报警声
        parseMsg(msg);//解析报警消息
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    private void remind() {
        if (PlaySettings.getInstance().isAlarmVibrate()) {
            // The pattern alternates off and on in milliseconds: wait 500, buzz 2000, wait 500,
            // buzz 2000; repeat index -1 plays it once.
            vibrator.vibrate(new long[]{500, 2000, 500, 2000}, -1);// 震动
        }

        if (PlaySettings.getInstance().isAlarmSoundOn()) {
            String url = PlaySettings.getInstance().getAlarmSoundUrl();
            // A custom sound URL replaces the built-in sound; with none set, MsgSoundUtil plays
            // its default.
            if (TextUtils.isEmpty(url)) {
                mSoundUtil.play(1, 0);// 报警声
            } else {
                BellMusicUtils.songplay(url);
            }
        }
    }

    private void parseMsg(String msg) {
        this.mAlarmMsg = msg;

        MyLog.e(TAG, "mAlarmMsg=" + mAlarmMsg);

        JSONObject jsonObject = JSON.parseObject(mAlarmMsg);
        // The message must hold a parm object with dcn present, since getInteger's boxed result is
        // unboxed into an int; a missing atype reads as 0 and yields the unknown label.
        JSONObject paramObject = jsonObject.getJSONObject("parm");

        mAlarmID = paramObject.getString("aguid");
        mGuid = paramObject.getString("dguid");
        mThirdDeviceName = paramObject.getString("amsg");
        mAlarmChannel = paramObject.getInteger("dcn");
        mType = paramObject.getIntValue("atype");

        // Type codes map to labels: 7 motion plus a suffix, 11 third-party, 4 external, 9
        // intelligent, 10 lost video, anything else unknown.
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
        Device device = AppBridgeUtil.getDeviceByGuid(mGuid);
        if (device != null) {
            deviceName = device.getNickname();
        }

        // Falls back to the guid when the device is not found or has no nickname.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = mGuid;
        }

        if (device != null) {
            MyList<Channel> channels = device.getChannelList();
            // The channel label is added only for devices with more than one channel.
            if (channels != null && channels.size() > 1) {
                //多通道，显示通道信息
                deviceName += "-" + mContext.getResources().getString(R.string.alarm_channel, mAlarmChannel);
            }
        }

        // Example: nickname Porch on a two-channel device, with dcn 2, type 11 and amsg Gate,
        // gives "Porch-" plus the channel-2 label plus "-Gate".
        if (mType == 11) {
            mNickName = deviceName += "-" + mThirdDeviceName;
        } else {
            mNickName = deviceName;
        }
        mAguids.add(mAlarmID);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Any exception in either branch still dismisses the dialog.
            try {
                int id = view.getId();
                if (id == R.id.dialog_cancel) {
                    // Cancel posts a MsgEvent with code 1 and the alarm's device guid to the
                    // default EventBus before closing.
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

    /**
     * 更新报警信息，拉起播放界面
     */
    private void lookAlarmVideo() {
        // Passes every collected alarm id with the guid to AppBridgeUtil before the player opens.
        AppBridgeUtil.updateAlarmMsgState(mContext, mGuid, mAguids);
        jumpPlay();
    }

    /**
     * 进入播放界面
     */
    private void jumpPlay() {
        int index = AppBridgeUtil.getIndexByGuid(mGuid);

        Intent intent = new Intent(mContext, JVPlayActivity.class);
        // SINGLE_TOP reuses a play screen already on top instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("deviceIndex", index);
        intent.putExtra("channelIndex", mAlarmChannel - 1);

        mContext.startActivity(intent);
    }
}
