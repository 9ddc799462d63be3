package com.dratelor.commons;

import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;
import com.dratelor.consts.MySharedPreferenceKey;

/**
 * App启动状态。
 * <p>
 * init runs once per start (JVWelcomeActivity). The app counts as opened for the first time when
 * it was never opened before or when this version (version code) was never opened before, e.g.
 * right after an upgrade; init then records this version, so the next start is not a first open
 * any more. isNewfuncVersion is true on the first open of the version that brings the new-function
 * guide (AppConsts.NEWFUNC_SHOW_VERSION).
 */
public class AppStateUtil {

	private static final String TAG = "AppStateUtil";

	private boolean isFirstOpen;
	private boolean isNewfuncVersion;

	private static class SingletonLoader {
		private static final AppStateUtil INSTANCE = new AppStateUtil();
	}

	private AppStateUtil() {
	}

	public static AppStateUtil getInstance() {
		return SingletonLoader.INSTANCE;
	}

	public void init() {
		int currentVersion = CommonUtil.getAppVersion();
		boolean neverOpened = MySharedPreference.getBoolean(MySharedPreferenceKey.FIRST_OPEN_APP, true);
		int lastVersion = MySharedPreference.getInt(MySharedPreferenceKey.LAST_VERSION_CODE, 0);

		isFirstOpen = neverOpened || lastVersion != currentVersion;

		String versionName = CommonUtil.getVersionName();
		isNewfuncVersion = isFirstOpen && !TextUtils.isEmpty(versionName)
				&& versionName.startsWith(AppConsts.NEWFUNC_SHOW_VERSION);

		MySharedPreference.putBoolean(MySharedPreferenceKey.FIRST_OPEN_APP, false);
		MySharedPreference.putInt(MySharedPreferenceKey.LAST_VERSION_CODE, currentVersion);
		MyLog.v(TAG, "first open:" + isFirstOpen + ", last version:" + lastVersion + ", current version:"
				+ currentVersion);
	}

	/**
	 * 是否是(本版本)第一次打开
	 */
	public boolean isFirstOpen() {
		return isFirstOpen;
	}

	/**
	 * 是否是需要显示新功能引导的版本的第一次打开
	 */
	public boolean isNewfuncVersion() {
		return isNewfuncVersion;
	}
}
