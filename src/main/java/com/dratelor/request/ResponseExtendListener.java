package com.dratelor.request;

/**
 * 扩展接口（耗时操作Jni方法，此处提供有耗时操作对应接口，以及远程获取到结果后，将结果转换成实体操作）
 */
public interface ResponseExtendListener extends ResponseListener
{
	/**
	 * 原始数据处理（如果是耗时任务，只会在子线程中执行）
	 * 
	 * @param data
	 * @param useCache
	 * @return
	 */
	String processOriginData(String data, boolean useCache);

	/**
	 * 请求开始，用户可在此显示加载等待框，@使用异步任务，默认主线程执行，方法内不要执行耗时操作。
	 */
	void onStart();
}
