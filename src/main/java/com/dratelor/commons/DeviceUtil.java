/*
 * Keeps one static in-memory device list and mirrors it to a per-user JSON file on disk and to a
 * cache entry. mergeDeviceList parses server JSON, either replacing the list or carrying runtime
 * fields over from the previous list (taken from memory, else from the file), then sets the
 * default layout style, the big-data flag and the sort order before writing back. addDevice,
 * addDevices and removeDevice change the list and then call updateDeviceListJson, which rewrites
 * the file and refreshes or drops the cache. Lookups scan the list linearly by guid, and
 * single-device data and channel lists come from synchronous JacJni calls.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JacJni;
import com.dratelor.request.cache.CacheManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 设备实体的管理类
 * 
 * 设备数据源的改变不可以脱离DeviceUtil
 */
public class DeviceUtil {

	private static final String TAG = "DeviceUtil";
	/**
	 * Set by mergeDeviceList and used by getLayoutStyle when no layout preference is stored;
	 * before any merge it is 0, which is TYPE_ITEM_LARGE.
	 */
	private static int mDefaultLayoutStyle;

	/**
	 * Device counts at which the big-data flag turns on: 20 in the large layout and 30 in the
	 * small one.
	 */
	private static final int MAX_BIG_DATA_LARGE = 20;
	private static final int MAX_BIG_DATA_SMALL = 30;
	public static final int TYPE_ITEM_LARGE = 0;
	public static final int TYPE_ITEM_SMALL = 1;

	/**
	 * Order codes read from the "DEVICE_LIST_ORDER" preference by the comparator in setOrder; any
	 * value other than name or date falls through to rate order.
	 */
	public static final int TYPE_ITEM_ORDER_NAME = 0;
	public static final int TYPE_ITEM_ORDER_DATE = 1;
	public static final int TYPE_ITEM_ORDER_RATE = 2;

	/** 设备列表 */
	private static List<Device> sDeviceList;
	/** json文件 */
	private static File mDevicesJsonFile;
	/** 设备列表json */
	private static String sDeviceListJson;
	/** 缓存key */
	private static String sCacheKey = "getDeviceList";
	private static int mDefaultOrder;

	/**
	 * 合并同步服务器下来的设备列表
	 * 
	 * @param json
	 *            由调用方请求并保证返回json正常
	 * @param replace
	 *            表示是否使用全量列表替换旧列表
	 * @return 处理（合并）后的设备列表json
	 */
	public static String mergeDeviceList(boolean replace, String json) {
		// A full replace keeps nothing from the old list; online state, rate and ip come only from
		// the new JSON.
		if (replace) { // 全量替换
			sDeviceList = JSON.parseArray(json, Device.class);
		} else { // 增量更新
			// For an incremental merge the previous state comes from memory first and otherwise
			// from the devices file, so runtime fields survive even after releaseDeviceList.
			List<Device> list = JSON.parseArray(json, Device.class);
			List<Device> originDeviceList = null;
			if (sDeviceList != null) {
				originDeviceList = sDeviceList;
			} else { // 读json文件
				String str = readDevicesJsonByFile();
				if (!TextUtils.isEmpty(str)) {
					originDeviceList = JSON.parseArray(str, Device.class);
				}
			}
			// Link mode 0 entries lose their ip before merging; on wifi the matching old entry may
			// then put its ip back.
			for (Device device : list) {
				if(device.getLinkMode() == 0 && !TextUtils.isEmpty(device.getIp())){
					MyLog.e("3Minute", "device=" + device.getFullNo() + ";ip=" + device.getIp() + ";clearIp");
					device.setIp("");
				}
			}
			if (originDeviceList != null && originDeviceList.size() > 0) {
				int deviceCount = list.size();
				int originCount = originDeviceList.size();
				// Nested scan matches new and old entries by guid, and the first old entry with an
				// equal guid wins; new devices with no match keep their server values.
				for (int deviceIndex = 0; deviceIndex < deviceCount; deviceIndex++) {
					Device device = list.get(deviceIndex);
					String guid = device.getGuid();
					Device originDevice = null;
					for (int originIndex = 0; originIndex < originCount; originIndex++) {
						if (TextUtils.equals(guid, originDeviceList
								.get(originIndex).getGuid())) {
							originDevice = originDeviceList.get(originIndex);
							break;
						}
					}
					if (originDevice != null) {
						// 设置ip,port
						if (NetWorkUtil.isWifiAvailable()) {
							device.setIp(originDevice.getIp());
							device.setPort(originDevice.getPort());
						}
						// Condition-code flag, online state, unread flag and rate are local
						// runtime values that the server list does not supply, so they are copied
						// from the old entry.
						device.setConditionCodeDevice(originDevice.isConditionCodeDevice());
						// 设置是否在线
						device.setOnline(originDevice.isOnline());
						// 设置是否有未读信息
						device.setHasNewMsg(originDevice.isHasNewMsg());
						// 设置流量
						device.setRate(originDevice.getRate());
					}
				}
			}

			// 替换旧列表
			sDeviceList = list;
		}
		if (sDeviceList != null) {
			// Example: 10 devices give TYPE_ITEM_SMALL and 9 give TYPE_ITEM_LARGE.
			mDefaultLayoutStyle = sDeviceList.size() >= 10 ? TYPE_ITEM_SMALL
					: TYPE_ITEM_LARGE;

			// Must run after mDefaultLayoutStyle is set, because setBigDataMode reads the layout
			// style, which falls back to that default.
			setBigDataMode();
			// 给数据源排序
			setOrder();
		}
		// 更新sDeviceJson
		sDeviceListJson = JSON.toJSONString(sDeviceList);
		// The file is written on both the replace and the merge path; the cache is not touched
		// here, unlike updateDeviceListJson.
		setDeviceListJson(sDeviceListJson);
		return sDeviceListJson;
	}

	/**
	 * 设置设备列表json数据
	 * 
	 * @param json
	 */
	public static void setDeviceListJson(String json) {
		writeDevicesJsonToFile(json);
	}

	/**
	 * 获得设备列表
	 * 
	 * @return
	 */
	public static List<Device> getDeviceList() {
		// When nothing is loaded a new empty list is returned, so adding to it does not change the
		// stored list.
		return sDeviceList != null ? sDeviceList : new ArrayList<Device>();
	}

	/**
	 * 获取当前设备总数
	 * 
	 * @return
	 */
	public static int getCount() {
		int count = sDeviceList == null ? 0 : sDeviceList.size();
		return count;
	}
	
	/**
	 * 获取所有设备通道总数
	 * 
	 * @return
	 */
	public static int getTotalChannelCount() {
		int listSize = getCount();
		int totalChannelCount = 0;
		Device device;
		for (int i = 0; i < listSize; i++) {
			device = sDeviceList.get(i);
			// Sums each device's channel count; for example, devices with 4 and 1 channels give 5.
			totalChannelCount += device.getChannel();
		}
		return totalChannelCount;
	}
	
	/**
	 * 清除列表数据源
	 */
	public static void clearDeviceList() {
		if (sDeviceList != null) {
			// Empties the list object but keeps the reference and leaves the file and cache as
			// they were.
			sDeviceList.clear();
		}
	}

	/**
	 * 释放
	 */
	public static void releaseDeviceList() {
		if (sDeviceList != null) {
			sDeviceList.clear();
			// Dropping the reference makes the next incremental merge read its previous state from
			// the file.
			sDeviceList = null;
			sDeviceListJson = null;
		}
	}

	/**
	 * 获取所有设备的全编号
	 * 
	 * @return
	 */
	public static String[] getGuids() {
		// Requires the list to be loaded; order follows the current sorted list.
		int count = sDeviceList.size();
		String[] guids = new String[count];
		for (int i = 0; i < count; i++) {
			guids[i] = sDeviceList.get(i).getGuid();
		}
		return guids;
	}

	/**
	 * 新增设备
	 * 
	 * @param tag
	 *            调用方日志标记
	 * @param device
	 *            设备
	 * @return 从服务器获取真实设备数据失败时返回false，否则返回true.
	 */
	public static boolean addDevice(String tag, Device device) {
		String fullNo = device.getGuid();
		// Synchronous native request; on failure the caller's device is stored as given, stamped
		// with the current time so date ordering treats it as newest.
		Device realDevice = getRealDeviceFromServer(tag, fullNo);
		if (realDevice == null) {
			MyLog.e(tag, "real add device[" + fullNo + "] failed.");
			// This format compares as text in time order, which the date comparator relies on.
			String bindTime = DateUtils
					.getCurrentTime("yyyy-MM-dd HH:mm:ss");
			device.devConfig.bindTime = bindTime;
			sDeviceList.add(device);
			updateDeviceListJson();
			return false;
		} else {
			// The server entity is kept, but connection state known locally is copied onto it.
			realDevice.setIp(device.getIp());
			realDevice.setPort(device.getPort());
			realDevice.setOnline(device.isOnline());
			MyLog.e("deviceOnLineBug", "DeviceUtil:realDevice="
					+ realDevice.getFullNo() + ";online="
					+ realDevice.isOnline());
			realDevice.setConditionCodeDevice(device.isConditionCodeDevice());
			// Oct devices also keep their locally known type, subtype and sub-stream count.
			if (RegularUtil.isOctDev(fullNo)) {
				realDevice.setDevType(device.getDevType());
				realDevice.setDevSubType(device.getDevSubType());
				realDevice.setSubStreamNum(device.getSubStreamNum());
			}
			sDeviceList.add(realDevice);
			updateDeviceListJson();
		}
		return true;
	}

	/**
	 * 批量添加设备
	 * 
	 * @param list
	 *            设备列表
	 */
	public static void addDevices(List<Device> list) {
		// Appended as is, with no duplicate check and no re-sort; file and cache are rewritten
		// once for the whole batch.
		sDeviceList.addAll(list);
		updateDeviceListJson();
	}

	/**
	 * 删除
	 * 
	 * @param index
	 */
	public static void removeDevice(int index) {
		// Index refers to the current sorted list; the file and cache are rewritten after removal.
		sDeviceList.remove(index);
		updateDeviceListJson();
	}

	/**
	 * 根据设备全编号删除
	 * 
	 * @param fullNo
	 *            设备全编号
	 */
	public static void removeDevice(String fullNo) {
		// Only the first entry with that guid is removed.
		int index = getIndexByFullNo(fullNo);
		if (index != -1) {
			removeDevice(index);
		} else {
			MyLog.e(TAG, "[" + fullNo + "] is not found");
		}
	}

	/**
	 * 根据设备全编号返回设备实体
	 * 
	 * @param fullNo
	 * @return
	 */
	public static Device getDeviceByFullNo(String fullNo) {
		if (sDeviceList == null || sDeviceList.size() == 0) {
			return null;
		}
		int size = sDeviceList.size();
		for (int i = 0; i < size; i++) {
			Device device = sDeviceList.get(i);
			if (TextUtils.equals(device.getGuid(), fullNo)) {
				return device;
			}
		}
		return null;
	}

	/**
	 * 根据设备号返回索引
	 * 
	 * @param fullNo
	 * @return 没找到设备则索引为-1
	 */
	public static int getIndexByDevFullNo(String fullNo) {
		// Returns the position within the device's own group, Oct devices counted among Oct and
		// others among non-Oct, comparing full numbers case-insensitively. Example: for list [J,
		// O, J, O], the second O at i=3 has tempSum 2 and returns 1, and the second J at i=2 has
		// tempSum 1 and returns 2-1=1.
		boolean isThisOctDev = RegularUtil.isOctDev(fullNo);
		if (sDeviceList == null || sDeviceList.size() == 0) {
			return -1;
		}
		// 已遍历到的Oct设备数
		int tempSum = 0;
		int sumSize = sDeviceList.size();
		for (int i = 0; i < sumSize; i++) {
			String fi = sDeviceList.get(i).getFullNo();
			if (RegularUtil.isOctDev(fi)) {
				// Counted before the match test, so a matching Oct device is already included and
				// its index is tempSum - 1.
				tempSum++;
			}
			if (fullNo.equalsIgnoreCase(fi)) {
				if (isThisOctDev) {
					return tempSum - 1;
				} else {
					return i - tempSum;
				}
			}
		}
		return -1;
	}

	/**
	 * 根据设备全编号返回索引
	 * 
	 * @param fullNo
	 * @return 没找到设备则索引为-1
	 */
	public static int getIndexByFullNo(String fullNo) {
		if (sDeviceList == null || sDeviceList.size() == 0) {
			return -1;
		}
		int size = sDeviceList.size();
		for (int i = 0; i < size; i++) {
			Device device = sDeviceList.get(i);
			if (TextUtils.equals(device.getGuid(), fullNo)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 返回本地JSONObject对象
	 * 
	 * @param fullNo
	 * @return
	 */
	public static JSONObject getLocalJsonObjectByFullNo(String fullNo) {
		// Reads the file rather than memory, so the result reflects the last write, including
		// fields not mapped into Device.
		JSONArray localJA = JSON.parseArray(readDevicesJsonByFile());

		return getLocalDeviceObjByFullNo(fullNo, localJA);
	}

	/**
	 * 查找设备
	 * 
	 * @param fullNo
	 *            设备全编号
	 * @return 返回是否存在
	 */
	public static boolean isExist(String fullNo) {
		if (sDeviceList == null || sDeviceList.size() == 0) {
			return false;
		}
		int size = sDeviceList.size();
		for (int i = 0; i < size; i++) {
			Device device = sDeviceList.get(i);
			if (TextUtils.equals(device.getGuid(), fullNo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 查找指定设备是否存在于列表中
	 * 
	 * @param fullNo
	 *            设备全编号
	 * @param deviceList
	 *            设备列表
	 * @return 是否存在
	 */
	public static boolean isExist(String fullNo, List<Device> deviceList) {
		if (deviceList == null || deviceList.size() == 0) {
			return false;
		}
		int size = deviceList.size();
		for (int i = 0; i < size; i++) {
			Device device = deviceList.get(i);
			if (TextUtils.equals(device.getGuid(), fullNo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 更新设备json数据
	 */
	public static void updateDeviceListJson() {
		// With no list loaded neither the file nor the cache is touched.
		if (sDeviceList == null) {
			return;
		}
		String sj = JSON.toJSONString(sDeviceList);
		setDeviceListJson(sj);

		// An empty list still writes "[]" to the file but removes the cache entry.
		if (sDeviceList != null && sDeviceList.size() > 0) {
			// 更新设备json到缓存
			updateCache(sj);
		} else {
			// 移除缓存
			removeCache();
		}
	}

	public static void updateCache(String sj) {
		CacheManager.getInstance().setCacheData(sCacheKey, sj);
	}

	public static void removeCache() {
		CacheManager.getInstance().removeCache(sCacheKey);
	}

	/**
	 * 根据设备全编号和JSONArray对象返回设备JSONObject对象
	 * 
	 * @param fullNo
	 * @param deviceJA
	 * @return
	 */
	private static JSONObject getLocalDeviceObjByFullNo(String fullNo,
			JSONArray deviceJA) {
		if (deviceJA == null || deviceJA.size() == 0) {
			return null;
		}
		int size = deviceJA.size();
		for (int i = 0; i < size; i++) {
			JSONObject deviceJO = deviceJA.getJSONObject(i);
			// Matches on the raw "guid" key of the stored JSON.
			if (TextUtils.equals(deviceJO.getString("guid"), fullNo)) {
				return deviceJO;
			}
		}
		return null;
	}

	/**
	 * 获取当前列表展示样式
	 * 
	 * @return
	 */
	public static int getLayoutStyle() {
		// A stored user choice overrides the count-based default.
		return MySharedPreference.getInt("DEVICE_LIST_LAYOUT_STYLE",
				mDefaultLayoutStyle);
	}

	/**
	 * 获得默认的展示样式
	 * 
	 * @return
	 */
	public static int getDefaultLayoutStyle() {
		return mDefaultLayoutStyle;
	}

	/**
	 * 获得排序方式
	 * 
	 * @return
	 */
	public static int getOrder() {
		return MySharedPreference.getInt("DEVICE_LIST_ORDER", getDefaultOrder());
	}
	
	public static int getDefaultOrder() {
		return TYPE_ITEM_ORDER_DATE;
	}

	public static void setBigDataMode() {
		// Example: 25 devices give false in the small layout (25 < 30) and true in the large
		// layout (25 >= 20).
		int style = getLayoutStyle();
		int maxValue = (style == TYPE_ITEM_LARGE ?
		MAX_BIG_DATA_LARGE : MAX_BIG_DATA_SMALL);
		if (getCount() >= maxValue) {
			MySharedPreference.putBoolean("BIG_DEVICE_DATA", true);
		} else {
			MySharedPreference.putBoolean("BIG_DEVICE_DATA", false);
		}
	}
	
	public static void setOrder() {
		setOrder(sDeviceList);
	}

	/**
	 * 按指定规则给数据源排序
	 * 
	 * @param list
	 *            数据源
	 */
	public static void setOrder(List<Device> list) {
		// Online devices come first, then the order chosen in preferences; getOrder is read from
		// preferences on each comparison.
		Collections.sort(list, new Comparator<Device>() {
			@Override
			public int compare(Device d1, Device d2) {
				// A positive difference means d1 has the higher online value, so d1 sorts first.
				int differ = d1.onlineInfo.isOnline - d2.onlineInfo.isOnline;
				if (differ > 0) {
					return -1;
				} else if (differ == 0) {
					if (getOrder() == TYPE_ITEM_ORDER_NAME) {
						// Name order is ascending by guid.
						int r = d1.getGuid().compareTo(d2.getGuid());
						if (r > 0) {
							return 1;
						} else if (r == 0) {
							return 0;
						} else {
							return -1;
						}
					} else if (getOrder() == TYPE_ITEM_ORDER_DATE) {
						// Date order is descending, so the most recently bound device is first.
						int r = d1.devConfig.bindTime
								.compareTo(d2.devConfig.bindTime);
						if (r > 0) {
							return -1;
						} else if (r == 0) {
							return 0;
						} else {
							return 1;
						}
					} else {
						// Rate order is descending, highest rate first.
						long r = d1.getRate() - d2.getRate();
						if (r > 0) {
							return -1;
						} else if (r == 0) {
							return 0;
						} else {
							return 1;
						}
					}
				} else {
					return 1;
				}
			}
		});
	}
	
	public static int getDeviceMaxCount() {
		// Defaults to 100 when no limit is stored.
		int deviceMaxCount = MySharedPreference.getInt(
				"JV_DEVICE_MAX_COUNT", 100);
		return deviceMaxCount;
	}
	
	/**
	 * 是否可添加设备
	 * @return true：可继续添加；false：不可继续添加
	 */
	public static boolean isAddDeviceEnable() {
		// Strict comparison: with the default limit, adding stops once 100 devices are listed.
		return getDeviceMaxCount() > getCount();
	}
	
	/**
	 * 是否为单通道设备
	 * 
	 * @param devGuid
	 *            设备全编号
	 * @return true:是; false:否
	 */
	public static boolean isOnlyOneChannel(String devGuid) {
		// Group "H" counts as single-channel even when the device is not in the list; otherwise
		// only a listed device with the condition-code flag does.
		if (TextUtils.equals(CommonUtil.getGroup(devGuid), "H")) {
			return true;
		}
		Device device = getDeviceByFullNo(devGuid);
		if (device != null && device.isConditionCodeDevice()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 是否为单通道设备
	 * 
	 * @param device
	 *            设备
	 * @return true:是; false:否
	 */
	public static boolean isOnlyOneChannel(Device device) {
		if (device == null) {
			return false;
		}
		if (TextUtils.equals(CommonUtil.getGroup(device.getGuid()), "H")) {
			return true;
		}
		if (device.isConditionCodeDevice()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 从服务器获取真实设备数据
	 * 
	 * @param tag
	 *            调用方日志tag
	 * @param fullNo
	 *            设备全编号
	 * @return 设备实体
	 */
	public static Device getRealDeviceFromServer(String tag, String fullNo) {
		// Empty response means failure; the native error code and message are logged and null is
		// returned.
		String realDeviceJson = JacJni.getInstance().getSingleDeviceSyn(fullNo);
		if (TextUtils.isEmpty(realDeviceJson)) {
			int error = JacJni.getInstance().getLastErrorCode();
			String errmsg = JacJni.getInstance().getErrorMsg(error);
			MyLog.e(tag, "get real device[" + fullNo + "] data, error:[" + error + "]"
					+ errmsg);
			return null;
		}
		return JSON.parseObject(realDeviceJson, Device.class);
	}
	
	/**
	 * 设置设备通道列表数据
	 * 
	 * @param device
	 *            要设置通道列表数据的设备
	 */
	public static void setChannelList(Device device) {
		String channelListJson = JacJni.getInstance().getChannelListSyn(
				device.getGuid());
		if (TextUtils.isEmpty(channelListJson)) {
			int error = JacJni.getInstance().getLastErrorCode();
			String errmsg = JacJni.getInstance().getErrorMsg(error);
			MyLog.e(TAG, "guid:" + device.getGuid() + " channel error:[" + error + "]"
					+ errmsg);
			return;
		}
		// Not called when the request fails, so the device keeps its previous channel list.
		setChannelList(device, channelListJson);
	}
	
	/**
	 * 设置设备通道列表数据
	 * 
	 * @param device
	 *            要设置通道列表数据的设备
	 * @param channelListJson
	 *            通道列表json数据
	 */
	public static void setChannelList(Device device, String channelListJson) {
		// Each channel is added with its own channel number as the first argument; an empty parse
		// result still replaces the device's list with an empty one.
		MyList<Channel> channelList = new MyList<Channel>();
		List<Channel> list = JSON.parseArray(channelListJson, Channel.class);
		if (list != null && list.size() > 0) {
			int listSize = list.size();
			Channel channel;
			for (int i = 0; i < listSize; i++) {
				channel = list.get(i);
				channelList.add(channel.getChannel(), channel);
			}
		}
		device.setChannelList(channelList);
	}
	
	/**
	 * 读取设备列表json文件数据
	 * 
	 * @return 设备列表json字符串
	 */
	public static String readDevicesJsonByFile() {
		// Returns null if reading fails, and an empty string when the file was only just created.
		String json = null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(getJsonFile());
			FileChannel channel = fi.getChannel();
			ByteBuffer buffer = ByteBuffer.allocate(8192);
			int readLength = 0;
			while ((readLength = channel.read(buffer)) != -1) {
				// Flip and clear reset the buffer positions so every read fills it from the start,
				// and the bytes 0..readLength are copied each round.
				buffer.flip();
				bytes.write(buffer.array(), 0, readLength);
				buffer.clear();
			}
			// Decoded with the platform default charset.
			json = bytes.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fi != null) {
				try {
					fi.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				bytes.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 设置设备列表json文件数据
	 * 
	 * @param deviceListString
	 *            设备列表json字符串
	 */
	public static void writeDevicesJsonToFile(String deviceListString) {
		BufferedWriter bw = null;
		try {
			// The string is copied in 1024-char chunks; FileWriter replaces the file's previous
			// contents.
			BufferedReader br = new BufferedReader(new StringReader(
					deviceListString));
			bw = new BufferedWriter(new FileWriter(
					getJsonFile()));
			final char[] cs = new char[1024];
			int len = 0;
			while ((len = br.read(cs)) != -1) {
				bw.write(cs, 0, len);
			}
			bw.flush();
			bw.close();
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Covers the case where an exception skipped the close in the try block.
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static File getJsonFile() {
		// The path is derived from the last logged-in user ID and is recomputed whenever that
		// user ID changes.
		String userId = MySharedPreference
				.getString("LAST_LOGIN_USER_ID");
		// The cached File is reused only while its parent directory name equals the current user
		// id.
		if (mDevicesJsonFile == null || !TextUtils.equals(
				mDevicesJsonFile.getParentFile().getName(), userId)) {
			MainApplicationLogic application = MainApplicationLogic
					.getInstance();
			String directory = application.getApplication().getFilesDir()
					.getPath();
			directory = TextUtils.concat(directory, File.separator, userId)
					.toString();
			FileUtil.createDirectory(directory);
			// The resolved path is filesDir/<userId>/devices.json.
			mDevicesJsonFile = new File(directory, "devices.json");
		}
		// An empty file is created when missing, so readDevicesJsonByFile gets an empty string
		// rather than an error.
		if (!mDevicesJsonFile.exists()) {
			try {
				mDevicesJsonFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mDevicesJsonFile;
	}
	
	/**
	 * 设备列表是否混合J/O设备，各至少要有一台
	 * 
	 * @return
	 */
	public static boolean isHybridDeviceList() {
		// True only if the list holds at least one Oct device and at least one other device; an
		// empty or unloaded list gives false.
		boolean isJDev = false;
		boolean isODev = false;
		if (sDeviceList != null) {
			for (Device device : sDeviceList) {
				if (!isJDev
						&& !RegularUtil
								.isOctDev(device.getGuid())) {
					isJDev = true;
				}
				if (!isODev
						&& RegularUtil
								.isOctDev(device.getGuid())) {
					isODev = true;
				}
			}
		}
		return isJDev && isODev;
	}
}
