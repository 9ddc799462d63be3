/*
 * Base screen for device settings pages bound to channel mIndex. Connection callbacks are posted
 * to the handler and handled in onHandler. A failed connection on this channel disconnects it,
 * ends the page and returns errorCode to the caller. onActivityResult passes a child page's
 * errorCode up the same way.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;

/**
 * 修改设备参数基类
 */
public abstract class DevSettingsBaseActivity extends BaseActivity {
	/** [外部页面传递过来的] 当前通道 */
	protected int mIndex = -1;
	
	/** 传递错误码结果 */
	public final static int CODE_RESULT_CONNECT_FAIL = 1002;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Re-posting through the handler moves the callback onto the handler's thread before
		// onHandler runs.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// 连接状态变化
		case PlayConsts.CALL_CONNECT_CHANGE: {
			// arg2 为 1 以外的值表示连接异常
			if(arg2!=1){
				MyLog.e(getLocalClassName(), "CALL_CONNECT_CHANGE: arg1 = " + arg1 + ";arg2 = " + arg2 + ";connectIndex = " + mIndex);
				// Failures on other channels are only logged.
				if(mIndex == arg1){				
					PlayUtil.disConnectWindow(mIndex);
					dismissDialog();
					Intent data = new Intent();
					data.putExtra("errorCode", arg2);
					setResult(RESULT_OK, data);
					finish();
				}
			}
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// 1002 equals CODE_RESULT_CONNECT_FAIL. The child's errorCode is forwarded, defaulting to
		// 0 when absent, so the failure reaches the first page in the chain.
		if(resultCode == RESULT_OK && requestCode == 1002){
			Intent data = new Intent();
			data.putExtra("errorCode", intent.getIntExtra("errorCode", 0));
			MyLog.e(getLocalClassName(), "onActivityResult: " + intent.getIntExtra("errorCode", 0));
			setResult(RESULT_OK, data);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
