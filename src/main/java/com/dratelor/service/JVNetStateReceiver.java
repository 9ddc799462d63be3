/*
 * Reacts to a connectivity-change broadcast by clearing the native helper cache and every stored
 * device IP, then posts a DeviceEvent with tag 7 (the device list's LAN broadcast, marked as a
 * network switch) on the default EventBus only when Wi-Fi is available, and finally hands the
 * current local host IP to DeviceSettingsUtil.changeCloudIP. getCurrentWifi supplies the SSID for
 * the log line.
 */
package com.dratelor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 网络状态变化监听(JVMainActivity在代码中注册)
 */
public class JVNetStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// 清空help缓存
		Jni.clearHelperCache();

		// 清空设备IP信息
		List<Device> deviceList = DeviceUtil.getDeviceList();
		DeviceSettingsUtil.deleteAllIp(deviceList);

		MyLog.v("3Minute", "当前Wi-Fi:" + getCurrentWifi(context));
		if (NetWorkUtil.isWifiAvailable()) {
			MyLog.v("3Minute", "网络切换了, 尝试执行3分钟广播.");
			DeviceEvent devTenMinuteTrigger = new DeviceEvent(7);
			devTenMinuteTrigger.setAttachment("网络切换");
			EventBus.getDefault().post(devTenMinuteTrigger);
		} else {
			MyLog.v("3Minute", "Wi-Fi没有连接网络, 不执行广播");
		}

		// 网络切换后修改云视通库的IP
		DeviceSettingsUtil.changeCloudIP(NetWorkUtil.getLocalHostIp());
	}

	/**
	 * Returns the SSID from WifiManager's connection info, or an empty string when that info is
	 * null or any exception is thrown.
	 */
	public String getCurrentWifi(Context context) {
		String current = "";
		try {
			WifiInfo wifiInfo = ((WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
			if (wifiInfo != null) {
				current = wifiInfo.getSSID();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return current;
	}
}
