/*
 * Looks up an app string resource by its field name in R.string, using reflection.
 */
package com.dratelor.request;

import com.draneto.CloudSee.customer.R;
import com.dratelor.modularization.MainApplicationLogic;

import java.lang.reflect.Field;

public class ResourcesHelper
{
	public static String getString(String id)
	{
		int resID = getStringID(id);
		return MainApplicationLogic.getInstance().getApplication().getResources().getString(resID);
	}

	/**
	 * 获取字符串的唯一标识
	 *
	 * @param id
	 * @return
	 */
	public static int getStringID(String id)
	{
		return getResId(id, R.string.class);

	}

	/**
	 * 通过字符串名称反射获取资源Id，失败返回-1
	 *
	 * @param id
	 * @param ic
	 * @return
	 */
	private static int getResId(String id, Class<?> ic)
	{
		int resId = -1;
		Field field;
		try
		{
			field = ic.getDeclaredField(id);
			// For a static field the object argument is ignored; any failure, such as an unknown
			// name, leaves -1.
			resId = field.getInt(field);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return resId;

	}

}
