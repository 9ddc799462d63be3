/*
 * Reacts to a connectivity-change broadcast by clearing the native helper cache and every stored
 * device IP, then posts a DeviceEvent with tag 7 on the default EventBus only when Wi-Fi is
 * available, and finally hands the current local host IP to DeviceSettingsUtil.changeCloudIP.
 * getCurrentWifi supplies the SSID for the log line.
 */
package com.dratelor.guest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class JVNetStateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// 获取联网状态的NetworkInfo对象
		((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();

		// 清空help缓存
		Jni.clearHelperCache();

		// 清空设备IP信息
		List<Device> deviceList = DeviceUtil.getDeviceList();

        // Every device from DeviceUtil has its saved IP removed on each network change, before any
        // event is posted.
        DeviceSettingsUtil.deleteAllIp(deviceList);

		MyLog.v("3Minute", "当前Wi-Fi:" + getCurrentWifi(context));
		// The event carries the attachment text naming a network switch; without Wi-Fi only a log
		// line is written.
		if (NetWorkUtil.isWifiAvailable()) {
			MyLog.v("3Minute", "网络切换了, 尝试执行3分钟广播.");
			DeviceEvent devTenMinuteTrigger = new DeviceEvent(7);
			devTenMinuteTrigger.setAttachment("网络切换");
			EventBus.getDefault().post(devTenMinuteTrigger);
		} else {
			MyLog.v("3Minute", "Wi-Fi没有连接网络, 不执行广播");
		}

        // Runs in both branches, so the cloud IP is refreshed even when Wi-Fi is not available.
        DeviceSettingsUtil.changeCloudIP(NetWorkUtil.getLocalHostIp());
	}

	/**
	 * Returns the SSID from WifiManager's connection info, or an empty string when that info is
	 * null or any exception is thrown.
	 */
	public String getCurrentWifi(Context context) {
		String current = "";
		try {
			WifiInfo wifiInfo = ((WifiManager) context
					.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
			if (null == wifiInfo) {
				current = "";
			} else {
				current = wifiInfo.getSSID();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return current;
	}

}
