/*
 * Reports whether external storage is mounted by comparing the state that Environment returns with
 * MEDIA_MOUNTED.
 */
package com.dratelor.base.utils.block;

import android.os.Environment;

/**
 * SD卡相关的辅助类
 * 
 */
public class StorageUtils {

	private StorageUtils() {
	}

	/**
	 * 外部存储是否已挂载
	 */
	public static boolean isMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());

	}

}
