/*
 * Handles the play-window callbacks for a grid of video channels. onClick uses a 500 ms gap to
 * tell single clicks from double clicks, and then changes the grid size, acts on an on-window
 * button, or toggles the control layer. onGesture pans or zooms the viewport of the channel at
 * lastClickIndex, or passes the gesture to sendPtzCmdByDirection when that channel is at its
 * stored size. lastClickIndex, lastClickTime and the static CURRENT_SCREEN_COUNT are shared across
 * these calls, and channelList, playConfiguration and mutiScreenAdapter are used without null
 * checks.
 */
package com.dratelor.play2.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.tools.PlayUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放界面
 */
public class JVPlayActivity extends PlayActivity implements
		PlayWindowManager.OnUiListener {
	/******** 视频宫格窗口 *********/
	private int lastClickIndex;
	/******** 视频宫格窗口 *********/
	/******** 当前显示模式 *********/
	private static int CURRENT_SCREEN_COUNT = 1;

	/**
	 * Time of the previous click in ms; 0 means there has been no click yet, so the first click is
	 * always a single click.
	 */
	private long lastClickTime;

	/**
	 * Both arrays are read at errorCode - 16 for codes 16 to 51, so each needs at least 36
	 * entries.
	 */
	private String[] octErrorTitleArray = null;
	private String[] octErrorMethodArray = null;
	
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
								
								// Codes outside 16..51 are ignored.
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

	private ArrayList<Channel> channelList;
	private boolean longClicking;
	private MutiScreenAdapter mutiScreenAdapter;

	private RelativeLayout playHorRL;//横屏下播放图标层
	private RelativeLayout playVerRL;//竖屏下播放图标层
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

}
