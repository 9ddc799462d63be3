/*
 * Hosts a shop browser in a page whose URL, title mode, POST flag and user details come from the
 * launching Intent. On the first window focus it configures the browser, loads the URL by GET or
 * POST, subscribes the Youzan SDK events and sets up pull-to-refresh. Page titles from the chrome
 * client go into a stack that follows the back history, so going back restores the earlier title.
 * When the SDK reports a login state, a Volley request fetches a token that is handed to the
 * browser through sync. Destroying the activity tears down the browser and then ends the whole
 * process.
 */
package com.dratelor.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.person.web.RequestError;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.share.ShareUtils;
import com.dratelor.share.bean.ShareData;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.ui.YouzanClient;

import java.util.Locale;
import java.util.Stack;

public class JVWebViewActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "JVWebViewActivity";

	@BindView(com.draneto.CloudSee.customer.R.id.topbar)
	TopBarLayout mTopBarView;
	@BindView(com.draneto.CloudSee.customer.R.id.ptr_frame)
	PtrClassicFrameLayout mPtrFrame;
	@BindView(com.draneto.CloudSee.customer.R.id.progressbar)
	PageProgressView mProgressbar;
	@BindView(com.draneto.CloudSee.customer.R.id.webview)
	YouzanBrowser mWebView;
	@BindView(com.draneto.CloudSee.customer.R.id.error)
	LinearLayout mErrorLayout;

	/**
	 * When true the top progress bar tracks loading; when false onPageStarted shows a loading
	 * dialog instead and onPageFinished dismisses it.
	 */
	private boolean mUseBrowserProgress = true;
	private String mUrl = "";
	private String mPicUrl = "";
	private String mPicData = "";
	/**
	 * Set by onReceivedError and cleared in onPageStarted; onPageFinished reads it to choose
	 * between the error layout and the browser, and checkCanDoRefresh reads it to allow
	 * pull-to-refresh.
	 */
	private boolean isLoadFailed;
	private byte[] postData;
	private boolean isPost;
	private Bitmap mQRBitmap;
	private Dialog mProDialog;
	/**
	 * Guards onWindowFocusChanged so browser setup and the first load run once, even though focus
	 * changes many times in the activity's life.
	 */
	private boolean isInitSettings;
	/**
	 * Besides the Intent value, initUi sets this to -1 when a literal title is passed, which stops
	 * onReceivedTitle from replacing that title.
	 */
	private int mTitleResId;
	/**
	 * Holds one title per back-history entry, with index 0 for the first page; backWebview pops it
	 * and onReceivedTitle trims and pushes it.
	 */
	private Stack<String> mTitleStack;
	private boolean bShareAtRightBtn;

	private String mLastLoginUser;
	private String mUserPhone;
    private String mUserId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.draneto.CloudSee.customer.R.layout.activity_web);
		ButterKnife.bind(this);

		initSettings();
		initUi();
	}

	private void initSettings() {
		mTitleStack = new Stack<String>();
		mUrl = getIntent().getStringExtra("url");

		// When an "extra" bundle is present, its url replaces the one read above.
		if (getIntent() != null && getIntent().getBundleExtra("extra") != null) {
			// url 也可以放在 bundle 里传过来
			mUrl = getIntent().getBundleExtra("extra").getString("url");
		}
		MyLog.v(TAG, "url:" + mUrl);
		mTitleResId = getIntent().getIntExtra("titleResId", -2); // 标题资源(-1 无标题，-2 使用网页标题)
		isPost = getIntent().getBooleanExtra("isPost", false);
		bShareAtRightBtn = getIntent().getBooleanExtra("bShareAtRightBtn",
				false);

		mLastLoginUser = getIntent().getStringExtra("lastLoginUser");
		mUserPhone = getIntent().getStringExtra("userPhone");
        mUserId = getIntent().getStringExtra("userId");
	}

	private void initUi() {
		// The right button shows a share icon or a close icon, and onClick reads the same flag to
		// decide what a tap does.
		if (bShareAtRightBtn) {
			mTopBarView.setTopBar(com.draneto.CloudSee.customer.R.drawable.selector_back_icon,
					com.draneto.CloudSee.customer.R.drawable.selector_share_icon,
					com.draneto.CloudSee.customer.R.string.dialog_loading,
					this);
		} else {
			mTopBarView.setTopBar(com.draneto.CloudSee.customer.R.drawable.selector_back_icon,
					com.draneto.CloudSee.customer.R.drawable.selector_close_icon,
					com.draneto.CloudSee.customer.R.string.dialog_loading,
					this);
		}
		// 指定标题(-1 无标题)
		if (-1 == mTitleResId) {
			mTopBarView.setTitle("");
		} else if (-2 != mTitleResId) {
			mTopBarView.setTitle(getResources().getString(mTitleResId));
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
			// 指定标题文字(推送、路由传入), 不再用网页标题
			mTitleResId = -1;
			mTopBarView.setTitle(getIntent().getStringExtra("title"));
		}
		if (!mUseBrowserProgress) {
			mProgressbar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Later focus changes, such as returning from a dialog, skip this block because the flag
		// stays true.
		if (!isInitSettings) {
			isInitSettings = true;
			ShareSDK.initSDK(this);
			initWebviewSetting();
			// initPostParams leaves postData as a zero-length array, so the POST carries no body
			// fields.
			if (isPost) {
				initPostParams();
				mWebView.postUrl(mUrl, postData);
			} else {
				mWebView.loadUrl(mUrl);
			}
            // Subscriptions are registered right after the load is started, so SDK events from
            // this first page reach the handlers below.
            setupWebView(mWebView);
			doPullRefreshConfig();
		}
	}

	private void doPullRefreshConfig() {
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// Pulling only starts a refresh after a failed load, so a page that loaded
				// normally scrolls instead of refreshing.
				return isLoadFailed || mPtrFrame.isRefreshing();
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// The error layout is hidden before reloading; onPageFinished then shows either
				// view again and calls refreshComplete to end the pull animation.
				mErrorLayout.setVisibility(View.GONE);
				mWebView.reload();
			}
		});
	}

	private void initWebviewSetting() {
		WebSettings ws = mWebView.getSettings();

		// 设置密码管理功能不可用，不使用webView本身保存的密码
		ws.setSavePassword(false);
		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.setWebViewClient(mWebViewClient);
		// 长按监听
		mWebView.setOnLongClickListener(mWebViewLongClickListener);

		// 监听下载
		mWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// 下载链接交给系统处理
				MyLog.d(TAG, "download url:" + url);
				// The URL goes to whichever app handles ACTION_VIEW for it; the browser itself
				// downloads nothing.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

	}

	/**
	 * Pops the current title and shows the one beneath before going back, e.g. stack [A, B, C]
	 * becomes [A, B] with title B; the first title is never popped. With no history the activity
	 * finishes, and any exception is only logged.
	 */
	public void backWebview() {
		try {
			if (mWebView.canGoBack()) {
				if (mTitleStack != null && mTitleStack.size() > 1) {
					mTitleStack.pop();
					String title = mTitleStack.peek();
					mTopBarView.setTitle(title);
				}
				mWebView.goBack();
			} else {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {

		backWebview();

	}

	/**
	 * Post需要的参数
	 */
	private void initPostParams() {
		// getBytes on an empty string gives zero bytes whatever the charset.
		String data = "";
		postData = data.getBytes();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwarding the lifecycle lets the browser pause and resume its own processing along with
		// the activity.
		mWebView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	public void onClick(View v) {
		// The left button goes back through the page history; the right button shares the page or
		// closes the activity, depending on bShareAtRightBtn.
		int id = v.getId();
		if (id == com.draneto.CloudSee.customer.R.id.left_btn) {
			// 返回上一页
			backWebview();
		} else if (id == com.draneto.CloudSee.customer.R.id.right_btn) {
			if (bShareAtRightBtn) {
				mWebView.sharePage();
			} else {
				finish();
			}
		}
	}

	/**
	 * Values of 100 or more pin the bar to 100 and hide it; a lower value such as 40 makes it
	 * visible at 40.
	 */
	public void updateProgress(int process) {
		if (process >= 100) {
			mProgressbar.setProgress(100);
			mProgressbar.setVisibility(View.GONE);
		} else {
			mProgressbar.setVisibility(View.VISIBLE);
			mProgressbar.setProgress(process);
		}
	}

	private final View.OnLongClickListener mWebViewLongClickListener = new View.OnLongClickListener() {
		/**
		 * 处理WebView 长按事件 消息处理
		 */
		@Override
		public boolean onLongClick(View v) {
			// Returns true and consumes the long press only for a hit whose type is neither
			// unknown nor edit text and whose extra is non-null; those cases are just logged.
			// Returning false leaves the default long-press handling in place.
			WebView.HitTestResult result = ((WebView) v).getHitTestResult();
			if (null == result)
				return false;
			int type = result.getType();
			MyLog.d(TAG, "type=" + type);

			if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
				MyLog.e(TAG, "We should not show context menu when nothing is touched");
				return false;
			}

			if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
				return false;
			}

			if (null == result.getExtra()) {
				return false;
			}

			switch (type) {
			case WebView.HitTestResult.PHONE_TYPE: // 处理拨号
				MyLog.d(TAG, "电话类型");
				break;
			case WebView.HitTestResult.EMAIL_TYPE: // 处理Email发送邮件
				MyLog.d(TAG, "电子邮件类型");
				break;
			case WebView.HitTestResult.GEO_TYPE: // 地图类型
				MyLog.d(TAG, "地图类型");

				break;
			case WebView.HitTestResult.SRC_ANCHOR_TYPE: // 超链接
				MyLog.d(TAG, "超链接");
				break;
			case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: // 带有链接的图片类型
				MyLog.d(TAG, "带有链接的图片类型");
				break;
			case WebView.HitTestResult.IMAGE_TYPE: // 单纯的图片类型
				MyLog.d(TAG, "单纯的图片类型");
				break;
			default:
				MyLog.d(TAG, "We should not get here.");
			}

			return true;
		}
	};

	/**
	 * WebChromeClient子类 网页交互监听类
	 */
	private final WebChromeClient mWebChromeClient = new WebChromeClient() {

		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Titles are only tracked when the page title is in use, mode -2.
			if (-2 == mTitleResId) {
				mTopBarView.setTitle(title);
				// Trims the stack down to the current history index, then pushes, so its size
				// becomes index + 1. Example: at index 2 with [A, B], opening D leaves [A, B] and
				// pushes D. Math.max turns an index of -1 for an empty history into 0.
				int index = Math.max(view.copyBackForwardList().getCurrentIndex(), 0);
				while (mTitleStack.size() > index) {
					mTitleStack.pop();
				}
				mTitleStack.push(title);
			}
		}

		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Progress only drives the bar when mUseBrowserProgress is set; otherwise the loading
			// dialog covers this.
			if (mUseBrowserProgress) {
				updateProgress(newProgress);
			}
		}
	};

	/**
	 * WebViewClient子类 网页交互监听类
	 */
	private final WebViewClient mWebViewClient = new WebViewClient() {
		// Each SSL error opens a dialog that a touch outside cannot close, and the load waits on
		// the handler until the user answers; releasing the back key cancels the request and
		// closes the dialog.
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(JVWebViewActivity.this);
			alertDialog.setMessage(R.string.sslfailed);
			alertDialog.setPositiveButton(R.string.goon, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					handler.cancel();
				}
			});

			alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					handler.cancel();
				}
			});
			alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
					if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
						handler.cancel();
						dialogInterface.dismiss();
						return true;
					}
					return false;
				}
			});
			AlertDialog alert = alertDialog.create();
			alert.setCanceledOnTouchOutside(false);
			alert.show();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			MyLog.e(TAG, "onReceivedError " + errorCode + " " + failingUrl + " " + description);
			// Only the flag is set here; the error layout appears once onPageFinished runs for
			// this load.
			isLoadFailed = true;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			MyLog.d(TAG, "shouldOverrideUrlLoading:" + url);

			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();

			// http and https stay in the browser; any other scheme is offered to an outside app
			// through ACTION_VIEW, and the link is consumed either way.
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
				return false;
			} else {// 否者跳转系统Activity
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(uri);
				// 判断是否有接收响应类
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
					return true;
				} else {
					// With no app for the scheme, the intent is pointed at the start URL mUrl and
					// launched with FLAG_ACTIVITY_NEW_TASK, so an outside viewer opens that URL
					// instead.
					Uri content_url = Uri.parse(mUrl);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(content_url);
					startActivity(intent);
					return true;
				}
			}
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The dialog is skipped during a pull refresh so two loading indicators don't show at
			// once.
			if (!mUseBrowserProgress) {
				if (null != mPtrFrame && !mPtrFrame.isRefreshing()) {
					createDialog("", true);
				}
			}
			// Each new load starts as not failed; onReceivedError may set the flag again before
			// onPageFinished.
			isLoadFailed = false;
		};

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

			mPtrFrame.refreshComplete();
		}
	};

    /**
     * The Volley queue is set up before any request is sent; the three subscriptions handle the
     * SDK's login-state, file-chooser and share events.
     */
    private void setupWebView(YouzanClient webView) {
        VolleyUtil.initQueue(this);
        // 把用户的登录行为订阅在AuthEvent事件中
		webView.subscribe(new AbsAuthEvent() {
			@Override
			public void call(Context context, boolean isLogin) {
				// isLogin 表示用户是否登录
				if (isLogin) {

					// A logged-in user is sent to the login endpoint with the extra profile query
					// appended; otherwise the init endpoint is called with only the user id. Both
					// pass the reply to syncYouzanUser and show a failure's message as a toast,
					// and their tags match those cancelled in onDestroy.
					String getUrlParms = getYouzanExtraDatas();

					// 这个时候，用户已经登录成功，需要把登录的用户同步到有赞sdk
					VolleyUtil.get(
                            "YouzanLogin",

							String.format(
									Locale.CHINA,
									"http://shop-gateway.example/youzan/login?client_id=YOUR_CLIENT_ID"
											+ "&client_secret=YOUR_CLIENT_SECRET"
											+ "&open_user_id=%s",
									Uri.encode(mUserId)) + getUrlParms,


							null,

							new Response.Listener<JSONObject>() {
								@Override
								public void onResponse(JSONObject response) {
									syncYouzanUser(response);
								}
							},

							new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									RequestError requestError = (RequestError) error;
									ToastUtil.show(JVWebViewActivity.this,
											requestError.getErrorMessage());
								}
							});
				} else {

                    VolleyUtil.get(
                            "YouzanInit",

							String.format(
									Locale.CHINA,
									"http://shop-gateway.example/youzan/initToken?client_id=YOUR_CLIENT_ID"
											+ "&client_secret=YOUR_CLIENT_SECRET"
											+ "&open_user_id=%s",
									Uri.encode(mUserId)),

							null,

							new Response.Listener<JSONObject>() {
								@Override
								public void onResponse(JSONObject response) {
									syncYouzanUser(response);
								}
							},

							new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									RequestError requestError = (RequestError) error;
									ToastUtil.show(JVWebViewActivity.this,
											requestError.getErrorMessage());
								}
							});
				}
			}
		});

		webView.subscribe(new AbsChooserEvent() {
			@Override
			public void call(Context context, Intent intent, int requestCode)
					throws ActivityNotFoundException {
				// The SDK's intent is started directly; requestCode is not used, so no result
				// comes back to this activity.
				startActivity(intent);
			}
		});

		// 分享
		webView.subscribe(new AbsShareEvent() {

			@Override
			public void call(Context context, GoodsShareModel model) {
				// The goods model is mapped field by field into ShareData for ShareUtils.
				showShare(model);
			}
		});
	}

	/*************************************************************************************/

	private String getYouzanExtraDatas() {
		// Builds a query suffix starting with "&" so it can follow open_user_id; for user "u1" and
		// phone "123" it gives "&nick_name=CSA_u1&gender=0&telephone=123&avatar=&extra=u1".
		String nickName = "CSA_" + mLastLoginUser;

		return "&nick_name=" + Uri.encode(nickName) + "&gender=0&telephone=" + Uri.encode(mUserPhone)
				+ "&avatar=&extra=" + Uri.encode(mLastLoginUser);
	}

	private void syncYouzanUser(JSONObject response) {

		YouzanToken token = new YouzanToken();

		// If a read throws JSONException, the later fields stay unset and the partly filled token
		// is still passed to sync.
		try {
			token.setAccessToken(response.getString("access_token"));
			token.setCookieKey(response.getString("cookie_key"));
			token.setCookieValue(response.getString("cookie_value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		mWebView.sync(token);
	}

	private void showShare(GoodsShareModel model) {

		ShareData shareData = new ShareData();
		shareData.setTitle(model.getTitle());
		shareData.setLink(model.getLink());
		shareData.setDesc(model.getDesc());
		shareData.setImageUrl(model.getImgUrl());

		new ShareUtils(JVWebViewActivity.this).show(shareData);
	}

	/**
	 * Returns early if a dialog is already showing or the activity is finishing. An existing
	 * dialog is reused, so messageId only matters when a new one is built and a reused dialog
	 * keeps its old text.
	 */
	public synchronized void createDialog(int messageId, boolean cancelAble) {

		if (mProDialog != null && mProDialog.isShowing()) {
			return;
		}

		if (isFinishing()) {
			return;
		}

		if (mProDialog == null) {
			mProDialog = createLoadingDialog(this, getString(messageId));
		}

		mProDialog.setCancelable(cancelAble);

		mProDialog.show();
	}

	public synchronized void createDialog(String message, boolean cancelAble) {

		if (mProDialog != null && mProDialog.isShowing()) {
			return;
		}

		// An empty message falls back to the loading string.
		if (TextUtils.isEmpty(message)) {
			message = getResources().getString(com.draneto.CloudSee.customer.R.string.dialog_loading);
		}

		if (isFinishing()) {
			return;
		}

		if (mProDialog == null) {
			mProDialog = createLoadingDialog(this, message);
		}

		mProDialog.setCancelable(cancelAble);

		mProDialog.show();
	}

	/**
	 * create loading dialog
	 */
	public Dialog createLoadingDialog(Context context, String message) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(com.draneto.CloudSee.customer.R.layout.dialog_loading, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(com.draneto.CloudSee.customer.R.id.dialog_view);// 加载布局
		TextView tipTextView = (TextView) v.findViewById(com.draneto.CloudSee.customer.R.id.tipTextView);// 提示文字

		tipTextView.setText(message);// 设置加载信息

		mProDialog = new Dialog(context, com.draneto.CloudSee.customer.R.style.my_loading_dialog);// 创建自定义样式dialog

		mProDialog.setCancelable(false);// 不可以用“返回键”取消

		mProDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

		return mProDialog;

	}

	/**
	 * The reference is cleared so the next createDialog builds a fresh dialog with the new
	 * message.
	 */
	public synchronized void dismissDialog() {
		if (mProDialog != null) {
			if (mProDialog.isShowing()) {
				mProDialog.dismiss();
			}
			mProDialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        // Pending SDK requests are cancelled by tag so their callbacks cannot reach this activity
        // after it is destroyed; then the SDK user is logged out and ShareSDK is stopped.
        VolleyUtil.cancel("YouzanLogin");
        VolleyUtil.cancel("YouzanInit");
		YouzanSDK.userLogout(this);
		ShareSDK.stopSDK(this);

		if (mWebView != null) {
			// The browser is detached from its parent, stopped, has JavaScript turned off and
			// history cleared, then is destroyed. Any Throwable from destroy is swallowed, and the
			// field is nulled in finally.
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
			} finally {
				mWebView = null;
			}
		}

		// Killing the process ends every component running in it, not only this activity.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

}
