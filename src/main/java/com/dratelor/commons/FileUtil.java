/*
 * File helpers for the main app built on the guest module's FileUtil. createAllFolder makes every
 * app folder through the inherited createDirectory; copyVideoFile copies the login guide video
 * from assets into private storage and removes a partial copy. getFileName and getFileExtension
 * cut the last path part and its lowercase extension. The deleteFile overloads remove one path
 * through the inherited deleteFile(File), or walk a folder tree deleting files whose names are in
 * a set.
 */
package com.dratelor.commons;

import android.content.Context;
import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 文件工具。
 * <p>
 * saveImage, getLastModifiedImagePath and createFile come from the guest module's FileUtil (and
 * createDirectory/deleteFile(File) from SuperFileUtils below it); this class adds the main app's
 * folders, the guide video and the name and delete helpers.
 */
public class FileUtil extends com.dratelor.guest.commons.FileUtil {

	private static final String TAG = "FileUtil";

	/**
	 * 创建App使用的所有文件夹
	 */
	public static void createAllFolder() {
		// Each folder is passed to the inherited createDirectory one by one, in the order listed.
		String[] folders = new String[]{AppConsts.APP_PATH, AppConsts.LOG_PATH,
				AppConsts.LOG_ACCOUNT_PATH, AppConsts.LOG_CLOUD_PATH, AppConsts.LOG_PUSH_PATH,
				AppConsts.LOG_PUSH_TEMP_PATH, AppConsts.CAPTURE_PATH, AppConsts.VIDEO_PATH,
				AppConsts.DOWNLOAD_VIDEO_PATH, AppConsts.USERCENTER_IMAGE_HEAD, AppConsts.AD_PATH,
				AppConsts.WELCOME_IMG_PATH, AppConsts.SCENE_PATH, AppConsts.DOWNLOAD,
				AppConsts.ALARM_IMG_PATH, AppConsts.ALARM_VIDEO_PATH, AppConsts.JNI_CACHE_PATH};
		for (String folder : folders) {
			createDirectory(folder);
		}
	}

	/**
	 * 把assets中的登录引导视频拷贝到应用私有目录(files/login_guide_video.mp4)
	 *
	 * @return 拷贝后的文件；拷贝失败时文件不存在
	 */
	public static File copyVideoFile() {
		Context context = MainApplicationLogic.getInstance().getApplication();
		// getFileStreamPath and openFileOutput both resolve the same name inside the app's files
		// folder, so this File points at the copy being written.
		File videoFile = context.getFileStreamPath(AppConsts.LOGIN_GUIDE_VIDEO);
		InputStream in = null;
		FileOutputStream out = null;
		boolean success = false;
		try {
			in = context.getAssets().open(AppConsts.LOGIN_GUIDE_VIDEO);
			// MODE_PRIVATE replaces any earlier copy instead of appending to it.
			out = context.openFileOutput(AppConsts.LOGIN_GUIDE_VIDEO, Context.MODE_PRIVATE);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
			// Set only after the whole asset was read and flushed; any IOException before this
			// leaves it false.
			success = true;
		} catch (IOException e) {
			MyLog.e(TAG, "copy video file failed:" + e.getMessage());
		} finally {
			// Both streams are closed even when opening failed, since closeQuietly skips nulls; a
			// close error does not clear success.
			closeQuietly(in);
			closeQuietly(out);
		}
		// 拷贝不完整的文件不保留
		if (!success && videoFile.exists()) {
			videoFile.delete();
		}
		// The File is returned whether or not the copy worked, so callers must check exists().
		return videoFile;
	}

	/**
	 * 文件名(路径的最后一段)，如 "a/b/pic.jpg" 为 "pic.jpg"
	 */
	public static String getFileName(String path) {
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		// A path without any separator, e.g. "pic.jpg", gives -1 here and the whole string is
		// returned.
		int index = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
		return path.substring(index + 1);
	}

	/**
	 * 文件扩展名(不含"."，小写)，没有扩展名时返回空串，如 "pic.JPG" 为 "jpg"
	 */
	public static String getFileExtension(String fileName) {
		String name = getFileName(fileName);
		int index = name.lastIndexOf('.');
		// A leading dot (".nomedia", index 0), no dot (-1) or a trailing dot ("pic.") all give "".
		if (index <= 0 || index == name.length() - 1) {
			return "";
		}
		return name.substring(index + 1).toLowerCase();
	}

	/**
	 * 删除路径对应的文件或文件夹(含其中所有内容)
	 */
	public static void deleteFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		File file = new File(path);
		// Missing paths are skipped; existing files and folders go to the inherited
		// deleteFile(File).
		if (file.exists()) {
			deleteFile(file);
		}
	}

	/**
	 * 在文件夹(含子文件夹)中删除文件名在fileNames中的文件
	 */
	public static void deleteFile(File dir, String[] fileNames) {
		if (dir == null || fileNames == null || fileNames.length == 0 || !dir.isDirectory()) {
			return;
		}
		// The set makes name lookups constant-time and collapses duplicate names.
		Set<String> names = new HashSet<String>(Arrays.asList(fileNames));
		deleteFileByName(dir, names);
	}

	private static void deleteFileByName(File dir, Set<String> names) {
		File[] files = dir.listFiles();
		// listFiles returns null when the folder cannot be read, which ends this branch.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Subfolders are searched but never deleted themselves, even when their name is in the
			// set.
			if (file.isDirectory()) {
				deleteFileByName(file, names);
			} else if (names.contains(file.getName())) {
				// A failed delete is only logged, and the walk goes on with the next file.
				if (!file.delete()) {
					MyLog.e(TAG, "delete file failed:" + file.getPath());
				}
			}
		}
	}

	private static void closeQuietly(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
