/*
 * Static network helpers, all working on the application context from MainApplicationLogic.
 * Connection checks read the active NetworkInfo, which is null without a network, so each check
 * first tests for null and connected. SIM and carrier helpers use TelephonyManager and only trust
 * a SIM in the ready state. getLocalHostIp walks the network interfaces for the first IPv4
 * address, and getCurrentNetworkType turns the active network's type and mobile subtype into a
 * text label.
 */
package com.dratelor.commons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dratelor.modularization.MainApplicationLogic;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络状态工具，使用应用的Context
 */
public class NetWorkUtil {

	private static Context getContext() {
		return MainApplicationLogic.getInstance().getApplication();
	}

	/**
	 * Null when the connectivity service is missing or when no network is active; every caller
	 * handles both.
	 */
	private static NetworkInfo getActiveNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return null;
		}
		return cm.getActiveNetworkInfo();
	}

	private static TelephonyManager getTelephonyManager() {
		return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 是否有可用的网络连接
	 */
	public static boolean isNetworkConnected() {
		NetworkInfo info = getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 当前是否连着WIFI
	 */
	public static boolean isWifiAvailable() {
		NetworkInfo info = getActiveNetworkInfo();
		// Requires both a connected state and the WIFI type, so a wifi network that is still
		// connecting gives false.
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 当前是否使用移动网络
	 */
	public static boolean isMobileNet() {
		NetworkInfo info = getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * 移动数据开关是否打开
	 */
	public static boolean isMobileNetOpen() {
		try {
			// From API 26 the public TelephonyManager.isDataEnabled is used; older systems go
			// through the hidden ConnectivityManager method getMobileDataEnabled by reflection.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				TelephonyManager tm = getTelephonyManager();
				return tm != null && tm.isDataEnabled();
			}
			ConnectivityManager cm = (ConnectivityManager) getContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
			method.setAccessible(true);
			return (Boolean) method.invoke(cm);
		} catch (Exception e) {
			// Any failure, such as a missing method, a security error or a null result on
			// unboxing, counts as data off.
			return false;
		}
	}

	/**
	 * SIM卡是否存在(可用)
	 */
	public static boolean checkSimState() {
		TelephonyManager tm = getTelephonyManager();
		// Only SIM_STATE_READY counts; absent, locked or unknown SIM states all give false.
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * 运营商名称，没有SIM卡时为空串
	 */
	public static String getProvider() {
		TelephonyManager tm = getTelephonyManager();
		if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return "";
		}
		String operator = tm.getSimOperator();
		if (!TextUtils.isEmpty(operator)) {
			// The SIM operator code is matched against the fixed lists below to pick one of three
			// carrier names; codes not in any list fall through to the name the SIM reports.
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004")
					|| operator.equals("46007") || operator.equals("46008")) {
				return "中国移动";
			} else if (operator.equals("46001") || operator.equals("46006")
					|| operator.equals("46009")) {
				return "中国联通";
			} else if (operator.equals("46003") || operator.equals("46005")
					|| operator.equals("46011")) {
				return "中国电信";
			}
		}
		String name = tm.getSimOperatorName();
		// A null SIM operator name is returned as "", so callers never get null.
		return name == null ? "" : name;
	}

	/**
	 * 本机的IPv4地址(网络切换后告诉云视通库)，没有时为空串
	 */
	public static String getLocalHostIp() {
		try {
			// getNetworkInterfaces may return null, which the loop condition handles by returning
			// "".
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface networkInterface = interfaces.nextElement();
				if (!networkInterface.isUp() || networkInterface.isLoopback()) {
					continue;
				}
				Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					// The first non-loopback IPv4 address found wins; IPv6 addresses are skipped,
					// and with several interfaces up the enumeration order decides.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no interface has a usable IPv4 address or the lookup threw.
		return "";
	}

	/**
	 * 当前网络类型：WIFI、2G、3G、4G、5G、MOBILE(未知的移动网络)、ETHERNET、NONE(无网络)、UNKNOWN
	 */
	public static String getCurrentNetworkType() {
		NetworkInfo info = getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "NONE";
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return "WIFI";
			case ConnectivityManager.TYPE_ETHERNET:
				return "ETHERNET";
			case ConnectivityManager.TYPE_MOBILE:
				// Only mobile networks are split further by subtype; WIFI and ETHERNET come back
				// as is, and other types are "UNKNOWN".
				return getMobileNetworkType(info.getSubtype());
			default:
				return "UNKNOWN";
		}
	}

	private static String getMobileNetworkType(int subtype) {
		switch (subtype) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_GSM:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_LTE:
			// IWLAN is counted as 4G here.
			case TelephonyManager.NETWORK_TYPE_IWLAN:
				return "4G";
			case TelephonyManager.NETWORK_TYPE_NR:
				return "5G";
			default:
				// Subtypes not listed, including unknown or newer ones, are reported as the
				// generic "MOBILE".
				return "MOBILE";
		}
	}
}
