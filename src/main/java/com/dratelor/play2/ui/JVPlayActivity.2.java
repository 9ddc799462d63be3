/*
 * Runs the video play screen for the channels of one or more devices. initSettings reads the
 * launch extras and builds the device list: either one LAN device made from form fields, or the
 * app-wide list from AppBridgeUtil. It also gets the PlayWindowManager and picks the split-screen
 * count. initUi relies on those fields: it inflates the layout, wires each control to the shared
 * listener fields, then lays out the windows with that count. The lifecycle hooks pause everything
 * through the manager, post a delayed handler message on resume, and destroy the manager in
 * freeMe.
 */
package com.dratelor.play2.ui;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.MyViewPager;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import java.util.ArrayList;

public class JVPlayActivity extends PlayActivity implements
		PlayWindowManager.OnUiListener {
	//控件
	private TopBarLayout mTopBarView;
	private ImageView fullScreenIV;//切屏图标
	private GridView playFuncGridView, multiScreenGridView;
	private RelativeLayout overlapRL, playBackGroud, playVerRL, playHorRL;
	private ImageView soundHImg, captureHImg, recordHImg, callHImg,
			remotePlayHImg, ptzHImg, changeStreamHImg, notFullScreenHImg,
			leftHImg, rightHImg;//横屏图标
	private TextView titleH;//横屏title文字

	private LinearLayout ptzLL, singCallLL, doubleCallLL, streamChangeLL;
	private SeekBar ptzSeekBar;
	private Button callMoveBtn, singleCallBtn, doubleCallBtn;
	private TextView ptzSpeedStrTV, ptzSpeedTV;
	private ImageView closePtzImg, autoImg, bbdImg, bjdImg, bbxImg, bjxImg,
			upImg, downImg, rightImg, leftImg, closeDoubleCallImg,// 双工说话关闭按钮
	closeSingleCallImg,// 对讲说话关闭按钮
	rightDoubleSoundTrack,// 双工左右音轨
	leftDoubleSoundTrack,// 双工左右音轨
	rightSingleSoundTrack,// 单工左右音轨
	leftSingleSoundTrack;// 单工左右音轨

	private TextView singleCallVerTV, doubleCallVerTV, devNumTV;//单工对讲TV, 双工对讲TV,设备序号
	private TextView linkStateTV, shortLinkStateTV, streamChangingTV;

	// 画面显示相关
	private MyViewPager playViewPager;
	private MyPagerAdapter myPagerAdapter;
	//码流选择
    private ImageView closeChangeStreamImg;
    private GridView changeStreamGV;
    private ChangeStreamAdapter changeStreamAdapter;
    //主要变量
	private PlayFuncAdapter playFuncAdapter;
	private MutiScreenAdapter mutiScreenAdapter;
	private PlayWindowManager manager;
	//功能数组与图片数组
	private String playFuncNameArray[];
	/**
	 * Icons are matched by position with the names from play_function_array through setData, so
	 * reordering one array means reordering the other the same way.
	 */
	private int playFuncImgIdArray[] = { R.drawable.ic_sound_close,
			R.drawable.ic_capture, R.drawable.ic_record, R.drawable.ic_stream,
			R.drawable.ic_call, R.drawable.ic_yt, R.drawable.ic_remote_play,
			R.drawable.ic_dev_set };
	private String multiScreenNameArray[];
	/**
	 * Paired by index with play_multiscreen_array and shown in the three-column grid set up in
	 * initUi, so the grid holds one row of three choices.
	 */
	private int multiScreenImgIdArray[] = { R.drawable.selector_screen4,
			R.drawable.selector_screen9, R.drawable.selector_screen16 };

	private ArrayList<Device> deviceList;
	private ArrayList<Channel> currentPageChannelList;
	// variables
	private int deviceIndex, channelIndex;//设备索引和通道索引
	/**
	 * Starts at 0; it is the window index given to setDevNumTVInfo in initUi and to
	 * changeLinkState in onResume.
	 */
	private int lastClickIndex;//上次点击的items索引
	/**
	 * Static, so the value is shared by every instance of the activity and outlives a single one;
	 * each initSettings run overwrites it before initUi reads it.
	 */
	private static int CURRENT_SCREEN_COUNT = 1;//当前分屏数量，默认1
	private int currentPageIndex;//当前页码
	/**
	 * Set to 120 at the end of initUi; the PTZ seek bar that goes with it runs from 0 to 254.
	 */
	private int currentYTSpeed;//当前云镜控制滑动条的速度值
	private ArrayList<View> overLayArrayList;//浮层数组，用于管理
	private String octErrorTitleArray[] = null;
	private String octErrorMethodArray[] = null;

	private boolean isConnectAll;
	//局域网相关
	private boolean isLanFunction;
	boolean isIpConn;

	/**
	 * When true, onResume skips both the resuming hint and the delayed handler message.
	 */
	boolean finishing;

	// 监听器
	ViewPager.OnPageChangeListener playOnPageChangeListener;
	SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
	View.OnLongClickListener callOnLongClickListener;
	View.OnTouchListener callOnTouchListener;
	View.OnTouchListener moveOnTouchListener;
	View.OnClickListener imageOnClickListener;
	AdapterView.OnItemClickListener mOnItemClickListener;

	@Override
	protected void initSettings() {
		try {
			playFuncNameArray = getResources().getStringArray(
					R.array.play_function_array);
			multiScreenNameArray = getResources().getStringArray(
					R.array.play_multiscreen_array);
			// 判断是否是局域网功能
			isLanFunction = this.getIntent().getBooleanExtra("isLanFunction",
					false);
			// 判断是否全通道连接
			isConnectAll = this.getIntent().getBooleanExtra("isConnectAll",
					false);

			// LAN launches carry the connection fields as extras and get a one-device list built
			// here, instead of the shared device list.
			if (isLanFunction) {
				isIpConn = this.getIntent().getBooleanExtra("isIpConn", false);
				String mFormNumber = this.getIntent().getStringExtra(
						"mFormNumber");
				int mFormPort = this.getIntent().getIntExtra("mFormPort", 0);
				String mFormUser = this.getIntent().getStringExtra("mFormUser");
				String mFormPwd = this.getIntent().getStringExtra("mFormPwd");
				int channelCount = this.getIntent().getIntExtra(
						"mChannelCount", 0);

				// A missing or non-positive channel count is raised to 1, so an absent extra
				// (default 0) still gives a device with one channel.
				channelCount = channelCount > 0 ? channelCount : 1;

				Device lanDevice = null;
				// The two constructors differ only in where mFormNumber goes: first argument with
				// an empty third argument for IP connections, or third argument after the literal
				// "H1" otherwise.
				if (isIpConn) {
					lanDevice = new Device(mFormNumber, mFormPort, "", mFormUser,
							mFormPwd, channelCount);
				} else {
					lanDevice = new Device("H1", mFormPort, mFormNumber,
							mFormUser, mFormPwd, channelCount);
				}

				// The list holds only the LAN device, so the index must be 0; channelIndex keeps
				// its default of 0.
				deviceIndex = 0;
				deviceList = new ArrayList<Device>();
				deviceList.add(lanDevice);
			} else {
				// Both indices fall back to 0 when the extras are absent.
				deviceIndex = this.getIntent().getIntExtra("deviceIndex", 0);
				channelIndex = this.getIntent().getIntExtra("channelIndex", 0);
				deviceList = (ArrayList<Device>) AppBridgeUtil
						.getDeviceList(this);

				// The device-use-rate update runs only for a non-empty list with an index in
				// range. Otherwise the activity is asked to finish, but this method keeps running
				// to its end.
				if (null != deviceList && deviceList.size() != 0
						&& deviceIndex < deviceList.size()) {
					AppBridgeUtil.updateDeviceUseRate(this, deviceIndex);
				} else {
					this.finish();
				}
			}
			// Must run before setChannels and initUi, which both use manager.
			manager = PlayWindowManager.getIntance(this);//初始化manager
			setChannels();
			// 设置分屏模式
			if (isConnectAll) {
				CURRENT_SCREEN_COUNT = getScreenCountByChannelCount(deviceList.get(deviceIndex).getChannelList().size());
			} else {
				CURRENT_SCREEN_COUNT = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initUi() {
		// Needs initSettings to have filled the name arrays, manager and CURRENT_SCREEN_COUNT,
		// because all three are read below.
		super.initUi();
		setContentView(R.layout.activity_play);
		//topbar
		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		// Debug mode only appends "2.0" to the title; the icons and listener are the same in both
		// branches.
		if (PlaySettings.getInstance().isDebugMode()) {
			mTopBarView.setTopBar(R.drawable.selector_back_icon,
					R.drawable.ic_multi_screen,
					getResources().getString(R.string.video_play) + "2.0", this);
		} else {
			mTopBarView.setTopBar(R.drawable.selector_back_icon,
					R.drawable.ic_multi_screen,
					getResources().getString(R.string.video_play), this);
		}

		octErrorTitleArray = getResources().getStringArray(
				R.array.array_oct_error_title);
		octErrorMethodArray = getResources().getStringArray(
				R.array.array_oct_error_method);
        initStreamPopWindow();//初始化码流选择浮窗
		//播放功能列表
		playFuncAdapter = new PlayFuncAdapter(this);
		playFuncAdapter.setData(playFuncNameArray, playFuncImgIdArray);
		playFuncGridView = (GridView) findViewById(R.id.playfunc_gridview);
		playFuncGridView.setAdapter(playFuncAdapter);
		playFuncGridView.setOnItemClickListener(mOnItemClickListener);

		//全屏图标
		fullScreenIV = (ImageView) this.findViewById(R.id.full_img);
		fullScreenIV.setOnClickListener(this);

		//选择分屏数量
		mutiScreenAdapter = new MutiScreenAdapter(this);
		mutiScreenAdapter.setData(multiScreenNameArray, multiScreenImgIdArray);
		multiScreenGridView = (GridView) findViewById(R.id.multiscreen_gridview);
		multiScreenGridView.setNumColumns(3);
		multiScreenGridView.setAdapter(mutiScreenAdapter);
		multiScreenGridView.setOnItemClickListener(mOnItemClickListener);

		//多个浮层添加至列表中方便管理
		overlapRL = (RelativeLayout) findViewById(R.id.playfunc_layout);
		ptzLL = (LinearLayout) findViewById(R.id.yt_layout);
		singCallLL = (LinearLayout) findViewById(R.id.singlecall_layout);
		doubleCallLL = (LinearLayout) findViewById(R.id.doublecall_layout);
		streamChangeLL = (LinearLayout) findViewById(R.id.stream_layout);
		// The PTZ, single-call, double-call and stream panels are gathered into one list so they
		// can be handled as a group.
		overLayArrayList.add(ptzLL);
		overLayArrayList.add(singCallLL);
		overLayArrayList.add(doubleCallLL);
		overLayArrayList.add(streamChangeLL);

		// 画面
		playBackGroud = (RelativeLayout) findViewById(R.id.play_relativelayout);
		playViewPager = (MyViewPager) findViewById(R.id.play_viewpager);
		playViewPager.setContext(this);
		myPagerAdapter = new MyPagerAdapter();//初始化一个MyPagerAdapter对象
		// The pager is given no adapter here; myPagerAdapter is only kept in its field.
		playViewPager.setAdapter(null);

		playVerRL = (RelativeLayout) findViewById(R.id.play_ver_layout);
		View view = findViewById(R.id.rlyt_helper);
		// The helper view is made visible only in debug mode; otherwise it keeps the visibility
		// set in the layout.
		if (PlaySettings.getInstance().isDebugMode()) {
			view.setVisibility(View.VISIBLE);
		}
		linkStateTV = (TextView) findViewById(R.id.linkstate_textview);
		linkStateTV.setVisibility(View.VISIBLE);
        linkStateTV.setOnClickListener(this);
		shortLinkStateTV = (TextView) findViewById(R.id.shortlink_textview);
		streamChangingTV = (TextView) findViewById(R.id.changingstream_textview);
		devNumTV = (TextView) findViewById(R.id.devnumber_textview);

		// The pager starts with reParamsVer, the inherited portrait layout params.
		playViewPager.setLayoutParams(reParamsVer);

		playHorRL = (RelativeLayout) findViewById(R.id.play_hor_layout);
		//横屏图标按钮
		soundHImg = (ImageView) findViewById(R.id.sound_himg);
		captureHImg = (ImageView) findViewById(R.id.capture_himg);
		recordHImg = (ImageView) findViewById(R.id.record_himg);
		callHImg = (ImageView) findViewById(R.id.call_himg);
		callMoveBtn = (Button) findViewById(R.id.call_movebtn);
		// The movable call button starts hidden and is hidden again in onPause.
		callMoveBtn.setVisibility(View.GONE);
		callMoveBtn.setOnTouchListener(moveOnTouchListener);
		callMoveBtn.setOnLongClickListener(callOnLongClickListener);
		remotePlayHImg = (ImageView) findViewById(R.id.remote_himg);
		ptzHImg = (ImageView) findViewById(R.id.ptz_himg);
		changeStreamHImg = (ImageView) findViewById(R.id.changestream_himg);
		notFullScreenHImg = (ImageView) findViewById(R.id.notfull_himg);
		leftHImg = (ImageView) findViewById(R.id.left_himg);
		rightHImg = (ImageView) findViewById(R.id.right_himg);

		//横屏工具栏Title
		titleH = (TextView) findViewById(R.id.title_htextview);
		titleH.setText(R.string.video_play);

		soundHImg.setOnClickListener(this);
		captureHImg.setOnClickListener(this);
		recordHImg.setOnClickListener(this);
		callHImg.setOnClickListener(this);
		remotePlayHImg.setOnClickListener(this);
		ptzHImg.setOnClickListener(this);
		changeStreamHImg.setOnClickListener(this);
		notFullScreenHImg.setOnClickListener(this);
		leftHImg.setOnClickListener(this);
		rightHImg.setOnClickListener(this);
		// 切换码流
		changeStreamGV = (GridView) findViewById(R.id.changestream_gridview);
		changeStreamAdapter = new ChangeStreamAdapter(this);
		changeStreamGV.setAdapter(changeStreamAdapter);
		changeStreamGV.setOnItemClickListener(mOnItemClickListener);
		closeChangeStreamImg = (ImageView) findViewById(R.id.changestream_close_img);
		closeChangeStreamImg.setOnClickListener(imageOnClickListener);
		// 录像
		recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
		recordingPointImg = (ImageView) findViewById(R.id.recording_img);
		recordingTimeTV = (TextView) findViewById(R.id.recording_textview);
		// 双工
		doubleCallVerTV = (TextView) findViewById(R.id.doublecall_ver_tv);
		closeDoubleCallImg = (ImageView) findViewById(R.id.doublecall_close_img);
		doubleCallBtn = (Button) findViewById(R.id.doublecall_ver_btn);
		closeDoubleCallImg.setOnClickListener(imageOnClickListener);
		doubleCallBtn.setOnClickListener(this);
		// 单工
		singleCallBtn = (Button) findViewById(R.id.singlecall_ver_btn);
		singleCallBtn.setOnTouchListener(callOnTouchListener);
		singleCallBtn.setOnLongClickListener(callOnLongClickListener);
		leftSingleSoundTrack = (ImageView) findViewById(R.id.left_single_soundtrack_img);
		rightSingleSoundTrack = (ImageView) findViewById(R.id.right_single_soundtrack_img);
		leftDoubleSoundTrack = (ImageView) findViewById(R.id.left_double_soundtrack_img);
		rightDoubleSoundTrack = (ImageView) findViewById(R.id.right_double_soundtrack_img);
		singleCallVerTV = (TextView) findViewById(R.id.singlecall_ver_tv);
		closeSingleCallImg = (ImageView) findViewById(R.id.singlecall_close_img);
		closeSingleCallImg.setOnClickListener(imageOnClickListener);
		// 云镜控制
		upImg = (ImageView) findViewById(R.id.up_img);
		downImg = (ImageView) findViewById(R.id.down_img);
		leftImg = (ImageView) findViewById(R.id.left_img);
		rightImg = (ImageView) findViewById(R.id.right_img);
		closePtzImg = (ImageView) findViewById(R.id.ptz_close_img);
		autoImg = (ImageView) findViewById(R.id.auto_img);
		bbdImg = (ImageView) findViewById(R.id.bbd_img);
		bbxImg = (ImageView) findViewById(R.id.bbx_img);
		bjdImg = (ImageView) findViewById(R.id.bjd_img);
		bjxImg = (ImageView) findViewById(R.id.bjx_img);
		ptzSpeedStrTV = (TextView) findViewById(R.id.ptz_speed_tv);
		ptzSeekBar = (SeekBar) findViewById(R.id.ptz_seekbar);
		ptzSpeedTV = (TextView) findViewById(R.id.ptz_speed);
		ptzSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
		// The seek bar's progress range is 0 to 254.
		ptzSeekBar.setMax(254);
		upImg.setOnClickListener(imageOnClickListener);
		downImg.setOnClickListener(imageOnClickListener);
		leftImg.setOnClickListener(imageOnClickListener);
		rightImg.setOnClickListener(imageOnClickListener);
		closePtzImg.setOnClickListener(imageOnClickListener);
		autoImg.setOnClickListener(imageOnClickListener);
		bbdImg.setOnClickListener(imageOnClickListener);
		bbxImg.setOnClickListener(imageOnClickListener);
		bjdImg.setOnClickListener(imageOnClickListener);
		bjxImg.setOnClickListener(imageOnClickListener);
		// Each PTZ direction and lens image gets its own PTZLongClickListener for touch events, in
		// addition to the shared imageOnClickListener for clicks.
		upImg.setOnTouchListener(new PTZLongClickListener());
		downImg.setOnTouchListener(new PTZLongClickListener());
		leftImg.setOnTouchListener(new PTZLongClickListener());
		rightImg.setOnTouchListener(new PTZLongClickListener());
		autoImg.setOnTouchListener(new PTZLongClickListener());
		bbdImg.setOnTouchListener(new PTZLongClickListener());
		bbxImg.setOnTouchListener(new PTZLongClickListener());
		bjdImg.setOnTouchListener(new PTZLongClickListener());
		bjxImg.setOnTouchListener(new PTZLongClickListener());
		// Window layout comes last, after every view is bound, so it can use the screen count
		// chosen in initSettings; the channels of the current page (0 by default) are then read
		// back from the manager.
		changeWindow(CURRENT_SCREEN_COUNT);
		setDevNumTVInfo(lastClickIndex);
		currentPageChannelList = manager.getValidChannelList(currentPageIndex);
		playViewPager.setLongClickable(true);
        playViewPager.setOnPageChangeListener(playOnPageChangeListener);
		// Initial PTZ speed, inside the 0 to 254 seek bar range.
		currentYTSpeed = 120;
	}

	@Override
	public void onBackPressed() {
		// The default back handling is replaced entirely by backMethod.
		backMethod();
	}


	@Override
	protected void freeMe() {
		// Releases the play windows held by the manager; manager is assumed to have been set in
		// initSettings.
		manager.destroy();
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		// Stored before the superclass handler runs, so playConfiguration already holds the new
		// configuration during that call.
		playConfiguration = config;

		super.onConfigurationChanged(config);
	}

	@Override
	protected void onPause() {
		// Active functions are stopped first, then the call button and split-screen picker are
		// hidden, all windows are paused and the account dialog is closed, all before the
		// superclass pause.
		stopAllFunc();

		callMoveBtn.setVisibility(View.GONE);
		multiScreenGridView.setVisibility(View.GONE);
		manager.pauseAll();
		closeAccountDialog();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MyLog.e("JVPlayActivity", "onResume-finishing=" + finishing);
		if (!finishing) {
			// The resuming hint is shown only in single-window mode, on the window at
			// lastClickIndex.
			if (CURRENT_SCREEN_COUNT == 1) {
				changeLinkState(lastClickIndex, R.string.resuming3, 1, 0);
			}
			// Posts message 4629 to the inherited handler after 500 ms, rather than handling it
			// right away.
			handler.sendEmptyMessageDelayed(4629, 500);
		}

		// The superclass resume runs after this screen's own resume work.
		super.onResume();
	}

}
