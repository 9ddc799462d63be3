package com.dratelor.person.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley网络请求工具。
 * One request queue for the whole app (made by {@link #initQueue(Context)}, or on the first request
 * with the application context). Each request carries a tag so that {@link #cancel(String)} can
 * drop it; a cancelled request calls neither listener. Errors reach the ErrorListener as
 * {@link RequestError}. Texts without a charset in the answer are read as UTF-8.
 */
public class VolleyUtil {

    private static final String DEFAULT_CHARSET = "UTF-8";

    private static RequestQueue sRequestQueue;

    /**
     * 初始化请求队列(只建一次)
     */
    public static synchronized void initQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    private static synchronized RequestQueue getQueue() {
        if (sRequestQueue == null) {
            initQueue(MainApplicationLogic.getInstance().getApplication());
        }
        return sRequestQueue;
    }

    /**
     * GET请求, 返回JSON对象
     *
     * @param tag           请求标记(用于取消)
     * @param url           地址
     * @param params        追加到地址上的参数, 可为null
     * @param listener      成功回调(fastjson JSONObject)
     * @param errorListener 失败回调(RequestError)
     */
    public static void get(String tag, String url, Map<String, String> params,
                           Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        Request<JSONObject> request = new FastJsonRequest(buildUrl(url, params), listener,
                wrap(errorListener));
        request.setTag(tag);
        getQueue().add(request);
    }

    /**
     * GET请求, 原样返回文本
     *
     * @param tag           请求标记(用于取消)
     * @param url           地址
     * @param params        追加到地址上的参数, 可为null
     * @param listener      成功回调(应答文本)
     * @param errorListener 失败回调(RequestError)
     */
    public static void getNative(String tag, String url, Map<String, String> params,
                                 Response.Listener<String> listener,
                                 Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.GET, buildUrl(url, params),
                listener, wrap(errorListener)) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    return Response.success(decode(response),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        request.setTag(tag);
        getQueue().add(request);
    }

    /**
     * 下载图片
     *
     * @param tag           请求标记(用于取消)
     * @param url           图片地址
     * @param maxWidth      最大宽度, 0为原图宽度
     * @param maxHeight     最大高度, 0为原图高度
     * @param listener      成功回调(图片)
     * @param errorListener 失败回调(RequestError)
     */
    public static void loadImage(String tag, String url, int maxWidth, int maxHeight,
                                 Response.Listener<Bitmap> listener,
                                 Response.ErrorListener errorListener) {
        ImageRequest request = new ImageRequest(url, listener, maxWidth, maxHeight,
                ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888,
                wrap(errorListener));
        request.setTag(tag);
        getQueue().add(request);
    }

    /**
     * 取消该标记的所有请求
     */
    public static void cancel(String tag) {
        if (sRequestQueue != null && tag != null) {
            sRequestQueue.cancelAll(tag);
        }
    }

    private static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    private static String decode(NetworkResponse response) throws UnsupportedEncodingException {
        return new String(response.data,
                HttpHeaderParser.parseCharset(response.headers, DEFAULT_CHARSET));
    }

    /**
     * Hands every error on as a RequestError.
     */
    private static Response.ErrorListener wrap(final Response.ErrorListener errorListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error instanceof RequestError ? error
                            : new RequestError(error));
                }
            }
        };
    }

    /**
     * 应答为JSON对象的请求(fastjson)
     */
    private static class FastJsonRequest extends Request<JSONObject> {

        private final Response.Listener<JSONObject> mListener;

        FastJsonRequest(String url, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            mListener = listener;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                JSONObject json = JSON.parseObject(decode(response));
                if (json == null) {
                    return Response.error(new ParseError(response));
                }
                return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(JSONObject response) {
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }
    }
}
