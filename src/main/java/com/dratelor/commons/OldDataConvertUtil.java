package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.acct.UDevAddDev;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.MySharedPreferenceKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史(访客)数据转换。
 * <p>
 * Versions before the account kept the guest's device list in the preference LOCAL_DEVICE_LIST,
 * as a JSON array of devices (guid, user, pwd, channel, nickname). start converts it once into
 * LOCAL_DEVICE_LIST_N: a JSON array in the form the account's batch add takes (acct.UDevAddDev:
 * szGuid, szUser, szPwd, nChSum, szDnick), so the old devices can be moved into an account with
 * JacJni.addGuestDevices. The old list is left in place.
 */
public class OldDataConvertUtil {

	private static final String TAG = "OldDataConvertUtil";

	/**
	 * 是否存在旧版本的访客设备数据(转换前或转换后)
	 */
	public static boolean isExistGuestData() {
		return getCount(MySharedPreference.getString(MySharedPreferenceKey.LOCAL_DEVICE_LIST_N)) > 0
				|| getCount(MySharedPreference.getString(MySharedPreferenceKey.LOCAL_DEVICE_LIST)) > 0;
	}

	/**
	 * 开始转换：旧的设备列表只转换一次
	 */
	public static void start() {
		String converted = MySharedPreference.getString(MySharedPreferenceKey.LOCAL_DEVICE_LIST_N);
		if (!TextUtils.isEmpty(converted)) {
			MyLog.v(TAG, "old data has converted.");
			return;
		}
		String oldJson = MySharedPreference.getString(MySharedPreferenceKey.LOCAL_DEVICE_LIST);
		if (getCount(oldJson) == 0) {
			return;
		}

		List<UDevAddDev> devices = new ArrayList<UDevAddDev>();
		try {
			JSONArray oldArray = JSON.parseArray(oldJson);
			for (int i = 0; i < oldArray.size(); i++) {
				JSONObject oldDevice = oldArray.getJSONObject(i);
				if (oldDevice == null) {
					continue;
				}
				String guid = oldDevice.getString("guid");
				// 设备号不合法的数据丢弃
				if (TextUtils.isEmpty(guid) || !RegularUtil.checkYSTNum(guid)) {
					continue;
				}
				UDevAddDev device = new UDevAddDev();
				device.szGuid = guid.toUpperCase();
				device.szUser = oldDevice.getString("user");
				device.szPwd = oldDevice.getString("pwd");
				device.nChSum = oldDevice.getIntValue("channel");
				String nickname = oldDevice.getString("nickname");
				device.szDnick = TextUtils.isEmpty(nickname) ? device.szGuid : nickname;
				devices.add(device);
			}
		} catch (Exception e) {
			MyLog.e(TAG, "old data is broken:" + e.getMessage());
			return;
		}

		MySharedPreference.putString(MySharedPreferenceKey.LOCAL_DEVICE_LIST_N, JSON.toJSONString(devices));
		MyLog.v(TAG, "old data converted, count:" + devices.size());
	}

	private static int getCount(String json) {
		if (TextUtils.isEmpty(json)) {
			return 0;
		}
		try {
			JSONArray array = JSON.parseArray(json);
			return array == null ? 0 : array.size();
		} catch (Exception e) {
			return 0;
		}
	}
}
