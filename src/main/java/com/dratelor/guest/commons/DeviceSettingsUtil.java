/*
 * Prepares Device lists for connecting: local "ip:port" records replace the addresses of link mode
 * 0 devices, and link helper registration in the Jni layer is added or removed per device.
 * setHelperToDeviceList reads the helper state once through getEnableHelperArray, calls
 * setHelperToDevice for online devices not yet helped, and calls Jni.removeLinkHelper for offline
 * devices whose helper has not taken effect. That state comes from Jni.getHelperYSTNO as a JSON
 * array of cno/enable entries.
 */
package com.dratelor.guest.commons;

import android.text.TextUtils;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.bean.Device;
import com.dratelor.person.consts.OEMConsts;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettingsUtil {
	private static final String TAG = "DeviceSettingsUtil";

	/**
	 * 根据本地记录("ip:port")设置设备的IP和端口
	 * */
	public static void setIpToList(List<Device> deviceList,
			HashMap<String, String> localDeviceList) {

		// A null or empty list is returned unchanged, without any clearing.
		if (deviceList == null || deviceList.size() == 0) {
			return;
		}

		// 清除本地连接记录
		for (Device device : deviceList) {

			// Category entries are skipped, and only link mode 0 devices lose their IP; devices in
			// other modes keep theirs.
			if (!device.isCatDevice()) {
				if (device.getLinkMode() == 0) {
					device.setIp("");
				}
			}
		}

		// Clearing runs before this check, so when there are no local records every mode 0 device
		// ends up with an empty IP.
		if (localDeviceList == null || localDeviceList.size() == 0) {
			return;
		}

		for (Device device : deviceList) {

			String deviceFullNo = device.getFullNo();
			String deviceData = localDeviceList.get(deviceFullNo);
			
			if (!TextUtils.isEmpty(deviceData)) {
				if (device.getLinkMode() == 0) {
					// A record such as "host:9101" gives IP "host" and port 9101.
					String[] deviceTmpData = deviceData.split(":");

					device.setIp(deviceTmpData[0]);
					device.setPort(Integer.parseInt(deviceTmpData[1]));
				}
			}
		}
	}

	/**
	 * 清除所有的IP
	 * */
	public static void deleteAllIp(List<Device> deviceList) {

		// 清除本地连接记录
		for (Device device : deviceList) {
			// Unlike setIpToList, this does not skip category entries or check for a null list.
			if (device.getLinkMode() == 0) {
				device.setIp("");
			}
		}

	}

	/**
	 * 网络切换时，修改云视通库的ip
	 * */
	public static void changeCloudIP(String ip) {

		Jni.setNewIP(ip);
		MyLog.e("net", "网络切换，修改云视通库的ip=" + ip);
	}
	
	/**
	 * 操作设备列表中的设备，设置或移除小助手信息
	 * */
	public static void setHelperToDeviceList(List<Device> deviceList) {
		if (deviceList == null || deviceList.size() == 0) {
			return;
		}

		//获取已经设置小助手的设备YST号
		HashMap<String, Boolean> enableHelperYSTNoList = getEnableHelperArray();

		MyLog.v("helper", "//-------操作设备列表中的设备 START------");
		for (Device device : deviceList) {
			// 跳过分组
			if (device.isCatDevice()) {
				continue;
			}

			// When the OEM flag is off, devices in group F are never given a helper.
			if (!OEMConsts.BOOLEAN_DEVICE_F_HELPER) {
				// 根据条件判断是否是F码的设备
				if (device.getGroupId().equalsIgnoreCase("F")) {
					MyLog.v("helper", "["+device.getFullNo() + "]国际版，F号段不设置小助手");
					continue;
				}
			}

			if (device.isOnline()) {
				// An online device gets a helper unless its entry is present and true, so both a
				// missing entry and a false entry trigger setHelperToDevice.
				if (!(enableHelperYSTNoList.containsKey(device.getFullNo()) && enableHelperYSTNoList
						.get(device.getFullNo()))) {
					// 在线且小助手未起作用的设备，设置小助手一次
					MyLog.v("helper", "["+device.getFullNo() + "]_在线↓");
					MyLog.v("helper", "    设置结果:" + setHelperToDevice(device));
				} else {
					MyLog.v("helper", "["+device.getFullNo() + "]_在线  已经设置小助手");
				}
			} else {

				if (enableHelperYSTNoList.containsKey(device.getFullNo())) {

					// An offline device with a false entry has its helper removed by group and
					// number; an offline device with a true entry is left alone.
					if (!enableHelperYSTNoList.get(device.getFullNo())) {
						// 小助手没有起任何作用，而且保存了设置记录，将其移除
						MyLog.v("helper", "["+device.getFullNo()
								+ "]_离线  小助手没起作用，删除小助手");
						Jni.removeLinkHelper(device.getGroupId(),
								device.getNo());
					} else {
						// 其他情况，不做任何操作
						MyLog.v("helper", "["+device.getFullNo()
								+ "]_离线  不移除小助手");
					}
				} else {
					MyLog.v("helper", "[" + device.getFullNo() + "]_离线  没有设置过小助手，忽略");
				}
			}
		}
		MyLog.v("helper", "//-------操作设备列表中的设备 END--------");
	}

	/**
	 * 为单个设备设置小助手
	 * 
	 * @param device
	 * @return 设置结果
	 */
	public static boolean setHelperToDevice(Device device) {
		boolean result = false;

		if (device == null) {
			return result;
		}

		JSONArray array = new JSONArray();

		try {
			// Group, number, channel, user name and password go to Jni.setLinkHelper as a
			// one-element JSON array in text form.
			JSONObject obj = new JSONObject();
			obj.put("gid", device.getGroupId());
			obj.put("no", device.getNo());
			obj.put("channel", device.getChannel());
			obj.put("name", device.getUser());
			obj.put("pwd", device.getPwd());

			array.put(obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (!"".equalsIgnoreCase(array.toString())) {
			MyLog.v("helper", "    需要设置小助手:" + device.getFullNo());
			result = Jni.setLinkHelper(array.toString(), 1);
		}

		return result;
	}

	/**
	 * 判断某个设备是否设置了小助手，而且起到了作用
	 * 
	 * @param YSTNo
	 *            设备的完全id号
	 * @return 返回此设备的小助手状态，true 为设置并起作用，false其他状况
	 */
	public static boolean hasEnableHelper(String YSTNo) {
		String helperYSTNO = Jni.getHelperYSTNO();

		boolean enable = false;// 默认为false

		// Null or empty helper text, no matching number, or malformed JSON all leave the result
		// false.
		if (null != helperYSTNO
				&& !"".equalsIgnoreCase(helperYSTNO)) {
			try {
				// [{"enable":true,"cno":"1010020001"},...]
				JSONArray arr = new JSONArray(helperYSTNO);

				if (arr != null) {
					for (int i = 0, size = arr.length(); i < size; i++) {
						JSONObject json = arr.getJSONObject(i);
						String cno = json.getString("cno");
						// Numbers are compared ignoring case, and the first matching entry decides
						// the result.
						if (YSTNo.equalsIgnoreCase(cno)) {
							enable = json.getBoolean("enable");
							break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		MyLog.e("helper", YSTNo + "--小助手状态--" + enable);

		return enable;
	}

	/**
	 * 保存所有设置过小助手的设备的ID号,而且根据判断保存过其状态 解析底层传来的JSON数据
	 * 
	 * @return 设备号到小助手状态的映射
	 */
	public static HashMap<String, Boolean> getEnableHelperArray() {
		HashMap<String, Boolean> enableHelperArray = new HashMap<String, Boolean>();

		String helperYSTNO = Jni.getHelperYSTNO();

		
		MyLog.v("helper", "//-------已经设置小助手的设备 START------");
		MyLog.v("helper", TextUtils.isEmpty(helperYSTNO) ? "无数据" : helperYSTNO);
		MyLog.v("helper", "//-------已经设置小助手的设备 END--------");

		// A malformed entry stops parsing but keeps the entries read before it, and a repeated
		// number overwrites the earlier one. Keys keep their original case, so lookups in this map
		// are case-sensitive, unlike hasEnableHelper.
		if (null != helperYSTNO&& !"".equalsIgnoreCase(helperYSTNO)) {
			try {
				// [{"enable":true,"cno":"1010020001"},...]
				JSONArray arr = new JSONArray(helperYSTNO);

				for (int i = 0, size = arr.length(); i < size; i++) {
					JSONObject json = arr.getJSONObject(i);
					String cno = json.getString("cno");
					boolean enable = json.getBoolean("enable");
					enableHelperArray.put(cno, enable);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return enableHelperArray;
	}
}
