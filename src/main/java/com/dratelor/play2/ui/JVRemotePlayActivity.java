/*
 * Shows recorded video from a device channel. In normal mode it searches one day's recording list,
 * plays the chosen file on a SurfaceView, and handles pause, seek, speed, audio, capture, local
 * recording and download. User actions and timeline scrolls call PlayUtil. Native notifications
 * come back through onNotify, are posted to handler, and are acted on in onHandler by message id,
 * which drives the connected, connecting and isPaused flags and the views through changeLinkState.
 * The usual chain is searchRemoteData, then message 227 fills videoList and calls playAtIndex,
 * then playback callbacks report start, progress and end, and an end moves on to the next file. In
 * alarm mode the search is skipped and a single file named by acBuffStr is played once the surface
 * is created; the screen closes when that file ends or fails.
 */
package com.dratelor.play2.ui;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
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
import com.dratelor.play.ui.MyGestureDispatcher;
import com.dratelor.play.ui.PlayActivity;
import com.dratelor.play.view.PixScrollView;
import com.dratelor.view.ScrollHandler;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.RemoteVideo;
import com.dratelor.play2.modularization.PlayApplicationLogic;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JVRemotePlayActivity extends PlayActivity {
	private static final String TAG = "JVRemotePlayBackActivity";
	// 通道信息
	private Channel channel = new Channel();
	// 加载动画
	private GifView loadingGifView;
	/**
	 * Both bars share one listener and get the same max, the file duration, in playAtIndex;
	 * changeOrientation shows only one of them at a time.
	 */
	private SeekBar progressBarHor;// 播放过程中横屏seekbar
	private SeekBar progressBarVer;// 播放过程中竖屏seekbar
	// 播放seekbar数据
	private int seekProgress;
	private boolean hasTimeStamp = false;
	// 播放seekbar进度最大，当前进度
	private int totalProgress, currentProgress = 0;
	private TextView linkStateTV;// 提示连接状态的TextView
	/**
	 * Together with connecting, this encodes the state set by changeLinkState: connecting only,
	 * connected only, or neither (idle, ended or failed); the play button chooses its branch from
	 * these two flags.
	 */
	private boolean connected = false;// 连接状态
	private boolean connecting = false;// 是否正在连接
	private boolean isRecoding = false; // 是否正在录像
	/**
	 * Read in surfaceCreated to decide whether coming back to the foreground resumes playback or
	 * leaves it paused.
	 */
	private boolean isPausedBeforeOnPause = false;// onpause前是否时暂停状态
	private boolean isPaused = false;
	/**
	 * Both come from the launching intent; indexOfChannel is the window index given to every
	 * PlayUtil call and compared with arg1 of connect and download callbacks to ignore other
	 * windows.
	 */
	private int channelOfChannel;
	private int indexOfChannel;
	private boolean isSupportVIFrame;
	private boolean isJFH;
	private GifView loadingFileGifView;
	private SurfaceHolder holder;// surface管理者
	private TextView titleHTV;// 横屏播放界面title
	private int deviceType;

	/**
	 * When true, the screen plays one alarm clip instead of a day's file list, the date picker is
	 * hidden, and end, error or timeout of playback closes the screen.
	 */
	private boolean isAlarm = false;

	private TextView noDataTV;// 远程回放文件无数据提示

	/**
	 * In alarm mode acBuffStr is the path handed to octPlayRemoteFile, and alarmTime is the
	 * position the ruler is pinned to.
	 */
	private String acBuffStr, alarmTime;// 报警ID，报警时间
	// 播放相关组件
	private ImageView captureImg, soundImg, playImg, recordImg, fullImg,
			notFullHImg;
	private ImageView playIV;// 画面中间的播放按钮
	private RelativeLayout playLayout;// 播放SurfaceView布局
	private SurfaceView playSurface;// 播放SurfaceView
	private RelativeLayout remotePlayLayout;
	private TextView tipTV;
	// 时间轴布局，录像文件列表布局
	private LinearLayout timeScaleViewLayout, remoteFileListLayout;
	// 录像文件列表listview
	private ListView remoteLV;
	// 横屏播放界面相关组件
	private RelativeLayout playHorRL;
	private ImageView backHImg, playHImg, soundHImg, captureHImg, recordHImg;

	private TopBarLayout mTopBarView;
	// 时间轴
	private PixScrollView timeScrollView;
	/**
	 * Ruler position used when a search starts and when a day has no recordings.
	 */
	private String rulerDefaultPos = "00:00:00";

	// 查询日期
	private int year;
	/**
	 * One-based month (January is 1), unlike Calendar.MONTH, because it is parsed back out of
	 * currentDate.
	 */
	private int month;
	private int day;
	// 当前日期
	private String currentDate;

	// 文件列表数据集合
	private ArrayList<RemoteVideo> videoList;
	// 当前正在播放集合的下标
	private int currentScrollIndex = -1;

	// 回放速度
	private float currentSpeedFloat = 1.0F;
	/**
	 * Speed sent to the native player: 1 or more is a multiplier (2 means double speed), a
	 * negative value -N means 1/N speed; it is derived from currentSpeedFloat by getIntSpeed.
	 */
	private int currentSpeedInt = 1;

	// 文件列表的Adapter
	private RemoteVideoAdapter remoteVideoAdapter;
	// 当前时间值
	private Calendar rightNow = Calendar.getInstance();

	/**
	 * Holds bytes for the DOWNLOAD_START callback and frames for callback 41, so the pair is only
	 * meaningful with the flag passed to createDownloadProDialog.
	 */
	private int hasDownLoadSize = 0;// 已下载数量
	private int downLoadFileSize = 0;// 下载文件总大小
	/**
	 * Gates every download progress, finish and error branch in onHandler; it is set only after a
	 * download has actually been started in case 4099.
	 */
	private boolean downloading = false;
	private String downFileFullName = "";
	/**
	 * Built lazily by createDownloadProDialog and set back to null when dismissed, so the next
	 * progress message builds a fresh dialog.
	 */
	private CustomDialog downloadDialog;// 下载进度框
	private SeekBar seekBar = null;
	private TextView progressTV = null;

	// seekbar拖动监听
	SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		// Seeks to the last position the user dragged to and also stores it in currentProgress;
		// the units are those of the file duration used as the bar max.
		@Override
		public void onStopTrackingTouch(SeekBar seekbar) {
			currentProgress = seekProgress;
			MyLog.v(TAG, "octSetPlayBackPos:totalProgress=" + totalProgress);
			PlayUtil.octSeekToTime(indexOfChannel, seekProgress);
		}

		// Captures the current position first, so a touch that never moves the thumb seeks to
		// where playback already is.
		@Override
		public void onStartTrackingTouch(SeekBar seekbar) {
			seekProgress = seekbar.getProgress();
		}

		// Only user drags update the seek target; setProgress calls from playback callbacks leave
		// it alone.
		@Override
		public void onProgressChanged(SeekBar seekbar, int progress,
				boolean fromUser) {
			if (fromUser) {
				seekProgress = progress;
			}
		}
	};

	// 1-连接中 2-已连接 3-断开 8-无数据
	public void changeLinkState(int state, int errorId) {
		// States: 1 connecting, 2 connected, 3 disconnected or ended, 8 no data; other values are
		// ignored. errorId is a string resource shown in linkStateTV, and in state 3 a value of 0
		// or less hides the text, which is how callers pass -1 for a silent stop.
		switch (state) {
		case 1:
			connected = false;
			connecting = true;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(errorId);
			loadingGifView.setVisibility(View.VISIBLE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			break;
		case 2:
			connected = true;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.GONE);
			loadingGifView.setVisibility(View.GONE);
			break;
		case 3:
			// A disconnected file can no longer be resumed, so the paused flag is dropped and the
			// centre play button is shown for a fresh start.
			isPaused = false;
			connected = false;
			connecting = false;
			playIV.setVisibility(View.VISIBLE);
			if (errorId > 0) {
				linkStateTV.setText(errorId);
				linkStateTV.setVisibility(View.VISIBLE);
			} else {
				linkStateTV.setVisibility(View.GONE);
			}
			loadingGifView.setVisibility(View.GONE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			break;
		case 8:
			connected = false;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(errorId);
			loadingGifView.setVisibility(View.GONE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			break;
		default:
			break;
		}
	};

	// 下载进度条
	private void createDownloadProDialog(int max, int progress,
			boolean downloadingFromSdk) {
		/**
		 * downloadingFromSdk : 是否是从SDK回调下载进度，true是，false否
		 */
		// seekbar最大值，正在下载进度
		int downMax = max;
		int curProcess = progress;
		// The percentage uses the raw values before the KB scaling below, e.g. max 2048000 and
		// progress 1024000 give 50%, then the text reads 1000KB/2000KB.
		int downPercent = (int) ((float) curProcess / (float) downMax * 100);
		// Byte counts from DOWNLOAD_START are shown in KB; frame counts from callback 41
		// (downloadingFromSdk true) are left as they are.
		if (!downloadingFromSdk) {
			downMax /= 1024;
			curProcess /= 1024;
		}
		MyLog.e(TAG, "download_sv7--1111:downProcess=" + curProcess + ";max="
				+ downMax);
		// The dialog and its views are built once; later calls only move the bar, change the text
		// and show it again.
		if (downloadDialog == null) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout baseLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_download, null);
			tipTV = (TextView) baseLayout.findViewById(R.id.tip_textview);
			seekBar = (SeekBar) baseLayout.findViewById(R.id.seekbar);
			// The bar only displays progress, so it has no listener and cannot be dragged.
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);
			progressTV = (TextView) baseLayout
					.findViewById(R.id.progress_textview);
			builder.setTitle(R.string.dev_update_downloading);
			builder.setContentView(baseLayout);
			// Cancelling stops the native download, clears the counters and the dialog reference,
			// and puts the play buttons back into the idle state.
			builder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							downloading = false;
							MyLog.e(TAG, "Cancel Download");
							PlayUtil.octCancelDownloadFile(indexOfChannel);
							dialog.dismiss();
							downloadDialog = null;
							hasDownLoadSize = 0;
							downLoadFileSize = 0;

							showDownloadBack();
						}
					});

			downloadDialog = builder.create();
			// Back does not dismiss it; the cancel button is the only way out while progress keeps
			// arriving.
			downloadDialog.setCancelable(false);

			// The max is set only when the dialog is created; later calls with a different max
			// change the progress but not the scale.
			seekBar.setMax(downMax);

		}
		seekBar.setProgress(curProcess);
		progressTV.setText(downPercent + "%");
		// Frame-based progress has no byte sizes to show, so the size line is hidden and only the
		// percentage remains.
		if (downloadingFromSdk) {
			tipTV.setVisibility(View.GONE);
		} else {
			tipTV.setText(curProcess + "KB" + "/" + downMax + "KB");
		}
		downloadDialog.show();

	}

	/**
	 * Starts a search for the recordings of currentDate; the reply arrives as message 227 in
	 * onHandler, which fills videoList and starts playing the first file.
	 */
	public void searchRemoteData() {
		MyLog.e(TAG, "ceshi_searchRemoteData_E");
		// Any running playback is stopped and disconnected first, so the new list does not start
		// while the old file is still playing.
		if (connecting || connected) {
			stopRecordAndAudioFunc();
			PlayUtil.octDisPlayBack(indexOfChannel);
		}

		if (videoList != null && videoList.size() != 0) {
			videoList.clear();
		}
		timeScrollView.scrollToTime(rulerDefaultPos);
		changeLinkState(1, R.string.video_searching);
		noDataTV.setVisibility(View.GONE);
		loadingFileGifView.setVisibility(View.VISIBLE);

		// currentDate must be yyyy-MM-dd; the parts are copied back into year, month and day.
		String[] dateParts = currentDate.split("-");
		year = Integer.parseInt(dateParts[0]);
		month = Integer.parseInt(dateParts[1]);
		day = Integer.parseInt(dateParts[2]);

		PlayUtil.octCheckRemoteData(indexOfChannel, channelOfChannel,
				currentDate);
		MyLog.e(TAG, "ceshi_searchRemoteData_X");
	}

	@Override
	protected void initSettings() {
		// Reads the channel, capability and alarm extras; a missing extra falls back to 0 or
		// false.
		Intent intent = getIntent();
		if (null != intent) {
			deviceType = intent.getIntExtra("DeviceType", 0);
			indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
			channelOfChannel = intent.getIntExtra("channelOfChannel", 0);

			isSupportVIFrame = intent.getBooleanExtra("isSupportVIFrame",
					false);
			MyLog.e("SupportVIFrame",
					"JVRemotePlayActivity，initSettings：isSupportVIFrame="
							+ isSupportVIFrame);

			isJFH = intent.getBooleanExtra("isJFH", false);
			isAlarm = intent.getBooleanExtra("isAlarm", false);
			// Alarm mode also needs the clip path and time, which surfaceCreated and
			// playByAcBufferStr use later.
			if (isAlarm) {
				acBuffStr = intent.getStringExtra("acBuffStr");
				alarmTime = intent.getStringExtra("alarmTime");
				ToastUtil.show(this, alarmTime);
			}
		}
		MyLog.e(TAG, "ceshi_initSetting");
		MyLog.e(TAG, "ceshi_initSetting,indexOfChannel=" + indexOfChannel
				+ ",channelOfChannel=" + channelOfChannel);
		toStatistics("远程回放");
	}

	@Override
	protected void initUi() {
		MyLog.e(TAG, "ceshi_initUI");
		// super.initUi runs before setContentView, and the layout params reParamsVer used below
		// come from the superclass.
		super.initUi();
		setContentView(R.layout.activity_remoteplay);
		remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);

		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		mTopBarView.setTopBar(R.drawable.selector_back_icon,
				R.drawable.selector_list_ic, isAlarm ? R.string.video_alarm
						: R.string.remote_play, this);
		if (!isAlarm) {
			mTopBarView.showPulldownIcon(View.VISIBLE);// 回放界面日期选择icon
		}
		playLayout = (RelativeLayout) findViewById(R.id.play_layout);
		playSurface = (SurfaceView) findViewById(R.id.playsurface);
		playSurface.setOnClickListener(this);
		playLayout.setLayoutParams(reParamsVer);
		playSurface.setLayoutParams(reParamsVer);
		
		// Returning true consumes every touch, so taps, drags and pinches on the video all reach
		// the gesture dispatcher; gesture type 7 toggles the landscape control bar.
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
		// seekbar回放布局
		progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
		progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);
		progressBarVer.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
		progressBarHor.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

		playIV = (ImageView) findViewById(R.id.play_imageview);
		playIV.setOnClickListener(this);
		// 录像布局
		recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
		recordingPointImg = (ImageView) findViewById(R.id.recording_img);
		recordingTimeTV = (TextView) findViewById(R.id.recording_textview);

		// 横屏播放界面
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
		// The pause icon is shown at start because playback is expected to start on its own after
		// the search or the alarm setup.
		playIV.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

		timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
		timeScrollView.setVisibility(View.VISIBLE);
		timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
		timeScaleViewLayout.setVisibility(View.GONE);
		timeScrollView.setScrollHandler(scrollHandler);
		timeScrollView.setScrollable(true);
		// Arms the timeline so that the next user scroll onto a different file schedules one
		// delayed play.
		timeScrollView.manuScroll = true;

		remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
		remoteFileListLayout.setVisibility(View.GONE);
		remoteLV = (ListView) findViewById(R.id.videolist);
		loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
		noDataTV = (TextView) findViewById(R.id.nodata_textview);
		remoteLV.setOnItemClickListener(onItemClickListener);// 录像列表条目监听
		// Inflates the two control pages and assigns playImg, soundImg, captureImg, recordImg and
		// fullImg, which the click and state handlers use.
		initViewPager();
		timeScrollView.scrollToTime(rulerDefaultPos);
		// Normal mode searches today's date at once; the adapter is created before the search
		// because message 227 passes the list to it.
		if (!isAlarm) {
			year = rightNow.get(Calendar.YEAR);
			month = rightNow.get(Calendar.MONTH) + 1;
			day = rightNow.get(Calendar.DAY_OF_MONTH);
			// Zero-padded so it can be split back into numbers and stripped of dashes for the file
			// path filter, e.g. year 7, month 3, day 9 gives 0007-03-09.
			currentDate = String.format("%04d-%02d-%02d", year, month, day);
			mTopBarView.setTitle(currentDate);

			remoteVideoAdapter = new RemoteVideoAdapter(JVRemotePlayActivity.this);
			searchRemoteData();
		}

		holder = playSurface.getHolder();
		// The surface can be destroyed and recreated, for example when the screen goes to the
		// background and returns, so native rendering is paused and resumed from here.
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// 画面切换到后台
				PlayUtil.pauseSurface(indexOfChannel);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// 画面切换回前台
				MyLog.e("8888888888888", "生命周期-surfaceCreated，connected="
						+ connected + "；isPaused=" + isPaused);
				// A file that was connected and paused is either kept paused, if it was paused by
				// the user before onPause, or resumed, if only onPause paused it.
				if (connected && isPaused) {
					if (isPausedBeforeOnPause) {
						isPaused = true;
						showPausePlayState();
					} else {
						goonPlay();
					}
				} else {
					// Otherwise the surface is attached to the native window and remote play is
					// enabled; in alarm mode the alarm clip starts right away.
					boolean resumeRes = PlayUtil.resumeSurface(indexOfChannel,
							holder.getSurface());
					MyLog.e(TAG, "ceshi_resumeRes=" + resumeRes);

					boolean enable = PlayUtil.enableRemotePlay(indexOfChannel,
							true);
					MyLog.e(TAG, "ceshi_enable=" + enable);
					if (enable) {
						// 报警回放直接播放报警录像
						if (isAlarm) {
							MyLog.e(TAG, "ceshi_playByAcBufferStr="
									+ acBuffStr);
							playByAcBufferStr(acBuffStr, alarmTime);
						}
					} else {
						ToastUtil.show(JVRemotePlayActivity.this,
								R.string.remote_failed);
						// If remote play cannot be enabled, the screen closes without the
						// landscape rotate step.
						backMethod(false);
					}
				}
			};

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
		// Drag and zoom start from an unshifted viewport.
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);
	}

	// 左右滑动监听
	private ScrollHandler scrollHandler = new ScrollHandler() {
		// Clamps the ruler time to 00:00:00–24:00:00, e.g. 25:00:00 or 24:10:05 become 24:00:00
		// and -1:30:00 or 00:-5:00 become 00:00:00.
		@Override
		public void scrollTo(String timeStr, int hh, int mm, int ss) {
			if (hh > 24 || (hh == 24 && (mm >= 0 || ss >= 0))) { // 大于24时
				hh = 24;
				mm = 0;
				ss = 0;
			} else if (hh < 0 || (hh == 0 && (mm < 0 || ss < 0))) { // 小于0时
				hh = 0;
				mm = 0;
				ss = 0;
			}
			String time = String.format("%02d:%02d:%02d", new Object[] { hh,
					mm, ss });
			// In normal mode the time is mapped to a file index; in alarm mode the ruler is forced
			// back to the given time.
			if (!isAlarm) {
				int index = getVideoIndex(hh, mm, ss);// 得到滑动到的视频下标
				if (index != currentScrollIndex) {
					// Any pending delayed play is dropped, so only the last file reached while
					// scrolling gets played.
					handler.removeMessages(4109);// 取消延迟的播放操作
					if (index >= 0) {
						if (timeScrollView.manuScroll) {
							timeScrollView.manuScroll = false;
							// Plays the file one second later through message 4109 with the index
							// in arg1, and clears manuScroll so only one play is queued until the
							// flag is set again.
							handler.sendMessageDelayed(handler.obtainMessage(
									4109, index, 0, null), 1000);
						}
					}
				}
			} else {
				timeScrollView.scrollToTime(time);
			}
		}
	};

	// 返回键，主要处理在回放播放视频过程中的录像，停止声音的操作
	@Override
	public void onBackPressed() {
		MyLog.e(TAG, "ceshi_back_0_onBackPressed");
		backMethod(true);
	}

	// true 横屏时先旋转屏幕，false直接返回前一个activity
	private void backMethod(boolean rotate) {
		// Steps in order: a visible file list is closed first; in landscape with rotate true the
		// screen only turns to portrait; only otherwise is playback stopped and the activity
		// finished.
		if (remoteFileListLayout.getVisibility() == View.VISIBLE) {// 文件列表页面可见
			remoteFileListLayout.setVisibility(View.GONE);
			remotePlayLayout.setVisibility(View.VISIBLE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
			return;
		}
		if (rotate) {
			// 做旋转切换
			if (2 == playConfiguration.orientation) {
				changeOrientation();
				return;
			}
		}
		stopAllFunc();// 返回的时候要停掉所有可能正在执行的功能

		// Disabling remote play and disconnecting run off the UI thread, and finish is posted back
		// to the UI thread afterwards.
		new Thread() {
			@Override
			public void run() {
				try {
					connected = false;
					connecting = false;
					PlayUtil.enableRemotePlay(indexOfChannel, false);
					PlayUtil.octDisPlayBack(indexOfChannel);

					// The speed tip task is cancelled so its finish callback cannot touch views
					// after the screen is gone.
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

	// 停止所有功能,录像，声音
	private void stopAllFunc() {
		// Recording and audio are stopped only while connected; the return value of record becomes
		// the new recording flag and the icons are reset.
		if (connected) {
			if (isRecoding) {
				isRecoding = record(indexOfChannel, channelOfChannel, true,
						isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}
			if (isPlayingAudio) {
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		}
	}

	/**
	 * Same steps as stopAllFunc; called just before the playback is disconnected for a new file, a
	 * new search or a download.
	 */
	private void stopRecordAndAudioFunc() {
		if (connected) {
			if (isRecoding) {
				isRecoding = record(indexOfChannel, channelOfChannel, true,
						isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}
			if (isPlayingAudio) {
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		}
	}

	// 播放
	public void goonPlay() {
		// Resumes at the current speed code and on the current surface, then switches the icons to
		// pause.
		PlayUtil.octGoonPlayBack(indexOfChannel, currentSpeedInt,
				holder.getSurface());
		isPaused = false;
		showPausePlayState();
	}

	// 暂停播放
	public void pausePlay() {
		PlayUtil.octPausePlayBack(indexOfChannel);
		isPaused = true;

		MyLog.e("8888888888888", "pausePlay-isPaused=" + isPaused);
		showPausePlayState();
	}

	// 切换播放暂停图标
	public void showPausePlayState() {

		// Keeps the three play buttons in step: paused shows the play icon and the centre button,
		// playing shows pause icons and hides the centre button.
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

	// 下载结束后按钮状态切换
	public void showDownloadBack() {
		// Puts the screen into the idle, not connected state after a download ends or is
		// cancelled, so the next play press reconnects.
		connecting = false;
		connected = false;
		playImg.setImageResource(R.drawable.selector_remote_play);
		playIV.setImageResource(R.drawable.selector_remote_play);
		playHImg.setImageResource(R.drawable.ic_remote_play_hor);
		playIV.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		// One handler serves the portrait buttons, the landscape bar, the top bar and the speed
		// page, chosen by view id.
		int viewId = view.getId();
		if (viewId == R.id.left_himg) {
			// 切屏
			changeOrientation();
		} else if (viewId == R.id.left_btn) {
			MyLog.e(TAG, "ceshi_back_0_left_btn");
			backMethod(true);
		} else if (viewId == R.id.right_btn) {
			// Shows the file list in place of the player and hides the top bar's right button.
			remoteFileListLayout.setVisibility(View.VISIBLE);
			remotePlayLayout.setVisibility(View.GONE);
			mTopBarView.setRightButtonRes(-1);
		} else if (viewId == R.id.content_lyt) {
			// 选日期
			if (!isAlarm) {
				// The picker opens at the date the activity was created; choosing a day stops
				// recording and audio and searches that day.
				new DatePickerDialog(this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int month, int day) {
								// DatePicker months are zero-based, so one is added before
								// formatting.
								currentDate = String.format("%04d-%02d-%02d",
										year, month + 1, day);
								mTopBarView.setTitle(currentDate);
								if (connecting || connected) {
									stopAllFunc();
								}
								searchRemoteData();
							}
						}, rightNow.get(Calendar.YEAR),
						rightNow.get(Calendar.MONTH),
						rightNow.get(Calendar.DAY_OF_MONTH)).show();
			}
		} else if (viewId == R.id.sound_img || viewId == R.id.sound_himg) {
			// 音量
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			if (currentSpeedInt != 1) {
				ToastUtil.show(this, R.string.abnormal_speed_not_allow_this_func);
				return;
			}
			// Audio is allowed only while connected, not paused and at speed 1; the boolean from
			// sound gives the new audio state for the icons.
			if (sound(indexOfChannel)) {
				soundImg.setImageResource(R.drawable.selector_remote_play_soundon);// 打开音量
				soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
			} else {
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);// 关闭音量
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		} else if (viewId == R.id.capture_himg || viewId == R.id.capture_img) {
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			// Capture needs a connected, running picture; the speed is not checked here.
			capture(indexOfChannel);

		} else if (viewId == R.id.play_imageview || viewId == R.id.play_himg
				|| viewId == R.id.play_img) {
			MyLog.e("8888888888888", "play-before" + ",isPaused=" + isPaused
					+ ";connecting=" + connecting + ";connected=" + connected);
			// Branches: while connecting, the press is refused with a toast; when idle, the last
			// selected file is started again; when connected, the press toggles pause and resume.
			if (connecting && !connected) {
				MyLog.e("8888888888888", "play-1");
				// 正在连接，不处理，提示waiting
				playImg.setImageResource(R.drawable.selector_remote_play_pause);
				playIV.setImageResource(R.drawable.selector_remote_play_pause);
				playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
				ToastUtil.show(this, R.string.wait_connect);
			} else if (!connected && !connecting) {
				// 未连接，开始连接
				MyLog.e("8888888888888", "play-2");
				playImg.setImageResource(R.drawable.selector_remote_play_pause);
				playIV.setImageResource(R.drawable.selector_remote_play_pause);
				playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

				// Replays the file at currentScrollIndex, the last one started or chosen on the
				// timeline.
				playAtIndex(currentScrollIndex);

				// If the user had paused before the link dropped, the surface is attached again
				// and playback resumed right away.
				if (isPaused) {
					PlayUtil.resumeSurface(indexOfChannel,
							holder.getSurface());
					PlayUtil.octGoonPlayBack(indexOfChannel, currentSpeedInt,
							holder.getSurface());
					isPaused = false;
					MyLog.e(TAG, "click play btn isPaused connect & go on");
				}
			} else if (connected) {
				MyLog.e("8888888888888", "play-3");
				if (isPaused) {
					goonPlay();
				} else {
					// Recording is stopped before pausing so a recording never spans a paused gap.
					if (isRecoding) {
						isRecoding = false;
						record(indexOfChannel, channelOfChannel, true,
								isSupportVIFrame);
						recordHImg.setImageResource(R.drawable.ic_record_hor);
						recordImg
								.setImageResource(R.drawable.selector_remote_play_record);
						isRecoding = false;
					}
					pausePlay();
					MyLog.v("8888888888888", "pause-2");
				}
			}
		} else if (viewId == R.id.record_himg || viewId == R.id.record_img) {
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			if (currentSpeedInt != 1) {
				ToastUtil.show(this, R.string.abnormal_speed_not_allow_this_func);
				return;
			}
			// Recording is allowed only while connected, not paused and at speed 1; the return
			// value of record decides which icon is shown.
			isRecoding = record(indexOfChannel, channelOfChannel, true,
					isSupportVIFrame);
			if (isRecoding) {
				// 正在录像
				recordHImg.setImageResource(R.drawable.ic_recording);
				recordImg
						.setImageResource(R.drawable.selector_remote_play_record_stop);
			} else {
				// 录像已停止
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}
		} else if (viewId == R.id.notfull_himg || viewId == R.id.full_img) {
			changeOrientation();
		} else if (viewId == R.id.playsurface) {
			// In landscape a tap on the surface shows or hides the control bar.
			if (2 == playConfiguration.orientation) {
				// 横屏时点击显示操作条
				if (playHorRL.getVisibility() == View.VISIBLE) {
					playHorRL.setVisibility(View.GONE);
				} else {
					playHorRL.setVisibility(View.VISIBLE);
				}
			}
		} else if (viewId == R.id.iv_play_accelerate) {
			handlePlaySpeed(R.id.iv_play_accelerate);
		} else if (viewId == R.id.iv_play_decelerate) {
			handlePlaySpeed(R.id.iv_play_decelerate);
		} else if (viewId == R.id.iv_play_restore) {
			handlePlaySpeed(R.id.iv_play_restore);
		}
	}

	public void stopRecord() {
		if (isRecoding) {
			record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
			recordHImg.setImageResource(R.drawable.ic_recording);
			recordImg.setImageResource(R.drawable.selector_remote_play_record);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// playConfiguration is replaced before the superclass runs, because every orientation
		// check in this class reads it.
		this.playConfiguration = newConfig;
		super.onConfigurationChanged(newConfig);
	}

	// 恢复播放界面原始画面大小
	public void changeOriginSize() {
		// Resets the viewport to the unzoomed size for the orientation about to be requested: from
		// landscape it uses the portrait size (screen width by 0.8 of the width), otherwise screen
		// height by screen width, the same sizes used when playback starts.
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);
		int lastPortWidth, lastPortHeight;
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			lastPortWidth = this.mScreenWidth;
			lastPortHeight = (int) (this.mScreenWidth * 0.8f);
		} else {
			lastPortWidth = this.mScreenHeight;
			lastPortHeight = this.mScreenWidth;
		}
		channel.setLastPortWidth(lastPortWidth);
		channel.setLastPortHeight(lastPortHeight);
		PlayUtil.setViewPort(indexOfChannel, 0, 0, lastPortWidth, lastPortHeight);
	}

	// 屏幕切换
	private void changeOrientation() {// 屏幕切换
		// Resets the zoom first, then swaps layout params, top bar, progress bar and full-screen
		// mode, and finally asks the system for the new orientation.
		changeOriginSize();
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			// 切换成竖屏
			playLayout.setLayoutParams(reParamsVer);
			playSurface.setLayoutParams(reParamsVer);
			mTopBarView.setVisibility(View.VISIBLE);
			fullScreen(false);
			playHorRL.setVisibility(View.GONE);
			progressBarVer.setVisibility(View.VISIBLE);
			progressBarHor.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			// 切换成横屏
			playLayout.setLayoutParams(reParamsHor);
			playSurface.setLayoutParams(reParamsHor);
			mTopBarView.setVisibility(View.GONE);
			progressBarVer.setVisibility(View.GONE);
			progressBarHor.setVisibility(View.VISIBLE);
			fullScreen(true);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	// 播放列表中指定下标的录像
	private void playAtIndex(int index) {
		// Starts a file from videoList; an empty or null list does nothing, and an index at or
		// past the end only stops the current playback.
		MyLog.e(TAG, "878AboutPlay_remoteplay;ceshi_playAtIndex,index=" + index);
		playImg.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		if (videoList != null && videoList.size() != 0) {
			// A running connection is closed first so the native side plays only one file at a
			// time.
			if (connecting || connected) {
				stopRecordAndAudioFunc();
				PlayUtil.octDisPlayBack(indexOfChannel);
			}
			if (index >= videoList.size()) {
				MyLog.e(TAG, "ceshi_playAtIndex,index=" + index + ";outBounds");
				return;
			}
			remotePlayLayout.setVisibility(View.VISIBLE);
			remoteFileListLayout.setVisibility(View.GONE);
			timeScrollView.scrollToTime(videoList.get(index).remoteStartTime);
			// Progress is reset, and the bar max becomes this file's duration so later progress
			// callbacks fill the bar exactly.
			currentProgress = 0;
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			currentScrollIndex = index;
			totalProgress = videoList.get(index).duration;
			MyLog.e(TAG, "totalProgress=" + totalProgress);
			progressBarVer.setMax(totalProgress);
			progressBarHor.setMax(totalProgress);
			changeLinkState(1, R.string.connecting1);
			// The surface is attached before the file is requested; the link stays in state 1
			// until the start callback (CALL_PLAY_DATA case 8) arrives.
			PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
			PlayUtil.octPlayRemoteFile(indexOfChannel, videoList.get(index).filePath);
		}
	}

	// 报警录像播放
	private void playByAcBufferStr(String acBuffer, String time) {
		// Plays the alarm clip only when the path is non-empty; the list button is hidden because
		// alarm mode has no list.
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(-1);
		if (acBuffer != null && !"".equalsIgnoreCase(acBuffer)) {
			changeLinkState(1, R.string.connecting1);
			timeScrollView.scrollToTime(time);
			MyLog.e(TAG, "alarmTime=" + time + ";acBuffStr=" + acBuffer);
			MyLog.e(TAG, "alarmplay_1");
			// The ruler is locked so scrolling cannot jump away from the alarm clip.
			timeScrollView.setScrollable(false);
			currentProgress = 0;
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			MyLog.e(TAG, "alarmplay_2");
			PlayUtil.octPlayRemoteFile(indexOfChannel, acBuffer);
		}
	}

	// 根据时间轴时间查找对应的录像下标，找不到返回-1
	private int getVideoIndex(int hour, int minute, int second) {
		// Returns the file that covers the given time: the last file starting at or before it, or
		// -1 if it is before the first file. This expects videoList in start-time order with
		// HH:mm:ss start times. Example with starts 08:00:00 and 10:30:00: 07:00:00 gives -1,
		// 10:15:00 gives 0, 12:00:00 falls off the end and gives 1.
		int index;
		if (videoList != null && videoList.size() != 0) {
			for (index = 0; index < videoList.size(); index++) {
				MyLog.e("yyyyuuuu", "i=" + index + ";index=-1");
				if (videoList.get(index) != null) {
					String[] timeParts = videoList.get(index).remoteStartTime.split(":");
					int[] startTime = { Integer.parseInt(timeParts[0]),
							Integer.parseInt(timeParts[1]),
							Integer.parseInt(timeParts[2]) };
					MyLog.e("yyyyuuuu", "hour=" + hour + ";minute=" + minute
							+ ";seconds=" + second);
					// Within the same hour the minutes, then the seconds, decide whether the time
					// is before this file (so the previous index) or inside it (so this index).
					if (startTime[0] == hour) {
						if (minute < startTime[1]) {
							index--;
							MyLog.e("yyyyuuuu", "找到小时了,分钟小于列表值:index="
									+ index);
							return index < 0 ? -1 : index;
						}
						if (minute == startTime[1]) {
							if (second < startTime[2]) {
								index--;
								MyLog.e("yyyyuuuu",
										"找到小时了,分钟等于列表值,秒小于列表值:index="
												+ index);
							} else {
								MyLog.e("yyyyuuuu",
										"找到小时了,分钟等于列表值,秒大于等于列表值:index="
												+ index);
							}
							return index < 0 ? -1 : index;
						}
						MyLog.e("yyyyuuuu", "找到小时了,分钟大于列表值:index=" + -1);
						// A time later in the hour of the last file still belongs to that file.
						if (index == videoList.size() - 1) {
							MyLog.e("yyyyuuuu",
									"找到小时了,分钟大于列表值,且是最后一个文件:index="
											+ index);
							return index < 0 ? -1 : index;
						}
					}
					// The time's hour comes before this file's hour, so the previous file is the
					// match.
					if (hour < startTime[0]) {
						index--;
						return index < 0 ? -1 : index;
					}
				}
			}
			// Reached when the time is after every start, so the last file is returned.
			return videoList.size() - 1;
		}
		return -1;
	}

	@Override
	protected void onPause() {
		MyLog.e("8888888888888", "声明周期-onPause，isPausedBeforeOnPause="
				+ isPausedBeforeOnPause + "；isPaused=" + isPaused);
		// Only when the player is in view: the user's pause state is saved for surfaceCreated,
		// recording and audio are stopped, and a running file is paused.
		if (remoteFileListLayout.getVisibility() != View.VISIBLE) {
			isPausedBeforeOnPause = isPaused;
			stopAllFunc();
			if (!isPaused) {
				pausePlay();
				MyLog.v("8888888888888", "pause-1");
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		MyLog.e("8888888888888", "声明周期-onResume");
		super.onResume();
	}

	// 点击文件列表条目
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// A paused state is cleared before a new file starts so the icons match the new
			// playback.
			if (isPaused) {
				isPaused = false;
				showPausePlayState();
			}
			playAtIndex(position);
		}
	};

	@Override
	public void onNotify(int notifyId, int arg1, int arg2, Object obj) {
		// Notifications are posted to handler with the same id and arguments, and the switch in
		// onHandler acts on them.
		handler.sendMessage(handler.obtainMessage(notifyId, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int msgId, int arg1, int arg2, Object obj) {
		// Handles connection, download, playback, file list and internal messages by id; 4099,
		// 4109 and 4628 are internal ids sent with the same handler.
		if (null != obj) {
			MyLog.e(TAG, "Oct_onHandler:what=" + msgId + ";arg1=" + arg1
					+ ";arg2=" + arg2 + ";obj=" + obj.toString());
		}
		// 接收消息
		switch (msgId) {
		case 2:
			// Passes arg1 on to updateRecordCount.
			updateRecordCount(arg1);
			break;
		case PlayConsts.CALL_CONNECT_CHANGE:
			// 连接状态改变
			MyLog.e(TAG, "878AboutPlay_remoteplay_connectChange_callback"
					+ ";index=" + channel.getIndex() + ",res=" + arg2);
			// Only this window's connection matters; codes -3, 25, 1 and 2 are ignored, and any
			// other code ends playback, returns errorCode to the caller and closes the screen.
			if (arg1 == indexOfChannel) {
				if (arg2 == -3 || arg2 == 25) {
					break;
				}

				switch (arg2) {
				case 1:
				case 2:
					break;
				default:
					stopAllFunc();// 停止所有功能
					// Code 50 also shows a timeout toast before closing.
					if (50 == arg2) { // 回放连接超时
						ToastUtil.show(JVRemotePlayActivity.this, R.string.out_of_time);
					}
					PlayUtil.disConnectWindow(indexOfChannel); // 关闭通道
					changeLinkState(3, R.string.abnormal_closed);
					// 退出页面
					Intent intent = new Intent();
					intent.putExtra("errorCode", arg2);
					setResult(RESULT_OK, intent);
					finish();
					break;
				}
			}
			break;
		case PlayConsts.CALL_DOWNLOAD:
			// 下载回调
			if (arg1 == indexOfChannel) {
				switch (arg2) {
				// Progress comes as JSON with pos and file_size; a file_size of 0 falls back to
				// the current file's duration as the total.
				case PlayConsts.DOWNLOAD_START: // 下载进度
					if (downloading) {
						if (null != obj) {
							String downRes = obj.toString();
							if (null != downRes && !"".equalsIgnoreCase(downRes)) {
								try {
									JSONObject mJsonFile = new JSONObject(downRes);
									int pos = mJsonFile.getInt("pos");
									int fileSize = mJsonFile.getInt("file_size");
									if (fileSize == 0) {
										fileSize = totalProgress;
									}
									MyLog.e(TAG, "downFile:size=" + pos
											+ ";length=" + fileSize
											+ ";downRes=" + downRes);
									// Space is checked in megabytes from the byte size, e.g.
									// 5242880 bytes gives 5.
									if (!hasSDCard(fileSize / 1024 / 1024, true)) {
										dismissDialog();
										ToastUtil.show(JVRemotePlayActivity.this,
												R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.octCancelDownloadFile(indexOfChannel);
										if (downloadDialog != null) {
											downloadDialog.dismiss();
										}
										// This break leaves the inner switch, so no progress
										// dialog is built after a cancel for lack of space.
										break;
									} else {
										hasDownLoadSize = pos;
										downLoadFileSize = fileSize;
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						// An open dialog is updated with the real progress; otherwise the waiting
						// dialog is closed and the progress dialog is built starting at 0.
						if (downloadDialog != null && downloadDialog.isShowing()) {
							createDownloadProDialog(downLoadFileSize,
									hasDownLoadSize, false);
						} else {
							dismissDialog();
							createDownloadProDialog(downLoadFileSize, 0, false);
						}
					}
					break;
				case PlayConsts.DOWNLOAD_FINISHED: // 下载成功
					// Success and failure both clear the counters and the dialog, and put the play
					// buttons back into the idle state.
					if (downloading) {
						if (null != downloadDialog && downloadDialog.isShowing()) {
							downloadDialog.dismiss();
							downloadDialog = null;
						}
						hasDownLoadSize = 0;
						downLoadFileSize = 0;
						ToastUtil.show(this, R.string.video_download_success);
						downloading = false;

						showDownloadBack();
					}
					dismissDialog();
					break;
				case PlayConsts.DOWNLOAD_ERROR: // 下载失败
					dismissDialog();
					if (downloading) {
						if (null != downloadDialog && downloadDialog.isShowing()) {
							downloadDialog.dismiss();
							downloadDialog = null;
						}
						hasDownLoadSize = 0;
						downLoadFileSize = 0;
						ToastUtil.show(this, R.string.video_download_failed);
						downloading = false;

						showDownloadBack();
					}
					break;
				// Frame-based progress uses curFrame and totalFrames instead of bytes and is shown
				// without the KB text.
				case 41: // 按帧下载进度
					if (downloading) {
						if (null != obj) {
							int curFrame = 0;
							int totalFrames = 0;
							String downRes = obj.toString();
							MyLog.e(TAG, "download_sv7:" + downRes);
							if (null != downRes && !"".equalsIgnoreCase(downRes)) {
								try {
									JSONObject mJsonFile = new JSONObject(downRes);
									curFrame = mJsonFile.getInt("curFrame");
									totalFrames = mJsonFile.getInt("totalFrames");
									if (totalFrames == 0) {
										totalFrames = totalProgress;
									}
									MyLog.e(TAG, "downFile:curFrame=" + curFrame
											+ ";totalFrames=" + totalFrames
											+ ";downRes=" + downRes);
									if (!hasSDCard(totalFrames / 1024 / 1024, true)) {
										dismissDialog();
										ToastUtil.show(JVRemotePlayActivity.this,
												R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.octCancelDownloadFile(indexOfChannel);
										if (downloadDialog != null) {
											downloadDialog.dismiss();
										}
										break;
									} else {
										hasDownLoadSize = curFrame;
										downLoadFileSize = totalFrames;
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						MyLog.e(TAG, "download_sv7--:hasDownLoadSize="
								+ hasDownLoadSize + ";downLoadFileSize="
								+ downLoadFileSize);
						if (downloadDialog != null && downloadDialog.isShowing()) {
							createDownloadProDialog(downLoadFileSize,
									hasDownLoadSize, true);
						} else {
							dismissDialog();
							createDownloadProDialog(downLoadFileSize, 0, true);
						}
					}
					break;
				default:
					break;
				}
			}
			break;
		case PlayConsts.CALL_PLAY_DATA:
			// 回放状态
			switch (arg2) {
			// Codes 1 to 3 carry the play position as JSON time, which moves both bars.
			case 1:
			case 2:
			case 3:
				// seekbar显示播放进度
				if (obj != null) {
					MyLog.e("8888888888888", "PlayBack--->0---I,connected,obj="
							+ obj.toString());
					try {
						JSONObject progressjson = new JSONObject(
								obj.toString());
						currentProgress = progressjson.getInt("time");
						progressBarVer.setProgress(currentProgress);
						progressBarHor.setProgress(currentProgress);
						MyLog.e(TAG, "currentProgress=" + currentProgress);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 8: // 回放开始
				MyLog.e(TAG, "PlayBack------O");
				MyLog.e(TAG, "PlayBack--->0---O,currentProgress="
						+ currentProgress + ";total=" + totalProgress);
				// A speed chosen for an earlier file is applied again to the new one, e.g. speed 4
				// stays 4 after the next file starts.
				if (currentSpeedInt != 0 && currentSpeedInt != 1) {
					PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
				}
				changeLinkState(2, R.string.connecting1);
				try {
					// Parsing obj only checks that it is JSON; if it is not, the viewport is left
					// as it was.
					new JSONObject(obj.toString());
					channel.setLastPortLeft(0);
					channel.setLastPortBottom(0);
					int portWidth, portHeight;
					// The start viewport matches the layout: landscape uses the screen height by
					// width, portrait uses the width by 0.8 of the width.
					if (2 == playConfiguration.orientation) {
						portWidth = this.mScreenHeight;
						portHeight = this.mScreenWidth;
					} else {
						portWidth = this.mScreenWidth;
						portHeight = (int) (this.mScreenWidth * 0.8F);
					}
					channel.setLastPortWidth(portWidth);
					channel.setLastPortHeight(portHeight);
					PlayUtil.setViewPort(indexOfChannel, 0, 0, portWidth, portHeight);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// In normal mode the next file in the list starts automatically; after the last one
			// the screen stays idle; in alarm mode the screen closes.
			case PlayConsts.ARG2_REMOTE_PLAY_OVER: // 回放结束
				MyLog.e(TAG,
						"878AboutPlay_remoteplay" + ";index="
								+ channel.getIndex() + ","
								+ "ARG2_REMOTE_PLAY_OVER");

				stopAllFunc();// 停止所有功能
				ToastUtil.show(JVRemotePlayActivity.this,
						R.string.play_over);
				MyLog.e(TAG, "PlayEnd_PLAY_OVER");
				// 播放结束当有新视频文件就播，没有就更新状态
				changeLinkState(3, -1);

				if (isAlarm) { // 直接返回
					MyLog.e(TAG, "ceshi_back_0_isAlarm_"
							+ "ARG2_REMOTE_PLAY_OVER");
					backMethod(false);
				} else {
					if (currentScrollIndex + 1 >= videoList.size()) { // 最后一个视频---什么也不做
						MyLog.e(TAG, "ceshi_back_0_not_isAlarm_"
								+ "ARG2_REMOTE_PLAY_OVER");
					} else { // 不是最后一个视频---开始下一个回放
						playAtIndex(currentScrollIndex + 1);
						PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
					}
				}
				break;
			case PlayConsts.ARG2_REMOTE_PLAY_ERROR: // 回放失败
				MyLog.e(TAG,
						"878AboutPlay_remoteplay" + ";index="
								+ channel.getIndex() + ","
								+ "ARG2_REMOTE_PLAY_ERROR");

				stopAllFunc();
				MyLog.e(TAG, "PlayEnd_PLAY_ERROR");
				changeLinkState(3, R.string.play_failed);
				ToastUtil.show(JVRemotePlayActivity.this,
						R.string.play_failed);

				if (isAlarm) {
					MyLog.e(TAG, "ceshi_back_0_"
							+ "ARG2_REMOTE_PLAY_ERROR");

					// In alarm mode the screen closes one second later, leaving time for the
					// failure toast.
					SimpleTask task = new SimpleTask() {

						@Override
						public void onFinish(boolean isCancle) {
							backMethod(false);
						}

						@Override
						public void doInBackground() {
						}
					};
					SimpleTask.postDelay(task, 1000);
				}
				break;
			case PlayConsts.ARG2_REMOTE_PLAY_TIMEOUT: // 回放超时
				MyLog.e(TAG,
						"878AboutPlay_remoteplay" + ";index="
								+ channel.getIndex() + ","
								+ "ARG2_REMOTE_PLAY_TIMEOUT");

				stopAllFunc();
				MyLog.e(TAG, "PlayEnd_PLAY_TIMEOUT");
				changeLinkState(3, R.string.play_timeout);
				ToastUtil.show(JVRemotePlayActivity.this,
						R.string.play_timeout);
				if (isAlarm) { // 直接返回
					MyLog.e(TAG, "ceshi_back_0_"
							+ "ARG2_REMOTE_PLAY_TIMEOUT");

					backMethod(false);
				}
				break;
			default:
				break;
			}
			break;
		case PlayConsts.CALL_PLAY_DOOMED:
			MyLog.e(TAG,
					"878AboutPlay_remoteplay" + ";index=" + channel.getIndex()
							+ "," + "CALL_PLAY_DOOMED");
			stopAllFunc();// 停止所有功能

			// Recording and audio are stopped for any doomed code; only code 6 also marks playback
			// over and closes an alarm screen.
			if (6 == arg2) { // 播放结束
				changeLinkState(3, R.string.play_over);
				ToastUtil.show(JVRemotePlayActivity.this, R.string.play_over);

				if (isAlarm) {
					backMethod(false);
				}
			}
			break;
		case 227:
			// 录像文件列表
			MyLog.e(
					TAG,
					"Oct_RemoteFileList:what=" + msgId + ";arg1=" + arg1
							+ ";arg2=" + arg2 + ";obj=" + obj.toString());
			// The list reply holds file_num and a file_list array; the list is rebuilt from it.
			try {
				String strResult = obj.toString();
				JSONObject remoteFileJson = new JSONObject(strResult);
				int fileNum = remoteFileJson.getInt("file_num");
				if (videoList == null) {
					videoList = new ArrayList<RemoteVideo>();
				}
				videoList.clear();
				// Only files whose path contains the chosen date without dashes are kept, e.g.
				// yyyy-MM-dd becomes yyyyMMdd.
				String currentDate1 = currentDate.replace("-", "");
				loadingFileGifView.setVisibility(View.GONE);
				changeLinkState(1, R.string.connecting1);
				int i;
				if (fileNum > 0) {
					JSONArray fileListArray = remoteFileJson
							.getJSONArray("file_list");
					for (i = 0; i < fileListArray.length(); i++) {
						JSONObject mJsonFile = fileListArray.getJSONObject(i);
						RemoteVideo remoteVideo = new RemoteVideo();
						remoteVideo.duration = mJsonFile.getInt("duration");
						remoteVideo.fileName = mJsonFile.getString("file_name");
						remoteVideo.filePath = mJsonFile.getString("file_path");
						// 只显示当天的录像文件
						if (!remoteVideo.filePath.contains(currentDate1)) {
							MyLog.e(TAG, "Oct_RemoteFileList:filePath="
									+ remoteVideo.filePath
									+ ";not this day ,no show");
							continue;
						}

						remoteVideo.fileSize = mJsonFile.getInt("file_size");
						remoteVideo.fileType = mJsonFile.getInt("rec_type");
						remoteVideo.remoteStartTime = mJsonFile
								.getString("start_time");
						videoList.add(remoteVideo);
					}
					// 设置录像列表
					remoteVideoAdapter.setData(videoList);
					remoteLV.setAdapter(remoteVideoAdapter);
					remoteVideoAdapter.notifyDataSetChanged();
					// The first kept file starts at once; if the date filter removed every entry,
					// playAtIndex does nothing because the list is empty.
					playAtIndex(0);
				} else {
					// With no files the empty list is still passed to the adapter, so an old day's
					// entries do not stay on screen.
					remoteVideoAdapter.setData(videoList);
					remoteVideoAdapter.notifyDataSetChanged();
					noDataTV.setVisibility(View.VISIBLE);
					progressBarVer.setProgress(0);
					progressBarHor.setProgress(0);
					changeLinkState(8, R.string.video_nodata_failed);
					timeScrollView.scrollToTime(rulerDefaultPos);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 230:
			// Messages 230 and 231 are only logged.
			if (obj != null) {
				MyLog.e(TAG, "OCT_VOD_STREAM_BACK:what=" + msgId + ";arg1="
						+ arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
			} else {
				MyLog.e(TAG, "OCT_VOD_STREAM_BACK:what=" + msgId + ";arg1="
						+ arg1 + ";arg2=" + arg2);
			}
			break;
		case 231:
			if (obj != null) {
				MyLog.e(TAG, "OCT_DOWN_STREAM_BACK:what=" + msgId + ";arg1="
						+ arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
			} else {
				MyLog.e(TAG, "OCT_DOWN_STREAM_BACK:what=" + msgId + ";arg1="
						+ arg1 + ";arg2=" + arg2);
			}
			break;
		case 4099:
			// 下载录像
			if (connecting || connected) {
				stopRecordAndAudioFunc();
				PlayUtil.octDisPlayBack(indexOfChannel);
			}
			connecting = false;
			connected = false;
			MyLog.e("8888888888888", "download-before" + ",isPaused=" + isPaused
					+ ";connecting=" + connecting + ";connected=" + connected);
			changeLinkState(3, -1);
			playImg.setImageResource(R.drawable.selector_remote_play);
			playIV.setImageResource(R.drawable.selector_remote_play);
			playHImg.setImageResource(R.drawable.ic_remote_play_hor);
			createDialog(R.string.waiting, true);
			// Needs a storage card; hasSDCard is given 0 megabytes here because the size is only
			// known from the first progress message.
			if (hasSDCard(0, true)) {
				hasDownLoadSize = 0;
				downLoadFileSize = 0;
				MyLog.e(TAG, "download_sv7--00:hasDownLoadSize="
						+ hasDownLoadSize + ";downLoadFileSize="
						+ downLoadFileSize);
				downloadDialog = null;
				RemoteVideo video = videoList.get(arg1);
				String downloadDir = PlayConsts.DOWNLOAD_VIDEO_PATH
						+ DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
				// Files go into a folder named for today's date and are named by the current time
				// as HH-mm-ss.mp4.
				String fileName = DateFormat.format("HH-mm-ss",
						Calendar.getInstance(Locale.CHINA)) + ".mp4";
				downFileFullName = downloadDir + fileName;
				SuperFileUtils.createDirectory(downloadDir);
				// The target file name is given to the native side before the download starts.
				Jni.setDownloadFileName(indexOfChannel, downFileFullName);
				PlayUtil.octDownloadFile(indexOfChannel, video.filePath, 0);
				downloading = true;
			} else {
				dismissDialog();
			}
			break;
		case 4109:
			// 时间轴滑动后延迟播放
			playAtIndex(arg1);
			PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
			break;
		case 4628:
			// Message 4628 closes any waiting dialog and the screen.
			dismissDialog();
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 手势监听方法
	 */
	final MyGestureDispatcher dispatcher = new MyGestureDispatcher(
			new MyGestureDispatcher.OnGestureListener() {
				// Turns gestures into a viewport (left, bottom, width, height) kept in channel and
				// sent to the player, so each drag or pinch builds on the last one.
				@Override
				public void onGesture(int gtype, int distance, Point one,
						Point two) {
					boolean change = true;
					int sw = playSurface.getWidth();
					int sh = playSurface.getHeight();
					int layoutLeft = channel.getLastPortLeft();
					int layoutBottom = channel.getLastPortBottom();
					int layoutWidth = channel.getLastPortWidth();
					int layoutHeight = channel.getLastPortHeight();
					switch (gtype) {
					case 1:
					case 2:
					case 3:
					case 4:
						// 拖动
						layoutLeft += one.x;
						layoutBottom += one.y;
						break;
					case 5:
					case 6: {
						// 缩放
						if (layoutWidth <= sw && distance <= 0) {
							change = false;
							break;
						}
						float r;
						// The scale step comes from one relative to the surface size: the larger
						// of the two ratios when distance is positive, the smaller otherwise, and
						// the factor is that ratio plus 1.
						float sw_sh = (float) one.x / sw;
						float ss_sh = (float) one.y / sh;
						if (distance > 0) {
							r = (sw_sh > ss_sh) ? sw_sh : ss_sh;
						} else {
							r = (sw_sh < ss_sh) ? sw_sh : ss_sh;
						}
						// The point two stays fixed while zooming. Example: surface 1000x800,
						// viewport 1000x800 at 0,0, one=(100,40), two=(500,400), distance>0 gives
						// factor 1.1 and a viewport of 1100x880 at left -50, bottom -40.
						int dxd = two.x - layoutLeft;
						int dyd = sh - two.y - layoutBottom;
						float sh1 = r + 1;// 放大/缩小倍数
						layoutLeft = two.x - (int) (dxd * sh1);
						layoutBottom = sh - two.y - (int) (dyd * sh1);
						layoutWidth = (int) (layoutWidth * sh1);// 计算增加的比率
						int scaledHeight = (int) (layoutHeight * sh1);
						// A result larger than the surface is kept while both sides are at most
						// 4000.
						if (layoutWidth > sw && scaledHeight >= sh) {
							// 最大尺寸为4000
							if (layoutWidth <= 4000 && scaledHeight <= 4000) {
								layoutHeight = scaledHeight;
								break;
							}
							float sh2;
							int pageWidth = channel.getLastPortWidth();
							int pageHeight = channel.getLastPortHeight();
							// Beyond 4000 the previous viewport is scaled so its longer side is
							// exactly 4000, keeping its aspect ratio and the same fixed point.
							if (pageWidth > pageHeight) {
								sh2 = 4000.0F / pageWidth;
								layoutHeight = (int) (pageHeight * sh2);
								layoutWidth = 4000;
							} else {
								sh2 = 4000.0F / pageHeight;
								layoutWidth = (int) (pageWidth * sh2);
								layoutHeight = 4000;
							}
							layoutLeft = two.x - (int) (dxd * sh2);
							layoutBottom = sh - two.y - (int) (dyd * sh2);
							break;
						}
						// 缩小到不足一屏时恢复原始尺寸
						layoutLeft = 0;
						layoutBottom = 0;
						layoutWidth = sw;
						layoutHeight = sh;
						break;
					}
					case 7:
						// 横屏时单击显示/隐藏操作条
						if (2 == playConfiguration.orientation) {
							if (playHorRL.getVisibility() == View.VISIBLE) {
								playHorRL.setVisibility(View.GONE);
							} else {
								playHorRL.setVisibility(View.VISIBLE);
							}
						}
						change = false;
						break;
					default:
						change = false;
						break;
					}
					if (change) {
						// No empty space is left on the right or left: the viewport is shifted so
						// it still covers the surface width.
						if ((layoutLeft + layoutWidth) < sw) {
							layoutLeft = sw - layoutWidth;
						} else if (layoutLeft > 0) {
							layoutLeft = 0;
						}
						// portBottom starts at 0, becomes surface height minus viewport height
						// when the top edge would fall inside the surface, and keeps a bottom of 0
						// or less as it is.
						int portBottom = 0;
						if ((layoutBottom + layoutHeight) < sh) {
							portBottom = sh - layoutHeight;
						} else if (layoutBottom <= 0) {
							portBottom = layoutBottom;
						}
						channel.setLastPortLeft(layoutLeft);
						channel.setLastPortBottom(portBottom);
						channel.setLastPortWidth(layoutWidth);
						channel.setLastPortHeight(layoutHeight);
						PlayUtil.setViewPort(indexOfChannel, layoutLeft,
								portBottom, layoutWidth, layoutHeight);// 布局变化发送这里
					}
				};
			});

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		// The dot indicator follows the page.
		@Override
		public void onPageSelected(int arg0) {
			/** 更换点点点 **/
			mIndicator.setSelected(arg0);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	private ViewPager mViewPager;
	private DotView mIndicator;
	private List<View> mViews;
	private TextView mSpeedTxt;
	private ImageView mPlayAccelerate, mPlayDecelerate, mPlayRestore;
	private PlaybackViewPagerAdapter mPagerAdapter;

	private void initViewPager() {
		mSpeedTxt = (TextView) findViewById(R.id.tv_speed);

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setOnPageChangeListener(pageChangeListener);
		mIndicator = (DotView) findViewById(R.id.indicator);
		// There are two pages: the normal controls and the speed controls.
		mIndicator.setNum(2);

		View normalView = LayoutInflater.from(this).inflate(
				R.layout.playback_view_normal, null);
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

		View speedView = LayoutInflater.from(this).inflate(
				R.layout.playback_view_speed, null);
		mPlayAccelerate = (ImageView) speedView
				.findViewById(R.id.iv_play_accelerate);
		mPlayDecelerate = (ImageView) speedView
				.findViewById(R.id.iv_play_decelerate);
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

	/* O帧速度变化处理 */
	private void handlePlaySpeedOFrame(int mSelectedId) {
		if (mSelectedId == R.id.iv_play_accelerate) {
			currentSpeedFloat = currentSpeedFloat * 2F;
			getIntSpeed();
			showTips(R.string.play_accelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		} else if (mSelectedId == R.id.iv_play_decelerate) {
			currentSpeedFloat = currentSpeedFloat / 2F;
			getIntSpeed();
			showTips(R.string.play_decelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		} else if (mSelectedId == R.id.iv_play_restore) {
			currentSpeedFloat = 1.0F;
			getIntSpeed();
			showTips(R.string.play_restore);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		}
	}

	private int mCurrentResId;

	/**
	 * Label format: positive codes give a multiplier (x4), negative ones a fraction (x1/4), and 0
	 * shows the text alone.
	 */
	private void showTips(int resId) {
		mCurrentResId = resId;
		if (currentSpeedInt > 0) {
			mSpeedTxt.setText(getResources().getString(resId) + "x"
					+ currentSpeedInt);
		} else if (currentSpeedInt == 0) {
			mSpeedTxt.setText(getResources().getString(resId));
		} else {
			mSpeedTxt.setText(getResources().getString(resId) + "x1/"
					+ Math.abs(currentSpeedInt));
		}
		mSpeedTxt.setVisibility(View.VISIBLE);
	}

	public void getIntSpeed() {
		// Speeds of 1 or more are cut to an int; smaller speeds become a negative code through
		// getSpeed, e.g. 0.25 gives -4.
		if (currentSpeedFloat >= 1) {
			currentSpeedInt = (int) currentSpeedFloat;
		} else {
			fenmu = -1;
			float temp = currentSpeedFloat;
			currentSpeedInt = getSpeed(temp);
		}
	}

	/**
	 * Accumulator for getSpeed; getIntSpeed resets it to -1 before each use.
	 */
	public int fenmu = -1;

	/**
	 * Doubles both fenmu and the speed until the speed reaches 1, e.g. 0.25 → 0.5 → 1 takes two
	 * steps, so fenmu goes -1 → -2 → -4. It only ends for speeds that are 1 divided by a power of
	 * two, which the halving in handlePlaySpeed produces.
	 */
	public int getSpeed(float tempSpeedFloat) {
		fenmu = fenmu * 2;
		float newFloat = tempSpeedFloat * 2;
		if (newFloat != 1) {
			getSpeed(newFloat);
		}
		return fenmu;
	}

	/**
	 * Speed changes need a connected, running file; each step doubles or halves the speed, and
	 * restore goes back to 1.
	 */
	private void handlePlaySpeed(int mSelectedId) {
		if (!connected) {
			ToastUtil.show(this, R.string.wait_connect);
			return;
		}
		if (isPaused) {
			ToastUtil.show(this, R.string.wait_restart);
			return;
		}
		// Recording and audio are stopped because they are allowed only at speed 1.
		stopAllFunc();
		if (mSelectedId == R.id.iv_play_accelerate) {
			// Limits are x16 and 1/16: the speed doubles through 1, 2, 4, 8 to 16, and halves
			// through 1/2, 1/4, 1/8 to 1/16.
			if (currentSpeedInt >= 16) {
				MyLog.e(TAG, "currentSpeedInt=" + currentSpeedInt
						+ ";accelerate out of bounds do nothing");
				return;
			}
			currentSpeedFloat = currentSpeedFloat * 2F;
			getIntSpeed();
			showTips(R.string.play_accelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		} else if (mSelectedId == R.id.iv_play_decelerate) {
			if (currentSpeedInt <= -16) {
				MyLog.e(TAG, "currentSpeedInt=" + currentSpeedInt
						+ ";decelerate out of bounds do nothing");
				return;
			}
			currentSpeedFloat = currentSpeedFloat / 2F;
			getIntSpeed();
			showTips(R.string.play_decelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		} else if (mSelectedId == R.id.iv_play_restore) {
			currentSpeedFloat = 1.0F;
			getIntSpeed();
			showTips(R.string.play_restore);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		}
	}

	/**
	 * Hides the speed label when it finishes without being cancelled; backMethod cancels it and
	 * drops the reference on exit.
	 */
	private SimpleTask mHiddenTipsTask = new SimpleTask() {

		@Override
		public void onFinish(boolean isCancle) {
			if (!isCancle) {
				mSpeedTxt.setVisibility(View.GONE);
			}
		}

		@Override
		public void doInBackground() {

		}
	};

	@Override
	protected void freeMe() {
	}

	@Override
	protected void saveSettings() {
	}
	
	/**
	 * Sends a custom key-value event named function, with classify set to the given label, to the
	 * statistics manager.
	 */
	private void toStatistics(String classify) {
		Properties properties = new Properties();
		properties.put("classify", classify);
		MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", properties);
	}
	
}
