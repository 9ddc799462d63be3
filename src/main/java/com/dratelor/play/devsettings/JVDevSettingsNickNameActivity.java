/*
 * Asks for a nickname and returns it to the calling screen as an activity result. The guid and
 * type from the intent go back unchanged with the trimmed nickname under result code 4611, once
 * the name is non-empty and passes RegularUtil.checkThirdDevNickName. The top bar back button and
 * the system back key both return 4616 with no data. Notifications from onNotify are posted to
 * handler, and onHandler ignores them.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.RegularUtil;

public class JVDevSettingsNickNameActivity extends DevSettingsBaseActivity {

	private TopBarLayout mTopBarView;
	private EditText nickNameET;
	private Button finishBtn;
	private int guid = 0;

	private int type = 0;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Posts the notification as a Message so it is handled on the handler's thread instead of
		// the caller's.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	protected void initSettings() {
		guid = this.getIntent().getIntExtra("guid", 0);
		type = this.getIntent().getIntExtra("type", 0);
	}

	@Override
	protected void initUi() {
		this.setContentView(R.layout.activity_set_nickname_layout);
		mTopBarView = this.getTopBarView();
		// The top bar and the finish button share mOnClickListener; the activity's own onClick is
		// empty.
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_third_alarm_dev, mOnClickListener);
		nickNameET = (EditText) this.findViewById(R.id.nickname_edittext);
		finishBtn = (Button) this.findViewById(R.id.finish);
		finishBtn.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void saveSettings() {

	}

	View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.left_btn) {
				backMethod();
			} else if (id == R.id.right_btn) {
			} else if (id == R.id.finish) {
				// Trimming makes whitespace-only input count as empty, so "   " becomes "" and
				// shows the not-null toast.
				String nickName = nickNameET.getText().toString().trim();
				if (nickName.equals("")) {
					ToastUtil.show(JVDevSettingsNickNameActivity.this,
							R.string.third_alarm_dev_nickname_not_null);
				} else if (!RegularUtil.checkThirdDevNickName(nickName)) {
					ToastUtil.show(JVDevSettingsNickNameActivity.this,
							R.string.third_alarm_dev_nickname_illegal);
				} else {
					Intent intent = new Intent();
					intent.putExtra("nickName", nickName);// 昵称
					intent.putExtra("guid", guid);
					intent.putExtra("type", type);
					// Result code 4611 marks a saved nickname; 4616 from backMethod marks leaving
					// without one.
					setResult(4611, intent);
					finish();
				}
			}
		}

	};

	public void backMethod() {
		setResult(4616);
		finish();
	}

	@Override
	public void onBackPressed() {
		// The override makes the system back key report 4616 as well, instead of the default
		// cancel result.
		backMethod();
	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	public void onClick(View v) {
	}
}
