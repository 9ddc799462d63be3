/*
 * Drives the live-view playback screen through listener objects for page swipes, the PTZ speed
 * slider, the talk buttons, a draggable call button, close icons and the function grids. They
 * share lastClickIndex, the selected window that indexes channelList, and the static
 * CURRENT_SCREEN_COUNT, which separates single-window from multi-window handling. A page change
 * tears down connections, moves the selection border, posts message 32 and records the new page.
 * Grid taps act on the selected channel only after allowFunction() passes, and only in
 * single-window mode; otherwise the screen is switched back to one window first.
 */
package com.dratelor.play2.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AutoTestEvent;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.RegularUtil;
import com.dratelor.play.ui.ChangeStreamAdapter;
import com.dratelor.play.ui.ConnectObject;
import com.dratelor.play.ui.JVPlayFaildReasonActivity;
import com.dratelor.play.ui.MutiScreenAdapter;
import com.dratelor.play.ui.MyViewPager;
import com.dratelor.play.ui.PlayActivity;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.DevSetCallBack;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.bean.DeviceUser;
import com.dratelor.play2.bean.PTZAutoStart;
import com.dratelor.play2.bean.PTZFocusStart;
import com.dratelor.play2.bean.PTZFocusStop;
import com.dratelor.play2.bean.PTZMoveStart;
import com.dratelor.play2.bean.PTZMoveStat;
import com.dratelor.play2.bean.PTZMoveStop;
import com.dratelor.play2.devsettings.JVDevSettingsMainActivity;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.modularization.PlayApplicationLogic;
import com.dratelor.play2.tools.DigestUtil;
import com.dratelor.play2.tools.MD5Util;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.json.JSONArray;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放界面
 */
public class JVPlayActivity extends PlayActivity implements PlayWindowManager.OnUiListener {

	/**
	 * Static, so the window count is shared by every instance of this activity and outlives any
	 * single one; it is compared against 1 and against 4, 9 or 16 from the split-screen grid.
	 *
	 * Static, so the value is shared by every instance of the activity and outlives a single one;
	 * each initSettings run overwrites it before initUi reads it.
	 *
	 * Number of windows shown per page, static and shared. A value of 1 enables statistics,
	 * account and password dialogs and the single-channel connect path; a value above 4 switches
	 * channels to I-frame-only streaming.
	 *
	 * Static, so every instance shares it; when it equals 1, a surface creation outside the
	 * current page may start a connection, and a rotation resets the view size.
	 *
	 * Windows per page, treated as a perfect square because sizes and the adapter index use its
	 * square root (4 gives 2, 9 gives 3). It is static, so every instance of the activity shares
	 * it.
	 *
	 * Static, so one value is shared by every instance; this class only reads it, and
	 * `changeOneScreen` calls `changeWindow(1)` whenever it differs from 1.
	 *
	 * Static, so the split count outlives a single activity instance; 1 means single-window mode,
	 * which turns on page-drop disconnects, tip dialogs and recording restarts, while a value
	 * above 4 makes IFrameThread request I-frame-only streams.
	 */
	//当前分屏数量，默认1
	//当前分屏数
	private static int CURRENT_SCREEN_COUNT = 1;

	private PlayWindowManager manager;
	//视频窗口
	private MyViewPager playViewPager;

	/**
	 * Indexed by lastClickIndex; every PTZ request reads the channel number and its parent device
	 * password from the entry at that index.
	 *
	 * The worker threads index this list directly with the window index they are given, and
	 * DisConnectAllThread passes each list position to disConnectWindow, so a position is treated
	 * as that channel's window index.
	 */
	//当前设备内的通道
	private ArrayList<Channel> channelList;// 页面上的数据sourceList
	/**
	 * Channels whose getIndex values count as being on the current page; onLifecycle checks a
	 * surface's position against these indexes.
	 *
	 * Page-local list: ConnectThread indexes it by position on the current page, not by window
	 * index.
	 */
	//当前页的通道
	private ArrayList<Channel> currentPageChannelList;// 当前页面的数据List
	private SeekBar ptzSeekBar;
	/**
	 * Seven volume frames per side; frame 0 is the idle image restored when a push-to-talk press
	 * ends.
	 *
	 * Seven left-track frames; changeOrientation shows frame 0 on every rotation, and the right
	 * array below is used the same way.
	 *
	 * Seven meter frames per side; updateMicStatus picks an index from 0 to 6 into both arrays, so
	 * each must keep at least seven entries.
	 *
	 * Seven left sound-track frames, indexed 0 to 6; `resetDoubleCallShow` restores frame 0 as the
	 * idle image.
	 */
	private int[] leftSoundTrackImgArray = { R.drawable.img_soundtrack_left_0,
			R.drawable.img_soundtrack_left_1, R.drawable.img_soundtrack_left_2,
			R.drawable.img_soundtrack_left_3, R.drawable.img_soundtrack_left_4,
			R.drawable.img_soundtrack_left_5, R.drawable.img_soundtrack_left_6 };
	/**
	 * Right-side counterpart of the left frames, with the same 0 to 6 range and the same idle
	 * frame 0.
	 */
	private int[] rightSoundTrackImgArray = {
			R.drawable.img_soundtrack_right_0, R.drawable.img_soundtrack_right_1,
			R.drawable.img_soundtrack_right_2, R.drawable.img_soundtrack_right_3,
			R.drawable.img_soundtrack_right_4, R.drawable.img_soundtrack_right_5,
			R.drawable.img_soundtrack_right_6 };
	/**
	 * Seven frames for the landscape call button; updateMicStatus shows the same index as the
	 * left and right tracks.
	 */
	private int[] horSoundTrackImgArray = {
			R.drawable.img_soundtrack_hor_0, R.drawable.img_soundtrack_hor_1,
			R.drawable.img_soundtrack_hor_2, R.drawable.img_soundtrack_hor_3,
			R.drawable.img_soundtrack_hor_4, R.drawable.img_soundtrack_hor_5,
			R.drawable.img_soundtrack_hor_6 };

	private PlayFuncAdapter playFuncAdapter;// 底部功能界面适配器
	private MutiScreenAdapter mutiScreenAdapter;// 分屏界面适配器

	/**
	 * Card ids passed to showFuncLayout; the grid code passes the literals 0 and 3 rather than
	 * these fields.
	 */
	private final int ptzIndex = 0;// ptz功能卡标识
	private final int singleCallIndex = 1;
	private final int doubleCallIndex = 2;
	private final int streamChangeIndex = 3;

	private boolean isConnectAll = false;// 一键连接flag

	//设备索引和通道索引
	private int deviceIndex = 0;// 当前设备文件夹id 
	private int channelIndex = 0;// 当前设备通道
	
	/**
	 * When true, talk, PTZ, stream change, remote playback and settings are refused with a
	 * LAN-not-supported toast.
	 */
	private boolean isLanFunction=false;//是否为lan设备的功能调用
	/**
	 * Chooses whether the device label shows the IP address or the nickname.
	 */
	boolean isIpConn=false;//是否为IP连接对象

	/**
	 * Starts at -1 until a window is chosen; the listeners index channelList with it directly, so
	 * they assume a selection already exists.
	 *
	 * Starts at 0; it is the window index given to setDevNumTVInfo in initUi and to
	 * changeLinkState in onResume.
	 *
	 * Window index of the focused channel; voice calls, link statistics, recording and the resume
	 * in message 4363 all act on this index rather than on arg1.
	 *
	 * Index into channelList of the selected window; changeBorder treats a negative value as not
	 * yet set.
	 *
	 * Index into `channelList` of the selected window; every action reads
	 * `channelList.get(lastClickIndex)`, so it must be a valid index before any click arrives.
	 *
	 * Index of the selected play window; used both as the list index into channelList and as the
	 * window passed to PlayUtil.octRemoteConfig.
	 *
	 * Compared against channel window indices; this window is spared when the pager drops its
	 * page, and it is the window whose account-error dialog is shown and whose recording is
	 * restarted.
	 */
	//上次点击的items索引
	//最后操作的界面
	private int lastClickIndex = -1;// 上一次点击window的索引

	/**
	 * Position in channelList of the first channel of the selected device; setChannels sets it to
	 * 0 in single-device mode.
	 */
	//当前页码
	// 当前页面索引
	//当前的页数，如1-4, 5-8等
	private int currentPageIndex = 0;// 当前页面的索引
	private boolean longClicking = false;// 是否在长按对讲按钮

	/**
	 * True only while the stream banner shows the in-progress text; `changeStream` sets it before
	 * each native switch and clears it after success.
	 */
	private boolean changingStream = false;// 是否正在切换码流

	/**
	 * Set to 120 at the end of initUi; the PTZ seek bar that goes with it runs from 0 to 254.
	 *
	 * Last pan/tilt speed read from the device; a reported 0 becomes 120 before it is passed to
	 * setPTZSpeed.
	 *
	 * Magnitude for every PTZ axis; the touch listener negates it for the opposite direction, so a
	 * speed of 5 gives 5 for up and -5 for down.
	 */
	//当前云镜控制滑动条的速度值
	private int currentYTSpeed = 0;// 当前udlr云台速度值

	/**
	 * Time of the previous click in ms; 0 means there has been no click yet, so the first click is
	 * always a single click.
	 */
	private long lastClickTime = 0;//双击检测两次单击点击间隔
	
	
	//浮层数组，用于管理
	private ArrayList<View> overLayArrayList = new ArrayList<View>();//遮罩图层列表
	protected boolean moving = false;// 是否在拖动中
	protected long downTime = 0;// 点击时间

	ViewPager.OnPageChangeListener playOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(final int index) {
			// The catch below prints any exception thrown while handling the page change.
			try {
				// 隐藏所有底部功能块
				stopAllFunc();
				long connectDelay = 0;

				// 单屏时断开其他窗口的通道
				if (1 == CURRENT_SCREEN_COUNT) {
					disconnectOtherWindow(index);

					// Swiping between channels is allowed only in single-window mode; multi-window
					// pages lock sliding.
					playViewPager.setDisableSliding(false);
				} else {
					playViewPager.setDisableSliding(true);

					// 多画面时需要把所有通道进行断开
					boolean needToSleep = false;

					ArrayList<Channel> channelList = manager.getValidChannelList(currentPageIndex);
					for (int i = 0, len = channelList.size(); i < len; i++) {
						if (channelList.get(i).isConnected()
								|| channelList.get(i).isConnecting()) {
							PlayUtil.disConnectWindow(channelList.get(i).getIndex());
							channelList.get(i).setHasShownNotJovisonDev(false);
							MyLog.e("JVPlayActivity", "AboutPlay_onPageSelected_disConnectWindow:index"
									+ channelList.get(i).getIndex());
							// Delays message 32 by 60 ms per disconnect and 400 ms once if any
							// window was disconnected, without blocking the thread that delivered
							// the page event.
							connectDelay += 60;
							needToSleep = true;
						}
					}

					if (needToSleep) {
						connectDelay += 400;
					}
				}
				
				
				MyLog.e("JVPlayActivity", "MyViewPager1_disable=true");
				 
				  // Drops any pending message 32 so that only the latest page change is queued;
				  // arg1 carries the previous page and arg2 the new one.
				  handler.removeMessages(32);

				currentPageChannelList=manager.getValidChannelList(index);
				handler.sendMessageDelayed(handler.obtainMessage(32, currentPageIndex, index), connectDelay);

				// Keeps the selection on the last clicked window if it is on the new page, and
				// otherwise falls back to the page's first channel; an empty page list would make
				// get(0) throw.
				int size=currentPageChannelList.size();
				int tempIndex=currentPageChannelList.get(0).getIndex();
				
				
				for(int i=0;i<size;i++){
					if(lastClickIndex==currentPageChannelList.get(i).getIndex()){
						tempIndex=lastClickIndex;
						break;
					}
				}
				

				// 上次点击的窗口在本页则保持选中，否则选择第一个
				changeBorder(tempIndex);

				// 单屏时暂停相邻通道并更新通道号
				if (1 == CURRENT_SCREEN_COUNT) {
					try {
						// At page 0 the first get throws and the catch skips both pauses; at the
						// last page only the next-neighbour pause fails.
						pauseChannel(channelList.get(index - 1));
						MyLog.e("JVPlayActivity", "pauseChannelPostion----5，index=" + (index - 1));
						pauseChannel(channelList.get(index + 1));
						MyLog.e("JVPlayActivity", "pauseChannelPostion----6，index=" + (index + 1));
					} catch (Exception e) {

						e.printStackTrace();
					}
					setDevNumTVInfo(index);
				}
				// Updated last because the disconnect loop and message 32 above still need the old
				// page index.
				currentPageIndex = index;
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};


	/**
	 * Its pending posts are removed from `handler` in `callMethod` and `resetDoubleCallShow`, so
	 * no queued mic-status update runs after talk is toggled or reset.
	 */
	protected Runnable mUpdateMicStatusTimer = new Runnable() {
		public void run() {
			updateMicStatus();
		}
	};

	/**
	 * Declared alongside the finishing flag but neither is read or written within these listeners.
	 */
	private ArrayList<ConnectObject> connectObjectArrayList = null;
	/**
	 * When true, onResume skips both the resuming hint and the delayed handler message.
	 *
	 * While true, message 4629 does not resume the windows, and a 2 or -3 connect result also
	 * writes the error2 text.
	 */
	boolean finishing = false;

	/**
	 * 云台速度拖动条监听
	 */
	SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		public void onStopTrackingTouch(SeekBar seekBar) {
			try {
				// Applies the speed only when the finger is released, not on every progress step;
				// the preference key is the parent device's full number plus "_yt_speed".
				Channel preChannel = channelList.get(lastClickIndex);
				setPTZSpeed(currentYTSpeed);

				// Persists only when getHomeIPCFlag() is 0, storing the parent's getPtzSpeed value
				// as read after setPTZSpeed.
				if(preChannel.getHomeIPCFlag() == 0) {
					MySharedPreference.putInt(preChannel.getParent()
							.getFullNo()
							+ "_yt_speed", preChannel.getParent().getPtzSpeed());
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int pos, boolean arg2) {
			try {
				// Enforces a floor of 4: a drag to 2 shows and later sends 4, while the SeekBar
				// thumb itself stays at 2.
				if (pos <= 4) {
					pos = 4;
				}
				currentYTSpeed = pos;
				ptzSpeedTV.setText("" + currentYTSpeed);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	};

	View.OnLongClickListener callOnLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View arg0) {
			// Push-to-talk works only for single-voice channels; local audio monitoring is stopped
			// before the mic starts sending, and the touch listener restarts it.
			boolean singleCall = channelList.get(lastClickIndex)
					.isSingleVoice();

			if (singleCall) {
				longClicking = true;
				PlayUtil.stopAudioMonitor(lastClickIndex);

				singleCallVerTV.setText(R.string.lose_to_stop);
				callMoveBtn.setText(R.string.lose_to_stop);
				updateMicStatus();
				PlayUtil.startRecordSendAudio(lastClickIndex);
			}

			return true;
		}
	};
	View.OnTouchListener callOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			boolean singleCall = channelList.get(lastClickIndex)
					.isSingleVoice();

			// Returning false, even after handling ACTION_UP, lets the long-click detection on the
			// same view keep receiving events.
			if (!singleCall) {

				return false;
			}
			if (arg1.getAction() == MotionEvent.ACTION_UP
					|| arg1.getAction() == MotionEvent.ACTION_CANCEL) {
				longClicking = false;
				PlayUtil.startAudioMonitor(lastClickIndex);

				singleCallVerTV.setText(R.string.press_to_talk);
				callMoveBtn.setText(R.string.press_to_talk);

				// Stops the periodic mic-level refresh before resetting both track images, so a
				// late timer tick cannot overwrite frame 0.
				handler.removeCallbacks(mUpdateMicStatusTimer);
				leftSingleSoundTrack
						.setImageResource(leftSoundTrackImgArray[0]);
				rightSingleSoundTrack
						.setImageResource(rightSoundTrackImgArray[0]);
				callMoveBtn.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.ic_hor_call), null, null);
				PlayUtil.stopRecordSendAudio(lastClickIndex);
			}
			return false;
		}
		
	};

	View.OnTouchListener moveOnTouchListener = new View.OnTouchListener() {

		// Raw screen coordinates from the previous event, so each move applies only the delta
		// since the last event.
		int lastX, lastY;

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downTime = System.currentTimeMillis();
				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = (int) event.getRawX() - lastX;
				int dy = (int) event.getRawY() - lastY;

				// Any step larger than 5 px on either axis marks a drag, which suppresses the tap
				// action on ACTION_UP.
				if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
					moving = true;
				}

				int left = callMoveBtn.getLeft() + dx;
				int top = callMoveBtn.getTop() + dy;
				int right = callMoveBtn.getRight() + dx;
				int bottom = callMoveBtn.getBottom() + dy;

				// Clamps each edge while keeping the button's size, using mScreenHeight as the
				// horizontal limit and mScreenWidth as the vertical limit.
				if (left < 0) {
					left = 0;
					right = left + callMoveBtn.getWidth();
				}
				if (right > mScreenHeight) {
					right = mScreenHeight;
					left = right - callMoveBtn.getWidth();
				}
				if (top < 0) {
					top = 0;
					bottom = top + callMoveBtn.getHeight();
				}
				if (bottom > mScreenWidth) {
					bottom = mScreenWidth;
					top = bottom - callMoveBtn.getHeight();
				}

				callMoveBtn.layout(left, top, right, bottom);

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) callMoveBtn
						.getLayoutParams();
				// Stores the new position as right and bottom margins as well, because a position
				// set only through layout() is recomputed on the next layout pass.
				params.setMargins(0, 0, mScreenHeight - right, mScreenWidth - bottom);
				callMoveBtn.setLayoutParams(params);

				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();

				break;
			case MotionEvent.ACTION_UP:
				// 按下不足1秒且未拖动视为点击
				boolean validUp = ((int) (System.currentTimeMillis() - downTime)) < 1000;
				if (validUp && !moving) {
					// A tap toggles two-way talk on non-single-voice channels: during a voice call
					// the label becomes press_to_open and doubleCall runs, otherwise the label
					// becomes lose_to_close and callMethod runs.
					if (allowFunction() && !channelList.get(lastClickIndex).isSingleVoice()) {
						if (channelList.get(lastClickIndex).isVoiceCalling()) {
							callMoveBtn.setText(R.string.press_to_open);

							doubleCall();
						} else {
							callMoveBtn.setText(R.string.lose_to_close);

							callMethod();
						}
					}
				}

				moving = false;
				break;
			}

			return false;
		}
	};

	View.OnClickListener imageOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// All four close icons share the same action: closeCall and then showFuncLayout(true,
			// 0).
			int id = arg0.getId();
			if (id == R.id.changestream_close_img) {
				closeCall();
				showFuncLayout(true,0);
			} else if (id == R.id.doublecall_close_img) {
				closeCall();
				showFuncLayout(true,0);
			} else if (id == R.id.singlecall_close_img) {
				closeCall();
				showFuncLayout(true,0);
			} else if (id == R.id.ptz_close_img) {
				closeCall();
				showFuncLayout(true,0);
			}

		}
	};

	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			int pid = parent.getId();
			if (pid == R.id.changestream_gridview) {
				// Grid positions are zero-based, so tapping position 0 requests stream 1.
				changeStream(position + 1);
			} else if (pid == R.id.multiscreen_gridview) {
				mutiScreenAdapter.setSelectedIndex(position);

				mutiScreenAdapter.notifyDataSetChanged();
				// 自动变化画面数量
				int frequency = (int) Math.pow(position + 2, 2);

				if (CURRENT_SCREEN_COUNT != frequency) {
					changeWindow(frequency);
				}
			} else if (pid == R.id.playfunc_gridview) {// 底部功能界面事件处理
				
				// 状态检查，只有在点到通道的时候才允许

				if (!allowFunction()) {
					return;
				}
				// 多画面不允许
				if (1 != CURRENT_SCREEN_COUNT) {
					changeOneScreen();
					ToastUtil.show(JVPlayActivity.this,
							R.string.wait_change_one_screen);
					return;
				}
				toStatistics(position);
				switch (position) {
				case 0://  声音
					// sound and record return the resulting on/off state, which sets both the
					// landscape icon and the adapter flag before the grid is refreshed.
					if (sound(lastClickIndex)) {
						soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
						playFuncAdapter.setSoundOpen(true);
						playFuncAdapter.notifyDataSetChanged();
					} else {
						soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
						playFuncAdapter.setSoundOpen(false);
						playFuncAdapter.notifyDataSetChanged();
					}
					break;
				case 1://  抓拍
					capture(lastClickIndex);
					playFuncAdapter.notifyDataSetChanged();
					break;
				case 2:// 录像
				if (record(lastClickIndex, channelList.get(lastClickIndex)
								.getChannel(), true, channelList
								.get(lastClickIndex).isSupportVIFrame())) {
							recordHImg.setImageResource(R.drawable.ic_recording);
							playFuncAdapter.setRecordOpen(true);
							playFuncAdapter.notifyDataSetChanged();
						} else {
							recordHImg.setImageResource(R.drawable.ic_record_hor);
							playFuncAdapter.setRecordOpen(false);
							playFuncAdapter.notifyDataSetChanged();
						}
					break;
				case 3:
					// Cases 3 to 5 are refused with a toast for LAN devices; case 3 also re-checks
					// allowFunction, which already passed above.
					if(allowFunction()){
						if(isLanFunction){
							ToastUtil.show(JVPlayActivity.this,
									R.string.lan_device_not_support_this_func);
							return ;
						}
						showFuncLayout(false,3);
					}
					break;
				case 4://单向语音
					if(isLanFunction){
						ToastUtil.show(JVPlayActivity.this,
								R.string.lan_device_not_support_this_func);
						return ;
					}
					callMethod();
					break;
				case 5://ptz控制 
					if(isLanFunction){
						ToastUtil.show(JVPlayActivity.this,
								R.string.lan_device_not_support_this_func);
						return ;
					}
					getPTZStat();// 查询ptz支持状态
					// The PTZ speed label, slider and value are shown only when the parent device
					// type is 3 or 4; otherwise the slider is removed from layout and the label
					// only hidden.
					if (channelList.get(lastClickIndex)
								.getParent().getDevType() != 3
								&& channelList.get(lastClickIndex)
								.getParent().getDevType() != 4) {
						ptzSpeedStrTV.setVisibility(View.INVISIBLE);
						ptzSeekBar.setVisibility(View.GONE);
						ptzSpeedTV.setVisibility(View.GONE);
					} else {
						ptzSpeedStrTV.setVisibility(View.VISIBLE);
						ptzSeekBar.setVisibility(View.VISIBLE);
						ptzSpeedTV.setVisibility(View.VISIBLE);
					}
					
					showFuncLayout(false,0);
					break;
				case 6://远程回放
					remotePlay();
					break;
				case 7://设备设置
					runDevSet();
					break;
				}
			} 
		}
	};


	/**
	 * JSON request template with $digest_value and $passwd placeholders; nothing within these
	 * listeners substitutes or sends it.
	 *
	 * JSON request text containing the literal placeholders $digest_value and $passwd, which
	 * modifyDefaultPasswordDialog replaces before sending.
	 */
	private String mDataJsonTemplte = "{\n" + "\t\"method\": \"account_modify_user\",\n"
			+ "\t\"level\": \"Administrator\",\n" + "\t\"user\": {\n"
			+ "\t\t\"name\": \"admin\",\n" + "\t\t\"digest\": \"$digest_value\"\n"
			+ "\t},\n" + "\t\"param\": {\n" + "\t\t\"name\": \"admin\",\n"
			+ "\t\t\"passwd\": \"$passwd\",\n"
			+ "\t\t\"description\": \"This is Adiministrator\"\n" + "\t}\n" + "}";

	/*
	 * Runs the video play screen for the channels of one or more devices. initSettings reads the
	 * launch extras and builds the device list: either one LAN device made from form fields, or the
	 * app-wide list from AppBridgeUtil. It also gets the PlayWindowManager and picks the split-screen
	 * count. initUi relies on those fields: it inflates the layout, wires each control to the shared
	 * listener fields, then lays out the windows with that count. The lifecycle hooks pause everything
	 * through the manager, post a delayed handler message on resume, and destroy the manager in
	 * freeMe.
	 */
	//控件
	private TopBarLayout mTopBarView;
	private ImageView fullScreenIV;//切屏图标
	private GridView playFuncGridView, multiScreenGridView;
	//横屏下播放图标层
	//竖屏下播放图标层
	private RelativeLayout overlapRL, playBackGroud, playVerRL, playHorRL;
	private ImageView soundHImg, captureHImg, recordHImg, callHImg,
			remotePlayHImg, ptzHImg, changeStreamHImg, notFullScreenHImg,
			leftHImg, rightHImg;//横屏图标
	private TextView titleH;//横屏title文字

	private LinearLayout ptzLL, singCallLL, doubleCallLL, streamChangeLL;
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

	private MyPagerAdapter myPagerAdapter;
	//码流选择
    private ImageView closeChangeStreamImg;
    private GridView changeStreamGV;
    private ChangeStreamAdapter changeStreamAdapter;
    //主要变量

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

	/**
	 * Devices indexed by deviceIndex; the entry at deviceIndex gets the new password when the
	 * device confirms an account_modify_user request.
	 */
	private ArrayList<Device> deviceList;
	// variables

	/**
	 * Both arrays are read at errorCode - 16 for codes 16 to 51, so each needs at least 36
	 * entries.
	 */
	private String octErrorTitleArray[] = null;
	private String octErrorMethodArray[] = null;
	//局域网相关


	// 监听器


	@Override
	protected void initSettings() {
		// 连接自动化测试(首页JVMainActivity)的断开/重连请求
		EventBus.getDefault().register(this);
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

			// AP launches (the phone on the device's hotspot, or the device just set onto the LAN)
			// carry the number and password, and for the LAN case the address: a one-device list
			// is built here, as for the LAN function.
			isApConnect = this.getIntent().getBooleanExtra("isApConnect", false);
			isApDirectConnect = this.getIntent().getBooleanExtra("isDirect", false);
			if (isApConnect) {
				String guid = this.getIntent().getStringExtra("guid");
				String pwd = this.getIntent().getStringExtra("pwd");
				String ip = this.getIntent().getStringExtra("ip");
				int port = this.getIntent().getIntExtra("port", 0);
				// On the hotspot the device is reached by its number; on the LAN by its address.
				Device apDevice = isApDirectConnect ? new Device("", 0, guid, "admin",
						null == pwd ? "" : pwd, 1) : new Device(null == ip ? "" : ip, port,
						guid, "admin", null == pwd ? "" : pwd, 1);
				deviceIndex = 0;
				channelIndex = 0;
				deviceList = new ArrayList<Device>();
				deviceList.add(apDevice);
			} else if (isLanFunction) {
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
		EventBus.getDefault().unregister(this);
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

	/*
	 * Handles the play-window callbacks for a grid of video channels. onClick uses a 500 ms gap to
	 * tell single clicks from double clicks, and then changes the grid size, acts on an on-window
	 * button, or toggles the control layer. onGesture pans or zooms the viewport of the channel at
	 * lastClickIndex, or passes the gesture to sendPtzCmdByDirection when that channel is at its
	 * stored size. lastClickIndex, lastClickTime and the static CURRENT_SCREEN_COUNT are shared across
	 * these calls, and channelList, playConfiguration and mutiScreenAdapter are used without null
	 * checks.
	 */
	/******** 视频宫格窗口 *********/

	/******** 视频宫格窗口 *********/
	/******** 当前显示模式 *********/

	
	@Override
	public void onClick(Channel ch, boolean isOnWindow, int actionCode) {

		MyLog.v("JVPlayActivity", "onClick: index=" + ch.getIndex());
		try {
			boolean doubleClick;

			// 双击逻辑
			if (0 == lastClickTime) {
				MyLog.e("clickEvent--", "单击:lastClickTime=0");
				doubleClick = false;
			} else {

				// For example, clicks at 1000 ms and 1400 ms give 400, which is within 500 and
				// counts as a double click.
				int clickBetween = (int) (System.currentTimeMillis() - lastClickTime);

				if (clickBetween <= 500) {
					MyLog.e("clickEvent--", "双击:clickBetween=" + clickBetween);
					doubleClick = true;
				} else {
					MyLog.e("clickEvent--", "单击:clickBetween=" + clickBetween);
					doubleClick = false;
				}

			}

			// Set after the check so each click is compared with the one before it; three fast
			// clicks give single, double, double.
			lastClickTime = System.currentTimeMillis();
			int selectedCount = mutiScreenAdapter.getSelectedScreen();
			// 双击同一窗口时切换宫格
			if (doubleClick && lastClickIndex == ch.getIndex()) {
				// From one window, a double click grows the grid to the adapter's selected count
				// unless that count is 1 or a long click is in progress; from a grid, it goes back
				// to one window.
				if (CURRENT_SCREEN_COUNT == 1 && 1 != selectedCount
						&& !longClicking) {
					boolean supportHorPtz = PlaySettings.getInstance()
							.isSupportMultiScreen();
					// In orientation 2 the grid changes only when multi-screen is supported;
					// otherwise the double click is only logged.
					if (2 == playConfiguration.orientation) {
						
						if (!supportHorPtz) {
							
							MyLog.e("JVPlayActivity", "doubleClick1: index="
									+ ch.getIndex() + ";supportHorPtz="
									+ supportHorPtz);
							
						} else {
							
							changeWindow(selectedCount);
							MyLog.e("JVPlayActivity", "doubleClick2: index="
									+ ch.getIndex() + ";supportHorPtz="
									+ supportHorPtz);
							
						}

					} else {

						changeWindow(selectedCount);
						MyLog.e("JVPlayActivity", "doubleClick3: index="
								+ ch.getIndex() + ";supportHorPtz="
								+ supportHorPtz);
					}
				} else {
					if (CURRENT_SCREEN_COUNT != 1)
						changeWindow(1);
				}
			} else {

				if (isOnWindow) {

					switch (actionCode) {
						// 点击继续
						case 4357:
							resumeChannel(ch);
							break;
						// 点击连接失败原因图标
						case 4368:
	
							int errorCode = ch.getErrorCode();
							// No reason page is opened while the channel is still connecting.
							if (ch.isConnecting()) {
								return;
							}
							if (CURRENT_SCREEN_COUNT <= 4) {
								
								// Codes 16..51 are the 2.0 library's; a classic failure opens the page by its reason text.
								if (errorCode >= 16 && errorCode <= 51) {
	
									String errorInfo = octErrorTitleArray[errorCode - 16];
									String error_detail = octErrorMethodArray[errorCode - 16];
	
									// 调试模式显示错误码
									if (PlaySettings.getInstance().isDebugMode()) {
										// For example, code 20 gives the suffix ";App code=20;Oct
										// code=3".
										errorInfo = octErrorTitleArray[errorCode - 16]
												+ ";App code=" + errorCode + ";Oct code="
												+ (errorCode - 17);
									}
	
									Intent intent = new Intent();
									intent.setClass(JVPlayActivity.this,
											JVPlayFaildReasonActivity.class);
									intent.putExtra("octConnect", true);
									intent.putExtra("title", errorInfo);
									intent.putExtra("method", error_detail);
									startActivity(intent);
	
								} else if (PlayConsts.linkFailedMap.containsKey(ch.getErrorMsg())) {
									Intent intent = new Intent(JVPlayActivity.this, JVPlayFaildReasonActivity.class);
									intent.putExtra("errorMsg", ch.getErrorMsg());
									startActivity(intent);
								}
							}
							break;
						default:
							break;
					}
					// 单击控制面板显示逻辑
				} else {
					// A single click toggles the control layer for the current orientation. In
					// orientation 2 with multi-screen support nothing toggles, but the border
					// still moves.
					if (2 == playConfiguration.orientation) {
						
						if (!PlaySettings.getInstance().isSupportMultiScreen()) {
							
							if (playHorRL.getVisibility() == View.VISIBLE) {
								playHorRL.setVisibility(View.GONE);
							} else {
								playHorRL.setVisibility(View.VISIBLE);
							}
							
						}
						
					} else {
						
						if (playVerRL.getVisibility() == View.VISIBLE) {
							playVerRL.setVisibility(View.GONE);
						} else {
							playVerRL.setVisibility(View.VISIBLE);
						}
						
						setDevNumTVInfo(lastClickIndex);
						
					}
					changeBorder(ch.getIndex());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@Override
	public void onGesture(int channelIndex, int gesture, int downUp,
			Point down, Point up) {

		// Gestures act only in orientation 2 without multi-screen support, and always on channel
		// lastClickIndex.
		if ((2 == playConfiguration.orientation)
				&& (!PlaySettings.getInstance().isSupportMultiScreen())) {
			// 判断是否原始大小
			SurfaceView sv = null;
			boolean originSize = false;
			Channel ch = channelList.get(lastClickIndex);
			sv = ch.getSurfaceView();
			if (ch.isConnected()) {
				// The viewport counts as original size when its stored height equals the surface
				// height; a channel that is not connected never counts as original size.
				if (ch.getLastPortHeight() == sv.getHeight()) {
					originSize = true;
				}
			}

			MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "lastW="
					+ ch.getLastPortWidth() + ";" + "surW=" + sv.getWidth());
			MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "lastW="
					+ ch.getLastPortHeight() + ";" + "surW=" + sv.getHeight());

			boolean needReDraw = false;

			int x = sv.getWidth();
			int y = sv.getHeight();
			int l = ch.getLastPortLeft();
			int b = ch.getLastPortBottom();
			int w = ch.getLastPortWidth();
			int h = ch.getLastPortHeight();

			// Gestures 1/3 and 2/4 shift the viewport by down when it is zoomed, or send a PTZ
			// command when it is at original size.
			switch (gesture) {
			case 1:
			case 3:
				if (originSize) {
					MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "云台手势左右");
					sendPtzCmdByDirection(gesture);
				} else {
					MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "左右移动");
					l += down.x;
					b += down.y;
					needReDraw = true;
				}
				break;
			case 2:
			case 4:
				if (originSize) {
					MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "云台手势上下");
					sendPtzCmdByDirection(gesture);
				} else {
					MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "上下移动");
					needReDraw = true;
					l += down.x;
					b += down.y;
				}
				break;
			case 5:
			case 6: {
				MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "双手缩放");
				// 初始状态时直接跳转
				if (w > x || downUp > 0) {
					// downUp > 0 takes the larger per-axis ratio, otherwise the smaller. For
					// example, down (100, 50) on a 1000x500 surface gives 0.1 on both axes.
					float radio1 = (float) down.x / (float) x;
					float radio2 = (float) down.y / (float) y;
					float zoomRadio = radio1;

					if (downUp > 0) {
						if (!(radio1 > radio2)) {
							zoomRadio = radio2;
						}
					} else {
						if (!(radio1 < radio2)) {
							zoomRadio = radio2;
						}
					}

					// Keeps the point up fixed while scaling its offset from the viewport corner;
					// y - up.y turns the top-down screen y into the bottom-up measure used by b.
					// For example, l=0, up.x=500 and zoomRadio 0.2 give l=500-600=-100.
					int transX = up.x - l;
					int transY = y - up.y - b;

					l = up.x - (int) (transX * (1.0f + zoomRadio));
					b = (y - up.y)
							- (int) (transY * (1.0f + zoomRadio));

					w = (int) (w * (1.0f + zoomRadio));
					h = (int) (h * (1.0f + zoomRadio));

					// A viewport smaller than the surface snaps back to full size at 0,0.
					if (w <= x || h < y) {
						w = x;
						h = y;
						l = 0;
						b = 0;
					} else if (w > 4000 || h > 4000) {
						// 超出最大尺寸时按原比例限制在4000以内
						int lastW = ch.getLastPortWidth();
						int lastH = ch.getLastPortHeight();
						float maxRadio;
						if (lastW > lastH) {
							maxRadio = 4000.0f / lastW;
							w = 4000;
							h = (int) (lastH * maxRadio);
						} else {
							maxRadio = 4000.0f / lastH;
							w = (int) (lastW * maxRadio);
							h = 4000;
						}
						l = up.x - (int) (transX * maxRadio);
						b = (y - up.y) - (int) (transY * maxRadio);
					}
					needReDraw = true;
				}
			}
				break;
			default:
				break;
			}

			if (needReDraw) {
				MyLog.e("JVPlayActivity", "originSize=" + originSize + ";" + "needReDraw="
						+ needReDraw);
				// 检查边界
				if ((l + w) < x) {
					l = x - w;
				} else if (l > 0) {
					l = 0;
				}

				if ((b + h) < y) {
					b = y - h;
				} else if (b > 0) {
					b = 0;
				}

				// Stored so that the next gesture and the original-size test start from this
				// viewport.
				ch.setLastPortLeft(l);
				ch.setLastPortBottom(b);
				ch.setLastPortWidth(w);
				ch.setLastPortHeight(h);

				PlayUtil.setViewPort(lastClickIndex, l, b, w, h);

			}
		}

	}

	@Override
	public void onNotify(int what, int channelId, int channelNo, Object msg) {
		// Posts the event to handler, with channelId and channelNo as arg1 and arg2, so it is
		// handled on the handler's thread.
		handler.sendMessage(handler.obtainMessage(what, channelId, channelNo,
				msg));
	}

	/**
	 * Returns true only when the top activity of the first running task belongs to another
	 * package; a null or empty task list returns false.
	 */
	public static boolean isApplicationInBackground(final Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
		if (taskList != null && !taskList.isEmpty()) {
			ComponentName topActivity = taskList.get(0).topActivity;
			if (topActivity != null
					&& !topActivity.getPackageName().equals(
							context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	public void changeOriginSize() {
		int newHeight;
		int newWidth;
		if (2 == playConfiguration.orientation) {
			// Resets the last-clicked channel to its base size and stores that size, so onGesture
			// then treats it as original size. For example, in orientation 2 with width 1080 and
			// count 1 the size is 1080x864.
			newWidth = mScreenWidth / Math.abs(CURRENT_SCREEN_COUNT);
			newHeight = (int) (mScreenWidth * (0.8f))
					/ Math.abs(CURRENT_SCREEN_COUNT);
		} else {
			newWidth = mScreenHeight / Math.abs(CURRENT_SCREEN_COUNT);
			newHeight = mScreenWidth / Math.abs(CURRENT_SCREEN_COUNT);
		}

		PlayUtil.setViewPort(lastClickIndex, 0, 0, newWidth, newHeight);
		channelList.get(lastClickIndex).setLastPortWidth(newWidth);
		channelList.get(lastClickIndex).setLastPortHeight(newHeight);
	}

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
	/**
	 * Static, so it is shared by every instance; while true, the default-password dialog is not
	 * shown on the first normal-data frame.
	 *
	 * Static, so the checked state of the no-alert radio button is shared by every instance of
	 * this activity.
	 *
	 * Static like the screen count, so once set it suppresses the default-password tip for later
	 * instances in the same process as well.
	 */
	//是否不再提示
	private static boolean isNotTip;
	/**
	 * New password handed to AppBridgeUtil.modifyDeviceUserPwd with user "admin" once the device
	 * reports error code "0" for account_modify_user.
	 *
	 * Holds the last password typed into the modify dialog, including a value that then fails the
	 * format check.
	 */
	private String mPwd;
	// 所有设备包含的通道列表

	// 与当前分页对应的通道列表


	/**
	 * Only read when building the debug link text shown in linkStateTV.
	 *
	 * Holds the last helper query result from tapping the link-state text, which is also shown as
	 * a toast.
	 */
	boolean helperEnabled = false;
	/**
	 * -1 means no fixed size is known; message 1 applies a size only when both values are
	 * positive.
	 */
	private static int WIDTH = -1, HEIGHT = -1;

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
				// The account dialog (play's BaseActivity) saved the user and password into play's
				// copy of the device: the device the windows connect with takes them too.
				if (accountEditIndex >= 0) {
					com.dratelor.play.bean.Device saved = com.dratelor.play.modularization.AppBridgeUtil
							.getDeviceList(this).get(accountEditIndex);
					deviceList.get(accountEditIndex).setUser(saved.getUser());
					deviceList.get(accountEditIndex).setPwd(saved.getPwd());
					accountEditIndex = -1;
				}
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
			case PlayConsts.CALL_NEW_PICTURE:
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
				if (!channel1.isIFRAMEOK()) {
					postAutoTest(4, arg1, 0, null);// 连接自动化测试: 首个I帧
				}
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
			case PlayConsts.CALL_CONNECT_CHANGE:
				MyLog.e("20180615-", "connectChange-E");
				Channel channel2 = channelList.get(arg1);
				// a classic camera's failure (4) comes with the library's reason text
				String linkMsg = 4 == arg2 && null != obj ? JSON.parseObject(obj.toString()).getString("msg") : "";
				// 连接自动化测试: 连接结果(3)；测试要求的断开完成时回答断开(1)和断开连接成功(3, 2)
				if (autoTestDisconnect && (2 == arg2 || -3 == arg2) && arg1 == lastClickIndex) {
					autoTestDisconnect = false;
					postAutoTest(1, arg1, 0, null);
					postAutoTest(3, arg1, 2, null);
				} else {
					postAutoTest(3, arg1, arg2, obj);
				}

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

				} else if (25 == arg2 || PlayConsts.JVN_CCONNECTTYPE_ERR_PWD.equals(linkMsg)) {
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
					channel2.setErrorMsg(linkMsg);
					channel2.setConnected(false);
					channel2.setConnecting(false);
					channel2.setIFRAMEOK(false);
					channel2.setOFrameOK(false);
					channel2.setStreamOpen(false);
				}
				MyLog.e("20180615-", "connectChange-X");
				break;
			case PlayConsts.CALL_STAT_REPORT:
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
			case PlayConsts.CALL_OCT_CONFIG:
				try {
					final DevSetCallBack devSetCallBack = JSON.parseObject(obj.toString(),DevSetCallBack.class);
					// Device setting replies are told apart by their method name; replies with
					// other method names are ignored.
					if(devSetCallBack.getMethod().equals("account_modify_user")){
						if (devSetCallBack.getError().getErrorcode().equals("0")) {
							AppBridgeUtil.modifyDeviceUserPwd(JVPlayActivity.this, channelList.get(arg1).getParent(), "admin", mPwd);
							MySharedPreference.putBoolean("EDIT_DEVICE_SUCESS", true);
							MySharedPreference.putString("EDIT_DEVICE_NO", channelList.get(arg1).getParent().getFullNo());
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
			case PlayConsts.CALL_NORMAL_DATA:
				MyLog.e("JVPlayActivity", "bnbnbnbnbnb_" + "normal_data,"
						+ "window=" + arg1);
				Channel channel3 = channelList.get(arg1);
				postAutoTest(5, arg1, 0, null);// 连接自动化测试: O帧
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
							PlayUtil.requestTextChat(arg1);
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
			case PlayConsts.CALL_TEXT_DATA:
				// 文本聊天: 设备同意后请求设备参数; 参数即通道的码流数据(设备设置使用)
				if (82 == arg2) {
					PlayUtil.requesStreamData(arg1);
				} else if (81 == arg2 && null != obj) {
					channelList.get(arg1).setStreamData(JSON.parseObject(obj.toString()).getString("msg"));
				}
				break;
			case PlayConsts.CALL_QUERY_DEVICE:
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

	/*
	 * Drives a paged video-preview screen where each page of a view pager is one device channel.
	 * setChannels flattens the devices' channels into channelList, and each channel's position there
	 * is its window index. onLifecycle ties each page's surface events to resumeChannel and
	 * pauseChannel. resumeChannel either opens the stream on a connected channel or starts connect,
	 * which runs PlayUtil.connectDevice on a worker thread and reports progress to the shared handler
	 * as (message code, window index, argument). disconnectOtherWindow, disconnectAll,
	 * isAllDisconnected and resetAllChannelState trim or tear down those connections, and
	 * changeOrientation toggles the layout between portrait and full-screen landscape.
	 */
	// 设备列表中的外部传过来的对角标

	// 当前设备中的通道下角标（第几路）

	// currentPageIndex 和 channelIndex 的总和


	/**
	 * Handles surface events for the page at position, which is also the channel's index in
	 * channelList. Type 1 stores the surface and resumes or connects, type 2 is ignored, and type
	 * 3 clears the surface and pauses the stream without disconnecting.
	 */
	@Override
	public void onLifecycle(int position, int type, Surface surface, int w,
			int h) {
		Channel channel = channelList.get(position);

		// Linear scan: true only if some current-page channel has getIndex equal to position.
		boolean isFromCurrent = false;
		int currentSize = currentPageChannelList.size();
		for (int i = 0; i < currentSize; i++) {
			if (position == currentPageChannelList.get(i).getIndex()) {
				isFromCurrent = true;
				break;
			}
		}

		switch (type) {
		case 1:
			MyLog.e("JVPlayActivity", "AboutPlay_surface created:index=" + position + ", isFromCurrent="+isFromCurrent);
			channel.setSurface(surface);
			if (isFromCurrent) {
				resumeChannel(channel);
				MyLog.e("JVPlayActivity", "surface created:index=" + position
						+ ",resumeChannel");
			} else {
				// Off-page surfaces start a connection only in single-screen mode and only for a
				// channel not yet connected; connect runs on a new thread so the surface callback
				// returns at once.
				if (1 == CURRENT_SCREEN_COUNT && !channel.isConnected()) {
					new Thread(){
						public void run() {
							MyLog.e("JVPlayActivity",
									"surface created:index="
											+ channel.getIndex()
											+ ",connectChannel-Directly");
							connect(channel.getParent(), channel,
									false, false, false);
							MyLog.e("yuyuyu1","surface create 调用连接");
						};
					}.start();
				}
			}
			break;

		case 2:
			MyLog.e("JVPlayActivity", "surface changed:index=" + position + ",do nothing");
			break;

		case 3:
			MyLog.e("JVPlayActivity",
					"surface destroyed:index=" + position
							+ ",surface = null & pause channel");
			// The surface is cleared before pausing so that no later stream open or resume uses
			// the destroyed surface.
			channel.setSurface(null);
			pauseChannel(channel);
			MyLog.e("JVPlayActivity", "pauseChannelPostion----1，index=" + position);
			break;

		default:
			break;
		}
	}
	

	/**
	 * 断开当前窗口及其相邻窗口以外的所有窗口，相邻窗口暂停
	 * 
	 * @param index 当前窗口下标
	 */
	public void disconnectOtherWindow(int index) {
		MyLog.e("JVPlayActivity", "AboutPlay_-1-1_disconnectOtherWindow_E");
		// Keeps at most three windows alive around index. Example with 5 channels: index 0
		// disconnects 2 to 4 and pauses 1; index 4 disconnects 0 to 2 and pauses 3; index 2
		// disconnects 0 and 4 and pauses 1 and 3.
		if (index == 0) {
			for (int i = 2; i < channelList.size(); i++) {
				if (channelList.get(i).isConnected()
						|| channelList.get(i).isConnecting()) {
					PlayUtil.disConnectWindow(i);
					channelList.get(i)
							.setHasShownNotJovisonDev(false);
					MyLog.e(
							"JVPlayActivity",
							"AboutPlay_00-pageChangeListener-left,disconnect,index="
									+ i);
				}
			}
			// The neighbour is paused, not disconnected, so swiping back only has to reopen its
			// stream.
			if (channelList.get(index + 1).isConnected()) {
				pauseChannel(channelList
						.get(index + 1));
				MyLog.e(
						"JVPlayActivity",
						"AboutPlay_00-pageChangeListener-left,pause,index="
								+ (index + 1));
                MyLog.e("JVPlayActivity", "pauseChannelPostion----2，index=" + (index + 1));
			}
			MyLog.e("JVPlayActivity", "AboutPlay_-1-1_disconnectOtherWindow_1");
		} else if (index == channelList.size() - 1) {
			// Mirror of the first branch: the bound size - 2 spares the last two windows, the
			// current one and its left neighbour.
			for (int i = 0; i < channelList.size() - 2; i++) {
				if (channelList.get(i).isConnected()
						|| channelList.get(i).isConnecting()) {
					PlayUtil.disConnectWindow(i);
					channelList.get(i)
							.setHasShownNotJovisonDev(false);
					MyLog.e(
							"JVPlayActivity",
							"AboutPlay_00-pageChangeListener-right,disconnect,index="
									+ i);
				}
			}
			if (channelList.get(index - 1).isConnected()) {
				pauseChannel(channelList
						.get(index - 1));
				MyLog.e(
						"JVPlayActivity",
						"AboutPlay_00-pageChangeListener-right,pause,index="
								+ (index - 1));
                MyLog.e("JVPlayActivity", "pauseChannelPostion----3，index=" + (index - 1));
			}
			MyLog.e("JVPlayActivity", "AboutPlay_-1-1_disconnectOtherWindow_2");
		} else {
			// Channels within one position of index are kept: the neighbours are paused if
			// connected, index itself is left as it is, and every other connected or connecting
			// channel is disconnected.
			for (int i = 0; i < channelList.size(); i++) {
				if (channelList.get(i).isConnected()
						|| channelList.get(i).isConnecting()) {
					if (index == i || index == i + 1 || index == i - 1) {
						if ((index == i + 1 || index == i - 1)
								&& channelList.get(i)
										.isConnected()) {
							pauseChannel(channelList
									.get(i));
                            MyLog.e("JVPlayActivity", "pauseChannelPostion----4，index=" + i);
							MyLog.e(
									"JVPlayActivity",
									"AboutPlay_00-pageChangeListener-center,pause,index="
											+ i);
						}
					} else {
						PlayUtil.disConnectWindow(i);
						channelList.get(i)
								.setHasShownNotJovisonDev(false);
						MyLog.e(
								"JVPlayActivity",
								"AboutPlay_00-pageChangeListener-center,disconnect,index="
										+ i);
					}
				}
			}
			MyLog.e("JVPlayActivity", "AboutPlay_-1-1_disconnectOtherWindow_3");
		}
		MyLog.e("JVPlayActivity", "AboutPlay_-1-1_disconnectOtherWindow_X");
	}

	/**
	 * 连接通道，仅当 isPlay 为 true 时在子线程中发起连接
	 */
	private void connect(final Device device, final Channel channel,
			final boolean isPlay, final boolean isTabClick,
			final boolean isDoubleClick) {
		// Does nothing unless isPlay is true; isTabClick and isDoubleClick are not read here.
		// Every outcome is reported through handler messages that carry channel.getIndex() as
		// their first argument.
		MyLog.e("JVPlayActivity", "AboutPlay_22-connectChannel-E;index="
				+ channel.getIndex()
				);
		if (device == null || channel == null) {
			MyLog.e("JVPlayActivity", "878AboutPlay_startConnect-index="
					+ channel.getIndex()
					+ ";device is null or channel is null");
			return;
		}
		if (isPlay) {
			MyLog.e("JVPlayActivity", "AboutPlay_22-connectChannel-2;index="
					+ channel.getIndex() + ";surface="
					+ channel.getSurface());
			// 连接自动化测试: 开始连接(7)，单屏1，多屏3(带窗口)
			postAutoTest(7, channel.getIndex(), 1 == CURRENT_SCREEN_COUNT ? 1 : 3, device.getFullNo());
			// 子线程里处理连接
			handler.sendMessage(handler.obtainMessage(
					4641, channel.getIndex(),
					R.string.connecting2, null));
			// The connect call runs off the UI thread, but the final flag updates for success or
			// failure are posted back with runOnUiThread.
			new Thread() {
				public void run() {
					super.run();
					String scenePath = null;

					// Set before the connect call, so resumeChannel and the disconnect methods
					// treat the channel as busy while the attempt is in progress.
					channel.setConnecting(true);
					// 预览图的文件名（含路径）

					// 是否显示预览图
					if (PlaySettings.getInstance().isSceneOn()) {
						// With the scene setting on, a per-device directory is created and a path
						// such as "<sceneDir>/<channel>.jpg" is passed on; otherwise scenePath
						// stays null.
						String sceneDir = PlayConsts.SCENE_PATH + device.getFullNo()
								+ File.separator;
						SuperFileUtils.createDirectory(sceneDir);
						scenePath = sceneDir + channel.getChannel()
								+ ".jpg";
					}
					
					final int connectIntRes = PlayUtil.connectDevice(channel, device,
							channel.getSurface(), scenePath);

					// Results from 1 to 0xFFE are handled here. Any value except 0x19 sends 4648,
					// records the error code, clears every state flag and ends the thread. For
					// 0x19, message 161 is sent and execution continues.
					if (connectIntRes > 0 && connectIntRes < 0x00000FFF) {
						MyLog.e(
								"JVPlayActivity",
								"878AboutPlay_startConnect-Directly;index="
										+ channel.getIndex()
										+ ",res="
										+ connectIntRes + ";connect failed disconnect");
						if (connectIntRes != 0x19 ) {
							handler.sendMessage(handler.obtainMessage(
									4648, channel.getIndex(), connectIntRes, null));
							channel.setErrorCode(connectIntRes);
							channel.setErrorMsg("");
							channel.setConnected(false);
							channel.setConnecting(false);
							channel.setIFRAMEOK(false);
							channel.setOFrameOK(false);
							channel.setStreamOpen(false);
							return;
						} else {
							handler.sendMessage(handler.obtainMessage(
									161, channel.getIndex(), connectIntRes, null));
						}
					}
					// A negative result disconnects the window at once; the UI runnable below then
					// also clears the flags and sends 4648.
					if (connectIntRes < 0) {
						PlayUtil.disConnectWindow(channel.getIndex());
						MyLog.e("JVPlayActivity","878AboutPlay_startConnect-Directly;index="
										+ channel.getIndex()
										+ ",res="
										+ connectIntRes + ";connect failed disconnect");
					}
					MyLog.e("JVPlayActivity",
							"878AboutPlay_startConnect-Directly;index="
									+ channel.getIndex() + ",res="
									+ connectIntRes);

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Only results above 0xFFF count as success, which unpauses the
							// channel and sets stream index 2. Zero, 0xFFF, negatives and 0x19 all
							// take the failure branch.
							if (connectIntRes > 0x00000FFF) {
								channel.setPaused(false);
								channel.setStreamIndex(2);
							} else {
                                channel.setStreamOpen(false);
								channel.setConnected(false);
								channel.setConnecting(false);
								channel.setIFRAMEOK(false);
								channel.setOFrameOK(false);
								handler.sendMessage(handler.obtainMessage(
										4648,
										channel.getIndex(), connectIntRes,
										null));
                                MyLog.e("JVPlayActivity", "878AboutPlay_startConnect-intRes;index=" + channel.getIndex() + ";connectIntRes=" + connectIntRes);
							}
						}
					});
				}
			}.start();
		}
	}
	
	/**
	 * 恢复通道播放，未连接时发起连接
	 * 
	 * @param channel
	 */
	public boolean resumeChannel(final Channel channel) {
		// Always returns false, whatever the path, so callers cannot use the result to tell
		// success from failure.
		if (null == channel) {
			MyLog.e("JVPlayActivity", "878AboutPlay_33-resumeChannel-Error;channel is null;");
			return false;
		}
		// A connected channel needs no new connection. If its stream is already open only 4647 is
		// sent; otherwise the stream is reopened on the stored surface and streamOpen records the
		// result.
		if (channel.isConnected()) {
			if (channel.isStreamOpen()) {
				MyLog.e(
						"JVPlayActivity",
						"878AboutPlay_resumeChannel;index="
								+ channel.getIndex()
								+ ",channel is connected, stream open do nothing");
				handler.sendMessage(handler
						.obtainMessage(4647,
								channel.getIndex(), R.string.i_ok, null));
			} else {
				boolean isSuccess = PlayUtil
						.octStreamOpen(channel.getIndex(),
								channel.getChannel(), channel.getSurface());
				channel.setStreamOpen(isSuccess);
				if (isSuccess) {
					MyLog.e(
							"JVPlayActivity",
							"878AboutPlay_resumeChannel;index="
									+ channel.getIndex()
									+ ",channel is connected, stream close, open stream success");
					handler.sendMessage(handler.obtainMessage(
							4641, channel.getIndex(),
							R.string.resuming5, null));
				} else {
					MyLog.e(
							"JVPlayActivity",
							"878AboutPlay_resumeChannel;index="
									+ channel.getIndex()
									+ ",channel is connected, stream close, open stream failed");
					handler.sendMessage(handler.obtainMessage(
							4642, channel.getIndex(),
							R.string.connect_failed1, null));
				}
			}
		} else if (channel.isConnecting()) {
			MyLog.e(
					"JVPlayActivity",
					"878AboutPlay_resumeChannel;index="
							+ channel.getIndex()
							+ ",channel is connecting do nothing");
			handler.sendMessage(handler.obtainMessage(
					4641, channel.getIndex(),
					R.string.connecting1, null));
			// While a connect is in progress, the new surface is handed to PlayUtil.resumeSurface
			// instead of starting a second attempt.
			PlayUtil.resumeSurface(channel.getIndex(), channel.getSurface());
		} else {
			MyLog.e(
					"JVPlayActivity",
					"878AboutPlay_resumeChannel;index="
							+ channel.getIndex()
							+ ",channel is not connect,start connect-Directly");
			// isPlay is true here, so unlike the off-page path in onLifecycle this starts the
			// background connection.
			connect(channel.getParent(), channel, true, false, false);
		}
		return false;
	}

	/**
	 * 停止播放
	 * 
	 * @param channel
	 */
	public boolean pauseChannel(Channel channel) {
		if (null == channel) {
			MyLog.e("JVPlayActivity", "AboutPlay_44-pauseChannel-Error;channel is null;");
			return false;
		}
		// Only the stream is closed; the connection stays up, so resumeChannel can reopen it
		// through octStreamOpen without reconnecting.
		if (channel.isConnected()) {
			if (channel.isStreamOpen()) {
				// streamOpen is cleared only when the close reports success, so after a failed
				// close the channel still counts as streaming.
				if (PlayUtil.octStreamClose(channel.getIndex())) {
					channel.setStreamOpen(false);
				}
				MyLog.e("JVPlayActivity",
						"878AboutPlay_pauseChannel;index="
								+ channel.getIndex()
								+ ",channel is connected stream open state,close stream");
			} else {
				MyLog.e(
						"JVPlayActivity",
						"878AboutPlay_pauseChannel;index="
								+ channel.getIndex()
								+ ",channel is connected stream close state");
			}
		}
		// Always returns false.
		return false;

	}

	/**
	 * Rebuilds channelList from deviceList, then indexes each channel and registers it with
	 * manager, so manager must already exist. Prior channels are not removed from manager here.
	 */
	public void setChannels() {
		currentPageIndex = 0;
		lastClickIndex = 0;
		channelList = new ArrayList<Channel>();
		/** 单设备模式 */
		if (PlaySettings.getInstance().isSingleDevPlayMode()) {
			// In single-device mode only deviceList.get(deviceIndex) is used, so deviceIndex must
			// be within range when the list is not empty.
			if (deviceList != null && deviceList.size() != 0) {
				if (deviceList.get(deviceIndex).getChannelList().size() > 0) {
					channelList.addAll(deviceList.get(deviceIndex)
							.getChannelList().toList());
				}
				// The whole list is this one device, so the clicked window is simply channelIndex.
				lastClickIndex = channelIndex;
			}
			MyLog.v("JVPlayActivity", "setChannels-mWatchValue=单设备;size="
					+ channelList.size());
		} else {
			/** 多设备模式 */
			if (deviceList != null && deviceList.size() != 0) {
				for (int i = 0; i < deviceList.size(); i++) {
					// Offsets are read before this device's channels are appended. Example:
					// devices with 4, 2 and 3 channels, deviceIndex 1 and channelIndex 1 give
					// currentPageIndex 4 and lastClickIndex 5.
					if (deviceIndex == i) {
						currentPageIndex = channelList.size();
						lastClickIndex = channelList.size() + channelIndex;
						MyLog.v("JVPlayActivity", "setChannels-initSettings;currentPageIndex="
								+ currentPageIndex
								+ ";lastClickIndex="
								+ lastClickIndex
								+ ";dev="
								+ deviceList.get(i).getFullNo());
					}
					if (deviceList.get(i).getChannelList().size() > 0) {
						channelList.addAll(deviceList.get(i).getChannelList()
								.toList());
					}
				}
			}
			MyLog.v("JVPlayActivity", "setChannels-mWatchValue=多设备;size="
					+ channelList.size());
		}
		// setIndex(i) makes each channel's index equal its list position; onLifecycle,
		// PlayUtil.disConnectWindow(i) and the handler messages all rely on that.
		for (int i = 0; i < channelList.size(); i++) {
			channelList.get(i).setIndex(i);
			channelList.get(i).setHasShownNotJovisonDev(false);
			manager.addChannel(channelList.get(i));
		}
		MyLog.v("JVPlayActivity", "setChannels-currentPageIndex=" + currentPageIndex
				+ ";lastClickIndex=" + lastClickIndex);
	}

	/**
	 * 异步断开所有窗口
	 */
	public void disconnectAll() {
        // Returns at once; the disconnects run on a worker thread. Any exception is printed, and
        // the windows after the failing one are skipped.
        new Thread(){
        	@Override
        	public void run() {
        		super.run();
        		try {
        			int size = channelList.size();
        			// A channel that is neither connected nor connecting is skipped; the window
        			// index passed to disConnectWindow is the list position.
        			for (int i = 0; i < size; i++) {
        				if (null != channelList.get(i)
        						&& (channelList.get(i)
        								.isConnected() || channelList
        								.get(i).isConnecting())) {
        					MyLog.e("JVPlayActivity", "AboutPlay-disconnectAll-E,index="
        							+ i);
        					channelList.get(i)
        							.setHasShownNotJovisonDev(false);
        					PlayUtil.disConnectWindow(i);
        					MyLog.e("JVPlayActivity", "AboutPlay-disconnectAll-X,index="
        							+ i);
        				}
        			}
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	};
        }.start();
	}

	/**
	 * 判断所有窗口是否都已断开
	 * 
	 * @return true all disconnect
	 */
	public boolean isAllDisconnected() {
		// An empty or never-built list counts as fully disconnected.
		if (channelList == null || channelList.size() == 0) {
			return true;
		}
		// 找到未断开的通道后出现异常时仍返回 false
		boolean allDisconnected = true;
		try {
			int size = channelList.size();
			for (int i = 0; i < size; i++) {
				// Stops at the first channel still connected or connecting, so later channels are
				// not checked. It also clears the hasShownNotJovisonDev flag on that channel.
				if (channelList.get(i).isConnected()
						|| channelList.get(i).isConnecting()) {
					allDisconnected = false;
					MyLog.e("JVPlayActivity", "AboutPlay-isAllDisconnected-E,index="
							+ channelList.get(i).getIndex()
							+ ",need disconnect,devNum"
							+ channelList.get(i).getParent().getFullNo()
							+ ";isConnected="
							+ channelList.get(i).isConnected()
							+ ";isConnecting="
							+ channelList.get(i).isConnecting());

					channelList.get(i).setHasShownNotJovisonDev(false);
					MyLog.e("JVPlayActivity", "AboutPlay-isAllDisconnected-X,index="
							+ channelList.get(i).getIndex()
							+ ",need disconnect,devNum"
							+ channelList.get(i).getParent().getFullNo());
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allDisconnected;
	}

	/**
	 * 清空所有通道连接状态
	 */
	public void resetAllChannelState() {
		// Only the local flags are cleared; no disconnect call is made, so this suits cases where
		// the connections are already gone.
		if (channelList == null || channelList.size() == 0) {
			return;
		}
		try {
			int size = channelList.size();
			for (int i = 0; i < size; i++) {
				// The text-chat agreement is reset along with the connection flags.
				channelList.get(i).setConnected(false);
				channelList.get(i).setConnecting(false);
				channelList.get(i).setAgreeTextChat(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 转屏调用方法，横竖屏切换时调用该方法
	 */
	private void changeOrientation() {
		// lastClickIndex must be a valid position in channelList, or this lookup throws before any
		// layout change.
		Channel channel = channelList.get(lastClickIndex);

		playHorRL.setVisibility(View.GONE);
		playVerRL.setVisibility(View.GONE);
		multiScreenGridView.setVisibility(View.GONE);

		// Both sound-track indicators go back to frame 0, matching the hidden horizontal and
		// vertical panels and the hidden grid.
		leftSingleSoundTrack.setImageResource(leftSoundTrackImgArray[0]);
		rightSingleSoundTrack.setImageResource(rightSoundTrackImgArray[0]);

		// Single-screen mode first restores the original view size, before the new layout
		// parameters are applied.
		if (1 == CURRENT_SCREEN_COUNT) {
			changeOriginSize();
		}

		// The branch depends on the current configuration: landscape switches to portrait with the
		// top bar and full-screen icon shown; portrait switches to landscape full-screen with both
		// hidden.
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			// 切换至竖屏
			MyLog.v("JVPlayActivity", "change => portrait");
			playViewPager.setLayoutParams(reParamsVer);
			mTopBarView.setVisibility(View.VISIBLE);
			fullScreen(false);
			fullScreenIV.setVisibility(View.VISIBLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			// 切换至横屏
			MyLog.v("JVPlayActivity", "change => landscape");
			playViewPager.setLayoutParams(reParamsHor);
			playHorRL.setLayoutParams(reParamsHor);
			mTopBarView.setVisibility(View.GONE);
			fullScreen(true);
			fullScreenIV.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			// Sliding is enabled in landscape either way; without multi-screen support, the layout
			// is first forced back to one screen.
			if (PlaySettings.getInstance().isSupportMultiScreen()) {
				playViewPager.setDisableSliding(false);
			} else {
				changeOneScreen();
				playViewPager.setDisableSliding(false);
			}
		}
	}

	/*
	 * Manages the video playback screen: it switches between one window and a grid of windows,
	 * outlines the selected window, draws connection-state and pan-tilt overlays, animates the
	 * sound-track meters and sends timed pan-tilt moves. changeWindow decides whether other channels
	 * must be disconnected first, then hands off to realChangeWindow, which rebuilds the pages through
	 * manager and the pager adapter and then calls changeBorder. The selected index lastClickIndex and
	 * the static window count CURRENT_SCREEN_COUNT are read by almost every method. The count has to
	 * be updated before pages are regenerated and borders redrawn. Some work runs on background
	 * threads and returns to the UI through runOnUiThread or the inherited handler.
	 */
	/**
	 * Uses the inherited dialog helpers, handler, stopAllFunc, ptzMoveStart/ptzMoveStop,
	 * playConfiguration and mScreenWidth, and acts as PlayWindowManager's UI listener.
	 */
	/**
	 * Border colours in ARGB: white for windows that are not selected, blue for the selected
	 * window in a grid, black behind the single full window.
	 */
	private static int COLOR_DEFAULT = 0xFFFFFFFF;
	private static int COLOR_SELECTED = 0xFF0000FF;
	private static int COLOR_BLACK = 0xFF000000;

	/**
	 * Entry 0 is the text size for single-window mode; grid modes read getIndexByScreen(count) +
	 * 1, so that result must stay between 0 and 2.
	 */
	public int[] testSizeConnectingArray = {14, 10, 8, 6};

	/**
	 * Going from one window to several, a selected channel that is still connecting and has
	 * received neither frame flag is disconnected and its flags reset. Going from several to one,
	 * every other valid channel on the current page is disconnected on a worker thread, 60 ms
	 * apart, then 400 ms later the switch happens on the UI thread. Any other change switches at
	 * once.
	 */
	private void changeWindow(final int windowCount) {
		MyLog.e("JVPlayActivity", "AboutPlay-changeWindow-E");
		try {
			if (CURRENT_SCREEN_COUNT == 1 && windowCount > 1) {
				MyLog.e("JVPlayActivity", "changeWindow,now="
						+ CURRENT_SCREEN_COUNT + ";changeTo="
						+ windowCount + ";一切多");
				if (channelList.get(lastClickIndex).isConnecting()
						&& !channelList.get(lastClickIndex).isOFrameOK()
						&& !channelList.get(lastClickIndex).isIFRAMEOK()) {
					MyLog.e(
							"JVPlayActivity",
							"changeWindow,一切多,连接中，O,I没过来，断开视频连接，index=+"
									+ lastClickIndex);
					PlayUtil.disConnectWindow(lastClickIndex);
					channelList.get(lastClickIndex).setHasShownNotJovisonDev(
							false);
					channelList.get(lastClickIndex).setConnecting(false);
					channelList.get(lastClickIndex).setConnected(false);
				}
			}
			if (CURRENT_SCREEN_COUNT != windowCount && windowCount == 1) {
				MyLog.e("JVPlayActivity", "changeWindow,now="
						+ CURRENT_SCREEN_COUNT + ";changeTo="
						+ windowCount + ";多切一");
				MyLog.e("JVPlayActivity", "AboutPlay-changeWindow-多切1-E");

				createDialog("", false);
				// Disconnecting is kept off the UI thread because of the sleeps; the dialog stays
				// up until the posted Runnable dismisses it.
				new Thread() {
					@Override
					public void run() {
						try {
							MyLog.e("JVPlayActivity", "AboutPlay-changeWindow-1");
							ArrayList<Channel> channels = manager
									.getValidChannelList(currentPageIndex);
							int size = channels.size();
							for (int i = 0; i < size; i++) {
								if (channels.get(i).getIndex() != lastClickIndex) {
									MyLog.e("JVPlayActivity",
											"AboutPlay-changeWindow-多切1-Dis-E");
									PlayUtil.disConnectWindow(channels.get(i)
											.getIndex());
									channels.get(i).setHasShownNotJovisonDev(
											false);
									MyLog.e("JVPlayActivity",
											"AboutPlay-changeWindow-多切1-Dis-X");
									SystemClock.sleep(60);
								}
							}
							MyLog.e("JVPlayActivity", "AboutPlay-changeWindow-2");
							Thread.sleep(400);
							MyLog.e("JVPlayActivity", "AboutPlay-changeWindow-3");
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									dismissDialog();
									realChangeWindow(windowCount);
								}
							});
							MyLog.e("JVPlayActivity", "AboutPlay-changeWindow-E");
						} catch (Exception e) {
							e.printStackTrace();
						}
						super.run();
					}
				}.start();
			} else {
				MyLog.e("JVPlayActivity", "changeWindow,now="
						+ CURRENT_SCREEN_COUNT + ";changeTo="
						+ windowCount + ";非多切一");
				realChangeWindow(windowCount);
			}
			MyLog.e("JVPlayActivity", "AboutPlay-changeWindow-X");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs on every path, so in the multi-to-one case the background is cleared before the
		// delayed switch has happened.
		playBackGroud.setBackgroundColor(getResources().getColor(
				R.color.transparent));
	}

	/**
	 * Rebuilds the pager for the new window count and moves to the page that holds the selected
	 * channel.
	 */
	private void realChangeWindow(int windowCount) {
		createDialog("", false);
		MyLog.e("realChangeWindow", "realChangeWindow=" + windowCount);
		MyLog.e("JVPlayActivity", "AboutPlay-realChangeWindow-E");
		try {
			// Leaving single-window mode stops any active functions before the layout changes.
			if (CURRENT_SCREEN_COUNT == 1 && windowCount > 1) {
				stopAllFunc();
			}

			// Must be set before genPageList, changeBorder and the adapter index below, because
			// they all read the new count.
			CURRENT_SCREEN_COUNT = windowCount;
			MyLog.e("JVPlayActivity", "AboutPlay-realChangeWindow-1-E");

			ArrayList pageList = manager
					.genPageList(windowCount);

			myPagerAdapter.update(pageList);
			MyLog.e("JVPlayActivity", "AboutPlay-realChangeWindow-2-E "
					+ pageList.size());
			playViewPager.setAdapter(myPagerAdapter);
			myPagerAdapter.notifyDataSetChanged();
			// Pages hold windowCount channels each, so the page is the selected index divided by
			// the count; for example index 5 with 4 windows gives page 1, which holds windows 4 to
			// 7.
			currentPageIndex = lastClickIndex >= 0 ? lastClickIndex
					/ windowCount : 0;
			playViewPager.setCurrentItem(currentPageIndex, false);
			playViewPager.setDisableSliding(false);
			MyLog.e("JVPlayActivity", "AboutPlay-realChangeWindow-3-E");
			MyLog.e("JVPlayActivity", "MyViewPager4_disable=false");
			currentPageChannelList = manager
					.getValidChannelList(currentPageIndex);
			changeBorder(lastClickIndex >= 0 ? lastClickIndex : 0);

			MyLog.e("JVPlayActivity", "AboutPlay-realChangeWindow-4-E");

			// The adapter index is sqrt(count) - 2, so 4 windows map to 0, 9 to 1 and 16 to 2. The
			// chooser grid is then hidden.
			if (1 != windowCount) {
				mutiScreenAdapter
						.setSelectedIndex((int) (Math
								.sqrt(CURRENT_SCREEN_COUNT) - 2));
				multiScreenGridView.setVisibility(View.GONE);
			}
			dismissDialog();
		} catch (Exception e) {
			MyLog.e("JVPlayActivity", "AboutPlay-realChangeWindow-5-E");
			e.printStackTrace();
		}
		MyLog.e("JVPlayActivity", "AboutPlay-realChangeWindow-X");
	}

	/**
	 * Moves the highlight to index. The old window's parent goes back to the default colour. The
	 * new one is painted black in single mode or blue in a grid. When a window view or its parent
	 * does not exist yet, getPageView is called to build it before it is painted.
	 */
	private void changeBorder(int index) {
		try {
			if (lastClickIndex != index) {
				if (lastClickIndex >= 0) {// 针对为给lastClickIndex初始化过的
					((View) manager.getView(lastClickIndex).getParent())
							.setBackgroundColor(COLOR_DEFAULT);
				}
				lastClickIndex = index;
			}
			if (1 == CURRENT_SCREEN_COUNT) {
				if (manager.getView(lastClickIndex) == null) {
					manager.getPageView(lastClickIndex);
				}
				if (manager.getView(lastClickIndex).getParent() == null) {
					manager.getPageView(lastClickIndex);
				}
				((View) manager.getView(lastClickIndex).getParent())
						.setBackgroundColor(COLOR_BLACK);
			} else {
				if (manager.getView(lastClickIndex).getParent() == null) {
					manager.getPageView(lastClickIndex);
				}
				View view = (View) manager.getView(lastClickIndex)
						.getParent();
				if (view != null) {
					view.setBackgroundColor(COLOR_SELECTED);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 设置云台滚轮速度
	public void setPTZSpeed(int i) {
		// The speed is stored on the parent device of the selected channel, then mirrored to the
		// seek bar and its label.
		channelList.get(lastClickIndex).getParent().setPtzSpeed(i);
		ptzSeekBar.setProgress(i);
		ptzSpeedTV.setText(i + "");
	}

	/**
	 * An index outside channelList leaves the label as it was, because the exception is caught and
	 * only printed.
	 */
	private void setDevNumTVInfo(int index) {
		try {
			if (isIpConn) {
				// IP直连
				String ip = channelList.get(index).getParent().getIp();
				int channel = channelList.get(index).getChannel();
				devNumTV.setText(ip + "_" + channel);
			} else {
				String devName = channelList.get(index).getParent()
						.getNickname();
				int channel = channelList.get(index).getChannel();
				devNumTV.setText(devName + "_" + channel);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * previewState is a position in overLayArrayList; all overlays are hidden first, so only that
	 * one shows.
	 */
	private void showFuncLayout(boolean isShow, int previewState) {
		if (isShow) {
			playFuncGridView.setVisibility(View.VISIBLE);
			overlapRL.setVisibility(View.GONE);
		} else {
			playFuncGridView.setVisibility(View.GONE);
			overlapRL.setVisibility(View.VISIBLE);
			for (int i = 0; i < overLayArrayList.size(); i++) {
				overLayArrayList.get(i).setVisibility(View.GONE);
			}
			overLayArrayList.get(previewState).setVisibility(View.VISIBLE);
		}
	}

	protected void updateMicStatus() {
		// Picks a frame from the clock. The int cast can be negative, and Java's % keeps the sign,
		// so abs maps it into 0..6; for example -12 % 7 is -5, which becomes 5.
		int soundTrackIndex = Math.abs((int) System.currentTimeMillis() % 7);
		leftSingleSoundTrack.setImageResource(leftSoundTrackImgArray[soundTrackIndex]);
		rightSingleSoundTrack.setImageResource(rightSoundTrackImgArray[soundTrackIndex]);
		leftDoubleSoundTrack.setImageResource(leftSoundTrackImgArray[soundTrackIndex]);
		rightDoubleSoundTrack.setImageResource(rightSoundTrackImgArray[soundTrackIndex]);
		callMoveBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(horSoundTrackImgArray[soundTrackIndex]), null, null);
		// Reschedules itself every 200 ms through mUpdateMicStatusTimer, so the meters keep
		// changing until that callback is removed from the handler.
		handler.postDelayed(mUpdateMicStatusTimer, 200);
	}

	/**
	 * Maps direction 1 to 4 and 8 to an overlay child id; case 8 also sets the centre image to
	 * resId. Any other direction leaves id at -1. The indicator is shown only when isShow is true
	 * and the screen is not landscape.
	 */
	public void showPTZDirection(int index, int direction, boolean isShow, int resId) {
		try {
			if (manager.getView(index) == null) {
				return;
			}
			ViewGroup viewGroup = (ViewGroup) manager.getView(index).getParent();
			int id = -1;

			switch (direction) {
				case 1:
					id = 4353;
					break;
				case 2:
					id = 4354;
					break;
				case 3:
					id = 4355;
					break;
				case 4:
					id = 4356;
					break;
				case 8:
					id = 4352;
					manager.setCenterResId(viewGroup, resId);
					break;
			}

			// 横屏时不显示方向指示
			boolean modified = 2 == playConfiguration.orientation ? false
					: isShow;

			manager.setViewVisibility(viewGroup, id, modified ? View.VISIBLE
					: View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates one window's connection overlay for linkState. States 1 and 4 show the progress
	 * views with the res message, 2 hides both overlay groups, 3 shows the retry view and an error
	 * text, 5 shows "unknown", and other values go to the nested switch.
	 */
	public void changeLinkState(int index, int res,
								int linkState, int linkerror) {

		try {
			if (manager.getView(index) == null) {
				MyLog.e("JVPlayActivity", "--linkState--manager.getView(index)--isNull---index="
						+ index);
				return;
			}
			int textSize = testSizeConnectingArray[0];
			// Sizes shrink with the grid's side length. With a 1080 px screen and 4 windows:
			// progress 1080/10/2 = 54, text 1080/2/2 = 270, retry 1080/5/2 = 108. In single mode
			// the retry width is 1080/6 = 180.
			int progressWitdh = mScreenWidth / 10 / (int) Math.sqrt(CURRENT_SCREEN_COUNT);
			int textViewWitdh = mScreenWidth / 2 / (int) Math.sqrt(CURRENT_SCREEN_COUNT);
			int retryWidth;
			if (CURRENT_SCREEN_COUNT == 1) {
				retryWidth = mScreenWidth / 6;
			} else {
				retryWidth = mScreenWidth / 5
						/ (int) Math.sqrt(CURRENT_SCREEN_COUNT);
			}

			MyLog.e("changeLinkState",
					"index=" + index + ";gifWidth=" + progressWitdh
							+ ";retryImgWidth=" + retryWidth
							+ ";stateViewWidth=" + textViewWitdh);
			if (CURRENT_SCREEN_COUNT > 1) {
				textSize = testSizeConnectingArray[getIndexByScreen(CURRENT_SCREEN_COUNT) + 1];
			}

			ViewGroup viewGroup = (ViewGroup) manager.getView(index).getParent();
			switch (linkState) {
				case 1:
				case 4:
					manager.setViewVisibility(viewGroup, 4360, View.VISIBLE);
					manager.setViewVisibility(viewGroup, 4361, View.GONE);
					manager.setViewVisibility(viewGroup, 4369, textViewWitdh, View.VISIBLE);
					manager.setViewVisibility(viewGroup, 4359, progressWitdh, View.VISIBLE);
					// In debug mode the window index is put in front of the message.
					if (PlaySettings.getInstance().isDebugMode()) {
						manager.setInfo(viewGroup, 4358, index + ";" + getResources().getString(res), textSize);
					} else {
						manager.setInfo(viewGroup, 4358, getResources().getString(res), textSize);
					}
					break;
				case 2:
					manager.setViewVisibility(viewGroup, 4360, View.GONE);
					manager.setViewVisibility(viewGroup, 4361, View.GONE);
					break;
				case 3:
					manager.setViewVisibility(viewGroup, 4360, View.GONE);
					manager.setViewVisibility(viewGroup, 4361, View.VISIBLE);
					manager.setViewVisibility(viewGroup, 4357, retryWidth, View.VISIBLE);
					// The extra view 4368 is shown only in grids of up to four windows and for
					// error codes 16 to 51 or a classic reason text that the maps know. Otherwise it is hidden, and in debug mode the error
					// code is added to the text.
					if (CURRENT_SCREEN_COUNT <= 4 && (linkerror >= 16 && linkerror <= 51
							|| PlayConsts.linkFailedMap.containsKey(channelList.get(index).getErrorMsg()))) {
						manager.setViewVisibility(viewGroup,
								4368, View.VISIBLE);

						if (linkerror != -3 && linkerror != 2) {
							manager.setInfo(viewGroup, 4372, getResources()
											.getString(R.string.connect_failed), textSize);
						} else {
							manager.setInfo(viewGroup, 4372, getResources()
											.getString(R.string.error_3), textSize);
						}

					} else {
						manager.setViewVisibility(viewGroup,
								4368, View.GONE);

						if (linkerror != -3 && linkerror != 2) {
							if (PlaySettings.getInstance().isDebugMode()) {
								manager.setInfo(viewGroup, 4372, getResources()
										.getString(res) + ",错误码=" + linkerror, textSize);
							} else {
								manager.setInfo(viewGroup, 4372, getResources().getString(res), textSize);
							}
						} else {
							manager.setInfo(viewGroup, 4372,
									getResources().getString(R.string.error_3),
									textSize);
						}
					}
					break;
				case 5:
					manager.setViewVisibility(viewGroup, 4360, View.GONE);
					manager.setViewVisibility(viewGroup, 4361, View.VISIBLE);
					manager.setViewVisibility(viewGroup, 4368, View.GONE);
					manager.setInfo(viewGroup,
							4372,
							getResources().getString(R.string.unknown), textSize);
					break;
				default:
					// 4643 hides view 4373. 4644 shows it only in single-window mode for a device
					// that is not Dratelor, then after 3 s posts a handler message with what 4643
					// and arg1 set to the window index.
					switch (linkState) {
						case 4643:
							manager.setViewVisibility(viewGroup,
									4373, View.GONE);
							break;
						case 4644:
							// The device check reads the selected channel, lastClickIndex, not the
							// index passed in.
							boolean isDratelor = channelList
									.get(lastClickIndex)
									.getParent().isDratelorDevice();
							MyLog.e("changeLinkState2222",
									"index="
											+ index
											+ ";device="
											+ channelList
											.get(lastClickIndex)
											.getParent().getFullNo()
											+ ";isJVDev="
											+ channelList
											.get(lastClickIndex)
											.getParent()
											.isDratelorDevice());
							if (!isDratelor && CURRENT_SCREEN_COUNT == 1) {
								manager.setViewVisibility(viewGroup,
										4373,
										View.VISIBLE);
								Message delMsg = handler.obtainMessage(
										4643, index, 0,
										null);
								handler.sendMessageDelayed(delMsg, 3000);
							}
							break;
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In landscape, back only rotates the screen and finishing stays false. Otherwise it sets
	 * finishing, shows the waiting dialog, stops active functions and disconnects every channel on
	 * DisConnectAllThread.
	 */
	private void backMethod() {
		MyLog.e("JVPlayActivity", "AboutPlay_backMethod-E");
		finishing = false;
		if (2 == playConfiguration.orientation) {
			changeOrientation();
		} else {
			finishing = true;
			createDialog(R.string.waiting, false);
			try {
				MyLog.e("JVPlayActivity", "AboutPlay_backMethod-stopAllFunc-E");
				stopAllFunc();
				MyLog.e("JVPlayActivity", "AboutPlay_backMethod-stopAllFunc-X");
				new DisConnectAllThread().start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		MyLog.e("JVPlayActivity", "AboutPlay_backMethod-X");
	}

	/**
	 * Turns a direction into a signed speed: 1 gives x = -speed, 3 gives x = +speed, 2 gives y =
	 * +speed, 4 gives y = -speed, and anything else leaves both at 0. For example, speed 5 with
	 * direction 1 sends ptzMoveStart(-5, 0, 0).
	 */
	public void sendPtzCmdByDirection(int direction) {
		int x = 0;
		int y = 0;

		switch (direction) {
			case 1:
				x = -currentYTSpeed;
				break;
			case 2:
				y = currentYTSpeed;
				break;
			case 3:
				x = currentYTSpeed;
				break;
			case 4:
				y = -currentYTSpeed;
				break;
		}

		final Channel tempChannel = channelList
				.get(lastClickIndex);
		// Nothing is sent if the selected entry is null or its channel is not connected.
		if (tempChannel == null) {
			return;
		}

		if (tempChannel.isConnected()) {
			final int left = x;
			final int up = y;
			// Runs on a worker thread: it shows the indicator, starts the move, sleeps 400 ms,
			// stops the move and hides the indicator. The indicator ids are remapped, so 1 becomes
			// 3, 2 becomes 4, 3 becomes 1 and 4 becomes 2.
			new Thread() {
				@Override
				public void run() {
					try {
						switch (direction) {
							case 1:
								showPTZDirection(lastClickIndex, 3, true, -1);
								break;
							case 2:
								showPTZDirection(lastClickIndex, 4, true, -1);
								break;
							case 3:
								showPTZDirection(lastClickIndex, 1, true, -1);
								break;
							case 4:
								showPTZDirection(lastClickIndex, 2, true, -1);
								break;
						}
						ptzMoveStart(left, up, 0);
						sleep(400);
						ptzMoveStop();
						switch (direction) {
							case 1:
								showPTZDirection(lastClickIndex, 3, false, -1);
								break;
							case 2:
								showPTZDirection(lastClickIndex, 4, false, -1);
								break;
							case 3:
								showPTZDirection(lastClickIndex, 1, false, -1);
								break;
							case 4:
								showPTZDirection(lastClickIndex, 2, false, -1);
								break;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}.start();
		}
	}

	/*
	 * Drives the controls of a live-play screen. One click handler routes each button id to an action
	 * on the channel at `lastClickIndex`: audio monitoring, recording, snapshots, two-way talk, PTZ,
	 * stream switching, remote playback and device settings. Nearly every action first passes
	 * `allowFunction`, which needs the selected channel's I-frame, and many also force a single-window
	 * layout through `changeOneScreen`. State is shared through `channelList`, `lastClickIndex` and
	 * inherited flags such as `recording` and `isPlayingAudio`, and the two adapters are kept in step
	 * with those flags after each toggle. Leaving for remote playback or settings closes recording,
	 * listening and talk, and a successful return from request 1002 marks the channel disconnected and
	 * leaves the screen.
	 */
	/**
	 * `handler`, `recording`, `isPlayingAudio`, `recordingLayout` and `mScreenWidth` are not declared
	 * here, so they come from `PlayActivity`, which this class extends.
	 */
    private PopupWindow streamPopupWindow;

    protected ListView streamLV;
    protected StreamAdapter streamAdapter;

    /**
     * Dispatches by view id. In most branches the order is `allowFunction` first, then the LAN
     * refusal where present, then `changeOneScreen`, so a refused action leaves the window layout
     * unchanged.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linkstate_textview) {
            // Queries helper state for the selected channel's parent device by its full number and
            // reports the raw boolean in a toast.
            helperEnabled = PlayUtil.hasEnableHelper(channelList.get(lastClickIndex).getParent().getFullNo());
            ToastUtil.show(this, "小助手获取结果=" + helperEnabled);
        } else if (id == R.id.left_himg) {
            changeOrientation();
        } else if (id == R.id.left_btn) {
            backMethod();
        } else if (id == R.id.full_img) {
            toStatistics("切到横屏");
            changeOrientation();
        } else if (id == R.id.right_himg || id == R.id.right_btn) {
            // The multi-screen grid is toggled by both the horizontal and vertical right buttons.
            if (multiScreenGridView.getVisibility() == View.VISIBLE) {
                multiScreenGridView.setVisibility(View.GONE);
            } else {
                multiScreenGridView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.doublecall_ver_btn) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            doubleCall();
        } else if (id == R.id.sound_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            // Listening is refused while the selected channel is in a voice call.
            if (channelList.get(lastClickIndex).isVoiceCalling()) {
                // 语音对讲中，无法使用监听功能
                ToastUtil.show(JVPlayActivity.this, R.string.sound_forbidden);
                return;
            }
            // `sound` returns the resulting audio state, so the icon and adapter follow its result
            // instead of flipping locally; a false return always shows the off icon.
            boolean isPlayingAudio = sound(lastClickIndex);
            if (isPlayingAudio) {
                soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
                playFuncAdapter.setSoundOpen(true);
                playFuncAdapter.notifyDataSetChanged();
            } else {
                soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
                playFuncAdapter.setSoundOpen(false);
                playFuncAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.capture_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            capture(lastClickIndex);
        } else if (id == R.id.record_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();
            // `record` toggles recording and returns true when recording is now on; the horizontal
            // icon and the adapter's record flag are set from that result.
            if (record(lastClickIndex, channelList.get(lastClickIndex).getChannel(), true,
                    channelList.get(lastClickIndex).isSupportVIFrame())) {
                recordHImg.setImageResource(R.drawable.ic_recording_land);
                playFuncAdapter.setRecordOpen(true);
                playFuncAdapter.notifyDataSetChanged();
            } else {
                recordHImg.setImageResource(R.drawable.ic_record_hor);
                playFuncAdapter.setRecordOpen(false);
                playFuncAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.call_himg) {
            if (!allowFunction()) {
                return;
            }

            if (isLanFunction) {
                ToastUtil.show(JVPlayActivity.this,
                        R.string.lan_device_not_support_this_func);
                return;
            }

            // A tap while the press button is visible hides it; otherwise only its label is chosen
            // from `isSingleVoice`. `callMethod` runs in both cases, and through `doubleCall` it
            // either closes or opens the talk.
            if (callMoveBtn.getVisibility() == View.VISIBLE) {
                callMoveBtn.setVisibility(View.GONE);
            } else {
                if (channelList.get(lastClickIndex).isSingleVoice()) {
                    callMoveBtn.setText(R.string.press_to_talk);
                } else {
                    callMoveBtn.setText(R.string.press_to_open);
                }
            }
            callMethod();
        } else if (id == R.id.remote_himg) {
            if (!allowFunction()) {
                return;
            }
            changeOneScreen();

            remotePlay();
        } else if (id == R.id.ptz_himg) {
            getPTZStat();
            if (!allowFunction()) {
                return;
            }
            if (isLanFunction) {
                ToastUtil.show(JVPlayActivity.this,
                        R.string.lan_device_not_support_this_func);
                return;
            }
            changeOneScreen();
        } else if (id == R.id.changestream_himg) {
            if (!allowFunction()) {
                return;
            }
            if (isLanFunction) {
                ToastUtil.show(JVPlayActivity.this,
                        R.string.lan_device_not_support_this_func);
                return;
            }
            // `popStreamWindow` repeats the `allowFunction` check, which passes again here.
            popStreamWindow();
        } else if (id == R.id.notfull_himg) {
            changeOrientation();
        }
    }


    /**
     * 切换到单画面
     */
    private void changeOneScreen() {
        if (1 != CURRENT_SCREEN_COUNT) {
            changeWindow(1);
        }
    }

    /**
     * Builds the stream menu on first use. Rows come from `array_stream`, and a tap on row p
     * requests stream p + 1, because stream indexes here are 1-based while list positions are
     * 0-based.
     */
    protected void initStreamPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popwindow_stream, null);
        streamLV = (ListView) contentView.findViewById(R.id.stream_listview);
        streamAdapter = new StreamAdapter(this);
        streamAdapter.setData(getResources()
                .getStringArray(R.array.array_stream), null);
        streamLV.setAdapter(streamAdapter);

        streamLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                changeStream(position + 1);
                streamPopupWindow.dismiss();
            }
        });

        // Width is a fifth and height a quarter of the screen width, for example 216 by 270 on a
        // 1080-pixel-wide screen; the last argument makes the popup focusable.
        streamPopupWindow = new PopupWindow(contentView, mScreenWidth / 5,
                mScreenWidth / 4, true);

        streamPopupWindow.setTouchable(true);

        streamPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        streamPopupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.icon_transparent));
    }

    /**
     * Toggles the stream popup: a showing popup is dismissed, otherwise the popup is built if
     * needed and shown above `changeStreamHImg`.
     */
    public void popStreamWindow() {
        if (!allowFunction()) {
            return;
        }
        if (streamPopupWindow != null) {
            if (streamPopupWindow.isShowing()) {
                streamPopupWindow.dismiss();
            } else {
                // The popup's left edge sits a fifteenth of the screen width left of the icon, and
                // its bottom a forty-fifth above it. With width 1080, the icon at (900, 600) and
                // height 270, that is x 900 - 72 = 828 and y 600 - 270 - 24 = 306.
                int[] location = new int[2];
                changeStreamHImg.getLocationOnScreen(location);
                // 第一个参数是parent，他的作用就是用来得到windowToken，不必是你show出来的那个dialog
                // 第二个参数是位置显示在你居于屏幕的重心，第三个参数是X轴的偏移量，第四个参数是Y轴的偏移量；
                streamPopupWindow.showAtLocation(changeStreamHImg,
                        Gravity.NO_GRAVITY, location[0] - mScreenWidth / 15,
                        location[1] - streamPopupWindow.getHeight()
                                - mScreenWidth / 45);
            }
        } else {
            // This branch repeats the show call after building the window, so any placement change
            // must be made in both branches.
            initStreamPopWindow();
            int[] location = new int[2];
            changeStreamHImg.getLocationOnScreen(location);

            streamPopupWindow.showAtLocation(changeStreamHImg,
                    Gravity.NO_GRAVITY, location[0] - mScreenWidth / 15,
                    location[1] - streamPopupWindow.getHeight()
                            - mScreenWidth / 45);
        }
    }

    /**
     * Gate for nearly every action. It returns true only once the selected channel reports its
     * I-frame ready; otherwise it shows a wait-for-connection toast and returns false, and callers
     * just return.
     */
    private boolean allowFunction() {
        if (channelList.get(lastClickIndex).isIFRAMEOK()) {
            return true;
        } else {
            ToastUtil.show(this, R.string.wait_connect);
            return false;
        }
    }

    /**
     * On a voice-capable channel, pending mic-status posts are removed and one-way listening is
     * closed before talk is toggled, so listening is off when talk starts.
     */
    public void callMethod() {
        if (channelList.get(lastClickIndex).isSupportVoice()) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
            // 关闭单向声音
            closeSound();

            doubleCall();
        } else {
            ToastUtil.show(this, R.string.device_not_support_this_func);
        }
    }


    /**
     * 双向对讲
     */
    public void doubleCall() {

        MyLog.e("JVPlayActivity", "CallChat_doubleCall_E");

        // Marks the channel as full-duplex before toggling. An active call is closed; otherwise
        // `octChatOpen` is called and only an opening toast is shown, since this method does not
        // set `voiceCalling` itself.
        channelList.get(lastClickIndex).setSingleVoice(false);
        if (channelList.get(lastClickIndex).isVoiceCalling()) {
            closeCall();
        } else {
            ToastUtil.show(this, R.string.openning_call);
            PlayUtil.octChatOpen(lastClickIndex);
        }

        MyLog.e("JVPlayActivity", "CallChat_doubleCall_X");
    }

    /**
     * Returns the talk UI to idle: sound-track images go back to frame 0, the call button gets its
     * normal selector, the press button is hidden, and the function layout is shown with
     * `showFuncLayout(true, 0)`.
     */
    public void resetDoubleCallShow() {
        handler.removeCallbacks(mUpdateMicStatusTimer);
        leftDoubleSoundTrack.setImageResource(leftSoundTrackImgArray[0]);
        rightDoubleSoundTrack.setImageResource(rightSoundTrackImgArray[0]);
        doubleCallBtn
                .setBackgroundResource(R.drawable.selector_call_ver);
        callMoveBtn.setVisibility(View.GONE);
        showFuncLayout(true, 0);
    }

    /**
     * Switches the selected channel to a 1-based stream index. It rejects indexes above the
     * device's sub-stream count and ignores a request for the current index. If `octChangeStream`
     * succeeds, both adapters and the channel move to the new index; if it fails,
     * `octChangeStream2` tries to restore the previous index.
     */
    public void changeStream(final int newStreamIndex) {
        int devStreamNum = channelList.get(lastClickIndex).getParent()
                .getSubStreamNum();
        MyLog.e("JVPlayActivity", "devStreamNum=" + devStreamNum + ";newStreamIndex="
                + newStreamIndex);
        // For example, when `getSubStreamNum` returns 2, a request for 3 shows the unsupported
        // toast, while 1 or 2 continue.
        if (newStreamIndex > devStreamNum) {
            ToastUtil.show(this, R.string.device_not_support_this_stream);
            return;
        }

        int streamIndex = channelList.get(lastClickIndex).getStreamIndex();
        if (newStreamIndex == streamIndex) {
            return;
        }

        // An active recording is stopped, and its layout and counter are hidden, before the stream
        // changes.
        if (recording) {
            PlayUtil.stopRecord(lastClickIndex);
            recordingLayout.setVisibility(View.GONE);
            stopRecordCount();
        }

        // The in-progress banner is shown before the native call. Nothing in this method clears
        // the flag between here and the check below, so after success the inner block always runs
        // and the banner switches to the finished text.
        changingStream = true;
        changeStreamTextColor(changingStream, newStreamIndex);
        if (PlayUtil.octChangeStream(lastClickIndex, channelList.get(lastClickIndex).getChannel(), newStreamIndex)) {
            // Adapter selection is 0-based, so stream 2 selects row 1.
            changeStreamAdapter.setSelectedIndex(newStreamIndex - 1);
            streamAdapter.setSelectedIndex(newStreamIndex - 1);
            changeStreamAdapter.notifyDataSetChanged();
            channelList.get(lastClickIndex).setStreamIndex(newStreamIndex);

            if (changingStream) {
                changingStream = false;
                changeStreamTextColor(changingStream, newStreamIndex);

                Message u = handler.obtainMessage(4364);
                handler.sendMessageDelayed(u, 2000L);
            }
        } else {
            // On failure, message 4364 is sent at once rather than after 2000 ms. A restore to the
            // previous `streamIndex` then follows the same banner and adapter steps.
            handler.sendMessage(handler.obtainMessage(4364));
            // 主辅码流切换失败，恢复原码流
            if (PlaySettings.getInstance().isDebugMode()) {
                ToastUtil.show(this, "码流切换失败，恢复原码流");
            }
            changingStream = true;
            changeStreamTextColor(changingStream, streamIndex);
            if (PlayUtil.octChangeStream2(lastClickIndex, channelList.get(lastClickIndex).getChannel(), streamIndex)) {
                changeStreamAdapter.setSelectedIndex(streamIndex - 1);
                streamAdapter.setSelectedIndex(streamIndex - 1);
                changeStreamAdapter.notifyDataSetChanged();
                channelList.get(lastClickIndex).setStreamIndex(streamIndex);

                if (changingStream) {
                    changingStream = false;
                    changeStreamTextColor(changingStream, streamIndex);

                    Message u = handler.obtainMessage(4364);
                    handler.sendMessageDelayed(u, 2000L);
                }
            } else {
                // If the restore also fails, only a debug-mode toast is shown, and the channel
                // keeps its previous `streamIndex` value.
                if (PlaySettings.getInstance().isDebugMode()) {
                    ToastUtil.show(this, "恢复原码流失败，不管了，爱咋咋地！");
                }
            }
        }
        // The statistics event is recorded whether the switch or the restore succeeded, but not
        // after the early returns above.
        toStatistics("播放功能_码流切换");
    }

    /**
     * Hides both play overlays and shows a banner made of start or end string pieces around the
     * stream name, with the name tinted `main1`. `streamIndex` is 1-based and must lie between 1
     * and the length of `array_stream`, or the array lookup throws.
     */
    public void changeStreamTextColor(boolean flag, int streamIndex) {
        playHorRL.setVisibility(View.GONE);
        playVerRL.setVisibility(View.GONE);
        String[] strArray = getResources().getStringArray(R.array.array_stream);
        String streamText = strArray[streamIndex - 1];
        String string = null;
        if (flag) {
            string = getResources().getString(R.string.changestream_start1)
                    + streamText
                    + getResources().getString(R.string.changestream_start2);
        } else {
            string = getResources().getString(R.string.changestream_end1)
                    + streamText
                    + getResources().getString(R.string.changestream_end2);
        }
        // `indexOf` finds the first occurrence, so if a surrounding piece contained the stream
        // name, the tint would cover that earlier occurrence instead.
        int index = string.indexOf(streamText);
        int len = streamText.length();
        SpannableStringBuilder styleSpanStartName = new SpannableStringBuilder(
                string);
        // For example, with the text "Switching to HD now" and the name "HD", index is 13 and len
        // is 2, so characters 13 to 14 are tinted.
        styleSpanStartName.setSpan(
                new ForegroundColorSpan(getResources()
                        .getColor(R.color.main1)), index, index + len,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        streamChangingTV.setText(styleSpanStartName);
        streamChangingTV.setVisibility(View.VISIBLE);
    }


    /**
     * 处理远程回放
     */
    public void remotePlay() {
        if (isLanFunction) {
            ToastUtil.show(JVPlayActivity.this,
                    R.string.lan_device_not_support_this_func);
            return;
        }

        // 1.0设备(文本协议已连通, 有码流数据)带时间戳检索录像, 按时间轴回放; 2.0设备按文件列表回放
        boolean supportTimeStamp = !TextUtils.isEmpty(channelList.get(lastClickIndex).getStreamData());
        if (PlaySettings.getInstance().isDebugMode()) {
            ToastUtil.show(this, "是否带时间戳的接口返回：supportTimeStamp="
                    + (supportTimeStamp ? 1 : 0));
        }
        Channel mChannel = channelList.get(lastClickIndex);
        // A missing or unconnected channel aborts silently, before any function is stopped.
        if (mChannel == null
                || (mChannel != null && !mChannel.isConnected())) {
            return;
        }

        // Recording, listening and talk are closed before the playback screen starts.
        stopAllFunc();

        Intent it = new Intent();
        it.setClass(JVPlayActivity.this, supportTimeStamp ? JVRemoteLinePlayActivity.class
                : JVRemotePlayActivity.class);
        it.putExtra("hasTimeStamp", supportTimeStamp);
        it.putExtra("isSupportVIFrame",
                mChannel.isSupportVIFrame());
        it.putExtra("indexOfChannel", mChannel.getIndex());
        it.putExtra("channelOfChannel", mChannel.getChannel());
        it.putExtra("DeviceType", mChannel.getParent()
                .getDeviceType());
        it.putExtra("isJFH", mChannel.getParent().isJFH());
        MyLog.e("JVPlayActivity", "ceshi_remotePlay,index=" + mChannel.getIndex()
                + ",channel=" + mChannel.getChannel());
        // Request code 1002 is also used by `runDevSet`, so `onActivityResult` handles an OK
        // result from either screen the same way.
        startActivityForResult(it, 1002);
    }

    /**
     * 挂断双向对讲
     */
    private void closeCall() {
        // The channel is marked not-calling and the UI is reset only when `octChatClose` succeeds;
        // on failure the method returns with all state unchanged. After the reset, the talk-back
        // data source, the audio sending and this channel's audio playback are switched off in
        // that order.
        if (channelList.get(lastClickIndex).isVoiceCalling()) {
            if (PlayUtil.octChatClose(lastClickIndex)) {
                channelList.get(lastClickIndex).setVoiceCalling(false);
                ToastUtil.show(this, R.string.call_close);
            } else {
                return;
            }
            resetDoubleCallShow();
            Jni.setTalkBackDataSource(lastClickIndex, false);
            PlayUtil.stopRecordSendAudio(lastClickIndex);
            Jni.playAudio(lastClickIndex, false);
        }
    }

    /**
     * 关闭声音
     */
    private void closeSound() {
        // Does nothing unless the inherited `isPlayingAudio` is set. It stops monitoring for the
        // selected channel and puts the icon and adapter back to off.
        if (isPlayingAudio) {
            PlayUtil.stopAudioMonitor(lastClickIndex);
            isPlayingAudio = false;

            soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
            playFuncAdapter.setSoundOpen(false);
            playFuncAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭录像
     */
    private void closeRecord() {
        // `record` toggles, so it is called only while recording, to turn recording off; the icon
        // and adapter are reset to off in either case.
        if (recording) {
            record(lastClickIndex,
                    channelList.get(lastClickIndex)
                            .getChannel(), true,
                    channelList.get(lastClickIndex).isSupportVIFrame());
        }

        recordHImg.setImageResource(R.drawable.ic_record_hor);
        playFuncAdapter.setRecordOpen(false);
        playFuncAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭录像、声音、对讲
     */
    public void stopAllFunc() {
        // Order matters: recording is closed first, then listening, then talk, and finally the
        // function layout is shown again.
        closeRecord();
        closeSound();
        closeCall();
        showFuncLayout(true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results are handled. For request 1002 the selected channel's connected,
        // connecting, I-frame and O-frame flags are cleared before `backMethod` leaves the screen,
        // and `errorCode` is logged as 0 when absent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    channelList.get(lastClickIndex).setConnected(false);
                    channelList.get(lastClickIndex).setConnecting(false);
                    channelList.get(lastClickIndex).setIFRAMEOK(false);
                    channelList.get(lastClickIndex).setOFrameOK(false);

                    backMethod();

                    MyLog.e("JVPlayActivity", "errorCode = "
                            + data.getIntExtra("errorCode", 0));
                    break;
            }
        }

        // The superclass still receives every result, including the unhandled ones, after the
        // local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens device settings for the selected channel. LAN channels and channels without an I-frame
     * are refused. An empty `streamData` shows the refused toast, since the settings screen
     * receives that data as an extra. The device index is looked up from the parent's full number.
     */
    private void runDevSet() {
        if (isLanFunction) {
            ToastUtil.show(this, R.string.lan_device_not_support_this_func);
            return;
        }
        if (!allowFunction()) {
            return;
        }

        String streamData = channelList.get(lastClickIndex).getStreamData();
        MyLog.e("JVPlayActivity", "onItemClick: streamData = " + streamData);
        if (TextUtils.isEmpty(streamData)) {
            ToastUtil.show(this, getString(R.string.devset_main_refused));
            return;
        }

        int deviceIndex = AppBridgeUtil.getIndexByGuid(channelList.get(lastClickIndex).getParent().getFullNo());

        Intent it = new Intent();
        // `REORDER_TO_FRONT` brings an existing settings activity in the task to the front instead
        // of stacking a new copy.
        it.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        it.setClass(this, JVDevSettingsMainActivity.class);
        it.putExtra("connectIndex", channelList.get(lastClickIndex).getIndex());
        it.putExtra("deviceIndex", deviceIndex);
        it.putExtra("streamData", streamData);
        it.putExtra("devFullNo", channelList.get(lastClickIndex).getParent().getFullNo());
        it.putExtra("type", channelList.get(lastClickIndex).getParent().getType());
        it.putExtra("product", channelList.get(lastClickIndex).getParent().getProduct());
        it.putExtra("softVersion", channelList.get(lastClickIndex).getParent().getSoftVer());
        it.putExtra("cloudVersion", channelList.get(lastClickIndex).getParent().getCloudVer());
        it.putExtra("isHomeUse", false);
        it.putExtra("isMixed", false);
        MyLog.e("JVPlayActivity", "type = " + channelList.get(lastClickIndex).getParent().getType() + " product = " + channelList.get(lastClickIndex).getParent().getProduct());
        // Functions are stopped after the launch call, whereas `remotePlay` stops them before
        // starting its activity.
        startActivityForResult(it, 1002);
        stopAllFunc();
    }

	/*
	 * Drives pan/tilt/zoom, focus and auto-cruise on the channel shown in the selected play window,
	 * and walks the user through replacing a default device password. PTZLongClickListener turns
	 * presses and releases on the PTZ buttons into JSON requests. Each request is built from a bean,
	 * signed with an MD5 digest of user, method name and device password, and sent by
	 * PlayUtil.octRemoteConfig to window lastClickIndex. A press always sends a start request and the
	 * matching release sends the stop, except for auto, which toggles on press only. The password
	 * dialogs chain from a tip to an edit box whose input fills the placeholders of mDataJsonTemplte.
	 */
    private CustomDialog mDefaultPwdTipDialog;//默认密码提示框

    private CustomDialog modifyDefaultPwdDialog;
    private CustomDialog mAccountTipDialog;

    /**
     * Rounds a channel count up to the next supported grid size and caps it at 16: 0 or 1 gives 1,
     * 3 gives 4, 5 gives 9, 10 or 40 gives 16.
     */
    private int getScreenCountByChannelCount(int channelCount) {
        if (channelCount <= 1) {
            return 1;
        } else if (channelCount <= 4) {
            return 4;
        } else if (channelCount <= 9) {
            return 9;
        } else {
            return 16;
        }
    }

    /**
     * Maps a grid size to an index: 1 and 4 both give 0, 9 gives 1, 16 gives 2, and any other
     * value falls back to 0.
     */
    public int getIndexByScreen(int screen) {
        switch (screen) {
            case 1:
                return 0;
            case 4:
                return 0;
            case 9:
                return 1;
            case 16:
                return 2;
        }
        return 0;
    }

    /**
     * Empty override, so nothing is persisted here.
     */
    @Override
    protected void saveSettings() {
    }

    /**
     * Empty override: long clicks on a channel do nothing on this screen.
     */
    @Override
    public void onLongClick(Channel channel) {
    }

    /**
     * 显示帐号提示Dialog
     */
    private void showAccountTipDialog(final int index) {
        // A new dialog is built on every call and replaces the field. The sure button re-submits
        // user admin with the password stored for deviceList[index] through setDevUserPwd1.
        mAccountTipDialog = new CustomDialog.Builder(this).setMessage(getString(R.string.user_or_pwd_wrong)).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String pwd = deviceList.get(index).getPwd();
                setDevUserPwd1(JVPlayActivity.this, index, "admin", pwd);

                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        }).create();
        mAccountTipDialog.show();
    }

    /** The device the account dialog saved last, until its answer (4363) comes; -1 none. */
    private int accountEditIndex = -1;

    @Override
    public void saveEdit(int deviceIndex) {
        super.saveEdit(deviceIndex);
        accountEditIndex = deviceIndex;
    }

    /**
     * 关闭帐号提示Dialog
     */
    private void closeAccountDialog() {
        // Dismisses only a dialog that is still showing, then drops the reference so the next
        // showAccountTipDialog builds a new one.
        if (mAccountTipDialog != null) {
            if (mAccountTipDialog.isShowing()) {
                mAccountTipDialog.dismiss();
            }
            mAccountTipDialog = null;
        }

        // Runs even when no account tip dialog exists.
        closeAccountModifyDialog();
    }

    /**
     * 默认密码提示框
     */
    private void showDefaultPasswordTipDialog(final String oldPwd) {
        // The dialog is built on the first call and reused afterwards; later calls only show it
        // again if it is hidden.
        if (mDefaultPwdTipDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_default_pwd_tip, null);
            final RadioButton noAlertBtn = (RadioButton) view.findViewById(R.id.no_alert);

            noAlertBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Records the choice in the static flag.
                    isNotTip = isChecked;
                    noAlertBtn.setChecked(isChecked);
                }
            });

            mDefaultPwdTipDialog = new CustomDialog.Builder(this).setContentView(view).setPositiveButton(getString(R.string.default_pwd_btn_sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the edit dialog before this one is dismissed.
                    modifyDefaultPasswordDialog(oldPwd);
                    dialog.dismiss();
                }
            }).setNegativeButton(getString(R.string.default_pwd_btn_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        }

        // Guards against calling show on a dialog that is already visible.
        if (!mDefaultPwdTipDialog.isShowing()) {
            mDefaultPwdTipDialog.show();
        }
    }

    /**
     * 默认密码修改框
     */
    private void modifyDefaultPasswordDialog(final String oldPassword) {
        // Built on the first call and cached like the tip dialog.
        if (modifyDefaultPwdDialog == null) {
            View modifyView = LayoutInflater.from(this).inflate(R.layout.dialog_modify_pwd, null);

            final EditText pwdEt = (EditText) modifyView.findViewById(R.id.et_pwd);

            modifyDefaultPwdDialog = new CustomDialog.Builder(this).setTitle(R.string.tips).setContentView(modifyView).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mPwd = pwdEt.getText().toString();
                    // On a format failure a toast is shown and the method returns before building
                    // or sending anything, so the invalid password never reaches the device.
                    if (!RegularUtil.checkAddDevPwd(mPwd)) {
                        ToastUtil.show(JVPlayActivity.this, getString(R.string.device_pass_format_error));
                        return;
                    }

                    // The digest input is user, method name and old password joined with no
                    // separators. For an old password of 123 the text is
                    // adminaccount_modify_user123, which is passed to DigestUtil.createDigest.
                    String text = TextUtils.concat("admin", "account_modify_user", oldPassword).toString();
                    String digestValue = DigestUtil.createDigest(text);

                    // Both placeholders are replaced as plain text, with no escaping of the new
                    // password.
                    String jsonData = mDataJsonTemplte.replace("$digest_value", digestValue).replace("$passwd", mPwd);
                    // Sent to the currently selected window rather than to a window passed in.
                    PlayUtil.octRemoteConfig(lastClickIndex, jsonData);

                    dialog.dismiss();
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        }

        if (!modifyDefaultPwdDialog.isShowing()) {
            modifyDefaultPwdDialog.show();
        }
    }

    /**
     * 统计
     */
    private void toStatistics(int index) {
        // Maps a play-toolbar button index to a statistics key: 0 to 5 and 7 get their own keys,
        // and any other index gets the generic key.
        String key = null;
        switch (index) {
            case 0:
                key = "播放功能_声音";
                break;
            case 1:
                key = "播放功能_抓拍";
                break;
            case 2:
                key = "播放功能_录像";
                break;
            case 3:
                key = "播放功能_码流";
                break;
            case 4:
                key = "播放功能_对讲";
                break;
            case 5:
                key = "播放功能_云台";
                break;
            case 7:
                key = "播放功能_设置";
                break;
            default:
                key = "播放功能";
        }

        // Index 6 reports nothing; every other index sends one function event whose classify
        // property holds the key.
        if (index != 6) {
            Properties props = new Properties();
            props.put("classify", key);
            MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", props);
        }
    }

    /**
     * Sends the same function event as the indexed overload, but with a caller-supplied classify
     * value.
     */
    private void toStatistics(String key) {
        Properties props = new Properties();
        props.put("classify", key);
        MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", props);
    }

    //获取方向方法：
    private void getPTZStat() {

        // Asks the device for the current PTZ movement state of the selected channel; the reply is
        // not handled in this method.
        PTZMoveStat moveStat = new PTZMoveStat();
        moveStat.setMethod("ptz_move_stat_get");
        PTZMoveStat.PtzStatParam param = new PTZMoveStat.PtzStatParam();
        // The device expects a zero-based channel id, so channel 1 is sent as 0.
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        moveStat.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        // All PTZ requests sign the same way: admin, the method name and the parent device
        // password are concatenated, for example adminptz_move_stat_get123 for password 123, and
        // the result is MD5-hashed.
        String digestValue = TextUtils.concat("admin", "ptz_move_stat_get", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        moveStat.setUser(user);
        String s = JSON.toJSONString(moveStat);

        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    //移动方法：
    private void ptzMoveStart(int x, int y, int z) {
        // Starts continuous motion with signed values per axis: positive x pans left, positive y
        // tilts up and positive z zooms in. Zero leaves that axis still.
        PTZMoveStart moveStart = new PTZMoveStart();
        moveStart.setMethod("ptz_move_start");

        PTZMoveStart.PtzParam param = new PTZMoveStart.PtzParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        param.setPanLeft(x);
        param.setTiltUp(y);
        param.setZoomIn(z);
        moveStart.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        moveStart.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_move_start", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        // Error and result are filled with empty objects before serialization.
        moveStart.setError(new Object());
        moveStart.setResult(new Object());
        String s = JSON.toJSONString(moveStart);

        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Stops any motion started by ptzMoveStart on the selected channel; the listener sends it on
     * release.
     */
    private void ptzMoveStop() {
        PTZMoveStop moveStop = new PTZMoveStop();
        moveStop.setMethod("ptz_move_stop");
        PTZMoveStop.PtzStopParam param = new PTZMoveStop.PtzStopParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        moveStop.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        moveStop.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_move_stop", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        String s = JSON.toJSONString(moveStop);
        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Starts a focus change (i, positive means far) and an iris change (j, positive means open);
     * the listener always passes 0 for the iris.
     */
    private void ptzFocusStart(int i, int j) {
        PTZFocusStart ptzFocusStart = new PTZFocusStart();
        ptzFocusStart.setMethod("ptz_fi_start");
        PTZFocusStart.PtzFocusParam param = new PTZFocusStart.PtzFocusParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        param.setFocusFar(i);
        param.setIrisOpen(j);
        ptzFocusStart.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        ptzFocusStart.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_fi_start", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        ptzFocusStart.setError(new Object());
        ptzFocusStart.setResult(new Object());
        String s = JSON.toJSONString(ptzFocusStart);


        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Ends a focus or iris change started by ptzFocusStart; the listener sends it on release.
     */
    private void ptzFocusStop() {
        PTZFocusStop ptzFocusStop = new PTZFocusStop();
        ptzFocusStop.setMethod("ptz_fi_stop");
        PTZFocusStop.FocusStopParam param = new PTZFocusStop.FocusStopParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        ptzFocusStop.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        ptzFocusStop.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_fi_stop", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        ptzFocusStop.setError(new Object());
        ptzFocusStop.setResult(new Object());
        String s = JSON.toJSONString(ptzFocusStop);

        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Sends an auto-cruise request at the given speed. The comments field carries the text stating
     * a 0 to 254 speed range, but the value is not clamped here.
     */
    private void ptzAuto(int i) {
        PTZAutoStart ptzAutoStart = new PTZAutoStart();
        ptzAutoStart.setMethod("ptz_auto");
        ptzAutoStart.setComments("Speed ranges from 0 to 254.");
        PTZAutoStart.PtzAutoParam param = new PTZAutoStart.PtzAutoParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        param.setSpeed(i);
        ptzAutoStart.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        ptzAutoStart.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_auto", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        ptzAutoStart.setError(new Object());
        ptzAutoStart.setResult(new Object());
        String s = JSON.toJSONString(ptzAutoStart);
        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Attached to the PTZ buttons. On ACTION_DOWN it highlights the direction and sends a start
     * request; on ACTION_UP it clears the highlight and sends the matching stop. Other actions,
     * such as moves, fall through without effect.
     */
    private class PTZLongClickListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();

            // Both the lookup and the connected check use the selected window, not the view that
            // was touched, so buttons act on whatever channel lastClickIndex currently points to.
            Channel channel = channelList.get(lastClickIndex);

            if (channel != null) {
                if (channel.isConnected()) {
                    // iDevCmd selects how the direction overlay is drawn: 1 to 4 for left, up,
                    // right and down, and 8 for the zoom, focus and auto buttons, which also set a
                    // drawable in nRscID.
                    int iDevCmd = 0;
                    int cmd1 = 0;
                    int cmd2 = 0;
                    int cmd3 = 0;
                    int cmd4 = 0;
                    int cmd5 = 0;
                    // When true, no start or stop request is sent on press or release; only the
                    // auto button sets it.
                    boolean bNoOrder = false;
                    // true: focus command instead of pan/tilt/zoom
                    boolean bFocus = false;
                    int nRscID = 0;

                    if (view.getId() == R.id.up_img) {
                        iDevCmd = 2;
                        // With speed 5, up gives ptzMoveStart(0, 5, 0) and down gives
                        // ptzMoveStart(0, -5, 0).
                        cmd2 = currentYTSpeed;
                    } else if (view.getId() == R.id.down_img) {
                        iDevCmd = 4;
                        cmd2 = -currentYTSpeed;
                    } else if (view.getId() == R.id.left_img) {
                        iDevCmd = 1;
                        // Left is positive pan and right is negative, matching the panLeft field.
                        cmd1 = currentYTSpeed;
                    } else if (view.getId() == R.id.right_img) {
                        iDevCmd = 3;
                        cmd1 = -currentYTSpeed;
                    } else if (view.getId() == R.id.bjd_img) {
                        iDevCmd = 8;
                        cmd5 = currentYTSpeed;
                        // These two buttons go through ptzFocusStart with cmd5 as the focus value
                        // instead of the move request.
                        bFocus = true;
                        nRscID = R.drawable.ic_ptz_show_bjd;
                    } else if (view.getId() == R.id.bjx_img) {
                        iDevCmd = 8;
                        cmd5 = -currentYTSpeed;
                        bFocus = true;
                        nRscID = R.drawable.ic_ptz_show_bjx;
                    } else if (view.getId() == R.id.bbd_img) {
                        iDevCmd = 8;
                        // The zoom buttons stay on the move path, with cmd3 as the zoom-in value,
                        // for example ptzMoveStart(0, 0, -5) for zoom out at speed 5.
                        cmd3 = currentYTSpeed;
                        nRscID = R.drawable.ic_ptz_show_bbd;
                    } else if (view.getId() == R.id.bbx_img) {
                        iDevCmd = 8;
                        cmd3 = -currentYTSpeed;
                        nRscID = R.drawable.ic_ptz_show_bbx;
                    } else if (view.getId() == R.id.auto_img) {
                        iDevCmd = 8;
                        bNoOrder = true;
                        nRscID = R.drawable.ic_ptz_show_auto;

                        // Auto acts on press only: it flips the channel's auto flag and sends
                        // ptz_auto with the current speed to start, the move stop to end it, and
                        // nothing is sent on release.
                        if (action == MotionEvent.ACTION_DOWN) {
                            if (channel.isAuto()) {
                                channel.setAuto(false);
                                ptzMoveStop();
                            } else {
                                channel.setAuto(true);
                                ptzAuto(currentYTSpeed);
                            }
                        }
                    }

                    try {
                        if (action == MotionEvent.ACTION_DOWN) {
                            // Type 8 shows the button-specific drawable, while the four directions
                            // pass -1.
                            switch (iDevCmd) {
                                case 8:
                                    showPTZDirection(lastClickIndex, iDevCmd, true, nRscID);
                                    break;
                                case 2:
                                case 4:
                                case 1:
                                case 3:
                                    showPTZDirection(lastClickIndex, iDevCmd, true, -1);
                                    break;
                            }

                            // Chooses between the move and focus start requests; auto is excluded
                            // by bNoOrder.
                            if (!bNoOrder) {
                                MyLog.e("PTZ_YT", "cmd1=" + cmd4);

                                if (!bFocus) {
                                    ptzMoveStart(cmd1, cmd2, cmd3);
                                } else {
                                    ptzFocusStart(cmd5, 0);
                                }
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            // Uses the same iDevCmd and nRscID as the press, with false to hide
                            // the overlay.
                            switch (iDevCmd) {
                                case 8:
                                    showPTZDirection(lastClickIndex, iDevCmd, false, nRscID);
                                    break;
                                case 2:
                                case 4:
                                case 1:
                                case 3:
                                    showPTZDirection(lastClickIndex, iDevCmd, false, -1);
                                    break;
                            }
                            // Sends the stop matching the start that the same button sent on
                            // press.
                            if (!bNoOrder) {
                                if (!bFocus) {
                                    ptzMoveStop();
                                } else {
                                    ptzFocusStop();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Returning false does not consume the event, so the view's own touch handling still
            // runs.
            return false;
        }
    }

	/*
	 * Shows a device's channel video windows in a swipeable pager and handles connection callbacks on
	 * short worker threads that update each Channel's state flags. The pager adapter adds and removes
	 * page views through PlayWindowManager and, in single-screen mode, disconnects the channel of a
	 * page being dropped. ConnectChangeThread, IFrameThread and OFrameThread each take a window index
	 * into channelList and move that channel through its connect, I-frame and O-frame stages, while
	 * DisConnectAllThread tears down every live connection, polls isAllDisconnected and then closes
	 * the activity on the UI thread. The static screen count and tip flag, lastClickIndex,
	 * currentPageIndex and both channel lists are shared between the UI thread and these workers.
	 */
    /**
     * Pages are plain Views taken from a list supplied by update; the view itself is the key
     * object returned to the pager.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private ArrayList<View> list;

        /**
         * A null list is ignored, so the adapter keeps showing the previous pages.
         */
        public void update(ArrayList<View> list) {
            if (list != null)
                this.list = list;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page View itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (list != null && list.size() > position) {
                container.removeView(list.get(position));//删除页卡
                // Only in single-screen mode is a dropped page's channel disconnected; with
                // several windows per page, connections are left alone here.
                if (1 == CURRENT_SCREEN_COUNT) {
                    Channel channel = manager.getChannel(position);
                    if (channel.isConnected()) {
                        // The last clicked window stays connected even after its page leaves the
                        // pager's cache, and the shown-flag is reset only on a real disconnect so
                        // the notice can appear again after reconnecting.
                        if (lastClickIndex != channel.getIndex()) {
                            PlayUtil.disConnectWindow(channel.getIndex());
                            channel.setHasShownNotJovisonDev(false);
                        }
                    }
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (list != null && list.size() > position) {
                // For an empty slot the manager's getPageView is called before the slot is read
                // again and added to the container.
                if (list.get(position) == null) {
                    manager.getPageView(position);
                }
                container.addView(list.get(position));//添加页卡
                return list.get(position);
            }
            // Positions beyond the list yield null rather than throwing.
            return null;
        }
    }

    /**
     * 处理连接的线程
     */
    private class ConnectThread extends Thread {
        int index = 0;

        private ConnectThread(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            MyLog.e("JVPlayActivity", "AboutPlay_ConnectThread_startConnect_index="
                    + index);
            // The index is a position in currentPageChannelList, so the thread must be built with
            // a page-local position.
            resumeChannel(currentPageChannelList.get(index));
            super.run();
        }
    }

    ;

    /**
     * 断开所有连接后关闭界面的线程
     */
    public class DisConnectAllThread extends Thread {
        public void run() {
            try {
                MyLog.e("JVPlayActivity", "AboutPlay_DisConnectAllThread-E");
                int count = 0;
                try {
                    // Channels that are neither connected nor connecting are skipped, and null
                    // entries are passed over.
                    int size = channelList.size();
                    for (int i = 0; i < size; i++) {
                        if (channelList.get(i) == null) {
                            continue;
                        }
                        if (channelList.get(i).isConnected()
                                || channelList.get(i).isConnecting()) {
                            MyLog.e("JVPlayActivity", "AboutPlay-disconnectAll-E,index=" + i);
                            channelList.get(i).setHasShownNotJovisonDev(false);
                            PlayUtil.disConnectWindow(i);
                            MyLog.e("JVPlayActivity", "AboutPlay-disconnectAll-X,index=" + i);
                            // A 60 ms pause between disconnect calls spaces out the requests to
                            // the native layer.
                            SystemClock.sleep(60);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Polls at most 50 times with a 200 ms sleep, so it waits about 10 seconds (50 ×
                // 200 ms) before giving up and closing the screen anyway.
                while (!isAllDisconnected()) {
                    count++;
                    if (count <= 50) {
                        Thread.sleep(200);
                        continue;
                    } else {
                        break;
                    }
                }
                // Dismissing the dialog and finishing must happen on the UI thread, hence the post
                // from this worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        finish();
                    }
                });
                MyLog.e("JVPlayActivity", "AboutPlay_DisConnectAllThread-X");
            } catch (Exception e) {
                // The outer catch also covers an InterruptedException from the polling sleep, in
                // which case the activity is not finished.
                e.printStackTrace();
            }
        }
    }

    ;


    /**
     * 处理连接状态的线程
     */
    private class ConnectChangeThread extends Thread {
        /**
         * arg1 is the window index into channelList, arg2 the connect result code, and obj the
         * optional payload text.
         */
        int arg1 = 0;
        int arg2 = 0;
        Object obj = null;

        private ConnectChangeThread(int arg1, int arg2, Object obj) {
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.obj = obj;
        }

        @Override
        public void run() {
            MyLog.e("20180615-", "connectChange-E");
            Channel curChannel = channelList.get(arg1);
            curChannel.setVoiceCalling(false);
            // Any connection change re-enables pager swiping, whatever the result.
            playViewPager.setDisableSliding(false);
            switch (arg2) {
                // Results -3 and 2 only clear the state flags; unlike the other failure branches
                // they neither call disConnectWindow nor store an error code.
                case -3:
                case 2:
                    MyLog.e("JVPlayActivity", "AboutPlay_55-connectChange-1-index=" + arg1
                            + ";connectRes=" + arg2);
                    curChannel.setConnected(false);
                    curChannel.setConnecting(false);
                    curChannel.setIFRAMEOK(false);
                    curChannel.setOFrameOK(false);
                    curChannel.setStreamOpen(false);
                    MyLog.e("JVPlayActivity", "AboutPlay_55-connectChange-2-index=" + arg1
                            + ";connectRes=" + arg2
                            + ";isconnected=" + curChannel.isConnected()
                            + ";isconnecting=" + curChannel.isConnecting());
                    break;
                // Success clears any earlier error text and resets the stored port offsets before
                // the payload is parsed.
                case 1:
                    MyLog.e("20180615-", "connectChange-CONNOK");
                    curChannel.setErrorMsg("");
                    curChannel.setConnectChange(true);
                    curChannel.setLastPortLeft(0);
                    curChannel.setLastPortBottom(0);
                    MyLog.e("20180615-", "connectChange-CONNOK-1");
                    try {
                        // The payload is JSON whose "msg" field is itself a JSON string holding a
                        // "props" JSON string, so three parses are needed; a missing key throws
                        // and stops parsing, keeping whatever was already set (for example,
                        // connect type and VI-frame support survive a missing "msg").
                        if (obj != null && !"".equalsIgnoreCase(obj.toString())) {
                            JSONObject jsonObject = new JSONObject(obj.toString());
                            int userDataLen = jsonObject.getInt("userDataLen");//用户数据长度
                            int cType = jsonObject.getInt("cType");
                            curChannel.setConnectType(cType);
                            // Any positive user data length, e.g. 16, marks VI-frame support; 0 or
                            // a negative value clears it, and the flag is later passed to record.
                            if (userDataLen > 0) {
                                curChannel.setSupportVIFrame(true);
                            } else {
                                curChannel.setSupportVIFrame(false);
                            }
                            String msg = jsonObject.getString("msg");
                            JSONObject jsMsg = new JSONObject(msg);
                            String props = jsMsg.getString("props");
                            JSONObject jsProps = new JSONObject(props);
                            // Stored on the parent device so that OFrameThread can show the
                            // default-password tip when this level is 1.
                            int passwdLevel =jsProps.getInt("passwdLevel") ;//1-初始密码
                            curChannel.getParent().setPasswdLevel(passwdLevel);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MyLog.e("20180615-", "connectChange-CONNOK-1");
                    break;
                // Code 25 is logged as a user/password error; the account dialog appears only
                // outside LAN mode, in single-screen mode and for the last clicked window, and it
                // is posted to the UI thread.
                case 25:
                    if (!isLanFunction) {
                        if (CURRENT_SCREEN_COUNT == 1) {
                            if (lastClickIndex == arg1) {
                                final int deviceIndex = AppBridgeUtil.getIndexByGuid(curChannel.getParent().getFullNo());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAccountTipDialog(deviceIndex);
                                    }
                                });
                            }
                        }
                    }

                    MyLog.e("JVPlayActivity", "878AboutPlay_-connectChange-1-index=" + arg1
                            + ";connectRes=" + arg2
                            + ";user pass error disconnectWindow");
                    // The window is disconnected and code 25 is kept as the channel's error before
                    // the flags are cleared.
                    PlayUtil.disConnectWindow(arg1);
                    curChannel.setErrorCode(arg2);
                    curChannel.setConnected(false);
                    curChannel.setConnecting(false);
                    curChannel.setIFRAMEOK(false);
                    curChannel.setOFrameOK(false);
                    curChannel.setStreamOpen(false);
                    break;
                default:
                    // Result 50 additionally shows a timeout toast on the UI thread; every
                    // unlisted code stops running functions, disconnects the window, stores the
                    // code and clears the message.
                    if (50 == arg2) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                ToastUtil.show(JVPlayActivity.this,
                                        R.string.out_of_time);
                            }
                        });
                    }
                    stopAllFunc();
                    PlayUtil.disConnectWindow(arg1);
                    MyLog.e("JVPlayActivity", "878AboutPlay_-connectChange-1-index=" + arg1
                            + ";connectRes=" + arg2
                            + ";default disconnectWindow");
                    curChannel.setErrorCode(arg2);
                    curChannel.setErrorMsg("");
                    curChannel.setConnected(false);
                    curChannel.setConnecting(false);
                    curChannel.setIFRAMEOK(false);
                    curChannel.setOFrameOK(false);
                    curChannel.setStreamOpen(false);
                    break;
            }
            MyLog.e("20180615-", "connectChange-X");
            super.run();
        }
    }

    ;


    /**
     * 收到I帧后处理的线程
     */
    private class IFrameThread extends Thread {
        int arg1 = 0;

        private IFrameThread(int arg1) {
            this.arg1 = arg1;
        }

        @Override
        public void run() {
            Channel curChannel = channelList.get(arg1);
            // With more than 4 windows the device is asked once for I-frames only, and the sendCMD
            // flag prevents repeating the request; at 4 or fewer a previous request is revoked, so
            // going from 9 windows back to 1 sends false on the next I-frame.
            if (CURRENT_SCREEN_COUNT > 4) {
                if (!curChannel.isSendCMD()) {
                    PlayUtil.octSendOnlyIFrame(arg1, true);
                    curChannel.setSendCMD(true);
                }
            } else {
                if (curChannel.isSendCMD()) {
                    PlayUtil.octSendOnlyIFrame(arg1, false);
                    curChannel.setSendCMD(false);
                }
            }
            // An I-frame is taken as proof of a live stream, so the channel is marked open,
            // connected and no longer connecting.
            curChannel.setStreamOpen(true);
            curChannel.setIFRAMEOK(true);
            curChannel.setConnected(true);
            curChannel.setConnecting(false);
            super.run();
        }
    }

    ;


    /**
     * 收到O帧后处理的线程
     */
    private class OFrameThread extends Thread {
        int arg1 = 0;
        int arg2 = 0;
        Object obj = null;

        private OFrameThread(int arg1, int arg2, Object obj) {
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.obj = obj;
        }

        @Override
        public void run() {
            MyLog.e("JVPlayActivity", "bnbnbnbnbnb_normal_data,"
                    + "window=" + arg1);
            Channel curChannel = channelList.get(arg1);
            // The tip needs single-screen mode, no opt-out and a password level of 1 that was
            // recorded during connect success.
            if (1 == CURRENT_SCREEN_COUNT && !isNotTip) {
                if (curChannel.getParent().getPasswdLevel() == 1)//初始密码进行提示
                {
                    showDefaultPasswordTipDialog(curChannel.getParent().getPwd());
                }

            }

            curChannel.setOFrameOK(true);
            MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index="
                    + curChannel.getIndex());
            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-index=" + arg1
                    + ",surface=" + curChannel.getSurface() + ",isPaused="
                    + curChannel.isPaused());
            // Checks whether this window belongs to the visible page; a stream that arrives for an
            // off-page window is closed right away, while the channel is still marked connected.
            ArrayList<Channel> currentChannels = manager.getValidChannelList(currentPageIndex);
            int size = currentChannels.size();
            boolean isThisPage = false;
            for (int i = 0; i < size; i++) {
                if (currentChannels.get(i).getIndex() == arg1) {
                    isThisPage = true;
                    break;
                }

            }
            MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index=" + arg1
                    + ";isThisPage=" + isThisPage);

            if (isThisPage) {
                MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index=" + arg1
                        + ";isThisPage=" + isThisPage + ";do Nothing.");
            } else {
                MyLog.e("JVPlayActivity", "bnbnbnbnbnb_normal_data," + "not this page "
                        + "stream close," + "window=" + arg1);
                PlayUtil.octStreamClose(arg1);
                MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index=" + arg1
                        + ";isThisPage=" + isThisPage
                        + ";not this page stream close.");
                MyLog.e("JVPlayActivity", "pauseChannelPostion--normal_data--8，index="
                        + arg1);
                curChannel.setConnected(true);
                curChannel.setConnecting(false);
            }

            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-3-index=" + arg1);
            curChannel.setConnected(true);
            curChannel.setConnecting(false);

            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-5-index=" + arg1);
            try {
                // A null or malformed payload throws here and is caught, leaving the device and
                // video fields unchanged.
                JSONObject jsonObject = new JSONObject(obj.toString());
                int productType = jsonObject.optInt("device_type");
                if (jsonObject != null) {
                    curChannel.getParent().setDeviceType(productType);
                    curChannel.getParent().setJFH(jsonObject.optBoolean("is_jfh"));
                    curChannel.setVideoWidth(jsonObject.optInt("width"));
                    curChannel.setVideoHeight(jsonObject.optInt("height"));
                    curChannel.setLastPortWidth(mScreenHeight);
                    curChannel.setLastPortHeight(mScreenWidth);
                    curChannel.setLastPortLeft(0);
                    curChannel.setLastPortBottom(0);
                    MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-6-index=" + arg1);
                    // Voice is turned off only when audio_bit is 8 and device_type is 1; audio_bit
                    // 16 on type 1 keeps it on, and a missing audio_bit throws, skipping
                    // setSingleVoice.
                    if ((8 == jsonObject.getInt("audio_bit")) && (1 == productType)) {
                        curChannel.setSupportVoice(false);
                    } else {
                        curChannel.setSupportVoice(true);
                    }
                    if (productType == 4 || productType == 5) {
                        MyLog.e("JVPlayActivity", "AboutTextChat_request Text Chat,index="
                                + arg1);
                    }
                    MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-7-index=" + arg1);
                    curChannel.setSingleVoice(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-8-index=" + arg1);

            MyLog.e("8888888888", "OFrame,recording=" + recording);

            // A new O-frame means the stream has changed, so any running recording is stopped at
            // once and restarted after 2000 ms on the main looper; the restart happens only in
            // single-screen mode with the app in the foreground, while multi-screen mode just
            // shows the save path.
            if (recording) {
                record(lastClickIndex, curChannel.getChannel(), false, curChannel.isSupportVIFrame());
                MyLog.e("8888888888", "OFrame,recording111111=" + recording);
                // 延时后重新开始录像，需在主线程执行
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (1 == CURRENT_SCREEN_COUNT) {
                            if (!isApplicationInBackground(JVPlayActivity.this)) {
                                ToastUtil.show(JVPlayActivity.this, R.string.video_change);
                                {
                                    record(lastClickIndex, curChannel.getChannel(), true, curChannel.isSupportVIFrame());
                                }
                                MyLog.e("8888888888", "OFrame,recording2222=" + recording);
                            } else {
                                MyLog.e("8888888888", "OFrame,recording2222=" + recording + ";isApplicationInBackground(JVPlayActivity.this)=" + isApplicationInBackground(JVPlayActivity.this));
                            }
                        } else {
                            ToastUtil.show(JVPlayActivity.this, getResources().getString(R.string.video_path)
                                    + PlayConsts.VIDEO_PATH);
                        }
                    }
                }, 2000);
            }
            super.run();
        }
    }

	/** 连接自动化测试要求断开、还没有断开完成 */
	private boolean autoTestDisconnect;

	/** 连接自动化测试: 只报当前窗口(lastClickIndex)的事件，开关关闭时不报 */
	private void postAutoTest(int tag, int window, int extra, Object msg) {
		if (window == lastClickIndex) {
			PlayLibCallback.postAutoTest(tag, extra, window, msg);
		}
	}

	/**
	 * 连接自动化测试(首页JVMainActivity): 2 断开当前窗口(单屏时如返回键断开并关闭，列表再次播放)，
	 * 断开完成时在161里回答；8 重新连接窗口extra。
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(AutoTestEvent event) {
		if (!MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT") || isFinishing()) {
			return;
		}
		if (2 == event.getTag()) {
			autoTestDisconnect = true;
			if (1 == CURRENT_SCREEN_COUNT) {
				backMethod();
			} else {
				PlayUtil.disConnectWindow(lastClickIndex);
			}
		} else if (8 == event.getTag()) {
			resumeChannel(channelList.get(event.getExtra()));
		}
	}
}
