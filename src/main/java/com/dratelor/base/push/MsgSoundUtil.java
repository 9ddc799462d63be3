/*
 * Plays the system default notification sound through one MediaPlayer per instance and repeats it
 * a given number of times. play first releases any earlier player, then builds, prepares and
 * starts a new one. The completion listener either rewinds and restarts the player or releases it.
 * Every state change locks the instance, so play, release and the completion callback never
 * interleave.
 */
package com.dratelor.base.push;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.dratelor.base.utils.MyLog;

/**
 * 推送/报警提示音: 播放系统默认提示音(没有选择自定义铃声时使用)。
 * 每个界面或弹框持有一个实例，关闭时release。
 */
public class MsgSoundUtil {

    private static final String TAG = "MsgSoundUtil";

    /** 报警提示音 */
    private static final int SOUND_TYPE_ALARM = 1;

    private final Context mContext;
    private MediaPlayer mMediaPlayer;
    /** 还需重复播放的次数 */
    private int mRepeatLeft;

    public MsgSoundUtil(Context context) {
        // Only the application context is kept, so an instance does not hold the screen that
        // created it.
        mContext = context.getApplicationContext();
    }

    /**
     * 播放提示音(先停止正在播放的)
     *
     * @param soundType   声音类型(1: 报警提示音)
     * @param repeatTimes 播完后再重复的次数(0: 只播一次)
     */
    public synchronized void play(int soundType, int repeatTimes) {
        release();
        Uri uri = getSoundUri(soundType);
        if (uri == null) {
            return;
        }
        mRepeatLeft = repeatTimes;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            player.setDataSource(mContext, uri);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (MsgSoundUtil.this) {
                        // A player that a later play call has replaced, or that has already been
                        // released, is ignored here, so its late completion cannot restart or free
                        // the current player.
                        if (mp != mMediaPlayer) {
                            return;
                        }
                        // Example: play(1, 2) plays three times. The first completion sees 2 and
                        // leaves 1, the second sees 1 and leaves 0, and the third sees 0 and
                        // releases.
                        if (mRepeatLeft > 0) {
                            mRepeatLeft--;
                            mp.seekTo(0);
                            mp.start();
                        } else {
                            release();
                        }
                    }
                }
            });
            player.prepare();
            player.start();
            // The field is set only after start succeeds; on failure it stays null from the
            // release at the top.
            mMediaPlayer = player;
        } catch (Exception e) {
            // setDataSource/prepare: 系统没有可用的提示音
            MyLog.e(TAG, "play sound failed: " + uri + ", " + e);
            player.release();
        }
    }

    /**
     * 停止并释放
     */
    public synchronized void release() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private Uri getSoundUri(int soundType) {
        switch (soundType) {
            case SOUND_TYPE_ALARM:
                return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            default:
                MyLog.e(TAG, "unknown sound type: " + soundType);
                return null;
        }
    }
}
