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

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.ui.MyViewPager;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.tools.PlayUtil;
import java.util.ArrayList;

public class JVPlayActivity extends PlayActivity implements PlayWindowManager.OnUiListener {

	/**
	 * Static, so the window count is shared by every instance of this activity and outlives any
	 * single one; it is compared against 1 and against 4, 9 or 16 from the split-screen grid.
	 */
	private static int CURRENT_SCREEN_COUNT = 1;

	private PlayWindowManager manager;
	private MyViewPager playViewPager;

	private ArrayList<Channel> channelList;// 页面上的数据sourceList
	private ArrayList<Channel> currentPageChannelList;// 当前页面的数据List

	private ImageView soundHImg;
	private ImageView recordHImg;

	private TextView ptzSpeedStrTV;
	private SeekBar ptzSeekBar;
	private TextView ptzSpeedTV;

	private ImageView leftSingleSoundTrack;
	private ImageView rightSingleSoundTrack;

	private TextView singleCallVerTV;
	/**
	 * Seven volume frames per side; frame 0 is the idle image restored when a push-to-talk press
	 * ends.
	 */
	private int[] leftSoundTrackImgArray = { R.drawable.img_soundtrack_left_0,
			R.drawable.img_soundtrack_left_1, R.drawable.img_soundtrack_left_2,
			R.drawable.img_soundtrack_left_3, R.drawable.img_soundtrack_left_4,
			R.drawable.img_soundtrack_left_5, R.drawable.img_soundtrack_left_6 };
	private int[] rightSoundTrackImgArray = {
			R.drawable.img_soundtrack_right_0, R.drawable.img_soundtrack_right_1,
			R.drawable.img_soundtrack_right_2, R.drawable.img_soundtrack_right_3,
			R.drawable.img_soundtrack_right_4, R.drawable.img_soundtrack_right_5,
			R.drawable.img_soundtrack_right_6 };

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

	private int deviceIndex = 0;// 当前设备文件夹id 
	private int channelIndex = 0;// 当前设备通道
	
	private boolean isLanFunction=false;//是否为lan设备的功能调用
	boolean isIpConn=false;//是否为IP连接对象

	/**
	 * Starts at -1 until a window is chosen; the listeners index channelList with it directly, so
	 * they assume a selection already exists.
	 */
	private int lastClickIndex = -1;// 上一次点击window的索引

	private int currentPageIndex = 0;// 当前页面的索引
	private boolean longClicking = false;// 是否在长按对讲按钮

	private boolean changingStream = false;// 是否正在切换码流

	private int currentYTSpeed = 0;// 当前udlr云台速度值

	private long lastClickTime = 0;//双击检测两次单击点击间隔
	
	
	private ArrayList<View> overLayArrayList = new ArrayList<View>();//遮罩图层列表
	protected boolean moving = false;// 是否在拖动中
	protected long downTime = 0;// 点击时间

	ViewPager.OnPageChangeListener playOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(final int index) {
			// The catch below handles only the InterruptedException from Thread.sleep; other
			// exceptions propagate.
			try {
				// 隐藏所有底部功能块
				stopAllFunc();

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
								|| channelList.get(i).isConnected()) {
							PlayUtil.disConnectWindow(channelList.get(i).getIndex());
							channelList.get(i).setHasShownNotJovisonDev(false);
							MyLog.e("JVPlayActivity", "AboutPlay_onPageSelected_disConnectWindow:index"
									+ channelList.get(i).getIndex());
							// Waits 60 ms after each disconnect and 400 ms once if any window was
							// disconnected, blocking the thread that delivered the page event.
							SystemClock.sleep(60);
							needToSleep = true;
						}
					}

					if (needToSleep) {
						Thread.sleep(400);
					}
				}
				
				
				MyLog.e("JVPlayActivity", "MyViewPager1_disable=true");
				 
				  // Drops any pending message 32 so that only the latest page change is queued;
				  // arg1 carries the previous page and arg2 the new one.
				  handler.removeMessages(32);

				currentPageChannelList=manager.getValidChannelList(index);
				handler.sendMessage(handler.obtainMessage(32, currentPageIndex, index));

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
			} catch (InterruptedException e) {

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


	protected Runnable mUpdateMicStatusTimer = new Runnable() {
		public void run() {
			updateMicStatus();
		}
	};

	/**
	 * Declared alongside the finishing flag but neither is read or written within these listeners.
	 */
	private ArrayList<ConnectObject> connectObjectArrayList = null;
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

	private Button callMoveBtn;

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
					|| arg1.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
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
				case 7://下载
					ToastUtil.show(JVPlayActivity.this, R.string.not_support_this_func);
					break;
				}
			} 
		}
	};


	/**
	 * JSON request template with $digest_value and $passwd placeholders; nothing within these
	 * listeners substitutes or sends it.
	 */
	private String mDataJsonTemplte = "{\n" + "\t\"method\": \"account_modify_user\",\n"
			+ "\t\"level\": \"Administrator\",\n" + "\t\"user\": {\n"
			+ "\t\t\"name\": \"admin\",\n" + "\t\t\"digest\": \"$digest_value\"\n"
			+ "\t},\n" + "\t\"param\": {\n" + "\t\t\"name\": \"admin\",\n"
			+ "\t\t\"passwd\": \"$passwd\",\n"
			+ "\t\t\"description\": \"This is Adiministrator\"\n" + "\t}\n" + "}";
	

}
