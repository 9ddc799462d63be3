package com.dratelor.request;

/**
 * 响应接口（主线程中回调）
 * 
 */
public interface ResponseListener
{
	/**
	 * 请求成功
	 * 
	 * @param data
	 *            此处返回的jsonString数据
	 * @param useCache
	 *            是否使用缓存数据
	 */
	void onSuccess(String data, boolean useCache);

	/**
	 * 请求失败
	 * 
	 * @param errorCode
	 *            错误码.
	 * @param errorMsg
	 *            错误消息.
	 */
	void onError(int errorCode, String errorMsg);
}
