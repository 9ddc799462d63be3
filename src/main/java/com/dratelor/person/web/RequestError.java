package com.dratelor.person.web;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 网络请求错误。
 * Every error that {@link VolleyUtil} hands to an ErrorListener is one of these, so listeners may
 * cast the VolleyError they get. The code is the HTTP status when the server answered, otherwise
 * one of the negative codes below; the message says what went wrong.
 */
public class RequestError extends VolleyError {

    /** 超时 */
    private static final int ERROR_TIMEOUT = -1;
    /** 无网络连接 */
    private static final int ERROR_NO_CONNECTION = -2;
    /** 解析错误 */
    private static final int ERROR_PARSE = -3;
    /** 其他网络错误 */
    private static final int ERROR_NETWORK = -4;

    private final int mErrorCode;
    private final String mErrorMessage;

    RequestError(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
        if (error instanceof ParseError) {
            mErrorCode = ERROR_PARSE;
        } else if (error.networkResponse != null) {
            mErrorCode = error.networkResponse.statusCode;
        } else if (error instanceof TimeoutError) {
            mErrorCode = ERROR_TIMEOUT;
        } else if (error instanceof NoConnectionError) {
            mErrorCode = ERROR_NO_CONNECTION;
        } else {
            mErrorCode = ERROR_NETWORK;
        }
        String message = error.getMessage();
        if (message == null && error.getCause() != null) {
            message = error.getCause().toString();
        }
        if (message == null) {
            message = error.networkResponse != null
                    ? "HTTP " + error.networkResponse.statusCode
                    : error.getClass().getSimpleName();
        }
        mErrorMessage = message;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }
}
