/*
 * Shared base for playback screens, holding the capture, audio-monitoring and local-recording
 * logic that subclasses call for a channel. initUi keeps the screen on, creates the MediaPlayer
 * that capture plays through, and builds portrait and landscape layout params from the screen
 * size. freeMe releases that player. Recording pairs record with a one-second Timer whose ticks
 * post WHAT_PLAY_UPDATE_RECORDING to the handler, and updateRecordCount renders a tick count.
 * checkPower reads a device reply to decide whether the admin password can be set.
 */
package com.dratelor.play.ui;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目公共播放类，用于存放播放过程的各种复用方法
 * 
 *
 */
public class PlayActivity extends BaseActivity {

    public static final int WHAT_PLAY_UPDATE_RECORDING = 2;

    protected boolean isApConnect;
    protected boolean isApDirectConnect;
    public LinearLayout recordingLayout;
    public TextView recordingTimeTV;
    public ImageView recordingPointImg;
    /**
     * record flips this on every call that passes the storage check: the next call stops the
     * recording if it is true and starts one otherwise.
     */
    public boolean recording = false;
    /**
     * sound toggles this the same way, so it must track the real monitor state or the next call
     * acts in reverse.
     */
    public boolean isPlayingAudio = false;
    private String recordingFileName = "";
    /**
     * Seconds counted by the timer task. stopRecordCount resets it to 0, so every start begins the
     * display from zero.
     */
    private int recordedTime = 0;
    private Timer recordingTimer = null;
    private TimerTask recordingTask = null;

    public MediaPlayer mediaPlayer;

    // 录像起始时间
    private long recordStartTime = 0L;
    // 录像最短时长（毫秒）
    public static final float recordMinTime = 3 * 1000;

    // 竖屏时视频区域高度与宽度之比
    public static final float viewPortion = 0.8f;
    public RelativeLayout.LayoutParams reParamsVer;
    public RelativeLayout.LayoutParams reParamsHor;
    public Configuration playConfiguration;

    @Override
    protected void initSettings() {
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void initUi() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaPlayer = new MediaPlayer();
        // The portrait video area is full width and 0.8 of that tall, for example 1080 x 864 on a
        // 1080-pixel-wide screen.
        reParamsVer = new RelativeLayout.LayoutParams(mScreenWidth,
                (int) (mScreenWidth * viewPortion));
        // The landscape params swap the two screen dimensions, using mScreenHeight as the width
        // and mScreenWidth as the height.
        reParamsHor = new RelativeLayout.LayoutParams(mScreenHeight,
                mScreenWidth);
        playConfiguration = getResources().getConfiguration();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNotify(int windowId, int what, int which, Object obj) {

    }

    @Override
    public void onHandler(int windowId, int what, int arg1, Object obj) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops its background thread from posting ticks after the
        // activity is gone.
        if (null != recordingTimer) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void freeMe() {
        try {
            if (null != mediaPlayer) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 截屏
     *
     * @param channel
     */
    public void capture(int channel) {
        // When hasSDCard returns false, nothing is captured and no toast is shown.
        if (hasSDCard(5, true)) {
            String capPath = PlayUtil.capture(channel);
            // An empty path from PlayUtil.capture means the capture failed. On success,
            // mediaPlayer plays before the toast shows the capture folder.
            if (!"".equalsIgnoreCase(capPath)) {
                PlayUtil.prepareAndPlay(this, mediaPlayer, true);

                ToastUtil.show(this, getResources().getString(
                        R.string.capture_path)
                        + PlayConsts.CAPTURE_PATH);
            } else {
                ToastUtil.show(this, getResources().getString(
                        R.string.capture_error));
            }
        }
    }

    /**
     * 播放声音
     *
     * @param channel
     *            当前通道
     */
    public boolean sound(int channel) {
        // The method returns the new state: false after stopping the monitor, true after starting
        // it. No result from the PlayUtil calls is checked, so the flag flips regardless.
        boolean isSoundOpen = true;
        // 标记关闭
        if (isPlayingAudio) {
            PlayUtil.stopAudioMonitor(channel);
            MyLog.e("isSoundOpen", "关闭监听");
            isSoundOpen = false;
            isPlayingAudio = false;
        } else {// 标记开启
            PlayUtil.startAudioMonitor(channel);
            MyLog.e("isSoundOpen", "开启监听");
            isSoundOpen = true;
            isPlayingAudio = true;
        }
        return isSoundOpen;
    }

    /**
     * 录像
     *
     * @param channel
     *            当前通道
     * @param showToast
     *            是否提示录像结果
     */
    public boolean record(int channel, int streamType, boolean showToast,
                          boolean isSupportVIFrame) {
        MyLog.e("8888888888", "startRecord--Enter,recording=" + recording);
        // If the storage check fails, nothing changes and the current recording state is returned
        // unchanged.
        if (hasSDCard(5, true)) {
            // 标记关闭
            if (recording) {
                // 录像时长（毫秒）
                int recordTime = (int) (System.currentTimeMillis()
                        - recordStartTime);
                // recordTime is the span from start to stop in milliseconds. It is compared with
                // recordMinTime, so a 2500 ms recording is under the 3000 ms minimum and its file
                // is deleted, while one of 3000 ms or more is kept.
                MyLog.e("recordTime", "recordTime=" + recordTime);
                // 按下和弹起时间差小于指定值时，舍弃录像
                if (recordTime < recordMinTime) {
                    if (showToast) {
                        ToastUtil.show(this, R.string.record_short_failed);
                    }
                    // 文件名不为空则删除
                    if (!"".equalsIgnoreCase(recordingFileName)) {
                        // An empty recordingFileName means there is no file to remove.
                        File recordFile = new File(recordingFileName);
                        SuperFileUtils.deleteFile(recordFile);
                    }
                } else {
                    // 提示路径
                    if (showToast) {
                        ToastUtil.show(this, getResources()
                                .getString(R.string.video_path) + PlayConsts.VIDEO_PATH);
                    }
                }

                // Stopping, hiding the indicator and resetting the count happen for short and long
                // recordings alike. Only the toast and the file deletion differ.
                PlayUtil.stopRecord(channel);
                recordingLayout.setVisibility(View.GONE);
                stopRecordCount();
                recording = false;
            } else { // 标记开启
                // The start time is taken before startRecord, so the length check measures from
                // this call.
                recordStartTime = System.currentTimeMillis();
                recordingLayout.setVisibility(View.VISIBLE);

                if (PlaySettings.getInstance().isDebugMode()) {
                    ToastUtil.show(this, getResources().getString(
                            R.string.record)
                            + ";isSupportVIFrame=" + isSupportVIFrame);
                }

                recordingFileName = PlayUtil.startRecord(channel, streamType,
                        isSupportVIFrame);

                startRecordCount();
                recording = true;
            }
        }

        MyLog.e("8888888888", "startRecord--Result,recording=" + recording);
        return recording;
    }

    /**
     * 开始计时
     */
    public void startRecordCount() {
        // Stopping first cancels any earlier timer and task and resets recordedTime, so repeated
        // starts never leave two timers running.
        stopRecordCount();
        recordingTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer thread, and the UI is reached only through the handler
                // message, which carries the count in arg1. The first run happens at once, so the
                // first message carries 1.
                recordedTime++;
                handler.sendMessage(handler.obtainMessage(
                        WHAT_PLAY_UPDATE_RECORDING, recordedTime, 0, null));
            }
        };
        recordingTimer = new Timer();
        recordingTimer.schedule(recordingTask, 0L, 1000L);
    }

    /**
     * 停止计时
     */
    public void stopRecordCount() {
        recordedTime = 0;
        // This touches recordingTimeTV, so a subclass must assign it before record or
        // startRecordCount is called.
        recordingTimeTV.setText("00:00:00");
        if (recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
        if (recordingTask != null) {
            recordingTask.cancel();
            recordingTask = null;
        }
    }

    /**
     * 更新计时
     *
     */
    public void updateRecordCount(int count) {
        // Odd counts show the dot and even counts hide it, so it is visible at 3 and hidden at 4.
        // The count is formatted as seconds with an hours:minutes:seconds pattern.
        if (count % 2 == 1) {
            recordingPointImg.setVisibility(View.VISIBLE);
        } else {
            recordingPointImg.setVisibility(View.INVISIBLE);
        }

        recordingTimeTV.setText(DateUtils.getTimeBySeconds(count,
                "%02d:%02d:%02d"));
    }

    protected void checkPower(JSONObject obj, int channel) throws JSONException {
        // extend_type selects the outcome. 6 saves the edit for the channel and toasts success, 3
        // inspects the user list in extend_msg, and any other value toasts no permission. Every
        // branch that completes dismisses the dialog.
        int extend_type = obj.getInt("extend_type");
        if (extend_type == 6) {
            ToastUtil.show(this,
                    getString(R.string.devset_system_resetpwd_success));
            super.saveEdit(channel);
            dismissDialog();
        } else if (extend_type == 3) {
            String extend_msg = obj.getString("extend_msg");
            if (TextUtils.isEmpty(extend_msg)) {
                ToastUtil.show(this,
                        getString(R.string.devset_system_resetpwd_nopower));
                dismissDialog();
            } else {
                boolean canAdmin = false;
                ArrayList<HashMap<String, String>> usersArray = PlayUtil
                        .genExtendArray(extend_msg);
                // The loop tests bit value 4 of the POWER field of entries whose ID is admin.
                // POWER 5 (binary 101) has it set, so that entry's DESCRIPT goes to setDevUserPwd
                // and the loop stops. POWER 3 does not have it set, and the search continues.
                for (int i = 0; i < usersArray.size(); i++) {
                    if (usersArray.get(i).get("ID").equals("admin")) {
                        int power = Integer.parseInt(usersArray.get(i).get(
                                "POWER"));
                        canAdmin = (4 == (power & 4));
                        if (canAdmin) {
                            setDevUserPwd(this, channel, usersArray.get(i)
                                    .get("DESCRIPT"));
                            dismissDialog();
                            break;
                        }
                    }
                }

                // canAdmin is false here when no admin entry exists or none has the bit. The user
                // then gets the same no-permission toast as the other failures.
                if (!canAdmin) {
                    ToastUtil
                            .show(this,
                                    getString(R.string.devset_system_resetpwd_nopower));
                    dismissDialog();
                }
            }
        } else {
            ToastUtil.show(this,
                    getString(R.string.devset_system_resetpwd_nopower));
            dismissDialog();
        }
    }
}
