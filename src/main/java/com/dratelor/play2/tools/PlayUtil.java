/*
 * Wraps the native `Jni` layer so that screens can drive camera connections and turn replies into
 * data. It covers connecting and disconnecting windows, live video and audio, talk, snapshots and
 * local recording, PTZ, device settings, firmware update steps, remote playback and download,
 * network search, smart-connection setup, and a second family of `oct*` calls that report plain
 * integer results. Most methods take a window index, the same value passed to `connectDevice`, and
 * send one command for that window. The only shared state is `CTRL_EXECUTOR`, which orders PTZ
 * commands, and `elian`, which `initElian` creates and `sendElian` and `stopElian` use. Several
 * helpers parse `key=value` reply strings into maps, and `getRemoteList` with `getPlayFileString`
 * turns a native file-list buffer into entries and then into device-side file paths.
 */
package com.dratelor.play2.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import com.dratelor.Jni;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.bean.RemoteVideo;
import com.mediatek.elian.ElianNative;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayUtil {
	private static final String TAG = "PlayUtil";

	/**
	 * 小助手是否启用
	 */
	public static boolean hasEnableHelper(String ystNo) {
		// The native layer returns the helper list as JSON text: an array of objects, each with a
		// `cno` and an `enable` key. A null or empty string leaves the result false for every
		// number.
		String arrStr = Jni.getHelperYSTNO();
		boolean ret = false;

		if (arrStr != null && !"".equalsIgnoreCase(arrStr)) {
			try {
				JSONArray arr = new JSONArray(arrStr);
				if(arr!=null){
					for (int i = 0, len = arr.length(); i < len; i++) {
						JSONObject obj = arr.getJSONObject(i);
						// The number is matched case-insensitively and the first match decides,
						// because of the `break`. If an element lacks `cno` or `enable`, a
						// `JSONException` is thrown and caught below, and the result stays false.
						// A null `ystNo` throws `NullPointerException` as soon as the array has an
						// element.
						if (ystNo.equalsIgnoreCase(obj.getString("cno"))) {
							ret = obj.getBoolean("enable");
							break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		MyLog.e("helper", ystNo + "--小助手状态--" + ret);
		return ret;
	}

	/**
	 * Returns the native connect result, or -1 when `device` or `channel` is null. A device with
	 * an empty IP or port 0 connects with second argument 1 and no address, which the log calls
	 * "by yst". Any other device connects with second argument 0 and its IP and port. A null IP
	 * with a non-zero port takes the IP branch, since `"".equalsIgnoreCase(null)` is false.
	 */
	public static int connectDevice(Channel channel, Device device, Surface surface, String recordFile) {
		int result = -1;
		if (device != null && channel != null) {
			if ("".equalsIgnoreCase(device.getIp()) || device.getPort() == 0) {
				MyLog.e(TAG, "AboutPlay_22-connectChannel-7;index=" + channel.getIndex());
				result = Jni.connect(channel.getIndex(), 1, channel.getChannel(), "", 0, device.getUser(), device.getPwd(), 0,
						"", 1, 5, surface, false, recordFile, 1, 3, true, device.getFullNo(), 2);
				MyLog.e(TAG, "AboutPlay_22-connectChannel-8;index=" + channel.getIndex());
				MyLog.e("3Minute", "connect by yst,index=" + channel.getIndex());
				MyLog.e(TAG, "22-connectChannel-index="+channel.getIndex()+";connect by yst:devNum=" + device.getFullNo() + ";user=" + device.getUser()
						+ ";group=" + device.getGroupId() + ";num=" + device.getNo());
				MyLog.e("connect1", "new connected by yst:devNum=" + device.getFullNo() + ";result=" + result);
				MyLog.e(TAG, "bnbnbnbnbnb_connect,window="+channel.getIndex()+";devNum="+device.getFullNo()+ ";result=" +result);
				MyLog.e("connect1", "connected By Yst:devNum=" + device.getFullNo() + ";user=" + device.getUser()
						+ ";group=" + device.getGroupId() + ";num=" + device.getNo());
			} else {
				result = Jni.connect(channel.getIndex(), 0, channel.getChannel(), device.getIp(), device.getPort(),
						device.getUser(), device.getPwd(), -1, "", 1, 5, surface, false,
						recordFile, 1, 3, true, device.getFullNo(), 2);
				MyLog.e(TAG, "AboutPlay_22-connectChannel-9;index=" + channel.getIndex());
				MyLog.e(TAG, "AboutPlay_22-connectChannel-10;index=" + channel.getIndex());
				MyLog.e("3Minute", "connect by ip,index=" + channel.getIndex()+";ip="+device.getIp()+";port="+device.getPort());
				MyLog.e(TAG, "22-connectChannel-index="+channel.getIndex()+";connected By Ip:ip=" + device.getIp() + ";port=" + device.getPort() +
						";user=" + device.getUser() + ";group=" + device.getGroupId() + ";num=" + device.getNo());
				MyLog.e("connect1", "new connected by ip:devNum=" + device.getFullNo() + ";ip=" + device.getIp() + ";port=" + device.getPort()
						+ ";index=" + channel.getIndex() + ";result=" + result);
			}
		}
		return result;
	}

	/**
	 * Overload without a surface or record file. It also takes the mode-1 branch when
	 * `getLinkMode()` is 0. Unlike the overload above, it passes the device's IP, port, number and
	 * group id in both branches, so the two branches differ only in the second argument.
	 */
	public static int connectDevice(int channelIndex, int channel, Device device){
		int result = -1;
		if (device != null) {
			if ("".equalsIgnoreCase(device.getIp()) || device.getPort() == 0 || device.getLinkMode() == 0) {
				result = Jni.connect(channelIndex, 1, channel, device.getIp(), device.getPort(), device.getUser(), device.getPwd(), device.getNo(),
						device.getGroupId(), 1, 5, null, false, "", 1, 1, true, device.getFullNo(), 2);
			} else {
				result = Jni.connect(channelIndex, 0, channel, device.getIp(), device.getPort(), device.getUser(), device.getPwd(), device.getNo(),
						device.getGroupId(), 1, 5, null, false, "", 1, 1, true, device.getFullNo(), 2);
			}
		}
		return result;
	}

	/**
	 * The disconnect runs on a new thread so the caller is not blocked. The method returns before
	 * the disconnect finishes, and `disRes` is only logged, so the caller cannot learn whether it
	 * succeeded.
	 */
	public static void disConnectWindow(final int index) {
		new Thread() {
			public void run() {
				MyLog.e(TAG, "AboutPlay_RealDisconnected-E,index=" + index + ",real disconnect");
				boolean disRes = Jni.disConnect(index);
				MyLog.e(TAG, "AboutPlay_RealDisconnected-X,index=" + index + ",real disconnect;disRes=" + disRes);
				super.run();
			};
		}.start();
	}

	public static void sendOnlyI(int channelIndex) {
		// Command byte 97 with an empty payload; `sendFull` below differs only in sending 98.
		Jni.sendCmd(channelIndex, (byte) 97, new byte[0], 0);
	}

	public static void sendFull(int channelIndex) {
		Jni.sendCmd(channelIndex, (byte) 98, new byte[0], 0);
	}

	public static boolean setViewPort(int channelIndex, int x, int y, int width, int height) {
		boolean result = Jni.setViewPort(channelIndex, x, y, width, height);
		return result;
	}

	public static String capture(int channelIndex) {
		// The file goes under `CAPTURE_PATH/<yyyy-MM-dd>/<HH-mm-ss>.jpg`. The day folder is
		// created before the screenshot because the native call writes straight to that path. Two
		// captures in the same second get the same name.
		String path = PlayConsts.CAPTURE_PATH + DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
		String fileName = android.text.format.DateFormat.format("HH-mm-ss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		SuperFileUtils.createDirectory(path);
		// Returns the full path when the native screenshot reports success, otherwise "".
		if (Jni.screenShot(channelIndex, path + fileName, 100)) {
			return path + fileName;
		}
		return "";
	}

	/**
	 * Plays the `capture.wav` asset through the given player; when `isPlay` is false, nothing
	 * happens.
	 */
	public static void prepareAndPlay(Context context, MediaPlayer mediaPlayer, boolean isPlay) {
		if (isPlay) {
			AssetFileDescriptor fileDescriptor = null;
			try {
				fileDescriptor = context.getAssets().openFd("capture.wav");

				// `reset` returns the player to its idle state, which `setDataSource` needs when
				// the same player is reused for each sound.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The asset descriptor is closed on both paths; `MediaPlayer` does not take
				// ownership of it.
				if (fileDescriptor != null) {
					try {
						fileDescriptor.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Order: turn AEC off with denoise flag true, resume audio, then enable playback. Only the
	 * `playAudio` result is returned; the other two results are ignored.
	 */
	public static boolean startAudioMonitor(int channelIndex) {
		resetAecDenoise(channelIndex, false, true);
		resumeAudio(channelIndex);
		return Jni.playAudio(channelIndex, true);
	}

	public static boolean stopAudioMonitor(int channelIndex) {
		MyLog.e("stopAllFunc", "stopAudioMonitor");
		// Audio is paused before playback is turned off, the reverse of `startAudioMonitor`.
		pauseAudio(channelIndex);
		return Jni.playAudio(channelIndex, false);
	}

	public static boolean resumeAudio(int channelIndex) {
		return Jni.resumeAudio(channelIndex);
	}

	public static boolean pauseAudio(int channelIndex) {
		return Jni.pauseAudio(channelIndex);
	}

	/**
	 * Forwards both flags unchanged. In this class, monitoring passes `isAec` false and talk
	 * passes `!isPlayMusic`, with the second flag true in both.
	 */
	public static void resetAecDenoise(int channelIndex, boolean isAec, boolean b) {
		 Jni.setAecDenoise(channelIndex, isAec, b);
	}

	public static boolean stopRecord(int channelIndex) {
		boolean result = Jni.stopRecord(channelIndex);
		return result;
	}

	/**
	 * Same naming scheme as `capture`, but `VIDEO_PATH/<yyyy-MM-dd>/<HH-mm-ss>.mp4`. Returns the
	 * path when the native recorder starts, otherwise "".
	 */
	public static String startRecord(int channelIndex, int channelNum, boolean isSupportVIFrame) {
		String filePath = "";
		String path = PlayConsts.VIDEO_PATH + DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
		String fileName = android.text.format.DateFormat.format("HH-mm-ss", Calendar.getInstance(Locale.CHINA)) + ".mp4";
		SuperFileUtils.createDirectory(path);

		// For devices with `isSupportVIFrame` set, the super-bytes command carrying `channelNum`
		// is sent before recording starts.
		if (isSupportVIFrame) {
			Jni.sendSuperBytes(channelIndex, (byte) 0x51, true, 33, 6, channelNum, 0, 0, null, 0);
			MyLog.e("SupportVIFrame", "PlayUtil，startRecord：发命令 isSupportVIFrame=" + isSupportVIFrame + "；index=" + channelIndex + "；channel=" + channelNum);
		} else {
			MyLog.e("SupportVIFrame", "PlayUtil，startRecord：不发命令 isSupportVIFrame=" + isSupportVIFrame);
		}

		if (Jni.startRecord(channelIndex, path + fileName, true, true, 0)) {
			filePath = path + fileName;
		}
		return filePath;
	}


	/**
	 * Devices that use super commands get `MobileQuality=<streamID>;`. Other devices get explicit
	 * settings for `[CH2]` by ID: 1 gives 1280x720 at 15 fps with nMBPH 1024, 2 gives 720x480 at
	 * 20 fps with 512, and 3 gives 352x288 at 25 fps with 512. Any other ID sends nothing on that
	 * path.
	 */
	public static boolean changeStream(int channelIndex, int streamID, boolean isIpcUseSuperCmd) {
		MyLog.e("changestream", String.format("MobileQuality=%d;", streamID));
		if (isIpcUseSuperCmd) {
			Jni.sendString(channelIndex, (byte) 0x51, false, 0, 3, String.format("MobileQuality=%d;", streamID));
		} else if (1 == streamID) {
			Jni.sendString(channelIndex, (byte) 0x51, false, 0, 3, String.format("[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;", 2, 1280, 720, 1024, 15, 1));
		} else if (2 == streamID) {
			Jni.sendString(channelIndex, (byte) 0x51, false, 0, 3, String.format("[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;", 2, 720, 480, 512, 20, 1));
		} else if (3 == streamID) {
			Jni.sendString(channelIndex, (byte) 0x51, false, 0, 3, String.format("[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;", 2, 352, 288, 512, 25, 1));
		}
		return false;
	}

	/**
	 * A single worker thread runs PTZ tasks one at a time in submission order, so a release can
	 * never overtake the press that came before it.
	 */
	private static final ExecutorService CTRL_EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * A press sends `{command, 0, 0, speed}` and a release sends `{command + 20, 0, 0, speed}`,
	 * both with command byte 96. Example: command 3 at speed 5 gives `{3,0,0,5}` on press and
	 * `{23,0,0,5}` on release. The byte casts keep only the low 8 bits, so speed 300 is sent as
	 * 44.
	 */
	public static void sendCtrlCMDLongPush(final int channelIndex, final int command, final boolean isPressed, final int speed) {
		CTRL_EXECUTOR.execute(new Runnable() {
			public void run() {
				if (isPressed) {
					byte[] ctrlCMD = new byte[] { (byte) command, 0x0, 0x0, (byte) speed };
					Jni.sendBytes(channelIndex, (byte) 96, ctrlCMD, 4);
				} else {
					byte[] ctrlCMD = new byte[] { (byte) (command + 20), 0x0, 0x0, (byte) speed };
					Jni.sendBytes(channelIndex, (byte) 96, ctrlCMD, 4);
				}
			};
		});
	}

	/**
	 * Sends the press and then the release right away on a new thread, whatever `isPressed` holds;
	 * command 5 sends only the press. Each call gets its own thread, so two quick calls are not
	 * ordered against each other as they are in `sendCtrlCMDLongPush`.
	 */
	public static void sendCtrlCMDAuto(final int channelIndex, final int command, final boolean isPressed, final int speed) {
		new Thread() {
			public void run() {
				byte[] ctrlCMD_1 = new byte[] { (byte) command, 0x0, 0x0, (byte) speed };
				Jni.sendBytes(channelIndex, (byte) 96, ctrlCMD_1, 4);
				if (command == 5) {
					return;
				}
				byte[] ctrlCMD_2 = new byte[] { (byte) (command + 20), 0x0, 0x0, (byte) speed };
				Jni.sendBytes(channelIndex, (byte) 96, ctrlCMD_2, 4);
			};
		}.start();
	}

	public static boolean resumeSurface(int channelIndex, Surface surface) {
		// The native result is logged and returned unchanged.
		boolean res = Jni.resumeSurface(channelIndex, surface);
		MyLog.e(TAG, "110112119-resumeSurface,window=" + channelIndex + ";res=" + res);
		return res;
	}

	public static boolean pauseSurface(int channelIndex) {
		boolean res = Jni.pauseSurface(channelIndex);
		MyLog.e(TAG, "110112119-pauseSurface;window=" + channelIndex + ";res=" + res);
		return res;
	}

	/**
	 * The surface is paused only as a side effect of building the second log message, so deleting
	 * or reshaping that log line stops the pause. The method returns true whatever `pauseSurface`
	 * reports.
	 */
	public static boolean pauseVideo(int channelIndex) {
		MyLog.e(TAG, "AboutPlay_44-pauseChannel-3;index=" + channelIndex);
		MyLog.e(TAG, "AboutPlay_44-pauseChannel-4;index=" + channelIndex + ";pauseSurface=" + pauseSurface(channelIndex));
		MyLog.e(TAG, "AboutPlay_44-pauseChannel-5;index=" + channelIndex + ";cmdPause=" + true);
		return true;
	}

	public static boolean resumeVideo(int channelIndex, Surface surface) {
		MyLog.e(TAG, "AboutPlay_33-resumeChannel-5;index=" + channelIndex);
		// As in `pauseVideo`, `resumeSurface` runs only because it is inside this log message, and
		// true is returned regardless.
		MyLog.e(TAG, "AboutPlay_33-resumeChannel-6;index=" + channelIndex + ";resumeSurface=" + resumeSurface(channelIndex, surface));
		MyLog.e(TAG, "AboutPlay_33-resumeChannel-6;index=" + channelIndex + ";cmdVideo=" + true);
		return true;
	}

	/**
	 * AEC is turned on unless music is playing, then command byte 64 is sent. Only the send result
	 * is returned.
	 */
	public static boolean startVoiceCall(int channelIndex, boolean isPlayMusic) {
		MyLog.e("haha", "开启对讲");
		resetAecDenoise(channelIndex, !isPlayMusic, true);
		return Jni.sendBytes(channelIndex, (byte) 64, new byte[0], 8);
	}

	public static boolean stopVoiceCall(int channelIndex) {
		MyLog.e("haha", "停止语音对讲");
		return Jni.sendBytes(channelIndex, (byte) 67, new byte[0], 8);
	}

	public static boolean startRecordSendAudio(int channelIndex) {
		// Starts capturing and sending microphone audio for talk; the native result is logged and
		// returned.
		boolean res = Jni.recordAndsendAudioData(channelIndex);
		MyLog.e(TAG, "AboutPlay_CALL_startRecordSendAudio,res=" + res);
		return res;
	}

	public static boolean stopRecordSendAudio(int channelIndex) {
		boolean res = Jni.stopRecordAudioData(channelIndex);
		MyLog.e(TAG, "AboutPlay_CALL_stopRecordSendAudio,res=" + res);
		return res;
	}

	/**
	 * Reads `key=value` pairs split by `;`. Example: `"a=1;b=2;c;"` gives `{a=1, b=2}`. A segment
	 * without both a key and a value is skipped, and a repeated key keeps its last value. Null or
	 * empty input returns null, not an empty map.
	 */
	public static HashMap<String, String> genMsgMap(String data) {
		HashMap<String, String> entry = new HashMap<String, String>();

		if (data == null || "".equalsIgnoreCase(data)) {
			return null;
		}
		Pattern p = Pattern.compile("([^=;]+)=([^=;]+)");
		Matcher m = p.matcher(data);
		while (m.find()) {
			entry.put(m.group(1), m.group(2));
		}

		return entry;
	}

	/**
	 * Same pattern as `genMsgMap`, but a repeated key keeps its first value: `"a=1;a=2"` gives
	 * `{a=1}`.
	 */
	public static HashMap<String, String> genMsgMap1(String data) {
		HashMap<String, String> entry = new HashMap<String, String>();

		if (data == null || "".equalsIgnoreCase(data)) {
			return null;
		}
		Pattern p = Pattern.compile("([^=;]+)=([^=;]+)");
		Matcher m = p.matcher(data);
		while (m.find()) {
			if(entry.get(m.group(1))==null || "".equalsIgnoreCase(m.group(1))) {
				entry.put(m.group(1), m.group(2));
			}
		}

		return entry;
	}

	/**
	 * Splits a flat reply into records: each time a key repeats, the current map is closed and a
	 * new one begins. Example: `"id=1;n=x;id=2;n=y"` gives `[{id=1,n=x}, {id=2,n=y}]`. Null or
	 * empty input returns null.
	 */
	public static ArrayList<HashMap<String, String>> genExtendArray(String data) {
		ArrayList<HashMap<String, String>> extendArray = new ArrayList<HashMap<String,String>>();
		HashMap<String, String> entry = new HashMap<String, String>();

		if (data == null || "".equalsIgnoreCase(data)) {
			return null;
		}
		Pattern p = Pattern.compile("([^=;]+)=([^=;]+)");
		Matcher m = p.matcher(data);
		while (m.find()) {
			if(entry.get(m.group(1))==null || "".equalsIgnoreCase(m.group(1))) {
				entry.put(m.group(1), m.group(2));
			}else {
				HashMap<String, String> entryClone = new HashMap<String, String>();
				// A copy is stored because `entry` is cleared and reused. Adding `entry` itself
				// would leave every element pointing at the same map.
				entryClone.putAll(entry);
				extendArray.add(entryClone);
				entry.clear();
				entry.put(m.group(1), m.group(2));
			}
		}
		// The last map is always appended, so input with no pairs, such as `"abc"`, gives a list
		// holding one empty map.
		extendArray.add(entry);

		return extendArray;
	}

	public static HashMap<String, String> genMsgMapFromHttpGet(String data) {
		HashMap<String, String> entry = new HashMap<String, String>();

		if (data == null || "".equalsIgnoreCase(data)) {
			return null;
		}
		// Same as `genMsgMap` but splits on `&`, as in a URL query: `"a=1&b=2"` gives `{a=1,
		// b=2}`. Values are not URL-decoded.
		Pattern p = Pattern.compile("([^=&]+)=([^=&]+)");
		Matcher m = p.matcher(data);
		while (m.find()) {
			entry.put(m.group(1), m.group(2));
		}

		return entry;
	}

	public static HashMap<String, String> genMapFromMsg(String data) {
		HashMap<String, String> entry = new HashMap<String, String>();

		if (data == null || "".equalsIgnoreCase(data)) {
			return null;
		}

		// `split` drops trailing empty segments, but an inner `;;` yields an empty segment, which
		// stores key "" with value "".
		String[] strArr = data.split(";");
		String[] tempArr = null;
		for (int i = 0, len = strArr.length; i < len; i++) {

			// Example: `"a=1;b;c=2=3"` gives `{a=1, b="", c=2}`. A key without a value is kept as
			// "", and text after a second `=` is dropped.
			tempArr = strArr[i].split("=");
			if (tempArr.length >= 2) {
				entry.put(tempArr[0], tempArr[1]);
			} else {
				entry.put(tempArr[0], "");
			}
			tempArr = null;
		}

		return entry;
	}

	/**
	 * Returns null for a null map or an empty key, and "" when the key is missing or its value is
	 * empty.
	 */
	public static String genStringValueByKey(HashMap<String, String> paramsMap, String key) {
		if (paramsMap == null || "".equalsIgnoreCase(key)){
			return null;
		}
		String value = "";
		if(paramsMap.get(key) != null && !"".equalsIgnoreCase(paramsMap.get(key))){
			value = paramsMap.get(key);
		}
		return value;
	}

	/**
	 * Returns -1 for a null map, an empty key, or a missing or empty value, so a stored `"-1"`
	 * looks the same as a missing one. A non-numeric value throws `NumberFormatException`, which
	 * is not caught here.
	 */
	public static int genIntValueByKey(HashMap<String, String> paramsMap, String key) {
		if (paramsMap == null || "".equalsIgnoreCase(key)) {
			return -1;
		}
		int value = -1;
		if (paramsMap.get(key) != null && !"".equalsIgnoreCase(paramsMap.get(key))) {
			value = Integer.parseInt(paramsMap.get(key));
		}
		return value;
	}

	public static boolean requestTextChat(int channelIndex) {
		return Jni.sendBytes(channelIndex, (byte) 80, new byte[0], 8);
	}

	/**
	 * Order: register `picName` for the download with the native layer, send command 36 with no
	 * payload, then send command 32 carrying `devNo` in the default charset. Only the last send's
	 * result is returned.
	 */
	public static boolean requestAlarmImage(int channelIndex, String devNo, String picName) {
		Jni.setDownloadFileName(channelIndex, picName);
		Jni.sendBytes(channelIndex, (byte) 36, new byte[0], 0);
		byte[] paramsByte = devNo.getBytes();
		return Jni.sendBytes(channelIndex, (byte) 32, paramsByte, paramsByte.length);
	}

	public static boolean requesStreamData(int channelIndex) {
		// Sends text command 0x51 with arguments 8 and 3; `getMotorSpeed` sends the same with 4 in
		// place of 3.
		boolean res = Jni.sendTextData(channelIndex, (byte) 0x51, 8, 3);
		return res;
	}

	public static boolean requestSDCardState(int channelIndex) {
		return Jni.sendString(channelIndex, (byte) 0x51, true, 3, 1, null);
	}

	public static boolean formatSDCard(int channelIndex) {
		return Jni.sendString(channelIndex, (byte) 0x51, true, 3, 6, null);
	}

	public static boolean stopSDCardRecord(int channelIndex) {
		// One string turns off every recording flag and sets `RecFileLength=600`.
		return Jni.sendString(
						channelIndex,
						(byte) 0x51,
						true,
						3,
						2,
						"bRecEnable=0;RecFileLength=600;bRecDisconEnable=0;bRecTimingEnable=0;RecTimingStart=0;RecTimingStop=0;bRecAlarmEnable=0;");
	}

	public static boolean changeSDCardRecordMode(int channelIndex, int mode) {
		return Jni.sendString(channelIndex, (byte) 0x51, true, 3, 7, String.format("storageMode=%d;", mode));
	}

	public static boolean setMDSensitivity(int channelIndex, int value) {
		return Jni.sendString(channelIndex, (byte) 0x51, true, 6, 2, String.format("nMDSensitivity=%d;", value));
	}

	public static boolean setDevLanguage(int channelIndex, int language) {
		return Jni.sendString(channelIndex, (byte) 0x51, false, 0, 3, String.format("nLanguage=%d;", language));
	}

	public static boolean setDevSafeState(int channelIndex, int state){
		return Jni.sendString(
				channelIndex,
				(byte) 0x51,
				true,
				7,
				2,
				String.format("bAlarmEnable=%d;", state));
	}

	public static boolean setMotionDetection(int channelIndex, int value) {
		 return Jni.sendString(channelIndex, (byte) 0x51, true, 6, 2, String.format("bMDEnable=%d;", value));
	}

	 public static boolean setDevAlarmSound(int channelIndex, int state) {
		 return Jni.sendString(channelIndex,
				 (byte) 0x51,
				 true,
				 7,
				 2,
				 String.format("bAlarmSound=%d;", state));
	 }

	public static boolean setAlaramEmailState(int channelIndex, int state) {
		return Jni.sendString(
						channelIndex,
						(byte) 0x51,
						true,
						6,
						2,
						String.format("nMDOutEMail=%d;", state));
	}

	public static void setAlarmTime(int channelIndex, String startTime, String endTime) {
		MyLog.e(TAG,"starttime="+startTime+";endtime="+endTime);
		// A full-day range of "00:00" to "23:59" is widened to `00:00:00-23:59:59`. Any other pair
		// is sent as `start-end` exactly as given. A null `startTime` throws
		// `NullPointerException`.
		if (startTime.equals("00:00") && endTime.equals("23:59")) {
			Jni.sendString(
					channelIndex,
					(byte) 0x51,
					true,
					7,
					2,
					String.format("alarmTime0=%s;", String.format("00:00:00-23:59:59")));
		} else {
			Jni.sendString(
					channelIndex,
					(byte) 0x51,
					true,
					7,
					2,
					String.format("alarmTime0=%s;", String.format("%s-%s", startTime, endTime)));
		}
	}

	/**
	 * `turnAngle` 0 sets bit 4 of the current state and 4 clears it. Example: state 2 with angle 0
	 * gives 6, and state 6 with angle 4 gives 2. Any other angle leaves `turnParam` at 0. The flag
	 * is applied locally through `rotateVideo` and also sent to the device.
	 */
	public static void rotateVideo(int channelIndex, int turnAngle, int currentTurnState) {
		int turnParam = 0;
		if (turnAngle == 0) {
			turnParam = currentTurnState | 4;
		} else if (4 == turnAngle) {
			turnParam = currentTurnState & (~4);
		}

		MyLog.v(TAG, "turnParam=" + String.format("effect_flag=%d;", turnParam));
		Jni.rotateVideo(channelIndex, (byte) 0x51, String.format("effect_flag=%d;", turnParam));
		Jni.sendString(channelIndex, (byte) 0x51, true, 8, 4, String.format("effect_flag=%d;", turnParam));
	}

	/**
	 * Same as `rotateVideo` but for bit 2. Example: state 4 with `turnAngle` 0 gives 6, and state
	 * 6 with 2 gives 4.
	 */
	public static void mirrorVideo(int channelIndex, int turnAngle, int currentTurnState) {
		int turnParam = 0;
		if (turnAngle == 0) {
			turnParam = currentTurnState | 2;
		} else if (2 == turnAngle) {
			turnParam = currentTurnState & (~2);
		}
		MyLog.v(TAG, "turnParam=" + String.format("effect_flag=%d;", turnParam));
		Jni.rotateVideo(channelIndex, (byte) 0x51, String.format("effect_flag=%d;", turnParam));
		Jni.sendString(channelIndex, (byte) 0x51, true, 8, 4, String.format("effect_flag=%d;", turnParam));
	}

	public static boolean getCurrentVideoDirection(int channelIndex) {
		return Jni.sendString(channelIndex, (byte) 0x51, true, 8, 5, "");
	}

	public static int getVideoDirection(int effectFlag) {
		// Keeps only bit 4 of the flag: 6 gives 4, and 2 gives 0. `getVideoMirror` does the same
		// for bit 2.
		int videoDirection = (effectFlag & 4) == 0 ? 0 : 4;
		MyLog.e(TAG, "getVideoDirection=" + videoDirection);
		return videoDirection;
	}

	public static int getVideoMirror(int effectFlag) {
		int videoMirror = (effectFlag & 2) == 0 ? 0 : 2;
		MyLog.e(TAG, "getVideoMirror=" + videoMirror);
		return videoMirror;
	}

	/**
	 * 获取码流状态
	 */
	public static boolean getStreamState(int channelIndex) {
		return Jni.sendString(channelIndex, (byte) 0x51, true, 23, 1, "");
	}

	/**
	 * 恢复IPC默认设置
	 */
	public static boolean restoreDev(int channelIndex) {
		// Differs from `restartDev` only in the fifth argument, 161 instead of 160.
		return Jni.sendSuperBytes(channelIndex, (byte) 0x51, true, 1, 161, 0,0,0,new byte[0], 0);
	}

	/**
	 * 重启IPC
	 */
	public static boolean restartDev(int channelIndex) {
		return Jni.sendSuperBytes(channelIndex, (byte) 0x51, true, 1, 160, 0,0,0,new byte[0], 0);
	}

	/**
	 * 请求设备用户信息---参数
	 */
	public static boolean getUserInfo(int channelIndex) {
		return Jni.sendSuperBytes(channelIndex, (byte) 0x51,
				true, 4, 3,
				4, 0, 0,
				new byte[0], 0);
	}

	public static boolean getMotorSpeed(int channelIndex){
		return Jni.sendTextData(channelIndex, (byte) 0x51, 8, 4);
	}

	/**
	 * 修改设备参数---用户信息
	 */
	public static void modifyDevPass(int channelIndex, String oldPass, String newPass, String confirmNewPass, int userType) {

		try {
			// The payload is 72 bytes, zero-padded. The old password goes at offset 0 and the new
			// one at offset 20, each in the default charset and at most 20 bytes. The third field
			// goes at offset 40 in GBK, at most 32 bytes. A longer field is cut to fit.
			byte[] bytes = new byte[72];

			// 原登录密码
			byte[] oldP = oldPass.getBytes();
			// 新登录密码
			byte[] newP = newPass.getBytes();
			// 用户名称
			byte[] newU = confirmNewPass.getBytes("GBK");
			System.arraycopy(oldP, 0, bytes, 0, Math.min(oldP.length, 20));

			System.arraycopy(newP, 0, bytes, 20, Math.min(newP.length, 20));

			System.arraycopy(newU, 0, bytes, 40, Math.min(newU.length, 32));

			// `userType` travels in the first of the three integer arguments. The whole 72-byte
			// buffer is sent whatever the field lengths are.
			Jni.sendSuperBytes(channelIndex, (byte) 0x51, true, 4, 6, userType, 0, 0, bytes, bytes.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 同步时间使能
	 */
	public static boolean setBSntp(int channelIndex, int value) {
		return Jni.sendString(channelIndex, (byte) 0x51, false, 0, 3, String.format("bSntp=%d;", value));
	}

	/**
	 * 同步设备时间
	 */
	public static void setDeviceTime(int channelIndex, int bSntp, String time) {
		// The payload is `bSntp:time`; for example, `bSntp` 1 and time `T` give `1:T`. Its
		// default-charset byte length is passed both as the fourth argument and as the payload
		// length.
		String ntpStr = bSntp+":"+time;
		Jni.sendSuperBytes(channelIndex, (byte) 0x51, false, ntpStr.getBytes().length, 10, 0, 0, 0, ntpStr.getBytes(), ntpStr.getBytes().length);
	}

	/**
	 * 同步设备时区
	 */
	public static void setDeviceTimeZone(int channelIndex, int timeZone){
				// Also sets `bSntp=1` in the same string, so setting a time zone always turns time
				// sync on.
				Jni.sendString(channelIndex, (byte) 0x51, false, 0, 3, String.format("timezone=%d;bSntp=1", timeZone));
	}

	// 联动查询设置接口

	/**
	 * 查询第三方报警设备
	 */
	public static boolean queryThirdAlarmDevice(int index) {
		// The buffer is empty, so the payload sent is "".
		StringBuffer stringBuffer = new StringBuffer();
		return Jni.sendString(index, (byte) 0x51, false, 0, 18,
				stringBuffer.toString().trim());
	}

	/**
	 * 添加第三方报警设备
	 */
	public static boolean addThirdAlarmDev(int index, int type) {

		return Jni.sendString(index, (byte) 0x51, false, 0, 16,
				String.format("type=%d;", type));
	}

	/**
	 * 设置第三方报警设备参数
	 */
	public static boolean setThirdAlarmParam(int index, int type, int guid,
			String name, int method) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(String.format("type=%d;", type));
		stringBuffer.append(String.format("guid=%d;", guid));
		stringBuffer.append(String.format("name=%s;", name));
		stringBuffer.append(String.format("enable=%d;", method));
		return Jni.sendString(index, (byte) 0x51, false, 0, 17,
				stringBuffer.toString());
	}

	/**
	 * Builds the same payload as `setThirdAlarmParam` but sends it with 24 and 24 instead of 0 and
	 * 17. The capacity of 40 is only a starting size; the buffer grows as needed.
	 */
	public static boolean bindPtz(int index, int type, int guid, String name,
			int method) {
		StringBuffer stringBuffer = new StringBuffer(40);
		stringBuffer.append(String.format("type=%d;", type));
		stringBuffer.append(String.format("guid=%d;", guid));
		stringBuffer.append(String.format("name=%s;", name));
		stringBuffer.append(String.format("enable=%d;", method));
		return Jni.sendString(index, (byte) 0x51, false, 24, 24,
				stringBuffer.toString());
	}

	/**
	 * 删除第三方报警设备
	 */
	public static boolean deleteThirdAlarmDev(int index, int type, int guid) {

		return Jni.sendString(index, (byte) 0x51, false, 0, 19,
				String.format("type=%d;guid=%d;", type, guid));
	}

	/**
	 * 发送取消升级指令
	 */
	public static boolean sendCancelUpdateCmd(int index) {
		
		// The firmware steps differ only in the fifth argument: update 1, cancel 2, upload OK 3,
		// download progress 4, write 5, write progress 6.
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 2, 0, 0, 0, new byte[0], 0);
	}
	
	/**
	 * 发送升级指令
	 */
	public static boolean sendUpdateCmd(int index) {
		
		 return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 1, 0, 0, 0, null, 0);
	}
	
	/**
	 * 获取下载进度
	 */
	public static boolean getDownloadProcess(int index) {
		
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 4, 0, 0, 0, new byte[0], 0);
	}
	
	/**
	 * 发送升级成功指令
	 */
	public static boolean sendUploadOKCmd(int index) {
		
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 3, 0, 0, 0, new byte[0], 0);
	}
	
	/**
	 * 发送烧写指令
	 */
	public static boolean sendWriteCmd(int index) {
		
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 5, 0, 0, 0, new byte[0], 0);
	}
	
	/**
	 * 获取烧写进度
	 */
	public static boolean getWriteProcess(int index) {
		
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 6, 0, 0, 0, new byte[0], 0);
	}

	public static boolean reBootDevice(int index) {
	    // Sends the same arguments as `restartDev`.
	    return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 160, 0, 0, 0, new byte[0], 0);
    }

	/**
	 * 开始远程回放
	 *
	 * @param index
	 *            播放窗口
	 * @param channel
	 *            请求回放的设备通道
	 * @param playStartTime
	 *            回放文件或开始时间
	 * @param hasTimeStamp
	 *            是否按时间回放
	 */
    public static void playRemoteFile(int index, int channel, String playStartTime, boolean hasTimeStamp) {
		// With a time stamp, `playStartTime` must be `Y-M-D h:m:s`: split on the space, then on
		// `-` and `:`. Each part is sent as a number in JSON, so `"08"` becomes 8. Missing parts
		// throw `ArrayIndexOutOfBoundsException`, and non-digits throw `NumberFormatException`.
		if (hasTimeStamp) {
			String[] dateArr = playStartTime.split(" ");
			String[] date = dateArr[0].split("-");
			String[] time = dateArr[1].split(":");
			playStartTime = String.format("{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
					channel,
					Integer.parseInt(date[0]),
					Integer.parseInt(date[1]),
					Integer.parseInt(date[2]),
					Integer.parseInt(time[0]),
					Integer.parseInt(time[1]),
					Integer.parseInt(time[2]));
			MyLog.v(TAG, "hasTimeStamp-Json-playAtTime="+playStartTime);
		}
		MyLog.v(TAG, "playJson = " + playStartTime);
		// Time-based playback sends the JSON with command 60. File-based playback sends the given
		// string unchanged with command 48.
		Jni.sendBytes(index, hasTimeStamp ? (byte) 60 : (byte) 48, playStartTime.getBytes(), playStartTime.getBytes().length);
	}

	/**
	 * 远程回放-seek指定位置回放
	 */
	public static void remoteSeek(int index, String seekTime) {
		// Parses `seekTime` the same way as `playRemoteFile`, but the JSON carries no channel; it
		// is sent with command 62.
		String[] dateArr = seekTime.split(" ");
		String[] date = dateArr[0].split("-");
		String[] time = dateArr[1].split(":");
		seekTime = String.format("{\"method\":\"remoteSeek\",\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
				Integer.parseInt(date[0]),
				Integer.parseInt(date[1]),
				Integer.parseInt(date[2]),
				Integer.parseInt(time[0]),
				Integer.parseInt(time[1]),
				Integer.parseInt(time[2]));
		MyLog.v(TAG, "hasTimeStamp-Json-seekToTime= "+ seekTime);
		Jni.sendBytes(index, (byte) 62, seekTime.getBytes(), seekTime.getBytes().length);
	}

	/**
	 * 检查有录像的日期
	 */
	public static void checkRemoteFileDate(int index, int year, int month) {
		String checkFileDateList = String.format("{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}",
				year,
				month);
		MyLog.e(TAG, "hasTimeStamp-Json-checkFileDateList=" + checkFileDateList);
		// The length passed is the string's char count, not its encoded byte count.
		Jni.sendBytes(index, (byte) 63, checkFileDateList.getBytes(), checkFileDateList.length());
	}

	public static boolean stopRemoteFile(int index, boolean hasTimeStamp) {
		// Uses the stop command that matches how playback started: 61 for time-based and 54 for
		// file-based.
		return Jni.sendBytes(index, hasTimeStamp ? (byte) 61 : (byte) 54, new byte[0], 0);
	}

    public static boolean pausePlay(int index) {
		// The surface is paused before the stream pause command; `goonPlay` resumes the surface
		// before sending its resume command.
		PlayUtil.pauseSurface(index);
		MyLog.e(TAG, "remote play back -- pausePlay");
		return Jni.sendBytes(index, (byte) 55, new byte[0], 0);
	}

	public static boolean goonPlay(int index, Surface surface) {
		PlayUtil.resumeSurface(index, surface);
		MyLog.e(TAG, "remote play back -- goonPlay");
		return Jni.sendBytes(index, (byte) 56, new byte[0], 0);
	}

	public static boolean fasterRemotePlay(int index) {
		// Playback speed commands: 51 faster, 52 slower, 53 normal, each with an empty payload.
		return Jni.sendBytes(index, (byte) 51, new byte[0], 0);
	}

	public static boolean slowDownRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 52, new byte[0], 0);
	}

	public static boolean normalRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 53, new byte[0], 0);
	}

	public static boolean enableRemotePlay(int index, boolean enable) {
		return  Jni.enablePlayback(index, enable);
	}

	/**
	 * Same order as `requestAlarmImage`: register the file name, send command 36, then send
	 * command 32 with the caller's parameter bytes.
	 */
	public static void startRemoteDownload(int index, byte[] pParam, String picName) {
		Jni.setDownloadFileName(index, picName);
		Jni.sendBytes(index, (byte) 36, new byte[0], 8);
		Jni.sendBytes(index, (byte) 32, pParam, pParam.length);
	}

	public static void cancelRemoteDownload(int index) {
		// Sends command 36 to the device first, then tells the native layer to cancel its
		// download.
		Jni.sendBytes(index, (byte) 36, new byte[0], 8);
		Jni.cancelDownload(index);
	}

    public static void checkRemoteData(int index, int year, int month, int day, boolean hasTimeStamp) {
		String checkJson = "";
		// Time-based devices get a JSON search for one day with `type` 0, sent with command 63.
		if(hasTimeStamp){
			checkJson = String.format("{\"method\": \"remoteSearchRecord\", \"year\" : %d,\"month\" : %d,  \"day\" : %d,\"type\" : 0}",
					year,
					month,
					day);
			MyLog.v(TAG, "hasTimeStamp-Json-checkFileList=" + checkJson);
		}else{
			// Other devices get a 28-character range: a 4-digit year, 2-digit month and 2-digit
			// day, then six zeros, written twice for start and end. It is sent with command 16.
			checkJson = String.format(
					"%04d%02d%02d000000%04d%02d%02d000000",
					year,
					month,
					day,
					year,
					month,
					day);
		}

		MyLog.e(TAG, "checkRemoteData-checkJson=" + checkJson);
		Jni.sendBytes(index, hasTimeStamp ? (byte) 63 : (byte) 16, checkJson.getBytes(), checkJson.length());
	}

	/**
	 * Decodes the native file-list buffer into entries. The record size depends on `deviceType`: 7
	 * bytes for types 0, 2 and 3, and 10 bytes for types 1, 4 and 5; any other type gives an empty
	 * list. A tail shorter than one record is ignored: 23 bytes at 7 per record give 3 entries and
	 * drop 2 bytes. `remoteIndex` is the entry's position at the time it was added.
	 */
	public static ArrayList<RemoteVideo> getRemoteList(byte[] pBuffer, int deviceType, int channelNum) {
		ArrayList<RemoteVideo> remoteList = new ArrayList<RemoteVideo>();
		int i = 0;

		try {
			// A null buffer throws here, inside the `try`, so the method returns an empty list.
			MyLog.e("远程回放pBuffer", "deviceType="+deviceType+";pBuffer="+new String(pBuffer));
			int len = pBuffer.length;
			if (len == 0) {
				return remoteList;
			}
			if (deviceType == 0) {
				// In a 7-byte record, byte 0 is the disk character and bytes 1 to 6 are the start
				// time, shown as `hh:mm:ss`. The channel comes from `channelNum` as two digits, so
				// 3 becomes "03".
				for (i = 0; i <= (len - 7); i += 7) {
					RemoteVideo remoteVideo = new RemoteVideo();

					remoteVideo.remoteChannel = String.format("%02d", channelNum);

					remoteVideo.remoteStartTime = String.format("%c%c:%c%c:%c%c", pBuffer[i + 1], pBuffer[i + 2],
							pBuffer[i + 3], pBuffer[i + 4], pBuffer[i + 5], pBuffer[i + 6]);

					remoteVideo.remoteDisk = String.format("%c", pBuffer[i]);

					remoteVideo.remoteIndex = remoteList.size();
					remoteList.add(remoteVideo);
				}
			} else if (deviceType == 1 || deviceType == 4 || deviceType == 5) {
				// In a 10-byte record, byte 0 is the disk, bytes 1 to 6 the time, byte 7 the kind,
				// and bytes 8 and 9 the channel characters. The raw disk and kind bytes are also
				// kept in `fileDisk` and `fileKind` for `getPlayFileString`.
				for (i = 0; i <= (len - 10); i += 10) {
					RemoteVideo remoteVideo = new RemoteVideo();
					remoteVideo.remoteChannel = String.format("%c%c", pBuffer[i + 8], pBuffer[i + 9]);

					remoteVideo.remoteStartTime = String.format("%c%c:%c%c:%c%c", pBuffer[i + 1], pBuffer[i + 2],
							pBuffer[i + 3], pBuffer[i + 4], pBuffer[i + 5], pBuffer[i + 6]);

					remoteVideo.remoteKind = String.format("%c", pBuffer[i + 7]);

					// The disk number is `(byte - 67) / 10 + 1` with integer division: 67 and 76
					// both give "1", and 77 gives "2".
					remoteVideo.remoteDisk = String.format("%s%d", "", (pBuffer[i] - 67) / 10 + 1);

					remoteVideo.remoteIndex = remoteList.size();
					remoteVideo.fileDisk = pBuffer[i];
					remoteVideo.fileKind = pBuffer[i+7];

					remoteList.add(remoteVideo);
				}
			} else if (deviceType == 2 || deviceType == 3) {
				for (i = 0; i <= (len - 7); i += 7) {
					RemoteVideo remoteVideo = new RemoteVideo();

					remoteVideo.remoteChannel = String.format("%02d", channelNum);

					remoteVideo.remoteStartTime = String.format("%c%c:%c%c:%c%c", pBuffer[i + 1], pBuffer[i + 2],
							pBuffer[i + 3], pBuffer[i + 4], pBuffer[i + 5], pBuffer[i + 6]);

					remoteVideo.remoteDisk = String.format("%c", pBuffer[i]);

					remoteVideo.remoteIndex = remoteList.size();
					remoteList.add(remoteVideo);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// 第一个文件从23点开始、第二个从0点开始时，去掉第一个文件
		if(remoteList!=null && remoteList.size()>=2){
			int firstFileHour = Integer.parseInt(remoteList.get(0).remoteStartTime.split(":")[0]);
			int secondFileHour = Integer.parseInt(remoteList.get(1).remoteStartTime.split(":")[0]);

			if(firstFileHour==23 && secondFileHour==0){
				remoteList.remove(0);
				MyLog.e(TAG, "RemoteCheck_first file abNormal remove.");
			}else{
				MyLog.e(TAG, "RemoteCheck_first file normal do nothing.");
			}
		}
		return remoteList;
	}

	/**
	 * Builds the device-side path of one recording from a decoded entry. Downloads get a
	 * `/mnt/misc/` path; otherwise the path depends on `zRemote` and `deviceType`. A null entry or
	 * an unmatched type gives "".
	 */
	public static String getPlayFileString(boolean isDownload, RemoteVideo remoteVideo, boolean zRemote,
			int deviceType, int year, int month, int day, int channelNumber, boolean hasTimeStamp) {

		byte[] acTimeStr = new byte[3];
		byte[] acChannelStr = new byte[10];
		byte[] toolByte = new byte[2];
		String acBuffStr = "";
		if (remoteVideo == null) {
			return "";
		}

		if (isDownload) {
			String channelStr = String.format("%s", remoteVideo.remoteChannel);
			// Whatever their names say, `acTimeStr` (3 bytes) receives the channel text and
			// `acChannelStr` (10 bytes) the time text. A channel longer than 3 bytes or a time
			// longer than 10 bytes makes `arraycopy` throw.
			System.arraycopy(channelStr.getBytes(), 0, acTimeStr, 0, channelStr.length());

			String acTimeStrTemp = String.format("%s", remoteVideo.remoteStartTime);
			System.arraycopy(acTimeStrTemp.getBytes(), 0, acChannelStr, 0, acTimeStrTemp.length());

			// Example: kind byte `k`, channel "01" and time "12:34:56" give
			// `/mnt/misc/YYYYMMDD/k01123456.mp4`. Time indexes 0, 1, 3, 4, 6 and 7 skip the
			// colons.
			acBuffStr = String.format("%s%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4", "/mnt/misc/", year, month, day,
					remoteVideo.fileKind, acTimeStr[0], acTimeStr[1], acChannelStr[0], acChannelStr[1], acChannelStr[3],
					acChannelStr[4], acChannelStr[6], acChannelStr[7]);
			MyLog.v("acBuffStr:", acBuffStr);
			return acBuffStr;
		}
		MyLog.v("远程回放单个文件", "deviceType="+deviceType+";isJFH="+zRemote);
		if (zRemote) {
			if (deviceType == 0) {
				String channelStr = String.format("%s", remoteVideo.remoteChannel);
				MyLog.e("channelStr", channelStr);
				System.arraycopy(channelStr.getBytes(), 0, acTimeStr, 0, channelStr.length());

				String acTimeStrTemp = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTimeStrTemp.getBytes(), 0, acChannelStr, 0, acTimeStrTemp.length());

				String disk = String.format("%s", remoteVideo.remoteDisk);
				System.arraycopy(disk.getBytes(),0,toolByte,0,disk.length());
				// Type 0 puts the first byte of `remoteDisk` before `:\JdvrFile\`, then a date
				// folder, then channel plus `hhmmss`, with no kind byte.
				acBuffStr = String.format("%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.mp4", toolByte[0], year,
						month, day, acTimeStr[0], acTimeStr[1], acChannelStr[0], acChannelStr[1],
						acChannelStr[3], acChannelStr[4], acChannelStr[6], acChannelStr[7]);

			} else if (deviceType == 1 || deviceType == 4 || deviceType == 5) {
				String channelStr = String.format("%s", remoteVideo.remoteChannel);
				System.arraycopy(channelStr.getBytes(), 0, acTimeStr, 0, channelStr.length());

				String acTimeStrTemp = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTimeStrTemp.getBytes(), 0, acChannelStr, 0, acTimeStrTemp.length());
				// With a time stamp, the raw `fileDisk` byte is the folder number. Otherwise 67 is
				// subtracted, so 69 gives folder "02". This differs from the disk number shown by
				// `getRemoteList`.
				int mFileDisk = hasTimeStamp ? remoteVideo.fileDisk : (remoteVideo.fileDisk - 67);
				acBuffStr = String.format("./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4", mFileDisk, year, month, day,
					  remoteVideo.fileKind, acTimeStr[0], acTimeStr[1], acChannelStr[0], acChannelStr[1],
					  acChannelStr[3], acChannelStr[4], acChannelStr[6], acChannelStr[7]);

				MyLog.v("acBuffStr-----:", String.format("hhhhhhhh:%c---%c", remoteVideo.fileDisk, remoteVideo.fileKind)+",acBuffStr="+acBuffStr);
			}
			MyLog.v("url: ",acBuffStr);
		} else {
			if (deviceType == 0) {
				String channelStr = String.format("%s", remoteVideo.remoteChannel);
				System.arraycopy(channelStr.getBytes(), 0, acTimeStr, 0, channelStr.length());

				String acTimeStrTemp = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTimeStrTemp.getBytes(), 0, acChannelStr, 0, acTimeStrTemp.length());

				String disk = String.format("%s", remoteVideo.remoteDisk);
				System.arraycopy(disk.getBytes(),0,toolByte,0,disk.length());

				// The branches without `zRemote` build the same shapes with extensions `.sv4`,
				// `.sv5` and `.sv6`. Here type 1/4/5 always subtracts 67 from `fileDisk`.
				acBuffStr = String.format("%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv4", toolByte[0], year,
						month, day, acTimeStr[0], acTimeStr[1], acChannelStr[0], acChannelStr[1],
						acChannelStr[3], acChannelStr[4], acChannelStr[6], acChannelStr[7]);

			} else if (deviceType == 1 || deviceType == 4 || deviceType == 5) {
				String channelStr = String.format("%s", remoteVideo.remoteChannel);
				System.arraycopy(channelStr.getBytes(), 0, acTimeStr, 0, channelStr.length());
				MyLog.v("channelStr:", channelStr);

				String acTimeStrTemp = String.format("%s", remoteVideo.remoteStartTime);
				MyLog.v("acTimeStr:", acTimeStrTemp);
				System.arraycopy(acTimeStrTemp.getBytes(), 0, acChannelStr, 0, acTimeStrTemp.length());

				acBuffStr = String.format("./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.sv5", remoteVideo.fileDisk - 67, year, month, day,
						remoteVideo.fileKind, acTimeStr[0], acTimeStr[1], acChannelStr[0], acChannelStr[1],
						acChannelStr[3], acChannelStr[4], acChannelStr[6], acChannelStr[7]);
				MyLog.v("acBuffStr:", acBuffStr);

			} else if (deviceType == 2 || deviceType == 3) {

				String channelStr = String.format("%s", remoteVideo.remoteChannel);
				System.arraycopy(channelStr.getBytes(), 0, acTimeStr, 0, channelStr.length());

				String acTimeStrTemp = String.format("%s", remoteVideo.remoteStartTime);
				System.arraycopy(acTimeStrTemp.getBytes(), 0, acChannelStr, 0, acTimeStrTemp.length());

				String disk = String.format("%s", remoteVideo.remoteDisk);
				System.arraycopy(disk.getBytes(),0,toolByte,0,disk.length());

				acBuffStr = String.format("%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv6", toolByte[0], year,
						month, day, acTimeStr[0], acTimeStr[1], acChannelStr[0], acChannelStr[1],
						acChannelStr[3], acChannelStr[4], acChannelStr[6], acChannelStr[7]);
				MyLog.v("url: ",acBuffStr);

			}
		}
		MyLog.v("tags", "bytesize: " + acBuffStr.getBytes().length + ", url:" + acBuffStr);
		return acBuffStr;
	}

	public static void seekTo(int channelIndex, int seekto) {
		Jni.sendInteger(channelIndex, (byte) 68, seekto);
	}

	/**
	 * 生成声波
	 */
	public static void sendSoundWave(String mediaPath, int select) {
		Jni.genVoice(mediaPath, select);
	}

	public static boolean searchAllLanDev() {
		MyLog.e("broad", "全网段广播");
		// Returns true without checking the native search; `searchLanDev` below does the same.
		Jni.searchAllLanDevice("", 0, 0, 0, "", 2000, 2);
		return true;
	}

	public static boolean searchLanDev() {
		MyLog.e("broad", "纯局域网广播");
		Jni.searchLocalLanDevice(2000);
		return true;
	}

	/**
	 * Set only by `initElian`, and only on a non-x86 ABI; otherwise it stays null.
	 */
	private static ElianNative elian;

	/**
	 * 初始化智联配置
	 */
	public static boolean initElian(){
		boolean dllStartOk = false;
		
		// On an x86 ABI nothing is loaded and false is returned. On any other ABI the instance is
		// created even if the library load failed.
		if (!"x86".equalsIgnoreCase(Build.CPU_ABI)) {
			dllStartOk = ElianNative.LoadLib();
			if (!dllStartOk) {
				MyLog.e(TAG, "can't load elianjni lib");
			}
			elian = new ElianNative();
		}
		
		return dllStartOk;
	}
	
	/**
	 * 调用smartConnection发送配置
	 */
	public static void sendElian(String ssid, String password, byte secType){
		// On a non-x86 ABI, `initElian` must have run first, or `elian` is null. Smart connection
		// is initialised again before each start.
		if (!"x86".equalsIgnoreCase(Build.CPU_ABI)) {
			MyLog.e(TAG, "start zhilian...StartSmartConnection");
			elian.InitSmartConnection(null, 1, 0);
		    elian.StartSmartConnection(ssid, password, "android smart custom", secType);
		}
	}
	
	public static void stopElian(){
		int elianState = -1;
		// The null check makes this a no-op when `initElian` never ran.
		if(!"x86".equalsIgnoreCase(Build.CPU_ABI) && elian!=null){
			elianState = elian.StopSmartConnection();
			MyLog.e(TAG, "stop zhilian is open elianState="+elianState);
		}else{
			MyLog.e(TAG, "stop zhilian is already closed");
		}
	}

	public static boolean octChatOpen(int channelIndex) {
		int chatRes = Jni.octChatOpen(channelIndex);
		MyLog.e(TAG, "octChatOpen,res=" + chatRes);
		// Chat open counts as success when the result is above 0, but `octChatClose` counts only 0
		// as success.
		return chatRes>0;
	}

	public static boolean octChatClose(int channelIndex) {
		int chatRes = Jni.octChatClose(channelIndex);
		MyLog.e(TAG, "octChatClose,res=" + chatRes);
		return chatRes == 0;
	}

	public static boolean octStreamOpen(int channelIndex, int channelNum, Surface surface) {
		// Opens the stream with 2 as the third argument and resumes the surface even when the open
		// fails. On a result of 0 or less, the window is also disconnected on a background thread.
		int octStreamOpenRes = Jni.octStreamOpen(channelIndex, channelNum, 2, 0);
		boolean resumeSurfaceRes = resumeSurface(channelIndex, surface);
		MyLog.e(TAG, "bnbnbnbnbnb_octStreamOpen,window="+channelIndex
				+";octStreamOpenRes="+ octStreamOpenRes
				+";resumeSurfaceRes="+resumeSurfaceRes);
		MyLog.e(TAG, "octStream——Open,window="+channelIndex
				+";octStreamOpenRes="+ octStreamOpenRes
				+";resumeSurfaceRes="+resumeSurfaceRes);
		MyLog.e(TAG, "878AboutPlay_resumeChannel;index=" + channelIndex + ",channel is connected，stream close，open stream"
				+" : octStreamOpenRes=" + octStreamOpenRes+";resumeSurfaceRes="+resumeSurfaceRes);
		if(octStreamOpenRes>0) {
			return true;
		}else {
			MyLog.e(TAG, "878AboutPlay_resumeChannel;index=" + channelIndex + ",channel is connected，stream close，open stream"
					+" : octStreamOpenRes=" + octStreamOpenRes+";octStreamOpenRes="+octStreamOpenRes+";disconnect window");
			disConnectWindow(channelIndex);
			return false;
		}
	}

	public static boolean octStreamClose(int channelIndex) {
		// The surface is paused before the stream closes; only a close result of 0 counts as
		// success.
		boolean pauseSurfaceRes = pauseSurface(channelIndex);
		int octStreamCloseRes = Jni.octStreamClose(channelIndex);
		MyLog.e(TAG, "octStream——Close,window="+channelIndex
				+";octStreamCloseRes="+octStreamCloseRes
				+";pauseSurfaceRes="+pauseSurfaceRes);
		MyLog.e(TAG, "bnbnbnbnbnb_octStreamClose,window="+channelIndex+";octStreamCloseRes="+octStreamCloseRes);
		MyLog.e(TAG, "878AboutPlay_pauseChannel;index=" + channelIndex + ",channel is connected stream open state,close stream"
				+" : octStreamCloseRes=" + octStreamCloseRes+";pauseSurfaceRes="+pauseSurfaceRes);
		return octStreamCloseRes == 0;
	}

	public static int octSendOnlyIFrame(int channelIndex, boolean isOnlyI){
		// Maps the flag to stream mode 1 for I-frames only, or 0 otherwise, and returns the raw
		// native result.
		int sendParam = isOnlyI?1:0;
		int octSetStreamModeRes = Jni.octSetStreamMode(channelIndex, sendParam);
		MyLog.e(TAG,"octSendOnlyIFrame,window="+channelIndex+";sendParam="+sendParam
				+";res="+octSetStreamModeRes);
		return octSetStreamModeRes;
	}

	public static boolean octChangeStream(int channelIndex, int channelNum, int stream) {
		// The new stream is opened only if the close returned 0. Otherwise `openRes` stays -1 and
		// the method returns false.
		int closeRes = Jni.octStreamClose(channelIndex);
		int openRes = -1;
		if (closeRes == 0) {
			openRes = Jni.octStreamOpen(channelIndex, channelNum, stream, 0);
		}
		MyLog.e(TAG, "octChangeStream:stream=" + stream+";closeRes="+closeRes+";openRes="+openRes);
		return openRes>0;
	}

	public static boolean octChangeStream2(int window, int channel, int stream) {
		// Opens the requested stream without closing the current one first.
		int openRes = Jni.octStreamOpen(window, channel, stream, 0);
		MyLog.e(TAG, "octChangeStream:stream=" + stream+";no need closeRes;openRes="+openRes);
		return (openRes > 0);
	}

	public static void octCheckRemoteData(final int channelIndex, final int channelNum, String remoteCheckDate) {
		// `remoteCheckDate` must be `Y-M-D`. It is parsed on the caller's thread, so bad input
		// throws there. The JSON covers that whole day, 0:0:0 to 23:59:59, and the native query
		// runs on a new thread, with its result only logged.
		String[] date = remoteCheckDate.split("-");
		int startYear = Integer.parseInt(date[0]);
		int startMonth = Integer.parseInt(date[1]);
		int startDay = Integer.parseInt(date[2]);

		final String timeJson = "{"
				+ "\"startYear\":" + startYear + ","
				+ "\"startMonth\":" + startMonth + ","
				+ "\"startDay\":" + startDay + ","
				+ "\"startHour\":" + 0 + ","
				+ "\"startMin\":" + 0 + ","
				+ "\"startSec\":" + 0 + ","
				+ "\"endYear\":" + startYear + ","
				+ "\"endMonth\":" + startMonth + ","
				+ "\"endDay\":" + startDay + ","
				+ "\"endHour\":" + 23 + ","
				+ "\"endMin\":" + 59 + ","
				+ "\"endSec\":" + 59
				+ "}";

		new Thread(){
			@Override
			public void run(){
				int checkRes = Jni.octRecFileList(channelIndex, channelNum, timeJson);
				MyLog.v(TAG, "octCheckRemoteData_thread:timeJson=" + timeJson);
				MyLog.v(TAG, "octCheckRemoteData_thread:" +
						"window=" + channelIndex +
						";channel=" + channelNum +
						";timeJson=" + timeJson +
						";checkRes=" + checkRes);
			}}.start();

	}

	public static String getNextDate(String curDate) {
		String nextDate = "";
		try {
			// `SimpleDateFormat` is lenient by default, so an out-of-range day rolls forward
			// before the extra day is added. The last day of a month rolls into the next month or
			// year. An unparsable string returns "".
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			cal.setTime(format.parse(curDate));
			cal.add(Calendar.DATE, 1);
			nextDate = format.format(cal.getTime());
			
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return nextDate;
	}

	public static void octPlayRemoteFile(int channelIndex, String remoteFileName) {
		// The native result is only logged, as in the other `oct` playback and download calls
		// below.
		int playRes = Jni.octPlayBack(channelIndex, remoteFileName, 0);
		MyLog.v(TAG, "octPlayRemoteFile:" +
				"window=" + channelIndex +
				";fileName=" + remoteFileName +
				";playRes=" + playRes);
	}

	public static void octDisPlayBack(int channelIndex) {
		int disRes = Jni.octDisPlayBack(channelIndex);
		MyLog.v(TAG, "octDisPlayBack:" +
				"window=" + channelIndex +
				";disRes=" + disRes);
	}

	public static void octSeekToTime(int channelIndex, int curBar) {
		int seekRes = Jni.octSetPlayBackPos(channelIndex, curBar);
		MyLog.v(TAG, "octSetPlayBackPos:" +
				"window=" + channelIndex +
				";timePos=" + curBar +
				";res=" + seekRes);
	}

	public static void octSetPlayBackSpeed(int channelIndex, int speed) {
		int speedRes = Jni.octSetPlayBackSpeed(channelIndex, speed);
		MyLog.v(TAG, "octSetPlayBackSpeed:" +
				"window=" + channelIndex +
				";speed=" + speed +
				";res=" + speedRes);
	}

	public static void octDownloadFile(int channelIndex, String remoteFileName, int mode) {
		int downloadRes = Jni.octOpenDown(channelIndex, remoteFileName, mode);
		MyLog.v(TAG, "octOpenDown:" +
				"window=" + channelIndex +
				";filePath=" + remoteFileName +
				";startPos=" +mode+
				";res=" + downloadRes);
	}

	public static void octCancelDownloadFile(final int index) {
		// The native download is closed first, then the shared cancel is called, as
		// `cancelRemoteDownload` does for the older path.
		int cancelRes = Jni.octCloseDown(index);
		Jni.cancelDownload(index);
		MyLog.v(TAG,"octCloseDown:"+
				"window="+index+
				";res="+cancelRes);
	}

	public static void octPausePlayBack(int channelIndex) {
		// Speed 0 serves as pause, after the surface is paused. `octGoonPlayBack` needs the caller
		// to pass the speed back in, since nothing here stores it.
		pauseSurface(channelIndex);
		int pauseRes = Jni.octSetPlayBackSpeed(channelIndex, 0);
		MyLog.v(TAG, "octPausePlayBack:" +
				"window=" + channelIndex +
				";speed=" + 0 +
				";res=" + pauseRes);
	}

	public static void octGoonPlayBack(int channelIndex, int speed, Surface surface) {
		resumeSurface(channelIndex, surface);
		int goonRes = Jni.octSetPlayBackSpeed(channelIndex, speed);
		MyLog.v(TAG, "octGoonPlayBack:" +
				"window=" + channelIndex +
				";speed=" + speed +
				";res=" + goonRes);
	}

	/**
	 * Runs the serial-number lookup on a new thread; its result is only logged.
	 */
	public static void octGetDevInfoBySer(final String[] deviceNumArray) {
		new Thread() {
			@Override
			public void run() {
				int res = Jni.octGetDevInfoBySer(deviceNumArray);
				MyLog.v(TAG, "octGetDevInfoBySer:" +
						"res=" + res);
			}
		}.start();
	}

	public static void octIsConnect(Device device) {
		// The result is only logged. A null device throws `NullPointerException`.
		int res = Jni.octIsConnect(device.getIp(), device.getPort(), device.getFullNo());
		MyLog.v(TAG, "octIsConnect:" +
				"ip=" + device.getIp() +
				";port=" + device.getPort() +
				";deviceNum=" + device.getFullNo() +
				";res=" + res);
	}

	public static void octDisConnect(int connectId) {
		int res = Jni.octDisConnect(connectId);
		MyLog.v(TAG, "octDisConnect:" +
				"connectId=" + connectId +
				";res=" + res);
	}

	public static void octRemoteConfig(final int window, final String dataJson) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs on a new thread; any exception is caught and printed. The length passed
					// is the string's char count.
					int res = Jni.octRemoteConfig(window, 0, dataJson, dataJson.length());
					MyLog.v(TAG, "octRemoteConfig:" +
							"window=" + window +
							";res=" + res);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public static boolean getBooleanByInt(int paramsInt){
		// Only 1 maps to true; 0, 2 and -1 all give false.
		return 1 == paramsInt;
	}

	public static int getIntParamsByIntState(int state){
		// Inverts a state: 1 gives 0, and every other value, such as 0 or 2, gives 1.
		return 1==state ? 0 : 1;
	}
}
