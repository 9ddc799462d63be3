/*
 * Opens a web page that is named inside a custom-scheme intent URI, in an embedded WebView.
 * onCreate and onNewIntent both make sure init has bound the WebView, then run loadUrl. loadUrl
 * strips the scheme prefix, URL-decodes the rest, and loads the result only if it is an http or
 * https address.
 */
package com.dratelor.getui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draneto.CloudSee.getui.R;

import java.net.URLDecoder;

@Deprecated
public class GeTuiAdActivity extends Activity
{
	private WebView webView;
	private boolean isInited;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getui_ad);
		Log.e("ADActivity", "onCreate ########");
		init();
		loadUrl();
	}

	private void init()
	{
		Log.e("ADActivity", "init view ########");
		webView = (WebView) findViewById(R.id.webView);
		isInited = true;
	}

	private void loadUrl()
	{
		Uri uri = getIntent().getData();
		if (uri != null) {
			String url = uri.toString();
			if (!TextUtils.isEmpty(url)
					&& url.startsWith("lbscomjovetechCloudSeetemp")) {
				Log.e("ADActivity", "url = " + url);
				// If the URI starts with the scheme but lacks the browser?url= part, nothing is
				// removed. The decoded string then keeps the custom scheme, so isWebUrl rejects
				// it. Percent escapes such as %3A%2F%2F decode to ://.
				String target = URLDecoder.decode(url.replace(
						"lbscomjovetechCloudSeetemp://browser?url=", ""));
				if (!isWebUrl(target)) {
					Log.e("ADActivity", "url = " + url + " is invalid ##########");
					return;
				}
				WebSettings webSettings = webView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setSupportZoom(true);
				// 获取焦点
				webView.requestFocus();

				webView.loadUrl(target);
				webView.setWebViewClient(new MyWebViewClient());
			} else {
				Log.e("ADActivity", "url = " + url + " is invalid ##########");
			}
		}
	}

	private static boolean isWebUrl(String url)
	{
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme)
				|| "https".equalsIgnoreCase(scheme);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Log.e("ADActivity", "onNewIntent ########");
		// init already ran in onCreate, so this only binds the WebView if that flag was never set.
		if (!isInited) {
			init();
		}
		loadUrl();
	}

	class MyWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Loading the link here and returning true keeps navigation inside this WebView
			// instead of passing it to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}
	}
}
