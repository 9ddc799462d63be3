/*
 * Collects a nickname for a third-party alarm device and returns it to the caller. Finish trims
 * the text, rejects an empty value or one that fails RegularUtil.checkThirdDevNickName, and
 * returns result code 4611 with the nickname plus the guid and type it was started with. The top
 * bar back button and the system back key both return 4616 without data.
 */
package com.dratelor.play2.devsettings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.RegularUtil;

public class JVDevSettingsNickNameActivity extends DevSettingsBaseActivity {
	private Button finishBtn;
	private EditText nickNameET;
	/**
	 * Received from the starting intent and returned unchanged with the nickname.
	 */
	private int guid = 0;
	private int type = 0;
	private TopBarLayout mTopBarView;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Passes device notifications to the inherited handler as a Message with the same what,
		// arg1, arg2 and obj.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	protected void initSettings() {
		guid = getIntent().getIntExtra("guid", 0);
		type = getIntent().getIntExtra("type", 0);

	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_set_nickname_layout);
		mTopBarView = getTopBarView();

		// The top bar and the finish button are wired to mOnClickListener, not to this activity's
		// own onClick, which stays empty.
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.add_third_alarm_dev, mOnClickListener);

		nickNameET = (EditText) findViewById(R.id.nickname_edittext);

		finishBtn = (Button) findViewById(R.id.finish);
		finishBtn.setOnClickListener(mOnClickListener);
	}

	@Override
	public void onClick(View v) {

	}

	View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.left_btn) {
				backMethod();
			} else if (id == R.id.right_btn) {
			} else if (id == R.id.finish) {
				// The text is trimmed first, so a name made only of spaces counts as empty.
				String nickNameStr = nickNameET.getText().toString().trim();
				if (nickNameStr.equals("")) {
					ToastUtil
							.show(JVDevSettingsNickNameActivity.this,
									R.string.third_alarm_dev_nickname_not_null);
					return;
				}
				if (!RegularUtil.checkThirdDevNickName(nickNameStr)) {
					ToastUtil.show(JVDevSettingsNickNameActivity.this,
							R.string.third_alarm_dev_nickname_illegal);
					return;
				}

				Intent intent = new Intent();
				intent.putExtra("nickName", nickNameStr);
				intent.putExtra("guid", guid);
				intent.putExtra("type", type);
				// 4611 is the success result code that the caller gets along with the three
				// extras.
				setResult(4611, intent);
				finish();
			}
		}
	};

	@Override
	protected void saveSettings() {

	}
	
	public void backMethod(){
		// 4616 is the result code for leaving without a name. Both back paths use it.
		this.setResult(4616);
		this.finish();
	}

	@Override
	public void onBackPressed() {
		backMethod();
	}

	@Override
	protected void freeMe() {
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}

}
