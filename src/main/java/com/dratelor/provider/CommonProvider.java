/*
 * Answers other apps' lookups of one device by id, returning a single row with the device's name
 * and channel count. query takes the id from the first selection argument and scans the per-user
 * devices.json for a matching guid. The file is read through readDevicesJsonByFile and located by
 * getJsonFile. getJsonFile caches the File together with the user id it was built for, so those
 * two fields must change together. onCreate must initialise MySharedPreference before getJsonFile
 * reads the stored user id.
 */
package com.dratelor.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class CommonProvider extends ContentProvider {

    //设备列表存储json的文件
    private File mDevicesJsonFile;
    //mDevicesJsonFile 对应的用户id
    private String mDevicesUserId;

    @Override
    public boolean onCreate() {

        //初始化本地存储的类
        MySharedPreference.init(getContext());

        return false;
    }

    /*
     * 查询时的处理
     * uri:调用查询时传入的uri
     * projection：查询的列名，返回的数据按列名的顺序填充
     * selection：查询说明
     * selectionArgs：查询的条件，第一个元素为设备号
     * sortOrder:对结果进行排序的
     * */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // selectionArgs must be non-null with at least one element. Each row fills the first two
        // projection columns, in order, with a name and a channel count.
        String fullNo = selectionArgs[0];
        MatrixCursor matrix = new MatrixCursor(projection);
        if (!TextUtils.isEmpty(fullNo)) {
            JSONObject jsonObject = getLocalJsonObjectByFullNo(fullNo);
            if (jsonObject != null) {
                // A match yields its devConfig nickname and the size of its chns array, or -1 when
                // chns is absent; for example, three channels give the row {nickname, 3}.
                JSONObject devConfig = jsonObject.getJSONObject("devConfig");
                String deviceName = devConfig.getString("nickname");
                JSONArray chns = jsonObject.getJSONArray("chns");
                int chanNum = chns != null ? chns.size() : -1;
                matrix.addRow(new Object[]{deviceName, chanNum});
            } else {
                // An unknown id gets the marker name J_ERR_NO_DEVICE, so callers can tell it apart
                // from an empty id, which gets an empty name below.
                matrix.addRow(new Object[]{"J_ERR_NO_DEVICE", -1});
            }
        } else {
            matrix.addRow(new Object[]{"", -1});
        }

        return matrix;
    }

    /**
     * Compares each entry's guid to fullNo in order, and the first match wins. Returns null when
     * the file is empty or unreadable, or when no entry matches.
     */
    private JSONObject getLocalJsonObjectByFullNo(String fullNo) {

        String devices = readDevicesJsonByFile();
        if (TextUtils.isEmpty(devices)) {
            return null;
        }
        JSONArray deviceArrayList = JSON.parseArray(devices);
        if (deviceArrayList != null && deviceArrayList.size() != 0) {

            int size = deviceArrayList.size();
            for (int i = 0; i < size; i++) {

                JSONObject jsonObject = deviceArrayList.getJSONObject(i);
                if (TextUtils.equals(jsonObject.getString("guid"), fullNo)) {
                    return jsonObject;
                }
            }
        }

        return null;
    }

    /**
     * Reads the whole file through an 8 KB buffer and decodes it with the platform default
     * charset. Returns null if no file is resolved or an IOException occurs; the finally block
     * closes the stream either way.
     */
    private String readDevicesJsonByFile() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FileInputStream inputStream = null;
        FileChannel fc = null;
        try {
            File jsonFile = getJsonFile();
            if (jsonFile == null) {
                return null;
            }
            inputStream = new FileInputStream(jsonFile);
            fc = inputStream.getChannel();
            ByteBuffer bb = ByteBuffer.allocate(8192);
            int len;
            while ((len = fc.read(bb)) != -1) {
                // Writing from index 0 is correct because clear resets the buffer each pass, so
                // the len bytes just read always start at the front.
                bb.flip();
                outputStream.write(bb.array(), 0, len);
                bb.clear();
            }
            return outputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private File getJsonFile() {
        // The path follows the user id currently stored in LAST_LOGIN_USER_ID and is rebuilt
        // whenever that id changes.
        String userId = MySharedPreference.getString("LAST_LOGIN_USER_ID");
        if (mDevicesJsonFile == null || !TextUtils.equals(userId, mDevicesUserId)) {
            File baseDir = getContext().getFilesDir();
            if (baseDir == null) {
                return null;
            }
            String msgDuidPath = baseDir.getPath();
            // The path is filesDir/<userId>/devices.json, and its directory is created before the
            // File is built.
            String dirPath = TextUtils.concat(msgDuidPath, File.separator, userId).toString();
            FileUtil.createDirectory(dirPath);
            mDevicesJsonFile = new File(dirPath, "devices.json");
            mDevicesUserId = userId;
        }

        // A missing file is created empty, so a first lookup reads an empty string and finds no
        // device. A creation failure is only logged.
        if (!mDevicesJsonFile.exists()) {
            try {
                mDevicesJsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mDevicesJsonFile;
    }

    /*
     * 还没有实现的方法
     * */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
