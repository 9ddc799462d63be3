/*
 * Runs the first registration step. The user types an email address or phone number,
 * checkAccountLegal validates its format locally, and JacJni.checkUserExist then asks the server
 * whether the account already exists. When it does not, JVRegisterRegistActivity is opened with
 * the checked account and the "from" extra. The static instance, mUsage and mRoute are set in
 * initSettings and during validation, and freeMe resets them.
 */
package com.dratelor.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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
import com.dratelor.commons.CommonUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

import java.util.Properties;

/*
 * 注册
 */
public class JVRegisterActivity extends BaseActivity {


	/**
	 * Set in initSettings and cleared in freeMe; checkAccountLegal reads its error texts through
	 * getInstance(), so it depends on initSettings having run.
	 */
	private static JVRegisterActivity instance;
	/**
	 * Static values that outlive a single instance until freeMe: mUsage is set to 1 in
	 * initSettings, and mRoute records the account type of the last passing check (1 for email, 2
	 * for phone).
	 */
	public static int mUsage, mRoute;
	/**
	 * Error texts, loaded in initSettings.
	 */
	public String mWrongEmail, mWrongPhone, mAccountIsExist;
	private TopBarLayout topBarLayout;
	private EditText mAccount;
	private Button mNext;
	private TextView mReturnToLogin;
	private ImageButton mClear;// 账号输入框清除按钮
	private TextView mAccountIlegal;
	private View mBack2Login; // 去登陆

	/**
	 * 从哪个入口进入注册界面
	 */
	private String mFrom;

	public static JVRegisterActivity getInstance() {
		return instance;
	}

	@Override
	protected void freeMe() {
		// Returns the static state to 0 and null, so a later instance starts with no account type
		// recorded.
		mUsage = 0;

		mRoute = 0;
		mAccount = null;

		instance = null;
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_login_register);
		mAccount = (EditText) findViewById(R.id.register_input_account);
		mNext = (Button) findViewById(R.id.register_next_btn);
		mClear = (ImageButton) findViewById(R.id.login_regist_clear);
		mReturnToLogin = (TextView) findViewById(R.id.register_login_btn);
		mAccountIlegal = (TextView) findViewById(R.id.register_account_wrong);
		mBack2Login = findViewById(R.id.ll_back2login);
		// When the screen is opened with a non-empty "from" extra, the back-to-login row is
		// hidden; the same value is passed on to the next screen.
		if (!TextUtils.isEmpty(mFrom)) {
			mBack2Login.setVisibility(View.GONE);
		}

		if (!OEMConsts.BOOLEAN_PHONE_REGISTER) {
			mAccount.setHint(R.string.login_register_account_hint_oem);
		}

		// The activity is the shared listener: onClick dispatches on the view id, and the top
		// bar's left button, which also reports to this, finishes the screen.
		mNext.setOnClickListener(this);
		mReturnToLogin.setOnClickListener(this);

		listernEditText();

		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					getString(R.string.login_register_regist), this);

		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void initSettings() {
		instance = this;
		mWrongPhone = getString(R.string.login_register_wrong_phone);
		mWrongEmail = getString(R.string.login_register_wrong_email);
		mAccountIsExist = getString(R.string.login_register_wrong_exist);

		mUsage = 1;
		// 获得传入的from参数
		mFrom = getIntent().getStringExtra("from");

		// 进入注册界面
		Properties properties = new Properties();
		properties.put("classify", "进入注册界面");
		MTAManager.trackCustomKVEvent(this, "register", properties);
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
				// The clear button shows only while there is text, and typing clears any shown
				// error. Emptying the field hides the button but leaves an existing error visible.
				if (mAccount.getText().length() > 0) {
					mClear.setVisibility(View.VISIBLE);
					showIlegal(null);
				} else {
					mClear.setVisibility(View.INVISIBLE);
				}
			}
		});

		mClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting empty text fires afterTextChanged, which hides the clear button.
				mAccount.setText("");
			}
		});
	}

	/**
	 * 验证账号格式，合法时记录账号类型（1：邮箱，2：手机号）
	 */
	private boolean checkAccountLegal(String account) {
		// Any earlier error is hidden first, and each failing case shows its own message. An entry
		// containing "@" is always checked as an email, even without phone registration; an entry
		// without one is checked as a phone number only when phone registration is enabled, and
		// otherwise gets the email error.
		showIlegal(null);
		if (TextUtils.isEmpty(account)) {
			if (OEMConsts.BOOLEAN_PHONE_REGISTER) {
				showIlegal(getString(R.string.login_register_account_hint));
			} else {
				showIlegal(getString(R.string.login_register_account_hint_oem));
			}
			return false;
		}
		if (account.contains("@")) {
			// 邮箱
			boolean legal = CommonUtil.isEmailFormatLegal(account);
			if (legal) {
				mRoute = 1;// 邮箱
				return true;
			} else {
				showIlegal(getInstance().mWrongEmail);
				return false;
			}
		} else {
			if (OEMConsts.BOOLEAN_PHONE_REGISTER) {
				boolean legal = CommonUtil.isMobileFormatLegal(mAccount
						.getText().toString().trim());
				if (legal) {
					showIlegal(null);
					mRoute = 2;// 手机号
					return true;
				} else {
					showIlegal(getInstance().mWrongPhone);
					return false;
				}
			} else {
				showIlegal(getInstance().mWrongEmail);
				return false;
			}
		}

	}

	public void showIlegal(String hint) {
		// Null or empty hides the label; INVISIBLE keeps its space in the layout, so the form does
		// not shift.
		if (TextUtils.isEmpty(hint)) {
			mAccountIlegal.setText("");
			mAccountIlegal.setVisibility(View.INVISIBLE);
		} else {
			mAccountIlegal.setText(hint);
			mAccountIlegal.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.register_next_btn:
			onNextClick();
			break;
		case R.id.register_login_btn:
			// 返回登录
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.setClass(JVRegisterActivity.this, JVLoginActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	private void onNextClick() {
		// The trimmed text is validated synchronously, and the existence check runs asynchronously
		// through the listener below.
		final String account = mAccount.getText().toString().trim(); // 获取输入的手机号或者邮箱
		if (checkAccountLegal(account)) {
			// The progress dialog opened here is dismissed in both the success and the error
			// callback.
			createDialog(getString(R.string.login_find_account_check), false);
			JacJni.getInstance().checkUserExist(account,
					new ResponseListener() {

						@Override
						public void onSuccess(String result, boolean isJson) {
							// Only the exact string "true" counts as an existing account; any
							// other result moves on to the next step.
							if (result.equals("true")) {
								// 账号已经存在
								ToastUtil.show(JVRegisterActivity.this, getString(R.string.login_register_wrong_exist));
							} else {
								// 格式合法没有被注册输入验证码
								Intent intent = new Intent();
								// Passes the "from" extra through unchanged, so it may be null.
								intent.putExtra("from", mFrom);
								// Forwards the account that was checked, not the current field
								// text.
								intent.putExtra("account", account);
								intent.setClass(JVRegisterActivity.this,
										JVRegisterRegistActivity.class);
								startActivity(intent);
							}
							dismissDialog();
						}

						@Override
						public void onError(int errorCode, String result) {
							// The server's error text is shown both inline under the field and as
							// a toast.
							showIlegal(result);
							ToastUtil.show(JVRegisterActivity.this, result);
							dismissDialog();
						}
					});
		}
	}
}
