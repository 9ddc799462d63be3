package com.dratelor.request.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 缓存工具
 */
public class CacheUtil {

	/**
	 * 把任意key转换成可用作缓存文件名的key：key的MD5值(32位小写十六进制)
	 * <p>
	 * The result only holds [0-9a-f], which DiskLruCache accepts as a key; without MD5 the key's
	 * hashCode is used instead.
	 */
	public static String hashKeyForDisk(String key) {
		String cacheKey;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(key.getBytes("UTF-8"));
			cacheKey = bytesToHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			cacheKey = String.valueOf(key.hashCode());
		} catch (java.io.UnsupportedEncodingException e) {
			cacheKey = String.valueOf(key.hashCode());
		}
		return cacheKey;
	}

	private static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			String hex = Integer.toHexString(0xFF & b);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}
}
