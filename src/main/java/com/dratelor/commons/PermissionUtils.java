/*
 * Handles the camera's runtime permission. checkCameraPermission checks one permission and, when
 * it is missing, asks for it with REQUEST_CODE_CAMERA, so the activity's result callback must
 * handle code 6. isCameraCanUse actually opens the camera, and getAppDetailSettingIntent sends the
 * user to the system settings.
 */
package com.dratelor.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dratelor.base.utils.MyLog;

/**
 * 运行时权限工具
 */
public class PermissionUtils {

	private static final String TAG = "PermissionUtils";

	/** 申请摄像头权限的请求码，结果在onRequestPermissionsResult中处理 */
	public static final int REQUEST_CODE_CAMERA = 6;

	/**
	 * 检查摄像头权限，没有时向用户申请(请求码6)
	 *
	 * @return 已有权限返回true；否则发出申请并返回false
	 */
	public static boolean checkCameraPermission(Activity activity, String permission) {
		if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		// This returns before the user answers; the outcome arrives later in the activity's
		// onRequestPermissionsResult.
		ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE_CAMERA);
		return false;
	}

	/**
	 * 摄像头能否打开(部分系统授权后仍无法使用摄像头)
	 */
	public static boolean isCameraCanUse() {
		Camera camera = null;
		try {
			camera = Camera.open();
			if (camera == null) {
				return false;
			}
			// Writing the parameters back makes the driver act, so a camera that is blocked throws
			// here and the method gives false.
			camera.setParameters(camera.getParameters());
			return true;
		} catch (Exception e) {
			MyLog.e(TAG, "camera can not use:" + e.getMessage());
			return false;
		} finally {
			// Releasing in finally frees the camera on every path, including the true return.
			if (camera != null) {
				camera.release();
			}
		}
	}

	/**
	 * 打开本应用的系统设置详情页(用户可在那里授权)
	 */
	public static void getAppDetailSettingIntent(Context context) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		// The new-task flag is needed because context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
