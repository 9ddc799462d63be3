/*
 * Turns background push messages into system notifications. OnEvent passes push-message events to
 * parsePushMsg. That method sends advertising methods to parseAdPush and treats everything else as
 * an alarm: the device, channel and type become notification text, and the ringtone saved under
 * songurl plays. Alarm notifications share one fixed id. Advertising notifications open a link
 * through the welcome activity, and each gets its own id. Parse errors aren't caught here.
 */
package com.dratelor.request;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.String2TimeUtil;
import com.dratelor.welcome.JVWelcomeActivity;

/**
 * 	后台Service所用JPush模块
 *
 */
public class JPushCliService extends JPushCli{

	private final String TAG = "JPushCliService";
	public JPushCliService(Context context) {
		super(context);
		// The constructor's Resources are reused by both notification builders and by
		// appendAlarmTitle.
		mResources = context.getResources();
	}


	@Override
	public void OnEvent(int type, String msg, int len) {
		MyLog.e(TAG, "OnEvent:type="+type+";msg="+msg+";badge="+len);
		// Other event types are only logged.
		if (type == JPUSHCLI_EVENTTYPE_PUSHMSG) {
			//通知报警
			parsePushMsg(msg);
		}

	}

	public void parsePushMsg(String msg) {
		// This runs on every message because the songurl read at the end depends on it.
		MySharedPreference.init(mContext);// 初始化本地存储的类

		JSONObject jsonMessage = JSON.parseObject(msg);
		JSONObject jsonParm = jsonMessage.getJSONObject("parm");
		if (jsonMessage.getString("meth").equals("AdPush.PushText") || jsonMessage.getString("meth").equals("AdPush.PushPic")) {

			this.parseAdPush(msg);
			return;
		}
		String devGuid = jsonParm.getString("dguid");// alarm
		String devTime = jsonParm.getString("atss");// alarm
		int alarmType = jsonParm.getIntValue("atype");// alarm
		String devName_cn = jsonParm.getString("dname");// alarm
		int devChn = jsonParm.getIntValue("dcn");
		// For example, a device named Door on channel 2 becomes Door-<alarm_channel text for 2>;
		// third-party alarms (type 11) also append amsg.
		String devName = devName_cn + "-"
				+ mContext.getResources().getString(R.string.alarm_channel, devChn);
			if(alarmType==11){
				devName=devName + "-" + jsonParm.getString("amsg");//content
			}
		sendNotification(mContext.getResources().getString(R.string.offline_alarm_msg),
				appendAlarmTitle(devTime, devName, alarmType), devGuid);
		BellMusicUtils.songplay(MySharedPreference.getString("songurl"));
	}

	/**
	 * 广告推送
	 *
	 * @param msg
	 */
	private void parseAdPush(String msg) {
		JSONObject jsonMessage = JSON.parseObject(msg);
		JSONObject jsonParm = jsonMessage.getJSONObject("parm");
		// Only AdPush.PushText shows a notification. login is true only for exactly 1, and a
		// missing value reads as 0.
		if (jsonMessage.getString("meth").equals("AdPush.PushText")) {
			this.sendNotification(jsonParm.getString("title_noti"),
					jsonParm.getString("content_noti"),
					jsonParm.getString("url"),
					jsonParm.getIntValue("login") == 1);
		}
	}

	/**
	 * 	发送通知
	 * @param notiTitle 通知title
	 * @param notyContent 通知内容
	 * @param guid 是当前设备id号
	 */
	public void sendNotification(String notiTitle, String notyContent,
			String guid) {
		Intent mNotifyIntent = new Intent(mContext, JVWelcomeActivity.class);
		mNotifyIntent
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mNotifyIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		mNotifyIntent.setAction(Intent.ACTION_MAIN);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse the same PendingIntent.
		PendingIntent pi = PendingIntent.getActivity(mContext, 0,
				mNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		style.bigText(notyContent);
		style.setSummaryText(mResources.getString(R.string.app_name));
		NotificationManager manager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				mContext);
		builder.setAutoCancel(true);
		builder.setDefaults(Notification.DEFAULT_SOUND);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setContentTitle(notiTitle);
		builder.setContentText(notyContent);
		builder.setStyle(style);
		builder.setContentIntent(pi);
		Notification notification = builder.build();
		// The fixed id R.string.app_name makes each alarm notification replace the previous one.
		manager.notify(R.string.app_name, notification);
	}

	private Resources mResources;

	/**
	 * 发送通知
	 *
	 * @param notiTitle
	 *            通知title
	 * @param notyContent
	 *            通知内容
	 * @param url
	 *            打开的url
	 */
	public void sendNotification(String notiTitle, String notyContent,
			String url, boolean isLogin) {
		// Without a URL, no notification is shown.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		String linkUrl = "";
		if (url.startsWith("http://") || url.startsWith("https://")) {
			linkUrl = url;
		} else {
			linkUrl = "http://" + url;
		}
		Intent mNotifyIntent = new Intent(mContext, JVWelcomeActivity.class);

		Bundle extras = new Bundle();
		extras.putString("url", linkUrl);
		extras.putBoolean("login", isLogin);
		mNotifyIntent.putExtra("extra", extras);
		mNotifyIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		mNotifyIntent.setAction(Intent.ACTION_MAIN);
		mNotifyIntent
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The current time, truncated to int, serves as the request code. Each ad therefore gets
		// its own PendingIntent, and a later ad can't overwrite its extras; two ads in the same
		// millisecond would share one.
		PendingIntent pi = PendingIntent.getActivity(mContext,
				(int) System.currentTimeMillis(), mNotifyIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		style.bigText(notyContent);
		style.setSummaryText(mResources.getString(R.string.app_name));
		NotificationManager manager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				mContext);
		builder.setAutoCancel(true);
		builder.setDefaults(Notification.DEFAULT_SOUND);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setContentTitle(notiTitle);
		builder.setContentText(notyContent);
		builder.setStyle(style);
		builder.setContentIntent(pi);
		Notification notification = builder.build();

		// The same time-based id lets ad notifications stack rather than replace each other.
		manager.notify((int) System.currentTimeMillis(), notification);
	}

	/**
	 * 	从gui纯数字时间字符串和报警类型 提取报警信息，形成通知内容
	 * @param time
	 * @param info
	 * @param alarmType
	 * @return
	 */
	private String appendAlarmTitle(String time, String info, int alarmType) {
		// Unlisted types fall back to the unknown-alarm string, and only motion detection adds the
		// suffix string.
		String alarmTypeStr;
		// 7:移动侦测 11:第三方 4:外部报警 9:智能侦测 10:视频丢失
		if (alarmType == 7) {
			alarmTypeStr = mResources.getString(R.string.alarm_type_move)
					+ mResources
							.getString(R.string.alarm_suffix);
		} else if(alarmType==11){
			alarmTypeStr = mResources
					.getString(R.string.alarm_type_third);

		}else if (alarmType == 4) {
			alarmTypeStr = mResources
					.getString(R.string.alarm_type_external);
		}else if(alarmType ==9){
			alarmTypeStr = mContext.getResources()
					.getString(R.string.alarm_type_intelligent);
		}else if(alarmType ==10){
			alarmTypeStr = mContext.getResources()
					.getString(R.string.alarm_type_lost_video);
		}
		else {
			alarmTypeStr = mResources
					.getString(R.string.alarm_type_unknown);
		}

		// Reformats the compact yyyyMMddHHmmss stamp to month-day and time, dropping the year. It
		// then prefixes the result to alarm_title, filled with the device text and the type.
		time = String2TimeUtil.dateString2Time(time,
				"yyyyMMddHHmmss", "MM-dd HH:mm:ss");
		return time
				+ " "
				+ mResources.getString(
						R.string.alarm_title, info, alarmTypeStr);
	}
}
