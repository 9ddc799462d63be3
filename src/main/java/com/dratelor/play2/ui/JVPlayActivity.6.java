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
package com.dratelor.play2.ui;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.MyViewPager;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.tools.PlayUtil;
import java.util.ArrayList;

/**
 * Uses the inherited dialog helpers, handler, stopAllFunc, ptzMoveStart/ptzMoveStop,
 * playConfiguration and mScreenWidth, and acts as PlayWindowManager's UI listener.
 */
public class JVPlayActivity extends PlayActivity implements
		PlayWindowManager.OnUiListener {

	private Button callMoveBtn;

	/**
	 * Seven meter frames per side; updateMicStatus picks an index from 0 to 6 into both arrays, so
	 * each must keep at least seven entries.
	 */
	private int[] leftSoundTrackImgArray = {
			R.drawable.img_soundtrack_left_0,
			R.drawable.img_soundtrack_left_1,
			R.drawable.img_soundtrack_left_2,
			R.drawable.img_soundtrack_left_3,
			R.drawable.img_soundtrack_left_4,
			R.drawable.img_soundtrack_left_5,
			R.drawable.img_soundtrack_left_6 };
	private int[] rightSoundTrackImgArray = {
			R.drawable.img_soundtrack_right_0,
			R.drawable.img_soundtrack_right_1,
			R.drawable.img_soundtrack_right_2,
			R.drawable.img_soundtrack_right_3,
			R.drawable.img_soundtrack_right_4,
			R.drawable.img_soundtrack_right_5,
			R.drawable.img_soundtrack_right_6 };

	private ImageView leftSingleSoundTrack;

	private ImageView rightSingleSoundTrack;

	private ImageView leftDoubleSoundTrack;

	private ImageView rightDoubleSoundTrack;

	private RelativeLayout overlapRL;

	private GridView multiScreenGridView;
	private GridView playFuncGridView;
	private TextView devNumTV;


	private RelativeLayout playBackGroud;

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
	 * Windows per page, treated as a perfect square because sizes and the adapter index use its
	 * square root (4 gives 2, 9 gives 3). It is static, so every instance of the activity shares
	 * it.
	 */
	private static int CURRENT_SCREEN_COUNT = 1;

	private MyViewPager playViewPager;


	private PlayWindowManager manager;
	private int currentPageIndex;
	private MyPagerAdapter myPagerAdapter;

	private MutiScreenAdapter mutiScreenAdapter;

	private ArrayList<Channel> channelList;

	private ArrayList<Channel> currentPageChannelList;

	/**
	 * Index into channelList of the selected window; changeBorder treats a negative value as not
	 * yet set.
	 */
	private int lastClickIndex;

	private TextView ptzSpeedTV;
	private SeekBar ptzSeekBar;

	/**
	 * Chooses whether the device label shows the IP address or the nickname.
	 */
	boolean isIpConn;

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

	private ArrayList<View> overLayArrayList;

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
					// error codes 16 to 51. Otherwise it is hidden, and in debug mode the error
					// code is added to the text.
					if (CURRENT_SCREEN_COUNT <= 4
							&& (linkerror >= 16 && linkerror <= 51)) {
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

	boolean finishing;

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

	protected Runnable mUpdateMicStatusTimer;
	private int currentYTSpeed;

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

}
