/*
 * Handles pushes while the app is in the foreground. SDK events pass through a synchronized filter
 * that drops bursts and alarms for devices not in the local list. Accepted events are posted to a
 * main-looper handler, which gives them to the current RootActivity. mLastTime is shared across
 * calls, and the constructor creates the handler before any event can be handled.
 */
package com.dratelor.request;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.DeviceUtil;

/**
 * 	JPush应用模块
 *
 */
public class JPushCliApp extends JPushCli{
	
	private final String TAG = "JPushCliApp";
	public JPushCliApp(Context context) {
		super(context);
		// This must stay in the constructor body. The mHandler field initializer runs after super
		// returns and would reset any handler created earlier to null.
		setDefaultValue();
	}

	@Override
	public void OnEvent(int type, String msg, int len) {
		MyLog.e(TAG, "OnEvent:type="+type+";msg="+msg+";badge="+len);
		parseMsg(type, msg, len);
	}
	
	private long mLastTime;
	private synchronized void parseMsg(final int type, final String msg, final int len){
		if (!TextUtils.isEmpty(msg)) {
			try {
				JSONObject jsonMessage = JSON.parseObject(msg);
				
				JSONObject jsonParm = jsonMessage.getJSONObject("parm");
				String alarmedDevGuid = jsonParm.getString("dguid");//alarm
				long currentTime = System.currentTimeMillis();
				
				//忽略掉五秒内相继的推送消息
				if (((currentTime - mLastTime) / 1000) < 5) {
					MyLog.e(TAG, "ignoring this one.");
					
					return;
				}
				
				// A missing meth or parm throws, and the catch below swallows it, so such messages
				// are dropped.
				if (jsonMessage.getString("meth").equals("Push.PushAlarm")) {
					if (DeviceUtil.getDeviceByFullNo(alarmedDevGuid) == null) {
						//忽略本地设备列表中没有的设备的推送消息
						MyLog.e(TAG, "Device[" + alarmedDevGuid + "] is not exist, not dispatch msg.");
						
						return;
					}
				}
				
				mLastTime = currentTime;
				
				Message m = mHandler.obtainMessage();
				m.obj = msg;
				m.arg1 = type;
				m.arg2 = len;//badge
				// Putting it at the front of the queue makes the main thread handle the newest
				// push before other pending work.
				mHandler.sendMessageAtFrontOfQueue(m);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			MyLog.e(TAG, "Msg is empty.");
		}
		
	}
	
	private void setDefaultValue() {
		mHandler = new InternalHandler(Looper.getMainLooper());
	}

	private InternalHandler mHandler = null;
	private class InternalHandler extends Handler {
		InternalHandler(Looper looper) { super(looper);	}
		@Override
		public void handleMessage(Message msg) {
			//进行消息通知的派发
			Activity currentActivity = ActivityManager.getInstance()
					.currentActivity();
			// The top activity is cast to RootActivity, so any other activity type there throws
			// ClassCastException.
			if (currentActivity != null && !currentActivity.isFinishing()) {
				
				((RootActivity)currentActivity).handlePushMsg(msg.arg1, (String)msg.obj, msg.arg2);
			} else {
				MyLog.e(TAG, "no activity in stack.");
			}
		}
	}
	
	
}
