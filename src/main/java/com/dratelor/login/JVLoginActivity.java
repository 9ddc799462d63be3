/*
 * Login screen: checks the typed name and password, logs in through the JacJni singleton, then
 * fetches account data, saves the user and opens the main screen. Login is a chain of callbacks:
 * doLogin shows a progress dialog, its success calls getUserInfo4Cache, and the end of that chain
 * or any error closes the dialog. A drop-down PopupWindow lists saved users; UserEvent posts
 * handled in handleEventBus select, close or delete entries, sharing mUserList, mPopupWindow and
 * mUserAdapter with the click handlers. EventBus registration in initSettings is paired with
 * unregistration in freeMe.
 */
package com.dratelor.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseAppUpdateActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomPromptDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.User;
import com.dratelor.bean.UserEvent;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.UserUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.ClearEditText;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.request.ResponseListener;
import com.dratelor.request.cache.CacheManager;

import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class JVLoginActivity extends BaseAppUpdateActivity {

	private final String TAG = "JVLoginActivity";

	@BindView(R.id.et_user)
	ClearEditText mEtUser;

	@BindView(R.id.et_pwd)
	EditText mEtPwd;

	@BindView(R.id.iv_dropdown)
	ImageView mDropDown;

	@BindView(R.id.tv_warn)
	TextView mWarn;

	// 用户列表
	private List<User> mUserList;
	private PopupWindow mPopupWindow;
	// 最后一次登陆的用户
	private String mLastUserName;

	private TopBarLayout mTopBarView;
	// native
	private JacJni mJni;

	@Override
	protected void initSettings() {
		// Registered here and unregistered in freeMe; until then handleEventBus receives UserEvent
		// posts.
		EventBus.getDefault().register(this);

		mJni = JacJni.getInstance();
		// initUi reads mUserList and mLastUserName, so it relies on them being set here first.
		mUserList = UserUtil.getUserList();
		User user = UserUtil.getLastUser();
		if (user != null) {
			mLastUserName = user.getUserName();
		}

		// 检测app是否有更新
		if (OEMConsts.BOOLEAN_CHECK_UPDATE) {
			checkAppUpdate(false);
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.login, this);
		mTopBarView.setRightTextRes(R.string.register);
		// The register label is shrunk only when the language value is neither 1 nor 3.
		if (ConfigUtil.getLanguage() == 1 || ConfigUtil.getLanguage() == 3) {
		} else {
			float fRegisterTextSize = getResources().getDimension(R.dimen.text_size_14);
			mTopBarView.setRightTextSize(ScreenUtil.px2dip((int)fRegisterTextSize));
		}

		// The popup and its adapter exist only when saved users exist; otherwise the arrow is
		// hidden, so showPopupWindow cannot be reached with a null window.
		if (mUserList != null && mUserList.size() > 0) {
			mPopupWindow = buildPopupWindow();
			if (!TextUtils.isEmpty(mLastUserName)) {
				mEtUser.setText(mLastUserName);
			}
		} else {
			mDropDown.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.right_btn:
				Intent intent = new Intent();
				// REORDER_TO_FRONT brings an existing instance of the target forward instead of
				// stacking a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.setClass(JVLoginActivity.this, JVRegisterActivity.class);
				startActivity(intent);
				break;
			case R.id.left_btn:
				// On the matching manufacturer, back just closes this screen; on any other it
				// resets the form and opens the guide screen.
				if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
					JVLoginActivity.this.finish();
				} else {
					Intent intent2 = new Intent();
					intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent2.setClass(JVLoginActivity.this, JVLoginGuideActivity.class);

					// 清空以前的填写内容
					mEtPwd.setText("");
					// Same popup and name reset as initUi, so the form is restored if this screen
					// is reordered to the front again.
					if (mUserList != null && mUserList.size() > 0) {
						mPopupWindow = buildPopupWindow();
						if (!TextUtils.isEmpty(mLastUserName)) {
							mEtUser.setText(mLastUserName);
						}
					} else {
						mDropDown.setVisibility(View.GONE);
					}
					startActivity(intent2);
				}
				break;
		}
	}

	@OnClick({R.id.btn_login, R.id.iv_dropdown, R.id.tv_find_pwd,
			R.id.btn_door })
	public void doClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login:
				doLogin(false);
				break;
			case R.id.iv_dropdown:
				showPopupWindow();
				break;
			case R.id.tv_find_pwd:
				Intent intent = new Intent(JVLoginActivity.this,
						JVFindPWDActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_door:

				// Once the preference is set, every later tap only shows the toast.
				if (MySharedPreference.getBoolean("LITTLE", false)) {
					ToastUtil.show(this, "debug door has opened.");
					return;
				}
				// mCount is checked before it grows: taps one to five raise it from 0 to 5, so the
				// sixth tap sets the preference.
				if (mCount >= 5) {
					ToastUtil.show(this, "debug door opened.");
					MySharedPreference.putBoolean("LITTLE", true);
				}
				mCount++;
				break;
			default:
				break;
		}
	}

	/**
	 * Tap counter for the btn_door case; freeMe resets it to 0.
	 */
	private int mCount;

	private PopupWindow buildPopupWindow() {
		// A window already showing is returned as is; otherwise a new window and a new adapter
		// replace the old ones.
		if (mPopupWindow == null || !mPopupWindow.isShowing()) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.listview_widget, null);
			mPopupWindow = new PopupWindow(view,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);// 设定PopupWindow的长和宽

			ListView lv = (ListView) view.findViewById(R.id.listview);
			mUserAdapter = new UserAdapter(mUserList);
			lv.setAdapter(mUserAdapter);

			// A focusable window with a background and outside touch lets taps outside close it,
			// which fires the dismiss listener.
			mPopupWindow.setFocusable(true);
			mPopupWindow
					.setBackgroundDrawable(new BitmapDrawable(getResources()));

			mPopupWindow.setOutsideTouchable(true);

			mPopupWindow
					.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							// Restores the arrow rotation on every close, including taps outside.
							dismissPopupWindow();
						}
					 });
		}
		return mPopupWindow;
	}

	/**
	 * isForced is false from the login button and true only when the prompt from createTipsDialog
	 * is confirmed.
	 */
	private void doLogin(final boolean isForced) {
		hiddenWarn();

		final String userName = mEtUser.getText().toString().trim();

		// The raw text is kept so an empty field and a spaces-only field give different warnings.
		final String unTrimPwd = mEtPwd.getText().toString();
		final String pwd = unTrimPwd.trim();

		if (TextUtils.isEmpty(userName)) {
			showWarn(R.string.login_error_name_not_empty);
			return;
		}

		if (TextUtils.isEmpty(unTrimPwd)) {
			showWarn(R.string.login_error_pwd_not_empty);
			return;
		}

		if (TextUtils.isEmpty(pwd)) {
			showWarn(R.string.login_error_pwd_illegal);
			return;
		}

		// Length is measured after trimming: "  abc  " becomes "abc", 3 characters, so it is
		// rejected.
		if (pwd.length() < 6) {
			showWarn(R.string.login_find_find_pwd);
			return;
		}

		// The trimmed password is sent and later stored with the user.
		mJni.doLogin(userName, pwd, "", isForced, new ResponseExtendListener() {

			@Override
			public void onStart() {
				createDialog(R.string.dialog_logining, false);
			}

			@Override
			public void onSuccess(String result, boolean isCache) {
				// 获取用户信息
				getUserInfo4Cache(userName, pwd);
			}

			@Override
			public void onError(int errorCode, String msg) {
				MyLog.e(TAG, "code:" + errorCode + ", msg:" + msg);
				dismissDialog();
				// Error -14 opens a confirm prompt instead of a toast; confirming retries with
				// isForced true.
				if (errorCode == -14) {
					createTipsDialog();
				} else {
					ToastUtil.show(JVLoginActivity.this, msg);
				}
			}

			@Override
			public String processOriginData(String result, boolean isCached) {
				return result;
			}
		});

	}

	/**
	 * Runs only after doLogin succeeds; the progress dialog from doLogin is still open and is
	 * closed on both paths here.
	 */
	private void getUserInfo4Cache(final String userName, final String pwd) {
		
		JacJni.getInstance().getProperty(15, "getUserInfo4Cache", new ResponseListener() {
			
			@Override
			public void onSuccess(String result, boolean isCache) {
				MyLog.e(TAG, "get user data success.");

				// The raw result is stored before AccountUtils is re-initialised, which the later
				// getNewUserId call reads.
				MySharedPreference.putString("all_account", result);
				AccountUtils.getInstance().init();
				final User user = new User();
				user.setUserName(userName);
				user.setUserPwd(pwd);
				user.setLastLogin(1);
				// A mobile-format name gives type 2, an email-format name type 1; any other name
				// leaves the type unset.
				if (CommonUtil.isMobileFormatLegal(userName)) {
					user.setUserType(2);
					user.setUserPhone(userName);
				} else if (CommonUtil.isEmailFormatLegal(userName)) {
					user.setUserType(1);
					user.setUserEmail(userName);
				}
				UserUtil.addUser(user);
				// 记录上次登录用户名
				String lastName = MySharedPreference.getString("UserName");
				if (!TextUtils.equals(userName, lastName)) {
					MySharedPreference.putString("UserName", userName);
				}

				String userId = MySharedPreference.getString("LAST_LOGIN_USER_ID");
				// The memory cache is cleared and the disk cache switched only when the account id
				// differs from the one stored at the previous login.
				if(!TextUtils.equals(AccountUtils.getInstance().getNewUserId(), userId)){
					// 保存newId
					MySharedPreference.putString("LAST_LOGIN_USER_ID", AccountUtils.getInstance().getNewUserId());
					CacheManager.getInstance().deleteMemoryCache();
					// 切换账号 相应的切换缓存
					CacheManager.getInstance().toggleAccountDiskCache();

				}
				// 通知登录引导页
				ComponentEvent event = new ComponentEvent(0);
				event.setName("JVLoginGuideActivity");
				EventBus.getDefault().post(event);

				dismissDialog();
				
				Properties pp = new Properties();
				pp.put("classify", "点击登录");
				MTAManager.trackCustomKVEvent(JVLoginActivity.this,"login", pp);
				
				// 进入主界面
				Intent intent = new Intent(JVLoginActivity.this,
						JVMainActivity.class);
				startActivity(intent);
				// finish removes the login screen so back from the main screen does not return
				// here.
				finish();
			}
			
			@Override
			public void onError(int errorCode, String msg) {
				dismissDialog();
				MyLog.e(TAG, "get user data failed, code:" + errorCode + ", msg:" + msg);
				ToastUtil.show(JVLoginActivity.this, msg);
				
				// Logs out the session that doLogin opened, since its account data could not be
				// loaded.
				JacJni.getInstance().doQuickLogout();
			}
		});
		
	}

	private void hiddenWarn() {
		mWarn.setVisibility(View.INVISIBLE);
	}

	private void showWarn(int errorRes) {
		mWarn.setText(errorRes);
		mWarn.setVisibility(View.VISIBLE);
	}

	private void showWarn(String msg) {
		mWarn.setText(msg);
		mWarn.setVisibility(View.VISIBLE);
	}

	/**
	 * The negative button only closes the prompt; the positive one reruns doLogin with isForced
	 * true.
	 */
	private void createTipsDialog() {
		CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(
				this);
		builder.setMessage(R.string.login_tips_old_account);
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						doLogin(true);
					}
				});

		builder.create().show();

	}

	/**
	 * Replaced each time buildPopupWindow makes a new window; used by showPopupWindow and
	 * handleEventBus.
	 */
	private UserAdapter mUserAdapter;

	private void showPopupWindow() {
		// Toggles: a showing window is closed, otherwise the arrow turns and the list opens under
		// the name field.
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				dismissPopupWindow();
			}
		} else {
			Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_180);
			rotateAnimation.setFillAfter(true);
			mDropDown.startAnimation(rotateAnimation);

			// The current name is passed so the adapter can mark the matching entry before the
			// list is drawn.
			mUserAdapter.setCurrentName(mEtUser.getText().toString().trim());
			mUserAdapter.notifyDataSetChanged();
			mPopupWindow.showAsDropDown(mEtUser);
		}
	}

	private void dismissPopupWindow() {
		// This rotation has no setFillAfter, unlike the opening one.
		Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_ccw_180);
		mDropDown.startAnimation(rotateAnimation);
		mPopupWindow.dismiss();
	}

	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
		mCount = 0;
	}

	/**
	 * Delivered on the main thread, so the views can be changed directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(UserEvent event) {
		switch (event.getEventTag()) {

		// 选中用户
		case 0:
			mEtUser.setText(event.getUserName());
			mEtPwd.setText("");
			dismissPopupWindow();
			break;

		// 关闭弹窗
		case 1:
			dismissPopupWindow();
			break;

		// 删除用户
		case 2:
			// deleteUser returns the updated list, which replaces mUserList and the adapter's
			// list.
			mUserList = UserUtil.deleteUser(event.getUserIndex());

			mUserAdapter.setUserList(mUserList);
			mUserAdapter.notifyDataSetChanged();
			// When the last saved user is deleted, the popup closes, the arrow hides and the name
			// field clears.
			if (mUserList != null && mUserList.size() == 0) {
				dismissPopupWindow();
				mDropDown.setVisibility(View.GONE);
				mEtUser.setText("");
			}
			break;

		default:
			break;
		}
	}
}
