/*
 * Plays recordings stored on a remote device for one channel. It asks PlayUtil for the file list
 * of a chosen day, plays a file picked from the list or the time ruler, and lets the user pause,
 * seek, change speed, record, capture, toggle sound, zoom the picture and download a file. Native
 * callbacks reach onNotify, which posts each one to the handler so that onHandler applies them in
 * order as UI and state changes. The flags connected, connecting, isPaused and downloading are
 * shared by the click handlers, the surface callback and onHandler, and they decide what a tap
 * does. In alarm mode no file list is searched and the date picker is disabled; a single file
 * described by the intent's acBuffStr plays once the surface exists.
 */
package com.dratelor.play.ui;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.view.PixScrollView;
import com.dratelor.view.ScrollHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * handler, dispatcher's base type, playConfiguration, reParamsVer, reParamsHor, mScreenWidth,
 * mScreenHeight and isPlayingAudio are not declared here and come from PlayActivity, as do record,
 * sound, capture, hasSDCard, createDialog, dismissDialog and fullScreen.
 */
public class JVRemotePlayActivity extends PlayActivity {

	private static final String TAG = "JVRemotePlayBackActivity";

	private TopBarLayout mTopBarView;

	// common widget
	/** Surface */
	private SurfaceView playSurface;
	private RelativeLayout remotePlayLayout;
	private LinearLayout remoteFileListLayout;
	private ListView remoteLV;
	private GifView loadingFileGifView, loadingGifView;
	private TextView noDataTV, linkStateTV;
	private RelativeLayout playLayout;
	private ImageView playIV;
	private TextView titleHTV;
	/**
	 * seekProgress holds the position the user is dragging to. totalProgress is the frame total
	 * from the "total" field of the CALL_PLAY_DATA 8 callback; it is also the fallback size when a
	 * download callback reports zero length.
	 */
	private int seekProgress, totalProgress;
	private SeekBar progressBarVer, progressBarHor;
	private SurfaceHolder holder;
	/**
	 * Built as year-month-day with no zero padding and a 1-based month, for example 7 and 4 for
	 * July 4, and split back into numbers by searchRemoteData.
	 */
	private String currentDate;
	private LinearLayout timeScaleViewLayout;

	// landscape widget
	private RelativeLayout playHorRL;
	private ImageView backHImg, playHImg, soundHImg, captureHImg, recordHImg,
			notFullHImg;

	// portrait widget
	private TextView tvSpeed;
	private ViewPager mViewPager;
	private DotView mIndicator;
	/** Time scroll */
	private PixScrollView timeScrollView;
	private PlaybackViewPagerAdapter mPagerAdapter;
	private List<View> views;
	private ImageView soundImg;
	private ImageView captureImg;
	private ImageView playImg;
	private ImageView recordImg;
	private ImageView fullImg;
	private ImageView ivPlayAccelerate;
	private ImageView ivPlayDecelerate;
	private ImageView ivPlayRestore;

	private RemoteVideoAdapter remoteVideoAdapter;
	private ArrayList<RemoteVideo> videoList;

	private CustomDialog downloadDialog;

	/**
	 * indexOfChannel names the play window in every PlayUtil call and filters connect and download
	 * callbacks. channelOfChannel is used for list parsing and, minus one, for playRemoteFile.
	 */
	private int deviceType, indexOfChannel, channelOfChannel;
	/**
	 * Set from currentDate by searchRemoteData and used to build the play and download request
	 * strings, so they must match the day the list was fetched for.
	 */
	private int year, month, day;
	/**
	 * Holds the last viewport rectangle (left, bottom, width, height) that the gesture listener
	 * reads as its starting point and writes back after each drag or zoom.
	 */
	private Channel channel = new Channel();

	/**
	 * hasTimeStamp is private and never reassigned here, so every PlayUtil call that takes it
	 * passes false. isJFH and isSupportVIFrame come from the intent.
	 */
	private boolean hasTimeStamp = false, isJFH, isSupportVIFrame;

	private boolean isAlarm;// alarm
	/**
	 * Read only when isAlarm is set; acBuffStr is passed straight to playRemoteFile and alarmTime
	 * places the ruler.
	 */
	private String acBuffStr, alarmTime;// alarm;

	/**
	 * connected becomes true only through changeLinkState(2), which runs when the CALL_PLAY_DATA 8
	 * callback reports that a file opened. connecting is set by state 1 while a search or open is
	 * pending.
	 */
	private boolean connected = false;// Connect satate
	private boolean connecting = false;// Connecting state
	/**
	 * Counts frames received since the file started; it is reset to 0 by playAtIndex and
	 * playByAcBufferStr and set to the drop point when a seek bar is released.
	 */
	private int currentProgress = 0;// Current schedule
	private boolean isRecoding = false;// Record state
	/**
	 * Saved in onPause so surfaceCreated can tell a user pause, which must stay paused, from a
	 * pause that onPause forced and should resume.
	 */
	private boolean isPausedBeforeOnPause = false;// Pause state before onPause
	private boolean isPaused = false;// Pause state
	/**
	 * Records whether audio was on when the user paused, so resuming can turn it back on.
	 */
	private boolean isSoundOpen = false;

	/**
	 * Ruler position shown before any file plays and when a day has no recordings.
	 */
	private String rulerDefaultPos = "00:00:00";
	/**
	 * Index in videoList of the file last opened, or -1 before any. It drives "play next", the
	 * replay tap and the check that stops the ruler from re-requesting the same file.
	 */
	private int currentScrollIndex = -1;
	/**
	 * Net number of speed-up (positive) or slow-down (negative) steps
	 */
	private int speedChangeTimes = 0;
	/**
	 * Captured once at creation; it supplies today's date on start and the default date of the
	 * date picker, even after another day has been chosen.
	 */
	private Calendar rightNow = Calendar.getInstance();

	/**
	 * In the normal download path this is the sum of the "size" values received; in the case 41
	 * path it is the latest "curFrame". Both counters return to 0 when a download finishes, fails
	 * or is cancelled.
	 */
	private int hasDownLoadSize = 0;// Downloaded file size
	private int downLoadFileSize = 0;// The file size
	/** whether a download is in progress */
	private boolean downloading = false;
	/**
	 * Full target path of the current download, built in the 4099 case.
	 */
	private String downFileFullName = "";

	// download dialog widgets
	private SeekBar seekBar = null;
	private TextView progressTV = null;
	private TextView tipTV = null;

	@Override
	protected void onPause() {
		MyLog.e("8888888888888", "声明周期-onPause，isPausedBeforeOnPause="
				+ isPausedBeforeOnPause + "；isPaused=" + isPaused);
		// Pausing applies only while the play area is showing; with the file list open, nothing is
		// changed.
		if (remoteFileListLayout.getVisibility() != View.VISIBLE) {
			// Stored before stopAllFunc and pausePlay so the user's own pause state is kept and
			// not the forced one.
			isPausedBeforeOnPause = isPaused;
			this.stopAllFunc();
			if (!isPaused) {
				this.pausePlay();
				MyLog.v("8888888888888", "pause-1");
			}
		}
		// super.onPause runs last, after the native player has been paused.
		super.onPause();
	}

	@Override
	protected void onResume() {
		MyLog.e("8888888888888", "声明周期-onResume");
		super.onResume();

	}

	@Override
	protected void initSettings() {
		// Missing extras fall back to 0 or false, so without an intent this screen uses window 0
		// and is not in alarm mode.
		Intent intent = getIntent();
		if (null != intent) {
			deviceType = intent.getIntExtra("DeviceType", 0);
			indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
			channelOfChannel = intent.getIntExtra("channelOfChannel", 0);
			isSupportVIFrame = intent
					.getBooleanExtra("isSupportVIFrame", false);
			MyLog.e("SupportVIFrame", "JVRemotePlayActivity，initSettings：isSupportVIFrame="
					+ isSupportVIFrame);
			isJFH = intent.getBooleanExtra("isJFH", false);
			isAlarm = intent.getBooleanExtra("isAlarm", false);
			// The alarm fields are read only in alarm mode, and the alarm time is shown once as a
			// toast.
			if (isAlarm) {
				acBuffStr = intent.getStringExtra("acBuffStr");
				alarmTime = intent.getStringExtra("alarmTime");
				ToastUtil.show(JVRemotePlayActivity.this, alarmTime);
			}
		}
		MyLog.e(TAG, "ceshi_initSetting");
		MyLog.e(TAG, "ceshi_initSetting,indexOfChannel=" + indexOfChannel
				+ ",channelOfChannel=" + channelOfChannel);

		// Reports one statistics event with this screen's label each time settings load.
		toStatistics("远程回放");
	}

	@Override
	protected void initUi() {
		MyLog.e(TAG, "ceshi_initUI");
		super.initUi();

		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_remoteplay);

		remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);

		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		mTopBarView.setTopBar(R.drawable.selector_back_icon,
				R.drawable.selector_list_ic,
				isAlarm ? R.string.video_alarm : R.string.remote_play, this);

		if (!isAlarm) {
			mTopBarView.showPulldownIcon(View.VISIBLE);
		}

		playLayout = (RelativeLayout) findViewById(R.id.play_layout);
		playSurface = (SurfaceView) findViewById(R.id.playsurface);
		playSurface.setOnClickListener(this);

		// The portrait layout params are used first; changeOrientation swaps them for reParamsHor
		// in landscape.
		playLayout.setLayoutParams(reParamsVer);
		playSurface.setLayoutParams(reParamsVer);
		// Returning true consumes every touch, so the surface's click listener is not reached by
		// taps; tap handling happens in the dispatcher's click case (7) instead.
		playSurface.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				dispatcher.motion(event);
				return true;
			}
		});

		loadingGifView = (GifView) findViewById(R.id.loading_gifview);
		linkStateTV = (TextView) findViewById(R.id.linkstate);
		linkStateTV.setVisibility(View.VISIBLE);
		loadingGifView.setVisibility(View.VISIBLE);

		// One seek bar per orientation; both share a single listener, so a seek from either
		// behaves the same.
		progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
		progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);
		progressBarVer.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
		progressBarHor.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

		playIV = (ImageView) findViewById(R.id.play_imageview);
		playIV.setOnClickListener(this);

		recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
		recordingPointImg = (ImageView) findViewById(R.id.recording_img);
		recordingTimeTV = (TextView) findViewById(R.id.recording_textview);

		titleHTV = (TextView) findViewById(R.id.title_htextview);

		titleHTV.setText(isAlarm ? R.string.video_alarm : R.string.remote_play);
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

		// Pause icons are shown from the start because a file begins playing automatically once
		// the list arrives.
		playIV.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

		timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
		timeScrollView.setVisibility(View.VISIBLE);
		timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
		timeScaleViewLayout.setVisibility(View.GONE);

		timeScrollView.setScrollHandler(scrollHandler);
		timeScrollView.setScrollable(true);
		// manuScroll must be true for the next ruler change to post a play request; scrollHandler
		// clears it after posting one.
		timeScrollView.manuScroll = true;

		remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
		remoteFileListLayout.setVisibility(View.GONE);

		remoteLV = (ListView) findViewById(R.id.videolist);
		loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
		noDataTV = (TextView) findViewById(R.id.nodata_textview);
		remoteLV.setOnItemClickListener(onItemClickListener);

		// view pager
		initViewPager();

		// Shows the default position until a file's start time moves the ruler.
		timeScrollView.scrollToTime(rulerDefaultPos);

		// Calendar.MONTH is zero-based, hence the +1, which keeps currentDate in the form
		// searchRemoteData parses. In alarm mode no adapter is created and no search runs.
		if (!isAlarm) {
			year = rightNow.get(Calendar.YEAR);
			month = rightNow.get(Calendar.MONTH) + 1;
			day = rightNow.get(Calendar.DAY_OF_MONTH);
			currentDate = year + "-" + month + "-" + day;
			mTopBarView.setTitle(currentDate);
			remoteVideoAdapter = new RemoteVideoAdapter(this);
			searchRemoteData();
		}

		// The surface callback starts remote play on first creation and restores the paused or
		// playing state when the surface comes back after onPause.
		holder = playSurface.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// The native renderer is detached from the surface before it goes away.
				PlayUtil.pauseSurface(indexOfChannel);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				MyLog.e("8888888888888",
						"声明周期-surfaceCreated，connected=" + connected + "；isPaused="
								+ isPaused);
				// Only a connected, paused session is restored here. A user pause stays paused; a
				// pause forced by onPause resumes.
				if (connected && isPaused) {
					if (isPausedBeforeOnPause) {
						isPaused = true;
						showPausePlayState();
					} else {
						goonPlay();
					}
				} else {
					MyLog.e(TAG, "ceshi_resumeRes="
							+ PlayUtil.resumeSurface(indexOfChannel,
									holder.getSurface()));

					// Remote play must be enabled on the window before any file is played; if that
					// fails, backMethod(false) closes the screen.
					boolean replayResult = PlayUtil.enableRemotePlay(
							indexOfChannel, true);
					MyLog.e(TAG, "ceshi_enable=" + replayResult);

					if (!replayResult) {
						ToastUtil.show(JVRemotePlayActivity.this,
								R.string.remote_failed);
						backMethod(false);
						return;
					}

					if (isAlarm) {
						// Alarm message playback
						MyLog.e(TAG, "ceshi_playByAcBufferStr=" + acBuffStr);
						// Alarm mode plays its single file here, because in that mode no list
						// search runs to start playback.
						playByAcBufferStr(acBuffStr, alarmTime);
					}
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {

			}
		});

		// save current drawing port
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		// Runs each callback that onNotify posted to the handler. what selects the event, arg1 is
		// usually the window index and arg2 a sub-code.
		switch (what) {
		case 2:
			updateRecordCount(arg1);
			break;
		case 18:
			MyLog.e(TAG, "PlayBack-JVN_RSP_CHECKOVER");
			break;
		case PlayConsts.CALL_CONNECT_CHANGE:
			// connection state changed
			if (arg1 == indexOfChannel) {
				MyLog.e(TAG,
						"878AboutPlay_1.0_PlayBack_CALL_CONNECT_CHANGE,index="
								+ arg1 + ";result=" + arg2);
				switch (arg2) {
				case 2:// connect error
				case 4:// remote device close
				case 6:
				case 7: {
					stopAllFunc();
					channel.setConnected(false);
					channel.setConnecting(false);
					changeLinkState(3, R.string.abnormal_closed);
					PlayUtil.disConnectWindow(indexOfChannel);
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
		case PlayConsts.CALL_CHECK_RESULT: {
			// get record list
			byte[] remoteDataBuff = (byte[]) obj;
			// The raw byte reply is parsed into the day's file list. An empty or null list shows
			// the no-data state; otherwise the first file plays.
			videoList = PlayUtil.getRemoteList(remoteDataBuff, deviceType,
					channelOfChannel);
			MyLog.e(TAG, "ceshi_searchRemoteData_Result="
					+ remoteDataBuff.toString());
			if (null == videoList || videoList.size() == 0) {
				// The adapter still receives the empty or null list so stale entries from the
				// previous day disappear.
				remoteVideoAdapter.setData(videoList);
				remoteVideoAdapter.notifyDataSetChanged();

				noDataTV.setVisibility(View.VISIBLE);
				progressBarVer.setProgress(0);
				progressBarHor.setProgress(0);
				changeLinkState(8, R.string.video_nodata_failed);

				timeScrollView.scrollToTime(rulerDefaultPos);
			} else {
				remoteVideoAdapter.setData(videoList);
				remoteLV.setAdapter(remoteVideoAdapter);
				remoteVideoAdapter.notifyDataSetChanged();
				// resumeSurface follows every playAtIndex call in this class so frames of the new
				// file are drawn on the current surface.
				playAtIndex(0);// Play the first
				PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
			}

			// The list spinner hides in both branches.
			loadingFileGifView.setVisibility(View.GONE);
		}
			break;
		// Video download
		case PlayConsts.CALL_DOWNLOAD:
			if (arg1 == indexOfChannel) {
				if (obj != null) {
					MyLog.e(TAG,
							"AboutPlay_RemotePlay_DownloadCallBack:what="
									+ what + ";arg1=" + arg1
									+ ";arg2=" + arg2 + ";obj="
									+ obj.toString());
				} else {
					MyLog.e(TAG,
							"AboutPlay_RemotePlay_DownloadCallBack:what="
									+ what + ";arg1=" + arg1
									+ ";arg2=" + arg2 + ";obj=null");
				}
				switch (arg2) {
				case PlayConsts.DOWNLOAD_START:
					// Progress is handled only while downloading is set, so callbacks that arrive
					// after a cancel or an error are ignored.
					if (downloading) {
						if (null != obj) {
							final String downRes = obj.toString();
							if (null != downRes
									&& !"".equalsIgnoreCase(downRes)) {
								try {
									JSONObject json = new JSONObject(
											downRes);
									int downSize = json.getInt("size");
									int fileLength = json
											.getInt("length");
									// If the reply reports length 0, totalProgress is used
									// instead. The length is treated as bytes: hasSDCard receives
									// whole megabytes, so 5,242,880 becomes 5.
									if (fileLength == 0) {
										fileLength = totalProgress;
									}
									MyLog.e(TAG, "downFile:downSize="
											+ downSize + ";fileLength="
											+ fileLength + ";downRes="
											+ downRes);
									boolean isSDCardEnough = hasSDCard(
											fileLength / 1024 / 1024, true);
									if (!isSDCardEnough) {
										dismissDialog();
										ToastUtil
												.show(JVRemotePlayActivity.this,
														R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.cancelRemoteDownload(indexOfChannel);
										if (null != downloadDialog) {
											downloadDialog.dismiss();
										}
										// This break leaves the switch, so the progress dialog is
										// not updated after the download is cancelled for lack of
										// space.
										break;
									}
									// Each "size" adds a chunk to the running total, while
									// "length" replaces the file size.
									hasDownLoadSize += downSize;
									downLoadFileSize = fileLength;
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						// The first progress event closes the waiting dialog and builds the
						// progress dialog at 0; later events update the one that is showing.
						if (null != downloadDialog
								&& downloadDialog.isShowing()) {
							createDownloadProDialog(downLoadFileSize,
									hasDownLoadSize, false);
						} else {
							dismissDialog();
							createDownloadProDialog(downLoadFileSize, 0,
									false);
						}

					}
					break;
				case PlayConsts.DOWNLOAD_FINISHED:
					if (downloading) {
						if (null != downloadDialog
								&& downloadDialog.isShowing()) {
							downloadDialog.dismiss();
							downloadDialog = null;
						}

						hasDownLoadSize = 0;
						downLoadFileSize = 0;

						ToastUtil.show(JVRemotePlayActivity.this,
								R.string.video_download_success);
						downloading = false;
						showDownloadBack();
					}
					break;
				// ================ sv7 video download ================
				case 41:
					// Same flow as DOWNLOAD_START, but "curFrame" and "totalFrames" are absolute
					// counts, so they replace the counters instead of adding to them, and the
					// dialog shows percent only.
					if (downloading) {
						if (null != obj) {
							final String downRes = obj.toString();
							MyLog.e(TAG, "download_sv7:" + downRes);

							if (null != downRes
									&& !"".equalsIgnoreCase(downRes)) {
								try {
									JSONObject json = new JSONObject(
											downRes);
									int curFrame = json.getInt("curFrame");
									int totalFrame = json
											.getInt("totalFrames");
									if (totalFrame == 0) {
										totalFrame = totalProgress;
									}
									MyLog.e(TAG, "downFile:curFrame="
											+ curFrame + ";totalFrames="
											+ totalFrame + ";downRes="
											+ downRes);
									boolean isSDCardEnough = hasSDCard(
											totalFrame / 1024 / 1024, true);
									if (!isSDCardEnough) {
										dismissDialog();
										ToastUtil
												.show(JVRemotePlayActivity.this,
														R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.cancelRemoteDownload(indexOfChannel);
										if (null != downloadDialog) {
											downloadDialog.dismiss();
										}
										break;
									}
									hasDownLoadSize = curFrame;
									downLoadFileSize = totalFrame;
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						MyLog.e(TAG, "download_sv7--:hasDownLoadSize="
								+ hasDownLoadSize + ";downLoadFileSize="
								+ downLoadFileSize);
						if (null != downloadDialog
								&& downloadDialog.isShowing()) {
							createDownloadProDialog(downLoadFileSize,
									hasDownLoadSize, true);
						} else {
							dismissDialog();
							createDownloadProDialog(downLoadFileSize, 0,
									true);
						}
					}
					break;
				case PlayConsts.DOWNLOAD_ERROR:
					// The waiting dialog is closed even when no download is marked active.
					dismissDialog();

					if (downloading) {
						if (null != downloadDialog
								&& downloadDialog.isShowing()) {
							downloadDialog.dismiss();
							downloadDialog = null;
						}

						hasDownLoadSize = 0;
						downLoadFileSize = 0;
						ToastUtil.show(JVRemotePlayActivity.this,
								R.string.video_download_failed);
						downloading = false;

						showDownloadBack();
					}
					break;

				default:
					break;
				}
			}
			break;
		// playback data
		case PlayConsts.CALL_PLAY_DATA:
			switch (arg2) {
			// Sub-code 8 means a file opened. changeLinkState(2) marks the session connected, the
			// "total" frame count becomes the seek bar maximum, and the viewport resets to fill
			// the view.
			case 8:
				// Play file callback
				MyLog.e(TAG, "PlayBack------O");
				changeLinkState(2, R.string.connecting1);
				try {
					JSONObject jsonObj = new JSONObject(obj.toString());
					if (jsonObj != null) {
						totalProgress = jsonObj.optInt("total");
						MyLog.e(TAG, "totalProgress=" + totalProgress);
						progressBarVer.setMax(totalProgress);
						progressBarHor.setMax(totalProgress);

						channel.setLastPortLeft(0);
						channel.setLastPortBottom(0);
						int width = 0;
						int height = 0;
						// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the
						// port spans the swapped screen sizes; in portrait it is the screen width
						// by 0.8 of that width, for example 1080 by 864.
						if (2 == playConfiguration.orientation) {
							width = mScreenHeight;
							height = mScreenWidth;
						} else {
							width = mScreenWidth;
							height = (int) (mScreenWidth * 0.8f);
						}
						channel.setLastPortWidth(width);
						channel.setLastPortHeight(height);

						PlayUtil.setViewPort(indexOfChannel, 0, 0, width,
								height);
					}

					// re-apply the chosen playback speed
					if (speedChangeTimes > 0) {
						// The net speed steps are replayed on the new file through
						// handlePlaySpeedOFrame, which skips the connected and paused checks;
						// speedChangeTimes = -2 sends two slow-down requests.
						for (int i = 0; i < speedChangeTimes; i++) {
							handlePlaySpeedOFrame(R.id.iv_play_accelerate);
						}
					} else if (speedChangeTimes < 0) {
						for (int i = 0; i < Math.abs(speedChangeTimes); i++) {
							handlePlaySpeedOFrame(R.id.iv_play_decelerate);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case PlayConsts.ARG2_REMOTE_PLAY_OVER:// Over
				stopAllFunc();
				ToastUtil.show(JVRemotePlayActivity.this, R.string.play_over);
				MyLog.e(TAG, "PlayEnd_PLAY_OVER");
				changeLinkState(3, -1);
				if (isAlarm) {
					MyLog.e(TAG, "ceshi_back_0_isAlarm_ARG2_REMOTE_PLAY_OVER");
					backMethod(false);
				} else {
					// Outside alarm mode, the next file in the list starts when there is one;
					// after the last file the screen stays stopped.
					if (currentScrollIndex + 1 < videoList.size()) {
						playAtIndex(currentScrollIndex + 1);// Play next
						PlayUtil.resumeSurface(indexOfChannel,
								holder.getSurface());
					} else {
						MyLog.e(TAG,
								"ceshi_back_0_not_isAlarm_ARG2_REMOTE_PLAY_OVER");
					}
				}
				break;
			case PlayConsts.ARG2_REMOTE_PLAY_ERROR:// error
				stopAllFunc();
				MyLog.e(TAG, "PlayEnd_PLAY_ERROR");
				changeLinkState(3, R.string.play_failed);
				ToastUtil.show(JVRemotePlayActivity.this,
						R.string.play_failed);
				if (isAlarm) {
					MyLog.e(TAG, "ceshi_back_0_ARG2_REMOTE_PLAY_ERROR");
					// In alarm mode the screen closes one second after the failure toast, in the
					// task's onFinish.
					SimpleTask.postDelay(new SimpleTask() {
						@Override
						public void onFinish(boolean result) {
							backMethod(false);
						}

						@Override
						public void doInBackground() {
						}
					}, 1000);
				}
				break;
			case PlayConsts.ARG2_REMOTE_PLAY_TIMEOUT:// timeout
				stopAllFunc();
				MyLog.e(TAG, "PlayEnd_PLAY_TIMEOUT");
				changeLinkState(3, R.string.play_timeout);
				ToastUtil.show(JVRemotePlayActivity.this,
						R.string.play_timeout);
				if (isAlarm) {
					MyLog.e(TAG, "ceshi_back_0_ARG2_REMOTE_PLAY_TIMEOUT");
					backMethod(false);
				}
				break;
			// The I, B and P cases are identical: each received frame advances currentProgress by
			// one toward totalProgress, and nothing moves while the total is unknown (0).
			case 1:// receive i frame
				MyLog.e("8888888888888", "PlayBack--->0---I,connected");
				if (totalProgress > 0) {
					++currentProgress;
					MyLog.e(TAG, "PlayBack--->0---I,currentProgress="
							+ currentProgress + ";total="
							+ totalProgress);
					progressBarVer.setProgress(currentProgress);
					progressBarHor.setProgress(currentProgress);
				} else {
					MyLog.e(TAG, "PlayBack---<=0---I,currentProgress="
							+ currentProgress + ";total="
							+ totalProgress);
				}

				break;
			case 2:// receive b frame
				if (totalProgress > 0) {
					++currentProgress;
					MyLog.e(TAG, "PlayBack--->0---B,currentProgress="
							+ currentProgress + ";total="
							+ totalProgress);
					progressBarVer.setProgress(currentProgress);
					progressBarHor.setProgress(currentProgress);
				} else {
					MyLog.e(TAG, "PlayBack---<=0---B,currentProgress="
							+ currentProgress + ";total="
							+ totalProgress);
				}

				break;
			case 3:// receive p frame
				if (totalProgress > 0) {
					++currentProgress;
					MyLog.e(TAG, "PlayBack--->0---P,currentProgress="
							+ currentProgress + ";total="
							+ totalProgress);
					progressBarVer.setProgress(currentProgress);
					progressBarHor.setProgress(currentProgress);
				} else {
					MyLog.e(TAG, "PlayBack---<=0---P,currentProgress="
							+ currentProgress + ";total="
							+ totalProgress);
				}

				break;
			default:
				break;
			}
			break;
		case PlayConsts.CALL_PLAY_DOOMED:
			stopAllFunc();
			// Every sub-code stops recording and audio; only sub-code 6 is reported as play over
			// and closes alarm mode.
			if (6 == arg2) {
				changeLinkState(3, R.string.play_over);
				ToastUtil.show(JVRemotePlayActivity.this, R.string.play_over);
				if (isAlarm) {
					backMethod(false);
				}
			}
			break;
		case 4099: {
			// stop playback, then download the file
			if (connecting || connected) {
				stopRecordAndAudioFunc();// stop record and audio
				playImg.setImageResource(R.drawable.selector_remote_play);
				playIV.setImageResource(R.drawable.selector_remote_play);
				playHImg.setImageResource(R.drawable.ic_remote_play_hor);
				playIV.setVisibility(View.VISIBLE);
				PlayUtil.stopRemoteFile(indexOfChannel, hasTimeStamp);
				PlayUtil.pauseSurface(indexOfChannel);
			}
			connecting = false;
			connected = false;
			MyLog.e("8888888888888", "download-before,isPaused=" + isPaused
					+ ";connecting=" + connecting + ";connected="
					+ connected);
			changeLinkState(3, -1);
			playImg.setImageResource(R.drawable.selector_remote_play);
			playIV.setImageResource(R.drawable.selector_remote_play);
			playHImg.setImageResource(R.drawable.ic_remote_play_hor);

			// download svr file
			createDialog(R.string.waiting, true);

			// The free-space check here passes 0; the real size is checked again on each progress
			// event.
			boolean isSDCardEnough = hasSDCard(0, true);
			if (!isSDCardEnough) {
				dismissDialog();
				break;
			}

			hasDownLoadSize = 0;
			downLoadFileSize = 0;
			MyLog.e(TAG, "download_sv7--00:hasDownLoadSize="
					+ hasDownLoadSize + ";downLoadFileSize="
					+ downLoadFileSize);
			// Cleared so the first progress event builds a new progress dialog.
			downloadDialog = null;

			// This local acBuffStr hides the alarm field of the same name. It describes the chosen
			// file, built the same way playAtIndex builds a play request.
			String acBuffStr = PlayUtil.getPlayFileString(false,
					videoList.get(arg1), isJFH, deviceType, year, month,
					day, arg1, false);

			MyLog.e(TAG, "AboutPlay_RemotePlay_Download_acBuffStr="
					+ acBuffStr);

			byte[] acBuff = acBuffStr.getBytes();
			// Files go into a folder named for today's date (yyyy-MM-dd) and are named for the
			// current time as HH-mm-ss with ".mp4".
			String path = PlayConsts.DOWNLOAD_VIDEO_PATH
					+ DateUtils.getCurrentDate("yyyy-MM-dd")
					+ File.separator;
			String name = DateFormat.format("HH-mm-ss",
					Calendar.getInstance(Locale.CHINA))
					+ ".mp4";
			downFileFullName = path + name;

			SuperFileUtils.createDirectory(path);

			PlayUtil.startRemoteDownload(indexOfChannel, acBuff,
					downFileFullName);
			// Set only after the request is sent; the progress, finish and case 41 handlers act
			// only while it is true.
			downloading = true;
		}
			break;
		case 4109:
			// Click videos for playback
			playAtIndex(arg1);
			PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
			break;
		case 4628:
			// Closes any dialog and ends the screen directly, skipping backMethod's native
			// cleanup.
			dismissDialog();
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onNotify(int commandID, int param1, int param2, Object param3) {
		// The native side calls this with the same four values; wrapping them in a Message lets
		// onHandler handle every event in arrival order on the handler's thread.
		handler.sendMessage(handler.obtainMessage(commandID, param1, param2,
				param3));
	}

	private void backMethod(boolean byBtn) {
		// Three outcomes: with the list open, back returns to the player; a back press in
		// landscape only rotates to portrait; otherwise playback is torn down and the screen
		// finishes.
		if (remoteFileListLayout.getVisibility() == View.VISIBLE) {
			remoteFileListLayout.setVisibility(View.GONE);
			remotePlayLayout.setVisibility(View.VISIBLE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		} else {
			if (byBtn && 2 == playConfiguration.orientation) {
				changeOrientation();
			} else {
				stopAllFunc();// stop record video and audio
				// Stopping the file and disabling remote play run off the UI thread, and finish is
				// posted back to it. The hide-tips task is cancelled and nulled, so showTips
				// cannot repost it afterwards.
				new Thread() {
					@Override
					public void run() {
						try {
							PlayUtil.stopRemoteFile(indexOfChannel,
									hasTimeStamp);
							connected = false;
							connecting = false;
							PlayUtil.enableRemotePlay(indexOfChannel, false);
							mHiddenTipsTask.cancel();
							mHiddenTipsTask = null;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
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

	@Override
	public void onBackPressed() {
		MyLog.e(TAG, "ceshi_back_0_onBackPressed");
		backMethod(true);
	}

	private void stopAllFunc() {
		// Acts only while connected. record is called while recording and its return value becomes
		// the recording flag, then audio monitoring is stopped and both icon sets are reset.
		if (connected) {
			if (isRecoding) {// record stop
				isRecoding = record(indexOfChannel, channelOfChannel, true,
						isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg
						.setImageResource(R.drawable.selector_remote_play_record);
			}
			if (isPlayingAudio) {// audio off
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		}
	}

	private void stopRecordAndAudioFunc() {
		// Performs the same steps as stopAllFunc; it is called before a file is switched, stopped
		// or downloaded.
		if (connected) {
			if (isRecoding) {// record stop
				isRecoding = record(indexOfChannel, channelOfChannel, true,
						isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg
						.setImageResource(R.drawable.selector_remote_play_record);
			}
			if (isPlayingAudio) {// audio off
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		}
	}

	/**
	 * Pause and resume
	 */
	public void goonPlay() {
		// Resumes drawing on the current surface, then updates the icons.
		PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
		isPaused = false;
		showPausePlayState();
	}

	public void pausePlay() {
		// Pauses the native player; showPausePlayState then shows the play icons and the centre
		// play button.
		PlayUtil.pausePlay(indexOfChannel);
		isPaused = true;
		MyLog.e("8888888888888", "pausePlay-isPaused=" + isPaused);
		showPausePlayState();
	}

	public void showPausePlayState() {
		// Both control sets are kept in step: the portrait pager button, the centre overlay and
		// the landscape button all show the same state.
		if (isPaused) {
			playImg.setImageResource(R.drawable.selector_remote_play);
			playIV.setImageResource(R.drawable.selector_remote_play);
			playHImg.setImageResource(R.drawable.ic_remote_play_hor);

			playIV.setVisibility(View.VISIBLE);
		} else {
			playImg.setImageResource(R.drawable.selector_remote_play_pause);
			playIV.setImageResource(R.drawable.selector_remote_play_pause);
			playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

			playIV.setVisibility(View.GONE);
		}
	}

	public void showDownloadBack() {
		// Marking the session disconnected makes the next tap on play take the replay branch,
		// which reopens currentScrollIndex.
		connecting = false;
		connected = false;

		playImg.setImageResource(R.drawable.selector_remote_play);
		playIV.setImageResource(R.drawable.selector_remote_play);
		playHImg.setImageResource(R.drawable.ic_remote_play_hor);
		playIV.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.left_himg) {
			changeOrientation();
		} else if (id == R.id.left_btn) {
			MyLog.e(TAG, "ceshi_back_0_left_btn");
			backMethod(true);
		} else if (id == R.id.right_btn) {
			// Shows the file list over the player and hides the list button; backMethod reverses
			// this.
			remoteFileListLayout.setVisibility(View.VISIBLE);
			remotePlayLayout.setVisibility(View.GONE);
			mTopBarView.setRightButtonRes(-1);
		} else if (id == R.id.content_lyt) {
			if (!isAlarm) {
				// The date picker opens on rightNow's date. A chosen date stops any current file
				// and starts a new search; monthOfYear is zero-based, hence the +1.
				new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						currentDate = year + "-" + (monthOfYear + 1) + "-"
								+ dayOfMonth;
						mTopBarView.setTitle(currentDate);
						if (connecting || connected) {// Stop playback
							JVRemotePlayActivity.this.stopAllFunc();
							PlayUtil.stopRemoteFile(indexOfChannel,
									hasTimeStamp);
						}
						searchRemoteData();
					}
				}, rightNow.get(Calendar.YEAR),
						rightNow.get(Calendar.MONTH),
						rightNow.get(Calendar.DAY_OF_MONTH)).show();
			}
		} else if (id == R.id.sound_himg || id == R.id.sound_img) {
			// Sound, capture and record share one guard: not connected prompts to wait, paused
			// prompts to resume, and only live playback acts.
			if (!connected) {
				ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_connect);
			} else if (isPaused) {
				ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_restart);
			} else {// playing
				boolean result = this.sound(indexOfChannel);
				if (result) {
					soundImg.setImageResource(R.drawable.selector_remote_play_soundon);
					soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
				} else {
					soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
					soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
				}
			}
		} else if (id == R.id.capture_himg || id == R.id.capture_img) {
			if (!connected) {
				ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_connect);
			} else if (isPaused) {
				ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_restart);
			} else {// playing
				this.capture(indexOfChannel);
			}
		} else if (id == R.id.play_imageview || id == R.id.play_himg
				|| id == R.id.play_img) {
			// pause and replay
			MyLog.e("8888888888888", "play-before,isPaused=" + isPaused
					+ ";connecting=" + connecting + ";connected=" + connected);

			// A tap while connecting only shows the pause icons and a wait prompt.
			if (connecting && !connected) {// connecting
				MyLog.e("8888888888888", "play-1");
				playImg.setImageResource(R.drawable.selector_remote_play_pause);
				playIV.setImageResource(R.drawable.selector_remote_play_pause);
				playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
				ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_connect);
			} else if (!connected && !connecting) {
				// With no session, the tap reopens the last chosen file. If the player had been
				// paused, it is resumed as well.
				MyLog.e("8888888888888", "play-2");

				playImg.setImageResource(R.drawable.selector_remote_play_pause);
				playIV.setImageResource(R.drawable.selector_remote_play_pause);
				playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

				// click play btn to replay
				playAtIndex(currentScrollIndex);

				PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());

				if (isPaused) {
					PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
					isPaused = false;
					MyLog.e(TAG, "click play btn isPaused connect & go on");
				}

			} else if (connected) {// connect sucess
				MyLog.e("8888888888888", "play-3");

				// playback state
				if (isPaused) {
					// Resuming restores audio if it was on at pause time: both flags are cleared,
					// then sound is called to turn it back on.
					goonPlay();

					if (isSoundOpen) {
						isSoundOpen = false;
						isPlayingAudio = false;
						sound(indexOfChannel);
					}
				} else {
					// remember whether audio was on before pausing
					isSoundOpen = isPlayingAudio;

					// stop record
					if (isRecoding) {
						// Recording is forced off before pausing and the record call's result is
						// ignored, so the flag stays false.
						isRecoding = false;
						record(indexOfChannel, channelOfChannel, true,
								isSupportVIFrame);
						recordHImg.setImageResource(R.drawable.ic_record_hor);
						recordImg
								.setImageResource(R.drawable.selector_remote_play_record);
						isRecoding = false;
					}
					// Audio is not stopped here; isSoundOpen only remembers it for the resume
					// path.
					pausePlay();
					MyLog.v("8888888888888", "pause-2");
				}
			}
		} else if (id == R.id.record_himg || id == R.id.record_img) {
			if (!connected) {
				ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_connect);
			} else if (isPaused) {
				ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_restart);
			} else {// playing
				// record's return value is the new recording state, and both icon sets follow it.
				isRecoding = record(indexOfChannel, channelOfChannel, true,
						isSupportVIFrame);
				if (isRecoding) {
					recordHImg.setImageResource(R.drawable.ic_recording);
					recordImg
							.setImageResource(R.drawable.selector_remote_play_record_stop);
				} else {
					recordHImg.setImageResource(R.drawable.ic_record_hor);
					recordImg
							.setImageResource(R.drawable.selector_remote_play_record);
				}
			}
		} else if (id == R.id.notfull_himg || id == R.id.full_img) {
			changeOrientation();
		} else if (id == R.id.playsurface) {
			// Surface clicks can toggle the landscape controls, but the surface's touch listener
			// consumes touches, so this toggle is normally done by the gesture click case.
			if (2 == playConfiguration.orientation) {
				if (playHorRL.getVisibility() == View.VISIBLE) {
					playHorRL.setVisibility(View.GONE);
				} else {
					playHorRL.setVisibility(View.VISIBLE);
				}
			}
		} else if (id == R.id.iv_play_accelerate) {
			// The counter changes even when handlePlaySpeed only shows a toast, so the step is
			// still applied when the next file opens.
			speedChangeTimes++;
			handlePlaySpeed(R.id.iv_play_accelerate);
		} else if (id == R.id.iv_play_decelerate) {
			speedChangeTimes--;
			handlePlaySpeed(R.id.iv_play_decelerate);
		} else if (id == R.id.iv_play_restore) {
			speedChangeTimes = 0;
			handlePlaySpeed(R.id.iv_play_restore);
		}
	}

	public void stopRecord() {
		// Stops recording and resets the icons but leaves isRecoding unchanged.
		if (isRecoding) {
			record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
			recordHImg.setImageResource(R.drawable.ic_record_hor);
			recordImg.setImageResource(R.drawable.selector_remote_play_record);
		}
	}

	// Screen rotating override steps, must override
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Stored before the superclass call so later checks of playConfiguration.orientation see
		// the new orientation.
		playConfiguration = newConfig;
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Change the size of the original picture
	 */
	public void changeOriginSize() {

		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);

		int width = 0;
		int height = 0;

		// Called by changeOrientation before the rotation happens. From landscape it uses the
		// portrait size (width by 0.8 width) that case 8 uses, and from portrait the swapped
		// landscape size, so the port fits the orientation being switched to.
		if (2 == playConfiguration.orientation) {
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
	 * Change screen orientation
	 */
	private void changeOrientation() {
		// The viewport is resized first, then the layout params, top bar, full-screen mode, seek
		// bar and requested orientation are switched.
		changeOriginSize();

		// Leaving landscape for portrait shows the top bar and the portrait seek bar and hides the
		// landscape controls.
		if (2 == playConfiguration.orientation) {
			playLayout.setLayoutParams(reParamsVer);
			playSurface.setLayoutParams(reParamsVer);
			mTopBarView.setVisibility(View.VISIBLE);

			fullScreen(false);

			playHorRL.setVisibility(View.GONE);// controller
			progressBarVer.setVisibility(View.VISIBLE);
			progressBarHor.setVisibility(View.GONE);// controller
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			playLayout.setLayoutParams(reParamsHor);
			playSurface.setLayoutParams(reParamsHor);
			mTopBarView.setVisibility(View.GONE);

			progressBarVer.setVisibility(View.GONE);// controller
			progressBarHor.setVisibility(View.VISIBLE);// controller

			fullScreen(true);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * Update download progress
	 */
	private void createDownloadProDialog(int max, int progress, boolean isSv7) {
		// Percent is computed before the KB conversion: 524,288 of 2,097,152 bytes gives 25% and
		// "512KB/2048KB". With max 0 the division gives NaN for a 0 progress, which casts to 0%.
		int progressTmp;
		if (isSv7) {
			progressTmp = (int) ((float) progress / max * 100);
		} else {
			progressTmp = (int) ((float) progress / max * 100);
			max /= 1024;
			progress /= 1024;
		}
		MyLog.e(TAG, "download_sv7--1111:downProcess=" + progress + ";max="
				+ max);
		// The dialog is built once per download. Its seek bar maximum is fixed from the first
		// call's max, and later calls only move progress.
		if (null == downloadDialog) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);

			RelativeLayout contentView = (RelativeLayout) ((LayoutInflater) (getSystemService(LAYOUT_INFLATER_SERVICE)))
					.inflate(R.layout.dialog_download, null);

			tipTV = (TextView) contentView.findViewById(R.id.tip_textview);
			seekBar = (SeekBar) contentView.findViewById(R.id.seekbar);
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);
			progressTV = (TextView) contentView
					.findViewById(R.id.progress_textview);

			builder.setTitle(R.string.dev_update_downloading);
			builder.setContentView(contentView);
			builder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancelling stops the native download, clears the counters and shows
							// the play state again so the file can be replayed.
							downloading = false;
							MyLog.e(TAG, "Cancel Download");
							PlayUtil.cancelRemoteDownload(indexOfChannel);
							dialog.dismiss();
							downloadDialog = null;

							hasDownLoadSize = 0;
							downLoadFileSize = 0;

							showDownloadBack();
						}
					});

			downloadDialog = builder.create();
			// Only the Cancel button can close the dialog.
			downloadDialog.setCancelable(false);// Forbid returning keys closed
												// dialog box

			seekBar.setMax(max);
		}

		// Case 41 progress has no KB meaning, so the size tip is hidden for it.
		seekBar.setProgress(progress);
		progressTV.setText(progressTmp + "%");
		if (isSv7) {
			tipTV.setVisibility(View.GONE);
		} else {
			tipTV.setText(progress + "KB" + "/" + max + "KB");
		}
		downloadDialog.show();
	}

	private void initViewPager() {
		tvSpeed = (TextView) findViewById(R.id.tv_speed);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setOnPageChangeListener(pageChangeListener);
		mIndicator = (DotView) findViewById(R.id.indicator);
		// Two pages: the normal controls (sound, capture, play, record, full screen) and the speed
		// controls, matching the two indicator dots.
		mIndicator.setNum(2);
		View normal = LayoutInflater.from(this).inflate(
				R.layout.playback_view_normal, null);
		soundImg = (ImageView) normal.findViewById(R.id.sound_img);
		captureImg = (ImageView) normal.findViewById(R.id.capture_img);
		playImg = (ImageView) normal.findViewById(R.id.play_img);
		recordImg = (ImageView) normal.findViewById(R.id.record_img);
		fullImg = (ImageView) normal.findViewById(R.id.full_img);

		soundImg.setOnClickListener(this);
		captureImg.setOnClickListener(this);
		playImg.setOnClickListener(this);
		recordImg.setOnClickListener(this);
		fullImg.setOnClickListener(this);

		playImg.setImageResource(R.drawable.selector_remote_play_pause);

		View speed = LayoutInflater.from(this).inflate(
				R.layout.playback_view_speed, null);
		ivPlayAccelerate = (ImageView) speed
				.findViewById(R.id.iv_play_accelerate);
		ivPlayDecelerate = (ImageView) speed
				.findViewById(R.id.iv_play_decelerate);
		ivPlayRestore = (ImageView) speed.findViewById(R.id.iv_play_restore);
		ivPlayAccelerate.setOnClickListener(this);
		ivPlayDecelerate.setOnClickListener(this);
		ivPlayRestore.setOnClickListener(this);

		// Page order follows the list order: normal controls first.
		views = new ArrayList<View>();
		views.add(normal);
		views.add(speed);
		mPagerAdapter = new PlaybackViewPagerAdapter(views);
		mViewPager.setAdapter(mPagerAdapter);
	}

	/**
	 * Query the videos of the current date
	 */
	public void searchRemoteData() {
		MyLog.e(TAG, "ceshi_searchRemoteData_E");

		changeLinkState(1, R.string.video_searching);
		noDataTV.setVisibility(View.GONE);
		loadingFileGifView.setVisibility(View.VISIBLE);

		// Parses currentDate back into the year, month and day fields that later play and download
		// requests reuse. It expects exactly three numeric parts.
		String dateStrs[] = currentDate.split("-");
		year = Integer.parseInt(dateStrs[0]);
		month = Integer.parseInt(dateStrs[1]);
		day = Integer.parseInt(dateStrs[2]);

		// The reply arrives later as CALL_CHECK_RESULT; the list spinner stays visible until then.
		PlayUtil.checkRemoteData(indexOfChannel, year, month, day, hasTimeStamp);

		MyLog.e(TAG, "ceshi_searchRemoteData_X");
	}

	private int getVideoIndex(int hour, int minute, int seconds) {
		// Maps a ruler time to the last file that starts at or before it, or -1 if the time is
		// before every file. Start times are parsed as HH:mm:ss, and the scan assumes the list is
		// ordered by start time.
		if (videoList != null && videoList.size() != 0) {
			for (int i = 0; i < videoList.size(); i++) {
				MyLog.e("yyyyuuuu", "i=" + i + ";index=-1");
				if (videoList.get(i) != null) {
					String startStrArr[] = videoList.get(i).remoteStartTime
							.split(":");
					int timeIntArr[] = { Integer.parseInt(startStrArr[0]),
							Integer.parseInt(startStrArr[1]),
							Integer.parseInt(startStrArr[2]) };
					MyLog.e("yyyyuuuu", "hour=" + hour + ";minute=" + minute
							+ ";seconds=" + seconds);

					// With files at 08:00:00, 09:30:00 and 10:15:20: 09:10:00 gives 0, 10:15:10
					// gives 1, 09:45:00 passes entry 1 and returns 1 at entry 2 because 9 < 10,
					// and 07:00:00 gives -1.
					if (timeIntArr[0] == hour) {// hour is equals
						if (minute < timeIntArr[1]) {// earlier than this file
							int index = i - 1;
							MyLog.e("yyyyuuuu",
									"找到小时了,分钟小于列表值:index=" + index);
							return index < 0 ? -1 : index;
						} else if (minute == timeIntArr[1]) {// minute is equals
							int index = i;
							if (seconds < timeIntArr[2]) {// Time less than the
															// list value
								index--;
								MyLog.e("yyyyuuuu",
										"找到小时了,分钟等于列表值,秒小于列表值:index=" + index);
							} else {// Time greater than equal to the list
									// value
								MyLog.e("yyyyuuuu",
										"找到小时了,分钟等于列表值,秒大于等于列表值:index=" + index);
							}

							return index < 0 ? -1 : index;
						} else {// Time up to the list value
							MyLog.e("yyyyuuuu",
									"找到小时了,分钟大于列表值:index=" + -1);
							if (i == videoList.size() - 1) {// Time is greater
															// than the list
															// value, and is
															// the last file
								MyLog.e("yyyyuuuu",
										"找到小时了,分钟大于列表值,且是最后一个文件:index=" + i);
								return i < 0 ? -1 : i;
							}
						}
					}

					// A file whose hour is later than the target means the target falls before it,
					// so the previous entry is returned.
					if (hour < timeIntArr[0]) {
						int index = i - 1;
						return index < 0 ? -1 : index;
					}

				}
			}
			// A time after every start returns the last file, for example 23:00:00 gives 2 in the
			// list above.
			return videoList.size() - 1;
		}

		return -1;
	}

	/**
	 * Update progress progressbar
	 */
	SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		// Notification progress bar changes
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags are recorded, so the frame-by-frame progress updates do not change
			// the seek target.
			if (fromUser) {
				seekProgress = progress;
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Starting from the current position means a tap without a drag seeks to where the bar
			// already is.
			seekProgress = seekBar.getProgress();
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The frame counter jumps to the drop point so later frames count on from there.
			currentProgress = seekProgress;
			PlayUtil.seekTo(indexOfChannel, seekProgress);
		}
	};

	private ScrollHandler scrollHandler = new ScrollHandler() {
		@Override
		public void scrollTo(String arg0, int hour, int minute, int second) {
			// clamp the ruler time into 00:00:00 - 24:00:00
			if (hour > 24 || (hour == 24 && (minute >= 0 || second >= 0))) {
				// Out-of-range ruler times are pinned: 25:10:00 becomes 24:00:00 and -1:00:00
				// becomes 00:00:00, before formatting as HH:mm:ss.
				hour = 24;
				minute = second = 0;
			} else if (hour < 0 || (hour == 0 && (minute < 0 || second < 0))) {
				hour = minute = second = 0;
			}

			String timeStr = String.format("%02d:%02d:%02d", hour, minute,
					second);

			if (!isAlarm) {
				int index = getVideoIndex(hour, minute, second);

				// A request is made only when the file under the ruler changes. Any pending 4109
				// is removed first, so only the last change within the one-second delay plays.
				if (index != currentScrollIndex) {
					handler.removeMessages(4109);
					if (index < 0) {
						ToastUtil.show(JVRemotePlayActivity.this, JVRemotePlayActivity.this
								.getResources().getString(R.string.video_nodata_failed));
					} else {
						// manuScroll is cleared here, so further ruler changes post nothing until
						// it is set true again.
						if (timeScrollView.manuScroll) {
							timeScrollView.manuScroll = false;
							handler.sendMessageDelayed(
									handler.obtainMessage(4109, index, 0, null),
									1000);
						}
					}
				}
			} else {
				// In alarm mode the ruler is moved back to the reported time without starting any
				// file.
				timeScrollView.scrollToTime(timeStr);
			}
		}
	};

	/**
	 * Drag and pinch-zoom on the play surface, tap toggles the landscape
	 * controller
	 */
	final MyGestureDispatcher dispatcher = new MyGestureDispatcher(
			new MyGestureDispatcher.OnGestureListener() {
				// direction 1 to 4 drags the port, 5 and 6 zoom it around the pinch centre, and 7
				// is a tap; the new rectangle is clamped and sent to setViewPort.
				@Override
				public void onGesture(int direction, int distance,
						Point vector, Point middle) {
					// The port uses bottom-left coordinates while touch points use top-left, which
					// is why y values are flipped against viewHeight below.
					int viewWidth = playSurface.getWidth();
					int viewHeight = playSurface.getHeight();
					int left = channel.getLastPortLeft();
					int bottom = channel.getLastPortBottom();
					int width = channel.getLastPortWidth();
					int height = channel.getLastPortHeight();
					boolean changed = true;

					switch (direction) {
					case 1:
					case 2:
					case 3:
					case 4:// drag
						// A drag shifts the port by the gesture vector; the clamp below stops it
						// from exposing empty space.
						left += vector.x;
						bottom += vector.y;
						break;
					case 5:
					case 6: {// zoom
						// Pinching in when the port is no wider than the view does nothing.
						if (width <= viewWidth && distance <= 0) {
							changed = false;
							break;
						}
						// The larger ratio is used when distance is positive and the smaller
						// otherwise. With view 1000 by 800, vector (100, 50) and distance > 0, the
						// factor is 0.1 and the scale 1.1.
						float xFactor = (float) vector.x / viewWidth;
						float yFactor = (float) vector.y / viewHeight;
						float factor = (distance > 0 ? xFactor > yFactor
								: xFactor < yFactor) ? xFactor : yFactor;
						// The pinch centre keeps its place: with middle (500, 400) on a 1000 by
						// 800 port at 0,0, scaling by 1.1 gives left -50, bottom -40 and a size of
						// 1100 by 880.
						int xMiddle = middle.x - left;
						int yMiddle = viewHeight - middle.y - bottom;
						float scale = factor + 1.0f;
						left = middle.x - (int) (xMiddle * scale);
						bottom = viewHeight - middle.y
								- (int) (yMiddle * scale);
						width = (int) (width * scale);
						int newHeight = (int) (height * scale);
						if (width > viewWidth && newHeight >= viewHeight) {
							height = 4000;
							// Sizes up to 4000 are kept as scaled; larger ones are capped below.
							if (width <= 4000 && newHeight <= 4000) {
								height = newHeight;
								break;
							}
							// limit the port size to 4000
							int lastWidth = channel.getLastPortWidth();
							int lastHeight = channel.getLastPortHeight();
							float maxScale;
							// The longer side is capped at 4000 and the other keeps the aspect
							// ratio: 3800 by 3040 scaled past 4000 becomes 4000 by 3200. When the
							// height is the longer side, height stays 4000.
							if (lastWidth > lastHeight) {
								maxScale = 4000.0f / lastWidth;
								height = (int) (lastHeight * maxScale);
								width = 4000;
							} else {
								maxScale = 4000.0f / lastHeight;
								width = (int) (lastWidth * maxScale);
							}
							left = middle.x - (int) (xMiddle * maxScale);
							bottom = viewHeight - middle.y
									- (int) (yMiddle * maxScale);
							break;
						}
						// not bigger than the view: back to origin size
						width = viewWidth;
						height = viewHeight;
						left = 0;
						bottom = 0;
						break;
					}
					case 7:// click
						if (2 == playConfiguration.orientation) {
							if (playHorRL.getVisibility() == View.VISIBLE) {
								playHorRL.setVisibility(View.GONE);
							} else {
								playHorRL.setVisibility(View.VISIBLE);
							}
						}
						changed = false;
						break;
					default:
						changed = false;
						break;
					}

					// After the clamp the port always covers the view: a 1100-wide port at left
					// 200 moves to 0, and at left -300 moves to -100.
					if (changed) {
						// keep the view covered by the port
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
						// The stored rectangle becomes the starting point for the next gesture.
						PlayUtil.setViewPort(indexOfChannel, left, bottom,
								width, height);
					}
				}
			});

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A pause is cleared before switching files so the new file shows the playing state.
			if (isPaused) {
				isPaused = false;// pause & replay
				showPausePlayState();
			}
			playAtIndex(position);
			PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
		}
	};

	/**
	 * Remote playback
	 * 
	 * @param index
	 */
	private void playAtIndex(int index) {
		// The play icons and list button are updated before the checks, so they change even when
		// nothing is played.
		MyLog.e(TAG, "ceshi_playAtIndex,index=" + index);
		playImg.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);

		if (null == videoList || videoList.size() == 0) {
			return;
		}

		// Any running file is stopped before the bounds check, so an index past the end stops
		// playback without starting another file.
		if (connecting || connected) {// playback remote file
			stopRecordAndAudioFunc();
			PlayUtil.stopRemoteFile(indexOfChannel, hasTimeStamp);
		}

		if (index >= videoList.size()) {
			MyLog.e(TAG, "ceshi_playAtIndex,index=" + index + ";outBounds");
			return;
		}

		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		final String acBuffStr = PlayUtil.getPlayFileString(false,
				videoList.get(index), isJFH, deviceType, year, month, day,
				index, false);

		MyLog.e(TAG, "ceshi_playAtIndex,acBuffStr=" + acBuffStr);

		// An empty request string leaves the current state unchanged.
		if (null != acBuffStr && !"".equalsIgnoreCase(acBuffStr)) {
			changeLinkState(1, R.string.connecting1);
			timeScrollView.scrollToTime(videoList.get(index).remoteStartTime);

			currentProgress = 0;// remote offset
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);

			// currentScrollIndex is updated before the request so "play next" and the ruler check
			// use this file even before it opens.
			currentScrollIndex = index;// scroll control
			PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1,
					acBuffStr, hasTimeStamp);
		}
	}

	/**
	 * play alarm info by accbuffstr
	 * 
	 * @param acBuff
	 * @param time
	 */
	private void playByAcBufferStr(String acBuff, String time) {
		// Alarm playback hides the list button and locks the ruler, then opens the given file just
		// as playAtIndex opens a list entry.
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(-1);

		if (null == acBuff || "".equalsIgnoreCase(acBuff)) {
			return;
		}

		changeLinkState(1, R.string.connecting1);
		timeScrollView.scrollToTime(time);

		MyLog.e(TAG, "alarmTime=" + time + ";acBuffStr=" + acBuff);

		MyLog.e(TAG, "alarmplay_1");
		timeScrollView.setScrollable(false);
		currentProgress = 0;// remote offset
		progressBarHor.setProgress(0);
		progressBarVer.setProgress(0);
		MyLog.e(TAG, "alarmplay_2");
		PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1, acBuff,
				hasTimeStamp);
	}

	/**
	 * When playing the status view change
	 * 
	 * @param linkState
	 * @param currentResId
	 *            string resources id
	 */
	public void changeLinkState(int linkState, int currentResId) {
		// States used here: 1 pending search or open, 2 file open (the only place connected
		// becomes true), 3 stopped after end or error, 8 no data. Other values are ignored.
		switch (linkState) {
		case 2:// getting video data
			connected = true;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.GONE);
			loadingGifView.setVisibility(View.GONE);

			break;
		case 1:// Initialize or video search
			connected = false;
			connecting = true;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(currentResId);
			loadingGifView.setVisibility(View.VISIBLE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);

			break;

		case 8:// no data
			connected = false;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(currentResId);
			loadingGifView.setVisibility(View.GONE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);

			break;

		case 3: {// over or error
			// State 3 also clears isPaused so a later tap replays the file instead of resuming it.
			isPaused = false;

			connected = false;
			connecting = false;
			playIV.setVisibility(View.VISIBLE);
			// A resource id of 0 or less, such as -1, hides the status text.
			if (currentResId > 0) {
				linkStateTV.setText(currentResId);
				linkStateTV.setVisibility(View.VISIBLE);
			} else {
				linkStateTV.setVisibility(View.GONE);
			}
			loadingGifView.setVisibility(View.GONE);

			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);

			break;
		}
		default:
			break;
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			// Keeps the dot indicator on the selected page.
			mIndicator.setSelected(arg0);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * Sends the speed change without the connected and paused checks; only case 8 calls it, right
	 * after a file opens.
	 */
	private void handlePlaySpeedOFrame(int viewId) {
		if (viewId == R.id.iv_play_accelerate) {
			showTips(R.string.play_accelerate);
			PlayUtil.fasterRemotePlay(indexOfChannel);
		} else if (viewId == R.id.iv_play_decelerate) {
			showTips(R.string.play_decelerate);
			PlayUtil.slowDownRemotePlay(indexOfChannel);
		} else if (viewId == R.id.iv_play_restore) {
			showTips(R.string.play_restore);
			PlayUtil.normalRemotePlay(indexOfChannel);
		}
	}

	private void handlePlaySpeed(int viewId) {
		// Button presses act only during live playback; the step count in onClick is kept either
		// way.
		if (!connected) {
			ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_connect);
		} else if (isPaused) {
			ToastUtil.show(JVRemotePlayActivity.this, R.string.wait_restart);
		} else {// playing
			if (viewId == R.id.iv_play_accelerate) {
				showTips(R.string.play_accelerate);
				PlayUtil.fasterRemotePlay(indexOfChannel);
			} else if (viewId == R.id.iv_play_decelerate) {
				showTips(R.string.play_decelerate);
				PlayUtil.slowDownRemotePlay(indexOfChannel);
			} else if (viewId == R.id.iv_play_restore) {
				showTips(R.string.play_restore);
				PlayUtil.normalRemotePlay(indexOfChannel);
			}
		}
	}

	/**
	 * 当前资源 id
	 */
	private int mCurrentResId;

	private void showTips(int resId) {
		// The label is refreshed only when hidden or showing a different tip, so repeated taps on
		// the same button while it shows do not restart the 3-second timer.
		if (tvSpeed.getVisibility() == View.GONE || resId != mCurrentResId) {
			mCurrentResId = resId;
			tvSpeed.setText(resId);
			tvSpeed.setVisibility(View.VISIBLE);

			// Read into a local because backMethod nulls the field from another thread. The task
			// is cancelled, restarted and posted again with a 3000 ms delay.
			SimpleTask hiddenTipsTask = mHiddenTipsTask;
			if (null != hiddenTipsTask) {
				hiddenTipsTask.cancel();
				hiddenTipsTask.restart();
				SimpleTask.postDelay(hiddenTipsTask, 3000);
			}
		}
	}

	private SimpleTask mHiddenTipsTask = new SimpleTask() {

		@Override
		public void onFinish(boolean result) {
			// The speed label hides when the task finishes with false.
			if (!result) {
				tvSpeed.setVisibility(View.GONE);
			}
		}

		@Override
		public void doInBackground() {
		}
	};

	private void toStatistics(String title) {
		// Sends a "function" event whose "classify" value is the given title.
		Properties properties = new Properties();
		properties.put("classify", title);
		MTAManager.trackCustomKVEvent(
				PlayApplicationLogic.getInstance().getApplication(), "function", properties);
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}
}
