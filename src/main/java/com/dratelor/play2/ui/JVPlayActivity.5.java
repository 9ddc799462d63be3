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
package com.dratelor.play2.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.MyViewPager;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;

public class JVPlayActivity extends PlayActivity implements
		PlayWindowManager.OnUiListener {

	private TopBarLayout mTopBarView;

	private MyViewPager playViewPager;
	private PlayWindowManager manager;
	private ArrayList<Channel> channelList;
	private ArrayList<Device> deviceList;
	private GridView multiScreenGridView;
	private ImageView fullScreenIV;

	private RelativeLayout playHorRL;
	private RelativeLayout playVerRL;
	private ImageView leftSingleSoundTrack;
	private ImageView rightSingleSoundTrack;

	/**
	 * Position in channelList of the first channel of the selected device; setChannels sets it to
	 * 0 in single-device mode.
	 */
	private int currentPageIndex;
	// 设备列表中的外部传过来的对角标
	private int deviceIndex;
	// 当前设备中的通道下角标（第几路）
	private int channelIndex;
	// currentPageIndex 和 channelIndex 的总和
	private int lastClickIndex;
	/**
	 * Static, so every instance shares it; when it equals 1, a surface creation outside the
	 * current page may start a connection, and a rotation resets the view size.
	 */
	private static int CURRENT_SCREEN_COUNT = 1;
	/**
	 * Seven left-track frames; changeOrientation shows frame 0 on every rotation, and the right
	 * array below is used the same way.
	 */
	private int[] leftSoundTrackImgArray = new int[] {
			R.drawable.img_soundtrack_left_0, R.drawable.img_soundtrack_left_1,
			R.drawable.img_soundtrack_left_2, R.drawable.img_soundtrack_left_3,
			R.drawable.img_soundtrack_left_4, R.drawable.img_soundtrack_left_5,
			R.drawable.img_soundtrack_left_6 };
	private int[] rightSoundTrackImgArray = new int[] {
			R.drawable.img_soundtrack_right_0,
			R.drawable.img_soundtrack_right_1,
			R.drawable.img_soundtrack_right_2,
			R.drawable.img_soundtrack_right_3,
			R.drawable.img_soundtrack_right_4,
			R.drawable.img_soundtrack_right_5,
			R.drawable.img_soundtrack_right_6 };

    /**
     * Channels whose getIndex values count as being on the current page; onLifecycle checks a
     * surface's position against these indexes.
     */
    private ArrayList<Channel> currentPageChannelList;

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
}
