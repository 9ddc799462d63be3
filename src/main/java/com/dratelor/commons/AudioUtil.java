package com.dratelor.commons;

import android.content.Context;

/**
 * 声波配置的提示音播放与音量控制。
 * <p>
 * The guest module's AudioUtil (com.dratelor.guest.commons.AudioUtil) already holds this logic:
 * every call hands on to its singleton, so main and guest flows share one player (they never run
 * at the same time, and each flow calls init first).
 */
public class AudioUtil {

	private static AudioUtil mediaUtil;

	private final com.dratelor.guest.commons.AudioUtil mAudio;

	private AudioUtil() {
		mAudio = com.dratelor.guest.commons.AudioUtil.getInstance();
	}

	/**
	 * 获取单例
	 *
	 * @return 单例对象
	 */
	public static synchronized AudioUtil getInstance() {
		if (mediaUtil == null) {
			mediaUtil = new AudioUtil();
		}
		return mediaUtil;
	}

	public void init(Context context) {
		mAudio.init(context);
	}

	/**
	 * 从assets目录下播放音乐
	 */
	public void playSoundOfAsset(String name) {
		mAudio.playSoundOfAsset(name);
	}

	/**
	 * 播放
	 */
	public void start() {
		mAudio.start();
	}

	/**
	 * 暂停
	 */
	public void pause() {
		mAudio.pause();
	}

	/**
	 * 停止
	 */
	public void stop() {
		mAudio.stop();
	}

	/**
	 * 释放资源
	 */
	public void release() {
		mAudio.release();
	}

	/**
	 * 调整记录的音量值
	 *
	 * @param preOrNext true（增大音量），false（减小音量）
	 */
	public void changeVolume(boolean preOrNext) {
		mAudio.changeVolume(preOrNext);
	}

	/**
	 * 切换到最大音量
	 */
	public void changeToMaxVolume() {
		mAudio.changeToMaxVolume();
	}

	/**
	 * 恢复到记录的音量
	 */
	public void resetVolume() {
		mAudio.resetVolume();
	}
}
