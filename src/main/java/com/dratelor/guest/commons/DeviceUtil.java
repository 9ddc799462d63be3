/*
 * Keeps the bound device list in a static in-memory cache backed by a JSON file, loading it lazily
 * on the first getDeviceList call and rewriting the whole file after each add or remove. Loading
 * parses the file with fastjson, picks a default layout from the device count, stores a big-data
 * flag in shared preferences and sorts the list by the stored order before writing it back. Most
 * lookups scan the cached list by guid, while getLocalJsonObjectByFullNo rereads the file to get
 * the raw JSON object. Methods that use sDeviceList without a null check, such as addDevice,
 * removeDevice and getGuids, need getDeviceList to have run first.
 */
package com.dratelor.guest.commons;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.GuestApplicationLogic;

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

public class DeviceUtil {

    private static final String TAG = "DeviceUtil";

    /**
     * Values of the order preference stored under DEVICE_LIST_ORDER; the comparator in setOrder
     * treats any value other than name or date as rate order.
     */
    public static final int TYPE_ITEM_ORDER_NAME = 0;
    public static final int TYPE_ITEM_ORDER_DATE = 1;
    public static final int TYPE_ITEM_ORDER_RATE = 2;
    /**
     * Values of the layout preference stored under DEVICE_LIST_LAYOUT_STYLE.
     */
    public static final int TYPE_ITEM_LARGE = 0;
    public static final int TYPE_ITEM_SMALL = 1;
    /**
     * Device counts at or above which setBigDataMode sets the BIG_DEVICE_DATA flag; which limit
     * applies depends on the current layout style.
     */
    private static final int MAX_BIG_DATA_LARGE = 20;
    private static final int MAX_BIG_DATA_SMALL = 30;

    /**
     * Lazily loaded cache shared by every static method here; null until getDeviceList runs.
     */
    private static List<Device> sDeviceList;
    private static String sDeviceListJson;
    /**
     * Set by getJsonFile on first use; the storage folder it picks is not chosen again afterwards.
     */
    private static File mDevicesJsonFile;

    private static int mDefaultOrder;
    /**
     * Fallback for the layout preference, set from the device count when the list loads; it is 0
     * (large) before that.
     */
    private static int mDefaultLayoutStyle;

    /**
     * 获取设备列表
     *
     * @return
     */
    public static List<Device> getDeviceList() {
        // Once loaded, the cached list is returned as it is, so the file is read only while
        // sDeviceList is still null.
        if (sDeviceList != null) {
            return sDeviceList;
        }
        sDeviceList = new ArrayList<Device>();

        // Null when reading fails and empty on a first run, since getJsonFile creates an empty
        // file; both cases leave the list empty.
        String devJson = readDevicesJsonByFile();

        if (!TextUtils.isEmpty(devJson)) {
            sDeviceList = JSON.parseArray(devJson, Device.class);
        }
        if (sDeviceList != null) {
            // Ten or more devices default to small items, e.g. 12 devices give TYPE_ITEM_SMALL;
            // this must come before setBigDataMode, which reads the layout through this fallback
            // when no preference is stored.
            mDefaultLayoutStyle = sDeviceList.size() >= 10 ? TYPE_ITEM_SMALL : TYPE_ITEM_LARGE;
            setBigDataMode();
            setOrder();
        }
        // Writes the sorted list back, so the file order follows the current sort order; skipped
        // when the file could not be read, so the saved devices are kept.
        sDeviceListJson = JSON.toJSONString(sDeviceList);
        if (devJson != null) {
            setDeviceListJson(sDeviceListJson);
        }
        return sDeviceList;
    }

    /**
     * Overwrites the device file with the given text; failures are only printed, so the caller
     * cannot tell whether it was saved.
     */
    public static void setDeviceListJson(String json) {
        writeDevicesJsonToFile(json);
    }

    /**
     * 获取当前设备个数
     *
     * @return
     */
    public static int getCount() {
        // Returns 0 before the list is loaded, which also makes the channel total and the add
        // limit check use 0.
        return sDeviceList == null ? 0 : sDeviceList.size();
    }

    /**
     * 获取当前通道个数
     *
     * @return
     */
    public static int getTotalChannelCount() {
        // Sums getChannel over the cached devices, e.g. devices with 1, 4 and 16 channels give 21.
        int count = getCount(), totalCount = 0;
        for (int i = 0; i < count; i++) {
            totalCount += sDeviceList.get(i).getChannel();
        }
        return totalCount;
    }

    /**
     * 清空
     */
    public static void clearDeviceList() {
        // Empties only the in-memory list; the file keeps its devices until the next
        // updateDeviceListJson, and because the list stays non-null getDeviceList will not reload
        // it.
        if (sDeviceList != null) {
            sDeviceList.clear();
        }
    }

    /**
     * 获取设备id
     *
     * @return
     */
    public static String[] getGuids() {
        // Returns the guids in current list order, so after a sort they follow the sorted order.
        int count = sDeviceList.size();
        String[] guids = new String[count];
        for (int i = 0; i < count; i++) {
            guids[i] = sDeviceList.get(i).getGuid();
        }
        return guids;
    }

    /**
     * 添加设备
     *
     * @param device
     */
    public static void addDevice(Device device) {
        // Appends without checking for an existing guid (isExist can be used first), then rewrites
        // the whole file; the new device keeps its place at the end until setOrder runs again.
        sDeviceList.add(device);
        updateDeviceListJson();
    }

    public static void removeDevice(int index) {
        // The index must be within the list bounds; the file is rewritten only after the removal
        // succeeds.
        sDeviceList.remove(index);
        updateDeviceListJson();
    }

    public static void removeDevice(String deviceId) {
        // Matches by exact guid; an unknown guid is logged and the file is left untouched.
        int index = getIndexByFullNo(deviceId);
        if (index != -1) {
            removeDevice(index);
        } else {
            MyLog.e(TAG, "[" + deviceId + "] is not found");
        }
    }

    /**
     * 判断设备是否存在
     *
     * @param guid
     * @return
     */
    public static boolean isExist(String guid) {
        // Returns false before the list is loaded, since there is nothing to scan.
        if (sDeviceList == null || sDeviceList.size() == 0) {
            return false;
        }
        int count = sDeviceList.size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(sDeviceList.get(i).getGuid(), guid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same exact guid match to a list passed in by the caller, so it also works on
     * lists that are not cached.
     */
    public static boolean isExist(String guid, List<Device> deviceList) {
        if (deviceList == null || deviceList.size() == 0) {
            return false;
        }

        int count = deviceList.size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(deviceList.get(i).getGuid(), guid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first device whose guid equals the argument exactly, or null; a null guid
     * matches a device whose guid is null, because TextUtils.equals treats two nulls as equal.
     */
    public static Device getDeviceByFullNo(String guid) {
        if (sDeviceList == null || sDeviceList.size() == 0) {
            return null;
        }

        int len = sDeviceList.size();

        for (int i = 0; i < len; i++) {
            Device devObj = sDeviceList.get(i);

            if (TextUtils.equals(devObj.getGuid(), guid)) {
                return devObj;
            }

        }

        return null;
    }

    /**
     * 根据devFullNO获取设备列表中的index值
     *
     * @param fullNO
     * @return
     */
    public static int getIndexByDevFullNo(String fullNO) {
        if (sDeviceList == null || sDeviceList.size() == 0) {
            return -1;
        }
        int len = sDeviceList.size();
        for (int i = 0; i < len; i++) {
            // Compares getFullNo without regard to case, unlike the guid lookups; fullNO must be
            // non-null once the list has entries.
            if (fullNO.equalsIgnoreCase(sDeviceList.get(i).getFullNo())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据guid获取index
     *
     * @param guid
     * @return
     */
    public static int getIndexByFullNo(String guid) {
        if (sDeviceList == null || sDeviceList.size() == 0) {
            return -1;
        }

        int len = sDeviceList.size();
        for (int i = 0; i < len; i++) {
            // Exact guid match; this is the index removeDevice(String) removes.
            if (TextUtils.equals(sDeviceList.get(i).getGuid(), guid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据guid获取本地json中保存的设备信息(含有通道信息)
     *
     * @param guid
     * @return
     */
    public static JSONObject getLocalJsonObjectByFullNo(String guid) {
        // Reads the file rather than the cached list, so the object carries the fields as they are
        // stored; a null array from parsing gives null.
        JSONArray jsonArray = JSON.parseArray(readDevicesJsonByFile());
        return getLocalDeviceObjByFullNo(guid, jsonArray);
    }

    /**
     * 更新内存中的设备列表对应的JSON串
     */
    public static void updateDeviceListJson() {
        // Does nothing before loading, so a list that was never loaded cannot overwrite the file.
        if (sDeviceList == null) {
            return;
        }
        setDeviceListJson(JSON.toJSONString(sDeviceList));
    }

    /**
     * 从jsonArray中取取出device
     *
     * @param devGuid
     * @param jsonArray
     * @return
     */
    private static JSONObject getLocalDeviceObjByFullNo(String devGuid, JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() == 0) {
            return null;
        }
        int count = jsonArray.size();
        for (int i = 0; i < count; i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);
            // Matches on the raw "guid" key of each stored object and returns the first match.
            if (TextUtils.equals(jsonObj.getString("guid"), devGuid)) {
                return jsonObj;
            }
        }
        return null;
    }

    /**
     * 获取设备列表显示样式
     *
     * @return 0: 大图  1：小图
     */
    public static int getLayoutStyle() {
        // A saved preference takes priority; mDefaultLayoutStyle is only used when none is stored.
        return MySharedPreference.getInt("DEVICE_LIST_LAYOUT_STYLE", mDefaultLayoutStyle);
    }

    public static int getDefaultLayoutStyle() {
        return mDefaultLayoutStyle;
    }

    public static int getDefaultOrder() {
        return TYPE_ITEM_ORDER_DATE;
    }

    /**
     * 获取显示顺序
     *
     * @return 0: 名称  1：时间  2：码流
     */
    public static int getOrder() {
        return MySharedPreference.getInt("DEVICE_LIST_ORDER", getDefaultOrder());
    }

    /**
     * 是否是大数据模式
     */
    public static void setBigDataMode() {
        // E.g. with 25 devices the large layout (limit 20) sets the flag to true and the small
        // layout (limit 30) sets it to false; since the count comes from the cache, calling this
        // before loading stores false.
        int max = (getLayoutStyle() == TYPE_ITEM_LARGE) ? MAX_BIG_DATA_LARGE : MAX_BIG_DATA_SMALL;
        if (getCount() >= max) {
            MySharedPreference.putBoolean("BIG_DEVICE_DATA", true);
        } else {
            MySharedPreference.putBoolean("BIG_DEVICE_DATA", false);
        }
    }

    /**
     * 设置显示顺序
     */
    public static void setOrder() {
        // Sorts the cached list in place, so the list must be loaded.
        setOrder(sDeviceList);
    }

    public static void setOrder(List<Device> devList) {
        // Online devices always sort before offline ones, and devices with the same online state
        // are ordered by the stored preference; getOrder is read on each comparison, so a sort
        // uses whatever preference is stored at that moment.
        Collections.sort(devList, new Comparator<Device>() {
            public int compare(Device dev1, Device dev2) {
                if (dev1.isOnline() && !dev2.isOnline()) {
                    return -1;
                }
                if (dev1.isOnline() == dev2.isOnline()) {
                    switch (getOrder()) {
                        case TYPE_ITEM_ORDER_NAME:
                            // Ascending lexicographic guid order; guids must be non-null here.
                            int compareResult = dev1.getGuid().compareTo(dev2.getGuid());
                            if (compareResult > 0) {
                                return 1;
                            } else if (compareResult == 0) {
                                return 0;
                            } else {
                                return -1;
                            }
                        case TYPE_ITEM_ORDER_DATE:
                            // Newest bind time comes first.
                            int timeResult = Long.compare(dev1.getBindTime(), dev2.getBindTime());
                            if (timeResult > 0) {
                                return -1;
                            } else if (timeResult == 0) {
                                return 0;
                            } else {
                                return 1;
                            }
                        default:
                            // Higher rate comes first; any stored order other than name or date
                            // ends up here.
                            long rateResult = dev1.getRate() - dev2.getRate();
                            if (rateResult > 0) {
                                return -1;
                            } else if (rateResult == 0) {
                                return 0;
                            } else {
                                return 1;
                            }
                    }
                } else {
                    // Reached when dev1 is offline and dev2 is online, so dev1 is placed after.
                    return 1;
                }
            }
        });
    }

    /**
     * 获取最大设备个数
     *
     * @return
     */
    public static int getDeviceMaxCount() {
        // Uses a limit of 100 when none is stored.
        return MySharedPreference.getInt("JV_DEVICE_MAX_COUNT", 100);
    }

    /**
     * 是否还允许绑定设备
     *
     * @return
     */
    public static boolean isAddDeviceEnable() {
        // True while the cached count is below the limit, e.g. 99 of 100 allows one more; before
        // loading the count is 0, so this returns true.
        return getDeviceMaxCount() > getCount();
    }

    /**
     * 判断是否是条件码设备
     *
     * @param guid
     * @return
     */
    public static boolean isOnlyOneChannel(String guid) {
        // A guid in group "H" from CommonUtil.getGroup counts as one channel without any lookup;
        // otherwise the device must be in the cached list, and an unknown guid gives false.
        if (TextUtils.equals(CommonUtil.getGroup(guid), "H")) {
            return true;
        }
        Device device = getDeviceByFullNo(guid);
        if (device == null) {
            return false;
        }
        return device.isConditionCodeDevice();
    }

    public static boolean isOnlyOneChannel(Device device) {
        if (device == null) {
            return false;
        }
        // Applies the same rule to a device the caller already has, with no list lookup.
        if (TextUtils.equals(CommonUtil.getGroup(device.getGuid()), "H")) {
            return true;
        }
        return device.isConditionCodeDevice();
    }

    /**
     * 读取设备信息
     * TODO 放到线程中操作
     *
     * @return
     */
    public static String readDevicesJsonByFile() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        FileInputStream inputStream = null;
        try {
            // getJsonFile creates a missing file, so a first read returns an empty string rather
            // than null.
            inputStream = new FileInputStream(getJsonFile());
            FileChannel in = inputStream.getChannel();
            ByteBuffer byteBuffer = ByteBuffer.allocate(8192);
            int bytesRead;
            while (true) {
                bytesRead = in.read(byteBuffer);
                if (bytesRead == -1) {
                    break;
                } else {
                    // The buffer is cleared after each chunk, so every read fills it from index 0
                    // and the first bytesRead bytes of the backing array are exactly the new data.
                    byteBuffer.flip();
                    output.write(byteBuffer.array(), 0, bytesRead);
                    byteBuffer.clear();
                }
            }
            // Decodes using the platform default charset; the finally block still closes both
            // streams after this return.
            return output.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException; getDeviceList takes null to mean the file could not
        // be read.
        return null;
    }

    /**
     * 写入设备信息到file
     *
     * @param content
     */
    public static void writeDevicesJsonToFile(String content) {
        BufferedReader br = null;
        BufferedWriter bw = null;
        try {
            br = new BufferedReader(new StringReader(content));
            // FileWriter truncates the file, so the content replaces it entirely; it is copied in
            // 1024-char chunks.
            bw = new BufferedWriter(new FileWriter(getJsonFile()));
            char[] buffer = new char[1024];
            int n;
            while ((n = br.read(buffer)) != -1) {
                bw.write(buffer, 0, n);
            }
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static File getJsonFile() {
        if (mDevicesJsonFile == null) {
            String deviceListFolderPath;
            // App-internal storage is used only when external storage is not mounted and is
            // removable; in every other case the AppConsts folder is used.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                    Environment.isExternalStorageRemovable()) {
                deviceListFolderPath = TextUtils.concat(GuestApplicationLogic.getInstance().getApplication().getFilesDir().getPath(),
                        File.separator, "devices").toString();
            } else {
                deviceListFolderPath = AppConsts.FILE_DEVICELIST;
            }
            FileUtil.createDirectory(deviceListFolderPath);
            mDevicesJsonFile = new File(deviceListFolderPath, "devices.json");
        }
        // Checked on every call, so a file deleted after the path was cached is recreated empty; a
        // failure to create it is only printed.
        if (!mDevicesJsonFile.exists()) {
            try {
                mDevicesJsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mDevicesJsonFile;
    }
}
