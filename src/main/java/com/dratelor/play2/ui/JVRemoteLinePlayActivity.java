/*
 * Plays back recordings stored on a remote device channel: the user picks a day on a calendar,
 * browses its files in a list and plays or seeks by moving a time ruler (ScaleView). Requests go
 * out through PlayUtil. Replies come back through onNotify, are queued on handler and are handled
 * in onHandler by what and arg2. The flags connected, connecting, isPaused, isRecoding and
 * isPlayingAudio gate the playback controls. Ruler moves are debounced through the delayed message
 * 4109, which calls playAtTime when not connected and seekToTime when connected.
 */
package com.dratelor.play2.ui;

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
import com.alibaba.fastjson.JSONArray;
import com.draneto.CloudSee.play2.R;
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
import com.dratelor.play.timeline.ScaleView;
import com.dratelor.play.ui.MyGestureDispatcher;
import com.dratelor.play.ui.PlayActivity;
import com.dratelor.play.view.PixScrollView;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.RemoteVideo;
import com.dratelor.play2.modularization.PlayApplicationLogic;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;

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
 * Inherits handler, playConfiguration, reParamsVer and reParamsHor, mScreenWidth and
 * mScreenHeight, the recording widgets, and the record, sound, capture, fullScreen, hasSDCard and
 * dialog helpers from PlayActivity, since none of them is declared here.
 */
public class JVRemoteLinePlayActivity extends PlayActivity {

    private static final String TAG = "JVRemoteLinePlayActivity";

	/** 是否带时间戳检索录像 */
	private boolean hasTimeStamp = true;

	/**
	 * Keeps the viewport last sent to PlayUtil.setViewPort (left, bottom, width, height).
	 * onGesture starts each pan or zoom from these values, so every setViewPort call in this class
	 * also writes them back here.
	 */
	private Channel channel = new Channel();

	/**
	 * Position in videoList of the file being downloaded. It is set when message 4099 starts a
	 * download and read on DOWNLOAD_FINISHED to flag that entry; it is -1 before the first
	 * download.
	 */
	private int downloadingIndex = -1;

	/**
	 * Set alongside playStartTime from the first entry of a search result, as either that entry's
	 * date or the zero-padded selected day.
	 */
	private String playStartDate = "";

	/**
	 * Ruler time HH:mm:ss where the selected day's recordings begin. Empty means the next
	 * CALL_CHECK_RESULT fills it from its first entry; a calendar date click clears it so the
	 * newly picked day gets its own start.
	 */
	private String playStartTime = "";

	/** 连接、连接中标志位 */
	private boolean connected = false, connecting = false;

	/** 是否在录像*/
	private boolean isRecoding = false;
	/** 是否暂停*/
	private boolean isPaused = false;
	/**
	 * Remembers whether audio was on when playback was paused or the sound button was last used,
	 * so resuming with the play button and a new stream start (CALL_PLAY_DATA arg2 8) turn audio
	 * back on.
	 */
	private boolean isSoundOpen = false;

	private TopBarLayout mTopBarView;

	private ImageView playIV;
	private RelativeLayout playLayout;
	private SurfaceView playSurface;
	private GifView loadingGifView;
	private TextView linkStateTV;

	/**
	 * Landscape overlay holding the back, play, sound, capture, record and exit-fullscreen
	 * buttons. A tap in landscape toggles it, and switching to portrait hides it.
	 */
	private RelativeLayout playHorRL;
	private ImageView backHImg;
	private ImageView playHImg;
	private ImageView soundHImg;
	private ImageView captureHImg;
	private ImageView recordHImg;
	private ImageView notFullHImg;
	private TextView titleHTV;
	private PixScrollView timeScrollView;
	private SeekBar progressBarVer;
	private SeekBar progressBarHor;

	private RelativeLayout remotePlayLayout;
	private LinearLayout remoteFileListLayout;
	private ListView remoteLV;
	private GifView loadingFileGifView;
	private TextView noDataTV;
	private LinearLayout calendarLayout;
	private MCalendarView calendarView;
	private Button calendarCancelBtn, calendarSureBtn;

	/**
	 * Holder of playSurface; its surface is handed to PlayUtil.goonPlay whenever a paused stream
	 * resumes.
	 */
	private SurfaceHolder holder;

	/**
	 * Ruler position used at start-up and whenever a search finds no recordings.
	 */
	private String rulerDefaultPos = "00:00:00";

	/**
	 * The "total" value of the last CALL_PLAY_DATA arg2 8 message. Download progress falls back to
	 * it when the device reports a length or frame total of 0.
	 */
	private int totalProgress;

	private ImageView soundImg;
	private ImageView playImg;
	private ImageView recordImg;
	private ImageView captureImg;
	private ImageView fullImg;

	/** viewpager */
	private ViewPager mViewPager;
	/** indicator */
	private DotView mIndicator;
	/** views */
	private List<View> mViews;
	/** adapter */
	private PlaybackViewPagerAdapter mPagerAdapter;
	private RemoteVideoAdapter remoteVideoAdapter;
	/**
	 * Recordings of the selected day. It is null until the first search result, and each later
	 * result clears and refills it. List positions, the arg1 of message 4099 and downloadingIndex
	 * all index into it.
	 */
	private ArrayList<RemoteVideo> videoList;
	/** 回放时间轴相关 */
	private ScaleView scaleView;
	private TextView tvNumber;
	private TextView mSpeedTxt;
	private ImageView mPlayDecelerate;
	private ImageView mPlayAccelerate;
	private ImageView mPlayRestore;
	/**
	 * Net number of speed steps: accelerate adds one, decelerate subtracts one and restore sets 0.
	 * It is replayed when a stream starts, and it sets how many I-frames pass between ruler syncs.
	 */
	private int speedChangeTimes = 0;
	/**
	 * Channel number from the intent. playRemoteFile gets it minus one, and each RemoteVideo
	 * stores it as two digits, so 3 becomes "03".
	 */
	private int channelOfChannel;
	/**
	 * Handle passed to every PlayUtil call. Connect-change and download callbacks are ignored
	 * unless their arg1 equals it.
	 */
	private int indexOfChannel;
	private int deviceType;
	private boolean isJFH;
	private boolean isSupportVIFrame;
	private LinearLayout outSideLayout;
	private LinearLayout timeScaleViewLayout;
	/**
	 * I-frames seen since the ruler was last synced to the stream; it is reset whenever a new
	 * position is requested.
	 */
	private int frameCount = 0;
	/**
	 * Confirmed day as year-month-day without zero padding, so month 3 and day 7 end in "-3-7". It
	 * is shown as the top bar title and parsed back by searchRemoteData.
	 */
	private String currentDate;
	/**
	 * Selected day. A calendar click overwrites these at once, while currentDate changes only on
	 * the confirm button; searchRemoteData resets them from currentDate.
	 */
	private int year, month, day;
	/**
	 * Captured once when the activity is built and used as "today" for calendar marks and
	 * travelTo, so it does not move on while the screen stays open.
	 */
	private Calendar rightNow = Calendar.getInstance();
	/**
	 * Days that have recordings, held as one map with keys year, month and day per day. It is
	 * gathered from every CALL_CHECK_DATE_RESULT across months, and HashMap equality keeps a day
	 * from being added twice.
	 */
	private ArrayList<HashMap<String, Integer>> dateMapList = new ArrayList<HashMap<String, Integer>>();

	/** 下载相关 */
	private CustomDialog downloadDialog;
	/**
	 * Downloaded amount so far: a running byte sum for DOWNLOAD_START messages, or the current
	 * frame number for message 41.
	 */
	private int hasDownLoadSize = 0;
	private int downLoadFileSize = 0;
	/**
	 * True from the start of a download until it finishes, fails, is cancelled or runs out of
	 * storage. Progress and result messages are ignored while it is false.
	 */
	private boolean downloading = false;
	/**
	 * Local target path, built from a dated directory plus an HH-mm-ss.mp4 name when the download
	 * starts.
	 */
	private String downFileFullName = "";
	private SeekBar seekBar = null;
	private TextView progressTV = null;
	private TextView tipTV = null;

	/** 播放画面手势处理：拖动、缩放、单击 */
	final MyGestureDispatcher dispatcher = new MyGestureDispatcher(
			new MyGestureDispatcher.OnGestureListener() {

				// Turns a gesture from dispatcher into a new viewport. It starts from the
				// rectangle in channel, shifts it for directions 1 to 4, scales it around the
				// gesture middle for 5 and 6, and toggles the landscape overlay for 7. It then
				// clamps the result and applies it with PlayUtil.setViewPort.
				@Override
				public void onGesture(int direction, int distance, Point vector, Point middle) {
					int viewWidth = playSurface.getWidth();
					int viewHeight = playSurface.getHeight();

					int left = channel.getLastPortLeft();
					int bottom = channel.getLastPortBottom();
					int width = channel.getLastPortWidth();
					int height = channel.getLastPortHeight();

					boolean needRedraw = true;

					switch (direction) {
					// 拖动
					case 1:
					case 3:
						// Panning adds the finger movement to the offset, and the clamp below
						// keeps the picture's edges in place. For example, vector (-40, 0) at left
						// 0 with a 1500-wide picture moves left to -40.
						left += vector.x;
						bottom += vector.y;
						break;
					// Same shift as directions 1 and 3.
					case 2:
					case 4:
						left += vector.x;
						bottom += vector.y;
						break;
					// 缩放
					case 5:
					// Zooming ignores a shrink once the picture is no wider than the view. The
					// rate is the finger vector divided by the view size, taking the larger axis
					// when distance is positive and the smaller otherwise; the zoom factor is rate
					// + 1.
					case 6: {
						// 已是原始大小时不再缩小
						if (width <= viewWidth && distance <= 0) {
							needRedraw = false;
							break;
						}
						// For example, a 1000x800 view with vector (100, 40) and distance > 0
						// gives rateX 0.1, rateY 0.05, rate 0.1 and zoom 1.1.
						float rateX = (float) vector.x / viewWidth;
						float rateY = (float) vector.y / viewHeight;
						float rate = distance > 0 ? (rateX > rateY ? rateX : rateY)
								: (rateX < rateY ? rateX : rateY);
						// xb and yb are the gesture middle's distances from the picture's left and
						// bottom edges, with middle.y converted through viewHeight - middle.y.
						// Scaling them by zoom keeps the point under the fingers still: left 0,
						// middle.x 500 and zoom 1.1 give left 500 - 550 = -50.
						int xb = middle.x - left;
						int yb = viewHeight - middle.y - bottom;
						float zoom = rate + 1.0f;

						left = middle.x - (int) (xb * zoom);
						bottom = viewHeight - middle.y - (int) (yb * zoom);
						width = (int) (width * zoom);
						int newHeight = (int) (height * zoom);

						// A result wider than the view and at least as tall is accepted when both
						// sides are at most 4000 pixels.
						if (width > viewWidth && newHeight >= viewHeight) {
							if (width <= 4000 && newHeight <= 4000) {
								height = newHeight;
								break;
							}
							// 超过最大尺寸时按最大尺寸显示
							int lastWidth = channel.getLastPortWidth();
							int lastHeight = channel.getLastPortHeight();
							float maxZoom;
							// Past 4000 pixels, the last picture is scaled so its longer side is
							// exactly 4000. A 2000x1600 picture gets maxZoom 2.0, width 4000 and
							// height 3200, and left and bottom are recomputed with maxZoom around
							// the same middle.
							if (lastWidth > lastHeight) {
								maxZoom = 4000.0f / lastWidth;
								height = (int) (lastHeight * maxZoom);
								width = 4000;
							} else {
								maxZoom = 4000.0f / lastHeight;
								width = (int) (lastWidth * maxZoom);
								height = 4000;
							}
							left = middle.x - (int) (xb * maxZoom);
							bottom = viewHeight - middle.y - (int) (yb * maxZoom);
							break;
						}
						// 小于原始尺寸时还原
						width = viewWidth;
						// A result smaller than the view in either direction snaps back to filling
						// the view exactly.
						height = viewHeight;
						left = 0;
						bottom = 0;
						break;
					}
					// 单击
					case 7:
						// A tap toggles the overlay only in landscape; needRedraw is false, so the
						// viewport is untouched.
						if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
							if (playHorRL.getVisibility() == View.VISIBLE) {
								playHorRL.setVisibility(View.GONE);
							} else {
								playHorRL.setVisibility(View.VISIBLE);
							}
						}
						needRedraw = false;
						break;
					default:
						needRedraw = false;
						break;
					}

					if (needRedraw) {
						// 画面不能移出播放区域
						if (left + width < viewWidth) {
							// A right or top edge that has moved inside the view is pushed back to
							// the view's edge, and a positive offset is reset to 0. With view
							// width 1000, width 1100 and left -150, left + width is 950, so left
							// becomes -100.
							left = viewWidth - width;
						} else if (left > 0) {
							left = 0;
						}
						if (bottom + height < viewHeight) {
							bottom = viewHeight - height;
						} else if (bottom > 0) {
							bottom = 0;
						}

						// Stored before being applied so the next gesture starts from this
						// rectangle.
						channel.setLastPortLeft(left);
						channel.setLastPortBottom(bottom);
						channel.setLastPortWidth(width);
						channel.setLastPortHeight(height);
						PlayUtil.setViewPort(indexOfChannel, left, bottom, width, height);
					}
				}
			});

	@Override
	protected void freeMe() {
	}

	/**
	 * Reads launch options from the intent. Each missing extra falls back to its default: true for
	 * hasTimeStamp, false for the other flags and 0 for the numbers.
	 */
	@Override
	protected void initSettings() {
		Intent intent = getIntent();
		if (null != intent) {
			hasTimeStamp = intent.getBooleanExtra("hasTimeStamp", true);
			deviceType = intent.getIntExtra("DeviceType", 0);
			indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
			channelOfChannel = intent.getIntExtra("channelOfChannel", 0);
			isJFH = intent.getBooleanExtra("isJFH", false);
			isSupportVIFrame = intent.getBooleanExtra("isSupportVIFrame", false);
			MyLog.e("SupportVIFrame","JVRemoteLinePlayActivity，initSettings：isSupportVIFrame=" + isSupportVIFrame);
		}

		// Reports a usage event for this screen through toStatistics.
		toStatistics("远程回放");
	}

	@Override
	protected void saveSettings() {
	}

	/**
	 * Builds the screen and starts the first work. After the views are bound, it sets the selected
	 * day to today, asks for this month's days with recordings and for today's recordings, and
	 * registers the surface callback that enables remote play.
	 */
	@Override
	protected void initUi() {
		super.initUi();

		// Requests hardware acceleration for the window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		setContentView(R.layout.activity_remoteplay);

		this.calendarLayout = (LinearLayout) findViewById(R.id.calendar_layout);
		this.outSideLayout = (LinearLayout) findViewById(R.id.outside_layout);
		this.outSideLayout.setOnClickListener(this);
		// The calendar panel starts hidden; tapping the title area opens it.
		this.calendarLayout.setVisibility(View.GONE);

		this.calendarView = (MCalendarView) findViewById(R.id.remote_calendar);
		this.calendarCancelBtn = (Button) findViewById(R.id.btn_cancel);
		this.calendarSureBtn = (Button) findViewById(R.id.btn_sure);
		this.calendarCancelBtn.setOnClickListener(this);
		this.calendarSureBtn.setOnClickListener(this);
		this.calendarView.setWeekArray(getResources().getStringArray(R.array.array_calendar_week));
		// A date click only moves the selection. It ignores header and other-month cells, tells
		// the user when the day has no recordings, restores the mark of the previous selection,
		// marks the new day and stores it in year, month and day. Searching waits for the confirm
		// button.
		this.calendarView.setOnDateClickListener(new OnDateClickListener() {
			@Override
			public void onDateClick(final View view, final DateData date) {
				MyLog.e("calendarView-OnDateClickListener", "P-1:isThisMonth="+ date.isThisMonth());
				// 判断view为星期
				if ( date.isWeek() || !date.isThisMonth()) {
					MyLog.e("calendarView-markDate","单击星期不响应");
					return;
				}
				// 点击其它月的日期，不响应
				if (!date.isThisMonth()) {
					MyLog.e("calendarView-markDate","单击上个月日期不响应");
					return;
				}

				MyLog.e("calendarView-OnDateClickListener", "P-2");
				// 判断单击的日期是否有录像
				if (!isDateHasVideo(date.getYear(), date.getMonth(), date.getDay())) {
					MyLog.e("calendarView-markDate","单击的日期没有录像，提示用户");
					String data = date.getYear() + "." + date.getMonth() + "." + date.getDay();
					ToastUtil.show(JVRemoteLinePlayActivity.this, data+ JVRemoteLinePlayActivity.this.getResources().getString(R.string.no_video));
					return;
				}
				MyLog.e("calendarView-OnDateClickListener", "P-3");
				// The previous selection is still in year, month and day here, so its normal mark
				// is rebuilt before they change. A past day with recordings gets MarkStyle(3, 0),
				// as in CALL_CHECK_DATE_RESULT; today gets style 12 or 11 depending on recordings;
				// a past day without recordings stays unmarked.
				final boolean oldChedked = isDateHasVideo(year, month, day);//判断上次点击的日期是否有录像
				final boolean temp1 = year == rightNow.get(Calendar.YEAR)
						&& month == rightNow.get(Calendar.MONTH) + 1
						&& day == rightNow.get(Calendar.DAY_OF_MONTH);
				MyLog.e("calendarView-OnDateClickListener", "P-4");
				calendarView.unMarkDate(year,month,day);

				MyLog.e("calendarView-OnDateClickListener", "P-5");
				if (!temp1) {
					if (oldChedked) {
						calendarView.markDate(new DateData(year, month,day).setMarkStyle(new MarkStyle(3, 0)));
					}
				} else {
					if (oldChedked) {
						calendarView.markDate(new DateData( rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH)+1, rightNow.get(Calendar.DAY_OF_MONTH))
								.setMarkStyle(new MarkStyle(12, getResources().getColor(R.color.main2)))
						);
					} else {
						calendarView.markDate(new DateData( rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH)+1,rightNow.get(Calendar.DAY_OF_MONTH))
								.setMarkStyle(new MarkStyle(11, getResources().getColor(R.color.main2)))
						);
					}
				}
				MyLog.e("calendarView-OnDateClickListener", "P-6");
				// 刷新年月日，重新请求录像数据
				playStartTime = "";

				// Clearing playStartTime above lets the next search result set the start for the
				// new day.
				year = date.getYear();
				month = date.getMonth();
				day = date.getDay();
				MyLog.e("calendarView-OnDateClickListener", "P-7");
				boolean newChecked = isDateHasVideo(year, month, day);
				boolean temp2 = year == rightNow.get(Calendar.YEAR)
						&& month == rightNow.get(Calendar.MONTH) + 1
						&& day == rightNow.get(Calendar.DAY_OF_MONTH);
				MyLog.e("calendarView-OnDateClickListener", "P-8");
				MyLog.e("calendarView-OnDateClickListener", "P-9");
				// 单击日期有录像
				if (!temp2) {
					//筛选本次有录像的日期
					if (newChecked) {
						// The recording-day style is removed, and a plain DateData mark, like the
						// one used for the start-up day, shows the new selection; for today the
						// style-12 mark is removed instead.
						calendarView.unMarkDate(new DateData(year, month,day).setMarkStyle(new MarkStyle(3, 0)));
						calendarView.markDate(new DateData(year,month,day));
					}
				} else {
					//如果单击到今天按钮，筛选本次是否有录像
					if (newChecked)
					{
						calendarView.unMarkDate(new DateData(year,month,day).setMarkStyle(new MarkStyle(12, getResources().getColor(R.color.main2))));
						calendarView.markDate(new DateData(year,month,day));
					}

				}

				// Redraws the calendar after the mark changes.
				calendarView.refresh();
				MyLog.e("calendarView-OnDateClickListener", "P-10");
			}
		}).setOnMonthChangeListener(new OnMonthChangeListener() {
					// Asks for the days with recordings in a month the user pages to, unless that
					// month holds the selected day. Replies arrive as CALL_CHECK_DATE_RESULT and
					// add to dateMapList.
					@Override
					public void onMonthChange(int year, int month) {
						if (year != JVRemoteLinePlayActivity.this.year
								|| month != JVRemoteLinePlayActivity.this.month) {
							MyLog.e("remove-----onMonthChange,start check",
									"onMonthChange,year="
											+ JVRemoteLinePlayActivity.this.year+ ",month="+ JVRemoteLinePlayActivity.this.month);
							PlayUtil.checkRemoteFileDate(indexOfChannel, year, month);
						} else {
							MyLog.e("remove-----onMonthChange,not check",
									"onMonthChange,year="
											+ JVRemoteLinePlayActivity.this.year+ ",month="+ JVRemoteLinePlayActivity.this.month);
						}
					}
				})
				.setMarkedStyle(1)
				.hasTitle(true);

		remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);
		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		// The right button opens the recording list through the right_btn branch of onClick. That
		// branch sets it to -1 while the list shows, and the list icon is restored when the list
		// closes.
		mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_list_ic, R.string.remote_play,this);
		mTopBarView.showPulldownIcon(0);

		playLayout = (RelativeLayout) findViewById(R.id.play_layout);
		playSurface = (SurfaceView) findViewById(R.id.playsurface);
		playSurface.setOnClickListener(this);

		// Portrait layout parameters come first; changeOrientation swaps between reParamsVer and
		// reParamsHor.
		playLayout.setLayoutParams(reParamsVer);
		playSurface.setLayoutParams(reParamsVer);
		playSurface.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Every touch goes to dispatcher, which reports pans, zooms and taps to onGesture.
				dispatcher.motion(event);

				// Returning true consumes the touch, so the surface's own click handling does not
				// receive it.
				return true;
			}
		});

		loadingGifView = (GifView) findViewById(R.id.loading_gifview);

		linkStateTV = (TextView) findViewById(R.id.linkstate);
		// Loading state stays until changeLinkState hides it.
		linkStateTV.setVisibility(View.VISIBLE);
		loadingGifView.setVisibility(View.VISIBLE);

		playIV = (ImageView) findViewById(R.id.play_imageview);
		playIV.setOnClickListener(this);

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
		this.backHImg.setOnClickListener(this);
		this.playHImg.setOnClickListener(this);
		this.soundHImg.setOnClickListener(this);
		this.captureHImg.setOnClickListener(this);
		this.recordHImg.setOnClickListener(this);
		this.notFullHImg.setOnClickListener(this);
		// Icons start as "pause" because the screen treats itself as about to play; showPauseState
		// and showPlayState switch them later.
		this.playIV.setImageResource(R.drawable.selector_remote_play_pause);
		this.playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

		timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
		progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
		progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);
		// The ruler takes the place of these scroll and seek bars, which stay hidden.
		timeScrollView.setVisibility(View.GONE);
		progressBarVer.setVisibility(View.GONE);
		progressBarHor.setVisibility(View.GONE);

		remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
		remoteFileListLayout.setVisibility(View.GONE);
		remoteLV = (ListView) findViewById(R.id.videolist);
		loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
		noDataTV = (TextView) findViewById(R.id.nodata_textview);
		remoteLV.setOnItemClickListener(onItemClickListener);

		// 初始化ViewPager
		initViewPager();

		timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
		timeScaleViewLayout.setVisibility(View.VISIBLE);
		tvNumber = (TextView) findViewById(R.id.tvNumber);
		scaleView = (ScaleView) findViewById(R.id.scaleview);
		// The ruler is set to 80 blocks and parked at 00:00:00 until the first search result.
		scaleView.setAllBlockNum(80);
		scaleView.setCenterSecond(0);
		scaleView.scrollToTime(rulerDefaultPos);

		// Enter回放界面，显示当前日期
		year = rightNow.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added. Month and day are left unpadded in
		// currentDate.
		month = rightNow.get(Calendar.MONTH) + 1;
		day = rightNow.get(Calendar.DAY_OF_MONTH);
		currentDate = year + "-" + month + "-" + day;
		// Marks today as the initial selection with a plain DateData mark.
		this.calendarView.markDate(new DateData(year, month,day));
		mTopBarView.setTitle(currentDate);
		remoteVideoAdapter = new RemoteVideoAdapter(this);
		// 获取某月内有录像的日期
		PlayUtil.checkRemoteFileDate(indexOfChannel, year, month);
		// Both requests answer asynchronously: the month check as CALL_CHECK_DATE_RESULT and the
		// day search as CALL_CHECK_RESULT.
		searchRemoteData();
		holder = playSurface.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Releases the surface while it is gone; surfaceCreated hands the new one back.
				PlayUtil.pauseSurface(indexOfChannel);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

				// Remote play is enabled only once a surface exists. If enabling fails, both
				// panels are hidden first so backMethod(false) goes straight to stopping and
				// finishing instead of just closing a panel.
				PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());

				// 开启远程回放
				boolean isEnable = PlayUtil.enableRemotePlay(indexOfChannel,
						true);
				if (!isEnable) {
					ToastUtil.show(JVRemoteLinePlayActivity.this,
							R.string.remote_failed);
					calendarLayout.setVisibility(View.GONE);
					remoteFileListLayout.setVisibility(View.GONE);
					backMethod(false);
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {

			}
		});

		// The viewport origin starts at 0; width and height are set when the stream starts
		// (CALL_PLAY_DATA arg2 8).
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);

	}

	/**
	 * Installed again after every search result. The listener turns ruler moves into playback
	 * requests. It always updates the label. When there are recordings, it skips same-second
	 * changes while connected and automatic syncs; for other moves it resumes a paused stream and
	 * schedules message 4109.
	 */
	public void setNumberListener() {
		scaleView.setNumberListener(new ScaleView.NumberListener() {
			@Override
			public void onChanged(final String mCurrentNum, boolean isAutoScrolling) {
				MyLog.e(TAG, "setNumberListener,mCurrentNum="+ mCurrentNum + ",tvNumber="
						+ tvNumber.getText().toString()+ ",isAutoScrolling="+ isAutoScrolling);

				//没有录像时只更新显示时间
				if (videoList == null || videoList.size() == 0) {
					tvNumber.setText(mCurrentNum);
					return;
				}
				// 相同秒位的变化，不回调，上一秒变成下一秒时回调一次
				if (mCurrentNum.equalsIgnoreCase(tvNumber.getText().toString()) && connected && !connecting) {
					// Outside a steady connection the same second still passes, so asking again
					// for the shown time works while stopped or connecting.
					return;
				}
				//先将tvNumber设置成当前时间，实时更新
				tvNumber.setText(mCurrentNum);

				MyLog.e(TAG, "scaleView--onChanged-scaleView.isAutoScrolling()="+ isAutoScrolling);
				// 自动刷新不触发事件
				if (isAutoScrolling) {
					// The I-frame handler sets auto-scrolling before moving the ruler. The flag is
					// cleared here and the move is ignored, so ruler moves driven by playback do
					// not seek the stream to where it already is.
					scaleView.setAutoScrolling(false);
					MyLog.e(TAG,"scaleView--onChanged-scaleView.setAutoScrolling()=false & return");
					return;
				}
                // 若单击选择了，暂停播放，则需要重新获取surface
				if (isPaused) {
					isPaused = false;
					// A paused stream is resumed on the current surface before the new position is
					// requested.
					PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
				}
				showPlayState();

				// Message payload "year-month-day HH:mm:ss", the form that playAtTime and
				// seekToTime receive.
				String dateTime = currentDate + " " + mCurrentNum;
				MyLog.e(TAG,
						"scaleView--onChanged-scaleView.isScrolling()="+ scaleView.isScrolling());
				// Debounce: any pending request is dropped and a new one is posted 2000 ms later,
				// so dragging through many seconds plays only the last position. The link state
				// shows connecting meanwhile.
				handler.removeMessages(4109);
				changeLinkState(1, R.string.connecting1);
				handler.sendMessageDelayed(handler.obtainMessage(4109, 0, 0, dateTime), 2000);
				if (scaleView.isScrolling()) {
					//由于滚动，重新开始定义一个新的length
					frameCount = 0;
				}
			}
		});
	}

	/**
	 * 搜索远程回放录像
	 */
	public void searchRemoteData() {
		// Reports searching, then restores year, month and day from currentDate, which discards an
		// unconfirmed calendar click, and requests that day's recordings. connecting stays true
		// until a later changeLinkState call.
		changeLinkState(1, R.string.video_searching);
		MyLog.e(TAG, "connecting,searchRemoteData");
		noDataTV.setVisibility(View.GONE);
		loadingFileGifView.setVisibility(View.VISIBLE);
		String[] dateStr = currentDate.split("-");
		year = Integer.parseInt(dateStr[0]);
		month = Integer.parseInt(dateStr[1]);
		day = Integer.parseInt(dateStr[2]);
		PlayUtil.checkRemoteData(indexOfChannel, year, month, day,hasTimeStamp);
	}

	@Override
	public void onBackPressed() {
		// Back closes the innermost panel first and may rotate to portrait before leaving.
		backMethod(true);
	}

	/**
	 * Order of checks: the calendar panel, then the file list, then landscape (only when
	 * needChangeOrientation is true); otherwise it stops everything and finishes.
	 */
	private void backMethod(final boolean needChangeOrientation) {
		if (calendarLayout.getVisibility() == View.VISIBLE) {
			calendarLayout.setVisibility(View.GONE);
		} else if (remoteFileListLayout.getVisibility() == View.VISIBLE) {
			remoteFileListLayout.setVisibility(View.GONE);
			remotePlayLayout.setVisibility(View.VISIBLE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		} else {
			if (needChangeOrientation
					&& Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
				changeOrientation();
			} else {
				stopAllFunc();
				MyLog.v("stopAllFunc", "backMethod");
				// Stopping the remote file and disabling remote play run on a worker thread;
				// finish runs on the UI thread after both calls return.
				new Thread() {

					@Override
					public void run() {
						try {
							PlayUtil.stopRemoteFile(indexOfChannel, true);
							PlayUtil.enableRemotePlay(indexOfChannel, false);

							JVRemoteLinePlayActivity.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Clears the link flags and the tips task; with
									// mHiddenTipsTask null, showTips does nothing afterwards.
									connected = false;
									connecting = false;
									if (mHiddenTipsTask != null) {
										mHiddenTipsTask.cancel();
									}
									mHiddenTipsTask = null;
									dismissDialog();
									JVRemoteLinePlayActivity.this.finish();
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

	/**
	 * 停止录像、音频，恢复播放
	 */
	private void stopAllFunc() {
		// Acts only while connected. record toggles and returns the new state, so calling it while
		// recording stops it. A paused stream is resumed, so later requests start from a playing
		// state.
		if (connected) {
			if (isRecoding) {
				isRecoding = record(indexOfChannel, channelOfChannel, true,isSupportVIFrame);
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

	/**
	 * Dispatches every click by view id; the portrait pager buttons and the landscape overlay
	 * buttons share branches. Sound, capture and record need a connected, unpaused stream.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// left
		if (id == R.id.left_himg) {
			changeOrientation();
		} else if (id == R.id.left_btn) {
			backMethod(true);
		}

		// right
		else if (id == R.id.right_btn) {
			if (calendarLayout.getVisibility() == View.VISIBLE) {
				calendarLayout.setVisibility(View.GONE);
			}
			// Shows the recording list over the playback area; backMethod or picking an item
			// switches back.
			remoteFileListLayout.setVisibility(View.VISIBLE);
			remotePlayLayout.setVisibility(View.GONE);
			mTopBarView.setRightButtonRes(-1);
		}

		// center
		else if (id == R.id.content_lyt) {
			if (calendarLayout.getVisibility() == View.VISIBLE) {
				calendarLayout.setVisibility(View.GONE);
			} else {
				// The title toggles the calendar, and opening it jumps to the month of rightNow.
				calendarView.travelTo(new DateData( rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1, rightNow.get(Calendar.DAY_OF_MONTH)));
				calendarLayout.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.sound_himg || id == R.id.sound_img) {
			// 没接通
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
			}
			// 没暂停恢复
			else if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
			} else {
				//暂停播放音频
				if (sound(indexOfChannel)) {
					soundImg.setImageResource(R.drawable.selector_remote_play_soundon);
					soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
				} else {
					soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
					soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
				}
				// sound toggles audio, and its result picks the icons. isSoundOpen copies
				// isPlayingAudio so the choice survives a pause.
				isSoundOpen = isPlayingAudio;
			}
		}
		// 抓拍
		else if (id == R.id.capture_himg || id == R.id.capture_img) {
			// 没接通
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
			}
			// 没暂停恢复
			else if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
			} else {
				capture(indexOfChannel);
			}
		}
		// 播放
		else if (id == R.id.play_imageview || id == R.id.play_himg
				|| id == R.id.play_img) {
			// 连接中
			if (connecting && !connected) {
				// 提示没接通
				showPlayState();
				ToastUtil.show(this, R.string.wait_connect);
			}
			// 没接通且没在连接
			else if (!connected && !connecting) {
				showPlayState();
				// Neither connected nor connecting: plays from the time on the ruler label after
				// 200 ms through message 4109.
				String dateTime = currentDate + " "+ tvNumber.getText().toString();
				handler.sendMessageDelayed(handler.obtainMessage(4109, 0, 0, dateTime),200);
			}
			// 接通
			else if (connected) {
				// 暂停恢复
				if (isPaused) {
					// Resumes from pause on the current surface, reopening audio if it was on
					// before the pause.
					playIV.setVisibility(View.GONE);
					isPaused = false;
					PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
					showPlayState();
					// 声音
					if (isSoundOpen && !isPlayingAudio) {
						sound(indexOfChannel);
					}
				}
				// 暂停
				else {
					// Pause: remembers the audio state, stops any recording, then pauses the
					// stream.
					isSoundOpen = isPlayingAudio;
					isPaused = true;
					showPauseState();
					// 在录像
					if (isRecoding) {
						isRecoding = false;
						record(indexOfChannel, channelOfChannel, true,
								isSupportVIFrame);
						recordHImg
								.setImageResource(R.drawable.ic_record_hor);
						recordImg
								.setImageResource(R.drawable.selector_remote_play_record);
						isRecoding = false;
					}
					PlayUtil.pausePlay(indexOfChannel);
				}
			}
		}
		// 录像
		else if (id == R.id.record_himg || id == R.id.record_img) {
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
			} else if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
			} else {
				// record toggles recording and returns the new state, which picks the icons.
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
		}
		// 恢复非全屏
		else if (id == R.id.notfull_himg || id == R.id.full_img) {
			changeOrientation();
		} else if (id == R.id.playsurface) {
			if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
				if (playHorRL.getVisibility() == View.VISIBLE) {
					playHorRL.setVisibility(View.GONE);
				} else {
					playHorRL.setVisibility(View.VISIBLE);
				}
			}
		}else if(id == R.id.iv_play_accelerate){//加速
			// The counter keeps the net step count that CALL_PLAY_DATA arg2 8 replays on the next
			// stream start.
			speedChangeTimes++;
			handlePlaySpeed(R.id.iv_play_accelerate,true);
		} else if(id == R.id.iv_play_decelerate){//减速
			speedChangeTimes--;
			handlePlaySpeed(R.id.iv_play_decelerate,true);
		} else if(id == R.id.iv_play_restore){//恢复
			speedChangeTimes = 0;
			handlePlaySpeed(R.id.iv_play_restore,true);
		} else if (id == R.id.btn_cancel){//检索界面取消按钮事件
			calendarLayout.setVisibility(View.GONE);
		} else if (id == R.id.btn_sure){//检索界面确定按钮事件
			// year, month and day already hold the clicked day; when they match the title, nothing
			// is searched. Otherwise the new day becomes currentDate, any stream is stopped and
			// the day is searched. The panel closes either way.
			if (mTopBarView.getTitle().equalsIgnoreCase(year + "-" + month + "-" + day)) {
				MyLog.e("JVRemoteLinePlayActivity",
						"date not change no check");
			} else {
				currentDate = year + "-" + month + "-" + day;
				mTopBarView.setTitle(currentDate);
				if (connecting || connected) {// 正在连接或播放中
					stopAllFunc();
					MyLog.v("stopAllFunc", "DatePickerDialog");
					PlayUtil.stopRemoteFile(indexOfChannel, true);
				}
				searchRemoteData();
			}
			//隐藏检索界面
			calendarLayout.setVisibility(View.GONE);
		}else if (id == R.id.outside_layout){//检索界面外事件，隐藏检索界面
			calendarLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// playConfiguration is updated before super so orientation checks here see the new
		// orientation.
		playConfiguration = newConfig;
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 从原始比例播放
	 */
	public void changeOriginSize() {
		// Resets the viewport to the origin, sized for the orientation that changeOrientation is
		// about to switch to. In landscape, the picture becomes portrait-sized: mScreenWidth wide
		// and 0.8 times as tall, so 1080 gives 1080x864. In portrait, it becomes mScreenHeight by
		// mScreenWidth.
		int right = 0;
		int bottom = 0;
		int width = 0;
		int height = 0;

		channel.setLastPortLeft(right);
		channel.setLastPortBottom(bottom);

		// 竖屏
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			width = mScreenWidth;
			height = (int) (mScreenWidth * 0.8f);

		}
		// 横屏
		else {
			width = mScreenHeight;
			height = mScreenWidth;
		}
		channel.setLastPortWidth(width);
		channel.setLastPortHeight(height);

		PlayUtil.setViewPort(indexOfChannel, right, bottom, width, height);
	}

	/**
	 * 放大缩小竖屏旋转横屏
	 */
	private void changeOrientation() {

		// The viewport reset comes first, since its size choice reads the orientation before it
		// changes.
		changeOriginSize();

		// 横转竖全屏
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {

			// Landscape to portrait: vertical layout, top bar shown again, fullscreen off and
			// overlay hidden.
			playLayout.setLayoutParams(reParamsVer);
			playSurface.setLayoutParams(reParamsVer);
			mTopBarView.setVisibility(View.VISIBLE);
			fullScreen(false);
			playHorRL.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// 竖转横全屏
		else {
			// Portrait to landscape: horizontal layout, top bar hidden and fullscreen on.
			playLayout.setLayoutParams(reParamsHor);
			playSurface.setLayoutParams(reParamsHor);
			mTopBarView.setVisibility(View.GONE);
			fullScreen(true);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * Starts a stream at playTime ("year-month-day HH:mm:ss"). It cancels pending 4109 messages,
	 * shows the playback area and moves the ruler to the part after the space, such as "09:30:00".
	 * It then sets the connecting state and calls playRemoteFile with channelOfChannel minus one.
	 */
	private void playAtTime(String playTime) {
		frameCount = 0;
		this.handler.removeMessages(4109);
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		scaleView.scrollToTime(playTime.substring(playTime.indexOf(" ") + 1,playTime.length()));

		changeLinkState(1, R.string.connecting1);
		MyLog.e(TAG, "connecting,playAtTime=" + playTime);
		PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1,playTime, hasTimeStamp);
	}

	/**
	 * 连接成功后，通过seek来播放
	 */
	private void seekToTime(String playTime) {
		// Used once connected: moves the running stream with remoteSeek instead of opening a new
		// one.
		frameCount = 0;
		MyLog.v(TAG, "seekToTime，playTime = " + playTime);
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		MyLog.e(TAG, "connecting,seekToTime=" + playTime);
		PlayUtil.remoteSeek(indexOfChannel, playTime);
	}

	/**
	 * Picking a file only closes the list, moves the ruler to the file's start and resets
	 * frameCount; it starts nothing itself.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> a, View v, int position, long id) {
			remotePlayLayout.setVisibility(View.VISIBLE);
			remoteFileListLayout.setVisibility(View.GONE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);

			scaleView.scrollToTime(videoList.get(position).remoteStartTime);
			frameCount = 0;
			MyLog.e(TAG, "OnItemClickListener,scrollToTime="
							+ videoList.get(position).remoteStartTime);

		}
	};

	@Override
	protected void onDestroy() {
		// Clears the calendar's marks and views before the activity is torn down.
		calendarView.removeAll();
		super.onDestroy();
	}

	/**
	 * Handles every queued notification. CALL_PLAY_DATA carries stream events in arg2,
	 * CALL_CHECK_RESULT a day's file list, CALL_CHECK_DATE_RESULT a month's days and CALL_DOWNLOAD
	 * download progress and results. Message 4099 downloads videoList entry arg1, and 4109 plays
	 * the time in obj.
	 */
	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// 回放状态回调
		case PlayConsts.CALL_PLAY_DATA:
			// obj.toString() here requires every CALL_PLAY_DATA message to carry an obj.
			MyLog.e(TAG, "PlayBack---what=" + what + ";arg1=" + arg1+ ";arg2=" + arg2 + ";obj=" + obj.toString());
            switch (arg2) {
                // 加载完视频数据
                case 8: {
                    MyLog.e(TAG, "PlayBack---888888---O");

                    try {
                        // Stream started, with obj as JSON holding "total". The viewport is reset
                        // to fill the current orientation, and audio is reopened if it was on.
                        // speedChangeTimes is replayed as that many accelerate or decelerate steps
                        // without tips, so -2 gives two decelerate calls.
                        JSONObject news = new JSONObject(obj.toString());

                        if (news != null) {
                            totalProgress = news.optInt("total");
                            MyLog.e(TAG, "totalProgress=" + totalProgress);

                            // 初始播放尺寸全屏
                            channel.setLastPortLeft(0);
                            channel.setLastPortBottom(0);

                            int width = 0;
                            int height = 0;

                            // 横屏
                            if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
                                width = mScreenHeight;
                                height = mScreenWidth;
                            }
                            // 竖屏
                            else {
                                width = mScreenWidth;
                                height = (int) (mScreenWidth * 0.8f);
                            }

                            channel.setLastPortWidth(width);
                            channel.setLastPortHeight(height);

                            PlayUtil.setViewPort(indexOfChannel, 0, 0, width, height);
                        }

                        MyLog.e("isSoundOpen", "isSoundOpen=" + isSoundOpen);
                        // 声音
                        if (isSoundOpen) {
                            sound(indexOfChannel);
                        }

                        // 如果开启了加速或减速
                        if (speedChangeTimes > 0) {
                            for (int i = 0; i < speedChangeTimes; i++) {
                                handlePlaySpeed(R.id.iv_play_accelerate, false);
                            }
                        } else if (speedChangeTimes < 0) {
                            for (int i = 0; i < Math.abs(speedChangeTimes); i++) {
                                handlePlaySpeed(R.id.iv_play_decelerate, false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                // 播放I帧
                case 1:
                    try {
                        // The first I-frame that arrives while the loading animation shows marks
                        // the link connected.
                        if (loadingGifView.getVisibility() == View.VISIBLE) {
                            changeLinkState(2, R.string.connecting1);
                        }

                        frameCount++;
                        //当速度为正常时，等待2次
                        //当速度为加速时，等待speedChangeTimes*2次
                        //当速度为减速时，等待1次
                        boolean canHandle = false;
                        // Syncs the ruler every 2 I-frames at normal speed, every 2 ×
                        // speedChangeTimes when faster (3 steps means 6), and on every I-frame
                        // when slower.
                        canHandle = (speedChangeTimes==0 && frameCount >=2) || (speedChangeTimes>0 && frameCount >=Math.abs(speedChangeTimes)*2) || (speedChangeTimes<0 && frameCount>=1);
                        MyLog.e(TAG, "I frameCount,frameCount="+frameCount);
                        if(canHandle){
                            MyLog.e(TAG, "I frameCount,frameCount="+frameCount);
                            frameCount = 0;
                            if(obj.toString().contains("time")){
                                JSONObject news = new JSONObject(obj.toString());
                                if (news != null) {
                                    String timeStamp = news.optString("time");
                                    // The device time may lose leading zeros, so it is left-padded
                                    // to six digits: "93015" becomes "093015", and the ruler gets
                                    // "09:30:15". Other lengths are not used.
                                    if(timeStamp.length()==1){
                                        timeStamp = "00000" + timeStamp;
                                    } else if(timeStamp.length()==2){
                                        timeStamp = "0000" + timeStamp;
                                    } else if(timeStamp.length()==3){
                                        timeStamp = "000" + timeStamp;
                                    } else if(timeStamp.length()==4){
                                        timeStamp = "00" + timeStamp;
                                    } else if(timeStamp.length()==5){
                                        timeStamp = "0" + timeStamp;
                                    }
                                    MyLog.e(TAG, "IFrame Time="+timeStamp);
                                    if(timeStamp.length()==6){
                                        MyLog.e(TAG,"scaleView--IFrame-scaleView.isScrolling()="+ scaleView.isScrolling());
                                        // The ruler follows the stream only while the user is not
                                        // dragging it. setAutoScrolling(true) makes the number
                                        // listener ignore this move.
                                        if(!scaleView.isScrolling()){
                                            scaleView.setAutoScrolling(true);
                                            MyLog.e(TAG,"scaleView--IFrame-scaleView.setAutoScrolling()= true");
                                            scaleView.scrollToTime(formatTimeByAddDivider(timeStamp));
                                            MyLog.e(TAG,"connected,scrollToTime="+formatTimeByAddDivider(timeStamp)+";I frameCount,frameCount="+frameCount);
                                            MyLog.e(TAG,"connected,scrollToTime="+formatTimeByAddDivider(timeStamp));
                                        }
                                    }
                                    MyLog.e(TAG, "timeStamp="+ timeStamp+ "；manuScroll=false");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // 播放超时
                case PlayConsts.ARG2_REMOTE_PLAY_TIMEOUT: {
                    // Timeout, end and error each stop recording and audio, resume a pause and
                    // show the stopped state with a message.
                    stopAllFunc();
                    MyLog.v("stopAllFunc", "ARG2_REMOTE_PLAY_TIMEOUT");
                    changeLinkState(3,R.string.play_timeout);
                    ToastUtil.show(this, R.string.play_timeout);
                    break;
                }

                // 播放结束
                case PlayConsts.ARG2_REMOTE_PLAY_OVER: {
                    MyLog.v(TAG, "ARG2_REMOTE_PLAY_OVER");
                    stopAllFunc();
                    ToastUtil.show(this, R.string.play_over);
                    MyLog.e(TAG, "PlayEnd_PLAY_OVER");
                    changeLinkState(3, -1);
                    break;
                }

                // 播放出错
                case PlayConsts.ARG2_REMOTE_PLAY_ERROR: {
                    MyLog.v(TAG, "ARG2_REMOTE_PLAY_ERROR");
                    stopAllFunc();
                    MyLog.v("stopAllFunc", "PlayEnd_PLAY_ERROR");
                    MyLog.e(TAG, "PlayEnd_PLAY_ERROR");
                    changeLinkState(3, R.string.play_failed);
                    ToastUtil.show(this, R.string.play_failed);
                    break;
                }

                default:
                    break;
            }
			break;
		// 搜索远程录像数据回调
		case PlayConsts.CALL_CHECK_RESULT:
			// obj is a byte array of JSON with "count" and "list", decoded with the platform's
			// default charset.
			byte[] arr = (byte[]) obj;
			String checkJson = new String(arr);

			MyLog.e("JVRemoteLinePlayActivity",
					"ceshi_searchRemoteData_Result；obj=" + checkJson);
			try {
				ArrayList<String[]> timeList = new ArrayList<String[]>();
				// The same list object is refilled, so the adapter and stored indexes refer to the
				// new day.
				if (videoList != null) {
					videoList.clear();
				} else {
					videoList = new ArrayList<RemoteVideo>();
				}
    			JSONObject jsonObject = new JSONObject(checkJson);
    			int count = jsonObject.getInt("count");
    			// 有录像
    			if (count > 0) {
                    String beginTime;
                    String beginDate;
                    String endTime;
    				// list is parsed with fastjson; each entry gives "date", "file" and "end",
    				// plus optional "disk" and "type".
    				final JSONArray series = JSON.parseArray(jsonObject.getString("list"));
    				for (int i = 0; i < series.size(); i++) {
						com.alibaba.fastjson.JSONObject jsonObj = series.getJSONObject(i);
                        beginDate = jsonObj.getString("date");
						// The selected day zero-padded as four, two and two digits, so month 3 and
						// day 7 end in "0307"; it is compared with each entry's "date".
						String mCurrentDate = String.format("%04d%02d%02d", year, month, day);
						boolean containsDisk = jsonObj.containsKey("disk");
						int disk = 0;
						if(containsDisk){
							disk = jsonObj.getIntValue("disk");
						}
                        String file = jsonObj.getString("file");
                        // The start time comes from the file name, from the fourth character up to
                        // the last dot. A name with "093000" there starts at "09:30:00".
                        beginTime=file.substring(3, file.lastIndexOf("."));

						// The first entry sets playStartTime when it is empty. An entry dated on a
						// day other than the selected one makes the day start at 00:00:00.
						if ("".equalsIgnoreCase(playStartTime)) {
							if (!beginDate.equalsIgnoreCase(mCurrentDate)) {
								beginTime = "000000";
								playStartDate = mCurrentDate;
							} else {
								playStartDate = beginDate;
							}
							playStartTime = formatTimeByAddDivider(beginTime);
							MyLog.e(TAG, "playStartTime=" + playStartTime);
						}
                        endTime = jsonObj.getString("end");

						int isAlarmRecording = 0;
						if(jsonObj.containsKey("type")){
							isAlarmRecording = jsonObj.getIntValue("type");
						}

                        // Ruler segments: start, end and the "type" value as text, 0 when absent.
                        timeList.add(new String[] { formatTimeByAddDivider(beginTime), formatTimeByAddDivider(endTime),
										isAlarmRecording + "" });

                        RemoteVideo video = new RemoteVideo();
						// disk is narrowed to a byte, and the download path prints it with two
						// digits. fileKind and remoteKind hold the file name's first character.
						video.fileDisk = (byte) disk;
                        video.remoteStartTime = formatTimeByAddDivider(beginTime);
                        video.remoteEndTime = formatTimeByAddDivider(endTime);
                        video.fileKind = (byte) file.charAt(0);
                        video.remoteKind = String.valueOf(file.charAt(0));
                        video.remoteChannel = String.format("%02d", channelOfChannel);
                        video.fileName = file;
						video.remoteDate = jsonObj.getString("date");

						videoList.add(video);

                    }
                }

				// 设置时间轴滚动监听
				setNumberListener();

				// With no entries, the ruler is cleared and parked at rulerDefaultPos, and the
				// no-data state is shown. Otherwise the ruler gets the segments and scrolls to
				// playStartTime, and the list adapter is attached.
				if (timeList == null || timeList.size() == 0) {
					// 无录像
					remoteVideoAdapter.setData(videoList);
					remoteVideoAdapter.notifyDataSetChanged();
					noDataTV.setVisibility(View.VISIBLE);
					changeLinkState(8,R.string.video_nodata_failed);
					scaleView.setTimeList(timeList);
					scaleView.scrollToTime(rulerDefaultPos);
					MyLog.e(TAG, "check failed,scrollToTime="+rulerDefaultPos);
				} else {
					// 显示检索到的录像
					scaleView.setTimeList(timeList);
					scaleView.scrollToTime(playStartTime);
					MyLog.e(TAG, "check failed,scrollToTime="+playStartTime);

					remoteVideoAdapter.setData(videoList);
					remoteLV.setAdapter(remoteVideoAdapter);
					remoteVideoAdapter.notifyDataSetChanged();
				}
				// The file-loading animation hides in both branches.
				loadingFileGifView.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

			break;
		// 连接异常断开
		case PlayConsts.CALL_CONNECT_CHANGE:
			// Applies only to this channel. For arg2 2, 4, 6 or 7, the screen closes and returns
			// arg2 to the caller as "errorCode" with RESULT_OK.
			if (arg1 == indexOfChannel) {
				if (arg2 == 2 || arg2 == 4 || arg2 == 6 || arg2 == 7) {
					changeLinkState(3,R.string.abnormal_closed);
					Intent intent = new Intent();
					intent.putExtra("errorCode", arg2);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
			break;
		// 下载
			case PlayConsts.CALL_DOWNLOAD:
			MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2);
			// Download events count only for this channel, and progress and results only while
			// downloading is true.
			if (arg1 == indexOfChannel) {
				switch (arg2) {

                // 下载失败
                case PlayConsts.DOWNLOAD_ERROR: {
                    MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2+ ",下载失败，downloading=" + downloading);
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
                    }
                    break;
                }

                // 下载完成
                case PlayConsts.DOWNLOAD_FINISHED: {
                    MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2+ ",下载完成，downloading=" + downloading);
                    if (downloading) {
                        if (null != downloadDialog && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                            downloadDialog = null;
                        }

                        // Flags the finished entry, so a later 4099 for it shows the
                        // has_downloaded toast instead of downloading again.
                        videoList.get(downloadingIndex).hasDownloaded = true;
                        remoteVideoAdapter.notifyDataSetChanged();
                        hasDownLoadSize = 0;
                        downLoadFileSize = 0;
                        ToastUtil.show(this, R.string.video_download_success);
                        downloading = false;
                    }
                    break;
                }

				// Byte progress: size is the chunk just received and is added up; length is the
				// file size, or totalProgress when it is 0. Storage for length/1024/1024 MB is
				// checked first, so 52428800 bytes asks for 50 MB; failing the check cancels the
				// download.
				case PlayConsts.DOWNLOAD_START: //下载进度
					MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2+ ",下载进度");
					if (downloading) {
						if (obj != null) {
							String downRes = obj.toString();
							if (null != downRes && !"".equalsIgnoreCase(downRes)) {
								try {
									JSONObject json = new JSONObject(downRes);
									int size = json.getInt("size");// 本次下载大小
									int length = json.getInt("length");// 总大小
									if( length == 0 ){
										length = totalProgress;
									}

									MyLog.e(TAG, "downFile:size="+ size + ";length=" + length + ";downRes="+ downRes);
									if(!hasSDCard(length/1024/1024, true)){
										dismissDialog();
										ToastUtil.show(this, R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.cancelRemoteDownload(indexOfChannel);
										if (null != downloadDialog) {
											downloadDialog.dismiss();
										}
										break;
									}
									hasDownLoadSize += size;
									downLoadFileSize = length;
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						// The first progress message replaces the waiting dialog with a progress
						// dialog at 0; later ones update it.
						if (null != downloadDialog&& downloadDialog.isShowing()) {
							createDownloadProDialog(downLoadFileSize,hasDownLoadSize, false);
						} else {
							dismissDialog();
							createDownloadProDialog(downLoadFileSize, 0, false);
						}
					}
					break;
				// 按帧下载进度
				case 41:
					// Frame progress: curFrame is absolute, so it replaces hasDownLoadSize rather
					// than adding to it. The dialog shows a percentage without the KB text.
					if (downloading) {
						if (obj != null) {
							String downRes = obj.toString();
							MyLog.e(TAG, "download_sv7:"+ downRes);
							if (null != downRes && !"".equalsIgnoreCase(downRes)) {
								try {
									JSONObject json = new JSONObject(downRes);
									int curSize = json.getInt("curFrame");// 当前下载帧数
									int totalSize = json.getInt("totalFrames");// 总帧数
									if( totalSize == 0 ){
										totalSize = totalProgress;
									}

									MyLog.e(TAG, "downFile:size="+ curSize+ ";length=" + totalSize+ ";downRes="+ downRes);
									if(!hasSDCard(totalSize/1024/1024, true)){
										dismissDialog();
										ToastUtil.show(this, R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.cancelRemoteDownload(indexOfChannel);
										if (null != downloadDialog) {
											downloadDialog.dismiss();
										}
										break;
									}
									hasDownLoadSize = curSize;
									downLoadFileSize = totalSize;
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						MyLog.e(TAG, "download_sv7--:hasDownLoadSize="+hasDownLoadSize+";downLoadFileSize="+downLoadFileSize);
						if( null != downloadDialog && downloadDialog.isShowing() ){
							createDownloadProDialog(downLoadFileSize,hasDownLoadSize, true);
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
			// 某月内有录像的日期回调
			case PlayConsts.CALL_CHECK_DATE_RESULT: {
				// obj is a byte array of JSON whose list entries carry "date" as eight digits.
				// Each such day is recorded in dateMapList and marked with MarkStyle(3, 0).
				byte[] fileArr = (byte[]) obj;
				String fileJson = new String(fileArr);
				MyLog.e(TAG, "checkRemoteFileDate-Result；obj=" + fileJson);
				try {
					JSONObject jsonObjectInfo = new JSONObject(fileJson);
					int count = jsonObjectInfo.getInt("count");
					if (count > 0) {
                        String date;
                        int mYear;
                        int mMonth;
                        int mDay;
                        HashMap<String, Integer> map;

                        final JSONArray seriesInfo = JSON.parseArray(jsonObjectInfo.getString("list"));
						for (int i = 0; i < seriesInfo.size(); i++) {
							com.alibaba.fastjson.JSONObject jsonObj = seriesInfo.getJSONObject(i);
                            date = jsonObj.getString("date");
							// Characters 0-3 are the year, 4-5 the month and 6-7 the day, so
							// "12345678" gives 1234, 56 and 78.
							mYear = Integer.parseInt(date.substring(0, 4));
							mMonth = Integer.parseInt(date.substring(4, 6));
							mDay = Integer.parseInt(date.substring(6, 8));

							map = new HashMap<String, Integer>();
                            map.put("year", mYear);
                            map.put("month", mMonth);
                            map.put("day", mDay);
                            // Map equality makes contains match any stored day with the same three
                            // values.
                            if (!dateMapList.contains(map)) {
                                dateMapList.add(map);
                            }

                            calendarView.markDate(new DateData(mYear, mMonth,mDay).setMarkStyle(new MarkStyle(3, 0)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
				MyLog.e(TAG, "checkRemoteFileDate-checkJson----------=end");
			}

			break;
		// 更新录像计时
		case 2:
			// Recording timer tick; arg1 goes to updateRecordCount.
			updateRecordCount(arg1);
			break;
		// 下载录像文件
		case 4099:
			// Downloads videoList entry arg1. It refuses if the entry is already downloaded.
			// Otherwise it stops any stream, shows the stopped and paused states and a waiting
			// dialog, checks storage, then asks the device for the file.
			if (videoList.get(arg1).hasDownloaded) {
				ToastUtil.show(this, R.string.has_downloaded);
			} else {
				if (connecting || connected) {// 正在连接或播放中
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
					MyLog.e(TAG, "download_sv7--00:hasDownLoadSize="+hasDownLoadSize+";downLoadFileSize="+downLoadFileSize);
					downloadDialog = null;
					// 设备端录像文件名转换为mp4下载路径
					downloadingIndex = arg1;
					// The device path is "./rec/" + two-digit disk + "/" + entry date + "/" + file
					// name up to its last dot + ".mp4". Disk 3 and file "x.y" give
					// "./rec/03/<entry date>/x.mp4".
					String newDownloadUrl = "./rec/"
							+ String.format("%02d", (byte) videoList.get(arg1).fileDisk)
							+ "/"+ videoList.get(arg1).remoteDate
							+ "/"+ videoList.get(arg1).fileName.substring(0, videoList.get(arg1).fileName.lastIndexOf("."))+".mp4";
					MyLog.e(TAG, "newDownloadUrl=" + newDownloadUrl);
					byte[] downFileNameArr = newDownloadUrl.getBytes();
					String dirPath = PlayConsts.DOWNLOAD_VIDEO_PATH
							+ DateUtils.getCurrentDate("yyyy-MM-dd")+ File.separator;
					// The local file is the download directory plus a folder for the current date,
					// named with the current time as HH-mm-ss.mp4.
					String localVideoPath = DateFormat.format("HH-mm-ss",Calendar.getInstance(Locale.CHINA)).toString() + ".mp4";
					downFileFullName = dirPath + localVideoPath;
					SuperFileUtils.createDirectory(dirPath);
					PlayUtil.startRemoteDownload(indexOfChannel,downFileNameArr, downFileFullName);
					// Set after the request so progress and result messages are accepted.
					downloading = true;
				} else {
					dismissDialog();
				}
			}
			break;
		// 按时间播放
		case 4109:
			// Plays or seeks only when the day has recordings; obj is the "year-month-day
			// HH:mm:ss" string.
			if (videoList != null && videoList.size() > 0) {
				if (connected) {
					seekToTime(obj.toString());
				} else {
					// 首次播放
					playAtTime(obj.toString());
					MyLog.v(TAG, "首次播放，playTime = " + obj.toString());
				}
			} else {
				ToastUtil.show(this,getResources().getString(R.string.video_nodata_failed));
			}
			break;
		case PlayConsts.CALL_PLAY_DOOMED:
			MyLog.v(TAG, "CALL_PLAY_DOOMED");
			MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2="+arg2);
			// Only arg2 6 is handled, and it ends playback the same way ARG2_REMOTE_PLAY_OVER
			// does.
			if (6 == arg2) {
				stopAllFunc();
				MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2="+arg2);
				changeLinkState(3, R.string.play_over);
				ToastUtil.show(this, R.string.play_over);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows or updates the download dialog. Byte mode (this isSupportVIFrame parameter false, not
	 * the field) shows KB: total 1024000 and process 512000 give 50%, max 1000 and "500KB/1000KB".
	 * Frame mode shows frame counts and hides the KB text. The dialog is built once per download,
	 * so the bar's maximum comes from the first call.
	 */
	private void createDownloadProDialog(int total, int process,boolean isSupportVIFrame) {
		boolean isProgress = false;
		isProgress = !isSupportVIFrame;
		int progress;
		int max;
		if(isProgress){
			progress = (int) ((float)process/total*100);
			max = total/1024;
			process = process/1024;
		}else{
			progress = (int) ((float)process/total*100);
			max = total;
		}

		MyLog.e(TAG, "download_sv7--1111:downProcess="+process+";max="+max);
		// Built only when none exists; downloadDialog is set to null on cancel, finish, error and
		// at each new download.
		if (null == downloadDialog) {

			CustomDialog.Builder builder = new CustomDialog.Builder(
					JVRemoteLinePlayActivity.this);
			RelativeLayout dataLayout = (RelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.dialog_download, null);
			tipTV = (TextView) dataLayout.findViewById(R.id.tip_textview);
			seekBar = (SeekBar) dataLayout.findViewById(R.id.seekbar);
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);
			progressTV = (TextView) dataLayout
					.findViewById(R.id.progress_textview);
			builder.setTitle(R.string.dev_update_downloading);
			builder.setContentView(dataLayout);
			builder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancel stops accepting progress, asks the device to cancel and
							// resets the counters.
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

			seekBar.setMax(max);
		}
		seekBar.setProgress(process);
		progressTV.setText(progress + "%");
		if(isProgress){
			tipTV.setText(process + "KB/" + max + "KB");
		}else{
			tipTV.setVisibility(View.GONE);
		}

		downloadDialog.show();
	}

	@Override
	protected void onPause() {
		// Stops recording and audio and resumes a pause when leaving the foreground.
		stopAllFunc();
		MyLog.v("stopAllFunc", "onPause");
		super.onPause();
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Queues each notification on handler with the same what, arg1, arg2 and obj instead of
		// handling it inside this call.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	/** 初始化ViewPager */
	private void initViewPager() {
		// Two pages, playback controls and speed controls; the two-dot indicator is kept in step
		// by pageChangeListener.
		this.mSpeedTxt = (TextView) findViewById(R.id.tv_speed);
		this.mViewPager = (ViewPager) findViewById(R.id.viewPager);
		this.mViewPager.setOnPageChangeListener(pageChangeListener);
		this.mIndicator = (DotView) findViewById(R.id.indicator);
		this.mIndicator.setNum(2);

		View playbackView_1 = LayoutInflater.from(this).inflate(
				R.layout.playback_view_normal, null);
		this.soundImg = (ImageView) playbackView_1
				.findViewById(R.id.sound_img);
		this.captureImg = (ImageView) playbackView_1
				.findViewById(R.id.capture_img);
		this.playImg = (ImageView) playbackView_1.findViewById(R.id.play_img);
		this.recordImg = (ImageView) playbackView_1
				.findViewById(R.id.record_img);
		this.fullImg = (ImageView) playbackView_1.findViewById(R.id.full_img);
		this.soundImg.setOnClickListener(this);
		this.captureImg.setOnClickListener(this);
		this.playImg.setOnClickListener(this);
		this.recordImg.setOnClickListener(this);
		this.fullImg.setOnClickListener(this);
		this.playImg.setImageResource(R.drawable.selector_remote_play_pause);

		View playbackView_2 = LayoutInflater.from(this).inflate(
				R.layout.playback_view_speed, null);
		this.mPlayAccelerate = (ImageView) playbackView_2
				.findViewById(R.id.iv_play_accelerate);
		this.mPlayDecelerate = (ImageView) playbackView_2
				.findViewById(R.id.iv_play_decelerate);
		this.mPlayRestore = (ImageView) playbackView_2
				.findViewById(R.id.iv_play_restore);
		this.mPlayAccelerate.setOnClickListener(this);
		this.mPlayDecelerate.setOnClickListener(this);
		this.mPlayRestore.setOnClickListener(this);

		this.mViews = new ArrayList<View>();
		this.mViews.add(playbackView_1);
		this.mViews.add(playbackView_2);

		mPagerAdapter = new PlaybackViewPagerAdapter(mViews);
		this.mViewPager.setAdapter(mPagerAdapter);
	}

	/**
	 * playviewpager页面变换事件监听
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int arg0) {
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
	 * 加速减速还原
	 *
	 * @param id
	 * @param isTips
	 */
	private void handlePlaySpeed(int id, boolean isTips) {
		// isTips false, used by the replay on stream start, skips the connected check. A paused
		// stream refuses any speed change.
		if (!connected && isTips) {// 还没成功连接
			ToastUtil.show(this, R.string.wait_connect);
			return;
		}

		if (isPaused) {// 暂停状态
			ToastUtil.show(this, R.string.wait_restart);
			return;
		}

		if (id == R.id.iv_play_accelerate) {
			showTips(R.string.play_accelerate);
			PlayUtil.fasterRemotePlay(indexOfChannel);
		} else if (id == R.id.iv_play_decelerate) {
			showTips(R.string.play_decelerate);
			PlayUtil.slowDownRemotePlay(indexOfChannel);
		} else if (id == R.id.iv_play_restore) {
			showTips(R.string.play_restore);
			PlayUtil.normalRemotePlay(indexOfChannel);
		}
	}

	/** 当前显示的toast */
	private int mCurrentResId;

	/** 显示提示信息(保证一次性存在一条) */
	private void showTips(int resId) {
		// Shows one speed hint at a time for 3 s. It does nothing once backMethod has nulled the
		// task. Repeating the hint already shown neither updates it nor extends its timer.
		// Otherwise the hide task is cancelled, restarted and posted again.
		if (mHiddenTipsTask == null) {
			return;
		}
		if (mSpeedTxt.getVisibility() == View.GONE || resId != mCurrentResId) {
			mCurrentResId = resId;

			mSpeedTxt.setText(resId);
			mSpeedTxt.setVisibility(View.VISIBLE);
			mHiddenTipsTask.cancel();
			mHiddenTipsTask.restart();
			SimpleTask.postDelay(mHiddenTipsTask, 3000);
		}
	}

	/**
	 * 隐藏toast任务
	 */
	private SimpleTask mHiddenTipsTask = new SimpleTask() {
		@Override
		public void doInBackground() {
		}

		@Override
		public void onFinish(boolean hadTaskCanceled) {
			// A cancelled run leaves the hint visible, because a newer hint has restarted the
			// task.
			if (!hadTaskCanceled) {
				mSpeedTxt.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Sets connected and connecting together with the loading views. Mode 1 is connecting, 2
	 * connected, 3 stopped and 8 no recordings. In mode 3, a resID above 0 shows that text, while
	 * -1 hides it; the play button shows.
	 */
	public void changeLinkState(int whatFunction, int resID) {
		switch (whatFunction) {
		// 连接中
		case 1:
			this.connected = false;
			this.connecting = true;
			this.playIV.setVisibility(View.GONE);
			this.linkStateTV.setVisibility(View.VISIBLE);
			this.linkStateTV.setText(resID);
			this.loadingGifView.setVisibility(View.VISIBLE);
			break;
		// 已连接
		case 2:
			this.connected = true;
			this.connecting = false;
			this.playIV.setVisibility(View.GONE);
			this.linkStateTV.setVisibility(View.GONE);
			this.loadingGifView.setVisibility(View.GONE);
			break;
		// 停止
		case 3:
			this.connected = false;
			this.connecting = false;
			this.playIV.setVisibility(View.VISIBLE);
			if (resID > 0) {
				this.linkStateTV.setText(resID);
				this.linkStateTV.setVisibility(View.VISIBLE);
			} else {
				this.linkStateTV.setVisibility(View.GONE);
			}
			this.loadingGifView.setVisibility(View.GONE);
			break;
		// 无录像
		case 8:
			this.connected = false;
			this.connecting = false;
			this.playIV.setVisibility(View.GONE);
			this.linkStateTV.setVisibility(View.VISIBLE);
			this.linkStateTV.setText(resID);
			this.loadingGifView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

    /**
     * Sends a custom key-value event named "function" with the given classify value through
     * MTAManager.
     */
    private void toStatistics(String classify) {
        Properties properties = new Properties();
        properties.put("classify", classify);
        MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(),
                "function", properties);
    }

	/**
	 * Inserts dashes into an eight-character date. "12345678" becomes "1234-5678" after the first
	 * insert and "1234-56-78" after the second, whose index 7 counts the first dash.
	 */
	public String formatDateByAddDivider(String date) {
		StringBuilder builder = new StringBuilder(date);
		builder.insert(4, "-");
		builder.insert(7, "-");

		return builder.toString();
	}

	/**
	 * Works the same way for six-digit times: "093015" becomes "09:30:15", and index 5 counts the
	 * colon inserted at 2. Input shorter than four characters throws
	 * StringIndexOutOfBoundsException; the I-frame path pads to six digits first.
	 */
	public String formatTimeByAddDivider(String time) {
		StringBuilder builder = new StringBuilder(time);
		builder.insert(2, ":");
		builder.insert(5, ":");

		return builder.toString();
	}

	/**
	 * Linear scan of dateMapList; it returns false when the list is empty.
	 */
	public boolean isDateHasVideo(int year,int month,int day) {
		boolean temp = false;
		if(dateMapList == null || dateMapList.size() <= 0 ){
			return temp;
		}
		for(int i=0;i<dateMapList.size();i++){
			HashMap<String,Integer> map = dateMapList.get(i);
			if(year == map.get("year") && month == map.get("month")  && day == map.get("day")){
				return true;
			}
		}

		return temp;
	}

	/**
	 * Sets the play icons for the paused state, and the centre play button becomes visible.
	 */
	public void showPauseState() {
		this.playImg.setImageResource(R.drawable.selector_remote_play);
		this.playIV.setImageResource(R.drawable.selector_remote_play);
		this.playHImg.setImageResource(R.drawable.ic_remote_play_hor);
		this.playIV.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the pause icons while playing, and the centre button hides.
	 */
	public void showPlayState() {
		this.playImg.setImageResource(R.drawable.selector_remote_play_pause);
		this.playIV.setImageResource(R.drawable.selector_remote_play_pause);
		this.playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
		this.playIV.setVisibility(View.GONE);
	}
}
