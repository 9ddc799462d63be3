/*
 * Shows the pre-login entry screen and sends the user on to login, registration or a guest mode.
 * onCreate picks one of two looks: a looping video with its own logo when a stored switch, the
 * language value, a region value and an OEM flag all allow it, and otherwise a static background.
 * A playback error switches to the static look while the screen is running. The video view's
 * visibility then decides whether the lifecycle methods resume, pause or stop playback. Two back
 * presses within two seconds start an app exit, which onDestroy completes by killing the process,
 * and a matching EventBus event closes the screen.
 */
package com.dratelor.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.OldDataConvertUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.AppUpdateAdapter;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.person.consts.OEMConsts;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.io.File;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVLoginGuideActivity extends Activity {

	@BindView(R.id.content)
	View mContent;
	@BindView(R.id.iv_logo)
	ImageView mLogo;
	@BindView(R.id.iv_logo_zh)
	ImageView mLogoZh;
	@BindView(R.id.videoView)
	VideoView mVideoView;
	@BindView(R.id.btn_guest)
	Button mGuestBtn;
	/**
	 * Copied once from AppConsts.CURRENT_LAN in onCreate; the value 1 is one of the conditions for
	 * showing the video.
	 */
	private int mCurrentLan;// 语言
	/**
	 * Set by the back press that starts the exit; it blocks repeat exits within the same window,
	 * and onDestroy reads it to end the process.
	 */
	private boolean isKillProcess;
	/**
	 * Time of the last back press that showed the exit toast, in milliseconds; starting at 0 makes
	 * the first press always fall outside the 2000 ms window.
	 */
	private long exitTime = 0;
	/**
	 * Built on the first showGuestDialog call and reused after that.
	 */
	private CustomDialog mGuestDialog;

	@Override
	protected void attachBaseContext(Context base) {

		// Audio service lookups go to the application context, so the audio manager this activity
		// receives is tied to the application rather than to the activity; every other service
		// name goes to the base context.
		ContextWrapper wrapper = new ContextWrapper(base) {

			@Override
			public Object getSystemService(String name) {
				if (Context.AUDIO_SERVICE.equals(name)) {
					return getApplicationContext().getSystemService(name);
				}
				return super.getSystemService(name);
			}
		};

		super.attachBaseContext(wrapper);
	}

	@Override
	public Resources getResources() {
		// Each call resets the shared Resources object to a Configuration built by setToDefaults
		// before returning it, so lookups made through this method see those default values rather
		// than the device's current settings.
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full-screen, plus a translucent status bar on KitKat and later; these calls and the
		// no-title request come before setContentView, as requestWindowFeature requires.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_login_guide);
		// Binding must follow setContentView because it looks the views up in the inflated layout;
		// it fills the five view fields and attaches the click and long-click handlers. The
		// EventBus registration below is undone in onDestroy.
		ButterKnife.bind(this);
		// 注册消息接收
		EventBus.getDefault().register(this);

		mCurrentLan = AppConsts.CURRENT_LAN;

		// All four conditions must hold for the video; an unset JV_AD_OPEN preference counts as
		// true. If any one fails, the static background is used.
		if (MySharedPreference.getBoolean("JV_AD_OPEN", true)
				&& mCurrentLan == 1
				&& ConfigUtil.getSinaRegion() == 0
				&& OEMConsts.BOOLEAN_AD_VIDEO) {
			// 广告视频
			mLogoZh.setVisibility(View.VISIBLE);

			// On a playback error, switch to the same static look as the else branch. Hiding the
			// view also makes onResume, onPause and onStop skip the video. Returning true tells
			// VideoView that the error was handled.
			mVideoView.setOnErrorListener(new OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mVideoView.setVisibility(View.GONE);
					mContent.setBackgroundResource(R.drawable.ic_login_guide);
					mLogoZh.setVisibility(View.GONE);
					mLogo.setVisibility(View.VISIBLE);
					return true;
				}
			});

			// The video is looked for in the app's private files directory; if it is not there,
			// the file returned by FileUtil.copyVideoFile is played instead.
			File ad = getFileStreamPath("login_guide_video.mp4");
			if (!ad.exists()) {
				ad = FileUtil.copyVideoFile();
			}
			playVideo(ad);
		} else {
			if (OEMConsts.BOOLEAN_VIDEO_LOGO) {
				mLogo.setVisibility(View.VISIBLE);
			} else {
				mLogo.setVisibility(View.GONE);
			}
			mVideoView.setVisibility(View.GONE);
			mContent.setBackgroundResource(R.drawable.ic_login_guide);
		}

		// The button text is replaced only when guest mode is not hidden. The same flag decides
		// whether a short click opens the local guest screen or the routed guest module.
		if (!OEMConsts.BOOLEAN_HIDDEN_GUEST) {
			mGuestBtn.setText(R.string.login_visitor);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The video is GONE on the static branch and after an error, so these calls act only while
		// the video is actually in use.
		if (mVideoView.getVisibility() == View.VISIBLE) {
			mVideoView.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mVideoView.getVisibility() == View.VISIBLE) {
			mVideoView.pause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mVideoView.getVisibility() == View.VISIBLE) {
			mVideoView.stopPlayback();
		}
	}

	@OnClick({ R.id.btn_login, R.id.btn_guest, R.id.btn_register })
	public void doClick(View v) {
		Intent intent = new Intent();
		// One Intent serves every branch; REORDER_TO_FRONT brings an existing instance of the
		// target activity forward instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		switch (v.getId()) {
		case R.id.btn_login:
			Properties properties = new Properties();
			properties.put("classify", "登录索引");
			MTAManager.trackCustomKVEvent(this, "login", properties);
			intent.setClass(JVLoginGuideActivity.this,
					JVLoginActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_guest:
			// With guest mode hidden, existing guest data leads to the data-move dialog, and
			// otherwise JVGuestActivity opens in DEVICE_CONN mode. In the other case the guest
			// module is reached through the router, as the long press does.
			if (OEMConsts.BOOLEAN_HIDDEN_GUEST) {
				if (OldDataConvertUtil.isExistGuestData()) {
					showGuestDialog();
				} else {
					intent.setClass(JVLoginGuideActivity.this,
							JVGuestActivity.class);
					intent.putExtra("mode", JVGuestActivity.DEVICE_CONN);
					startActivity(intent);
				}
			} else {
				try {
					// The guest module is reached through the router. A routing failure is logged,
					// and this screen stays open without saving the guest flag.
					LocalRouter.getInstance(MaApplication.getMaApplication()).route(JVLoginGuideActivity.this,
							RouterRequest.obtain(JVLoginGuideActivity.this).provider("guest").action("start"));
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				// 记录游客登录状态
				MySharedPreference.putBoolean("guest_login_state", true);
				// Reached only after routing succeeded and the guest flag was saved.
				finish();
			}
			break;
		case R.id.btn_register:
			intent.setClass(JVLoginGuideActivity.this,
					JVRegisterActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@OnLongClick(R.id.btn_guest)
	public boolean doLongClick(View v) {
		// Long press acts only when guest mode is hidden, which is when the short click does not
		// use the router. It always returns true, so the long press is consumed.
		if (OEMConsts.BOOLEAN_HIDDEN_GUEST) {
			switch (v.getId()) {
				case R.id.btn_guest:
					try {
						LocalRouter.getInstance(MaApplication.getMaApplication()).route(JVLoginGuideActivity.this,
								RouterRequest.obtain(JVLoginGuideActivity.this).provider("guest").action("start"));
					} catch (Exception e) {
						e.printStackTrace();
						// As with the short click, a failed route keeps this screen open and
						// leaves the guest flag unset.
						return true;
					}
					// 记录游客登录状态
					MySharedPreference.putBoolean("guest_login_state", true);
					finish();
					break;
				default:
					break;
			}
		}
		return true;
	}

	/**
	 * 播放引导视频
	 *
	 * @param file 视频文件
	 */
	private void playVideo(File file) {
		// Setting the path starts asynchronous preparation; playback begins in onPrepared and
		// loops until it is stopped or paused.
		mVideoView.setVideoPath(file.getPath());
		mVideoView.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mVideoView.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				// 循环播放
				mp.setLooping(true);
				mp.start();
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(ComponentEvent event) {
		// Only an event with tag 0 whose name contains this class's simple name closes the screen;
		// the check is a substring match, so a name listing several screens also matches.
		if (!(event.getEventTag() == 0 && event
				.getName().contains(JVLoginGuideActivity.class.getSimpleName()))) {
			return;
		}
		finish();
	}

	private void showGuestDialog() {
		// The dialog is built once: the update-dialog layout gets a new title, and its list shows
		// the strings from array_guest_notice.
		if (mGuestDialog == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
			TextView title = (TextView) view.findViewById(R.id.tv_title);
			title.setText(getResources().getString(R.string.guest_dialog_title));
			RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
			mRecyclerView.setHasFixedSize(false);
			mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
			mRecyclerView.setAdapter(new AppUpdateAdapter(getResources().getStringArray(R.array.array_guest_notice)));

			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setContentView(view)
					.setPositiveButton(R.string.agree,
							new DialogInterface.OnClickListener() {
								// Agreeing opens JVGuestActivity in DATA_MOVE mode. The dialog
								// cannot be cancelled by back or an outside touch, so only its two
								// buttons close it.
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Intent intent = new Intent();
									intent.setClass(JVLoginGuideActivity.this, JVGuestActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
									intent.putExtra("mode", JVGuestActivity.DATA_MOVE);
									startActivity(intent);
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
			mGuestDialog = builder.create();
			mGuestDialog.setCancelable(false);
			mGuestDialog.setCanceledOnTouchOutside(false);
		}
		// Prevents a second show call while the dialog is already on screen.
		if (!mGuestDialog.isShowing()) {
			mGuestDialog.show();
		}
	}


	/**
	 * 监听返回按钮
	 */
	@Override
	public void onBackPressed() {
		// A press more than 2000 ms after the last toast only shows the toast and restarts the
		// window. Example: a press at 10000 shows the toast, a press at 11500 (1500 ms later)
		// exits, and a press at 12500 instead would show the toast again.
		if (System.currentTimeMillis() - exitTime > 2000) {
			isKillProcess = false;
			ToastUtil.show(getApplicationContext(), R.string.exit);
			exitTime = System.currentTimeMillis();
			return;
		}
		// Once the exit has started, further presses inside the window do nothing, so the exit
		// steps run only once.
		if (isKillProcess) {
			return;
		}
		isKillProcess = true;
		// 退出应用时删除设备的局域网IP
		MyLog.e("3Minute", "JVLoginGuideActivity:deleteAllIp");
		// Clears the LAN IPs of the devices in DeviceUtil.getDeviceList before the app exit logic
		// runs.
		DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());
		// 退出应用
		MainApplicationLogic.getInstance().doAppExit();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mVideoView = null;
		EventBus.getDefault().unregister(this);
		// Only the back-press exit sets this flag; a normal finish from the login, guest or event
		// paths leaves the process running.
		if (isKillProcess) {
			// 完成上述操作，结束掉进程
			Process.killProcess(Process.myPid());
			System.exit(0);
		}
	}

}
