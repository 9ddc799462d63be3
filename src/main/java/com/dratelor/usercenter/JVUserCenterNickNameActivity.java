/*
 * Lets the user edit the account nickname and submit it through JacJni.setProperty. Two text
 * watchers run on the input: the activity itself hides the empty-name tip once text exists, and an
 * inner one shows the clear button only while the field has text. On success the trimmed name is
 * stored in AccountUtils and RESULT_OK is returned, and JVUserCenterActivity answers by re-reading
 * the nickname. On error the screen stays open and shows a toast.
 */
package com.dratelor.usercenter;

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
import com.dratelor.commons.AccountUtils;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

import java.util.Properties;

public class JVUserCenterNickNameActivity extends BaseActivity implements TextWatcher {

	// 标题栏
	private TopBarLayout topBarLayout;

	//输入昵称
	private EditText mInputNick;
	//提示
	private TextView mTip;
	//确定按钮
	private Button mCommit;
	//清除按钮
	private ImageButton mClear;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_usercenter_nickname);
		// 输入昵称
		mInputNick = (EditText)findViewById(R.id.usercenter_nickname_input);
		//提示
		mTip = (TextView)findViewById(R.id.usercenter_nickname_tip);
		//确定按钮
		mCommit = (Button)findViewById(R.id.usercenter_nickname_sure);
		//清除按钮
		mClear = (ImageButton)findViewById(R.id.usercenter_nickname_clear);
		mCommit.setOnClickListener(this);
		mInputNick.addTextChangedListener(this);

		// 标题栏
		topBarLayout = this.getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.usercenter_main_nickname, this);
		}
		// Adds a second watcher and the clear button handler after the activity registered itself,
		// so both watchers run on each edit.
		listernEditText();
	}

	/**
	 * 输入框监听
	 */
	private void listernEditText() {
		mInputNick.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Checks the raw length, so a field holding only spaces still shows the clear
				// button.
				if(mInputNick.getText().length() > 0){
					mClear.setVisibility(View.VISIBLE);

				}else{
					mClear.setVisibility(View.INVISIBLE);
				}

			}
		});

		mClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text triggers both watchers, which hides the clear button and
				// leaves the tip as it is.
				mInputNick.setText("");
			}
		});

	}


	@Override
	protected void initSettings() {
		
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

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Handles the left_btn id; the top bar was given this activity as its listener in initUi.
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.usercenter_nickname_sure) {
			//确定
			//如果输入框中为空
			if (mInputNick.getText().toString().trim().length() == 0) {
				mTip.setVisibility(View.VISIBLE);
				mTip.setText(getString(R.string.usercenter_nickname_fail));
				return;
			}
			//修改昵称
			createDialog(getString(R.string.usercenter_reset_commit), false);
			// The progress dialog is created before the request and dismissed in both callbacks,
			// so it stays up only while the request runs.
			JacJni.getInstance().setProperty(mInputNick.getText().toString().trim(), new ResponseListener() {
				@Override
				public void onSuccess(String result, boolean isJac) {
					dismissDialog();
					ToastUtil.show(JVUserCenterNickNameActivity.this,
								getString(R.string.common_save_success));

					//统计一次修改个人昵称
					Properties properties = new Properties();
					properties.put("classify", "修改个人昵称");
					MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(), "function", properties);

					// Reads the field again at callback time. AccountUtils must hold the new name
					// before RESULT_OK, because the caller's setNickname reads it from there.
					AccountUtils.getInstance().setNickname(mInputNick.getText().toString().trim());

					setResult(RESULT_OK);
					finish();
				}
				@Override
				public void onError(int errCode, String errMsg) {
					dismissDialog();
					ToastUtil.show(JVUserCenterNickNameActivity.this,
							getString(R.string.usercenter_nickname_change_fali));
				}
			});
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only clears the tip when there is text; emptying the field does not bring the tip back,
		// only a failed commit does.
		if(mInputNick.getText().length() > 0){
			mTip.setText("");
			mTip.setVisibility(View.INVISIBLE);
		}
	}

}
