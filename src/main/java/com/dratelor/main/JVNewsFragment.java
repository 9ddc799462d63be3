/*
 * Shows a web page in the news tab and switches between the WebView and an error layout. loadPage
 * reads the stored link and either loads it or shows the error layout. When a page finishes, the
 * WebViewClient picks the visible view from isLoadFailed, which onPageStarted clears and
 * onReceivedError sets. The root view and WebView outlive view re-creation and are destroyed only
 * in onDestroy, so the page keeps its state while the tab is switched out.
 */
package com.dratelor.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.TopBarLayout;

/**
 * 首页"动态"Tab：显示服务器配置的动态页面。
 * The page address is the "tab_dynamic" link that JVMainActivity stores from the server's link
 * parameters. Until that link is known the error layout shows; each resume and the retry button
 * try again. onBackPressed steps back through the page history first.
 */
public class JVNewsFragment extends BaseFragment implements View.OnClickListener {

	private static final String TAG = "JVNewsFragment";

	private View mRootView;
	private TopBarLayout mTopBarView;
	private WebView mWebView;
	private ProgressBar mProgressBar;
	private View mErrorLayout;

	/** 当前加载的地址，为空表示还没有地址 */
	private String mUrl;
	/**
	 * True when an error has been reported since the last page start; onPageFinished reads it to
	 * choose between the page and the error layout.
	 */
	private boolean isLoadFailed;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view is kept and reused, so the page is not reloaded when the tab comes back.
		if (mRootView == null) {
			mRootView = inflater.inflate(R.layout.fragment_tab_web, container,
					false);
			mTopBarView = (TopBarLayout) mRootView
					.findViewById(R.id.tab_web_top_bar);
			mWebView = (WebView) mRootView.findViewById(R.id.tab_web_view);
			mProgressBar = (ProgressBar) mRootView
					.findViewById(R.id.tab_web_progress);
			mErrorLayout = mRootView.findViewById(R.id.tab_web_error);
			mRootView.findViewById(R.id.tab_web_retry).setOnClickListener(this);

			// The title is the third entry of the tab-function name array.
			String title = getResources().getStringArray(R.array.array_tab_func)[2];
			mTopBarView.setTopBar(R.drawable.selector_center_icon, -1, title,
					this);

			initWebView();
			// Runs after initWebView, so the progress and error clients are in place before the
			// first load.
			loadPage();
		}
		return mRootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Passing resume and pause on to the WebView lets the page's work follow the fragment's
		// lifecycle.
		mWebView.onResume();
		// The link may have come from the server since the last try.
		if (TextUtils.isEmpty(mUrl)) {
			loadPage();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mWebView.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The kept root stays attached to its old container after the view is destroyed. Removing
		// it lets the next onCreateView return it into a new container, because adding a view that
		// still has a parent throws.
		if (mRootView != null && mRootView.getParent() != null) {
			((ViewGroup) mRootView.getParent()).removeView(mRootView);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			// The WebView is released with the fragment rather than with its view, because the
			// view hierarchy is reused.
			mWebView.destroy();
			mWebView = null;
		}
	}

	/**
	 * 返回键：网页可以后退时后退一页
	 *
	 * @return true 已处理（网页后退了），false 未处理
	 */
	public boolean onBackPressed() {
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			((JVMainActivity) getActivity()).toggleLeftMenu();
		} else if (id == R.id.tab_web_retry) {
			// With no link yet, retry reads the stored link again. With a link it only reloads,
			// and onPageFinished shows the WebView again if that load succeeds.
			if (TextUtils.isEmpty(mUrl)) {
				loadPage();
			} else {
				mErrorLayout.setVisibility(View.GONE);
				mWebView.reload();
			}
		}
	}

	private void loadPage() {
		mUrl = MySharedPreference.getString("tab_dynamic");
		MyLog.v(TAG, "url:" + mUrl);
		// A missing or empty link leaves only the error layout visible; onResume and retry call
		// this again until a link is stored.
		if (TextUtils.isEmpty(mUrl)) {
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
			return;
		}
		// The WebView is not made visible here; onPageFinished does that once the page completes
		// without a reported error.
		mErrorLayout.setVisibility(View.GONE);
		mWebView.loadUrl(mUrl);
	}

	private void initWebView() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSavePassword(false);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				mProgressBar.setProgress(newProgress);
				// For example, progress 40 shows the bar at 40, and progress 100 hides it.
				mProgressBar.setVisibility(newProgress >= 100 ? View.GONE
						: View.VISIBLE);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				isLoadFailed = false;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				MyLog.e(TAG, "onReceivedError " + errorCode + " " + failingUrl
						+ " " + description);
				isLoadFailed = true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				String schema = uri.getScheme();
				// 非网页链接（电话、应用等）交给能处理它的应用
				if (!"http".equalsIgnoreCase(schema)
						&& !"https".equalsIgnoreCase(schema)) {
					// Non-http(s) links, such as a "tel:" link, start only when some app resolves
					// the ACTION_VIEW intent. Otherwise false leaves the link to the WebView, as
					// for every http or https link.
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					if (getActivity() != null
							&& intent.resolveActivity(getActivity()
									.getPackageManager()) != null) {
						startActivity(intent);
						return true;
					}
				}
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mProgressBar.setVisibility(View.GONE);
				// A failed load hides the page, and the error layout with its retry button takes
				// its place.
				if (isLoadFailed) {
					mErrorLayout.setVisibility(View.VISIBLE);
					mWebView.setVisibility(View.GONE);
				} else {
					mWebView.setVisibility(View.VISIBLE);
					mErrorLayout.setVisibility(View.GONE);
				}
			}
		});
	}
}
