/*
 * Screen for changing the account password. Three fields take the old password, the new one and
 * its repeat, each with a checkbox that toggles between plain and masked text. Pressing commit
 * checks the lengths and that the two new entries match, shows a progress dialog, and sends the
 * change through JacJni with this activity as listener. Success shows a toast and logs out a
 * second later; failure shows the returned message. Any edit clears the warning line.
 */
package com.dratelor.usercenter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

/**
 * @ClassName: JVResetPwdActivity
 * @Description: 密码变更
 * 
 */
public class JVResetPwdActivity extends BaseActivity implements
		ResponseListener {

	private TopBarLayout topBarLayout;
	private EditText mInputOld;
	private EditText mInputNew;
	private EditText mInputNewAgain;
	private CheckBox mEye1;
	private CheckBox mEye2;
	private CheckBox mEye3;

	private boolean isEyeOn1;
	private boolean isEyeOn2;
	private boolean isEyeOn3;

	private boolean mInputOldOk;
	private boolean mInputNewOk;
	private boolean mInputNewAgainOk;

	private Button mCommit;

	private TextView mWarn;

	/**
	 * Shortest accepted length for the old and the new password; the repeat field is only
	 * compared, not measured.
	 */
	private static final int MIN_INPUT_LENGTH = 6;

	private static final String TAG = "ResetPwd";

	/**
	 * Finds the views and wires the listeners. It passes this activity to the top bar when
	 * getTopBarView returns one, and that bar's left_btn click is handled in onClick as a back
	 * action.
	 */
	protected void initUi() {

		setContentView(R.layout.activity_usercenter_resetpwd);
		mInputOld = (EditText) findViewById(R.id.usercenter_resetpwd_old);
		mInputNew = (EditText) findViewById(R.id.usercenter_resetpwd_new);
		mInputNewAgain = (EditText) findViewById(R.id.usercenter_resetpwd_again);

		mEye1 = (CheckBox) findViewById(R.id.usercenter_resetpwd_btn_1);
		mEye2 = (CheckBox) findViewById(R.id.usercenter_resetpwd_btn_2);
		mEye3 = (CheckBox) findViewById(R.id.usercenter_resetpwd_btn_3);
		
		editTextSetListener();

		mCommit = (Button) findViewById(R.id.usercenter_resetpwd_commit);
		mWarn = (TextView) findViewById(R.id.usercenter_resetpwd_tip);

		mCommit.setOnClickListener(this);
		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.usercenter_main_resetpwd, this);
		}

	}

	private void editTextSetListener() {
		mInputOld.addTextChangedListener(new TextWatcher() {
			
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
				// Clearing the warning on every edit makes a message from the last commit attempt
				// vanish as soon as the user types.
				showWarn(null);
			}
		});
		mInputNew.addTextChangedListener(new TextWatcher() {
			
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
				showWarn(null);
			}
		});
		mInputNewAgain.addTextChangedListener(new TextWatcher() {
			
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
				showWarn(null);
			}
		});

		mEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checked shows plain text. Unchecked restores masking, which needs the password
				// variation combined with TYPE_CLASS_TEXT to take effect.
				if (isChecked) {
					mInputOld.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					mInputOld.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
							| InputType.TYPE_CLASS_TEXT);
				}

				// Puts the cursor back at the end of the text after the input type changes, so
				// typing continues after what is already entered.
				mInputOld.setSelection(mInputOld.getText().length());
			}
		});
		
		mEye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mInputNew.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					mInputNew.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
							| InputType.TYPE_CLASS_TEXT);
				}
				mInputNew.setSelection(mInputNew.getText().length());
			}
		});
		
		mEye3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				if (isChecked) {
					mInputNewAgain.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					mInputNewAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
							| InputType.TYPE_CLASS_TEXT);
				}
				mInputNewAgain.setSelection(mInputNewAgain.getText().length());
			}
		});
	}

	protected void initSettings() {
	}

	// 显示错误警告
	private void showWarn(String msg) {
		// A null or empty message clears and hides the line. INVISIBLE keeps its space in the
		// layout, so the form does not shift.
		if (TextUtils.isEmpty(msg)) {
			mWarn.setText("");
			mWarn.setVisibility(View.INVISIBLE);
		} else {
			mWarn.setText(msg);
			mWarn.setVisibility(View.VISIBLE);
		}

		return;
	}

	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}

	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.usercenter_resetpwd_commit) {

			// Clears any earlier warning before validation, so only the result of the checks below
			// is shown.
			mWarn.setVisibility(View.INVISIBLE);
			mWarn.setText("");

			// 检查输入格式
			String OldPwd = mInputOld.getText().toString();
			String NewPwd = mInputNew.getText().toString();
			String NewPwdAgain = mInputNewAgain.getText().toString();

			// Checks run in field order and stop at the first failure, focusing the field at
			// fault. For example, a 5-character old password is reported even if the new entries
			// also differ.
			if (OldPwd.length() < MIN_INPUT_LENGTH) {
				showWarn(getString(R.string.usercenter_reset_pwd_ilegal));
				mInputOld.requestFocus();
				return;
			}

			if (NewPwd.length() < MIN_INPUT_LENGTH) {
				showWarn(getString(R.string.usercenter_reset_new_ilegal));
				mInputNew.requestFocus();
				return;
			}

			// The comparison is exact and case-sensitive; it runs only after the new password has
			// passed the length check.
			if (!NewPwd.equals(NewPwdAgain)) {
				showWarn(getString(R.string.usercenter_reset_pwd_notmatch));
				mInputNewAgain.requestFocus();
				return;
			}

			// The dialog opened here is dismissed in onSuccess or onError, whichever the request
			// reports.
			createDialog(getString(R.string.usercenter_reset_commit), false);

			// The fields are read again rather than reusing the checked strings; both hold the
			// same text at this point.
			JacJni.getInstance().modifyPwd(mInputOld.getText().toString(),
					mInputNew.getText().toString(), this);

		}

	}

	@Override
	public void onSuccess(String jsonString, boolean isAllData) {
		dismissDialog();
		ToastUtil.show(this, getString(R.string.usercenter_reset_success));

		// Logout runs 1000 ms later on handler, after the success toast has appeared.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				doLogout();
			}
		}, 1000);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		dismissDialog();
		// Closes the progress dialog and shows the error text from the request directly; the
		// fields keep their contents for another attempt.
		ToastUtil.show(this, errMsg);
	}
}
