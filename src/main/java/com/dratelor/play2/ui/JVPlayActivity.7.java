/*
 * Drives the controls of a live-play screen. One click handler routes each button id to an action
 * on the channel at `lastClickIndex`: audio monitoring, recording, snapshots, two-way talk, PTZ,
 * stream switching, remote playback and device settings. Nearly every action first passes
 * `allowFunction`, which needs the selected channel's I-frame, and many also force a single-window
 * layout through `changeOneScreen`. State is shared through `channelList`, `lastClickIndex` and
 * inherited flags such as `recording` and `isPlayingAudio`, and the two adapters are kept in step
 * with those flags after each toggle. Leaving for remote playback or settings closes recording,
 * listening and talk, and a successful return from request 1002 marks the channel disconnected and
 * leaves the screen.
 */
package com.dratelor.play2.ui;
import android.content.Intent;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.devsettings.JVDevSettingsMainActivity;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayUtil;
import java.util.ArrayList;

/**
 * `handler`, `recording`, `isPlayingAudio`, `recordingLayout` and `mScreenWidth` are not declared
 * here, so they come from `PlayActivity`, which this class extends.
 */
public class JVPlayActivity extends PlayActivity implements PlayWindowManager.OnUiListener {

    private GridView multiScreenGridView;
    private PopupWindow streamPopupWindow;

    private TextView streamChangingTV;
    private RelativeLayout playHorRL, playVerRL;
    private ImageView leftDoubleSoundTrack, rightDoubleSoundTrack;

    protected ListView streamLV;
    protected StreamAdapter streamAdapter;

    private Button doubleCallBtn;
    private Button callMoveBtn;
    /**
     * Seven left sound-track frames, indexed 0 to 6; `resetDoubleCallShow` restores frame 0 as the
     * idle image.
     */
    private int[] leftSoundTrackImgArray = new int[]{
            R.drawable.img_soundtrack_left_0,
            R.drawable.img_soundtrack_left_1,
            R.drawable.img_soundtrack_left_2,
            R.drawable.img_soundtrack_left_3,
            R.drawable.img_soundtrack_left_4,
            R.drawable.img_soundtrack_left_5,
            R.drawable.img_soundtrack_left_6};

    /**
     * Right-side counterpart of the left frames, with the same 0 to 6 range and the same idle
     * frame 0.
     */
    private int[] rightSoundTrackImgArray = new int[]{
            R.drawable.img_soundtrack_right_0,
            R.drawable.img_soundtrack_right_1,
            R.drawable.img_soundtrack_right_2,
            R.drawable.img_soundtrack_right_3,
            R.drawable.img_soundtrack_right_4,
            R.drawable.img_soundtrack_right_5,
            R.drawable.img_soundtrack_right_6};

    /**
     * Holds the last helper query result from tapping the link-state text, which is also shown as
     * a toast.
     */
    boolean helperEnabled = false;

    /**
     * Static, so one value is shared by every instance; this class only reads it, and
     * `changeOneScreen` calls `changeWindow(1)` whenever it differs from 1.
     */
    private static int CURRENT_SCREEN_COUNT = 1;

    private ImageView soundHImg, recordHImg, changeStreamHImg;

    private PlayFuncAdapter playFuncAdapter;
    private ChangeStreamAdapter changeStreamAdapter;
    private ArrayList<Channel> channelList;

    /**
     * When true, talk, PTZ, stream change, remote playback and settings are refused with a
     * LAN-not-supported toast.
     */
    private boolean isLanFunction;
    /**
     * Index into `channelList` of the selected window; every action reads
     * `channelList.get(lastClickIndex)`, so it must be a valid index before any click arrives.
     */
    private int lastClickIndex;
    /**
     * True only while the stream banner shows the in-progress text; `changeStream` sets it before
     * each native switch and clears it after success.
     */
    private boolean changingStream;

    /**
     * Its pending posts are removed from `handler` in `callMethod` and `resetDoubleCallShow`, so
     * no queued mic-status update runs after talk is toggled or reset.
     */
    protected Runnable mUpdateMicStatusTimer;

    /**
     * Dispatches by view id. In most branches the order is `allowFunction` first, then the LAN
     * refusal where present, then `changeOneScreen`, so a refused action leaves the window layout
     * unchanged.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linkstate_textview) {
            // Queries helper state for the selected channel's parent device by its full number and
            // reports the raw boolean in a toast.
            helperEnabled = PlayUtil.hasEnableHelper(channelList.get(lastClickIndex).getParent().getFullNo());
            ToastUtil.show(this, "小助手获取结果=" + helperEnabled);
        } else if (id == R.id.left_himg) {
            changeOrientation();
        } else if (id == R.id.left_btn) {
            backMethod();
        } else if (id == R.id.full_img) {
            toStatistics("切到横屏");
            changeOrientation();
        } else if (id == R.id.right_himg || id == R.id.right_btn) {
            // The multi-screen grid is toggled by both the horizontal and vertical right buttons.
            if (multiScreenGridView.getVisibility() == View.VISIBLE) {
                multiScreenGridView.setVisibility(View.GONE);
            } else {
                multiScreenGridView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.doublecall_ver_btn) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            doubleCall();
        } else if (id == R.id.sound_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            // Listening is refused while the selected channel is in a voice call.
            if (channelList.get(lastClickIndex).isVoiceCalling()) {
                // 语音对讲中，无法使用监听功能
                ToastUtil.show(JVPlayActivity.this, R.string.sound_forbidden);
                return;
            }
            // `sound` returns the resulting audio state, so the icon and adapter follow its result
            // instead of flipping locally; a false return always shows the off icon.
            boolean isPlayingAudio = sound(lastClickIndex);
            if (isPlayingAudio) {
                soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
                playFuncAdapter.setSoundOpen(true);
                playFuncAdapter.notifyDataSetChanged();
            } else {
                soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
                playFuncAdapter.setSoundOpen(false);
                playFuncAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.capture_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            capture(lastClickIndex);
        } else if (id == R.id.record_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            // `record` toggles recording and returns true when recording is now on; the horizontal
            // icon and the adapter's record flag are set from that result.
            if (record(lastClickIndex, channelList.get(lastClickIndex).getChannel(), true,
                    channelList.get(lastClickIndex).isSupportVIFrame())) {
                recordHImg.setImageResource(R.drawable.ic_recording_land);
                playFuncAdapter.setRecordOpen(true);
                playFuncAdapter.notifyDataSetChanged();
            } else {
                recordHImg.setImageResource(R.drawable.ic_record_hor);
                playFuncAdapter.setRecordOpen(false);
                playFuncAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.call_himg) {
            if (!allowFunction()) {
                return;
            }

            if (isLanFunction) {
                ToastUtil.show(JVPlayActivity.this,
                        R.string.lan_device_not_support_this_func);
                return;
            }

            // A tap while the press button is visible hides it; otherwise only its label is chosen
            // from `isSingleVoice`. `callMethod` runs in both cases, and through `doubleCall` it
            // either closes or opens the talk.
            if (callMoveBtn.getVisibility() == View.VISIBLE) {
                callMoveBtn.setVisibility(View.GONE);
            } else {
                if (channelList.get(lastClickIndex).isSingleVoice()) {
                    callMoveBtn.setText(R.string.press_to_talk);
                } else {
                    callMoveBtn.setText(R.string.press_to_open);
                }
            }
            callMethod();
        } else if (id == R.id.remote_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();

            remotePlay();
        } else if (id == R.id.ptz_himg) {
            getPTZStat();
            if (!allowFunction()) {
                return;
            }
            if (isLanFunction) {
                ToastUtil.show(JVPlayActivity.this,
                        R.string.lan_device_not_support_this_func);
                return;
            }
            changeOneScreen();
        } else if (id == R.id.changestream_himg) {
            if (!allowFunction()) {
                return;
            }
            if (isLanFunction) {
                ToastUtil.show(JVPlayActivity.this,
                        R.string.lan_device_not_support_this_func);
                return;
            }
            // `popStreamWindow` repeats the `allowFunction` check, which passes again here.
            popStreamWindow();
        } else if (id == R.id.notfull_himg) {
            changeOrientation();
        }
    }


    /**
     * 切换到单画面
     */
    private void changeOneScreen() {
        if (1 != CURRENT_SCREEN_COUNT) {
            changeWindow(1);
        }
    }

    /**
     * Builds the stream menu on first use. Rows come from `array_stream`, and a tap on row p
     * requests stream p + 1, because stream indexes here are 1-based while list positions are
     * 0-based.
     */
    protected void initStreamPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popwindow_stream, null);
        streamLV = (ListView) contentView.findViewById(R.id.stream_listview);
        streamAdapter = new StreamAdapter(this);
        streamAdapter.setData(getResources()
                .getStringArray(R.array.array_stream), null);
        streamLV.setAdapter(streamAdapter);

        streamLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                changeStream(position + 1);
                streamPopupWindow.dismiss();
            }
        });

        // Width is a fifth and height a quarter of the screen width, for example 216 by 270 on a
        // 1080-pixel-wide screen; the last argument makes the popup focusable.
        streamPopupWindow = new PopupWindow(contentView, mScreenWidth / 5,
                mScreenWidth / 4, true);

        streamPopupWindow.setTouchable(true);

        streamPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        streamPopupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.icon_transparent));
    }

    /**
     * Toggles the stream popup: a showing popup is dismissed, otherwise the popup is built if
     * needed and shown above `changeStreamHImg`.
     */
    public void popStreamWindow() {
        if (!allowFunction()) {
            return;
        }
        if (streamPopupWindow != null) {
            if (streamPopupWindow.isShowing()) {
                streamPopupWindow.dismiss();
            } else {
                // The popup's left edge sits a fifteenth of the screen width left of the icon, and
                // its bottom a forty-fifth above it. With width 1080, the icon at (900, 600) and
                // height 270, that is x 900 - 72 = 828 and y 600 - 270 - 24 = 306.
                int[] location = new int[2];
                changeStreamHImg.getLocationOnScreen(location);
                // 第一个参数是parent，他的作用就是用来得到windowToken，不必是你show出来的那个dialog
                // 第二个参数是位置显示在你居于屏幕的重心，第三个参数是X轴的偏移量，第四个参数是Y轴的偏移量；
                streamPopupWindow.showAtLocation(changeStreamHImg,
                        Gravity.NO_GRAVITY, location[0] - mScreenWidth / 15,
                        location[1] - streamPopupWindow.getHeight()
                                - mScreenWidth / 45);
            }
        } else {
            // This branch repeats the show call after building the window, so any placement change
            // must be made in both branches.
            initStreamPopWindow();
            int[] location = new int[2];
            changeStreamHImg.getLocationOnScreen(location);

            streamPopupWindow.showAtLocation(changeStreamHImg,
                    Gravity.NO_GRAVITY, location[0] - mScreenWidth / 15,
                    location[1] - streamPopupWindow.getHeight()
                            - mScreenWidth / 45);
        }
    }

    /**
     * Gate for nearly every action. It returns true only once the selected channel reports its
     * I-frame ready; otherwise it shows a wait-for-connection toast and returns false, and callers
     * just return.
     */
    private boolean allowFunction() {
        if (channelList.get(lastClickIndex).isIFRAMEOK()) {
            return true;
        } else {
            ToastUtil.show(this, R.string.wait_connect);
            return false;
        }
    }

    /**
     * On a voice-capable channel, pending mic-status posts are removed and one-way listening is
     * closed before talk is toggled, so listening is off when talk starts.
     */
    public void callMethod() {
        if (channelList.get(lastClickIndex).isSupportVoice()) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
            // 关闭单向声音
            closeSound();

            doubleCall();
        } else {
            ToastUtil.show(this, R.string.device_not_support_this_func);
        }
    }


    /**
     * 双向对讲
     */
    public void doubleCall() {

        MyLog.e("JVPlayActivity", "CallChat_doubleCall_E");

        // Marks the channel as full-duplex before toggling. An active call is closed; otherwise
        // `octChatOpen` is called and only an opening toast is shown, since this method does not
        // set `voiceCalling` itself.
        channelList.get(lastClickIndex).setSingleVoice(false);
        if (channelList.get(lastClickIndex).isVoiceCalling()) {
            closeCall();
        } else {
            ToastUtil.show(this, R.string.openning_call);
            PlayUtil.octChatOpen(lastClickIndex);
        }

        MyLog.e("JVPlayActivity", "CallChat_doubleCall_X");
    }

    /**
     * Returns the talk UI to idle: sound-track images go back to frame 0, the call button gets its
     * normal selector, the press button is hidden, and the function layout is shown with
     * `showFuncLayout(true, 0)`.
     */
    public void resetDoubleCallShow() {
        handler.removeCallbacks(mUpdateMicStatusTimer);
        leftDoubleSoundTrack.setImageResource(leftSoundTrackImgArray[0]);
        rightDoubleSoundTrack.setImageResource(rightSoundTrackImgArray[0]);
        doubleCallBtn
                .setBackgroundResource(R.drawable.selector_call_ver);
        callMoveBtn.setVisibility(View.GONE);
        showFuncLayout(true, 0);
    }

    /**
     * Switches the selected channel to a 1-based stream index. It rejects indexes above the
     * device's sub-stream count and ignores a request for the current index. If `octChangeStream`
     * succeeds, both adapters and the channel move to the new index; if it fails,
     * `octChangeStream2` tries to restore the previous index.
     */
    public void changeStream(final int newStreamIndex) {
        int devStreamNum = channelList.get(lastClickIndex).getParent()
                .getSubStreamNum();
        MyLog.e("JVPlayActivity", "devStreamNum=" + devStreamNum + ";newStreamIndex="
                + newStreamIndex);
        // For example, when `getSubStreamNum` returns 2, a request for 3 shows the unsupported
        // toast, while 1 or 2 continue.
        if (newStreamIndex > devStreamNum) {
            ToastUtil.show(this, R.string.device_not_support_this_stream);
            return;
        }

        int streamIndex = channelList.get(lastClickIndex).getStreamIndex();
        if (newStreamIndex == streamIndex) {
            return;
        }

        // An active recording is stopped, and its layout and counter are hidden, before the stream
        // changes.
        if (recording) {
            PlayUtil.stopRecord(lastClickIndex);
            recordingLayout.setVisibility(View.GONE);
            stopRecordCount();
        }

        // The in-progress banner is shown before the native call. Nothing in this method clears
        // the flag between here and the check below, so after success the inner block always runs
        // and the banner switches to the finished text.
        changingStream = true;
        changeStreamTextColor(changingStream, newStreamIndex);
        if (PlayUtil.octChangeStream(lastClickIndex, channelList.get(lastClickIndex).getChannel(), newStreamIndex)) {
            // Adapter selection is 0-based, so stream 2 selects row 1.
            changeStreamAdapter.setSelectedIndex(newStreamIndex - 1);
            streamAdapter.setSelectedIndex(newStreamIndex - 1);
            changeStreamAdapter.notifyDataSetChanged();
            channelList.get(lastClickIndex).setStreamIndex(newStreamIndex);

            if (changingStream) {
                changingStream = false;
                changeStreamTextColor(changingStream, newStreamIndex);

                Message u = handler.obtainMessage(4364);
                handler.sendMessageDelayed(u, 2000L);
            }
        } else {
            // On failure, message 4364 is sent at once rather than after 2000 ms. A restore to the
            // previous `streamIndex` then follows the same banner and adapter steps.
            handler.sendMessage(handler.obtainMessage(4364));
            // 主辅码流切换失败，恢复原码流
            if (PlaySettings.getInstance().isDebugMode()) {
                ToastUtil.show(this, "码流切换失败，恢复原码流");
            }
            changingStream = true;
            changeStreamTextColor(changingStream, streamIndex);
            if (PlayUtil.octChangeStream2(lastClickIndex, channelList.get(lastClickIndex).getChannel(), streamIndex)) {
                changeStreamAdapter.setSelectedIndex(streamIndex - 1);
                streamAdapter.setSelectedIndex(streamIndex - 1);
                changeStreamAdapter.notifyDataSetChanged();
                channelList.get(lastClickIndex).setStreamIndex(streamIndex);

                if (changingStream) {
                    changingStream = false;
                    changeStreamTextColor(changingStream, streamIndex);

                    Message u = handler.obtainMessage(4364);
                    handler.sendMessageDelayed(u, 2000L);
                }
            } else {
                // If the restore also fails, only a debug-mode toast is shown, and the channel
                // keeps its previous `streamIndex` value.
                if (PlaySettings.getInstance().isDebugMode()) {
                    ToastUtil.show(this, "恢复原码流失败，不管了，爱咋咋地！");
                }
            }
        }
        // The statistics event is recorded whether the switch or the restore succeeded, but not
        // after the early returns above.
        toStatistics("播放功能_码流切换");
    }

    /**
     * Hides both play overlays and shows a banner made of start or end string pieces around the
     * stream name, with the name tinted `main1`. `streamIndex` is 1-based and must lie between 1
     * and the length of `array_stream`, or the array lookup throws.
     */
    public void changeStreamTextColor(boolean flag, int streamIndex) {
        playHorRL.setVisibility(View.GONE);
        playVerRL.setVisibility(View.GONE);
        String[] strArray = getResources().getStringArray(R.array.array_stream);
        String streamText = strArray[streamIndex - 1];
        String string = null;
        if (flag) {
            string = getResources().getString(R.string.changestream_start1)
                    + streamText
                    + getResources().getString(R.string.changestream_start2);
        } else {
            string = getResources().getString(R.string.changestream_end1)
                    + streamText
                    + getResources().getString(R.string.changestream_end2);
        }
        // `indexOf` finds the first occurrence, so if a surrounding piece contained the stream
        // name, the tint would cover that earlier occurrence instead.
        int index = string.indexOf(streamText);
        int len = streamText.length();
        SpannableStringBuilder styleSpanStartName = new SpannableStringBuilder(
                string);
        // For example, with the text "Switching to HD now" and the name "HD", index is 13 and len
        // is 2, so characters 13 to 14 are tinted.
        styleSpanStartName.setSpan(
                new ForegroundColorSpan(getResources()
                        .getColor(R.color.main1)), index, index + len,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        streamChangingTV.setText(styleSpanStartName);
        streamChangingTV.setVisibility(View.VISIBLE);
    }


    /**
     * 处理远程回放
     */
    public void remotePlay() {
        if (isLanFunction) {
            ToastUtil.show(JVPlayActivity.this,
                    R.string.lan_device_not_support_this_func);
            return;
        }

        // `supportTimeStamp` is always false here, so the debug toast reports 0 and the
        // `hasTimeStamp` extra is false.
        boolean supportTimeStamp = false;
        if (PlaySettings.getInstance().isDebugMode()) {
            ToastUtil.show(this, "是否带时间戳的接口返回：supportTimeStamp="
                    + (supportTimeStamp ? 1 : 0));
        }
        Channel mChannel = channelList.get(lastClickIndex);
        // A missing or unconnected channel aborts silently, before any function is stopped.
        if (mChannel == null
                || (mChannel != null && !mChannel.isConnected())) {
            return;
        }

        // Recording, listening and talk are closed before the playback screen starts.
        stopAllFunc();

        Intent it = new Intent();
        it.setClass(JVPlayActivity.this, JVRemotePlayActivity.class);
        it.putExtra("hasTimeStamp", supportTimeStamp);
        it.putExtra("isSupportVIFrame",
                mChannel.isSupportVIFrame());
        it.putExtra("indexOfChannel", mChannel.getIndex());
        it.putExtra("channelOfChannel", mChannel.getChannel());
        it.putExtra("DeviceType", mChannel.getParent()
                .getDeviceType());
        it.putExtra("isJFH", mChannel.getParent().isJFH());
        MyLog.e("JVPlayActivity", "ceshi_remotePlay,index=" + mChannel.getIndex()
                + ",channel=" + mChannel.getChannel());
        // Request code 1002 is also used by `runDevSet`, so `onActivityResult` handles an OK
        // result from either screen the same way.
        startActivityForResult(it, 1002);
    }

    /**
     * 挂断双向对讲
     */
    private void closeCall() {
        // The channel is marked not-calling and the UI is reset only when `octChatClose` succeeds;
        // on failure the method returns with all state unchanged. After the reset, the talk-back
        // data source, the audio sending and this channel's audio playback are switched off in
        // that order.
        if (channelList.get(lastClickIndex).isVoiceCalling()) {
            if (PlayUtil.octChatClose(lastClickIndex)) {
                channelList.get(lastClickIndex).setVoiceCalling(false);
                ToastUtil.show(this, R.string.call_close);
            } else {
                return;
            }
            resetDoubleCallShow();
            Jni.setTalkBackDataSource(lastClickIndex, false);
            PlayUtil.stopRecordSendAudio(lastClickIndex);
            Jni.playAudio(lastClickIndex, false);
        }
    }

    /**
     * 关闭声音
     */
    private void closeSound() {
        // Does nothing unless the inherited `isPlayingAudio` is set. It stops monitoring for the
        // selected channel and puts the icon and adapter back to off.
        if (isPlayingAudio) {
            PlayUtil.stopAudioMonitor(lastClickIndex);
            isPlayingAudio = false;

            soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
            playFuncAdapter.setSoundOpen(false);
            playFuncAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭录像
     */
    private void closeRecord() {
        // `record` toggles, so it is called only while recording, to turn recording off; the icon
        // and adapter are reset to off in either case.
        if (recording) {
            record(lastClickIndex,
                    channelList.get(lastClickIndex)
                            .getChannel(), true,
                    channelList.get(lastClickIndex).isSupportVIFrame());
        }

        recordHImg.setImageResource(R.drawable.ic_record_hor);
        playFuncAdapter.setRecordOpen(false);
        playFuncAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭录像、声音、对讲
     */
    public void stopAllFunc() {
        // Order matters: recording is closed first, then listening, then talk, and finally the
        // function layout is shown again.
        closeRecord();
        closeSound();
        closeCall();
        showFuncLayout(true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results are handled. For request 1002 the selected channel's connected,
        // connecting, I-frame and O-frame flags are cleared before `backMethod` leaves the screen,
        // and `errorCode` is logged as 0 when absent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    channelList.get(lastClickIndex).setConnected(false);
                    channelList.get(lastClickIndex).setConnecting(false);
                    channelList.get(lastClickIndex).setIFRAMEOK(false);
                    channelList.get(lastClickIndex).setOFrameOK(false);

                    backMethod();

                    MyLog.e("JVPlayActivity", "errorCode = "
                            + data.getIntExtra("errorCode", 0));
                    break;
            }
        }

        // The superclass still receives every result, including the unhandled ones, after the
        // local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens device settings for the selected channel. LAN channels and channels without an I-frame
     * are refused. An empty `streamData` shows the refused toast, since the settings screen
     * receives that data as an extra. The device index is looked up from the parent's full number.
     */
    private void runDevSet() {
        if (isLanFunction) {
            ToastUtil.show(this, R.string.lan_device_not_support_this_func);
            return;
        }
        if (!allowFunction()) {
            return;
        }

        String streamData = channelList.get(lastClickIndex).getStreamData();
        MyLog.e("JVPlayActivity", "onItemClick: streamData = " + streamData);
        if (TextUtils.isEmpty(streamData)) {
            ToastUtil.show(this, getString(R.string.devset_main_refused));
            return;
        }

        int deviceIndex = AppBridgeUtil.getIndexByGuid(channelList.get(lastClickIndex).getParent().getFullNo());

        Intent it = new Intent();
        // `REORDER_TO_FRONT` brings an existing settings activity in the task to the front instead
        // of stacking a new copy.
        it.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        it.setClass(this, JVDevSettingsMainActivity.class);
        it.putExtra("connectIndex", channelList.get(lastClickIndex).getIndex());
        it.putExtra("deviceIndex", deviceIndex);
        it.putExtra("streamData", streamData);
        it.putExtra("devFullNo", channelList.get(lastClickIndex).getParent().getFullNo());
        it.putExtra("type", channelList.get(lastClickIndex).getParent().getType());
        it.putExtra("product", channelList.get(lastClickIndex).getParent().getProduct());
        it.putExtra("softVersion", channelList.get(lastClickIndex).getParent().getSoftVer());
        it.putExtra("cloudVersion", channelList.get(lastClickIndex).getParent().getCloudVer());
        it.putExtra("isHomeUse", false);
        it.putExtra("isMixed", false);
        MyLog.e("JVPlayActivity", "type = " + channelList.get(lastClickIndex).getParent().getType() + " product = " + channelList.get(lastClickIndex).getParent().getProduct());
        // Functions are stopped after the launch call, whereas `remotePlay` stops them before
        // starting its activity.
        startActivityForResult(it, 1002);
        stopAllFunc();
    }

}
