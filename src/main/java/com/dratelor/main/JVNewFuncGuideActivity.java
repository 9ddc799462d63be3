package com.dratelor.main;

import android.view.View;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;

/**
 * 新功能引导页：提示帮助中心已加入左侧菜单。
 * JVMainActivity opens it over the main screen when the help entry is on and AppStateUtil reports
 * a version with new functions; that check decides that it shows once. A tap anywhere, the button
 * or the back key closes it and leaves the main screen as it was.
 */
public class JVNewFuncGuideActivity extends BaseActivity {

	@Override
	protected void initSettings() {
	}

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_new_func_guide);
		findViewById(R.id.flyt_newfunc_guide).setOnClickListener(this);
		findViewById(R.id.btn_newfunc_know).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.flyt_newfunc_guide || id == R.id.btn_newfunc_know) {
			finish();
		}
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
	}
}
