/*
 * Reads the phone's current Wi-Fi connection for sound-wave setup: the SSID as the system reports
 * it, the scan entry of the connected network, and the band of a frequency. When there is no
 * WifiManager, getSSID gives an empty string and getCurrentScanResult gives null.
 */
package com.dratelor.commons;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;

import java.util.List;

/**
 * 当前连接的WIFI信息(声波配置用)
 */
public class WifiConfigManager {

	private static final String TAG = "WifiConfigManager";

	private final WifiManager mWifiManager;

	public WifiConfigManager(Context context) {
		// The application context ties the system service to the app rather than to the caller's
		// lifetime.
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * 当前连接WIFI的SSID(系统返回的形式，可能带引号)，没有连接时为空串
	 */
	public String getSSID() {
		WifiInfo info = getConnectionInfo();
		if (info == null || info.getSSID() == null) {
			return "";
		}
		return info.getSSID();
	}

	/**
	 * 扫描结果中当前连接的WIFI，没有时返回null
	 */
	public ScanResult getCurrentScanResult() {
		WifiInfo info = getConnectionInfo();
		if (info == null) {
			return null;
		}
		List<ScanResult> results;
		try {
			results = mWifiManager.getScanResults();
		} catch (SecurityException e) {
			MyLog.e(TAG, "no permission to read scan results.");
			return null;
		}
		if (results == null) {
			return null;
		}
		String bssid = info.getBSSID();
		// The system wraps a UTF-8 SSID in quotes but ScanResult.SSID has none, so "\"home\""
		// becomes home before it is compared.
		String ssid = getSSID().replace("\"", "");
		// The BSSID identifies the exact access point, so it is tried first; the name is the
		// fallback when the BSSID is empty or not found.
		for (ScanResult result : results) {
			if (!TextUtils.isEmpty(bssid) && bssid.equalsIgnoreCase(result.BSSID)) {
				return result;
			}
		}
		for (ScanResult result : results) {
			if (!TextUtils.isEmpty(ssid) && ssid.equals(result.SSID)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * WIFI频段："2.4G"、"5G"，其它频率为空串
	 *
	 * @param frequency 频率(MHz)
	 */
	public String getWifiG(int frequency) {
		// Example: 2437 gives "2.4G", 5180 gives "5G", and 6000 gives an empty string.
		if (frequency >= 2400 && frequency < 2500) {
			return "2.4G";
		} else if (frequency >= 4900 && frequency < 5900) {
			return "5G";
		}
		return "";
	}

	private WifiInfo getConnectionInfo() {
		if (mWifiManager == null) {
			return null;
		}
		return mWifiManager.getConnectionInfo();
	}
}
