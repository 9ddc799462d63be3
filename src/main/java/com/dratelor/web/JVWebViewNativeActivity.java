/*
 * Shows one web page in a WebView under a top bar, reading the start URL, title mode and POST flag
 * from the launching intent and then loading it. The WebChromeClient pushes page titles onto a
 * stack kept in step with the WebView history and drives the percentage bar. The WebViewClient
 * records a load failure between page start and page finish, and on finish it shows the error view
 * in place of the page. Pull-to-refresh is offered only after a failed load, and it reloads the
 * page. Back steps through the WebView history, popping titles, and finishes at the first page;
 * shop links and non-web schemes open other activities.
 */
package com.dratelor.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.youzan.androidsdk.basic.WebUtil;

import java.util.Stack;

public class JVWebViewNativeActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "JVWebViewNativeActivity";
    @BindView(com.draneto.CloudSee.customer.R.id.topbar)
    TopBarLayout mTopBarView;
    @BindView(com.draneto.CloudSee.customer.R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(com.draneto.CloudSee.customer.R.id.progressbar)
    PageProgressView mProgressbar;
    @BindView(com.draneto.CloudSee.customer.R.id.webview)
    WebView mWebView;
    @BindView(com.draneto.CloudSee.customer.R.id.error)
    LinearLayout mErrorLayout;
    /**
     * Titles of the pages in the current history, with the shown page on top; it is only filled
     * when mTitleResId is -2.
     */
    private Stack<String> mTitleStack;
    /**
     * Set by onReceivedError, cleared at each onPageStarted, and read at onPageFinished and by the
     * pull-refresh check.
     */
    private boolean isLoadFailed;
    /**
     * -1 means a blank title, -2 means the page supplies its own title, and any other value is a
     * string resource id.
     */
    private int mTitleResId;

    /**
     * When true, the top bar shows load progress; when false, the bar is hidden and onPageStarted
     * shows a loading dialog instead.
     */
    private boolean mUseBrowserProgress = true;
    private String mUrl = "";
    private String mPicUrl = "";
    private String mPicData = "";

    // 是否是post请求
    private boolean isPost;
    // post请求参数
    private byte[] postData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.draneto.CloudSee.customer.R.layout.activity_web_native);
        // ButterKnife fills the @BindView fields here; initUi needs them and the values
        // initSettings reads, so these three calls keep this order.
        ButterKnife.bind(this);

        initSettings();
        initUi();
    }

    /**
     * 初始化公共设置
     */
    protected void initSettings() {
        mTitleStack = new Stack<String>();

        mUrl = getIntent().getStringExtra("url");
        // A url inside the "extra" bundle wins over the top-level "url" extra; if the bundle has
        // no url, mUrl ends up null.
        if (null != getIntent() && null != getIntent().getBundleExtra("extra")) {
            mUrl = getIntent().getBundleExtra("extra").getString("url");
        }
        MyLog.v(TAG, "url:" + mUrl);

        // A missing extra gives -2, so by default the page's own title is shown.
        mTitleResId = getIntent().getIntExtra("titleResId", -2);
        isPost = getIntent().getBooleanExtra("isPost", false);
    }

    /**
     * 初始化界面
     */
    protected void initUi() {
        mTopBarView.setTopBar(com.draneto.CloudSee.customer.R.drawable.selector_back_icon,
                com.draneto.CloudSee.customer.R.drawable.selector_close_icon,
                com.draneto.CloudSee.customer.R.string.dialog_loading, this);

        if (-1 == mTitleResId) {
            mTopBarView.setTitle("");
        } else if (-2 == mTitleResId) {
            //浏览器里面加载的H5时由H5设置标题
        } else {
            mTopBarView.setTitle(getResources().getString(mTitleResId));
        }

        // webview进度条还没有时，不显示顶部百分比进度条
        if (!mUseBrowserProgress) {
            mProgressbar.setVisibility(View.GONE);
        }

        initWebviewSetting();


        // A POST load sends postData as the body through postUrl; otherwise a plain GET goes
        // through loadUrl.
        if (isPost) {
            initPostParams();
            mWebView.postUrl(mUrl, postData);
        } else {
            mWebView.loadUrl(mUrl);
        }
        doPullRefreshConfig();
    }

    private void doPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // onRefreshBegin hides the error view and reloads; the refresh animation is stopped later
        // by refreshComplete in onPageFinished.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 隐藏掉原错误界面
                mErrorLayout.setVisibility(View.GONE);
                // 重新刷新一下浏览器
                mWebView.reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only after a failed load or while a refresh is running, so a
                // page that loaded normally scrolls instead of refreshing.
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

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; the WebView does
        // not save them itself.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                MyLog.d(TAG, "download url:" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

    }

    /**
     * With history, this drops the current title, shows the one beneath it and goes back; without
     * history, it finishes. Example: with stack [A,B,C], C is popped and B is shown. Exceptions
     * are printed and swallowed.
     */
    public void backWebview() {
        try {
            if (mWebView.canGoBack()) {
                // The stack is empty in title modes other than -2, and then only goBack runs.
                if (null != mTitleStack && 0 != mTitleStack.size()) {
                    mTitleStack.pop();
                    if (!mTitleStack.isEmpty()) {
                        String title = mTitleStack.peek();
                        mTopBarView.setTitle(title);
                    }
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

    private void initPostParams() {
        postData = "".getBytes();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        // left_btn steps back like the back key, while right_btn closes the page at once.
        if (id == com.draneto.CloudSee.customer.R.id.left_btn) {
            backWebview();
        } else if (id == com.draneto.CloudSee.customer.R.id.right_btn) {
            finish();
        }
    }

    public void updateProgress(int progress) {
        // A value of 100 or more fills the bar and hides it; a lower value shows the bar.
        if (progress >= 100) {
            mProgressbar.setProgress(100);
            mProgressbar.setVisibility(View.GONE);
        } else {
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(progress * 100 / 100);
        }
    }

    /**
     * Opens JVWebViewActivity with the shop title, the account's user id, the last user name and
     * the phone. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of
     * stacking another one.
     */
    private void jumpShop(String url) {
        Intent intent = new Intent(this, JVWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("url", url);
        intent.putExtra("titleResId", com.draneto.CloudSee.customer.R.string.shop);
        intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
        intent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));
        intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());

        startActivity(intent);
    }

    /**
     * Returning true consumes the long press and suppresses the WebView's default handling;
     * returning false lets it through. Only recognized targets that carry an address are consumed
     * here, and they are only logged.
     */
    private final View.OnLongClickListener mWebViewLongClickListener = new View.OnLongClickListener() {
        /*
		 * getExtra()方法就是获取用户点中超链接、图片的具体地址,
		 * */
        @Override
        public boolean onLongClick(View v) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result) {
                return false;
            }
            final int type = result.getType();

            /*
             * type()方法就是判断用户点中的内容的类型是什么
			 * */
            MyLog.d(TAG, "type=" + type);
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                MyLog.e(TAG, "We should not show context menu when nothing is touched");
                return false;
            }

            if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                // 不做任何处理
                return false;
            }

            if (result.getExtra() == null) {
                return false;
            }

            switch (type) {
                case WebView.HitTestResult.PHONE_TYPE: // 电话类型
                    MyLog.d(TAG, "电话类型");
                    break;
                case WebView.HitTestResult.GEO_TYPE:    // 地图类型
                    MyLog.d(TAG, "地图类型");
                    break;
                case WebView.HitTestResult.EMAIL_TYPE:  // 电子邮件类型
                    MyLog.d(TAG, "电子邮件类型");
                    break;
                case WebView.HitTestResult.IMAGE_TYPE:  // 单纯的图片类型
                    MyLog.d(TAG, "单纯的图片类型");
                    break;
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:  //带有链接的图片类型
                    MyLog.d(TAG, "带有链接的图片类型");
                    break;
                case WebView.HitTestResult.SRC_ANCHOR_TYPE:   // 超链接
                    MyLog.d(TAG, "超链接");
                    break;
                default:
                    MyLog.d(TAG, "We should not get here.");
                    break;
            }
            // Any type that passes the guards above is consumed, including one that reaches the
            // default branch.
            return true;
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        // Runs only in title mode -2. It trims the stack to the current history index and then
        // pushes, so stack entry i matches history item i. Example: at index 1 with stack [A,B,C],
        // C and B are popped and the new title D is pushed, giving [A,D].
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (-2 == mTitleResId) {
                mTopBarView.setTitle(title);
                // getCurrentIndex can be -1 when the history is empty; clamping it to 0 clears the
                // whole stack before the push.
                int index = Math.max(view.copyBackForwardList().getCurrentIndex(), 0);
                while (mTitleStack.size() > index) {
                    mTitleStack.pop();
                }
                mTitleStack.push(title);
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mUseBrowserProgress) {
                updateProgress(newProgress);
            }
        }

    };

    /**
     * 公共的客户端
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // A modal dialog; both buttons and the back key call handler.cancel(), so the load
            // with the certificate error does not go on, and touches outside the dialog cannot
            // close it.
            AlertDialog.Builder builder = new AlertDialog.Builder(JVWebViewNativeActivity.this);
            builder.setMessage(R.string.sslfailed);
            builder.setPositiveButton(R.string.goon,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MyLog.e(TAG, "onReceivedError " + errorCode + " " + failingUrl + " " + description);
            // Only marks the failure; the views are swapped in onPageFinished, which runs after
            // this.
            isLoadFailed = true;
        }

        /**
         * 网页中点击链接时，打开新网页的链接
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Youzan pages go to the shop activity, and non-http(s) schemes go to an app that can
            // resolve them. Returning false lets the WebView load the URL itself.
            MyLog.d(TAG, "shouldOverrideUrlLoading:" + url);

            if (WebUtil.isYouzanPage(url)) {
                jumpShop(url);
                return true;
            }

            Uri uri = Uri.parse(url);
            String schema = uri.getScheme();
            // Example: a tel: link has the scheme tel and reaches this branch, while an HTTPS link
            // skips it.
            if (!"http".equalsIgnoreCase(schema)
                    && !"https".equalsIgnoreCase(schema)) {
                // 调用其它类型的URI
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);

                // 判断该类型URI是否能被处理，如果有能处理该URI的应用， 则调用该应用的一个默认处理
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // 有能处理该URI的应用， 调用该应用或应提示用户选择相关应用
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
                // 当没有顶部百分比进度条时，显示页面加载对话框，同时如果之前的下拉刷新正在显示，则不显示加载对话框
                if (mPtrFrame != null && !mPtrFrame.isRefreshing()) {
                    createDialog("", true);
                }
            }

            // Cleared at each start so that a failure from an earlier load does not show the error
            // view for this one.
            isLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!mUseBrowserProgress) {
                dismissDialog();
            }
            // If onReceivedError ran between start and finish, the error layout replaces the
            // WebView; only one of the two is ever left visible.
            if (isLoadFailed) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                mErrorLayout.setVisibility(View.GONE);
            }
            // 浏览器加载结束后，停止下拉刷新动画
            mPtrFrame.refreshComplete();
        }
    };

    // 创建等待dialog 字符串形式text
    private Dialog mProDialog;
    private Bitmap mQRBitmap;

    /**
     * Does nothing while a dialog is showing or the activity is finishing. A hidden dialog that
     * already exists is reused with its old text, so the text argument only takes effect when
     * mProDialog is null.
     */
    public synchronized void createDialog(int text, boolean cancelable) {
        if (null != mProDialog && mProDialog.isShowing()) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        if (mProDialog == null)
            mProDialog = createLoadingDialog(this,
                    getString(text));
        mProDialog.setCancelable(cancelable);

        mProDialog.show();
    }

    /**
     * Works like the int version but takes the text directly, falling back to the dialog_loading
     * string when the text is null or empty.
     */
    public synchronized void createDialog(String text, boolean cancelable) {
        if (mProDialog != null && mProDialog.isShowing()) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            text = getResources().getString(com.draneto.CloudSee.customer.R.string.dialog_loading);
        }
        if (isFinishing()) {
            return;
        }
        if (mProDialog == null)
            mProDialog = createLoadingDialog(this, text);
        mProDialog.setCancelable(cancelable);
        mProDialog.show();

    }

    /**
     * Inflates dialog_loading and stores the new dialog in mProDialog as well as returning it; the
     * dialog starts non-cancelable, which createDialog then overrides.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(com.draneto.CloudSee.customer.R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(com.draneto.CloudSee.customer.R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(com.draneto.CloudSee.customer.R.id.tipTextView);
        tipTextView.setText(msg);

        mProDialog = new Dialog(context, com.draneto.CloudSee.customer.R.style.my_loading_dialog);
        mProDialog.setCancelable(false);
        mProDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        return mProDialog;
    }

    /**
     * Drops the reference after dismissing, so the next createDialog builds a fresh dialog with
     * its new text.
     */
    public synchronized void dismissDialog() {
        if (null != mProDialog) {
            if (mProDialog.isShowing()) {
                mProDialog.dismiss();
            }
            mProDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and stopped before destroy; errors from destroy
        // are swallowed, and the field is nulled either way.
        if (null != mWebView) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            // 停止加载网页
            mWebView.stopLoading();
            // 禁用javascript
            mWebView.getSettings().setJavaScriptEnabled(false);
            // 清除历史纪录
            mWebView.clearHistory();
            // 清除显示
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            } finally {
                mWebView = null;
            }
        }

        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(0);
    }
}
