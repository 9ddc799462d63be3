/*
 * Plays one ringtone file at a time through a single static MediaPlayer and lists the music on the
 * device from the media store. songplay and stopMusic lock the class, so a new play always stops
 * and frees the old player first. The completion listener frees the player when the track ends.
 */
package com.dratelor.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dratelor.base.bean.Song;

import java.io.File;
import java.util.ArrayList;

/**
 * 报警铃声: 播放用户选择的本地音乐(文件路径或URL)，并列出手机中的音乐供选择
 */
public class BellMusicUtils {

    private static final String TAG = "BellMusicUtils";

    private static MediaPlayer sMediaPlayer;

    /**
     * 播放一首铃声(先停止正在播放的)；url为空时只停止
     */
    public static synchronized void songplay(String url) {
        stopMusic();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            player.setDataSource(url);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Frees the player after one playthrough, so the sound never repeats.
                    stopMusic();
                }
            });
            player.prepare();
            player.start();
            // Set only after start succeeds, so a file that fails leaves sMediaPlayer null.
            sMediaPlayer = player;
        } catch (Exception e) {
            // setDataSource/prepare: 文件不存在或格式不支持
            MyLog.e(TAG, "songplay failed: " + url + ", " + e);
            player.release();
        }
    }

    /**
     * 停止播放并释放
     */
    public static synchronized void stopMusic() {
        if (sMediaPlayer != null) {
            if (sMediaPlayer.isPlaying()) {
                sMediaPlayer.stop();
            }
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }

    /**
     * 手机中的全部音乐(媒体库中标记为音乐的文件)
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        ArrayList<Song> songs = new ArrayList<>();
        // Asks only for the title and path of entries marked as music, sorted by title; this
        // column order fixes the indexes 0 and 1 read below.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                String title = cursor.getString(0);
                String path = cursor.getString(1);
                // Entries with an empty path or a file that no longer exists are skipped, so each
                // returned Song pointed at an existing file when the query ran.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                int dot = path.lastIndexOf('.');
                // The type is the text after the last dot, for example song.mp3 gives mp3; a path
                // with no dot gives an empty type.
                String type = dot >= 0 ? path.substring(dot + 1) : "";
                songs.add(new Song(title, type, path));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
