/*
 * Hosts a WebView page whose URL and title mode come from the launching intent. initSettings reads
 * the extras; then initUi binds views, sets up the top bar, wires the chrome, page and long-click
 * handlers, and loads the URL by GET or POST. Page callbacks drive the progress bar and swap an
 * error layout in place of the WebView after a failed load. They also drive pull-to-refresh, which
 * is allowed only once a load has failed and which reloads the page. A title stack kept in step
 * with the WebView history lets back navigation restore earlier titles, and freeMe detaches and
 * destroys the WebView.
 */
package com.dratelor.guest.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;

import java.util.Stack;

public class JVWebViewActivity extends BaseActivity {
	private static final String TAG = "JVWebViewActivity";

	/**
	 * Page titles indexed by back-forward position: onReceivedTitle trims it and pushes, and
	 * backWebview pops. It is only filled when the title mode is -2.
	 */
	private Stack<String> mTitleStack;
	
	// 参数设置
	private int mTitleResId;
	private TopBarLayout mTopBarView;
	private boolean mUseBrowserProgress = true; // 是否使用浏览器进度条

	// 数据对象
	private String mUrl = ""; // 链接地址
	private String mPicUrl = ""; // 图片链接
	private String mPicData = ""; // 图片数据
	private Bitmap mQRBitmap; // 二维码图片
	private boolean isPost; // 是否为post访问
	/**
	 * Set by onReceivedError and cleared by onPageStarted, so at onPageFinished it tells whether
	 * the load that just ended failed; it also gates pull-to-refresh.
	 */
	private boolean isLoadFailed;
	private byte[] postData; // post数据包

	// 控件对象
	@BindView(com.draneto.CloudSee.guest.R.id.progressbar)
	PageProgressView mProgressbar; // 进度条
	@BindView(com.draneto.CloudSee.guest.R.id.ptr_frame)
	PtrClassicFrameLayout mPtrFrame;
	@BindView(com.draneto.CloudSee.guest.R.id.error)
	LinearLayout mErrorLayout;
	@BindView(com.draneto.CloudSee.guest.R.id.webview)
	WebView mWebView;

	/**
	 * WebView长按事件
	 */
	private final View.OnLongClickListener mWebViewLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			final WebView.HitTestResult webViewHitTestResult = ((WebView) v)
					.getHitTestResult();
			if (null == webViewHitTestResult) {
				return false;
			}

			int type = webViewHitTestResult.getType();
			MyLog.d(TAG, "type=" + type);
			if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
				MyLog.e(TAG, "We should not show context menu when nothing is touched");
				return false;
			}
			if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
				// let TextView handles context menu
				return false;
			}

			final String url = webViewHitTestResult.getExtra();
			if (null == url) {
				return false;
			}

			// Log the touched type
			switch (type) {
				case WebView.HitTestResult.PHONE_TYPE: // 电话
					MyLog.d(TAG, "电话类型");
					break;
				case WebView.HitTestResult.EMAIL_TYPE: // 电子邮件
					MyLog.d(TAG, "电子邮件类型");
					break;
				case WebView.HitTestResult.GEO_TYPE: // 地图
					MyLog.d(TAG, "地图类型");
					break;
				case WebView.HitTestResult.SRC_ANCHOR_TYPE: // 超链接
					MyLog.d(TAG, "超链接");
					break;
				case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
					MyLog.d(TAG, "带有链接的图片类型");
					break;
				case WebView.HitTestResult.IMAGE_TYPE: // 单纯的图片类型
					MyLog.d(TAG, "单纯的图片类型");
					break;
				default:
					MyLog.d(TAG, "We should not get here.");
					break;
			}
			// Every hit with an extra ends here returning true, which consumes the long press;
			// only the earlier false returns leave it to the view's default handling.
			return true;
		}
	};

	/**
	 * WebViewChrome客户端
	 */
	private final WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// -2 is the mode in which the top bar follows page titles (see initSettings and
			// initUi).
			if (-2 == mTitleResId) {
				mTopBarView.setTitle(title);
				// getCurrentIndex can be -1 for an empty history, hence the clamp to 0. Example:
				// with [A, B] stored, if the page at index 1 reports title E, B is popped and E
				// pushed, giving [A, E].
				int index = Math.max(view.copyBackForwardList().getCurrentIndex(), 0);
				while (mTitleStack.size() > index) {
					mTitleStack.pop();
				}
				mTitleStack.push(title);
			}
		}

		// 设置加载进度
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Progress goes to updateProgress only in browser-progress mode; otherwise
			// onPageStarted and onPageFinished show and dismiss a dialog instead.
			if (mUseBrowserProgress) {
				updateProgress(newProgress);
			}
		}
	};

	/**
	 * WebView客户端
	 */
	private final WebViewClient mWebViewClient = new WebViewClient() {
		
		/**
		 * 拦截SSL错误：证书无效的页面不加载
		 */
		@Override
		public void onReceivedSslError(WebView view,
				final SslErrorHandler mHandler, SslError error) {
			// The load stays paused until the dialog is answered; either button cancels it, as a
			// page with an invalid certificate is not loaded.
			AlertDialog.Builder builder=new AlertDialog.Builder(JVWebViewActivity.this);
			builder.setMessage(R.string.sslfailed);
			builder.setPositiveButton(R.string.goon,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mHandler.cancel();
						}
					});
			builder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mHandler.cancel();
						}
					});
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if ((event.getAction() == KeyEvent.ACTION_UP)
							&& (keyCode == KeyEvent.KEYCODE_BACK)) {
						mHandler.cancel();
						dialog.dismiss();
						return true;
					}
					return false;
				}
			});
			AlertDialog alertDialog = builder.create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Only records the failure; onPageFinished later swaps in the error layout.
			MyLog.e(TAG, "onReceivedError " + errorCode + " " + failingUrl + " " + description);
			isLoadFailed = true;
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			MyLog.d(TAG, "shouldOverrideUrlLoading:" + url);
			// Android WebView 跳转支持mailto、tel scheme
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();// 获取uri的scheme
			// Any URL without an http or https scheme, such as mailto: or tel:, goes to an app
			// that handles ACTION_VIEW. If none resolves, false is returned and the WebView tries
			// to load it itself.
			if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
					return true;
				}
			}
			
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (!mUseBrowserProgress) {
				// A pull-to-refresh shows its own header, so the loading dialog is skipped while
				// mPtrFrame is refreshing.
				if (null != mPtrFrame && !mPtrFrame.isRefreshing()) {
					createDialog("", true);
				}
			}
			isLoadFailed = false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (!mUseBrowserProgress) {
				dismissDialog();
			}
			if (isLoadFailed) {
				mErrorLayout.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
			} else {
				mWebView.setVisibility(View.VISIBLE);
				mErrorLayout.setVisibility(View.GONE);
			}
			// Ends the pull-to-refresh started in onRefreshBegin; it runs after every page finish,
			// whether or not a refresh was running.
			mPtrFrame.refreshComplete();
		}
	};

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	protected void initSettings() {
		mTitleStack=new Stack<String>();
		// The url extra is read first and then replaced by the url inside the extra bundle when
		// that bundle is present.
		mUrl = getIntent().getStringExtra("url");
		if (null != getIntent() && getIntent().getBundleExtra("extra") != null) {
			mUrl = getIntent().getBundleExtra("extra").getString("url");
		}
		MyLog.v(TAG, "url:" + mUrl);
		// -2 when absent, meaning the title follows the page; initUi shows -1 as an empty title
		// and treats any other value as a string resource id.
		mTitleResId = getIntent().getIntExtra("titleResId", -2);
		isPost = getIntent().getBooleanExtra("isPost", false);

	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
		if (mWebView != null) {
			// The WebView is detached from its parent before it is stopped and destroyed; any
			// throwable from destroy is discarded.
			ViewParent parent = mWebView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(mWebView);
			}
			mWebView.stopLoading();
			mWebView.getSettings().setJavaScriptEnabled(false);
			mWebView.clearHistory();
			mWebView.clearView();
			mWebView.removeAllViews();
			try {
				mWebView.destroy();
			} catch (Throwable ex) {
			}
		}
	}

	@Override
	protected void initUi() {
		// Relies on mTitleResId, mUrl and isPost having been set by initSettings, and
		// ButterKnife.bind must run before any bound view is touched.
		setContentView(com.draneto.CloudSee.guest.R.layout.activity_web_native);
		ButterKnife.bind(this);
		// 初始化顶部条
		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(com.draneto.CloudSee.guest.R.drawable.selector_back_icon,
				com.draneto.CloudSee.guest.R.drawable.selector_close_icon,
				com.draneto.CloudSee.guest.R.string.dialog_loading, this);
		// For -2 the title passed to setTopBar stays until onReceivedTitle replaces it.
		if (-1 == mTitleResId) {
			mTopBarView.setTitle("");
		} else if (-2 != mTitleResId) {
			mTopBarView.setTitle(getResources().getString(mTitleResId));
		}

		// 根据刷新方式，初始化进度条
		if (!mUseBrowserProgress) {
			// 不使用内置方式，则隐藏webview中的进度条
			mProgressbar.setVisibility(View.GONE);
		}

		initWebviewSetting();

		// 若使用post方式加载，则另行调用
		if (isPost) {
			// postData must be filled here before postUrl sends it as the request body.
			initPostParams();
			mWebView.postUrl(mUrl, postData);
		} else {
			mWebView.loadUrl(mUrl);
		}

		doPullRefreshConfig();
	}

	private void doPullRefreshConfig() {
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				mErrorLayout.setVisibility(View.GONE);
				// Hides the error view; onPageFinished then shows the WebView or the error view
				// again and ends the refresh.
				mWebView.reload();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Pulling is only allowed after a failed load or while a refresh is already
				// running, so a page that loaded normally cannot be pulled to reload.
				return isLoadFailed || mPtrFrame.isRefreshing();
			}
		});
	}

	private void initWebviewSetting() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSavePassword(false);
		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.setOnLongClickListener(mWebViewLongClickListener);
		// Downloads are not handled in the WebView; the URL is passed to whatever activity handles
		// ACTION_VIEW for it.
		mWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				MyLog.d(TAG, "download url:" + url);
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
	}

	public void backWebview() {
		try {
			// Pops the current page's title and shows the one below it, only when a title remains
			// below it.
			if (mWebView.canGoBack()) {
				if (mTitleStack != null && mTitleStack.size() > 1) {
					mTitleStack.pop();
					String title=mTitleStack.peek();
					mTopBarView.setTitle(title);
				}
				mWebView.goBack();
			} else {
				// With no WebView history left, back closes the activity; exceptions from either
				// branch are printed and swallowed.
				finish();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// The hardware back key and the top bar's left button both route here, so back first walks
		// the WebView history.
		backWebview();
	}

	private void initPostParams() {
		postData = "".getBytes();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwarded so the WebView pauses and resumes together with the activity.
		mWebView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// 顶部返回按钮
		if (id == com.draneto.CloudSee.guest.R.id.left_btn) {
			backWebview();
		// 关闭按钮
		} else if (id == com.draneto.CloudSee.guest.R.id.right_btn) {
			// The close button finishes at once, skipping any WebView history.
			finish();
		}
	}

	public void updateProgress(int progress) {
		// Values of 100 or more pin the bar at 100 and hide it; below that the bar is shown, e.g.
		// 45 displays 45.
		if (progress >= 100) {
			mProgressbar.setProgress(100);
			mProgressbar.setVisibility(View.GONE);
		} else {
			mProgressbar.setVisibility(View.VISIBLE);
			mProgressbar.setProgress(progress * 100 / 100);
		}
	}
}
