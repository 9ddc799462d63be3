/*
 * Static helpers that turn player and device actions into calls on Jni for one playback window,
 * named by the index that connectDevice or apConnectDevice returns and that later calls pass back.
 * Most methods are thin wrappers that pick an opcode and payload for Jni.sendBytes, sendString or
 * sendSuperBytes, covering connection, audio and talk-back, pause and resume, recording, control
 * commands, device configuration strings, firmware update steps and remote playback. Text replies
 * of key=value pairs are parsed back by the genMsgMap family. getRemoteList decodes a remote file
 * list into RemoteVideo entries, and getPlayFileString turns one entry's fields into a device file
 * path. Two pieces of static state are shared: a single-thread executor that keeps long-press
 * control commands in order, and the ElianNative instance that initElian creates and that
 * sendElian and stopElian use.
 */
package com.dratelor.play.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.Surface;

import com.dratelor.Jni;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.play.bean.Channel;
import com.dratelor.play.bean.Device;
import com.dratelor.play.bean.RemoteVideo;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.mediatek.elian.ElianNative;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayUtil {

	private final static String TAG = "PlayUtil";

	/**
	 * Reads the JSON array from Jni.getHelperYSTNO and returns the "enable" flag of the first
	 * entry whose "cno" equals groupId, ignoring case. A null or empty string, no matching entry,
	 * or any JSONException (an entry without "cno", or a non-boolean "enable") leaves the result
	 * false. For example, [{"cno":"A1","enable":true}] with groupId "a1" gives true.
	 */
	public static boolean hasEnableHelper(String groupId) {
		boolean enable = false;
		String yst = Jni.getHelperYSTNO();
		if (yst != null && !"".equalsIgnoreCase(yst)) {
			JSONArray arr;
			try {
				arr = new JSONArray(yst);
				if (arr != null) {
					int sz = arr.length();
					JSONObject obj;
					// The loop stops at the first match, so a later entry with the same "cno" is
					// never read.
					for (int i = 0; i < sz; i++) {
						obj = arr.getJSONObject(i);
						if (groupId.equalsIgnoreCase(obj.getString("cno"))) {
							enable = obj.getBoolean("enable");
							break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		MyLog.e("helper", groupId + "--小助手状态--" + enable);

		return enable;
	}

	/**
	 * Opens a connection for the given window through Jni.connect and returns its result. It
	 * returns -1 without calling Jni when channel or device is null. The second argument picks the
	 * route: 0 when the device has a non-empty IP and a non-zero port, otherwise 1, which connects
	 * by device number. Every other argument is the same in both branches, and each branch reports
	 * a "function" event through MTAManager whose classify value names the route.
	 */
	public static int connectDevice(Channel channel, Device device,
			Surface surface, String names) {
		int index = -1;
		if (device != null && channel != null) {
			// Port 0 counts as no address, so a device with an IP but port 0 still connects by
			// number.
			if (!"".equalsIgnoreCase(device.getIp()) && device.getPort() != 0) {

				MyLog.e(TAG, "AboutPlay_22-connectChannel-9"
						+ ";index="
						+ channel.getIndex());

				// names is passed through as given. The password goes to Jni.connect but appears
				// as *** in every log line below.
				index = Jni.connect(channel.getIndex(), 0,
						channel.getChannel(), device.getIp(), device.getPort(),
						device.getUser(), device.getPwd(), device.getNo(),
						device.getGroupId(), 1, 5, surface, false, names, 1, 1,
						true, "", 2);
				Properties prop = new Properties();
				prop.put("classify", "播放_IP连接");
				MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance()
						.getApplication(), "function", prop);

				MyLog.e(TAG, "AboutPlay_22-connectChannel-10"
						+ ";index="
						+ channel.getIndex());

				MyLog.e(TAG, "MAVEN—QUILL-connect by ip,index="
						+ channel.getIndex());

				MyLog.e(TAG, "22-connectChannel-" + "index="
						+ channel.getIndex() + ";" + "connected By Ip:"
						+ "ip=" + device.getIp() + ";port=" + device.getPort()
						+ ";user=" + device.getUser() + ";pwd="
						+ "***" + ";group=" + device.getGroupId()
						+ ";num=" + device.getNo());

			} else {

				MyLog.e(TAG, "AboutPlay_22-connectChannel-7"
						+ ";index="
						+ channel.getIndex());

				index = Jni.connect(channel.getIndex(), 1,
						channel.getChannel(), device.getIp(), device.getPort(),
						device.getUser(), device.getPwd(), device.getNo(),
						device.getGroupId(), 1, 5, surface, false, names, 1, 1,
						true, "", 2);
				Properties prop = new Properties();
				prop.put("classify", "播放_云视通号连接");
				MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance()
						.getApplication(), "function", prop);
				MyLog.e("connect1", "connected By Yst:" + "devNum="
						+ device.getFullNo() 
						+ ";user=" + device.getUser() + ";pwd="
						+ "***" + ";group=" + device.getGroupId()
						+ ";num=" + device.getNo()
						+ ";scenePath="
						+ names);

				MyLog.e(TAG, "AboutPlay_22-connectChannel-8"
						+ ";index="
						+ channel.getIndex());

				MyLog.e(TAG, "MAVEN—QUILL-connect by yst,index="
						+ channel.getIndex());

				MyLog.e(TAG, "22-connectChannel-" + "index="
						+ channel.getIndex() + ";" + "connect by yst:" + "devNum="
						+ device.getFullNo()
						+ ";user=" + device.getUser()
						+ ";pwd=" + "***" + ";group="
						+ device.getGroupId() + ";num=" + device.getNo());

			}
		}
		return index;
	}

	/**
	 * Variant with no Surface, for callers that already hold the window index and device channel.
	 * Here the IP route also needs a non-zero link mode, and it passes -1 instead of the device
	 * number. Both routes pass the full number and an empty names string, and -1 comes back
	 * untouched when device is null.
	 */
	public static int connectDevice(int index, int channel, Device device) {

		int conIndex = -1;
		if (device != null) {
			if (!"".equalsIgnoreCase(device.getIp()) && device.getPort() != 0
					&& device.getLinkMode() != 0) {

				conIndex = Jni.connect(index, 0, channel,
						device.getIp(), device.getPort(), device.getUser(),
						device.getPwd(), -1, device.getGroupId(), 1, 5, null,
						false, "", 1, 1, true, device.getFullNo(), 2);

			} else {

				conIndex = Jni.connect(index, 1, channel,
						device.getIp(), device.getPort(), device.getUser(),
						device.getPwd(), device.getNo(), device.getGroupId(), 1,
						5, null, false, "", 1, 1, true, device.getFullNo(), 2);

			}
		}
		return conIndex;
	}

	/**
	 * Runs Jni.disConnect on a new thread so the caller is not blocked. The method returns before
	 * the disconnect finishes. Each call starts its own thread, so two calls for the same index
	 * can finish in either order.
	 */
	public static void disConnectWindow(final int index) {
		new Thread() {

			public void run() {

				MyLog.e(TAG, "AboutPlay_RealDisconnected-E" + ",index=" + index
						+ "," + "real disconnect");

				Jni.disConnect(index);

				MyLog.e(TAG, "AboutPlay_RealDisconnected-X" + ",index=" + index
						+ "," + "real disconnect");

				super.run();
			}

		}.start();
	}

	/**
	 * Same threading as disConnectWindow, but calls Jni.forceDisconnect.
	 */
	public static void forceDisconnectWindow(final int index) {
		new Thread() {

			public void run() {

				MyLog.e(TAG, "AboutPlay_Real_forceDisconnect-E" + ",index=" + index
						+ "," + "real disconnect");

				Jni.forceDisconnect(index);

				MyLog.e(TAG, "AboutPlay_Real_forceDisconnect-X" + ",index=" + index
						+ "," + "real disconnect");

				super.run();
			}

		}.start();
	}

	public static void cleanAllPlayer() {
		Jni.cleanAllPlayer();
	}

	/**
	 * sendOnlyI and sendFull differ only in the opcode given to Jni.sendCmd; both send an empty
	 * payload of length 0.
	 */
	public static void sendOnlyI(int index) {
		Jni.sendCmd(index, (byte) 97, new byte[0], 0);
	}

	public static void sendFull(int index) {
		Jni.sendCmd(index, (byte) 98, new byte[0], 0);
	}

	public static boolean setViewPort(int index, int graphicWidth,
			int graphicHeight, int viewWidth, int viewHeight) {

		return Jni.setViewPort(index, graphicWidth, graphicHeight, viewWidth,
				viewHeight);
	}

	/**
	 * Builds the path from CAPTURE_PATH, a yyyy-MM-dd folder and an HH-mm-ss.jpg name, and creates
	 * the folder before Jni.screenShot writes there. Returns the full path on success and "" on
	 * failure.
	 */
	public static String capture(int index) {

		String strPath = PlayConsts.CAPTURE_PATH
				+ com.dratelor.base.utils.DateUtils.getCurrentDate("yyyy-MM-dd")
				+ File.separator;
		String strName = DateFormat.format("HH-mm-ss",
				Calendar.getInstance(Locale.CHINA)) + ".jpg";

		SuperFileUtils.createDirectory(strPath);

		if (Jni.screenShot(index, strPath + strName, 100)) {
			return strPath + strName;
		}

		return "";
	}

	/**
	 * Plays the bundled capture.wav asset through the given player, but only when isPlaySound is
	 * true. reset() comes first so a player left in any earlier state can accept a new data
	 * source. prepare() is the blocking form, so start() runs only after the file is ready, on the
	 * calling thread. An IOException is logged and the sound is skipped.
	 */
	public static void prepareAndPlay(final Context ctx, MediaPlayer player,
			boolean isPlaySound) {

		if (!isPlaySound) {
			return;
		}
		AssetFileDescriptor descriptor = null;
		try {
			// The descriptor is closed once the player has taken it.
			descriptor = ctx.getAssets().openFd("capture.wav");
			player.reset();
			player.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (descriptor != null) {
				try {
					descriptor.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Switches echo cancellation off with the call flag on, resumes audio, then turns playback on.
	 * Only the playAudio result is returned; the results of the earlier calls are discarded.
	 */
	public static boolean startAudioMonitor(int index) {
		resetAecDenoise(index, false, true);
		resumeAudio(index);
		return Jni.playAudio(index, true);
	}

	/**
	 * Mirror of startAudioMonitor: it pauses audio before switching playback off and returns the
	 * playAudio result.
	 */
	public static boolean stopAudioMonitor(int index) {

		MyLog.e("stopAllFunc", "stopAudioMonitor");

		pauseAudio(index);

		return Jni.playAudio(index, false);
	}

	/**
	 * bNative drives both the data source and playback on or off. Both Jni results are only
	 * logged, and the caller gets nothing back.
	 */
	public static void setTalkSource(int index, boolean bNative) {

		boolean ret1 = Jni.setTalkBackDataSource(index, bNative);
		boolean ret2 = Jni.playAudio(index, bNative);

		MyLog.e(TAG, "setTalkSource:setTalkBackDataSource=" + ret1
				+ ";playAudio=" + ret2);
	}

	public static boolean resumeAudio(int index) {

		return Jni.resumeAudio(index);
	}

	public static boolean pauseAudio(int index) {

		return Jni.pauseAudio(index);
	}

	public static void resetAecDenoise(int index, boolean aecDenoise,
			boolean iphoneCall) {
		Jni.setAecDenoise(index, aecDenoise, iphoneCall);
	}

	public static boolean stopRecord(int index) {
		return Jni.stopRecord(index);
	}

	/**
	 * Records to VIDEO_PATH plus a yyyy-MM-dd folder with an HH-mm-ss.mp4 name, creating the
	 * folder first. When isSupportVIFrame is true, a sendSuperBytes command carrying the channel
	 * goes out before recording starts. Returns the file path if Jni.startRecord reports success,
	 * else "".
	 */
	public static String startRecord(int index, int channel, boolean isSupportVIFrame) {
		String strName = "";
		String strPath = PlayConsts.VIDEO_PATH
				+ DateUtils.getCurrentDate("yyyy-MM-dd")
				+ File.separator;
		strName = DateFormat.format("HH-mm-ss",
				Calendar.getInstance(Locale.CHINA)) + ".mp4";

		SuperFileUtils.createDirectory(strPath);
		if (isSupportVIFrame){
			Jni.sendSuperBytes(index, (byte) 81, true,
					33, 6,
					channel, 0, 0, null, 0);
			MyLog.e("SupportVIFrame","PlayUtil，startRecord：发命令 isSupportVIFrame="+isSupportVIFrame+"；index="+index+"；channel="+channel);
		}else {
			MyLog.e("SupportVIFrame","PlayUtil，startRecord：不发命令 isSupportVIFrame="+isSupportVIFrame);
		}
		return Jni.startRecord(index, strPath + strName, true, true, 0) ? strPath
				+ strName : "";
	}

	/**
	 * With isMobile, the quality number is sent to the device as "MobileQuality=N;". Otherwise
	 * quality 1, 2 or 3 picks a fixed preset for [CH2]: 1280x720 with nMBPH 1024 at 15, 720x480
	 * with 512 at 20, or 352x288 with 512 at 25. Any other value sends nothing. The method returns
	 * false in every case, and the send results are dropped.
	 */
	public static boolean changeStream(int index, int MobileQuality,
			boolean isMobile) {

		MyLog.e("changestream",
				String.format("MobileQuality=%d;", MobileQuality));

		if (isMobile) {
			Jni.sendString(index, (byte) 81, false, 0,
					3, String.format("MobileQuality=%d;",
							MobileQuality));
		} else {
			if (1 == MobileQuality) {
				Jni.sendString(
						index,
						(byte) 81,
						false,
						0,
						3,
						String.format(
								"[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;",
								2, 1280,
								720,
								1024, 15,
								1));
			} else if (2 == MobileQuality) {
				Jni.sendString(
						index,
						(byte) 81,
						false,
						0,
						3,
						String.format(
								"[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;",
								2, 720,
								480,
								512, 20,
								1));
			} else if (3 == MobileQuality) {
				Jni.sendString(
						index,
						(byte) 81,
						false,
						0,
						3,
						String.format(
								"[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;",
								2, 352,
								288,
								512, 25,
								1));
			}

		}

		return false;
	}

	/**
	 * One worker thread runs every sendCtrlCMDLongPush task in the order it was submitted, so the
	 * stop command of a long press cannot go out ahead of its start. The executor is shared by all
	 * windows, so commands for different indexes also queue behind each other.
	 */
	private static final ExecutorService CTRL_EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * Queues a 4-byte payload {action, 0, 0, speed} sent with opcode 96. cmdSend true sends action
	 * as given; false sends the stop code. Both bytes are plain casts, so values over 255 wrap:
	 * action 1 stops with 21, and speed 300 goes out as 44.
	 */
	public static void sendCtrlCMDLongPush(final int index, final int action,
			final boolean cmdSend, final int speed) {
		CTRL_EXECUTOR.execute(new Runnable() {
			public void run() {
				if (cmdSend) {
					byte[] pbytes = new byte[4];
					pbytes[0] = (byte) action;
					pbytes[1] = 0x00;
					pbytes[2] = 0x00;
					pbytes[3] = (byte) speed;

					Jni.sendBytes(index, (byte) 96, pbytes, 4);
				} else {
					// stop command is the start command offset by 0x14
					byte[] pbytes = new byte[4];
					pbytes[0] = (byte) (action + 0x14);
					pbytes[1] = 0x00;
					pbytes[2] = 0x00;
					pbytes[3] = (byte) speed;

					Jni.sendBytes(index, (byte) 96, pbytes, 4);

				}
			};
		});
	}

	/**
	 * Sends a start and then its stop back to back on a new thread; action 0x05 is sent alone with
	 * no stop. The stop code is action + 0x14, so 3 becomes 23. This path does not use
	 * CTRL_EXECUTOR, so its two commands are ordered only against each other, not against
	 * long-press commands.
	 */
	public static void sendCtrlCMDAuto(final int index, final int action,
			final boolean cmdSend, final int speed) {
		new Thread() {
			public void run() {
				byte[] pbytes = new byte[4];
				pbytes[0] = (byte) action;
				pbytes[1] = 0x00;
				pbytes[2] = 0x00;
				pbytes[3] = (byte) speed;

				Jni.sendBytes(index, (byte) 96, pbytes, 4);
				if (action == 0x05) {
					return;
				}
				byte[] pbytes2 = new byte[4];
				pbytes2[0] = (byte) (action + 0x14);
				pbytes2[1] = 0x00;
				pbytes2[2] = 0x00;
				pbytes2[3] = (byte) speed;

				Jni.sendBytes(index, (byte) 96, pbytes2, 4);

			};
		}.start();
	}

	/**
	 * Wraps Jni.resumeSurface with a log line. resumeVideo and goonPlay call it before sending
	 * their commands.
	 */
	public static boolean resumeSurface(int index, Surface uiSurface) {

		MyLog.e(TAG, "98989090989-resumeSurface--;index=" + index);

		return Jni.resumeSurface(index, uiSurface);
	}

	public static boolean pauseSurface(int index) {

		MyLog.e(TAG, "98989090989-pauseSurface--;index=" + index);

		return Jni.pauseSurface(index);
	}

	/**
	 * Pauses local rendering, then sends opcode 117 with a payload length of 8 and returns the
	 * result of that send; the surface result is only logged.
	 */
	public static boolean pauseVideo(int index) {

		MyLog.e(TAG, "AboutPlay_44-pauseChannel-3" + ";index="
				+ index);

		// pauseSurface is called while this log message is built, so deleting or guarding this log
		// line would also stop the surface from being paused.
		MyLog.e(TAG, "AboutPlay_44-pauseChannel-4" + ";index="
				+ index + ";pauseSurface=" + pauseSurface(index));

		boolean cmdPause = Jni.sendBytes(index, (byte) 117, new byte[0], 8);

		MyLog.e(TAG, "AboutPlay_44-pauseChannel-5" + ";index="
				+ index + ";cmdPause=" + cmdPause);

		return cmdPause;

	}

	/**
	 * Mirror of pauseVideo: the surface is resumed first, then opcode 112 is sent, and the command
	 * result is returned.
	 */
	public static boolean resumeVideo(int index, Surface surface) {

		MyLog.e(TAG, "AboutPlay_33-resumeChannel-5" + ";index="
				+ index);

		// resumeSurface runs inside this log message, as in pauseVideo, so this line cannot be
		// removed on its own.
		MyLog.e(TAG, "AboutPlay_33-resumeChannel-6" + ";index="
				+ index + ";resumeSurface=" + resumeSurface(index, surface));

		boolean cmdVideo = Jni.sendBytes(index, (byte) 112, new byte[0], 8);

		MyLog.e(TAG, "AboutPlay_33-resumeChannel-6" + ";index="
				+ index + ";cmdVideo=" + cmdVideo);

		return cmdVideo;

	}

	/**
	 * Sets the echo and denoise mode before sending opcode 64. The aecDenoise argument is the
	 * inverse of denoised, so denoised=true passes false, and the call flag is always true.
	 */
	public static boolean startVoiceCall(final int index, final boolean denoised) {

		MyLog.e("haha", "开启对讲");

		resetAecDenoise(index, !(denoised), true);

		return Jni.sendBytes(index, (byte) 64, new byte[0], 8);

	}

	public static boolean stopVoiceCall(final int index) {

		MyLog.e("haha", "停止语音对讲");

		return Jni.sendBytes(index, (byte) 67, new byte[0], 8);
	}

	public static boolean startRecordSendAudio(int index) {

		boolean res = Jni.recordAndsendAudioData(index);

		MyLog.e(TAG, "AboutPlay_CALL_startRecordSendAudio"
				+ "," + "res=" + res);

		return res;
	}

	public static boolean stopRecordSendAudio(int index) {

		boolean res = Jni.stopRecordAudioData(index);

		MyLog.e(TAG, "AboutPlay_CALL_stopRecordSendAudio"
				+ "," + "res=" + res);

		return res;
	}

	// *********************************************报文解析**********************************************//

	public static HashMap<String, String> genMsgMap(String msg) {
		// Parses "key=value;" text with a regex in which neither key nor value may contain '=' or
		// ';', and both need at least one character. A pair with an empty value is skipped, text
		// without '=' is ignored, and a repeated key keeps its last value. For example,
		// "[CH2];width=1280;a=;b=2" gives {width=1280, b=2}. Null or empty input returns null, not
		// an empty map.
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg == null || "".equalsIgnoreCase(msg)) {
			return null;
		}

		Pattern pattern = Pattern.compile("([^=;]+)=([^=;]+)");
		Matcher matcher = pattern.matcher(msg);

		while (matcher.find()) {
			map.put(matcher.group(1), matcher.group(2));
		}

		return map;
	}

	/**
	 * Same pattern as genMsgMap, but only the first value of each key is kept: "a=1;b=2;a=3" gives
	 * {a=1, b=2}.
	 */
	public static HashMap<String, String> genMsgMap1(String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg == null || "".equalsIgnoreCase(msg)) {
			return null;
		}

		Pattern pattern = Pattern.compile("([^=;]+)=([^=;]+)");
		Matcher matcher = pattern.matcher(msg);

		while (matcher.find()) {

			if (map.get(matcher.group(1)) == null
					|| "".equalsIgnoreCase(matcher.group(1))) {
				map.put(matcher.group(1), matcher.group(2));
			}
		}

		return map;
	}

	/**
	 * Splits a flat reply into records. Pairs collect into one map until a key repeats; then a
	 * copy of the map is appended and a new map starts with that pair. "id=1;n=x;id=2;n=y" gives
	 * [{id=1,n=x},{id=2,n=y}]. The last map is always appended, so input with no pairs returns a
	 * list holding one empty map; null or empty input returns null.
	 */
	public static ArrayList<HashMap<String, String>> genExtendArray(String msg) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg == null || "".equalsIgnoreCase(msg)) {
			return null;
		}

		Pattern pattern = Pattern.compile("([^=;]+)=([^=;]+)");
		Matcher matcher = pattern.matcher(msg);
		while (matcher.find()) {

			if (map.get(matcher.group(1)) == null
					|| "".equalsIgnoreCase(matcher.group(1))) {
				map.put(matcher.group(1), matcher.group(2));
			} else {
				HashMap<String, String> tMap = new HashMap<String, String>();
				// A copy is stored because map is cleared and reused right after.
				tMap.putAll(map);
				list.add(tMap);
				map.clear();
				map.put(matcher.group(1), matcher.group(2));
			}

		}
		list.add(map);

		return list;
	}

	/**
	 * Same as genMsgMap, but with '&' as the separator instead of ';', so "a=1&b=2" gives {a=1,
	 * b=2}. Values are not URL-decoded.
	 */
	public static HashMap<String, String> genMsgMapFromHttpGet(String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg == null || "".equalsIgnoreCase(msg)) {
			return null;
		}

		Pattern pattern = Pattern.compile("([^=&]+)=([^=&]+)");
		Matcher matcher = pattern.matcher(msg);

		while (matcher.find()) {
			map.put(matcher.group(1), matcher.group(2));
		}

		return map;
	}

	/**
	 * Split-based parser that, unlike the regex ones, keeps keys with no value. Each ';' part is
	 * split on '=', and only the first two pieces are used. "a=1;b;c=x=y" gives {a=1, b="", c=x},
	 * and a leading ';' adds an empty key with an empty value. Null or empty input returns null.
	 */
	public static HashMap<String, String> genMapFromMsg(String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg == null || "".equalsIgnoreCase(msg)) {
			return null;
		}
		String[] str = msg.split(";");
		String[] da;
		for (int i = 0; i < str.length; i++) {
			da = str[i].split("=");
			if (da.length >= 2) {
				map.put(da[0], da[1]);
			} else {
				map.put(da[0], "");
			}
		}
		return map;
	}

	/**
	 * Returns "" when the key is missing or its value is empty, and null only when map is null or
	 * key is "".
	 */
	public static String genStringValueByKey(HashMap<String, String> map,
			String key) {
		if (map == null || "".equalsIgnoreCase(key)) {
			return null;
		}

		return map.get(key) == null || "".equalsIgnoreCase(map.get(key)) ? "": map.get(key);
	}

	/**
	 * Returns -1 for a null map, an empty key, a missing key or an empty value. Any other value
	 * goes through Integer.parseInt, which throws NumberFormatException for text such as "abc".
	 */
	public static int genIntValueByKey(HashMap<String, String> map, String key) {
		if (map == null || "".equalsIgnoreCase(key)) {
			return -1;
		}

		return map.get(key) == null || "".equalsIgnoreCase(map.get(key)) ? -1: Integer.parseInt(map.get(key));
	}

	// *********************************************报文解析**********************************************//
	/**
	 * 文字对讲的信令
	 */
	public static boolean requestTextChat(int index) {
		return Jni.sendBytes(index, (byte) 80, new byte[0], 8);
	}

	/**
	 * 请求报警图片
	 */
	public static boolean requestAlarmImage(int index, String name,
			String flagName) {
		// The file name is registered before anything is sent. Opcode 36 follows with an empty
		// payload, then the name bytes in the platform default charset with opcode 32, and only
		// the last send's result is returned.
		Jni.setDownloadFileName(index, flagName);
		Jni.sendBytes(index, (byte) 36, new byte[0], 0);
		byte[] str = name.getBytes();
		return Jni.sendBytes(index, (byte) 32, str, (str.length));
	}

	/**
	 * requesStreamData and getMotorSpeed differ only in the last argument to Jni.sendTextData, 3
	 * against 4.
	 */
	public static boolean requesStreamData(int index) {
		return Jni.sendTextData(index, (byte) 81, 8, 3);
	}

	/**
	 * requestSDCardState and formatSDCard both use group 3 with no payload and differ only in the
	 * sub-command, 1 against 6.
	 */
	public static boolean requestSDCardState(int index) {
		return Jni.sendString(index, (byte) 81,true, 3, 1,null);
	}

	public static boolean formatSDCard(int index) {
		return Jni.sendString(index, (byte) 81,true, 3, 6,null);
	}

	public static boolean stopSDCardRecord(int index) {

		// Sends the full recording setting with every enable flag and timing value at 0 and
		// RecFileLength at 600.
		return Jni.sendString(
				index,
				(byte) 81,
				true,
				3,
				2,
				String.format(
						"bRecEnable=%d;RecFileLength=%d;bRecDisconEnable=%d;bRecTimingEnable=%d;RecTimingStart=%d;RecTimingStop=%d;bRecAlarmEnable=%d;",
						0, 600, 0, 0, 0, 0, 0));
	}

	public static boolean changeSDCardRecordMode(int index, int mode) {
		return Jni.sendString(index, (byte) 81,true, 3, 7,
				String.format("storageMode=%d;", mode));
	}

	/**
	 * setMDSensitivity, setMotionDetection and setAlaramEmailState share group 6 with sub-command
	 * 2, each sending one key. setDevSafeState, setDevAlarmSound and setAlarmTime share group 7
	 * with sub-command 2. Values are sent with %d as given, with no range check.
	 */
	public static boolean setMDSensitivity(int index, int sensitivity) {
		return Jni.sendString(index, (byte) 81,true, 6, 2,
				String.format("nMDSensitivity=%d;", sensitivity));
	}

	public static boolean setDevLanguage(int index, int language) {
		// Uses false, 0, 3 like setBSntp, setDeviceTimeZone and modifyApDevName.
		return Jni.sendString(index, (byte) 81,false, 0, 3,
				String.format("nLanguage=%d;", language));
	}

	public static boolean setDevSafeState(int index, int safeState) {
		return Jni.sendString(index, (byte) 81,true, 7, 2,
				String.format("bAlarmEnable=%d;", safeState));
	}

	public static boolean setMotionDetection(int index, int motionDetection) {
		return Jni.sendString(index, (byte) 81,true, 6, 2,
				String.format("bMDEnable=%d;", motionDetection));
	}

	public static boolean setDevAlarmSound(int index, int alarmSound) {
		return Jni.sendString(index, (byte) 81,true, 7, 2,
				String.format("bAlarmSound=%d;", alarmSound));
	}

	public static boolean setAlaramEmailState(int index, int emailState) {
		return Jni.sendString(index, (byte) 81,true, 6, 2,
				String.format("nMDOutEMail=%d;", emailState));
	}

	/**
	 * The pair "00:00" and "23:59" is widened to 00:00:00-23:59:59. Any other pair goes out as
	 * typed, so "08:00" and "18:30" sends "alarmTime0=08:00-18:30;". A null startTime throws
	 * NullPointerException at equals, and the send result is dropped.
	 */
	public static void setAlarmTime(int index, String startTime, String endTime) {
		MyLog.e(TAG, "starttime=" + startTime + ";endtime=" + endTime);
		if (startTime.equals("00:00") && endTime.equals("23:59")) {
			Jni.sendString(index, (byte) 81,true, 7, 2,
					String.format("alarmTime0=%s;", "00:00:00-23:59:59"));
		} else {
			Jni.sendString(index, (byte) 81,true, 7, 2,
					String.format("alarmTime0=%s;",
							String.format("%s-%s", startTime, endTime)));
		}
	}

	/**
	 * toAngle is the value getVideoDirection reports, so 0 sets bit 0x04 of the effect flags and 4
	 * clears it; any other toAngle sends effect_flag=0. For example, effectFlag 2 with toAngle 0
	 * sends 6, and effectFlag 6 with toAngle 4 sends 2. The flag is applied locally through
	 * Jni.rotateVideo and also sent to the device as group 8, sub-command 4.
	 */
	public static void rotateVideo(int index, int toAngle, int effectFlag) {

		int flag = 0;
		if (toAngle == 0) {
			flag = effectFlag | 0x04;
		} else if (4 == toAngle) {
			flag = effectFlag & ~0x04;
		}

		String turnParam = String.format("effect_flag=%d;", flag);

		MyLog.v(TAG, "turnParam=" + turnParam);

		Jni.rotateVideo(index, (byte) 81, turnParam);

		Jni.sendString(index, (byte) 81,true, 8, 4, turnParam);

	}

	/**
	 * Same scheme as rotateVideo on bit 0x02, paired with getVideoMirror: effectFlag 4 with
	 * toAngle 0 sends 6, and effectFlag 6 with toAngle 2 sends 4.
	 */
	public static void mirrorVideo(int index, int toAngle, int effectFlag) {

		int flag = 0;
		if (toAngle == 0) {
			flag = effectFlag | 0x02;
		} else if (2 == toAngle) {
			flag = effectFlag & ~0x02;
		}
		String turnParam = String.format("effect_flag=%d;", flag);

		MyLog.v(TAG, "turnParam=" + turnParam);

		Jni.rotateVideo(index, (byte) 81, turnParam);

		Jni.sendString(index, (byte) 81,true, 8, 4, turnParam);

	}

	public static boolean getCurrentVideoDirection(int index) {

		return Jni.sendString(index, (byte) 81,true,
				8, 5, "");

	}

	/**
	 * Maps bit 0x04 of an effect flag to 0 or 4, so 6 gives 4 and 2 gives 0.
	 */
	public static int getVideoDirection(int direction) {

		int direc = 0;

		if ((direction & 0x04) == 0) {
			direc = 0;
		} else {
			direc = 4;
		}

		MyLog.e(TAG, "getVideoDirection=" + direc);

		return direc;
	}

	/**
	 * Maps bit 0x02 to 0 or 2, so 6 gives 2 and 4 gives 0.
	 */
	public static int getVideoMirror(int direction) {

		int direc = 0;

		if ((direction & 0x02) == 0) {
			direc = 0;
		} else {
			direc = 2;
		}

		MyLog.e(TAG, "getVideoMirror=" + direc);

		return direc;
	}

	/**
	 * 获取当前码流
	 */
	public static boolean getStreamState(int index) {

		return Jni.sendString(index, (byte) 81,true, 23, 1,
				"");
	}

	/**
	 * 恢复出厂
	 */
	public static boolean restoreDev(int index) {
		// restoreDev and restartDev send group 1 with sub-commands 0xa1 and 0xa0 and no payload.
		// reBootDevice sends 160, which equals 0xa0.
		return Jni.sendSuperBytes(index, (byte) 81, true, 1, 0xa1, 0, 0, 0, new byte[0], 0);
	}

	/**
	 * 重启设备
	 */
	public static boolean restartDev(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true, 1, 0xa0, 0, 0, 0, new byte[0], 0);
	}

	/**
	 * 获取设备权限
	 */
	public static boolean getUserInfo(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true, 4, 3, 4, 0, 0, new byte[0], 0);
	}

	/**
	 * 获取电机速度
	 */
	public static boolean getMotorSpeed(int index) {
		return Jni.sendTextData(index, (byte) 81, 8, 4);
	}

	/**
	 * 更改用户密码
	 */
	public static void modifyDevPass(int index, String userName,
			String devPass, String desc, int subCmd) {
		// Only the GBK encoding of desc can throw UnsupportedEncodingException; if it does,
		// nothing is sent. The name and password use the platform default charset, and subCmd is
		// passed straight through.
		try {
			// The 72-byte block is laid out as: user name at offset 0 (up to 20 bytes), password
			// at 20 (up to 20), and description at 40 (up to 32, GBK-encoded). Longer values
			// are cut to fit their field.
			byte[] usr_pwd_desc_data = new byte[72];
			byte[] usrName = userName.getBytes();
			byte[] pwd = devPass.getBytes();
			byte[] desc1 = desc.getBytes("GBK");

			System.arraycopy(usrName, 0, usr_pwd_desc_data, 0, Math.min(usrName.length, 20));
			System.arraycopy(pwd, 0, usr_pwd_desc_data, 20, Math.min(pwd.length, 20));
			System.arraycopy(desc1, 0, usr_pwd_desc_data, 40, Math.min(desc1.length, 32));

			Jni.sendSuperBytes(index, (byte) 81, true, 4, 6, subCmd, 0, 0, usr_pwd_desc_data, usr_pwd_desc_data.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置SNTP功能
	 */
	public static boolean setBSntp(int index, int bSntp) {
		return Jni.sendString(index, (byte) 81, false, 0, 3, String.format("bSntp=%d;", bSntp));
	}

	/**
	 * 设置设备时间
	 */
	public static void setDeviceTime(int index, int timeZone, String time) {
		// The payload is the text "timeZone:time", so timeZone 8 and time "12:00:00" give
		// "8:12:00:00". Its byte length is passed both as the fourth argument and as the data
		// length.
		String str = timeZone + ":" + time;
		Jni.sendSuperBytes(index, (byte) 81, false, str.getBytes().length, 10, 0, 0, 0, str.getBytes(), str.getBytes().length);
	}

	/**
	 * 设置时区
	 */
	public static void setDeviceTimeZone(int index, int cmdId) {
		// The zone and bSntp=1 go out in one string, so setting the zone also sets bSntp to 1.
		Jni.sendString(index, (byte) 81, false, 0, 3, String.format("timezone=%d;bSntp=1", cmdId));
	}

	/**
	 * 查询被动报警设备
	 */
	public static boolean queryThirdAlarmDevice(int index) {
		// The StringBuffer expression yields an empty string, so the query carries no payload. The
		// RC_GPIN_* constants pick the sub-command for query, add, set and delete.
		return Jni.sendString(index, (byte) 81, false, 0, PlayConsts.RC_GPIN_SECLECT, new StringBuffer().toString().trim());
	}

	/**
	 * 添加被动报警设备
	 */
	public static boolean addThirdAlarmDev(int index, int subCmd) {
		return Jni.sendString(index, (byte) 81, false, 0, PlayConsts.RC_GPIN_ADD, String.format("type=%d;", subCmd));
	}

	/**
	 * 设置被动报警设备
	 */
	public static boolean setThirdAlarmParam(int index, int subCmd, int boxId, String name, int enable) {
		// All four values go into one key=value string. bindPtz sends the same string with 24, 24
		// in place of 0 and RC_GPIN_SET.
		return Jni.sendString(index, (byte) 81, false, 0, PlayConsts.RC_GPIN_SET, String.format("type=%d;guid=%d;name=%s;enable=%d;", subCmd, boxId, name, enable));
	}

	public static boolean bindPtz(int index, int subCmd, int boxId, String name, int enable) {
		return Jni.sendString(index, (byte) 81, false, 24, 24, String.format("type=%d;guid=%d;name=%s;enable=%d;", subCmd, boxId, name, enable));
	}

	/**
	 * 删除被动报警设备
	 */
	public static boolean deleteThirdAlarmDev(int index, int subCmd, int boxId) {
		return Jni.sendString(index, (byte) 81, false, 0, PlayConsts.RC_GPIN_DEL, String.format("type=%d;guid=%d;", subCmd, boxId));
	}

	/**
	 * 取消更新
	 */
	public static boolean sendCancelUpdateCmd(int index) {
		// Update steps all use group 1 with no payload: sub-command 1 is sendUpdateCmd, 2
		// sendCancelUpdateCmd, 3 sendUploadOKCmd, 4 getDownloadProcess, 5 sendWriteCmd and 6
		// getWriteProcess. sendUpdateCmd passes null where the others pass an empty array.
		return Jni.sendSuperBytes(index, (byte) 81, true,
				1, 2, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 开始更新
	 */
	public static boolean sendUpdateCmd(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				1, 1, 0, 0,
				0, null, 0);
	}

	/**
	 * 更新进度
	 */
	public static boolean getDownloadProcess(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				1, 4, 0, 0,
				0, new byte[0], 0);
	}

	/**
	 * 校验
	 */
	public static boolean sendUploadOKCmd(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				1, 3, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 开始烧写
	 */
	public static boolean sendWriteCmd(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				1, 5, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 烧写进度
	 */
	public static boolean getWriteProcess(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				1, 6, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 重启设备
	 */
	public static boolean reBootDevice(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				1, 160, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * Without bIsTimeStamp, acTime is sent raw with opcode 48. With it, acTime must be "Y-M-D
	 * h:m:s" with one space and numeric parts; it is rebuilt as remotePlay JSON, with photo as
	 * "chn", and sent with opcode 60. A missing space or part throws
	 * ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and
	 * parseInt drops leading zeros, so "05" becomes 5.
	 */
	public static void playRemoteFile(int index, int photo, String acTime,
			boolean bIsTimeStamp) {

		String playJson = acTime;

		if (bIsTimeStamp) {
			String[] timeArr = acTime.split(" ");
			String[] dataTimeArr = timeArr[0].split("-");
			String[] timeSplitArr = timeArr[1].split(":");

			playJson = String
					.format("{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
							photo, Integer.parseInt(dataTimeArr[0]),
							Integer.parseInt(dataTimeArr[1]),
							Integer.parseInt(dataTimeArr[2]),
							Integer.parseInt(timeSplitArr[0]),
							Integer.parseInt(timeSplitArr[1]),
							Integer.parseInt(timeSplitArr[2]));

			MyLog.v(TAG, "hasTimeStamp-Json-playAtTime=" + playJson);
		}

		MyLog.v(TAG, "playJson = " + playJson);

		Jni.sendBytes(index, bIsTimeStamp ? (byte) 60
				: (byte) 48, playJson.getBytes(), playJson.getBytes().length);
	}

	/**
	 * Same parsing and exceptions as the timestamp form of playRemoteFile, building remoteSeek
	 * JSON that is sent with opcode 62.
	 */
	public static void remoteSeek(int index, String playTime) {

		String[] timeArr = playTime.split(" ");
		String[] dataTimeArr = timeArr[0].split("-");
		String[] timeSplitArr = timeArr[1].split(":");

		String seekJson = String
				.format("{\"method\":\"remoteSeek\",\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
						Integer.parseInt(dataTimeArr[0]), Integer.parseInt(dataTimeArr[1]),
						Integer.parseInt(dataTimeArr[2]), Integer.parseInt(timeSplitArr[0]),
						Integer.parseInt(timeSplitArr[1]), Integer.parseInt(timeSplitArr[2]));

		MyLog.v(TAG, "hasTimeStamp-Json-seekToTime= " + seekJson);

		Jni.sendBytes(index, (byte) 62, seekJson.getBytes(), seekJson.getBytes().length);
	}

	public static void checkRemoteFileDate(int index, int year, int month) {

		String dateJson = String
				.format("{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}",
						year, month);

		MyLog.e(TAG, "hasTimeStamp-Json-checkFileDateList=" + dateJson);

		// The char count is used as the length; it matches the byte count because the JSON holds
		// only ASCII.
		Jni.sendBytes(index, (byte) 63, dateJson.getBytes(),
				dateJson.length());

	}

	public static boolean stopRemoteFile(int index, boolean bIsTimeStamp) {
		// Pairs opcode 61 with timestamp mode and 54 with file mode, matching the 60 and 48 split
		// in playRemoteFile.
		return Jni.sendBytes(index, bIsTimeStamp ? (byte) 61
				: (byte) 54, new byte[0], 0);
	}

	/**
	 * Pauses rendering before opcode 55; goonPlay resumes the surface before opcode 56.
	 */
	public static boolean pausePlay(int index) {

		pauseSurface(index);

		MyLog.e(TAG, "remote play back -- pausePlay");
		return Jni.sendBytes(index, (byte) 55, new byte[0], 0);
	}

	public static boolean goonPlay(int index, Surface surface) {
		
		resumeSurface(index, surface);
		
		MyLog.e(TAG, "remote play back -- goonPlay");

		return Jni.sendBytes(index, (byte) 56, new byte[0], 0);
	}

	/**
	 * fasterRemotePlay, slowDownRemotePlay and normalRemotePlay differ only in opcode, 51, 52 and
	 * 53, each with an empty payload.
	 */
	public static boolean fasterRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 51, new byte[0], 0);
	}

	public static boolean slowDownRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 52, new byte[0], 0);
	}

	public static boolean normalRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 53, new byte[0], 0);
	}

	public static boolean enableRemotePlay(int index, boolean isEnable) {
		return Jni.enablePlayback(index, isEnable);
	}

	public static void startRemoteDownload(int wndIndex, byte[] reqString,
			String fileName) {

		// Sets the target file name first, then sends opcode 36 with an empty payload of declared
		// length 8, then the request bytes with opcode 32. A null reqString throws
		// NullPointerException at .length.
		Jni.setDownloadFileName(wndIndex, fileName);
		Jni.sendBytes(wndIndex, (byte) 36, new byte[0], 8);
		Jni.sendBytes(wndIndex, (byte) 32, reqString, reqString.length);
	}

	public static void cancelRemoteDownload(int index) {
		// Sends the same opcode 36 that comes before a download request, and only then calls
		// Jni.cancelDownload.
		Jni.sendBytes(index, (byte) 36, new byte[0], 8);
		Jni.cancelDownload(index);
	}

	public static void checkRemoteData(int deviceIndex, int year, int month,
			int day, boolean bIsTimeStamp) {

		// Without bIsTimeStamp, the request is two identical 14-digit stamps for the start of the
		// day; year 1, month 2, day 3 gives "00010203000000" twice, sent with opcode 16. With
		// bIsTimeStamp, remoteSearchRecord JSON with type 0 is sent with opcode 63, the same
		// opcode that checkRemoteFileDate uses. The length is the char count, equal to the byte
		// count because both forms are ASCII.
		String checkJson = String
				.format("%04d%02d%02d000000%04d%02d%02d000000", year, month, day, year,
						month, day);

		if (bIsTimeStamp) {

			checkJson = String.format(
					"{\"method\": \"remoteSearchRecord\", \"year\" : %d,"
							+ "\"month\" : %d,  \"day\" : %d,"
							+ "\"type\" : 0}", year, month, day);

			MyLog.v(TAG, "hasTimeStamp-Json-checkFileList=" + checkJson);

		}

		MyLog.e(TAG, "checkRemoteData-checkJson=" + checkJson);

		Jni.sendBytes(deviceIndex, bIsTimeStamp ? (byte) 63
				: (byte) 16, checkJson.getBytes(),
				checkJson.length());
	}

	/**
	 * Decodes a flat byte reply into RemoteVideo entries of fixed record size. Types 0, 2 and 3
	 * use 7-byte records: byte 0 is the disk character, bytes 1 to 6 are formatted "HH:MM:SS", and
	 * the channel comes from the argument as two digits. Types 1, 4 and 5 use 10-byte records that
	 * add a kind byte at 7 and two channel characters at 8 and 9, and they keep the raw disk and
	 * kind bytes in fileDisk and fileKind. Any other type, or an empty buffer, gives an empty
	 * list.
	 */
	public static ArrayList<RemoteVideo> getRemoteList(byte[] pBuffer, int deviceType, int channel) {

		ArrayList<RemoteVideo> list = new ArrayList<RemoteVideo>();

		try {
			String mmm = new String(pBuffer);
			MyLog.e("远程回放pBuffer", "deviceType=" + deviceType + ";pBuffer="
					+ mmm);

			int nLen = pBuffer.length;
			if (nLen == 0) {
				return list;
			}
			int j = 0;
			if (deviceType == 0) {
				RemoteVideo re;
				// The j <= nLen - 7 bound drops a trailing partial record: a 16-byte buffer yields
				// two entries and ignores its last 2 bytes. remoteIndex is the entry's 0-based
				// position.
				for (j = 0; j <= nLen - 7; j += 7) {
					re = new RemoteVideo();

					re.remoteChannel = String.format("%02d", channel);

					re.remoteStartTime = String.format("%c%c:%c%c:%c%c",
							pBuffer[j + 1], pBuffer[j + 2], pBuffer[j + 3],
							pBuffer[j + 4], pBuffer[j + 5], pBuffer[j + 6]);

					re.remoteDisk = String.format("%c", pBuffer[j]);

					re.remoteIndex = list.size();
					list.add(re);
				}
			} else if (deviceType == 1
					|| deviceType == 4
					|| deviceType == 5) {
				RemoteVideo re;
				for (j = 0; j <= nLen - 10; j += 10) {
					re = new RemoteVideo();

					re.remoteChannel = String.format("%c%c", pBuffer[j + 8],
							pBuffer[j + 9]);
					re.remoteStartTime = String.format("%c%c:%c%c:%c%c",
							pBuffer[j + 1], pBuffer[j + 2], pBuffer[j + 3],
							pBuffer[j + 4], pBuffer[j + 5], pBuffer[j + 6]);
					re.remoteKind = String.format("%c", pBuffer[j + 7]);
					// The disk number uses integer division, (byte - 67) / 10 + 1, so 67 and 76
					// give 1 and 77 gives 2.
					re.remoteDisk = String.format("%s%d", "",
							(int) (((pBuffer[j] - 67) / 10) + 1));

					re.remoteIndex = list.size();

					re.fileDisk = pBuffer[j];
					re.fileKind = pBuffer[j + 7];

					list.add(re);
				}
			} else if (deviceType == 2
					|| deviceType == 3) {
				RemoteVideo re;
				for (j = 0; j <= nLen - 7; j += 7) {
					re = new RemoteVideo();
					re.remoteChannel = String.format("%02d", channel);
					re.remoteStartTime = String.format("%c%c:%c%c:%c%c",
							pBuffer[j + 1], pBuffer[j + 2], pBuffer[j + 3],
							pBuffer[j + 4], pBuffer[j + 5], pBuffer[j + 6]);
					re.remoteDisk = String.format("%c", pBuffer[j]);
					re.remoteIndex = list.size();
					list.add(re);
				}
			}

		} catch (Exception e) {
			// Any exception while decoding is logged, and the entries built so far are kept.
			e.printStackTrace();
		}

		// 首个文件为23点、第二个为0点时，移除首个文件
		if (list != null && list.size() >= 2) {
			// These parseInt calls sit outside the try, so a start time whose hour is not digits
			// throws NumberFormatException to the caller.
			int temp0 = Integer.parseInt(list.get(0).remoteStartTime.split(":")[0]);
			int temp1 = Integer.parseInt(list.get(1).remoteStartTime.split(":")[0]);
			if (temp0 == 23 && temp1 == 0) {
				list.remove(0);
				MyLog.e(TAG, "RemoteCheck_first file abNormal remove.");

			} else {
				MyLog.e(TAG, "RemoteCheck_first file normal do nothing.");

			}
		}

		return list;
	}

	/**
	 * Builds the device path of one remote file from a RemoteVideo produced by getRemoteList. The
	 * time must look like "HH:MM:SS": bytes 0, 1, 3, 4, 6 and 7 are copied, skipping both colons,
	 * so "12:34:56" gives "123456". isMisc takes precedence over every other flag and gives
	 * "/mnt/misc/YYYYMMDD/" plus the kind, two channel characters and the time, with ".mp4". A
	 * null remoteVideo, or a callKind with no branch below, returns "".
	 */
	public static String getPlayFileString(boolean isMisc, RemoteVideo remoteVideo,
									boolean supportJFH, int callKind, int year, int month, int day,
									int fileType, boolean bFileStrValue) {

		String acBuffStr = "";
		byte channelStr[] = new byte[3];
		byte acTimeStr[] = new byte[10];
		byte acDiskString[] = new byte[2];

		if (remoteVideo == null) {
			return "";
		}
		if (isMisc) {
			String channel = String.format("%s", remoteVideo.remoteChannel);
			// The copies use the string's char length, so a channel longer than 3 characters or a
			// time longer than 10 throws ArrayIndexOutOfBoundsException.
			System.arraycopy(channel.getBytes(), 0, channelStr, 0, channel.length());
            String acTime = String.format("%s", remoteVideo.remoteStartTime);
			System.arraycopy(acTime.getBytes(), 0, acTimeStr, 0, acTime.length());
			acBuffStr = String
					.format("/mnt/misc/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4", year, month, day,
							remoteVideo.fileKind, channelStr[0], channelStr[1], acTimeStr[0],
							acTimeStr[1], acTimeStr[3], acTimeStr[4], acTimeStr[6], acTimeStr[7]);

			MyLog.v("acBuffStr:", acBuffStr);
			return acBuffStr;
		}

		MyLog.v("远程回放单个文件", "deviceType=" + callKind + ";isJFH=" + supportJFH);
		// supportJFH gives ".mp4" names. Without it, the extension follows the type: ".sv4" for 0,
		// ".sv5" for 1, 4 and 5, and ".sv6" for 2 and 3. Types 2 and 3 have no branch when
		// supportJFH is true.
		if (supportJFH) {
			if (callKind == 0) {
				String channel = String.format("%s", remoteVideo.remoteChannel);
				MyLog.e("channelStr", channel);
				System.arraycopy(channel.getBytes(), 0, channelStr, 0, channel.length());
				String acTime = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTime.getBytes(), 0, acTimeStr, 0, acTime.length());
				String acDisk = String.format("%s", remoteVideo.remoteDisk);
				System.arraycopy(acDisk.getBytes(), 0, acDiskString, 0, acDisk.length());

				// Backslash path built from the disk letter, a colon, JdvrFile and the date
				// folder, then the channel and time, with no kind character.
				acBuffStr = String.format("%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.mp4",
						acDiskString[0], year, month, day, channelStr[0], channelStr[1], acTimeStr[0],
						acTimeStr[1], acTimeStr[3], acTimeStr[4], acTimeStr[6], acTimeStr[7]);
			} else if (callKind == 1
					|| callKind == 4
					|| callKind == 5) {
				String channel = String.format("%s", remoteVideo.remoteChannel);
				System.arraycopy(channel.getBytes(), 0, channelStr, 0, channel.length());
                String acTime = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTime.getBytes(), 0, acTimeStr, 0, acTime.length());

				// The two-digit folder is the raw fileDisk when bFileStrValue is set, otherwise
				// fileDisk - 67; fileDisk 69 gives "69" or "02".
				acBuffStr = String.format("./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4",
						bFileStrValue ? ((int) remoteVideo.fileDisk): (remoteVideo.fileDisk - 67), year,
						month, day, remoteVideo.fileKind, channelStr[0], channelStr[1],acTimeStr[0],
						acTimeStr[1], acTimeStr[3], acTimeStr[4], acTimeStr[6], acTimeStr[7]);

				MyLog.v("acBuffStr-----:", String.format("hhhhhhhh:%c---%c",
								remoteVideo.fileDisk, remoteVideo.fileKind) + ",acBuffStr=" + acBuffStr);

			}
			MyLog.v("url: ", acBuffStr);
		} else {
			if (callKind == 0) {

				String channel = String.format("%s", remoteVideo.remoteChannel);
				System.arraycopy(channel.getBytes(), 0, channelStr, 0, channel.length());
                String acTime = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTime.getBytes(), 0, acTimeStr, 0, acTime.length());
				String acDisk = String.format("%s", remoteVideo.remoteDisk);
				System.arraycopy(acDisk.getBytes(), 0, acDiskString, 0, acDisk.length());

				acBuffStr = String.format("%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv4",
						acDiskString[0], year, month, day, channelStr[0], channelStr[1], acTimeStr[0],
						acTimeStr[1], acTimeStr[3], acTimeStr[4], acTimeStr[6], acTimeStr[7]);
			} else if (callKind == 1
					|| callKind == 4
					|| callKind == 5) {

				String channel = String.format("%s", remoteVideo.remoteChannel);
				MyLog.v("channelStr:", channel);
				System.arraycopy(channel.getBytes(), 0, channelStr, 0, channel.length());
                String acTime = String.format("%s", remoteVideo.remoteStartTime);
				MyLog.v("acTimeStr:", acTime);
				System.arraycopy(acTime.getBytes(), 0, acTimeStr, 0, acTime.length());

				// Here the folder is always fileDisk - 67, with no bFileStrValue choice.
				acBuffStr = String.format("./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.sv5", remoteVideo.fileDisk
								- 67, year, month, day, remoteVideo.fileKind, channelStr[0], channelStr[1],
						acTimeStr[0], acTimeStr[1], acTimeStr[3], acTimeStr[4], acTimeStr[6], acTimeStr[7]);

				MyLog.v("acBuffStr:", acBuffStr);
			} else if (callKind == 2 || callKind == 3) {

				String channel = String.format("%s", remoteVideo.remoteChannel);
				System.arraycopy(channel.getBytes(), 0, channelStr, 0, channel.length());
				String acTime = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTime.getBytes(), 0, acTimeStr, 0, acTime.length());
				String acDisk = String.format("%s", remoteVideo.remoteDisk);
				System.arraycopy(acDisk.getBytes(), 0, acDiskString, 0, acDisk.length());

				acBuffStr = String.format("%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv6",
						acDiskString[0], year, month, day, channelStr[0], channelStr[1], acTimeStr[0],
						acTimeStr[1], acTimeStr[3], acTimeStr[4], acTimeStr[6], acTimeStr[7]);

				MyLog.v("url: ", acBuffStr);
			}

		}

		MyLog.v("tags", "bytesize: " + acBuffStr.getBytes().length + ", url:"
				+ acBuffStr);

		return acBuffStr;
	}

	public static void seekTo(int index, int toSeekTime) {

		Jni.sendInteger(index, (byte) 68, toSeekTime);

	}

	public static void sendSoundWave(String ssid, int value) {
		Jni.genVoice(ssid, value);
	}

	/**
	 * searchAllLanDev and searchLanDev start a search through Jni and return true without checking
	 * any result.
	 */
	public static boolean searchAllLanDev() {
		MyLog.e("3Minute", "1.0协议-全网段广播：searchAllLanDevice");
		Jni.searchAllLanDevice("", 0, 0, 0, "", 2000, 2);
		return true;
	}

	public static boolean searchLanDev() {

		MyLog.e("broad", "纯局域网广播");

		Jni.searchLocalLanDevice(2000);

		return true;
	}

	/**
	 * Created by initElian and used by sendElian and stopElian; it stays null until initElian runs
	 * on a non-x86 ABI.
	 */
	private static com.mediatek.elian.ElianNative elian;

	/**
	 * On an x86 CPU_ABI it returns false without loading anything. Otherwise it loads the native
	 * library, creates the ElianNative instance even when loading failed, and returns the load
	 * result.
	 */
	public static boolean initElian() {

		boolean elianState = false;
		if ("x86".equalsIgnoreCase(Build.CPU_ABI)) {
			return elianState;
		}

		elianState = ElianNative.LoadLib();
		if (!elianState) {
			MyLog.e(TAG, "can't load elianjni lib");
		}
		elian = new ElianNative();

		return elianState;
	}

	/**
	 * Does nothing on x86. Elsewhere initElian must have run first, because elian is used here
	 * without a null check. Each call initialises the connection with (null, 1, 1) before starting
	 * it with the given SSID, password and gap.
	 */
	public static void sendElian(String ssid, String pwd, byte gap) {

		if ("x86".equalsIgnoreCase(Build.CPU_ABI)) {
			return;
		}

		MyLog.e(TAG, "start zhilian...StartSmartConnection");

		elian.InitSmartConnection(null, 1, 1);
		elian.StartSmartConnection(ssid, pwd, "android smart custom", gap);

	}

	public static void stopElian() {

		// Returns after a log line on x86 or before initElian has run; otherwise it stops the
		// connection and logs the returned code.
		if ("x86".equalsIgnoreCase(Build.CPU_ABI) || null == elian) {
			
			MyLog.e(TAG, "stop zhilian is already closed");
			
			return;
		}

		int res = elian.StopSmartConnection();

		MyLog.e(TAG, "stop zhilian is open elianState=" + res);
	}

	public static boolean modifyApDevPwd(int index, String pwd) {

		// Fills the same 72-byte layout as modifyDevPass, with user "admin", the new password at
		// offset 20 and an empty description, and sends it with sub-command 4. The password is not
		// cut at 20 bytes: bytes 21 to 52 spill into the description field, and more than 52 bytes
		// throws ArrayIndexOutOfBoundsException.
		byte[] usr_pwd_desc_data = new byte[72];
		byte[] usrName = "admin".getBytes();
		byte[] newPwd = pwd.getBytes();
		byte[] desc = new byte[0];

		System.arraycopy(usrName, 0, usr_pwd_desc_data, 0, usrName.length);
		System.arraycopy(newPwd, 0, usr_pwd_desc_data, 20,
				newPwd.length);
		System.arraycopy(desc, 0, usr_pwd_desc_data, 40, desc.length);
		return Jni.sendSuperBytes(index,
				(byte) 81, true, 4,
				6, 4, 0, 0, usr_pwd_desc_data,
				usr_pwd_desc_data.length);
	}

	/**
	 * Same group 2 and sub-command 12 as sendStartAp; only the third value differs, 0 here and 1
	 * there.
	 */
	public static boolean checkIsSupportApSwitch(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				2, 12, 0, 0, 0,
				new byte[0], 0);
	}

	public static boolean sendStartAp(int index) {
		return Jni.sendSuperBytes(index, (byte) 81, true,
				2, 12, 1, 0, 0,
				new byte[0], 0);
	}

	/**
	 * AP连接设备：手机连在设备热点上时，按IP连接设备(热点地址AP_DEFAULT_IP:AP_DEFAULT_PORT，
	 * 用户AP_WIFI_CONNECT_USER)的第1通道
	 *
	 * @param channel 播放窗口号(连接结果以此窗口号回调161)
	 * @param ssid    设备密码(该设备保存过的密码，没有时为空)
	 */
	public static int apConnectDevice(int channel, String ssid) {

		// Only null falls back to AP_WIFI_CONNECT_PWD; an empty string is sent as an empty
		// password. The call uses the IP route (0), device channel 1 and -1 as the device number.
		String pwd = null == ssid ? PlayConsts.AP_WIFI_CONNECT_PWD : ssid;
		int index = Jni.connect(channel, 0, 1, PlayConsts.AP_DEFAULT_IP,
				PlayConsts.AP_DEFAULT_PORT, PlayConsts.AP_WIFI_CONNECT_USER, pwd,
				-1, "", 1, 5, null, false, "", 1, 1, true, "", 2);

		MyLog.e(TAG, "apConnectDevice:index=" + channel + ";ip="
				+ PlayConsts.AP_DEFAULT_IP + ";result=" + index);
		return index;
	}

	/**
	 * Only 1 maps to true; 0, 2 or -1 give false.
	 */
	public static boolean getBooleanByInt(int param) {
		boolean change = false;
		if (1 == param) {
			change = true;
		} else {
			change = false;
		}
		return change;
	}

	/**
	 * Inverts a 0/1 state: 1 gives 0, and anything else, including 0 or 2, gives 1.
	 */
	public static int getIntParamsByIntState(int state) {
		int param = 1;
		if (1 == state) {
			param = 0;
		} else {
			param = 1;
		}
		return param;
	}

	/**
	 * AP连接时修改设备名称(osd)，设备以flag 85回复
	 */
	public static boolean modifyApDevName(int index, String name) {
		return Jni.sendString(index, (byte) 81, false, 0, 3,
				String.format("name=%s;", name));
	}

	/**
	 * AP连接时给设备配置要连接的WiFi，设备以flag 11回复(result 0为成功)
	 *
	 * @param newPassword WiFi配置的json：packetCount(扩展包类型)、nType(命令类型)、
	 *                    nPacketType，以及wifiId、wifiPwd、wifiAuth、wifiEncryp、wifiIndex、
	 *                    wifiChannel、wifiRate
	 */
	public static boolean setApWifi(int index, String newPassword) {
		// The JSON is flattened into "key=value;" pairs for the payload, while packetCount and
		// nType go in as separate arguments. For
		// {"packetCount":2,"nType":3,"nPacketType":1,"wifiId":"x"} the payload is "wifiId=x;".
		// Pair order follows the key order of JSONObject, which is not guaranteed. Malformed JSON,
		// or a missing packetCount or nType, returns false without sending.
		try {
			JSONObject json = new JSONObject(newPassword);
			// 除包头外的各项按"key=value;"发给设备
			StringBuilder wifi = new StringBuilder();
			JSONArray names = json.names();
			for (int i = 0; names != null && i < names.length(); i++) {
				String key = names.getString(i);
				if ("nPacketType".equals(key) || "packetCount".equals(key)
						|| "nType".equals(key)) {
					continue;
				}
				// json.get returns the stored object, so numbers and booleans appear in their
				// toString form; wifiIndex 1 becomes "wifiIndex=1;".
				wifi.append(key).append('=').append(json.get(key)).append(';');
			}
			return Jni.sendString(index, (byte) 81, true,
					json.getInt("packetCount"), json.getInt("nType"),
					wifi.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
}
