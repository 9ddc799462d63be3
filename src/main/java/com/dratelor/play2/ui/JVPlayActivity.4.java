/*
 * Drives a multi-window video playback screen by turning numbered handler messages, most of them
 * connection and stream callbacks, into per-channel state changes and UI updates. channelList
 * holds every channel and is indexed by the window index carried in arg1; currentPageChannelList
 * holds the channels of the visible page, and PlayWindowManager supplies their surfaces and the
 * valid channels of each page. Connecting waits until every surface on the page exists, then
 * resumes one channel directly or starts one ConnectThread per window. Connection results update
 * the Channel's connected, connecting and frame flags and post follow-up messages that rewrite the
 * link-state text, while frame callbacks drive voice support, password prompts and recording
 * restarts.
 */
package com.dratelor.play2.ui;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.ui.MyViewPager;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.DevSetCallBack;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JVPlayActivity extends PlayActivity implements PlayWindowManager.OnUiListener {
	/**
	 * Devices indexed by deviceIndex; the entry at deviceIndex gets the new password when the
	 * device confirms an account_modify_user request.
	 */
	private ArrayList<Device> deviceList;
	private boolean isLanFunction;
	private Button callMoveBtn, doubleCallBtn;
	private TextView doubleCallVerTV;
	private TextView linkStateTV, streamChangingTV;
	private TextView shortLinkStateTV;
	/**
	 * Static, so it is shared by every instance; while true, the default-password dialog is not
	 * shown on the first normal-data frame.
	 */
	private static boolean isNotTip;
	/**
	 * New password handed to AppBridgeUtil.modifyDeviceUserPwd with user "admin" once the device
	 * reports error code "0" for account_modify_user.
	 */
	private String mPwd;
	private MyViewPager playViewPager;
	// 所有设备包含的通道列表
	private ArrayList<Channel> channelList;
	// 与当前分页对应的通道列表
	private ArrayList<Channel> currentPageChannelList;
	private PlayWindowManager manager;

	/**
	 * Only read when building the debug link text shown in linkStateTV.
	 */
	boolean helperEnabled = false;
	/**
	 * Window index of the focused channel; voice calls, link statistics, recording and the resume
	 * in message 4363 all act on this index rather than on arg1.
	 */
	private int lastClickIndex;
	/**
	 * Number of windows shown per page, static and shared. A value of 1 enables statistics,
	 * account and password dialogs and the single-channel connect path; a value above 4 switches
	 * channels to I-frame-only streaming.
	 */
	private static int CURRENT_SCREEN_COUNT = 1;
	private int currentPageIndex; // 当前页面索引
	/**
	 * -1 means no fixed size is known; message 1 applies a size only when both values are
	 * positive.
	 */
	private static int WIDTH = -1, HEIGHT = -1;

	private int deviceIndex;
	/**
	 * While true, message 4629 does not resume the windows, and a 2 or -3 connect result also
	 * writes the error2 text.
	 */
	boolean finishing;

	/**
	 * Last pan/tilt speed read from the device; a reported 0 becomes 120 before it is passed to
	 * setPTZSpeed.
	 */
	private int currentYTSpeed;

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
			case 1:
				// Reads surfaces for the first CURRENT_SCREEN_COUNT windows, so the manager must
				// hold at least that many channels.
				for (int i = 0, iMax = CURRENT_SCREEN_COUNT; i < iMax; i++) {
					SurfaceView sfv = manager.getChannel(i).getSurfaceView();
					if (null != sfv) {
						if (WIDTH > 0 && HEIGHT > 0) {
							MyLog.d("JVPlayActivity", "setFixedSize-" + i + ": " + WIDTH
									+ "x" + HEIGHT);
							sfv.getHolder().setFixedSize(WIDTH, HEIGHT);
						}
					}
				}
				break;
			case 2:
				updateRecordCount(arg1);
				break;
			case 32:
				// 所有窗口的surface都创建好之后才开始连接，否则稍后再检查
				boolean initFinished = true;
				// An empty page list counts as ready. When not ready, the same arg1 and arg2 are
				// re-posted every 500 ms until every surface exists.
				for (int i = 0, iMax = currentPageChannelList.size(); i < iMax; i++) {
					if (null == currentPageChannelList.get(i).getSurface()) {
						initFinished = false;
						break;
					}
				}
				if (initFinished) {
					// In single-screen mode arg2 is the channelList index to resume; arg1 is not
					// used here.
					if (1 == CURRENT_SCREEN_COUNT)
						resumeChannel(channelList.get(arg2));
					else {
						// One thread per page position, so every window's resumeChannel call runs
						// off the handler thread at the same time.
						for (int i = 0, iMax = currentPageChannelList
								.size(); i < iMax; i++) {
							new ConnectThread(i).start();
						}
					}
				} else {
					handler.sendMessageDelayed(
							handler.obtainMessage(
									32, arg1,
									arg2), 500);
				}
				break;
			// Messages 4641, 4647 and 4648 are posted by the frame and connection handling below
			// and differ only in the state value (1, 2, 3) passed to changeLinkState; only 4648
			// passes arg2 on as an error code.
			case 4641:
				changeLinkState(arg1, arg2, 1, 0);
				break;
			case 4363:
				changeLinkState(arg1, R.string.connecting2,
						1, 0);
				// Resumes the focused channel, not the window named in arg1.
				Channel channel = channelList.get(lastClickIndex);
				resumeChannel(channel);
				break;
			case 4647:
				changeLinkState(arg1, arg2, 2, 0);
				break;
			case 4648:
				changeLinkState(arg1, R.string.connect_failed1,
						3, arg2);
				break;
			case 4640:
				changeWindow(arg1);
				break;
			case 4364:
				streamChangingTV.setVisibility(View.GONE);
				break;
			case 4629:
				if (!finishing) {
					manager.resumeAll();
				}
				break;
			case 232:
				if (null != obj) {
					MyLog.e(
							"JVPlayActivity",
							"OCT_CHAT_STREAM_BACK_callback:what=" + what
									+ ";arg1=" + arg1 + ";arg2=" + arg2
									+ ";obj=" + obj);
				}

				// A value of 1 opens the call: it shows the call controls, hides the function
				// layout, then sets AEC and denoise, starts recording outgoing audio, switches the
				// talkback source and resumes and plays audio for the focused window.
				if (arg2 == 1) {
					channelList.get(lastClickIndex).setVoiceCalling(true);
					callMoveBtn.setVisibility(View.VISIBLE);
					ToastUtil.show(JVPlayActivity.this, R.string.call_open);
					updateMicStatus();
					doubleCallBtn
							.setBackgroundResource(R.drawable.ic_call_ver_selected);
					doubleCallVerTV.setText(R.string.lose_to_close);
					callMoveBtn.setText(R.string.lose_to_close);
					showFuncLayout(false, 2);

					Jni.setAecDenoise(lastClickIndex, true, false);
					PlayUtil.startRecordSendAudio(lastClickIndex);
					Jni.setTalkBackDataSource(lastClickIndex, true);
					Jni.resumeAudio(lastClickIndex);
					Jni.playAudio(lastClickIndex, true);
				}
				break;
			case 228:
				MyLog.e(
						"JVPlayActivity",
						"OCT_GET_DEV_INFO_BY_SERV:what=" + what
								+ ";arg1=" + arg1 + ";arg2=" + arg2
								+ ";obj=" + obj.toString());
				break;
			case 169:
				MyLog.e("JVPlayActivity", "bnbnbnbnbnb_new_picture,window=" + arg1);
				Channel channel1 = channelList.get(arg1);
				MyLog.e("JVPlayActivity", "878AboutPlay_I_Frame_callback;index=" + channel1.getIndex());
				// isSendCMD records the last I-frame-only mode sent, so the command goes out only
				// when the mode must change. Example: with 9 windows the first I-frame sends true
				// once; after returning to 4 windows the next I-frame sends false and clears the
				// flag.
				if(CURRENT_SCREEN_COUNT >4 && !channel1.isSendCMD()){
					PlayUtil.octSendOnlyIFrame(arg1,true);
					channel1.setSendCMD(true);
				}else if(CURRENT_SCREEN_COUNT <=4 && channel1.isSendCMD()){
					PlayUtil.octSendOnlyIFrame(arg1,false);
					channel1.setSendCMD(false);
				}
				// An I-frame marks the stream as open and connected, then posts 4647 with the i_ok
				// text for this channel.
				channel1.setStreamOpen(true);
				channel1.setIFRAMEOK(true);
				channel1.setConnected(true);
				channel1.setConnecting(false);
				handler.sendMessage(handler.obtainMessage(
						4647,
						channel1.getIndex(), R.string.i_ok, null));
				MyLog.e("JVPlayActivity",
						"AboutPlay_559098999-connectChange-iOK-index=" + arg1
								+ ";isconnected=" + channelList.get(arg1).isConnected()
								+ ";isconnecting=" + channelList.get(arg1).isConnecting());
				break;
			case 161:
				MyLog.e("20180615-", "connectChange-E");
				Channel channel2 = channelList.get(arg1);

				// Any connection change ends a voice call on that channel and lets the pager slide
				// again.
				channel2.setVoiceCalling(false);
				playViewPager.setDisableSliding(false);

				MyLog.e("JVPlayActivity", "bnbnbnbnbnb_connectChange,window=" + arg1
						+ ";connectRes=" + arg2);

				// Code 1 means connected: it clears the error, resets the viewport offsets and
				// posts 4641 with connect_ok.
				if (1 == arg2) {
					MyLog.e("20180615-", "connectChange-CONNOK");
					channel2.setErrorMsg("");
					channel2.setConnectChange(true);
					channel2.setLastPortLeft(0);
					channel2.setLastPortBottom(0);
					handler.sendMessage(handler.obtainMessage(
							4641,
							channel2.getIndex(), R.string.connect_ok, null));
					MyLog.e("20180615-", "connectChange-CONNOK-1");
					try {
						// Reads userDataLen (above 0 means V-frames are supported), cType, and the
						// nested msg then props JSON for passwdLevel, which is stored on the
						// parent device. A parse error is only logged, so fields set before the
						// failing key keep their new values.
						if (null != obj && !"".equalsIgnoreCase(obj.toString())) {
							JSONObject jsonObject = new JSONObject(obj.toString());
							int version = jsonObject.getInt("userDataLen");
							int cType = jsonObject.getInt("cType");
							channel2.setConnectType(cType);
							if (version > 0) {
								channel2.setSupportVIFrame(true);
							} else {
								channel2.setSupportVIFrame(false);
							}
							JSONObject msgCfgObject = new JSONObject(
									jsonObject.getString("msg"));
							JSONObject propertyObject = new JSONObject(
									msgCfgObject.getString("props"));
							int passwdLevel = propertyObject
									.getInt("passwdLevel");
							channel2.getParent().setPasswdLevel(passwdLevel);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					MyLog.e("20180615-", "connectChange-CONNOK-1");
				} else if (2 == arg2
						|| -3 == arg2) {
					MyLog.e("JVPlayActivity", "AboutPlay_55-connectChange-1-index="
							+ arg1 + ";connectRes=" + arg2);
					if (finishing) {
						changeLinkState(arg1, R.string.error2,
								3, arg2);
					}
					channelList.get(arg1).setConnected(false);
					channelList.get(arg1).setConnecting(false);
					channelList.get(arg1).setIFRAMEOK(false);
					channelList.get(arg1).setOFrameOK(false);
					channelList.get(arg1).setStreamOpen(false);

					MyLog.e("JVPlayActivity", "AboutPlay_55-connectChange-2-index="
							+ arg1 + ";connectRes=" + arg2
							+ ";isconnected="
							+ channelList.get(arg1).isConnected()
							+ ";isconnecting="
							+ channelList.get(arg1).isConnecting());

				} else if (25 == arg2) {
					// 用户名或密码错误
					if (!isLanFunction && 1 == CURRENT_SCREEN_COUNT) {
						// The account dialog appears only for the focused window, in single-screen
						// mode outside the LAN function; other windows just disconnect.
						if (lastClickIndex == arg1) {
							int position = AppBridgeUtil.getIndexByGuid(
									channel2.getParent().getFullNo());
							showAccountTipDialog(position);
						}
					}
					MyLog.e(
							"JVPlayActivity",
							"878AboutPlay_-connectChange-1-index=" + arg1
									+ ";connectRes=" + arg2
									+ ";user pass error disconnectWindow");
					PlayUtil.disConnectWindow(arg1);
					// With more than 4 windows a shorter message without the error code is shown.
					if (CURRENT_SCREEN_COUNT > 4) {
						changeLinkState(arg1, R.string.connect_failed_error20,
								3, 0);
					} else {
						changeLinkState(arg1, R.string.error6,
								3, arg2);
					}
					channel2.setErrorCode(arg2);
					channel2.setConnected(false);
					channel2.setConnecting(false);
					channel2.setIFRAMEOK(false);
					channel2.setOFrameOK(false);
					channel2.setStreamOpen(false);
				} else {
					// Every other code stops all functions, disconnects the window and posts 4648
					// so the failure text carries the code; 50 also shows a timeout toast.
					if (50 == arg2) {
						ToastUtil.show(JVPlayActivity.this,
								R.string.out_of_time);
					}
					stopAllFunc();
					PlayUtil.disConnectWindow(arg1);
					MyLog.e("JVPlayActivity", "878AboutPlay_-connectChange-1-index="
							+ arg1 + ";connectRes=" + arg2
							+ ";default disconnectWindow");
					handler.sendMessage(handler.obtainMessage(
							4648, arg1, arg2, null));
					channel2.setErrorCode(arg2);
					channel2.setErrorMsg("");
					channel2.setConnected(false);
					channel2.setConnecting(false);
					channel2.setIFRAMEOK(false);
					channel2.setOFrameOK(false);
					channel2.setStreamOpen(false);
				}
				MyLog.e("20180615-", "connectChange-X");
				break;
			case 170:
				MyLog.e("JVPlayActivity", "Play-CALL_STAT_REPORT: " + what
						+ ", " + arg1 + ", " + arg2 + ", " + obj);
				// Statistics are shown only in single-screen mode. Each array element overwrites
				// the text, so the last entry is the one left on screen.
				if (CURRENT_SCREEN_COUNT == 1) {
					try {
						String linkDataInfo = "";
						JSONArray jsonArray = new JSONArray(obj.toString());
						for (int i = 0, iMax = jsonArray.length(); i < iMax; i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							// The full debug text is built only while linkStateTV is visible; the
							// short bitrate text is always updated.
							if (linkStateTV.getVisibility() == View.VISIBLE) {
								linkDataInfo = String
										.format("%.1fk/%.1fk/D:%.1fk/AJ:%.1fk/VJ:%.1fk/N:%.1fk/\nAL:%dk/VL:%dk",
												jsonObject.getDouble("kbps"),
												jsonObject
														.getDouble("audio_kbps"),
												jsonObject
														.getDouble("decoder_fps"),
												jsonObject
														.getDouble("audio_jump_fps"),
												jsonObject
														.getDouble("video_jump_fps"),
												jsonObject
														.getDouble("network_fps"),
												jsonObject.getInt("audio_left"),
												jsonObject.getInt("video_left"));

								linkDataInfo += "\ntype="
										+ channelList.get(lastClickIndex).getParent()
										.getType();
								linkDataInfo += "\nhelper="
										+ helperEnabled;
								linkDataInfo += "\nuser="
										+ channelList.get(lastClickIndex).getParent()
										.getUser();
								linkDataInfo += "\npwd="
										+ channelList.get(lastClickIndex).getParent()
										.getPwd();
								linkDataInfo += "\nIP="
										+ channelList.get(lastClickIndex)
										.getParent().getIp();
							    linkDataInfo += "\nshortStreamData="
										+ channelList.get(lastClickIndex)
										.getShortStreamData();
								linkDataInfo += "\nPort="
										+ channelList.get(lastClickIndex)
										.getParent().getPort();
								linkDataInfo += "\ncType="
										+ channelList.get(lastClickIndex)
										.getConnectType()
										+ ";\ncType：0 UDP点对点直连   1 TCP点对点直连    2 UDP转发连接   3 TCP转发连接";
								linkDataInfo += "\nisSupportVIFrame="
										+ channelList.get(lastClickIndex)
										.isSupportVIFrame();

								linkDataInfo += "\npasswdLevel="
										+ channelList.get(lastClickIndex)
										.getParent().getPasswdLevel();
								

								linkStateTV.setText(linkDataInfo);
								MyLog.e(
										"ConnectType-2",
										"device="
												+ channelList
														.get(lastClickIndex)
														.getParent()
														.getFullNo()
												+ ";channel="
												+ channelList.get(
														lastClickIndex)
														.getChannel()
												+ ";cType="
												+ channelList.get(
														lastClickIndex)
														.getConnectType());
							}

							// Example: kbps 512.34 and audio_kbps 16 give "(512.3k/16.0k)".
							String shortLinkDataInfo = String.format(
									"(%.1fk/%.1fk)",
									jsonObject.getDouble("kbps"),
									jsonObject.getDouble("audio_kbps"));
							shortLinkStateTV.setText(shortLinkDataInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 225:
				try {
					final DevSetCallBack devSetCallBack = JSON.parseObject(obj.toString(),DevSetCallBack.class);
					// Device setting replies are told apart by their method name; replies with
					// other method names are ignored.
					if(devSetCallBack.getMethod().equals("account_modify_user")){
						if (devSetCallBack.getError().getErrorcode().equals("0")) {
							AppBridgeUtil.modifyDeviceUserPwd(JVPlayActivity.this, deviceList.get(deviceIndex), "admin", mPwd);
							MySharedPreference.putBoolean("EDIT_DEVICE_SUCESS", true);
							MySharedPreference.putString("EDIT_DEVICE_NO", deviceList.get(deviceIndex).getFullNo());
						} else {
							ToastUtil.show(JVPlayActivity.this, "修改密码失败");
						}
					}else if(devSetCallBack.getMethod().equals("ptz_move_stat_get")){//PTZ Y/T speed
						if (devSetCallBack.getError().getErrorcode().equals("0")) {
							// movespeed：云台移动速度，为0时按120处理
							if(devSetCallBack.getResult().getMovespeed() == 0){
								currentYTSpeed = 120;
							}else{
								currentYTSpeed = devSetCallBack.getResult().getMovespeed();
							}
							// Values greater than 0 are used as reported.
							setPTZSpeed(currentYTSpeed);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			case 162:
				MyLog.e("JVPlayActivity", "bnbnbnbnbnb_" + "normal_data,"
						+ "window=" + arg1);
				Channel channel3 = channelList.get(arg1);
				// 修改密码提示
				if (CURRENT_SCREEN_COUNT == 1) {
					// The prompt is shown when the device's passwdLevel, taken from the connect
					// result, equals 1.
					if(!isNotTip){
						if (channel3.getParent().getPasswdLevel() == 1) {
							showDefaultPasswordTipDialog(channel3.getParent().getPwd());
						}
					}
				}
				channel3.setOFrameOK(true);
				MyLog.e(
						"JVPlayActivity",
						"878AboutPlay_"
								+ "O_Frame_callback"
									+ ";index=" + channel3.getIndex());
				MyLog.e(
						"JVPlayActivity",
						"AboutPlay_55-"
								+ "normal_data-oOK-" + "index=" + arg1
								+ ",surface=" + channel3.getSurface()
								+ ",isPaused=" + channel3.isPaused());
				// Checks whether this window belongs to the current page; a window off the page
				// has its stream closed, so only visible windows keep streaming, yet it stays
				// marked connected.
				ArrayList<Channel> validChannelList = manager.getValidChannelList(currentPageIndex);
				boolean result = false;
				for (int i = 0, imax = validChannelList.size(); i < imax; i++) {
					Channel oChannle = validChannelList.get(i);
					if (oChannle.getIndex() == arg1) {
						result = true;

						break;
					}
				}
				MyLog.e(
						"JVPlayActivity",
						"878AboutPlay_"
								+ "O_Frame_callback"
								+ ";index=" + arg1
									+ ";isThisPage=" + result);

				if (result) {
					MyLog.e(
							"JVPlayActivity",
							"878AboutPlay_"
									+ "O_Frame_callback"
										+ ";index=" + arg1
											+ ";isThisPage=" + result
												+ ";do Nothing.");
				} else {
					// 关闭该通道的流
					MyLog.e("JVPlayActivity", "bnbnbnbnbnb_" + "normal_data,"
							+ "not this page stream close,window=" + arg1);
					PlayUtil.octStreamClose(arg1);
					MyLog.e(
							"JVPlayActivity",
							"878AboutPlay_"
									+ "O_Frame_callback"
										+ ";index=" + arg1
											+ ";isThisPage=" + result
												+ ";not this page stream close.");
					MyLog.e(
							"JVPlayActivity",
							"pauseChannelPostion--" + "normal_data" + "--8"
									+ "，index=" + arg1);
					channel3.setConnected(true);
					channel3.setConnecting(false);
				}
				MyLog.e(
						"JVPlayActivity",
						"AboutPlay_" + "55-"
								+ "normal_data-oOK-3" + "-" + "index=" + arg1);
				// Whether or not the window is on the page, it is shown as o_ok and marked
				// connected.
				changeLinkState(arg1, R.string.o_ok, 1, 0);
				channel3.setConnected(true);
				channel3.setConnecting(false);
				MyLog.e(
						"JVPlayActivity",
						"AboutPlay_" + "55-"
								+ "normal_data-oOK-5" + "-" + "index=" + arg1);

				try {
					// optInt and optBoolean fall back to 0 and false for missing keys, but
					// getInt("audio_bit") throws when the key is absent, which skips the voice
					// flags and setSingleVoice.
					JSONObject jsonObject = new JSONObject(obj.toString());
					int devtype = jsonObject.optInt("device_type");
					if (jsonObject != null) {
						channel3.getParent().setDeviceType(devtype);
						channel3.getParent().setJFH(
								jsonObject.optBoolean("is_jfh"));
						channel3.setVideoWidth(jsonObject.optInt("width"));
						channel3.setVideoHeight(jsonObject.optInt("height"));
						// The stored port width takes the screen height and the port height takes
						// the screen width.
						channel3.setLastPortWidth(mScreenHeight);
						channel3.setLastPortHeight(mScreenWidth);
						channel3.setLastPortLeft(0);
						channel3.setLastPortBottom(0);
						MyLog.e(
								"JVPlayActivity",
								"AboutPlay_" + "55-"
										+ "normal_data-oOK-6" + "-" + "index="
										+ arg1);
						// Voice is turned off only when audio_bit is 8 and the device type is 1
						// together. Example: audio_bit 8 with device type 2 still supports voice.
						if (8 != jsonObject.getInt("audio_bit")
								|| 1 != devtype) {
							channel3.setSupportVoice(true);
						} else {
							channel3.setSupportVoice(false);
						}
						if (devtype == 4
								|| devtype == 5) {
							MyLog.e("JVPlayActivity",
									"AboutTextChat_request Text Chat,index=" + arg1);
						}
						MyLog.e(
								"JVPlayActivity",
								"AboutPlay_" + "55-"
										+ "normal_data-oOK-7" + "-" + "index="
										+ arg1);
						channel3.setSingleVoice(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				MyLog.e(
						"JVPlayActivity",
						"AboutPlay_" + "55-"
								+ "normal_data-oOK-8" + "-" + "index=" + arg1);
				MyLog.e("8888888888", "OFrame,recording=" + recording);
				// An ongoing recording is stopped on the new stream and, 2 s later, restarted for
				// the focused window in single-screen mode if the app is in the foreground. With
				// several windows it is not restarted here; only the save path is shown.
				if (recording) {
					record(lastClickIndex, channel3.getChannel(), false, channel3.isSupportVIFrame());
					MyLog.e("8888888888", "OFrame,recording111111="+ recording);
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							if (CURRENT_SCREEN_COUNT == 1) {
								if(!isApplicationInBackground(JVPlayActivity.this)){
									ToastUtil.show(JVPlayActivity.this,
											R.string.video_change);
									record(lastClickIndex, channel3.getChannel(), true, channel3.isSupportVIFrame());
									MyLog.e( "8888888888", "OFrame,recording2222="+ recording);
								}else{
									MyLog.e("8888888888","OFrame,recording2222="+ recording+";isApplicationInBackground(JVPlayActivity.this)="+isApplicationInBackground(JVPlayActivity.this));
								}
							} else {
								ToastUtil.show(
										JVPlayActivity.this,
										getResources().getString(
												R.string.video_path)
												+ PlayConsts.VIDEO_PATH);
							}
						}
					}, 2000L);
				}
				break;
			case 174:
				if (null != obj) {
					MyLog.e("JVPlayActivity","octSearchDevice_callback:what="+what+";arg1="+arg1+";arg2="+arg2+";obj="+obj);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Resumes one page channel by its position in currentPageChannelList, so that list must not
	 * shrink before the thread runs.
	 */
	private class ConnectThread extends Thread {
		int index = 0;

		private ConnectThread(int index) {
			this.index = index;
		}

		@Override
		public void run() {
			MyLog.e("JVPlayActivity", "AboutPlay_"
							+ "ConnectThread_startConnect_index="
								+ index);
			resumeChannel(currentPageChannelList.get(index));
			super.run();
		}
	}

}
