package com.dratelor.play2.tools;

/**
 * 2.0设备请求的签名摘要
 */
public class DigestUtil {

	/**
	 * The digest of the "user" block: text is user, method name and password joined without
	 * separators, signed the same way as the PTZ requests (MD5, lower-case hex).
	 */
	public static String createDigest(String text) {
		return MD5Util.encrypt(text);
	}
}
