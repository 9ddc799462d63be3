/*
 * Startup splash screen that shows a branded image, initialises the native video SDK, analytics
 * and cloud SDK, then asks for storage and phone-state permissions. Once they are granted,
 * doNormalTask queues background folder and SDK setup and calls buildAd. buildAd either schedules
 * a JUMP_TAG message after five seconds or starts a third-party splash ad whose callbacks schedule
 * it. The handler's JUMP_TAG runs jump, which picks the guide, guest, login or main screen. The
 * lifecycle flag canJumpImmediately makes sure an ad that closes while the activity is paused only
 * causes the jump after it resumes.
 */
package com.dratelor.welcome;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.AppStateUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.cache.ImageCacheManager;
import com.galribex.interfaces.AdViewSpreadListener;
import com.galribex.manager.AdViewSpreadManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class JVWelcomeActivity extends BaseActivity {

	private final String TAG = JVWelcomeActivity.class.getSimpleName();

	/**
	 * Error code that onNoAD treats as a timeout: with this code it does not fall back to the
	 * AdView provider and only waits out the rest of the splash time.
	 */
	private static final int TIME_OUT_ERROR = 404; // 广点通超时错误号

	@BindView(R.id.splash_container)
	ViewGroup mSplashContainer;
	@BindView(R.id.splash_bottom)
	RelativeLayout mSplashBottom;
	@BindView(R.id.llyt_vip)
	LinearLayout mVipLyt;
	@BindView(R.id.tv_vip)
	TextView mVipTitle;
	@BindView(R.id.tv_vip_summary)
	TextView mVipSummary;
	@BindView(R.id.tv_copyright)
	TextView mCopyright;
	@BindView(R.id.iv_splash)
	ImageView mSplashView;
	/**
	 * Set in doReInit and read later by the background task in setDefaultValue and by jump, so
	 * doReInit must run before either.
	 */
	private boolean isFirstOpen;
	/**
	 * Set only when an AdView ad arrives; onRestart uses it to jump straight on when the user
	 * comes back from a page the ad opened.
	 */
	private boolean isUseAdView;

	static {
		// Loaded once, when the class is first initialised, so the native libraries are in place
		// before initUi reaches initSdk.
		System.loadLibrary("nplayer");
		System.loadLibrary("alu");
		System.loadLibrary("play");
	}

	private void setCopyright() {
		// The current calendar year is passed as the format argument of app_copyright, so the
		// notice follows the device clock.
		Calendar now = Calendar.getInstance();
		mCopyright.setText(getResources().getString(R.string.app_copyright,
				now.get(Calendar.YEAR)));
	}

	private void doReInit() {
		// AppStateUtil must be initialised before isFirstOpen is read from it; on the first launch
		// the stored ad counter is also reset.
		AppStateUtil.getInstance().init();
		isFirstOpen = AppStateUtil.getInstance().isFirstOpen();
		if (isFirstOpen) {
			// App第一次打开：清广告次数
			AdUtils.resetDoor();
		}
		// 初始化视频库
		initSdk();
		// 初始化广告
		if (OEMConsts.BOOLEAN_AD_START && CommonUtil.isUseSimplifiedInChina(this)) {
			AdUtils.initialize();
		}
		// 初始化MTA统计
		if (OEMConsts.BOOLEAN_MTA) {
			SuperFileUtils.createDirectory(AppConsts.MTA_NATIVE_PATH);
			MTAManager.initMta(getApplication(), AppConsts.MTA_NATIVE_PATH,
					CommonUtil.isDebug());
		}
	}

	public void initSdk() {
		// Sets the SDK language before initSdk; enableLog(0) then turns off the SDK's own logging.
		JacJni jni = JacJni.getInstance();
		jni.updateCurrentLan();
		jni.initSdk();
		// 关闭sdk打印日志功能,参数(0:不启用打印日志)
		jni.enableLog(0);
	}

	private void setDefaultValue() {
		// Runs on a background thread so folder creation and the video copy do not block the UI;
		// on first open any existing guide video is deleted and copied again.
		BackgroundHandler.execute(new Runnable() {
			@Override
			public void run() {
				FileUtil.createAllFolder();
				MyLog.v(TAG, "App folder create finish.");
				if (isFirstOpen) {
					// 拷贝引导视频
					File guideMp4 = getFileStreamPath("login_guide_video.mp4");
					if (!guideMp4.exists()) {
						FileUtil.copyVideoFile();
						MyLog.v(TAG, "video not exists, copy video file.");
					} else {
						boolean result = guideMp4.delete();
						FileUtil.copyVideoFile();
						MyLog.v(TAG,
								"video exists, copy video file after delete. delete result:"
										+ result);
					}
				}
			}
		});
	}

	private void jump() {
		Intent Intent2Launch = new Intent();
		// The guide screen is only shown on first open and when BOOLEAN_FIRST_GUIDE is on;
		// otherwise the guest flag and then the JNI login state choose the target.
		if (isFirstOpen && OEMConsts.BOOLEAN_FIRST_GUIDE) {
			Intent2Launch.setClass(this, JVGuidActivity.class);
		} else {
			MyLog.v(TAG, "jump start.");
			boolean isGuestLogin = MySharedPreference
					.getBoolean("guest_login_state");
			if (isGuestLogin) {
                try {
                    // A guest session is handed to the router's "guest" provider; route failures
                    // are only printed, and the early return skips startActivity and finish in
                    // this method.
                    LocalRouter.getInstance(MaApplication.getMaApplication())
                        .route(this, RouterRequest.obtain(this)
                            .provider("guest")
                            .action("start"));
                }catch (Exception e){
                    e.printStackTrace();
                }
				return;
			} else if (!JacJni.getInstance().isLogin()) {
				Intent2Launch.setClass(this, JVLoginGuideActivity.class);
			} else {
				// Auto-login path: records an analytics event and initialises the account data
				// before opening the main screen.
				Properties properties = new Properties();
				properties.put("classify", "自动登录");
				MTAManager.trackCustomKVEvent(this,
						"login", properties);
				AccountUtils.getInstance().init();
				Intent2Launch.setClass(this, JVMainActivity.class);

				// Passes any "extra" bundle from the launching intent on to the main screen.
				if (getIntent() != null
						&& getIntent().getBundleExtra("extra") != null) {
					Intent2Launch.putExtra("extra",
							getIntent().getBundleExtra("extra"));
				}
			}
		}

		startActivity(Intent2Launch);
		finish();
	}

	/**
	 * 构建一个广告，有开关，有渠道
	 */
	private void buildAd() {
		// Each return in this method first schedules JUMP_TAG after DEFAULT_JUMP_TIME; only the
		// final branch leaves the jump to the ad SDK callbacks.
		if (!OEMConsts.BOOLEAN_AD_START) {
			// 无广告流程
			handler.sendEmptyMessageDelayed(JUMP_TAG, DEFAULT_JUMP_TIME);
			return;
		}

		// 构建自有广告、会员
		buildSelfAd();

		// 非国内简体中文环境，不加载第三方广告
		if (!CommonUtil.isUseSimplifiedInChina(this)) {
			handler.sendEmptyMessageDelayed(JUMP_TAG, DEFAULT_JUMP_TIME);
			return;
		}

		// JV_AD_OPEN defaults to true: the splash bottom bar is shown when ads are on, and the VIP
		// panel with its stored title and summary when they are off.
		if (MySharedPreference.getBoolean("JV_AD_OPEN", true)) {
			// 开屏广告
			mSplashBottom.setVisibility(View.VISIBLE);
		} else {
			// VIP
			String vip = MySharedPreference.getString("vip");
			if (!TextUtils.isEmpty(vip)) {
				mVipTitle.setText(vip);
			}
			String vipSummary = MySharedPreference
					.getString("vip_summary");
			if (!TextUtils.isEmpty(vipSummary)) {
				mVipSummary.setText(vipSummary);
			}

			mVipLyt.setVisibility(View.VISIBLE);
		}

		// 国内
		if (!AdUtils.isUseSplashAd()) {
			// 没到广告期
			handler.sendEmptyMessageDelayed(JUMP_TAG, DEFAULT_JUMP_TIME);
			return;
		}

		// 后台控制广告开关
		if (!MySharedPreference.getBoolean("JV_AD_OPEN", true)) {
			handler.sendEmptyMessageDelayed(JUMP_TAG, DEFAULT_JUMP_TIME);
			return;
		}

		// Start of the ad request; jumpByRemainTime counts from here so a failed ad still adds up
		// to about five seconds of splash in total.
		mAdStartTime = System.currentTimeMillis();
		// JV_AD_ADVIEW_ONLY forces the AdView provider; otherwise the platform from AdUtils
		// decides, with "qq" selecting SplashAD and anything else AdView.
		if (MySharedPreference.getBoolean("JV_AD_ADVIEW_ONLY", false)) {
			buildAdViewSplashAd();
		} else {
			if (TextUtils.equals(AdUtils.getUseSplashPlatform(),
					"qq")) {
				// 广点通
				buildQQSplashAd();
			} else {
				buildAdViewSplashAd();
			}
		}
	}

	private void buildSelfAd() {
		MyLog.v(TAG, "buildSelfAd");
		mSplashView.setScaleType(ImageView.ScaleType.FIT_XY);

		String cacheKey = "";
		// A cache key is set only when language is 1 and region is 0; the image then comes from
		// memory cache, then disk cache, then the bundled Chinese default.
		if (1 == ConfigUtil.getLanguage()
				&& ConfigUtil.getSinaRegion() == 0) {
			cacheKey = "welcome_zh";
		}
		if (TextUtils.isEmpty(cacheKey)) {
			// 非国内中文环境直接使用多语言的默认图片
			MyLog.v(TAG, "not in china zh.");
			mSplashView.setImageResource(R.drawable.ic_splash_default);
		} else {
			MyLog.v(TAG, "in china zh.");
			Bitmap memoryCache = ImageCacheManager.getInstance()
					.getBitmapFromMemoryCache(cacheKey);
			if (memoryCache != null) {
				MyLog.v(TAG, "set image with memory cache.");
				mSplashView.setImageBitmap(memoryCache);
			} else {
				Bitmap diskCache = ImageCacheManager.getInstance()
						.getBitmapFromDiskCache(AppConsts.WELCOME_IMG_PATH,
								cacheKey);
				if (diskCache != null) {
					MyLog.v(TAG, "set image with disk cache.");
					mSplashView.setImageBitmap(diskCache);
				} else {
					// 国内使用中文默认图片
					MyLog.v(TAG, "set image with default.");
					mSplashView
							.setImageResource(R.drawable.ic_splash_default_zh);
				}
			}
		}
	}

	/**
	 * Cleared in freeMe; the SplashAD draws into mSplashContainer.
	 */
	private SplashAD mSplashQQAd;

	// 第三方广告，可供使用的渠道
	private void buildQQSplashAd() {
		MyLog.v(TAG, "buildQQSplashAd");
		mSplashQQAd = new SplashAD(this, mSplashContainer,
				"YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID",
				mSplashAdListenerImpl);
	}

	/**
	 * Callbacks from the SplashAD; dismissal goes through jumpWhenCanClick so the jump waits until
	 * the activity is in the foreground.
	 */
	private SplashADListener mSplashAdListenerImpl = new SplashADListener() {
		@Override
		public void onADDismissed() {
			MyLog.v(TAG, "QQ onADDismissed");
			jumpWhenCanClick();
		}

		@Override
		public void onADPresent() {
			MyLog.v(TAG, "QQ onADPresent");
		}

		@Override
		public void onADClicked() {
		}

		@Override
		public void onADTick(long l) {
		}

		@Override
		public void onNoAD(AdError adError) {
			MyLog.v(TAG, "QQ onNoAD, errorCode:" + adError.getErrorCode());
			// Falls back to AdView unless the "switch_splash_adview" preference is "off" or the
			// error is TIME_OUT_ERROR; in those cases it jumps after the remaining splash time.
			// The LITTLE flag only adds toast messages.
			if (!TextUtils.equals(
					MySharedPreference.getString("switch_splash_adview"), "off")
					&& adError.getErrorCode() != TIME_OUT_ERROR) {
				if (MySharedPreference.getBoolean("LITTLE")) {
					ToastUtil
							.show(JVWelcomeActivity.this,
									"广点通开屏加载失败:"
											+ adError.getErrorCode()
											+ ", 用其它的.");
				}
				buildAdViewSplashAd();
			} else {
				if (MySharedPreference.getBoolean("LITTLE")) {
					ToastUtil.show(JVWelcomeActivity.this,
							"广点通开屏加载失败:" + adError.getErrorMsg());
				}
				jumpByRemainTime();
			}
		}
	};

	private void buildAdViewSplashAd() {
		MyLog.v(TAG, "buildAdViewSplashAd");
		// The AdView manager is set up with the application's config and key set before the
		// request, which fills mSplashContainer and reports back through mAdViewListenerImpl.
		AdViewSpreadManager.getInstance(this).init(
				MainApplicationLogic.getInstance().getAdViwConfig(),
				AdUtils.mAdViewKeySet);
		AdViewSpreadManager.getInstance(this).setSpreadNotifyType(1);
		AdViewSpreadManager.getInstance(this).request(this, "YOUR_ADVIEW_SDK_KEY",
				mAdViewListenerImpl, mSplashContainer, null);
	}

	/**
	 * The only handler message this activity handles; DEFAULT_JUMP_TIME is the splash length in
	 * milliseconds, 5000.
	 */
	private final int JUMP_TAG = 1;
	private final int DEFAULT_JUMP_TIME = 5 * 1000;

	private AdViewSpreadListener mAdViewListenerImpl = new AdViewSpreadListener() {

		@Override
		public void onAdSpreadNotifyCallback(String s, ViewGroup viewGroup, int i, int i1) {
		}

		@Override
		public void onAdDisplay(String s) {
			MyLog.v(TAG, "AdView onAdDisplay");
		}

		@Override
		public void onAdClose(String s) {
			MyLog.v(TAG, "AdView onAdClose");
			// Closing the ad jumps at once, with no remaining-time wait.
			handler.sendEmptyMessage(JUMP_TAG);
		}

		@Override
		public void onAdRecieved(String s) {
			MyLog.v(TAG, "AdView onAdRecieved");
			// Hides the default image so the ad in the container is visible, and records that
			// AdView is in use for onRestart.
			mSplashView.setVisibility(View.GONE);
			isUseAdView = true;
		}

		@Override
		public void onAdClick(String s) {
			MyLog.v(TAG, "AdView onAdClick");
		}

		@Override
		public void onAdFailed(String s) {
			MyLog.v(TAG, "AdView onAdFailed:" + s);
			// For example, a failure 1200 ms after the request schedules the jump 3800 ms later.
			jumpByRemainTime();
		}
	};

	/**
	 * True while the activity is resumed: onPause clears it and onResume sets it, so an ad
	 * dismissed while the activity is paused only arms the flag.
	 */
	public boolean canJumpImmediately = false;
	private long mAdStartTime;

	/**
	 * 广告展示期间，中断时是否要继续浏览
	 */
	private void jumpWhenCanClick() {
		// 即时跳转
		if (canJumpImmediately) {
			// Foreground case: jump now. Background case: arm the flag so the next onResume, which
			// sees it true, calls this again and jumps.
			handler.sendEmptyMessage(JUMP_TAG);
		} else {
			canJumpImmediately = true;
		}
	}

	/** 屏蔽返回键和Home键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home key presses are consumed so the splash cannot be left before the jump.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void jumpByRemainTime() {
		// Elapsed time since mAdStartTime is subtracted from 5000 ms; for example, 2000 ms elapsed
		// gives a 3000 ms delay.
		int time = (int) (System.currentTimeMillis() - mAdStartTime);
		int remainTime = DEFAULT_JUMP_TIME - time;
		MyLog.v(TAG, "remainTime:" + remainTime);
		handler.sendEmptyMessageDelayed(JUMP_TAG, remainTime);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from an activity opened by an AdView ad arms the flag, so the following
		// onResume jumps at once.
		if (isUseAdView) {
			// 会跳SDK跳去的Activity时，然后跳回本页面，直接跳转到主页
			canJumpImmediately = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Handles an ad dismissal that happened while paused; the flag is then set to true for the
		// foreground period.
		if (canJumpImmediately) {
			jumpWhenCanClick();
		}
		canJumpImmediately = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While paused, jumpWhenCanClick only arms the flag instead of jumping.
		canJumpImmediately = false;
	}

	@Override
	protected void initSettings() {
		// When the app is launched from the launcher over an existing task, this extra instance
		// finishes instead of running the splash again.
		if (!isTaskRoot()) {
			MyLog.e(TAG, "initSettings exception.");
			Intent intent = getIntent();
			if (intent != null) {
				String action = intent.getAction();
				if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
					finish();
					return;
				}
			}
		}

		// Caches the configured language in AppConsts for other code to read.
		AppConsts.CURRENT_LAN = ConfigUtil.getLanguage();
	}

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected void initUi() {
		// Matches initSettings: in a non-root instance no layout is bound and no setup or ad flow
		// starts.
		if (!isTaskRoot()) {
			MyLog.e(TAG, "initUi exception.");
			finish();
			return;
		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_welcome);
		ButterKnife.bind(this);
		// Removes the window background so only the splash layout is drawn.
		getWindow().setBackgroundDrawable(null);
		mSplashView.setScaleType(ImageView.ScaleType.FIT_XY);
		mSplashView.setImageResource(R.drawable.ic_splash_default);

		setCopyright();
		// 判断是否第一次打开，并重新初始一些个东西
		doReInit();

		// Initialisation above runs before permissions are granted; file and ad work waits for
		// checkPermission.
		checkPermission();
	}

	private static final int RC_PERM = 123;

	/**
	 * EasyPermissions calls this method again with RC_PERM once every requested permission is
	 * granted, which then reaches doNormalTask.
	 */
	@AfterPermissionGranted(RC_PERM)
	public void checkPermission() {
		String[] perms = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE };
		if (EasyPermissions.hasPermissions(this, perms)) {
			if (MySharedPreference.getBoolean("LITTLE")) {
				ToastUtil.show(this, "存储权限、获取手机信息权限已经授权",
						Toast.LENGTH_LONG);
			}
			doNormalTask();
		} else {
			String permName = CommonPermissionUtils.getInstance()
					.getNameByPermissionArray(JVWelcomeActivity.this, perms);
			EasyPermissions.requestPermissions(JVWelcomeActivity.this,
					getString(R.string.permission_request, permName), RC_PERM,
					perms);
		}
	}

	@Override
	public void onWorksWhenPermissionsDenied(String permissions, List<String> list) {
		super.onWorksWhenPermissionsDenied(permissions, list);
		// Cancel finishes the activity; Settings opens system settings with RC_PERM so
		// onActivityResult can check the permissions again.
		CustomDialog mDialog = new CustomDialog.Builder(this)
				.setMessage(getString(R.string.permission_miss, permissions))
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								finish();
							}
						})
				.setPositiveButton(R.string.setting,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								Intent intent = new Intent(
										Settings.ACTION_SETTINGS);
								startActivityForResult(intent, RC_PERM);
							}
						}).create();
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		mDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == RC_PERM) {
			// Checks the same two permissions again after the user returns from settings; if
			// either is still missing, the activity finishes.
			if (EasyPermissions.hasPermissions(
					this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_PHONE_STATE)) {
				if (MySharedPreference.getBoolean("LITTLE")) {
					ToastUtil.show(this, "存储权限、获取手机信息权限已经授权",
							Toast.LENGTH_LONG);
				}
				doNormalTask();
			} else {
				finish();
			}
		}
	}

	private void doNormalTask() {
		setDefaultValue();

		// The cloud SDK setup runs on a background thread; buildAd below does not wait for it.
		BackgroundHandler.execute(new Runnable() {
			@Override
			public void run() {
				SuperFileUtils.createDirectory(AppConsts.LOG_CLOUD_PATH);

				if (ConfigUtil.getCloudJniVersion() == false) {
					ToastUtil.show(JVWelcomeActivity.this,
							"播放库用错了，不要测试了，快去找研发!");
				}

				boolean result = ConfigUtil
						.initCloudSDK(JVWelcomeActivity.this);
				MyLog.v(TAG, "initCloudSDK result:" + result);
			}
		});

		buildAd();
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
		// Removes a pending JUMP_TAG so jump does not run after teardown, then detaches the ad
		// container and drops the ad listeners.
		handler.removeMessages(JUMP_TAG);
		if (mSplashQQAd != null) {
			mSplashQQAd = null;
		}
		if (mSplashContainer != null) {
			mSplashContainer.removeAllViews();
			ViewParent viewParent = mSplashContainer.getParent();
			if (viewParent != null) {
				((ViewGroup) viewParent).removeView(mSplashContainer);
			}
		}
		mSplashAdListenerImpl = null;
		mAdViewListenerImpl = null;
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		// JUMP_TAG is the only message acted on; every delayed or immediate jump ends up here.
		switch (what) {
		case JUMP_TAG:
			jump();
			break;
		default:
			break;
		}
	}

}
