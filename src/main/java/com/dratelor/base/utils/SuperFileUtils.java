/*
 * File-system helpers for creating directories, deleting recursively and reading free external
 * storage.
 */
package com.dratelor.base.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 基础文件工具类(各模块的FileUtil继承并扩展它)
 */
public class SuperFileUtils {

    /**
     * 创建文件夹(含上级文件夹)，已存在时直接返回true
     */
    public static boolean createDirectory(String path) {
        return createDirectory(new File(path));
    }

    public static boolean createDirectory(File dir) {
        if (dir.exists()) {
            // An existing regular file at the path counts as failure rather than success.
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /**
     * 删除文件；文件夹连同其中内容一起删除
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Results for children are ignored; if any child is left behind, the final
                    // delete of the non-empty directory returns false.
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * SD卡剩余空间，单位MB
     */
    public static long getSDFreeSize() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division truncates: 1000 blocks of 4096 bytes are 4,096,000 bytes, that is 4000
        // KB, reported as 3 MB.
        return sf.getAvailableBlocksLong() * sf.getBlockSizeLong() / 1024 / 1024;
    }
}
