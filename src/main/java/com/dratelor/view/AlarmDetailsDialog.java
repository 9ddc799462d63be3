/*
 * Shows one stored alarm message with its time, its snapshot and a button that opens playback of
 * the alarm's recorded video. pop stores the channel and message fields, reports unread messages
 * as read, and calls show; onStart then fills the time, sets the look button from the channel's
 * connection state and loads the image. The image comes from a local file when one exists;
 * otherwise it is requested from the device once the channel agrees to text chat, waiting on a
 * background task if that has not happened yet. updateLookBtn and updateAlarmImg take connection
 * and download results later, and the background task is cancelled and reset when the dialog stops
 * or the cancel button is pressed.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.bean.AlarmMsgBean;
import com.dratelor.bean.Channel;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.String2TimeUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AlarmDetailsDialog extends Dialog {

    private final String TAG = "JVDevAlarmListActivity";
    @BindView(R.id.iv_alarm_img)
    SimpleDraweeView mImage;
    @BindView(R.id.tv_alarm_time)
    TextView mTime;
    @BindView(R.id.btn_look)
    Button mLookBtn;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.progress_look)
    View mProgressLook;

    private JVDevAlarmListActivity mActivity;
    private Channel mChannel;

    private String mImagePath;
    private String mVideoPath;
    private String mTimeStr;
    private String mImageSavePath;

    private String mCloudNo;
    private String mMsgId;

    /**
     * Polls the channel every 100 ms on a background thread until it agrees to text chat. If the
     * task was not cancelled, it then requests the alarm image into mImageSavePath; if it was
     * cancelled, it only hides the image spinner through updateAlarmImg(false).
     */
    private SimpleTask mDownloadImgTask = new SimpleTask() {
        @Override
        public void doInBackground() {
            MyLog.v(TAG, "等待设备连接, 等待文本回调, Start");
            // The wait has no time limit of its own: it ends when the channel agrees to text chat
            // or when the sleep is interrupted.
            while (!mChannel.isAgreeTextChat()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            MyLog.v(TAG, "等待设备连接, 等待文本回调, End");

        }

        @Override
        public void onFinish(boolean isCanceled) {
            if (!isCanceled) {
                MyLog.v(TAG, "设备通道文本回调完成, 尝试下载图片...");
                PlayUtil.requestAlarmImage(mChannel.getIndex(), mImagePath, mImageSavePath);
            } else {
                MyLog.v(TAG, "取消等待下载报警图片的任务...");
                updateAlarmImg(false);
            }
        }
    };

    public AlarmDetailsDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        // The cast ties the dialog to JVDevAlarmListActivity; constructing it from any other
        // context throws ClassCastException here.
        mActivity = (JVDevAlarmListActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm_details);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        // onStart runs on every show, so both spinners are made visible again before their state
        // is recomputed. The look spinner is hidden by setLookBtnStatus or updateLookBtn, and the
        // image spinner by showImage or updateAlarmImg.
        mProgress.setVisibility(View.VISIBLE);
        mProgressLook.setVisibility(View.VISIBLE);
        mTime.setText(String2TimeUtil.dateString2Time(mTimeStr));
        setLookBtnStatus();
        showImage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends any pending download wait however the dialog was closed; onStart starts a new one.
        if (!mDownloadImgTask.isCancelled() && !mDownloadImgTask.isDone()) {
            mDownloadImgTask.cancel();
        }
        mDownloadImgTask.restart();
    }

    /**
     * The look button is also routed here, but only the cancel id has a case, so look clicks take
     * effect in doOnClick. Cancel stops a pending image wait, calls the activity's
     * interruptDisconnectTask and closes the dialog.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_look})
    public void doOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (!mDownloadImgTask.isCancelled() && !mDownloadImgTask.isDone()) {
                    mDownloadImgTask.cancel();
                }
                mDownloadImgTask.restart();
                mActivity.interruptDisconnectTask();
                dismiss();
                break;
        }
    }

    /**
     * Must run before the dialog is shown, because onStart reads every field set here. path is the
     * local file the image is read from or downloaded to. The read state is only reported when
     * isRead() is 0.
     */
    public void pop(Channel channel, AlarmMsgBean message, String path) {
        mChannel = channel;
        mCloudNo = message.getDevGuid();
        mMsgId = message.getGuid();
        mImagePath = message.getPicName();
        mVideoPath = message.getVideoName();
        mTimeStr = message.getTimeStr();
        mImageSavePath = path;
        if (message.isRead() == 0) {
            updateReadState();
        }
        show();
    }

    /**
     * Sends the current message id under its device id. On success it posts a MsgEvent of type 3
     * carrying that id on EventBus; errors are only logged.
     */
    public void updateReadState() {
        String[] msgIds = new String[]{mMsgId};
        JacJni.getInstance().updateAlarmState(mCloudNo, msgIds, new ResponseListener() {
            @Override
            public void onSuccess(String data, boolean isGnu) {
                MsgEvent msgEvent = new MsgEvent(3);
                msgEvent.setAguid(mMsgId);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onError(int errorId, String message) {
                MyLog.e(TAG, "update msg state error:[" + errorId + "]" + message);
            }
        });
    }

    /**
     * The button starts disabled and is enabled only when the channel is already connected and a
     * video path exists. While the channel is connecting, the button and the look spinner are left
     * as they are until updateLookBtn is called. An idle channel makes the activity start a
     * connection.
     */
    public void setLookBtnStatus() {
        mLookBtn.setEnabled(false);
        if (mChannel.isConnecting()) {
            MyLog.v(TAG, "通道正在连接中...");
        } else if (mChannel.isConnected()) {
            MyLog.v(TAG, "通道已经连接成功.");
            if (!TextUtils.isEmpty(mVideoPath)) {
                mLookBtn.setEnabled(true);
            } else {
                MyLog.v(TAG, "报警视频地址为空, 禁用查看视频按钮.");
                mLookBtn.setEnabled(false);
            }
            mProgressLook.setVisibility(View.GONE);
        } else {
            mActivity.startConnect(mChannel.getIndex(), mChannel);
        }
    }

    private void showImage() {
        // Clears the view first, so a previous alarm's picture never shows under a new time.
        mImage.setImageURI("");
        File file = new File(mImageSavePath); // 验证本地图片文件是否存在
        if (TextUtils.isEmpty(mImageSavePath) || !file.exists()) {
            // A remote path must contain a slash, because its second-to-last segment names the
            // local folder. For example, "a/b/c.jpg" splits into a, b and c.jpg, giving the folder
            // ALARM_IMG_PATH + cloud number + "_b/".
            if (TextUtils.isEmpty(mImagePath) || !mImagePath.contains("/")) {
                if (TextUtils.isEmpty(mImagePath)) {
                    MyLog.v(TAG, "报警图片地址为空.");
                } else {
                    MyLog.v(TAG, "报警图片地址错误. url:" + mImagePath);
                }
                mProgress.setVisibility(View.GONE);
                return;
            }
            MyLog.v(TAG, "本地不存在报警图片,从设备上下载");
            String[] split = mImagePath.split("/");
            String time = split[split.length - 2];
            FileUtil.createDirectory(AppConsts.ALARM_IMG_PATH + mCloudNo + "_"
                    + time + File.separator);
            downloadAlarmImage();
        } else {
            MyLog.v(TAG, "本地存在报警图片,直接展示");
            String path = TextUtils.concat("file://", file.getPath()).toString();
            mImage.setImageURI(path);
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Converts mTimeStr from yyyyMMddHHmmss to HH:mm:ss; a value ending in 143005 yields 14:30:05.
     * It then opens remote playback of mVideoPath on this channel and closes the dialog.
     */
    @OnClick(R.id.btn_look)
    public void doOnClick(View view) {
        String startTime = String2TimeUtil.dateString2Time(mTimeStr, "yyyyMMddHHmmss",
                "HH:mm:ss");
        MyLog.v(TAG,
                "mVideoPath" + mVideoPath +
                        ";alarmTime" + startTime);
        PlayBridgeUtil.jumpRemotePlay(mActivity,
                mChannel.getIndex(),
                mChannel.getChannel(), mVideoPath, startTime,
                mChannel.isSupportVIFrame());
        MyLog.e("SupportVIFrame", "AlarmDetailsDialog，doOnClick：isSupportVIFrame="
                + mChannel.isSupportVIFrame());
        dismiss();
    }

    /**
     * There are three cases. If text chat is already agreed, the image is requested now. If the
     * channel is neither connecting, connected nor pending disconnect, the method only logs, and
     * the image spinner stays visible. In every other state, the background task waits for text
     * chat first.
     */
    private void downloadAlarmImage() {
        if (mChannel.isAgreeTextChat()) {
            MyLog.v(TAG, "设备通道文本回调完成, 尝试下载图片...");
            PlayUtil.requestAlarmImage(mChannel.getIndex(), mImagePath, mImageSavePath);
        } else if (!mChannel.isConnecting() && !mChannel.isConnected() &&
                !mChannel.isNeedDisconnect()) {
            MyLog.v(TAG, "连接设备通道失败");
        } else {
            BackgroundHandler.execute(mDownloadImgTask);
        }
    }

    /**
     * With hasLoaded false, or when no file exists at the save path, the old image is left as is
     * and only the spinner is hidden.
     */
    public void updateAlarmImg(boolean hasLoaded) {
        if (hasLoaded) {
            File file = new File(mImageSavePath);
            if (file.exists()) {
                String path = TextUtils.concat("file://", file.getPath()).toString();
                mImage.setImageURI(path);
            }
        }
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Takes a connection outcome: it enables the look button only when connected with a video
     * path, and always hides the look spinner. A failed connection also cancels the image wait
     * task if it is still running.
     */
    public void updateLookBtn(boolean isConnected) {
        if (isConnected && !TextUtils.isEmpty(mVideoPath)) {
            mLookBtn.setEnabled(true);
        } else {
            if (!isConnected) {
                MyLog.v(TAG, "通道连接失败, 禁用查看视频按钮.");
            } else {
                MyLog.v(TAG, "报警视频地址为空, 禁用查看视频按钮.");
            }
            mLookBtn.setEnabled(false);
        }
        mProgressLook.setVisibility(View.GONE);
        if (!isConnected && !mDownloadImgTask.isCancelled() && !mDownloadImgTask.isDone()) {
            mDownloadImgTask.cancel();
        }
    }
}
