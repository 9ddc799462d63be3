/*
 * Keeps the login screen's account list as JSON in one preference. Every public method is
 * synchronized on the class, so each read-change-write of that string runs as a whole. Each call
 * parses a new list, and nothing is stored until addUser or deleteUser saves it.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.User;
import com.dratelor.consts.MySharedPreferenceKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的账号列表(登录页下拉框)，以JSON保存在配置LOCAL_USER_LIST中，最近登录的在最前面
 */
public class UserUtil {

	private static final String TAG = "UserUtil";

	/**
	 * 保存的账号列表，没有时为空列表
	 */
	public static synchronized List<User> getUserList() {
		String json = MySharedPreference.getString(MySharedPreferenceKey.LOCAL_USER_LIST);
		List<User> list = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				list = JSON.parseArray(json, User.class);
			} catch (Exception e) {
				MyLog.e(TAG, "user list error:" + e.getMessage());
			}
		}
		return list == null ? new ArrayList<User>() : list;
	}

	/**
	 * 上次登录的账号，没有时返回null
	 */
	public static synchronized User getLastUser() {
		for (User user : getUserList()) {
			if (user.getLastLogin() == 1) {
				return user;
			}
		}
		return null;
	}

	/**
	 * 添加(或更新)账号：同名账号先移除，新账号放在最前面；新账号为上次登录账号时其它账号取消该标记
	 */
	public static synchronized void addUser(User user) {
		if (user == null || TextUtils.isEmpty(user.getUserName())) {
			return;
		}
		List<User> list = getUserList();
		// Walking backwards lets remove(i) drop every entry with the same name without skipping
		// the element that shifts down. Example: adding c with lastLogin 1 to [a(1), b(0)] gives
		// [c(1), a(0), b(0)].
		for (int i = list.size() - 1; i >= 0; i--) {
			User saved = list.get(i);
			if (TextUtils.equals(saved.getUserName(), user.getUserName())) {
				list.remove(i);
			} else if (user.getLastLogin() == 1) {
				saved.setLastLogin(0);
			}
		}
		list.add(0, user);
		saveUserList(list);
	}

	/**
	 * 删除指定位置的账号
	 *
	 * @return 删除后的账号列表
	 */
	public static synchronized List<User> deleteUser(int index) {
		List<User> list = getUserList();
		// An index out of range changes nothing and saves nothing.
		if (index >= 0 && index < list.size()) {
			list.remove(index);
			saveUserList(list);
		}
		return list;
	}

	private static void saveUserList(List<User> list) {
		MySharedPreference.putString(MySharedPreferenceKey.LOCAL_USER_LIST, JSON.toJSONString(list));
	}
}
