/*
 * Sends requests from the play module back to the module named by PlaySettings' request module,
 * through the LocalRouter, using action "devices" or action "settings" with an "operation" key. It
 * also keeps one static device list that the lookups share: getDeviceList fills it from the
 * router, setDeviceList replaces it, and clearDevices drops it (StartPlayAction calls clearDevices
 * before opening the player). The credential, update and alarm-state senders route first. Each
 * then hands the response to a SimpleTask, which reads its data in doInBackground and acts on the
 * code in onFinish. The other senders ignore the response.
 */
package com.dratelor.play.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.bean.Device;
import com.dratelor.play.devsettings.JVDevSettingsVersionActivity;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.play.tools.PlaySettings;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppBridgeUtil {

	/**
	 * Log tag passed to SuperCommonUtils.printError in every catch block.
	 */
	private static final String TAG = "AppBridgeUtil";

	/**
	 * Cached device list shared by every lookup here; null means not loaded, and the next
	 * getDeviceList call routes again.
	 */
	private static List<Device> sDeviceList;

	/**
	 * Empties the list object in place before dropping it, so a caller still holding the returned
	 * list also sees it empty.
	 */
	public static void clearDevices() {
		if (sDeviceList != null) {
			sDeviceList.clear();
			sDeviceList = null;
		}
	}

	public static List<Device> getDeviceList(Context context) {
		// Once set, even to an empty list, the cache is returned without routing; only
		// clearDevices or setDeviceList make a later call fetch again.
		if (sDeviceList != null) {
			return sDeviceList;
		}

		try {
			RouterRequest request = RouterRequest.obtain(context);
			// The guid is sent empty, and the version is whatever StartPlayAction last stored,
			// which may be an empty string.
			request.provider(PlaySettings.getInstance().getRequestModule())
					.action("devices")
					.data("version", PlaySettings.getInstance().getVersion())
					.data("guid", "");

			RouterResponse response = LocalRouter.getInstance(
					MaApplication.getMaApplication()).route(context, request);
			// If the response has no data the cache stays null, so null is returned and the next
			// call routes again.
			if (!TextUtils.isEmpty(response.getData())) {
				sDeviceList = JSON.parseArray(response.getData(), Device.class);
				// A parse that yields null is cached as an empty list, so later calls return it
				// without refetching.
				if (sDeviceList == null) {
					sDeviceList = new ArrayList<Device>();
				}
			}
		} catch (Exception e) {
			// Any failure, including a JSON parse error, is only logged, and the current cache
			// value, possibly null, is returned.
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
		}

		return sDeviceList;
	}

	public static void setDeviceList(List<Device> deviceList) {
		// Clearing first empties the previous list object before the new one is cached.
		clearDevices();

		sDeviceList = deviceList;
	}

	/**
	 * Matches getGuid exactly with TextUtils.equals, so a null guid matches a device whose guid is
	 * null. Returns null when nothing matches or no list is cached. Only reads the cache and never
	 * routes.
	 */
	public static Device getDeviceByGuid(String guid) {
		if (sDeviceList != null && sDeviceList.size() != 0) {
			int deviceSize = sDeviceList.size();
			for (int i = 0; i < deviceSize; i++) {
				Device tempDevice = sDeviceList.get(i);
				if (TextUtils.equals(tempDevice.getGuid(), guid)) {
					return tempDevice;
				}
			}
		}

		return null;
	}

	/**
	 * Unlike getDeviceByGuid, compares against getFullNo ignoring case and returns the position in
	 * the cached list, or -1. The guid must be non-null because equalsIgnoreCase is called on it.
	 */
	public static int getIndexByGuid(String guid) {

		if (null == sDeviceList || sDeviceList.size() == 0) {
			return -1;
		}

		for (int i = 0; i < sDeviceList.size(); i++) {
			if (guid.equalsIgnoreCase(sDeviceList.get(i).getFullNo())) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * The context must be a BaseActivity or the cast throws. The saving dialog is shown first and
	 * is dismissed in onFinish, or at once if an exception comes before the task is queued.
	 */
	public static void modifyDeviceUserPwd(final Context context, final Device device, final String user, final String pwd) {
		final BaseActivity activity = (BaseActivity) context;

		activity.createDialog(R.string.dialog_saveing, false);
		try {
			RouterRequest request = RouterRequest.obtain(context);
			// Sends the new credentials keyed by the device's full number; the LAN AP flag goes as
			// the string "true" or "false".
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings")
					.data("operation", "modify")
					.data("guid", device.getFullNo())
					.data("user", user)
					.data("pwd", pwd)
					.data("isFromLanApConnect", device.isFromLanApConnect()?"true":"false");

			LocalRouter localRouter = LocalRouter.getInstance(MaApplication.getMaApplication());
			final RouterResponse response = localRouter.route(context, request);
			BackgroundHandler.execute(new SimpleTask() {
				@Override
				public void doInBackground() {
					try {
						response.getData();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish(boolean isSuccess) {
					try {
						// A code of 1 is handled as a rejection: its message is toasted and the
						// Device keeps its old user and password. Any other code stores them on
						// the Device.
						if (response.getCode() == 1) {
							ToastUtil.show(activity, response.getMessage());
						} else {
							device.setUser(user);
							device.setPwd(pwd);
							// refresh the view after the credentials changed
							activity.onNotify(4363, 0,
									0, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Placed after the try so the dialog is dismissed even when handling the
					// response throws.
					activity.dismissDialog();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
			activity.dismissDialog();
		}
	}

	public static void checkDeviceUpdate(final Context context, final String deviceVersion, final int type, final int product) {
		// Guests get a toast and return before the cast, so in that case any Context is accepted.
		if (PlaySettings.getInstance().isFromGuestModule()) {
			ToastUtil.show(context, R.string.guest_not_support_func);
			return;
		}

		// Other callers must pass a JVDevSettingsVersionActivity, or the cast throws before the
		// try and before any dialog is shown.
		final JVDevSettingsVersionActivity activity = (JVDevSettingsVersionActivity) context;
		activity.createDialog("", false);
		try {
			RouterRequest request = RouterRequest.obtain(context);
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings")
					.data("operation", "update")
					.data("softVersion", deviceVersion)
					.data("type", String.valueOf(type))
					.data("product", String.valueOf(product));

			LocalRouter localRouter = LocalRouter.getInstance(MaApplication.getMaApplication());
			final RouterResponse response = localRouter.route(context, request);
			BackgroundHandler.execute(new SimpleTask() {

				@Override
				public void doInBackground() {
					try {
						response.getData();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish(boolean isSuccess) {
					try {
						if (response.getCode() == 1) {
							ToastUtil.show(activity, response.getMessage());
						} else {
							// The data is the offered version. For example, "V1.3" against a
							// device version of "V1.2" compares as 1 and shows the update dialog.
							// "V1.2" against "V1.2" gives 0 and shows the latest-version toast.
							String result = response.getData();
							if (TextUtils.isEmpty(result)) {
								// 空
								ToastUtil.show(activity, R.string.devset_version_null);
							} else {
								if (compareVersion(result, deviceVersion) <= 0) {
									// 新版本不高于当前版本
									ToastUtil.show(activity, R.string.devset_version_latest);
								} else {
									// 显示升级提示框
									JSONObject jsonObject = (JSONObject) response.getObject();
									// The response object must be a fastjson JSONObject or the
									// cast throws; the catch only logs it, and the dialog is still
									// dismissed.
									activity.showUpdate(jsonObject);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					activity.dismissDialog();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
			activity.dismissDialog();
		}
	}

	public static void setThirdDevices(final Context context, String guid, ArrayList<ThirdAlarmDev> list) {
		// Serialized to a JSON array string before the try, so a failure here is not caught by the
		// catch below.
		String listStr = JSON.toJSONString(list);
		try {
			RouterRequest request = RouterRequest.obtain(context);
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings")
					.data("operation", "thirdDevices")
					.data("guid", guid)
					.data("list", listStr);
			// The response is ignored.
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
		}
	}

	public static void jumpWebPage(final Context context, HashMap<String, String> params) {
		try {
			RouterRequest request = RouterRequest.obtain(context);
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings")
					.data("operation", "jumpWebPage");
			// Each caller pair is added after the operation key. A null params map throws inside
			// the try and is only logged.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				request.data(entry.getKey(), entry.getValue());
			}
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
		}
	}

	public static void updateAlarmMsgState(final Context context, String guid, List<String> aguids) {
		// The caller's own list object, not a copy, so onFinish changes what the caller holds.
		final List<String> updateList = aguids;
		String alarmList = JSON.toJSONString(aguids);
		try {
			RouterRequest request = RouterRequest.obtain(context);
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings")
					.data("operation", "updateAlarmMsgState")
					.data("guid", guid).data("list", alarmList);

			LocalRouter localRouter = LocalRouter.getInstance(MaApplication.getMaApplication());
			final RouterResponse response = localRouter.route(context, request);
			BackgroundHandler.execute(new SimpleTask() {

				@Override
				public void doInBackground() {
					try {
						response.getData();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish(boolean isSuccess) {
					try {
						// On any code other than 1, the caller's aguids list is emptied in place;
						// with code 1 it keeps its entries.
						if (response.getCode() != 1) {
							updateList.clear();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
		}
	}

	public static void updateDeviceUseRate(final Context context, int deviceIndex) {
		try {
			RouterRequest request = RouterRequest.obtain(context);
			// Sends the version last stored by StartPlayAction and the index as a decimal string;
			// the response is ignored.
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings")
					.data("operation", "updateDeviceUseRate")
					.data("version", PlaySettings.getInstance().getVersion())
					.data("deviceIndex", String.valueOf(deviceIndex));
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
		}
	}

	public static void handleCombatKick(final Context context) {
		try {
			RouterRequest request = RouterRequest.obtain(context);
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings")
					.data("operation", "combatkick");
			// Only the operation name is sent, and the result is ignored.
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError(TAG, e);
		}
	}

	/**
	 * 比较版本号, 按数字段逐段比较: "V2.10" 高于 "V2.9"; 字母等非数字字符不计, 缺少的段按0
	 */
	static int compareVersion(String a, String b) {
		// Strips everything but digits and dots before splitting, so "V2.10" becomes ["2", "10"].
		String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
		String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
		// Walks to the longer length, treating missing or empty segments as 0: "1.2" against
		// "1.2.0" returns 0, and "2.10" against "2.9.1" stops at the second segment with 10 > 9
		// and returns 1. A segment too large for a long throws NumberFormatException.
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && x[i].length() > 0 ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && y[i].length() > 0 ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
}
