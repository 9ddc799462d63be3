/*
 * Runs a chain of calls: doLogin checks the form and logs in; on success getUserInfo stores the
 * account and user and then calls moveDevices; moveDevices rewrites the stored device lists from
 * the server's answer and ends in enterMain. mGuestDevices is read once during setup, is never
 * null, is shown as the count in the form, and after a move holds only the devices that failed.
 * One progress dialog opens when the login starts and is dismissed on each path that ends the
 * chain.
 */
package com.dratelor.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevAddDev;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.User;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.OldDataConvertUtil;
import com.dratelor.commons.UserUtil;
import com.dratelor.consts.MySharedPreferenceKey;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.request.ResponseListener;
import com.dratelor.request.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 访客数据迁移：登录账号，把旧版本访客模式下保存的设备添加到该账号
 * <p>
 * Reached from JVGuestActivity ("have an account") and, after a registration that started there,
 * from JVRegisterRegistActivity, which passes the new account as the "user" and "pwd" extras. The
 * old guest list is converted by OldDataConvertUtil into LOCAL_DEVICE_LIST_N; after the login
 * those devices go to the account in one JacJni.addGuestDevices call. Devices the server refuses
 * stay in LOCAL_DEVICE_LIST_N (so the move can be tried again), the old list is dropped, and the
 * main screen opens.
 */
public class JVGuestDataMoveActivity extends BaseActivity {

	private final String TAG = "JVGuestDataMoveActivity";

	private EditText mEtUser;
	private EditText mEtPwd;
	private TextView mWarn;
	private TextView mCount;
	private Button mMove;
	private TopBarLayout mTopBarView;

	private String mUserExtra;
	private String mPwdExtra;

	// 待迁移的访客设备
	private List<UDevAddDev> mGuestDevices;

	@Override
	protected void initSettings() {
		// When no user extra is given, the last used account's name is prefilled; the password
		// stays empty unless passed.
		mUserExtra = getIntent().getStringExtra("user");
		mPwdExtra = getIntent().getStringExtra("pwd");
		if (TextUtils.isEmpty(mUserExtra)) {
			User user = UserUtil.getLastUser();
			if (user != null) {
				mUserExtra = user.getUserName();
			}
		}

		// 旧数据转换(只转换一次)，再读取待迁移的设备
		OldDataConvertUtil.start();
		// Read after the conversion, so devices converted just now are counted.
		mGuestDevices = readGuestDevices();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_guest_data_move);
		mEtUser = (EditText) findViewById(R.id.move_et_user);
		mEtPwd = (EditText) findViewById(R.id.move_et_pwd);
		mWarn = (TextView) findViewById(R.id.move_tv_warn);
		mCount = (TextView) findViewById(R.id.move_tv_count);
		mMove = (Button) findViewById(R.id.move_btn_move);
		mMove.setOnClickListener(this);

		mTopBarView = getTopBarView();
		if (mTopBarView != null) {
			mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.guest_data_import, this);
		}

		fillForm();
	}

	/**
	 * 注册成功后以CLEAR_TOP|SINGLE_TOP回到已有的本页面时，带入新账号
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent and its extras.
		setIntent(intent);
		String user = intent.getStringExtra("user");
		// An intent without a user leaves the form as the user typed it.
		if (!TextUtils.isEmpty(user)) {
			mUserExtra = user;
			mPwdExtra = intent.getStringExtra("pwd");
			fillForm();
		}
	}

	private void fillForm() {
		if (!TextUtils.isEmpty(mUserExtra)) {
			mEtUser.setText(mUserExtra);
		}
		// Set even when empty, so a password from an earlier extra is cleared.
		mEtPwd.setText(TextUtils.isEmpty(mPwdExtra) ? "" : mPwdExtra);
		mCount.setText(getString(R.string.guest_move_count, mGuestDevices.size()));
		hiddenWarn();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				finish();
				break;
			case R.id.move_btn_move:
				doLogin();
				break;
			default:
				break;
		}
	}

	private void doLogin() {
		hiddenWarn();
		final String userName = mEtUser.getText().toString().trim();
		final String pwd = mEtPwd.getText().toString().trim();

		if (TextUtils.isEmpty(userName)) {
			showWarn(R.string.login_error_name_not_empty);
			return;
		}
		if (TextUtils.isEmpty(pwd)) {
			showWarn(R.string.login_error_pwd_not_empty);
			return;
		}
		// The check uses the trimmed text, so "12345" or "123456 " shortened to five characters
		// shows the warning without any server call.
		if (pwd.length() < 6) {
			showWarn(R.string.login_find_find_pwd);
			return;
		}

		// The dialog opened in onStart stays up through getUserInfo and moveDevices on success;
		// each error path dismisses it.
		JacJni.getInstance().doLogin(userName, pwd, "", false, new ResponseExtendListener() {

			@Override
			public void onStart() {
				createDialog(R.string.dialog_logining, false);
			}

			@Override
			public void onSuccess(String result, boolean isCache) {
				getUserInfo(userName, pwd);
			}

			@Override
			public void onError(int errorCode, String msg) {
				MyLog.e(TAG, "login code:" + errorCode + ", msg:" + msg);
				dismissDialog();
				showWarn(msg);
			}

			@Override
			public String processOriginData(String result, boolean isCached) {
				return result;
			}
		});
	}

	/**
	 * 登录成功：与登录页一样缓存账号信息、记录用户，然后迁移设备
	 */
	private void getUserInfo(final String userName, final String pwd) {
		JacJni.getInstance().getProperty(15, "getUserInfo4Cache", new ResponseListener() {

			@Override
			public void onSuccess(String result, boolean isCache) {
				// The raw account JSON is stored before AccountUtils is initialized and before
				// getNewUserId is read below.
				MySharedPreference.putString("all_account", result);
				AccountUtils.getInstance().init();

				User user = new User();
				user.setUserName(userName);
				user.setUserPwd(pwd);
				user.setLastLogin(1);
				// A phone-like name gives type 2 with the phone set, and an email-like name gives
				// type 1 with the email set; a name matching neither sets no type and neither
				// field.
				if (CommonUtil.isMobileFormatLegal(userName)) {
					user.setUserType(2);
					user.setUserPhone(userName);
				} else if (CommonUtil.isEmailFormatLegal(userName)) {
					user.setUserType(1);
					user.setUserEmail(userName);
				}
				UserUtil.addUser(user);
				MySharedPreference.putString("UserName", userName);

				String userId = MySharedPreference.getString("LAST_LOGIN_USER_ID");
				// The caches are cleared only when the account differs from the last one; logging
				// in again with the same account keeps them.
				if (!TextUtils.equals(AccountUtils.getInstance().getNewUserId(), userId)) {
					MySharedPreference.putString("LAST_LOGIN_USER_ID", AccountUtils.getInstance().getNewUserId());
					CacheManager.getInstance().deleteMemoryCache();
					CacheManager.getInstance().toggleAccountDiskCache();
				}

				moveDevices();
			}

			@Override
			public void onError(int errorCode, String msg) {
				dismissDialog();
				MyLog.e(TAG, "get user data failed, code:" + errorCode + ", msg:" + msg);
				showWarn(msg);
				// Logs out again after the failure, so the page stays usable for a new attempt.
				JacJni.getInstance().doQuickLogout();
			}
		});
	}

	private void moveDevices() {
		// With nothing to move, the server is not called and both stored lists are left as they
		// are.
		if (mGuestDevices.isEmpty()) {
			dismissDialog();
			enterMain();
			return;
		}

		// Kept final so onSuccess compares the results against exactly the devices that were sent.
		final UDevAddDev[] devices = mGuestDevices.toArray(new UDevAddDev[mGuestDevices.size()]);
		JacJni.getInstance().addGuestDevices(devices, new ResponseListener() {

			@Override
			public void onSuccess(String result, boolean isCache) {
				dismissDialog();
				List<UDevAddDevResult> results = null;
				try {
					// An unreadable answer leaves results null, so isAdded is false for every
					// device and all of them are kept as failed.
					results = JSON.parseArray(result, UDevAddDevResult.class);
				} catch (Exception e) {
					MyLog.e(TAG, "add result is broken:" + e.getMessage());
				}

				// 添加失败的设备保留，下次可再迁移；旧列表已转换完毕，不再保留
				List<UDevAddDev> failed = new ArrayList<UDevAddDev>();
				for (UDevAddDev device : devices) {
					// For example, 5 devices sent and 3 returned with result 0 gives 2 failed and
					// moved = 3, shown with guest_move_part.
					if (!isAdded(results, device.szGuid)) {
						failed.add(device);
					}
				}
				MySharedPreference.putString(MySharedPreferenceKey.LOCAL_DEVICE_LIST_N, JSON.toJSONString(failed));
				// The old list is emptied only on this path; onError leaves both stored lists
				// unchanged.
				MySharedPreference.putString(MySharedPreferenceKey.LOCAL_DEVICE_LIST, "");
				mGuestDevices = failed;

				int moved = devices.length - failed.size();
				if (failed.isEmpty()) {
					ToastUtil.show(JVGuestDataMoveActivity.this,
							getString(R.string.guest_move_success, moved));
				} else {
					ToastUtil.show(JVGuestDataMoveActivity.this,
							getString(R.string.guest_move_part, moved, failed.size()));
				}
				enterMain();
			}

			@Override
			public void onError(int errorCode, String msg) {
				dismissDialog();
				MyLog.e(TAG, "move code:" + errorCode + ", msg:" + msg);
				// 已登录，设备留待下次迁移
				ToastUtil.show(JVGuestDataMoveActivity.this, msg);
				// The account stays logged in, and all devices remain in LOCAL_DEVICE_LIST_N for a
				// later move.
				enterMain();
			}
		});
	}

	private boolean isAdded(List<UDevAddDevResult> results, String guid) {
		if (results == null) {
			return false;
		}
		for (UDevAddDevResult item : results) {
			// Only a non-null entry with result 0 and the same guid counts; a guid absent from the
			// results counts as failed.
			if (item != null && item.result == 0 && TextUtils.equals(item.guid, guid)) {
				return true;
			}
		}
		return false;
	}

	private void enterMain() {
		// 关闭登录引导页和访客页
		ComponentEvent event = new ComponentEvent(0);
		// Comma-separated names of the screens to close, carried in a type 0 ComponentEvent.
		event.setName("JVLoginGuideActivity,JVGuestActivity");
		EventBus.getDefault().post(event);

		Intent intent = new Intent(JVGuestDataMoveActivity.this, JVMainActivity.class);
		startActivity(intent);
		// Finishing here means Back from the main screen does not return to this page.
		finish();
	}

	private List<UDevAddDev> readGuestDevices() {
		List<UDevAddDev> list = null;
		String json = MySharedPreference.getString(MySharedPreferenceKey.LOCAL_DEVICE_LIST_N);
		if (!TextUtils.isEmpty(json)) {
			try {
				list = JSON.parseArray(json, UDevAddDev.class);
			} catch (Exception e) {
				MyLog.e(TAG, "guest data is broken:" + e.getMessage());
			}
		}
		// Missing, empty or unparsable data gives an empty list, so callers can use size and
		// isEmpty without a null check.
		return list == null ? new ArrayList<UDevAddDev>() : list;
	}

	private void hiddenWarn() {
		// INVISIBLE keeps the warning's space in the layout, so showing it again does not shift
		// the form.
		mWarn.setVisibility(View.INVISIBLE);
	}

	private void showWarn(int resId) {
		mWarn.setText(resId);
		mWarn.setVisibility(View.VISIBLE);
	}

	private void showWarn(String msg) {
		mWarn.setText(msg);
		mWarn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}
}
