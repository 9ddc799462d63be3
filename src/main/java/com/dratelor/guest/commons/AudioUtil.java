/*
 * Plays audio assets through one shared MediaPlayer and keeps a recorded music-stream volume that
 * can be swapped for the stream maximum and later restored. init must run before any other call,
 * since it creates the player and reads the asset and audio managers the other methods use.
 * changeVolume only moves the recorded level; changeToMaxVolume and resetVolume write a level to
 * the stream.
 */
package com.dratelor.guest.commons;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioUtil {

	/**
	 * Created in init and reused for every asset, so starting a new asset replaces whatever was
	 * playing.
	 */
	private MediaPlayer mediaPlayer;
	private AudioManager mAudioManager;
	private AssetManager assetMgr = null;
	/**
	 * Set while the stream is forced to maximum, so the next changeVolume starts from maxVolume
	 * rather than the older recorded level.
	 */
	private boolean isMaxVolume;
	private int currentVolume, maxVolume;
	private static AudioUtil mediaUtil;

	private AudioUtil() {

	}

	/**
	 * 获取单例
	 * 
	 * @return 单例对象
	 */
	public static AudioUtil getInstance() {
		if (mediaUtil != null) {
			return mediaUtil;
		} else {
			synchronized (AudioUtil.class) {
				if (mediaUtil != null) {
					return mediaUtil;
				} else {
					mediaUtil = new AudioUtil();
					return mediaUtil;
				}
			}
		}
	}

	public void init(Context context) {
		assetMgr = context.getAssets();
		mediaPlayer = new MediaPlayer();
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 从assets目录下播放音乐
	 *
	 * @param name
	 */
	public void playSoundOfAsset(String name) {

		AssetFileDescriptor afd = null;
		try {
			afd = assetMgr.openFd(name);
			// reset returns the player to idle so that setDataSource is accepted after an earlier
			// playback.
			mediaPlayer.reset();
			// Offset and length pick this asset's bytes out of the packed asset file; prepare is
			// synchronous, so this call blocks until playback is ready.
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (afd != null) {
				try {
					afd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 播放
	 */
	public void start() {
		mediaPlayer.start();
	}

	/**
	 * 暂停
	 */
	public void pause() {
		mediaPlayer.pause();
	}

	/**
	 * 停止
	 */
	public void stop() {
		mediaPlayer.stop();
	}

	/**
	 * 释放资源
	 */
	public void release() {
		mediaPlayer.release();
	}

	/**
	 * 是否播放音乐
	 */
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	/**
	 * 调整记录的音量值
	 * 
	 * @param preOrNext
	 *            true（增大音量），false（减小音量）
	 */
	public void changeVolume(boolean preOrNext) {
		// With maxVolume 15, a recorded level of 7 and isMaxVolume set, the count starts from 15:
		// up stays at 15 and down gives 14. The clamp keeps the value within 0..maxVolume.
		if (isMaxVolume) {
			currentVolume = maxVolume;
		}
		if (preOrNext) {
			currentVolume++;
		} else {
			currentVolume--;
		}
		if (currentVolume <= 0) {
			currentVolume = 0;
		} else if (currentVolume >= maxVolume) {
			currentVolume = maxVolume;
		}
		isMaxVolume = (currentVolume == maxVolume) ? true : false;

	}

	/**
	 * 切换到最大音量
	 */
	public void changeToMaxVolume() {
		isMaxVolume = true;
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

	}

	/**
	 * 恢复到记录的音量
	 */
	public void resetVolume() {
		isMaxVolume = (currentVolume == maxVolume) ? true : false;
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				currentVolume, 0);
	}

}
