/*
 * Runs remote playback of a device's recordings. The user picks a date on a calendar. PlayUtil is
 * asked for that day's file list, and the result fills a time ruler (ScaleView) and a file list.
 * Moving the ruler or tapping the play button queues message 4109, which starts playback at that
 * time or seeks to it. Device callbacks come in through onNotify and are queued on handler;
 * onHandler then drives the connected/connecting flags through changeLinkState and updates the
 * ruler, calendar marks and download dialog. State shared across these paths: the selected
 * year/month/day and currentDate, videoList, speedChangeTimes, frameCount, isPaused and the
 * download counters. Playback needs a non-empty videoList, so a list search has to finish before
 * 4109 does anything.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.DotView;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Channel;
import com.dratelor.play.bean.RemoteVideo;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.dratelor.play.timeline.ScaleView;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.view.PixScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import com.dratelor.stubs.mcalendarview.MCalendarView;
import com.dratelor.stubs.mcalendarview.MarkStyle;
import com.dratelor.stubs.mcalendarview.listeners.OnDateClickListener;
import com.dratelor.stubs.mcalendarview.listeners.OnMonthChangeListener;
import com.dratelor.stubs.mcalendarview.vo.DateData;

/**
 * 远程回放
 * 
 */
public class JVRemoteLinePlayActivity extends PlayActivity {
	private static final String TAG = "JVRemoteLinePlayActivity";
	/** 无效时间戳数据标记 */
	private boolean hasTimeStamp = true;
	/** 当前通道的画面显示区域 */
	private Channel channel = new Channel();
	/** 设备类型 */
	private int deviceType;
	/** 标题栏 */
	private TopBarLayout mTopBarView;
	/** 数据加载loading */
	private GifView loadingFileGifView;
	/** 播放画面加载loading */
	private GifView loadingGifView;
	/** 播放画面--连接状态 */
	private TextView linkStateTV;
	/** 播放显示的View */
	private SurfaceView playSurface;
	/** 是否正在连接 */
	private boolean connecting = false;
	/** 是否连接成功 */
	private boolean connected = false;
	/** 是否正在录像 */
	private boolean isRecoding = false;
	/** 暂停前音频是否开启 */
	private boolean isSoundOpen = false;
	/** 播放表面 */
	private SurfaceHolder holder;
	/** 播放容器与横屏控制栏 */
	private RelativeLayout playLayout, playHorRL;
	/** 播放控制按钮(中间大功能键) */
	private ImageView playIV;
	// 横屏播放界面功能按钮
	private ImageView backHImg, playHImg, soundHImg, captureHImg, recordHImg,
			notFullHImg;
	/** <通道号> */
	private int channelOfChannel;
	/** <通道索引> */
	private int indexOfChannel;
	/** <是否支持I帧回放> */
	private boolean isSupportVIFrame;
	/** 标题显示 */
	private TextView titleHTV;
	/** 显示当前日期字符串 */
	private String currentDate;
	/** 远程回放Layout */
	private RelativeLayout remotePlayLayout;
	/** 远程视频文件列表 */
	private LinearLayout remoteFileListLayout;
	/** 远程回放Layout 水平时间轴 */
	private PixScrollView timeScrollView;
	/** 远程回放Layout 垂直时间进度 */
	private SeekBar progressBarVer;
	/** 远程回放Layout 水平时间进度 */
	private SeekBar progressBarHor;
	/** 远程文件列表Listview */
	private ListView remoteLV;
	/** 远程回放数据List */
	private ArrayList<RemoteVideo> videoList;
	/** 远程视频文件列表adapter */
	private RemoteVideoAdapter remoteVideoAdapter;
	/** 日期选择控件-年 */
	private int year;
	/** 日期选择控件-月 */
	private int month;
	/** 日期选择控件-日 */
	private int day;

	/** 是否暂停 */
	private boolean isPaused = false;
	private boolean isJFH = false;

	private ScaleView scaleView;

	private LinearLayout timeScaleViewLayout;

	private TextView tvNumber;

	/**
	 * Ruler position in HH:mm:ss. It is used before any list arrives and again when the selected
	 * day has no recordings.
	 */
	private String rulerDefaultPos = "00:00:00";

	/** 控制页指示器 */
	private DotView mIndicator;

	private ViewPager mViewPager;

	private List<View> mViews;

	private PlaybackViewPagerAdapter mPagerAdapter;

	private ImageView soundImg, captureImg, playImg, recordImg, fullImg;

	private ImageView mPlayAccelerate, mPlayDecelerate, mPlayRestore;

	/**
	 * Text resource of the speed tip that showTips last displayed. Showing the same tip again
	 * while it is still visible changes nothing, so its hide timer is not extended.
	 */
	private int mCurrentResId;

	private TextView mSpeedTxt;

	/**
	 * Net count of speed presses: accelerate adds one, decelerate subtracts one, and restore
	 * resets it to zero. Two accelerations and one deceleration give 1. The count is replayed when
	 * a stream starts and decides how often I-frames move the ruler.
	 */
	private int speedChangeTimes = 0;

	/**
	 * Number of I-frames since the ruler was last moved from a frame timestamp. It is reset on
	 * play, seek, list pick and ruler drag, so the next refresh waits for fresh frames.
	 */
	private int frameCount = 0;

	/**
	 * Captured once when the activity is built and never updated afterwards. Every "today" check
	 * in the calendar compares against this instant.
	 */
	private Calendar rightNow = Calendar.getInstance();

	private TextView noDataTV;

	// 自定义日历控件
	private MCalendarView calendarView;
	private LinearLayout calendarLayout;
	private Button calendarCancelBtn;
	private Button calendarSureBtn;
	/**
	 * One map per date the device reported as having recordings, keyed "year", "month" and "day".
	 * It only grows, across every month queried, and isDateHasVideo is its only reader.
	 */
	private ArrayList<HashMap<String, Integer>> dateMapList = new ArrayList<HashMap<String, Integer>>();
	private LinearLayout outSideLayout;
	private String playStartDate = "";
	/**
	 * Stays empty until the first entry of a list result is processed, and a date click clears it
	 * again. After a list arrives the ruler is scrolled to this HH:mm:ss value.
	 */
	private String playStartTime = "";

	/**
	 * Central switch for the two connection flags and the overlay views on the picture. Type 1
	 * shows the loading animation with text, 2 hides all overlays, 3 shows the play button and
	 * shows the text only when resid is above zero, and 8 shows text without loading. Any other
	 * type changes nothing. The flags are also cleared in backMethod's exit step.
	 */
	public void changeLinkState(int type, int resid) {
		switch (type) {
		case 1:// connecting...
			connected = false;
			connecting = true;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(resid);
			loadingGifView.setVisibility(View.VISIBLE);
			break;
		case 2:// connect success
			connected = true;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.GONE);
			loadingGifView.setVisibility(View.GONE);
			break;
		case 3:// connect failed
			connected = false;
			connecting = false;
			playIV.setVisibility(View.VISIBLE);
			if (resid > 0) {
				linkStateTV.setText(resid);
				linkStateTV.setVisibility(View.VISIBLE);
			} else {
				linkStateTV.setVisibility(View.GONE);
			}
			loadingGifView.setVisibility(View.GONE);
			break;
		case 8:// message only, no loading
			connected = false;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(resid);
			loadingGifView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 处理回调消息
	 */
	@Override
	public void onHandler(int type, int arg1, int arg2, Object obj) {
		// Dispatches every queued callback by type. Types 4109 and 4099 are messages this activity
		// posts to itself; the others come from the player through onNotify.
		switch (type) {
		case PlayConsts.CALL_PLAY_DATA:// 远程回放状态
			switch (arg2) {
			case PlayConsts.ARG2_REMOTE_PLAY_OVER:
				MyLog.v(TAG, "ARG2_REMOTE_PLAY_OVER");
				// Recording, audio and pause are unwound before the state flips to failed, because
				// stopAllFunc only acts while connected is still true.
				stopAllFunc();
				ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.play_over);
				MyLog.e(TAG, "PlayEnd_PLAY_OVER");
				changeLinkState(3, -1);
				break;

			case PlayConsts.ARG2_REMOTE_PLAY_ERROR: {
				MyLog.v(TAG, "ARG2_REMOTE_PLAY_ERROR");
				stopAllFunc();
				MyLog.v("stopAllFunc", "PlayEnd_PLAY_ERROR");
				MyLog.e(TAG, "PlayEnd_PLAY_ERROR");
				changeLinkState(3, R.string.play_failed);
				ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.play_failed);
			}
				break;

			case PlayConsts.ARG2_REMOTE_PLAY_TIMEOUT: {
				stopAllFunc();
				MyLog.v("stopAllFunc", "ARG2_REMOTE_PLAY_TIMEOUT");
				changeLinkState(3, R.string.play_timeout);
				ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.play_timeout);
			}

				break;

			// Stream-start report. The JSON's "total" is kept in totalProgress as a download size
			// fallback, the viewport is reset to unzoomed full size, audio is turned back on if it
			// was on before, and the accumulated speed changes are replayed.
			case 8: {
				MyLog.e(TAG, "PlayBack---888888---O");
				try {
					JSONObject jsonObj = new JSONObject(obj.toString());
					if (null != jsonObj) {
						totalProgress = jsonObj.optInt("total");
						MyLog.e(TAG, "totalProgress=" + totalProgress);
						channel.setLastPortLeft(0);
						channel.setLastPortBottom(0);
						int width = 0;
						int height = 0;
						// Portrait keeps a 5:4 box. For example, a screen width of 1080 gives
						// 1080×864. Landscape uses the height as width and the width as height.
						if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
							width = mScreenHeight;
							height = mScreenWidth;
						} else {
							width = mScreenWidth;
							height = (int) (mScreenWidth * 0.8f);
						}

						channel.setLastPortWidth(width);
						channel.setLastPortHeight(height);
						PlayUtil.setViewPort(indexOfChannel, 0, 0, width, height);
					}
					MyLog.e("isSoundOpen", "isSoundOpen=" + isSoundOpen);

					if (isSoundOpen) {
						sound(indexOfChannel);
					}

					// 自动播放被累计的速度
					if (speedChangeTimes > 0) {
						// Each stored press is resent one by one with isUser false, so the
						// connection check in handlePlaySpeed does not block it. A value of -2
						// sends two decelerations.
						for (int i = 0; i < speedChangeTimes; i++) {
							handlePlaySpeed(R.id.iv_play_accelerate, false);
						}
					} else {
						if (speedChangeTimes < 0) {
							for (int i = 0; i < Math.abs(speedChangeTimes); i++) {
								handlePlaySpeed(R.id.iv_play_decelerate, false);
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
				break;

			// Per-I-frame callback. The first frame after connecting clears the loading overlay,
			// and some frames carry a "time" value that moves the ruler.
			case 1:// I帧
				try {
					if (loadingGifView.getVisibility() == View.VISIBLE)
						changeLinkState(2, R.string.connecting1); // 连接成功

					frameCount++;
					boolean shouldFreshTime = false;
					// Frames are thinned so the ruler isn't moved on every frame. At normal speed
					// it refreshes every 2nd frame, after n net accelerations every 2n-th frame
					// (two presses give every 4th), and at any slowed speed on every frame.
					if (speedChangeTimes == 0) {
						if (frameCount >= 2) {
							shouldFreshTime = true;
						}
					} else if (speedChangeTimes > 0) {
						if (frameCount >= (Math.abs(speedChangeTimes) * 2)) {
							shouldFreshTime = true;
						}
					} else if (speedChangeTimes < 0) {
						if (frameCount >= 1) {
							shouldFreshTime = true;
						}
					}

					MyLog.e(TAG, "I frameCount,frameCount=" + frameCount);
					if (shouldFreshTime) {
						MyLog.e(TAG, "I frameCount,frameCount=" + frameCount);
						frameCount = 0;
						String timeStamp = "";
						if (obj.toString().contains("time")) {
							JSONObject jsonObject = new JSONObject(obj.toString());
							if (jsonObject != null) {
								timeStamp = jsonObject.optString("time");

								// The time may arrive without leading zeros. It is left-padded to
								// six digits, so "123" becomes "000123" and then "00:01:23" after
								// formatTimeByAddDivider. Values longer than six digits fail the
								// length check below and are ignored.
								if (timeStamp.length() == 1) {
									timeStamp = "00000" + timeStamp;
								} else if (timeStamp.length() == 2) {
									timeStamp = "0000" + timeStamp;
								} else if (timeStamp.length() == 3) {
									timeStamp = "000" + timeStamp;
								} else if (timeStamp.length() == 4) {
									timeStamp = "00" + timeStamp;
								} else if (timeStamp.length() == 5) {
									timeStamp = "0" + timeStamp;
								}

								MyLog.e(TAG, "IFrame Time=" + timeStamp);

								if (timeStamp.length() == 6) {
									MyLog.e(TAG,
											"scaleView--IFrame-" + "scaleView.isScrolling()=" + scaleView.isScrolling());
									// The frame time is skipped while the user is dragging the
									// ruler. Auto-scrolling is flagged before scrolling so the
									// ruler's change listener can tell this move from a user drag
									// and not issue a seek.
									if (!scaleView.isScrolling()) {
										scaleView.setAutoScrolling(true);
										MyLog.e(TAG, "scaleView--IFrame-scaleView.setAutoScrolling()= true");
										scaleView.scrollToTime(formatTimeByAddDivider(timeStamp));
										MyLog.e(TAG, "connected,scrollToTime="
												+ formatTimeByAddDivider(timeStamp) + ";I frameCount,frameCount="
												+ frameCount);
										MyLog.e(TAG, "connected,scrollToTime="
												+ formatTimeByAddDivider(timeStamp));
									}
								}
								MyLog.e(TAG, "timeStamp=" + timeStamp + "；manuScroll=" + "false");
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			break;

		case PlayConsts.CALL_PLAY_DOOMED:
			MyLog.v(TAG, "CALL_PLAY_DOOMED");
			MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2=" + arg2);
			switch (arg2) {
			case 6:
				stopAllFunc();
				MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2=" + arg2);
				changeLinkState(3, R.string.play_over);
				ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.play_over);
				break;

			default:
				break;
			}
			break;

		case PlayConsts.CALL_CHECK_DATE_RESULT: {// 有录像的日期
			// List of dates that have recordings for one month, requested by checkRemoteFileDate.
			// Each date is stored in dateMapList and given a mark on the calendar.
			byte[] bs = (byte[]) obj;
			String jsonStr = new String(bs);
			MyLog.e(TAG, "checkRemoteFileDate-Result；obj=" + jsonStr);
			try {
				JSONObject json = new JSONObject(jsonStr);
				int count = json.getInt("count");
				if (count > 0) {
					String listString = json.getString("list");
					List<com.alibaba.fastjson.JSONObject> moreInfoList = (List) JSON.parseArray(listString);
					for (com.alibaba.fastjson.JSONObject mJson : moreInfoList) {
						String date = mJson.getString("date");
						// The date string is read as yyyyMMdd: characters 0–3 give the year, 4–5
						// the month and 6–7 the day.
						int remoteYear = Integer.parseInt(date.substring(0, 4));
						int remoteMonth = Integer.parseInt(date.substring(4, 6));
						int remoteDay = Integer.parseInt(date.substring(6, 8));
						HashMap<String, Integer> map = new HashMap<String, Integer>();
						map.put("year", remoteYear);
						map.put("month", remoteMonth);
						map.put("day", remoteDay);
						// HashMap equality compares all three entries, so a date reported again
						// (for example, after revisiting a month) is not added twice.
						if (!dateMapList.contains(map)) {
							dateMapList.add(map);
						}

						calendarView.markDate(
								new DateData(remoteYear, remoteMonth, remoteDay).setMarkStyle(new MarkStyle(3, 0)));
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			MyLog.e(TAG, "checkRemoteFileDate-checkJson----------=end");
		}
			break;
		case PlayConsts.CALL_CHECK_RESULT: {// 当天的录像列表
			byte[] bs = (byte[]) obj;
			String jsonStr = new String(bs);
			MyLog.e(TAG, "ceshi_searchRemoteData_Result；obj=" + jsonStr);

			try {
				// File list for the selected day. It rebuilds videoList in place, collects [start,
				// end, type] triples for the ruler, and picks the start position the ruler jumps
				// to.
				ArrayList<String[]> playTimeList = new ArrayList<String[]>();
				if (videoList != null) {
					videoList.clear();
				} else {
					videoList = new ArrayList<RemoteVideo>();
				}
				JSONObject json = new JSONObject(jsonStr);
				int count = json.getInt("count");
				if (count > 0) {
					String listString = json.getString("list");
					List<com.alibaba.fastjson.JSONObject> moreInfoList = (List) JSON.parseArray(listString);
					for (com.alibaba.fastjson.JSONObject mJson : moreInfoList) {
						String date = mJson.getString("date");
						// This local shadows the field. It holds the selected date as zero-padded
						// yyyyMMdd so it can be compared with each entry's "date".
						String currentDate = String.format("%04d%02d%02d", year, month, day);
						int disk = 0;
						if (mJson.containsKey("disk")) {
							disk = mJson.getIntValue("disk");
						}
						String file = mJson.getString("file");
						// The file name's first character is stored as the kind. The characters
						// from index 3 up to the last dot are taken as the six-digit start time.
						String timeStart = file.substring(3, file.lastIndexOf("."));

						// Only the first entry processed after playStartTime was cleared sets the
						// start position. If that entry is dated on a day other than the selected
						// one, the start becomes 00:00:00.
						if ("".equalsIgnoreCase(playStartTime)) {
							if (!date.equalsIgnoreCase(currentDate)) {
								timeStart = "000000";
								playStartDate = currentDate;
							} else {
								playStartDate = date;
							}

							playStartTime = formatTimeByAddDivider(timeStart);

							MyLog.e(TAG, "playStartTime=" + playStartTime);
						}

						String timeEnd = mJson.getString("end");
						int fileType = 0;
						if (mJson.containsKey("type")) {
							fileType = mJson.getIntValue("type");
						}
						playTimeList.add(
								new String[] { formatTimeByAddDivider(timeStart),
										formatTimeByAddDivider(timeEnd), String.valueOf(fileType) });
						RemoteVideo remoteVideo = new RemoteVideo();
						remoteVideo.fileDisk = (byte) disk;
						remoteVideo.remoteStartTime = formatTimeByAddDivider(timeStart);
						remoteVideo.remoteEndTime = formatTimeByAddDivider(timeEnd);
						remoteVideo.fileKind = (byte) file.charAt(0);
						remoteVideo.remoteKind = String.valueOf(file.charAt(0));
						remoteVideo.remoteChannel = String.format("%02d", channelOfChannel);
						remoteVideo.fileName = file;
						remoteVideo.remoteDate = mJson.getString("date");
						videoList.add(remoteVideo);
					}
				}

				// The ruler listener is registered again after every list, once videoList reflects
				// the new day.
				setNumberListener();

				// The ruler is scrolled to playStartTime without setting the auto-scroll flag, so
				// any seek that follows depends on how ScaleView reports this move to the
				// listener.
				if ((playTimeList != null) && (playTimeList.size() != 0)) {
					scaleView.setTimeList(playTimeList);
					// 定位到最小时间处，不需要手动滑动时间轴

					scaleView.scrollToTime(playStartTime);
					MyLog.e(TAG, "check failed,scrollToTime=" + playStartTime);

					remoteVideoAdapter.setData(videoList);
					remoteLV.setAdapter(remoteVideoAdapter);
					remoteVideoAdapter.notifyDataSetChanged();
				} else {
					// Empty day: the adapter gets the cleared list, the "no data" text and state
					// show, and the ruler is reset to the default position with an empty time
					// list.
					remoteVideoAdapter.setData(videoList);
					remoteVideoAdapter.notifyDataSetChanged();
					noDataTV.setVisibility(View.VISIBLE);
					changeLinkState(8, R.string.video_nodata_failed);
					scaleView.setTimeList(playTimeList);
					scaleView.scrollToTime(rulerDefaultPos);
					MyLog.e(TAG, "check failed,scrollToTime=" + rulerDefaultPos);
				}
				loadingFileGifView.setVisibility(View.GONE);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
			break;
		case 2:
			updateRecordCount(arg1);
			break;
		case PlayConsts.CALL_DOWNLOAD:// 下载回调
			MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2);

			// Download callbacks for other channels are ignored.
			if (arg1 != indexOfChannel) {
				return;
			}

			if (null != obj) {
				MyLog.e(TAG, "AboutPlay_RemotePlay_DownloadCallBack:what=" + type + ";arg1=" + arg1 + ";arg2="
						+ arg2 + ";obj=" + obj.toString());
			} else {
				MyLog.e(TAG, "AboutPlay_RemotePlay_DownloadCallBack:what=" + type + ";arg1=" + arg1 + ";arg2="
						+ arg2 + ";obj=null");
			}

			switch (arg2) {
			/** 按文件下载状态标识 **/
			case 41:
				// Download progress counted in frames. curFrame and totalFrames replace the stored
				// values rather than adding to them.
				if (downloading) {
					if (null != obj) {
						String downRes = obj.toString();
						MyLog.e(TAG, "download_sv7:" + downRes);
						if (null != downRes && !"".equalsIgnoreCase(downRes)) {
							try {
								JSONObject jsonObject = new JSONObject(downRes);
								int size = jsonObject.getInt("curFrame");
								int length = jsonObject.getInt("totalFrames");
								// A zero total falls back to the stream-start size in
								// totalProgress.
								length = (0 == length ? totalProgress : length);
								MyLog.e(TAG, "downFile:size=" + size + ";length=" + length + ";downRes=" + downRes);
								// The length is passed to hasSDCard in whole megabytes. For
								// example, 10485760 becomes 10, and anything under 1 MB becomes 0.
								if (!hasSDCard(length / 1024 / 1024, true)) {
									dismissDialog();
									ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.sdcard_notenough);
									downloading = false;
									PlayUtil.cancelRemoteDownload(indexOfChannel);
									if (downloadDialog != null) {
										downloadDialog.dismiss();
									}
									break;
								}
								hasDownLoadSize = size;
								downLoadFileSize = length;
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					MyLog.e(TAG, "download_sv7--:hasDownLoadSize=" + hasDownLoadSize + ";downLoadFileSize="
							+ downLoadFileSize);
					// While the dialog is showing, its progress is updated. Otherwise the waiting
					// dialog is dismissed and the progress dialog is created starting at 0.
					if (downloadDialog != null && downloadDialog.isShowing()) {
						createDownloadProDialog(downLoadFileSize, hasDownLoadSize, true);
					} else {
						dismissDialog();
						createDownloadProDialog(downLoadFileSize, 0, true);
					}
				}

				break;
			/** 按时间下载当前下载进度 **/
			case PlayConsts.DOWNLOAD_START:
				try {
					MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2 + ",下载进度");
					if (downloading) {
						if (null != obj) {
							String downRes = obj.toString();
							if (null != downRes && !"".equalsIgnoreCase(downRes)) {
								try {
									JSONObject jsonObject = new JSONObject(downRes);
									int size = jsonObject.getInt("size");
									int length = jsonObject.getInt("length");
									length = (0 == length ? totalProgress : length);
									MyLog.e(TAG, "downFile:size=" + size + ";length=" + length + ";downRes="
											+ downRes);
									if (!hasSDCard(length / 1024 / 1024, true)) {
										dismissDialog();
										ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.cancelRemoteDownload(indexOfChannel);
										downloadDialog.dismiss();
										break;
									}
									// In this branch each callback's "size" is added to the
									// running total, while "length" replaces the file size.
									hasDownLoadSize += size;
									downLoadFileSize = length;
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						if (downloadDialog != null && downloadDialog.isShowing()) {
							createDownloadProDialog(downLoadFileSize, hasDownLoadSize, false);
						} else {
							dismissDialog();
							createDownloadProDialog(downLoadFileSize, 0, false);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			/** 按时间下载完成的状态标识 **/
			case PlayConsts.DOWNLOAD_FINISHED:
				MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2 + ",下载完成，downloading=" + downloading);
				if (downloading) {
					if (downloadDialog != null && downloadDialog.isShowing()) {
						downloadDialog.dismiss();
						downloadDialog = null;
					}
					// downloadingIndex was set when the download began. Flagging the entry makes a
					// later download request for it show "already downloaded".
					videoList.get(downloadingIndex).hasDownloaded = true;
					remoteVideoAdapter.notifyDataSetChanged();
					hasDownLoadSize = 0;
					downLoadFileSize = 0;
					ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.video_download_success);
					downloading = false;
				}
				break;
			/** 按时间下载失败的状态标识 **/
			case PlayConsts.DOWNLOAD_ERROR:
				MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2 + ",下载失败，downloading=" + downloading);
				dismissDialog();
				if (downloading) {
					if (downloadDialog != null && downloadDialog.isShowing()) {
						downloadDialog.dismiss();
						downloadDialog = null;
					}
					hasDownLoadSize = 0;
					downLoadFileSize = 0;
					ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.video_download_failed);
					downloading = false;
				}
				break;
			default:
				break;
			}
			break;
		case 4109:
			try {
				// Debounced play request carrying "date time". With no list loaded it only shows a
				// toast. Otherwise it seeks within the running stream if connected, or starts a
				// new stream if not.
				if (null != videoList && videoList.size() > 0) {
					if (connected) {
						seekToTime(obj.toString());
					} else {
						playAtTime(obj.toString());
						MyLog.v(TAG, "首次播放，playTime = " + obj.toString());
					}
				} else {
					ToastUtil.show(JVRemoteLinePlayActivity.this, getResources().getString(R.string.video_nodata_failed));
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;

		case 4099:
			// arg1 is the row in videoList. Any playback is stopped first, then a waiting dialog
			// shows while free storage is checked.
			if (videoList.get(arg1).hasDownloaded) {
				ToastUtil.show(this, R.string.has_downloaded);
			} else {
				if (connecting || connected) {
					stopAllFunc();
					MyLog.v("stopAllFunc", "WHAT_REMOTE_DOWNLOAD_FILE");
					PlayUtil.stopRemoteFile(indexOfChannel, true);
				}
				changeLinkState(3, -1);
				showPauseState();
				createDialog(R.string.waiting, true);
				if (hasSDCard(0, true)) {
					hasDownLoadSize = 0;
					downLoadFileSize = 0;
					MyLog.e(TAG, "download_sv7--00:hasDownLoadSize=" + hasDownLoadSize + ";downLoadFileSize="
							+ downLoadFileSize);
					downloadDialog = null;
					downloadingIndex = arg1;
					// The device-side path is built from the disk value times ten (zero-padded to
					// two digits), the entry's date and the file name with its extension swapped
					// for ".mp4".
					String fileName = String.format("./rec/%02d/%s/%s", videoList.get(arg1).fileDisk * 10,
							videoList.get(arg1).remoteDate,
							videoList.get(arg1).fileName.substring(0, videoList.get(arg1).fileName.lastIndexOf("."))
									+ ".mp4");
					MyLog.e(TAG, "AboutPlay_RemotePlay_Download_acBuffStr=" + fileName);
					byte[] acBuffStr = fileName.getBytes();
					// The local copy goes into a per-day folder and is named after the current
					// time. downloading is set only after the download has been started.
					String dirSrcPathStr = PlayConsts.DOWNLOAD_VIDEO_PATH + DateUtils.getCurrentDate("yyyy-MM-dd")
							+ File.separator;
					String appendName = DateFormat.format("HH-mm-ss", Calendar.getInstance(Locale.CHINA)) + ".mp4";
					downFileFullName = dirSrcPathStr + appendName;
					SuperFileUtils.createDirectory(dirSrcPathStr);
					PlayUtil.startRemoteDownload(indexOfChannel, acBuffStr, downFileFullName);
					downloading = true;
				} else {
					dismissDialog();
				}
			}
			break;

		case PlayConsts.CALL_CONNECT_CHANGE:// 处理异常
			// For the listed codes on this channel, everything is stopped, the window is
			// disconnected, and the activity ends. The code is returned to the caller as
			// "errorCode" with RESULT_OK.
			if (arg1 == indexOfChannel) {
				switch (arg2) {
				case 4:
				case 6:
				case 7: {
					// 连接异常时断开连接并退出
					stopAllFunc();
					PlayUtil.disConnectWindow(indexOfChannel);
					changeLinkState(3, R.string.abnormal_closed);
					Intent intent = new Intent();
					intent.putExtra("errorCode", arg2);
					setResult(RESULT_OK, intent);
					finish();
				}
					break;
				default:
					break;
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onNotify(int type, int arg1, int arg2, Object obj) {
		// Player callbacks are not handled here. Each is wrapped in a Message with the same fields
		// and queued on handler, which is also how posted 4109 messages reach onHandler.
		handler.sendMessage(handler.obtainMessage(type, arg1, arg2, obj));
	}

	// 查看远程录像列表，设置日期时间
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Switches back to the playback view and moves the ruler to the chosen file's start.
			// Any play or seek that follows comes from the ruler listener's debounced 4109.
			remotePlayLayout.setVisibility(View.VISIBLE);
			remoteFileListLayout.setVisibility(View.GONE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);

			scaleView.scrollToTime(videoList.get(position).remoteStartTime);
			frameCount = 0;
			MyLog.e(TAG, "OnItemClickListener,scrollToTime=" + videoList.get(position).remoteStartTime);
		}
	};

	/** 画面手势：拖动、缩放，单击切换横屏控制栏 */
	final MyGestureDispatcher dispatcher = new MyGestureDispatcher(new MyGestureDispatcher.OnGestureListener() {
		@Override
		public void onGesture(int direction, int distance, Point vector, Point middle) {
			// Works on the viewport stored in channel. left and bottom are offsets of the picture
			// from the view's lower-left corner, and width and height are its scaled size.
			int viewWidth = playSurface.getWidth();
			int viewHeight = playSurface.getHeight();
			int left = channel.getLastPortLeft();
			int bottom = channel.getLastPortBottom();
			int width = channel.getLastPortWidth();
			int height = channel.getLastPortHeight();
			boolean needUpdate = true;
			switch (direction) {
			// Every drag direction moves the picture by the gesture vector. The result is clamped
			// below so the picture can't leave the view.
			case 1:
			case 3:
				left += vector.x;
				bottom += vector.y;
				break;
			case 2:
			case 4:
				left += vector.x;
				bottom += vector.y;
				break;
			case 5:
			case 6: {
				// Shrinking a picture that is not zoomed is ignored, so no viewport update is
				// sent.
				if (width <= viewWidth && distance <= 0) {
					needUpdate = false;
					break;
				}
				float xFactor = (float) vector.x / viewWidth;
				float yFactor = (float) vector.y / viewHeight;
				float factor;
				// Zooming in uses the larger axis factor and zooming out the smaller one, so
				// neither axis lags behind the pinch.
				if (distance > 0) {
					factor = xFactor > yFactor ? xFactor : yFactor;
				} else {
					factor = xFactor < yFactor ? xFactor : yFactor;
				}
				// The point under the pinch centre stays put. Example: a 1000×800 view at 1000×800
				// with vector (100,50) and middle (500,400) gives factor 0.1, scale 1.1, left -50,
				// bottom -40 and size 1100×880.
				int xOffset = middle.x - left;
				int yOffset = viewHeight - middle.y - bottom;
				float scale = factor + 1.0f;
				left = middle.x - (int) (xOffset * scale);
				bottom = viewHeight - middle.y - (int) (yOffset * scale);
				width = (int) (width * scale);
				int newHeight = (int) (height * scale);
				if (width > viewWidth && newHeight >= viewHeight) {
					// When either side would pass 4000, the last stored size is scaled so its
					// longer side is exactly 4000. For example, 3800×3040 becomes 4000×3200.
					if (width <= 4000 && newHeight <= 4000) {
						height = newHeight;
						break;
					}
					// 超过最大尺寸时按原比例限制在4000以内
					int lastWidth = channel.getLastPortWidth();
					int lastHeight = channel.getLastPortHeight();
					float maxScale;
					if (lastWidth > lastHeight) {
						maxScale = 4000.0f / lastWidth;
						height = (int) (lastHeight * maxScale);
						width = 4000;
					} else {
						maxScale = 4000.0f / lastHeight;
						width = (int) (lastWidth * maxScale);
						height = 4000;
					}
					left = middle.x - (int) (xOffset * maxScale);
					bottom = viewHeight - middle.y - (int) (yOffset * maxScale);
					break;
				}
				// 缩小到小于画面时恢复原始大小
				width = viewWidth;
				height = viewHeight;
				left = 0;
				bottom = 0;
				break;
			}
			case 7:
				if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
					if (playHorRL.getVisibility() == View.VISIBLE) {
						playHorRL.setVisibility(View.GONE);
					} else {
						playHorRL.setVisibility(View.VISIBLE);
					}
				}
				needUpdate = false;
				break;
			default:
				needUpdate = false;
				break;
			}
			if (needUpdate) {
				// Keeps the picture covering the view: left is kept between viewWidth−width and 0,
				// and bottom likewise. In the zoom example, left -50 and bottom -40 are already in
				// range.
				if (left + width < viewWidth) {
					left = viewWidth - width;
				} else if (left > 0) {
					left = 0;
				}
				if (bottom + height < viewHeight) {
					bottom = viewHeight - height;
				} else if (bottom > 0) {
					bottom = 0;
				}
				channel.setLastPortLeft(left);
				channel.setLastPortBottom(bottom);
				channel.setLastPortWidth(width);
				channel.setLastPortHeight(height);
				PlayUtil.setViewPort(indexOfChannel, left, bottom, width, height);
			}
		}
	});

	/** 录像大小 */
	private int totalProgress;

	/**
	 * Splits currentDate ("y-m-d", not zero-padded) into the year, month and day fields and asks
	 * the device for that day's files. The answer arrives as CALL_CHECK_RESULT.
	 */
	public void searchRemoteData() {
		changeLinkState(1, R.string.video_searching);
		MyLog.e(TAG, "connecting,searchRemoteData");
		noDataTV.setVisibility(View.GONE);
		loadingFileGifView.setVisibility(View.VISIBLE);
		String[] tempDateStr = currentDate.split("-");
		year = Integer.parseInt(tempDateStr[0]);
		month = Integer.parseInt(tempDateStr[1]);
		day = Integer.parseInt(tempDateStr[2]);
		PlayUtil.checkRemoteData(indexOfChannel, year, month, day, hasTimeStamp);
	}

	@Override
	protected void initSettings() {
		// Reads the channel index, channel number and playback options from the launching intent.
		// Missing extras fall back to the defaults shown.
		Intent intent = getIntent();
		if (intent != null) {
			/** 无效时间戳数据标记值 */
			hasTimeStamp = intent.getBooleanExtra("hasTimeStamp", true);
			deviceType = intent.getIntExtra("DeviceType", 0);
			indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
			channelOfChannel = intent.getIntExtra("channelOfChannel", 0);
			isJFH = intent.getBooleanExtra("isJFH", false);
			isSupportVIFrame = intent.getBooleanExtra("isSupportVIFrame", false);
			MyLog.e("SupportVIFrame", TAG + "，initSettings：isSupportVIFrame=" + isSupportVIFrame);
		}
		toStatistics("远程回放");
	}

	@Override
	protected void initUi() {
		// Binds the views and sets today as the selected date. It then issues the month's date
		// query and the day's file search, and only afterwards registers the surface callback,
		// which enables remote play once a surface exists.
		super.initUi();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.activity_remoteplay);

		// 自定义日历
		calendarLayout = (LinearLayout) findViewById(R.id.calendar_layout);
		outSideLayout = (LinearLayout) findViewById(R.id.outside_layout);
		outSideLayout.setOnClickListener(this);
		calendarLayout.setVisibility(View.GONE);
		calendarView = (MCalendarView) findViewById(R.id.remote_calendar);
		calendarCancelBtn = (Button) findViewById(R.id.btn_cancel);
		calendarSureBtn = (Button) findViewById(R.id.btn_sure);
		calendarCancelBtn.setOnClickListener(this);
		calendarSureBtn.setOnClickListener(this);

		String[] tmp = getResources().getStringArray(R.array.array_calendar_week);

		calendarView.setWeekArray(tmp);

		calendarView.setOnDateClickListener(new OnDateClickListener() {
			@Override
			public void onDateClick(View view, DateData date) {
				MyLog.e("calendarView-OnDateClickListener", "P-1:isThisMonth=" + date.isThisMonth());

				// Week-header cells and cells outside the shown month are ignored. Dates without
				// recordings only show a toast.
				if (date.isWeek() || !date.isThisMonth()) {
					MyLog.e("calendarView-markDate", "单击星期不响应");
					return;
				}

				// 如果上个月的日期不需要响应单击事件，则可在此处判断date.isThisMonth()
				if (!date.isThisMonth()) {
					MyLog.e("calendarView-markDate", "单击上个月日期不响应");
					return;
				}

				MyLog.e("calendarView-OnDateClickListener", "P-2");

				if (!isDateHasVideo(date.getYear(), date.getMonth(), date.getDay())) {
					MyLog.e("calendarView-markDate", "单击的日期没有录像，提示用户");
					String dateStr = date.getYear() + "." + date.getMonth() + "." + date.getDay();
					ToastUtil.show(JVRemoteLinePlayActivity.this,
							dateStr + getResources().getString(R.string.no_video));
					return;
				}

				MyLog.e("calendarView-OnDateClickListener", "P-3");

				// 去除以前点中的日期

				// 以前的日期是否有录像
				boolean markBeforeChecked = isDateHasVideo(year, month, day);

				// 以前的日期是否是今天
				boolean isMarkBeforeToday = (year == rightNow.get(Calendar.YEAR))
						&& (month == (rightNow.get(Calendar.MONTH) + 1)) && (day == rightNow.get(Calendar.DATE));

				MyLog.e("calendarView-OnDateClickListener", "P-4");

				// The previously selected date loses its selection mark and gets its earlier style
				// back: the recording mark, or a today style that differs by whether today has
				// recordings.
				calendarView.unMarkDate(year, month, day);

				MyLog.e("calendarView-OnDateClickListener", "P-5");

				if (!isMarkBeforeToday) {
					if (markBeforeChecked) {
						calendarView
						.markDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(3, 0)));
					}
				} else {
					if (markBeforeChecked) {
						calendarView.markDate(new DateData(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1,
								rightNow.get(Calendar.DATE)).setMarkStyle(
										new MarkStyle(12, getResources().getColor(R.color.main2))));
					} else {
						calendarView.markDate(new DateData(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1,
								rightNow.get(Calendar.DATE)).setMarkStyle(
										new MarkStyle(11, getResources().getColor(R.color.main2))));
					}
				}

				MyLog.e("calendarView-OnDateClickListener", "P-6");

				// The click only changes the fields. The search runs when the confirm button finds
				// year-month-day different from the title. Clearing playStartTime lets the next
				// list choose a new start position.
				playStartTime = "";
				year = date.getYear();
				month = date.getMonth();
				day = date.getDay();

				MyLog.e("calendarView-OnDateClickListener", "P-7");

				// 当前日期是否有录像
				boolean markCurrentCheck = isDateHasVideo(year, month, day);
				// 当前点中的日期是否是今天
				boolean isMarkToday = (year == rightNow.get(Calendar.YEAR))
						&& (month == (rightNow.get(Calendar.MONTH) + 1)) && (day == rightNow.get(Calendar.DATE));

				MyLog.e("calendarView-OnDateClickListener", "P-8");

				MyLog.e("calendarView-OnDateClickListener", "P-9");

				// The newly picked date swaps its recording style for the plain selection mark
				// before the calendar is redrawn.
				if (!isMarkToday) {
					// 去除有录像的日期的静态样式
					if (markCurrentCheck) {
						calendarView.unMarkDate(
								new DateData(year, month, day).setMarkStyle(new MarkStyle(3, 0)));
						calendarView.markDate(new DateData(year, month, day));
					}
				} else {
					if (markCurrentCheck) {
						calendarView.unMarkDate(new DateData(year, month, day).setMarkStyle(
								new MarkStyle(12, getResources().getColor(R.color.main2))));
						calendarView.markDate(new DateData(year, month, day));
					}
				}

				calendarView.refresh();
				MyLog.e("calendarView-OnDateClickListener", "P-10");
			}

		}).setOnMonthChangeListener(new OnMonthChangeListener() {
			@Override
			public void onMonthChange(int year, int month) {
				// No date query is sent when the calendar shows the selected date's month again,
				// since that query is issued from initUi and after nothing else.
				if (year == JVRemoteLinePlayActivity.this.year && month == JVRemoteLinePlayActivity.this.month) {
					MyLog.e("remove-----onMonthChange,not check",
							"onMonthChange,year=" + JVRemoteLinePlayActivity.this.year + ",month="
							+ JVRemoteLinePlayActivity.this.month);
					return;
				}

				MyLog.e("remove-----onMonthChange,start check",
						"onMonthChange,year=" + JVRemoteLinePlayActivity.this.year + ",month="
						+ JVRemoteLinePlayActivity.this.month);

				PlayUtil.checkRemoteFileDate(indexOfChannel, year, month);
			}
		}).setMarkedStyle(1).hasTitle(true);

		remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);

		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_list_ic, R.string.remote_play, this);
		mTopBarView.showPulldownIcon(View.VISIBLE);
		playLayout = (RelativeLayout) findViewById(R.id.play_layout);
		playSurface = (SurfaceView) findViewById(R.id.playsurface);
		playSurface.setOnClickListener(this);
		playLayout.setLayoutParams(reParamsVer);
		playSurface.setLayoutParams(reParamsVer);
		playSurface.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dispatcher.motion(event);
				return true;
			}
		});
		loadingGifView = (GifView) findViewById(R.id.loading_gifview);
		linkStateTV = (TextView) findViewById(R.id.linkstate);
		linkStateTV.setVisibility(View.VISIBLE);
		loadingGifView.setVisibility(View.VISIBLE);
		playIV = (ImageView) findViewById(R.id.play_imageview);
		playIV.setOnClickListener(this);

		// live录像相关
		recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
		recordingPointImg = (ImageView) findViewById(R.id.recording_img);
		recordingTimeTV = (TextView) findViewById(R.id.recording_textview);

		titleHTV = (TextView) findViewById(R.id.title_htextview);
		titleHTV.setText(R.string.remote_play);
		playHorRL = (RelativeLayout) findViewById(R.id.remote_hor_layout);
		backHImg = (ImageView) findViewById(R.id.left_himg);
		playHImg = (ImageView) findViewById(R.id.play_himg);
		soundHImg = (ImageView) findViewById(R.id.sound_himg);
		captureHImg = (ImageView) findViewById(R.id.capture_himg);
		recordHImg = (ImageView) findViewById(R.id.record_himg);
		notFullHImg = (ImageView) findViewById(R.id.notfull_himg);
		backHImg.setOnClickListener(this);
		playHImg.setOnClickListener(this);
		soundHImg.setOnClickListener(this);
		captureHImg.setOnClickListener(this);
		recordHImg.setOnClickListener(this);
		notFullHImg.setOnClickListener(this);

		playIV.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

		timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
		progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
		progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);

		timeScrollView.setVisibility(View.GONE);
		progressBarVer.setVisibility(View.GONE);
		progressBarHor.setVisibility(View.GONE);

		remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
		remoteFileListLayout.setVisibility(View.GONE);
		remoteLV = (ListView) findViewById(R.id.videolist);
		loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
		noDataTV = (TextView) findViewById(R.id.nodata_textview);
		remoteLV.setOnItemClickListener(onItemClickListener);
		initViewPager();

		timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
		timeScaleViewLayout.setVisibility(View.VISIBLE);
		tvNumber = (TextView) findViewById(R.id.tvNumber);
		scaleView = (ScaleView) findViewById(R.id.scaleview);
		// The ruler starts at 00:00:00 with 80 blocks. It stays empty until the first list result
		// arrives.
		scaleView.setAllBlockNum(80);
		scaleView.setCenterSecond(0);
		scaleView.scrollToTime(rulerDefaultPos);

		// 设置初始日期
		year = rightNow.get(Calendar.YEAR);
		month = rightNow.get(Calendar.MONTH) + 1;
		day = rightNow.get(Calendar.DATE);
		// The date is not zero-padded, for example "y-m-d". searchRemoteData and the title
		// comparison in onClick rely on this exact form.
		currentDate = year + "-" + month + "-" + day;

		calendarView.markDate(new DateData(year, month, day));

		mTopBarView.setTitle(currentDate);

		remoteVideoAdapter = new RemoteVideoAdapter(this);

		PlayUtil.checkRemoteFileDate(indexOfChannel, year, month);

		searchRemoteData();

		holder = playSurface.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

				// The stream is paused while there is no surface. surfaceCreated hands a new
				// surface back.
				PlayUtil.pauseSurface(indexOfChannel);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

				// surface创建完毕后绑定SurfaceView
				PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
				// If remote play can't be enabled, the calendar and list are hidden first, so
				// backMethod reaches its exit step instead of just closing an overlay.
				if (!PlayUtil.enableRemotePlay(indexOfChannel, true)) {
					ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.remote_failed);
					calendarLayout.setVisibility(View.GONE);
					remoteFileListLayout.setVisibility(View.GONE);
					backMethod(false);
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}
		});
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);
	}

	/**
	 * Every change in the ruler's centre time goes through this listener, whether it comes from a
	 * drag or a programmatic scroll.
	 */
	public void setNumberListener() {
		scaleView.setNumberListener(new ScaleView.NumberListener() {

			@Override
			public void onChanged(String mCurrentNum, boolean isAutoScrolling) {

				MyLog.e(TAG, "setNumberListener,mCurrentNum=" + mCurrentNum + ",tvNumber="
						+ tvNumber.getText().toString() + ",isAutoScrolling=" + isAutoScrolling);

				// With no recordings loaded, the ruler only updates the label and never requests
				// playback.
				if ((null == videoList) || (videoList.size() == 0)) {
					tvNumber.setText(mCurrentNum);
					return;
				}

				// A time equal to the label is acted on only while not connected or while
				// connecting. This lets a repeated position retry playback.
				if (!mCurrentNum.equalsIgnoreCase(tvNumber.getText().toString()) || !connected || connecting) {
					tvNumber.setText(mCurrentNum);
					MyLog.e(TAG, "scaleView--onChanged-" + "scaleView.isAutoScrolling()=" + isAutoScrolling);

					// A scroll made by the I-frame path clears the flag and stops here, so
					// following the stream never issues a seek.
					if (isAutoScrolling) {
						scaleView.setAutoScrolling(false);
						MyLog.e(TAG, "scaleView--onChanged-scaleView.setAutoScrolling()=false & return");
						return;
					}

					if (isPaused) {
						isPaused = false;
						PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
					}

					showPlayState();

					String currentTime = currentDate + " " + mCurrentNum;
					MyLog.e(TAG, "scaleView--onChanged-" + "scaleView.isScrolling()=" + scaleView.isScrolling());
					// Earlier pending requests are dropped and a new one is posted after 2 s, so
					// dragging the ruler produces one play or seek at the final position.
					handler.removeMessages(4109);
					handler.sendMessageDelayed(handler.obtainMessage(4109, 0, 0, currentTime), 2000);

					if (scaleView.isScrolling()) {
						frameCount = 0;
					}
				}
			}

		});
	}

	/** 播放控制方法 **/
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_himg) { // 播放横竖屏切换
			changeOrientation();

			// 设-返回--标题栏
		} else if (id == R.id.left_btn) { // <-返回
			backMethod(true);

		} else if (id == R.id.right_btn) { // 右列表视图
			// Opens the file list in place of the playback view, closing the calendar first if it
			// is open.
			if (calendarLayout.getVisibility() == View.VISIBLE) {
				calendarLayout.setVisibility(View.GONE);
			}

			remoteFileListLayout.setVisibility(View.VISIBLE);
			remotePlayLayout.setVisibility(View.GONE);

			mTopBarView.setRightButtonRes(-1);

			// 显示日历控件
		} else if (id == R.id.content_lyt) {
			if (calendarLayout.getVisibility() == View.VISIBLE) {
				calendarLayout.setVisibility(View.GONE);
			} else {
				// The calendar always opens on today's month, whatever date is selected.
				calendarView.travelTo(
						new DateData(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1, rightNow.get(Calendar.DATE)));
				calendarLayout.setVisibility(View.VISIBLE);
			}

		} else if (id == R.id.sound_himg || id == R.id.sound_img) {
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			// sound returns the new audio state. isSoundOpen keeps it so pausing and a new stream
			// can restore it.
			if (sound(indexOfChannel)) {
				soundImg.setImageResource(R.drawable.selector_remote_play_soundon);
				soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
			} else {
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
			isSoundOpen = isPlayingAudio;

		} else if (id == R.id.capture_himg || id == R.id.capture_img) {
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			capture(indexOfChannel);

		} else if (id == R.id.play_imageview || id == R.id.play_himg || id == R.id.play_img) {
			// While connecting, the button only shows a toast. When idle it starts playback at the
			// ruler's time after 200 ms. When connected it switches between pause and resume.
			if (connecting && !connected) {
				showPlayState();
				ToastUtil.show(this, R.string.wait_connect);
			} else if (!connected && !connecting) {
				showPlayState();
				String currentTime = currentDate + " " + tvNumber.getText().toString();

				handler.sendMessageDelayed(handler.obtainMessage(4109, 0, 0, currentTime), 200);
			} else if (connected) {
				if (isPaused) {
					playIV.setVisibility(View.GONE);
					isPaused = false;
					PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
					showPlayState();
					if (isSoundOpen && !isPlayingAudio) {
						sound(indexOfChannel);
					}
				} else {
					// The audio state is saved before pausing so resuming can turn sound back on.
					// A running recording is stopped first, and its button images are reset.
					isSoundOpen = isPlayingAudio;
					isPaused = true;

					showPauseState();

					if (isRecoding) {
						isRecoding = false;
						record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
						recordHImg.setImageResource(R.drawable.ic_record_hor);
						recordImg.setImageResource(R.drawable.selector_remote_play_record);
						isRecoding = false;
					}
					PlayUtil.pausePlay(indexOfChannel);
				}
			}

		} else if (id == R.id.record_himg || id == R.id.record_img) {

			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			// The same record call starts and stops recording, and its result is the new state. It
			// is refused while not connected or paused.
			isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
			if (isRecoding) {
				recordHImg.setImageResource(R.drawable.ic_recording);
				recordImg.setImageResource(R.drawable.selector_remote_play_record_stop);
			} else {
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}

		} else if (id == R.id.notfull_himg || id == R.id.full_img) {
			changeOrientation(); // 横竖屏切换

		} else if (id == R.id.playsurface) {
			// 播放区域
			if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
				if (playHorRL.getVisibility() == View.VISIBLE) {
					playHorRL.setVisibility(View.GONE);
				} else {
					playHorRL.setVisibility(View.VISIBLE);
				}
			}

		} else if (id == R.id.iv_play_accelerate) {
			// The counter changes even when handlePlaySpeed refuses the press, so a refused press
			// is still replayed when the next stream starts.
			speedChangeTimes++;
			handlePlaySpeed(R.id.iv_play_accelerate, true);
		} else if (id == R.id.iv_play_decelerate) {
			speedChangeTimes--;
			handlePlaySpeed(R.id.iv_play_decelerate, true);
		} else if (id == R.id.iv_play_restore) {
			speedChangeTimes = 0;
			handlePlaySpeed(R.id.iv_play_restore, true);

			/** 时间设置控件部分 **/
		} else if (id == R.id.btn_cancel) {
			calendarLayout.setVisibility(View.GONE);

		} else if (id == R.id.btn_sure) {
			// The title holds the date last searched. A search runs only when the picked date
			// differs from it, after stopping any current stream.
			if (mTopBarView.getTitle().equalsIgnoreCase(year + "-" + month + "-" + day)) {
				MyLog.e(TAG, "date not change no check");
			} else {
				currentDate = year + "-" + month + "-" + day;
				mTopBarView.setTitle(currentDate);
				if (connecting || connected) {
					stopAllFunc();
					MyLog.v("stopAllFunc", "DatePickerDialog");
					PlayUtil.stopRemoteFile(indexOfChannel, true);
				}

				searchRemoteData();
			}

			calendarLayout.setVisibility(View.GONE);

		} else if (id == R.id.outside_layout) {
			calendarLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The new configuration is stored first, because the orientation checks in this class read
		// playConfiguration.
		playConfiguration = newConfig;
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 恢复原始画面大小
	 */
	public void changeOriginSize() {
		// Drops any zoom or pan. The stored viewport is reset to the origin and a full-size box,
		// chosen from the screen size and current orientation, is pushed to the player.
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);
		int width = 0;
		int height = 0;
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			width = mScreenWidth;
			height = (int) (mScreenWidth * 0.8f);
		} else {
			width = mScreenHeight;
			height = mScreenWidth;
		}
		channel.setLastPortWidth(width);
		channel.setLastPortHeight(height);
		PlayUtil.setViewPort(indexOfChannel, 0, 0, width, height);
	}

	/**
	 * 横竖屏切换
	 */
	private void changeOrientation() {
		// The viewport is reset before the layout switch so a zoomed picture isn't carried into
		// the other orientation.
		changeOriginSize();
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			playLayout.setLayoutParams(reParamsVer);
			playSurface.setLayoutParams(reParamsVer);

			mTopBarView.setVisibility(View.VISIBLE);

			fullScreen(false);

			playHorRL.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			playLayout.setLayoutParams(reParamsHor);
			playSurface.setLayoutParams(reParamsHor);

			mTopBarView.setVisibility(View.GONE);

			fullScreen(true);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * Starts a new stream at "date time". The ruler is scrolled to the part after the first space,
	 * so "y-m-d HH:mm:ss" scrolls to HH:mm:ss.
	 */
	private void playAtTime(String playTime) {
		frameCount = 0;
		handler.removeMessages(4109);
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);

		scaleView.scrollToTime(playTime.substring(playTime.indexOf(" ") + 1, playTime.length()));

		changeLinkState(1, R.string.connecting1);
		MyLog.e(TAG, "connecting,playAtTime=" + playTime);

		// The channel number is passed one lower than the value read from the intent.
		PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1, playTime, hasTimeStamp);
	}

	/**
	 * Moves within the running stream without changing the link state. Frame counting restarts so
	 * the ruler follows the new position.
	 */
	private void seekToTime(String playTime) {
		frameCount = 0;
		MyLog.v(TAG, "seekToTime，playTime = " + playTime);
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		MyLog.e(TAG, "connecting,seekToTime=" + playTime);
		PlayUtil.remoteSeek(indexOfChannel, playTime);
	}

	/**
	 * 下载进度对话框
	 */
	private CustomDialog downloadDialog;

	private TextView tipTV = null, progressTV = null;

	private SeekBar seekBar = null;

	/** 远程文件下载暂存地址 **/
	private String downFileFullName = "";
	/** 已下载大小与文件总大小 **/
	private int hasDownLoadSize = 0;
	private int downLoadFileSize = 0;
	/** 是否正在下载 **/
	private boolean downloading = false;

	/**
	 * With byFrameCount the percentage comes from frames. Otherwise it comes from bytes, and the
	 * values are shown in KB, so 512000 of 1024000 shows 50% and "500KB/1000KB".
	 */
	private void createDownloadProDialog(int total, int downProcess, boolean byFrameCount) {
		int curProcess = 0;
		if (byFrameCount) {
			curProcess = (int) ((downProcess / (float) (total)) * 100);
		} else {
			curProcess = (int) ((downProcess / (float) (total)) * 100);
			total /= 1024;
			downProcess /= 1024;
		}

		MyLog.e(TAG, "download_sv7--1111:downProcess=" + downProcess + ";max=" + total);

		// The dialog is built once per download, and its cancel button cancels the transfer and
		// clears the counters. The seek bar maximum is set only here, from the first total passed
		// in.
		if (downloadDialog == null) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_download, null);
			this.tipTV = (TextView) layout.findViewById(R.id.tip_textview);
			this.seekBar = (SeekBar) layout.findViewById(R.id.seekbar);
			this.seekBar.setOnSeekBarChangeListener(null);
			this.seekBar.setEnabled(false);
			this.progressTV = (TextView) layout.findViewById(R.id.progress_textview);
			builder.setTitle(R.string.dev_update_downloading);
			builder.setContentView(layout);
			builder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					downloading = false;
					MyLog.e(TAG, "Cancel Download");
					PlayUtil.cancelRemoteDownload(indexOfChannel);
					MyLog.e(TAG, "CALL_DOWNLOAD-cancelRemoteDownload;");
					dialog.dismiss();
					downloadDialog = null;
					hasDownLoadSize = 0;
					downLoadFileSize = 0;
				}
			});
			downloadDialog = builder.create();
			downloadDialog.setCancelable(false);
			seekBar.setMax(total);
		}
		seekBar.setProgress(downProcess);
		progressTV.setText(curProcess + "%");
		if (byFrameCount) {
			tipTV.setVisibility(View.GONE);
		} else {
			tipTV.setText(downProcess + "KB/" + total + "KB");
		}

		downloadDialog.show();
	}

	/** 当前正在下载的远程视频数据 **/
	private int downloadingIndex = -1;

	@Override
	protected void onPause() {
		// Recording, audio and pause are stopped whenever the activity leaves the foreground.
		stopAllFunc();
		MyLog.v("stopAllFunc", "onPause");
		super.onPause();
	}

	private void initViewPager() {
		mSpeedTxt = (TextView) findViewById(R.id.tv_speed);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setOnPageChangeListener(pageChangeListener);

		mIndicator = (DotView) findViewById(R.id.indicator);
		// Two pages: the normal controls (sound, capture, play, record, full screen) and the speed
		// controls.
		mIndicator.setNum(2);

		View normalView = LayoutInflater.from(this).inflate(R.layout.playback_view_normal, null);
		soundImg = (ImageView) normalView.findViewById(R.id.sound_img);
		captureImg = (ImageView) normalView.findViewById(R.id.capture_img);
		playImg = (ImageView) normalView.findViewById(R.id.play_img);
		recordImg = (ImageView) normalView.findViewById(R.id.record_img);
		fullImg = (ImageView) normalView.findViewById(R.id.full_img);

		soundImg.setOnClickListener(this);
		captureImg.setOnClickListener(this);
		playImg.setOnClickListener(this);
		recordImg.setOnClickListener(this);
		fullImg.setOnClickListener(this);

		playImg.setImageResource(R.drawable.selector_remote_play_pause);

		View speedView = LayoutInflater.from(this).inflate(R.layout.playback_view_speed, null);
		mPlayAccelerate = (ImageView) speedView.findViewById(R.id.iv_play_accelerate);
		mPlayDecelerate = (ImageView) speedView.findViewById(R.id.iv_play_decelerate);
		mPlayRestore = (ImageView) speedView.findViewById(R.id.iv_play_restore);

		mPlayAccelerate.setOnClickListener(this);
		mPlayDecelerate.setOnClickListener(this);
		mPlayRestore.setOnClickListener(this);

		mViews = new ArrayList<View>();

		mViews.add(normalView);
		mViews.add(speedView);

		mPagerAdapter = new PlaybackViewPagerAdapter(mViews);
		mViewPager.setAdapter(mPagerAdapter);
	}

	/**
	 * User presses are refused while not connected; replays from stream start pass isUser false
	 * and skip that check. Both kinds are refused while paused.
	 */
	private void handlePlaySpeed(int viewId, boolean isUser) {
		if (!connected && isUser) {
			ToastUtil.show(this, R.string.wait_connect);
			return;
		}
		if (isPaused) {
			ToastUtil.show(this, R.string.wait_restart);
			return;
		}

		if (viewId == R.id.iv_play_accelerate) {
			// 加速播放
			showTips(R.string.play_accelerate);
			PlayUtil.fasterRemotePlay(indexOfChannel);
		} else if (viewId == R.id.iv_play_decelerate) {
			// 减速播放
			showTips(R.string.play_decelerate);
			PlayUtil.slowDownRemotePlay(indexOfChannel);
		} else if (viewId == R.id.iv_play_restore) {
			showTips(R.string.play_restore);
			PlayUtil.normalRemotePlay(indexOfChannel);
		}
	}

	private void showTips(int resId) {
		// A new tip restarts the 3 s hide task. After backMethod has cleared that task, the text
		// still shows but is not hidden again.
		if (mSpeedTxt.getVisibility() == View.GONE || resId != mCurrentResId) {
			mCurrentResId = resId;
			mSpeedTxt.setText(resId);
			mSpeedTxt.setVisibility(View.VISIBLE);
			if (mHiddenTipsTask != null) {
				mHiddenTipsTask.cancel();
				mHiddenTipsTask.restart();
				SimpleTask.postDelay(mHiddenTipsTask, 3000);
			}
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int index) {
			mIndicator.setSelected(index);
		}

		/**
		 * 滚动状态改变时调用
		 */
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		/**
		 * 当前页面被滑动时调用
		 */
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	};

	/**
	 * Hides the speed tip when it finishes with a false result. doInBackground does nothing, so
	 * the task only acts as a delay.
	 */
	private SimpleTask mHiddenTipsTask = new SimpleTask() {

		@Override
		public void onFinish(boolean result) {
			if (!result) {
				mSpeedTxt.setVisibility(View.GONE);
			}
		}

		@Override
		public void doInBackground() {

		}
	};

	public String formatDateByAddDivider(String date) {
		// Inserts dashes at indexes 4 and 7, so a yyyyMMdd string becomes yyyy-MM-dd.
		StringBuilder sb = new StringBuilder(date);
		sb.insert(4, "-");
		sb.insert(7, "-");
		return sb.toString();
	}

	public String formatTimeByAddDivider(String time) {
		// The second insert counts the first colon, so "083015" becomes "08:3015" and then
		// "08:30:15".
		StringBuilder sb = new StringBuilder(time);
		sb.insert(2, ":");
		sb.insert(5, ":");
		return sb.toString();
	}

	private void toStatistics(String type) {
		// Reports one "function" event with the given classify value through MTAManager.
		Properties properties = new Properties();
		properties.put("classify", type);
		MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", properties);
	}

	@Override
	protected void onDestroy() {

		// Removes the calendar's content before the activity is torn down.
		calendarView.removeAll();
		super.onDestroy();
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onBackPressed() {
		backMethod(true);
	}

	/**
	 * Back closes layers in order: the calendar, then the file list, then landscape mode (only
	 * when changeOrientation is true). Only after that does it stop playback and finish.
	 */
	private void backMethod(boolean changeOrientation) {
		if (calendarLayout.getVisibility() == View.VISIBLE) {
			calendarLayout.setVisibility(View.GONE);
		} else if (remoteFileListLayout.getVisibility() == View.VISIBLE) {
			remoteFileListLayout.setVisibility(View.GONE);
			remotePlayLayout.setVisibility(View.VISIBLE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		} else {
			if (changeOrientation && (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation)) {
				changeOrientation();
			} else {
				stopAllFunc();
				MyLog.v("stopAllFunc", "backMethod");
				// The stop and disable calls run off the UI thread. The flags, tip task, dialog
				// and finish are then handled on the UI thread.
				new Thread() {
					@Override
					public void run() {
						try {
							PlayUtil.stopRemoteFile(indexOfChannel, true);
							PlayUtil.enableRemotePlay(indexOfChannel, false);
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									connected = false;
									connecting = false;
									if (mHiddenTipsTask != null) {
										mHiddenTipsTask.cancel();
									}
									// The tips task is dropped on exit, so showTips skips it after
									// this.
									mHiddenTipsTask = null;

									dismissDialog();
									finish();
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
						super.run();
					}
				}.start();
			}
		}
	}

	private void stopAllFunc() {
		// Does nothing unless connected. It turns off recording and audio, resets their buttons,
		// and resumes a paused stream so no paused state is left behind.
		if (connected) {
			if (isRecoding) {
				isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}
			if (isPlayingAudio) {
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
			if (isPaused) {
				isPaused = false;
				PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
				showPlayState();
			}
		}
	}

	public boolean isDateHasVideo(int year, int month, int day) {
		// Linear scan of dateMapList, comparing each unboxed Integer. It returns false when the
		// list is empty.
		boolean isDateHas = false;
		if (null != dateMapList && dateMapList.size() > 0) {
			for (int i = 0; i < dateMapList.size(); i++) {
				HashMap<String, Integer> map = dateMapList.get(i);

				if (year == map.get("year") && month == map.get("month") && day == map.get("day")) {
					isDateHas = true;
					break;
				}
			}
		}
		return isDateHas;
	}

	public void showPauseState() {
		// Shows the play icon on all three play buttons and makes the centre button visible.
		playImg.setImageResource(R.drawable.selector_remote_play);
		playIV.setImageResource(R.drawable.selector_remote_play);
		playHImg.setImageResource(R.drawable.ic_remote_play_hor);
		playIV.setVisibility(View.VISIBLE);
	}

	public void showPlayState() {
		// Shows the pause icon on all three play buttons and hides the centre button.
		playImg.setImageResource(R.drawable.selector_remote_play_pause);
		playIV.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
		playIV.setVisibility(View.GONE);
	}
}
