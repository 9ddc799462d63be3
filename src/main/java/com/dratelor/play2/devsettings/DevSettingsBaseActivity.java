/*
 * Base for device-settings screens that close when their connection fails and pass the failure
 * code back to the screen that opened them. onNotify posts each callback as a message on the
 * inherited handler. A CALL_CONNECT_CHANGE whose arg2 is not 1 and whose arg1 equals mIndex
 * disconnects that window and finishes with RESULT_OK and an errorCode extra.
 */
package com.dratelor.play2.devsettings;

import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play2.base.BaseActivity;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.PlayConsts;

/**
 * 设备详情相关fragment的activity基类
 * 
 *
 */
public abstract class DevSettingsBaseActivity extends BaseActivity {

	public static final int CODE_RESULT_CONNECT_FAIL = 1002;

	/**
	 * Subclasses set this to their connection window index; failures reported for other indexes
	 * are ignored.
	 */
	protected int mIndex = -1;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case PlayConsts.CALL_CONNECT_CHANGE:
			if (arg2 != 1) {
				//连接失败
				MyLog.e(getLocalClassName(), "CALL_CONNECT_CHANGE: arg1 = "+arg1+";arg2 = "+arg2+";connectIndex = "+mIndex);
				if (mIndex == arg1) {
					PlayUtil.disConnectWindow(mIndex);
					dismissDialog();
					Intent intent = new Intent();
					intent.putExtra("errorCode", arg2);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child screen opened with CODE_RESULT_CONNECT_FAIL forwards its errorCode (0 if
		// absent), so a failure passes up through nested settings screens.
		if (resultCode == RESULT_OK ) {
			if (requestCode == CODE_RESULT_CONNECT_FAIL) {
				Intent intent = new Intent();
				intent.putExtra("errorCode", data.getIntExtra("errorCode", 0));
				MyLog.e(getLocalClassName(), "onActivityResult: "+ data.getIntExtra("errorCode", 0));
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
