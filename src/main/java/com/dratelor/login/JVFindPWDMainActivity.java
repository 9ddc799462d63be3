/*
 * Second step of password recovery: sends a code to the account received in the "account" extra,
 * then submits a new password with that code and returns to JVLoginActivity on success. The usage
 * and route for the code request come from JVFindPWDActivity's static fields, so they reflect that
 * screen's last check, or 0 once it has been freed. The same route value picks the analytics
 * labels and the toast wording. After a code is sent, a 60-second MyCountDownTimer relabels the
 * send button each second and keeps canVeritySend false until it finishes, which blocks repeat
 * requests. freeMe clears both input fields and cancels and drops the timer.
 */
package com.dratelor.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

import java.util.Properties;

public class JVFindPWDMainActivity extends BaseActivity {

	/**
	 * Minimum password length: "abc12" (5 characters) is rejected, "abc123" passes.
	 */
	private static final int PWD_LENGTH = 6;
	/**
	 * 30 * 60 = 1800, passed unchanged as the last numeric argument of sendVeriyCode.
	 */
	private static final int VERITY_TIME = 30 * 60;
	private EditText mPwd;
	private EditText mVerity;
	private TextView mWarn;
	private Button mGetVerity;
	private Button mSure;
	/**
	 * False while the countdown is running; the send-code branch checks it before doing anything.
	 */
	private boolean canVeritySend = true;
	private MyCountDownTimer mCountdownTimer;
	private String mAccountStr;
	/**
	 * 60000 ms in total with a 1000 ms tick interval, so about 60 ticks.
	 */
	private static final int COUNTDOWN_TIME = 60 * 1000;
	private TopBarLayout topBarLayout;

	@Override
	protected void initSettings() {
		// Null if the starting Intent carried no "account" extra; the value goes as it is to both
		// server calls.
		mAccountStr = getIntent().getStringExtra("account");

	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_find_main);
		mPwd = (EditText) findViewById(R.id.register_find_pwd);
		mVerity = (EditText) findViewById(R.id.register_find_verity);
		mWarn = (TextView) findViewById(R.id.register_find_illegal);
		mGetVerity = (Button) findViewById(R.id.register_find_btn_getverity);
		mSure = (Button) findViewById(R.id.register_find_btn_register);

		topBarLayout = getTopBarView();
		if (null != topBarLayout) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, getString(R.string.login_find_title_new), this);
		}
		
		// 绑定监听器
		mGetVerity.setOnClickListener(this);
		mSure.setOnClickListener(this);

		listenEditText();
	}

	private void listenEditText() {
		mPwd.addTextChangedListener(new TextWatcher() {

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
				// Any edit to the password field hides the warning; edits to the code field do
				// not.
				showWarn(null);
			}
		});

	}

	/**
	 * 开启倒计时
	 * 
	 */
	private void startCountdownTime() {
		// One timer is created on first use and restarted on later sends.
		if (null == mCountdownTimer) {
			mCountdownTimer = new MyCountDownTimer(COUNTDOWN_TIME, 1000);
		}
		mCountdownTimer.start();
	}

	public void resetDada() {
		mPwd.setText("");
		mVerity.setText("");
	}

	@Override
	protected void freeMe() {
		resetDada();
		if (null != mCountdownTimer) {
			mCountdownTimer.cancel();
			mCountdownTimer = null;
		}
	}

	/**
	 * 提示文字
	 * 
	 * @param text
	 */
	private void showWarn(String text) {
		// Null or empty text empties the warning and hides it.
		if (TextUtils.isEmpty(text)) {
			mWarn.setText("");
			mWarn.setVisibility(View.INVISIBLE);
		} else {
			mWarn.setText(text);
			mWarn.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		Properties p = null;
		String verity = null;
		String pwd = null;
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;

		case R.id.register_find_btn_getverity:
			// Taps during a countdown return here, before the analytics event is logged.
			if (canVeritySend == false) {
				return;
			}
			// 埋点：发送验证码
			p = new Properties();
			// Route 1 counts as mail; any other value, including 0, is labelled as phone.
			if (JVFindPWDActivity.mRoute == 1){
				p.put("classify", "邮箱_发送验证码");
			} else {
				p.put("classify", "手机_发送验证码");
			}
			MTAManager.trackCustomKVEvent(this, "find_pwd", p);
			
			createDialog(getString(R.string.login_find_verity_send), true);
			JacJni.getInstance().sendVeriyCode(mAccountStr, null,
					JVFindPWDActivity.mUsage, JVFindPWDActivity.mRoute,
					VERITY_TIME, new ResponseListener() {

						@Override
						public void onSuccess(String response,
								boolean isCanceled) {
							dismissDialog();
							if (JVFindPWDActivity.mRoute == 1) {
								ToastUtil.show(
										JVFindPWDMainActivity.this,
										String.format(
												getString(R.string.login_find_verity_sent),
												getString(R.string.mail)));

							} else {
								ToastUtil.show(
										JVFindPWDMainActivity.this,
										String.format(
												getString(R.string.login_find_verity_sent),
												getString(R.string.phone)));
							}

							mVerity.requestFocus();
							// The countdown starts only after the server confirms the send, so a
							// failed send leaves the button usable.
							startCountdownTime();
						}

						@Override
						public void onError(int errorCode, String errorMsg) {
							dismissDialog();
							ToastUtil.show(JVFindPWDMainActivity.this,
									errorMsg);
						}
					});
			break;

		case R.id.register_find_btn_register:
			// 埋点：点击找回按钮
			p = new Properties();
			if (JVFindPWDActivity.mRoute == 1){
				p.put("classify", "邮箱_点击找回按钮");
			} else {
				p.put("classify", "手机_点击找回按钮");
			}
			MTAManager.trackCustomKVEvent(this, "find_pwd", p);
			
			verity = mVerity.getText().toString();
			pwd = mPwd.getText().toString();
			// Checks run in order: a missing code is reported before a short password, and neither
			// failure sends a request.
			if (TextUtils.isEmpty(verity)) {
				showWarn(getString(R.string.login_find_find_verity));
				return;
			}
			if (TextUtils.isEmpty(pwd) || pwd.length() < PWD_LENGTH) {
				showWarn(getString(R.string.login_find_find_pwd));
				return;
			}
			
			// 埋点：执行找回方法
			p = new Properties();
			if (JVFindPWDActivity.mRoute == 1){
				p.put("classify", "邮箱_执行找回方法");
			} else {
				p.put("classify", "手机_执行找回方法");
			}
			MTAManager.trackCustomKVEvent(this, "find_pwd", p);
			
			createDialog("", true);

			JacJni.getInstance().findPwd(mAccountStr, pwd, verity,
					new ResponseListener() {

						@Override
						public void onSuccess(String response,
								boolean isCanceled) {
							dismissDialog();
							ToastUtil.show(JVFindPWDMainActivity.this,
									getString(R.string.login_find_success));

							// The one-second pause runs on a new thread rather than the UI thread,
							// then finishes this screen and opens JVLoginActivity.
							new Thread(new Runnable() {
								@Override
								public void run() {
									SystemClock.sleep(1 * 1000);
									JVFindPWDMainActivity.this.finish();
									Intent intent = new Intent();
									intent.setClass(
											JVFindPWDMainActivity.this,
											JVLoginActivity.class);
									// CLEAR_TOP with SINGLE_TOP reuses an existing login activity
									// in the task and removes the screens above it.
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
											| Intent.FLAG_ACTIVITY_SINGLE_TOP);
									startActivity(intent);
								}
							}).start();
						}

						@Override
						public void onError(int errorCode, String errorMsg) {
							MyLog.e(getLocalClassName(), "onError: code = "
									+ errorCode + "; msg = " + errorMsg);
							dismissDialog();
							ToastUtil.show(JVFindPWDMainActivity.this, errorMsg);
						}
					});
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

	private class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Re-enables sending and restores the button's enabled icon, text and colour.
			canVeritySend = true;
			mGetVerity.setCompoundDrawablesWithIntrinsicBounds(JVFindPWDMainActivity.this
					.getResources().getDrawable(
							R.drawable.ic_verity_send_able), null, null, null);
			mGetVerity.setText(getString(R.string.usercenter_bind_verity_get));
			mGetVerity.setTextColor(getResources().getColor(R.color.main2));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 59500 ms left shows as (59).
			int second = (int) (millisUntilFinished / 1000);
			canVeritySend = false;
			mGetVerity
					.setCompoundDrawablesWithIntrinsicBounds(
							JVFindPWDMainActivity.this.getResources()
									.getDrawable(
											R.drawable.ic_verity_send_disable),
							null, null, null);
			mGetVerity.setText(getString(R.string.usercenter_bind_verity_get_again) + "("+second+")");
			mGetVerity.setTextColor(getResources().getColor(R.color.tab_text));
		}
	}

}
