/*
 * Turns an error code into text: codes below 1000 come from ClientSDK in the configured language
 * index minus one, and higher codes, such as 1100, from the resource named error_code_1100.
 */
package com.dratelor.request;

import com.dratelor.acct.ClientSDK;
import com.dratelor.commons.ConfigUtil;

public class Error {

	public static final int ERROR_CODE_NOT_INIT = 1000;
	public static final int ERROR_CODE_NET_DISABLE = 1001;
	public static final int ERROR_CODE_RESULT_ERROR = 1002;
	public static final int ERROR_CODE_PROCESS_DATA = 1003;
	public static final int ERROR_CODE_TIMEOUT = 1100;

	public static String getErrorMsg(int errorCode) {
		if (errorCode < 1000) {
			return ClientSDK.JAC_GetErrInfo(errorCode,
					ConfigUtil.getLanguage() - 1);
		} else {
			return ResourcesHelper.getString("error_code_" + errorCode);
		}
	}
}
