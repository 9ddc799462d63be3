/*
 * Keeps each device's local IP data and its link-helper registration in step with what the native
 * Jni layer reports. setIpToList first clears IPs of link-mode-0 devices according to the kind of
 * broadcast, then fills ip and port from a map keyed by full device number; deleteAllIp clears
 * every link-mode-0 IP. setHelperToDeviceList reads the current registrations through
 * getEnableHelperArray, registers online devices lacking an enabled helper via setHelperToDevice
 * in one batch, and removes offline devices registered as disabled.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.bean.Device;
import com.dratelor.person.consts.OEMConsts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备连接方式的设置，给设备列表进行配置
 */
public class DeviceSettingsUtil {

	private static final String TAG = "DeviceSettingsUtil";

	/**
	 * 给设备列表内的设备设置IP
	 * 
	 * @param deviceListResult
	 * @param successArry
	 * @param isNewBroadcast
	 */
	public static void setIpToList(List<Device> deviceListResult,
			HashMap<String, String> successArry, boolean isNewBroadcast) {
		if (null == deviceListResult || deviceListResult.size() == 0) {
			return;
		}
		if (successArry == null) {
			return;
		}

		// First pass only clears: for non-cat devices in link mode 0, new-broadcast data clears
		// devices whose guid passes isOctDev and old data clears those that do not, so each kind
		// resets only its own range before the refill.
		for (Device dev : deviceListResult) {
			if (!dev.isCatDevice()) {
				if (dev.getLinkMode() == 0) {
					// 只对非猫眼并且没有开启IP连接的设备操作
					if (isNewBroadcast) {
						// 2.0广播：清空isOctDev号段设备的IP
						if (RegularUtil.isOctDev(dev.guid)) {
							MyLog.e("3Minute", "setIpToList-非猫眼并且没有启用IP连接, 清空IP(2.0广播数据)：" + "dev=" + dev.getFullNo() + ";devIP=" + dev.getIp());
							dev.setIp("");
						}
					} else {
						// 1.0广播：清空非isOctDev号段设备的IP
						if (!RegularUtil.isOctDev(dev.guid)) {
							MyLog.e("3Minute", "setIpToList-非猫眼并且没有启用IP连接, 清空IP(1.0广播数据)：" + "dev="
									+ dev.getFullNo() + ";devIP=" + dev.getIp());
							dev.setIp("");
						}
					}
				}
			}
		}
		// 给设备添加上ip
		for (Device dev2 : deviceListResult) {
			String ip_port = successArry.get(dev2.getFullNo());
			if (!TextUtils.isEmpty(ip_port)) {
				// 设备有ip则赋值
				if (dev2.getLinkMode() == 0) {
					// 只对没有启用IP连接的设备进行IP赋值
					String[] temp = ip_port.split(":");
					// A value needs ':' followed by an integer port; otherwise temp[1] or parseInt
					// throws and the remaining devices are not processed.
					dev2.setIp(temp[0]);
					dev2.setPort(Integer.parseInt(temp[1]));
					MyLog.e("3Minute", "setIpToDevice-setting:dev="
							+ dev2.getFullNo() + ";ip=" + temp[0] + ";port="
							+ Integer.parseInt(temp[1]));
				}
			}
		}
	}

	/**
	 * 删除所有ip
	 * 
	 * @param deviceListResult
	 */
	public static void deleteAllIp(List<Device> deviceListResult) {
		// Requires a non-null list; devices with any link mode other than 0 keep their IP.
		MyLog.e("3Minute", "deleteAllIp:deviceListSize=" + deviceListResult.size()
				+ "-E");
		for (Device dev : deviceListResult) {
			MyLog.e("3Minute", "deleteAllIp:dev=" + dev.getFullNo() + ";ip="
					+ dev.getIp());
			if (dev.getLinkMode() == 0) {
				dev.setIp("");
			}
		}
		MyLog.e("3Minute", "deleteAllIp:deviceListSize=" + deviceListResult.size()
				+ "-X");
	}

	/**
	 * 切换网络的时候，需要动态给云视通库修改IP
	 * 
	 * @param ip
	 */
	public static void changeCloudIP(String ip) {
		// The address goes to the native library as given.
		Jni.setNewIP(ip);
		MyLog.e("net", "网络切换，修改云视通库的ip=" + ip);
	}

	/**
	 * @Description: 单独处理小助手，添加到设备列表之后设置下小助手
	 * @param beanList
	 *            void
	 */
	public static void setHelperToDeviceList(List<Device> beanList) {

		if (null == beanList || beanList.size() == 0) {
			return;
		}
		List<Device> deviceListToAddHelper = new ArrayList<Device>();

		// 获取当前app设置的所有助手
		HashMap<String, Boolean> currentEnableHelperArray = DeviceSettingsUtil.getEnableHelperArray();

		MyLog.v("helper", "//-------操作设备列表中的设备 START------");
		for (Device device : beanList) {
			if (device.isCatDevice()) {
				// 猫眼不操作
				continue;
			}
			// F号段在不支持F号段小助手的版本不设置小助手
			if (!OEMConsts.BOOLEAN_DEVICE_F_HELPER && device.getGroupId().equalsIgnoreCase("F")) {
				MyLog.v("helper", "[" + device.getFullNo() + "]国际版，F号段不设置小助手");
				continue;
			}
			// Online devices are queued unless their registered entry is true.
			if (device.isOnline()) {
				// 设备在线
				boolean hasEnalbeHelper = false;
				if (currentEnableHelperArray.containsKey(device.getFullNo())) {
					hasEnalbeHelper = currentEnableHelperArray.get(device.getFullNo());
				}
				if (hasEnalbeHelper == false) {
					MyLog.v("helper", "[" + device.getFullNo() + "]_在线↓");
					// 设备在线，没有启用小助手，需要添加进去
					deviceListToAddHelper.add(device);
				} else {
					MyLog.v("helper", "[" + device.getFullNo() + "]_在线  已经设置小助手");
				}
			} else {
				// 设备不在线
				if (currentEnableHelperArray.containsKey(device.getFullNo())) {
					boolean enableHelper = currentEnableHelperArray.get(device.getFullNo());
					if (enableHelper == false) {
						// 设置过小助手但没起作用，需要移除
						MyLog.v("helper", "[" + device.getFullNo() + "]_离线  小助手没起作用，删除小助手");
						Jni.removeLinkHelper(device.getGroupId(),
								device.getNo());
					} else {
						MyLog.v("helper", "[" + device.getFullNo() + "]_离线  不移除小助手");
					}
				} else {
					MyLog.v("helper", "[" + device.getFullNo() + "]_离线  没有设置过小助手，忽略");
				}
			}
		}
		// The queued devices are registered in one batch after the loop; the result is only
		// logged.
		MyLog.v("helper", "    设置结果:" + setHelperToDevice(deviceListToAddHelper));
		MyLog.v("helper", "//-------操作设备列表中的设备 END--------");
	}

	/**
	 * 给每个设备设置小助手
	 *
	 * @param deviceList
	 */
	public static boolean setHelperToDevice(List<Device> deviceList) {
		boolean setHelper = false;
		if (null == deviceList || deviceList.size() == 0) {
			return setHelper;
		}
		// 给每个设备设置小助手
		JSONArray addDevArry = new JSONArray();
		for (int i = 0; i < deviceList.size(); i++) {
			// Only the first 50 devices are sent; the rest are left out of this call.
			if (i >= 50) {
				// 最多设置50个
				MyLog.v("helper", "    小助手设置超过最大数量限制了，:" + i + ";listSize=" + deviceList.size());
				break;
			}
			Device mDev = deviceList.get(i);
			// A device whose fields fail to serialize is skipped and the others are still sent.
			try {
				JSONObject jsonobj = new JSONObject();
				jsonobj.put("gid", mDev.getGroupId());
				jsonobj.put("no", mDev.getNo());
				jsonobj.put("channel", mDev.getChannel());
				jsonobj.put("name", mDev.getUser());
				jsonobj.put("pwd", mDev.getPwd());
				addDevArry.put(jsonobj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (!"".equalsIgnoreCase(addDevArry.toString())) {
			MyLog.v("helper", "    需要设置小助手数组:" + addDevArry.length());
			// Sends the whole batch as one JSON array string with argument 1 and returns the
			// native result.
			setHelper = Jni.setLinkHelper(addDevArry.toString(), 1);
			MyLog.v("helper", "    设置结果:" + setHelper);
		}
		return setHelper;
	}

	/**
	 * Parses the native helper list, a JSON array of {cno, enable} objects, and returns enable for
	 * the first entry whose cno matches ignoring case; no match, empty text or malformed JSON give
	 * false.
	 */
	public static boolean hasEnableHelper(String cno) {
		String helperText = Jni.getHelperYSTNO();
		boolean isOpen  = false;
		if(helperText != null && !"".equalsIgnoreCase(helperText)){
			try {
				JSONArray array = new JSONArray(helperText);
				if(array !=null){
					int len = array.length();
					for(int i = 0 ; i < len ; i ++){
						JSONObject jsonObject = array.getJSONObject(i);
						if(cno.equalsIgnoreCase(jsonObject.getString("cno"))){
							isOpen = jsonObject.getBoolean("enable");
							break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		MyLog.e("helper", cno+"--小助手状态--"+isOpen);
		return isOpen;
	}

	/**
	 * 获取当前app设置的所有助手,有助手才返回
	 * 
	 * @return
	 */
	public static HashMap<String, Boolean> getEnableHelperArray() {
		// Same source and format as hasEnableHelper but keeps every entry; keys match
		// case-sensitively, a later duplicate cno overwrites an earlier one, and on a
		// JSONException the entries parsed before it are kept.
		HashMap<String, Boolean> enableArray = new HashMap<String, Boolean>();
		String helperText = Jni.getHelperYSTNO();

		MyLog.v("helper", "//-------已经设置小助手的设备 START------");
		MyLog.v("helper", TextUtils.isEmpty(helperText) ? "无数据" : helperText);
		MyLog.v("helper", "//-------已经设置小助手的设备 END--------");

		if (helperText != null && !"".equalsIgnoreCase(helperText)) {
			try {
				JSONArray array = new JSONArray(helperText);
				int len = array.length();
				for (int i = 0; i < len; i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					enableArray.put(jsonObject.getString("cno"),
							jsonObject.getBoolean("enable"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return enableArray;
	}

}
