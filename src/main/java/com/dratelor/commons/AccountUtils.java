package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.MySharedPreferenceKey;

/**
 * 当前登录账号的信息。
 * <p>
 * After a login, JVLoginActivity saves the account SDK's answer to JAC_USER_GetProperty (the JSON
 * of acct.AcctProperty: user, old_user, mail, phone, nickname, flags) in the preference
 * "all_account"; init reads it back. The setters keep the saved copy in step after a nickname
 * change or a phone/mail binding.
 * <ul>
 * <li>getNewUserId: the account's user name (user).</li>
 * <li>getMixUserId: the original user name (old_user) when the account has one, otherwise user;
 * the same id for an account before and after the user-name change, used to name local files
 * such as the head image.</li>
 * </ul>
 */
public class AccountUtils {

	private static final String TAG = "AccountUtils";

	/**
	 * 账号属性，字段名与AcctProperty的JSON一致
	 */
	public static class Account {
		public int flags;
		public String user;
		public String old_user;
		public String mail;
		public String phone;
		public String nickname;

		public String getUser() {
			return user;
		}
	}

	private Account mAccount;

	private static class SingletonLoader {
		private static final AccountUtils INSTANCE = new AccountUtils();
	}

	private AccountUtils() {
	}

	public static AccountUtils getInstance() {
		return SingletonLoader.INSTANCE;
	}

	/**
	 * 从本地保存的账号数据初始化
	 */
	public synchronized void init() {
		String json = MySharedPreference.getString(MySharedPreferenceKey.ALL_ACCOUNT_INFO);
		Account account = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				account = JSON.parseObject(json, Account.class);
			} catch (Exception e) {
				MyLog.e(TAG, "account data error:" + e.getMessage());
			}
		}
		mAccount = (account == null) ? new Account() : account;
		MyLog.v(TAG, "init account:" + mAccount.user);
	}

	/**
	 * 当前账号，未初始化时先从本地数据初始化
	 */
	public synchronized Account getAccount() {
		if (mAccount == null) {
			init();
		}
		return mAccount;
	}

	public String getNewUserId() {
		return getAccount().user;
	}

	public String getMixUserId() {
		Account account = getAccount();
		return TextUtils.isEmpty(account.old_user) ? account.user : account.old_user;
	}

	/**
	 * 昵称，没有昵称时显示用户名
	 */
	public String getNickname() {
		Account account = getAccount();
		return TextUtils.isEmpty(account.nickname) ? account.user : account.nickname;
	}

	public void setNickname(String nickname) {
		getAccount().nickname = nickname;
		save();
	}

	public String getPhone() {
		return getAccount().phone;
	}

	public void setPhone(String phone) {
		getAccount().phone = phone;
		save();
	}

	public String getMail() {
		return getAccount().mail;
	}

	public void setMail(String mail) {
		getAccount().mail = mail;
		save();
	}

	private synchronized void save() {
		MySharedPreference.putString(MySharedPreferenceKey.ALL_ACCOUNT_INFO, JSON.toJSONString(mAccount));
	}
}
