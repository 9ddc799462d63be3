/*
 * Base for the app's screens. onCreate hides the title bar, registers the activity as the current
 * notifier and records the screen size, then calls initSettings and then initUi. onPause calls
 * saveSettings, and onDestroy clears pending handler work and dialogs before freeMe. Handler
 * messages reach onHandler through a weakly held activity. Logout tells the push client to go
 * offline, then logs out through the server when a network is up, or locally at once when it is
 * not. Either way it ends on the login guide screen. Helpers show the alarm dialog, a mobile
 * network prompt, a call dialog, and open a web page.
 */
package com.dratelor.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CleanLeakUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JPushCliApp;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.view.AlarmDialog;
import com.dratelor.web.JVWebViewActivity;
import com.oasisfeng.condom.CondomContext;
import com.tencent.stat.StatService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends RootActivity implements IHandlerNotify,
        IHandlerLikeNotify, View.OnClickListener {

	/**
	 * Holds the single alarm dialog; it is null when none has been created or after
	 * destroyAlertDialog.
	 */
	private AlarmDialog mAlarmDialog;
	public int mScreenWidth;
	public int mScreenHeight;

	/**
	 * Posting to this handler ends in onHandler on the UI thread.
	 */
	protected MyHandler handler = new MyHandler(this);

	private IHandlerNotify handlerNotify = this;

	/**
	 * 初始化应用中的控件、资源、设置等
	 */
	protected abstract void initSettings();

	/**
	 * 交互事件
	 */
	protected abstract void initUi();

	/**
	 * 释放资源、通知
	 */
	protected abstract void freeMe();

	/**
	 * 保存设置
	 */
	protected abstract void saveSettings();

	protected void onResume() {
		super.onResume();
		StatService.onResume(CondomContext.wrap(this, "mta"));

		// The activity registers in both onCreate and onResume, so the one most recently brought
		// to the front is the current notifier.
		MainApplicationLogic.getInstance().setCurrentNotifyer(this);
	}

	protected void onPause() {
		super.onPause();
		StatService.onPause(CondomContext.wrap(this, "mta"));
		saveSettings();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A JVMainActivity recreated from saved state skips all setup below. Its title bar stays,
		// it is not registered as notifier, mScreenWidth and mScreenHeight stay 0, and
		// initSettings and initUi are not called.
		if(savedInstanceState!=null&&this instanceof JVMainActivity){
			return;
		}

		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MainApplicationLogic.getInstance().setCurrentNotifyer(this);

		// 获取屏幕长宽
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		// initSettings runs before initUi, so initUi can rely on whatever the settings step
		// prepared.
		initSettings();
		initUi();
	}

	@Override
	protected void onDestroy() {

		// A null token removes every pending message and callback, so none reaches the activity
		// after destruction.
		handler.removeCallbacksAndMessages(null);

		CleanLeakUtil.fixInputMethodManagerLeak(this);

		dismissDialog();

		// 重量级资源提前释放
		destroyAlertDialog();
		// freeMe runs after the dialogs are gone and before super.onDestroy.
		freeMe();
		super.onDestroy();
	}

	/**
	 * 固定的提示框
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void createAlertDialog(String msg) {
		// No dialog is created for an activity that is finishing or destroyed. isDestroyed exists
		// only from API 17, hence the version check.
		if (isFinishing()) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (isDestroyed()) {
				return;
			}

		}

		// A new dialog replaces any earlier reference without dismissing it; toggleAlarmDialog
		// calls this only when no alarm dialog is showing.
		mAlarmDialog = new AlarmDialog(this);
		mAlarmDialog.pop(msg);
	}

	private void destroyAlertDialog() {
		if (mAlarmDialog != null) {
			if (mAlarmDialog.isShowing()) {
				mAlarmDialog.dismiss();
			}
			mAlarmDialog = null;
		}
	}

	protected void doLogout() {
		// The push client goes offline first, whatever the network state.
		new JPushCliApp(this).doOffline();
		if (!NetWorkUtil.isNetworkConnected()) {
			doQuickLogout();
		} else {
			// On success this does a normal logout. On error it falls back to a quick logout, so
			// the user is logged out either way.
			JacJni.getInstance().doLogout(new ResponseExtendListener() {

				@Override
				public void onStart() {
					createDialog(R.string.dialog_logouting, false);
				}

				@Override
				public void onSuccess(String responseString, boolean no_crypto) {
					dismissDialog();
					doNormalLogout();
				}

				@Override
				public void onError(int arg0, String arg1) {
					dismissDialog();

					doQuickLogout();
				}

				@Override
				public String processOriginData(String responseString,
						boolean no_crypto) {
					// The response is passed on unchanged.
					return responseString;
				}
			});
		}
	}

	/**
	 * 正常注销
	 */
	private void doNormalLogout() {
		// Every other activity is popped before the login guide starts. Then the activity the
		// manager reports as current is finished.
		ActivityManager.getInstance().popAllActivityExceptThis();
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, JVLoginGuideActivity.class);
		startActivity(intent);

		ActivityManager.getInstance().currentActivity().finish();
	}

	/**
	 * 快速注销
	 */
	private void doQuickLogout() {
		MyLog.v("JacJni", "doQuickLogout.");
		// Unlike the normal path, this calls the library's quick logout and then finishes this
		// activity itself.
		JacJni.getInstance().doQuickLogout();

		ActivityManager.getInstance().popAllActivityExceptThis();
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, JVLoginGuideActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 显示移动网络提示窗
	 *
	 */
	public void showMobileNetDialog(final MobileNetDialogCallback callback) {
		// A built but hidden dialog is reshown as is; both buttons and a cancel null the field, so
		// later calls build a new one.
		if (mobileNetDialog != null && !mobileNetDialog.isShowing()) {
			mobileNetDialog.show();
		} else if (mobileNetDialog == null) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.dialog_net_tip, null);
			final RadioButton noAlertBtn = (RadioButton) view
					.findViewById(R.id.no_alert);
			noAlertBtn
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(
								CompoundButton buttonView, boolean isChecked) {
							noAlertBtn.setChecked(isChecked);
						}
					});

			mobileNetDialog = new CustomDialog.Builder(this)
					.setTitle(R.string.tips)
					.setContentView(view)

					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									mobileNetDialog = null;
								}
							})
					.setPositiveButton(R.string.sure,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The checkbox state is stored under "net_alert_tip" before
									// the dialog closes and the callback runs.
									MySharedPreference.putBoolean(
											"net_alert_tip",
											noAlertBtn.isChecked());
									dialog.dismiss();
									mobileNetDialog = null;

									if (callback != null) {
										callback.onPositive();
									}
								}
							}).create();

			mobileNetDialog.setCanceledOnTouchOutside(true);
			mobileNetDialog.setCancelable(true);
			mobileNetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// The field is cleared only if it still refers to the dialog being cancelled.
					if (mobileNetDialog == dialog) {
						mobileNetDialog = null;
					}
				}
			});
			mobileNetDialog.show();
		}
	}

	protected CustomDialog mobileNetDialog;

	public interface MobileNetDialogCallback {
		public void onPositive();
	}

	/**
	 * 拨打电话
	 */
	public void makeCall() {
		// The confirm button dials the number only if CALL_PHONE is already granted. Otherwise it
		// just closes the dialog without asking for the permission.
		new CustomDialog.Builder(this)
				.setTitle(getString(R.string.about_base_call))
				.setMessage("4001234567")
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
									Intent intent = new Intent(Intent.ACTION_CALL,
											Uri.parse("tel:" + "4001234567"));
									startActivity(intent);

								}

								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * The class is static and holds the activity weakly, so queued messages do not keep a finished
	 * activity in memory.
	 */
	public static class MyHandler extends Handler {
		private final WeakReference<BaseActivity> mWeakReference;

		public MyHandler(BaseActivity mActivity) {
			mWeakReference = new WeakReference<BaseActivity>(mActivity);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseActivity activity = mWeakReference.get();
			// Once the activity has been collected, the message is dropped.
			if (activity != null) {
				activity.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2,
						msg.obj);
			}
		}
	}

	/**
	 * Empty by default; subclasses override it to react to messages posted to handler.
	 */
	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	public void onWorksWhenPermissionsDenied(String permission, List<String> deniedPermissions) {

	}

	/**
	 * url and title come from the map, and a missing key yields a null extra. Account id, stored
	 * user name and phone are added for the web page.
	 */
	@Override
	protected void jumpWebPage(HashMap<String, String> hashMap) {
		Intent intent = new Intent();
		intent.setClass(this, JVWebViewActivity.class);
		// SINGLE_TOP reuses the web activity if it is already at the top instead of stacking
		// another.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("url", hashMap.get("url"));
		intent.putExtra("title", hashMap.get("title"));
		intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
		intent.putExtra("lastLoginUser",
				MySharedPreference.getString("UserName"));
		intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
		startActivity(intent);
	}

	@Override
	protected void toggleAlarmDialog(boolean isShow, String msg) {
		// A visible dialog only has its text updated. Otherwise a new one is created, and hiding
		// releases it entirely.
		if (isShow) {
			if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
				mAlarmDialog.updateMsg(msg);
			} else {
				createAlertDialog(msg);
			}
		} else {
			destroyAlertDialog();
		}
	}

	/**
	 * Being kicked off the account triggers the same logout path as a user-requested logout.
	 */
	@Override
	public void handleCombatKick() {
		doLogout();	
	}
}
