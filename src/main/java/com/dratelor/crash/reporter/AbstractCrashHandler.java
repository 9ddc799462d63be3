/*
 * Base CrashListener that only stores a Context; subclasses supply sendFile and exitApp.
 */
package com.dratelor.crash.reporter;

import android.content.Context;

import com.dratelor.crash.CrashListener;

public abstract class AbstractCrashHandler implements CrashListener
{
	private Context mContext;

	public AbstractCrashHandler(Context context)
	{
		mContext = context;
	}

}
