/*
 * First step of password recovery: takes an account, asks the server through JacJni whether it
 * exists, and on a "true" reply opens JVFindPWDMainActivity with that account. initSettings stores
 * the live instance and sets the static mUsage to 2. onSuccess sets the static mRoute from the
 * account's form. JVFindPWDMainActivity reads both statics later when it requests and submits a
 * code. freeMe resets the three statics and the instance, so anything reading them afterwards sees
 * 0 or null. The activity is its own click handler and its own ResponseListener for the existence
 * check.
 */
package com.dratelor.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

import java.util.Properties;

/**
 * 找回密码入口activity
 */
public class JVFindPWDActivity extends BaseActivity implements ResponseListener {

	/**
	 * Set in initSettings and cleared in freeMe, so getInstance returns null before the first and
	 * after the second.
	 */
	private static JVFindPWDActivity instance;

	public static JVFindPWDActivity getInstance() {
		return instance;
	}

	private TopBarLayout topBarLayout;
	private EditText mAccount;
	private TextView mTitle;
	private ImageButton mBack;
	private ImageButton mClear;
	private TextView mIlegalInfo;
	private Button mNext;
	/**
	 * Holds the account of the pending existence check; onSuccess uses it instead of reading the
	 * field again.
	 */
	private String mCheckedAccount;
	/**
	 * Usage code that the next screen passes to sendVeriyCode; 2 once initSettings has run, 0
	 * after freeMe.
	 */
	public static int mUsage = 0;
	/**
	 * 1 for an account containing '@', 2 for a phone account when phone registration is on, 0
	 * until a check succeeds or after freeMe.
	 */
	public static int mRoute = 0;
	public static String mAccountStr = null;

	@Override
	protected void freeMe() {
		mUsage = 0;
		mRoute = 0;
		mAccountStr = null;
		instance = null;
	}

	@Override
	protected void initSettings() {
		instance = this;
		// 用途：找回密码
		mUsage = 2;

		// 埋点：找回密码
		Properties p = new Properties();
		p.put("classify", "进入找回密码界面");
		MTAManager.trackCustomKVEvent(this, "find_pwd", p);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_findpwd_entrance);
		topBarLayout = getTopBarView();
		if (null != topBarLayout) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.login_find_title, this);
		}
		
		
		mAccount = (EditText) findViewById(R.id.find_input_account);
		mIlegalInfo = (TextView) findViewById(R.id.find_account_wrong);
		mNext = (Button) findViewById(R.id.find_next_btn);
		mClear = (ImageButton) findViewById(R.id.login_find_clear);

		if (!OEMConsts.BOOLEAN_PHONE_REGISTER) {
			mAccount.setHint(R.string.login_register_account_hint_oem);
		}

		mNext.setOnClickListener(this);
		listernEditText();
	}

	private void showIlegalInfo(boolean onOff) {
		if (onOff) {
			mIlegalInfo.setVisibility(View.VISIBLE);
		} else {
			mIlegalInfo.setVisibility(View.INVISIBLE);
		}
	}

	private void listernEditText() {
		mAccount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typing hides the illegal-account notice; emptying the field only hides the clear
				// button and leaves the notice as it was.
				if (mAccount.getText().length() > 0) {
					mClear.setVisibility(View.VISIBLE);
					showIlegalInfo(false);
				} else {
					mClear.setVisibility(View.INVISIBLE);
				}
			}
		});

		mClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mAccount.setText("");
			}
		});
	}

	@Override
	public void onClick(View v) {
		final String account;
		switch (v.getId()) {

		case R.id.left_btn:
			finish();
			break;

		case R.id.find_next_btn:
			showIlegalInfo(false);
			// Because of the trim, input made only of spaces counts as empty and shows the notice
			// without sending a request.
			account = mAccount.getText().toString().trim();
			if (account.length() > 0) {
				createDialog(getString(R.string.login_register_check), false);
				mCheckedAccount = account;
				JacJni.getInstance().checkUserExist(account, this);
			} else {
				showIlegalInfo(true);
			}
			break;
		}
	}

	@Override
	public void onHandler(int requestType, int requestFlag, int responseCode,
			Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	protected void saveSettings() {

	}

	@Override
	public void onSuccess(String response, boolean isCanceled) {
		// 帐号存在，进入找回密码主界面
		if (response.equals("true")) {
			// This uses the trimmed value that was sent to checkUserExist in onClick.
			mAccountStr = mCheckedAccount;
			if (mAccountStr.contains("@")) {
				// 邮箱
				mRoute = 1;
			} else {
				if (OEMConsts.BOOLEAN_PHONE_REGISTER) {
					// 手机
					mRoute = 2;
				} else {
					// The dialog is closed here because the return skips the dismissDialog call at
					// the end of the method.
					dismissDialog();
					ToastUtil.show(this,
							getString(R.string.login_find_account_not_exist));
					return;
				}
			}
			Intent intent = new Intent();
			intent.putExtra("account", mAccountStr);
			intent.setClass(this, JVFindPWDMainActivity.class);
			startActivity(intent);
		} else {
			// Any reply other than exactly "true", including "false", is reported as an unknown
			// account.
			ToastUtil.show(this, getString(R.string.login_find_account_not_exist));
		}

		dismissDialog();
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		ToastUtil.show(this, errorMsg);
		dismissDialog();
	}
}
