/*
 * Checks a server for a newer app version, offers the update in a dialog, downloads the package on
 * a background thread and launches the system installer. checkAppUpdate hands a weakly held
 * callback to JacJni; on success showUpdateTip parses the JSON reply and, when latestVersion
 * exceeds the installed version, stores downloadUrl and shows the release notes. Accepting starts
 * DownLoadThread, which posts DOWNLOAD_* codes through handler; onHandler turns those codes into a
 * progress dialog with a retry button. On finish, checkIsAndroidO either runs installApk at once
 * or first asks for the install-packages permission and then the unknown-sources settings screen.
 */
package com.dratelor.base;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.ComponentUtil;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.AppUpdateAdapter;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseAppUpdateActivity extends BaseActivity {

    private final String TAG = "BaseAppUpdateActivity";

    /**
     * Message what codes posted by DownLoadThread and switched on in onHandler; both sides must
     * use the same values.
     */
    private final int DOWNLOAD_PREPARE = 0;
    private final int DOWNLOAD_ING = 1;
    private final int DOWNLOAD_FINISH = 2;
    private final int DOWNLOAD_ERROR = 3;

    /**
     * Created on DOWNLOAD_PREPARE and updated by the later codes; it stays null until the first
     * download starts.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Written by showUpdateTip on the main thread and read by DownLoadThread, so an update dialog
     * must have set it before a download runs.
     */
    private String downloadUrl;

    /**
     * Request codes that route the permission reply and the settings screen result back into
     * checkIsAndroidO.
     */
    private static final int INSTALL_PACKAGES_REQUESTCODE = 1;
    private static final int GET_UNKNOWN_APP_SOURCES = 2;

    /**
     * The progress dialog's positive button, fetched after show() because AlertDialog buttons
     * exist only then; reused for both the loading and the retry states.
     */
    private Button mPositiveBtn;

    /**
     * 检测APP升级
     */
    protected void checkAppUpdate(boolean showTip) {
        // The callback keeps only a weak reference, so a slow reply does not keep a finished
        // activity alive; showTip also decides whether the checking dialog and the already-newest
        // toast appear.
        JacJni.getInstance().getAppVersionInfo(CommonUtil
                .getAppVersion(), new UpdateCheckCallbackImpl(this, showTip));
    }

    private void showUpdateTip(String obj, boolean showTip) {
        JSONObject jsonObject = JSONObject.parseObject(obj);
        //最新版大于当前版本则提示更新
        int latestVersion = jsonObject.getIntValue("latestVersion");

        // Only a strictly higher latestVersion counts; an equal or lower value, or a missing key
        // (getIntValue yields 0), falls through to the optional toast.
        if (CommonUtil.getAppVersion() < latestVersion) {
            downloadUrl = jsonObject.getString("downloadUrl");
            String fullVersionName = jsonObject.getString("fullVersionName");
            int mandatory = jsonObject.getIntValue("mandatory");
            // Release notes arrive as one string with items joined by '&'; for example "Fix
            // crash&Faster login" becomes two rows in the list.
            String[] releaseNotes = jsonObject.getString("releaseNote").split("&");

            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
            TextView titleView = (TextView) layout.findViewById(R.id.tv_title);
            titleView.setText(getResources().getString(R.string
                    .app_update_title, fullVersionName));
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id
                    .recycler_view);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new AppUpdateAdapter(releaseNotes));
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setContentView(layout);
            builder.setPositiveButton(R.string.quick_update, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    downLoadAPK();
                }
            });
            // A mandatory value of 1 leaves out the Later button, and since the dialog cannot be
            // cancelled, updating is then the only way out.
            if (mandatory != 1) {
                builder.setNegativeButton(R.string.later_on, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Skips the dialog if the activity is already finishing.
            if (!isFinishing()) {
                dialog.show();
            }
        } else if (showTip) {
            ToastUtil.show(this, R.string.already_newest);
        }
    }

    /**
     * Each call starts a new thread; the retry button reaches here again after an error.
     */
    private void downLoadAPK() {
        DownLoadThread downLoadThread = new DownLoadThread();
        downLoadThread.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answer to the REQUEST_INSTALL_PACKAGES request from checkIsAndroidO; on denial the user
        // is sent to the unknown-sources settings screen, and onActivityResult checks again on
        // return.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager
                    .PERMISSION_GRANTED) {
                installApk();
            } else {
                Intent intent = new Intent(Settings
                        .ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
            }
        }
    }

    private void installApk() {
        // Same location DownLoadThread writes to; if no file is there, the method returns without
        // any message.
        File file = new File(AppConsts.DOWNLOAD, AppConsts.APK_NAME);
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this,
                    ComponentUtil.getPackageName(this) + ".fileprovider",
                    file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onNotify(int windowId, int what, int arg1, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

        switch (what) {
            case DOWNLOAD_PREPARE: // 准备下载
                // Builds the dialog only when none is showing, so a retry reuses the open dialog
                // and only resets its button below.
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    mProgressDialog = new ProgressDialog(BaseAppUpdateActivity.this);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setProgressStyle(ProgressDialog
                            .STYLE_HORIZONTAL);
                    mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            getString(R.string.about_base_update_loading), new DialogInterface
                                    .OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    mProgressDialog.setMax(100);
                    // Swallows the back key so the dialog cannot be closed while downloading.
                    mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
                    mProgressDialog.show();

                    mPositiveBtn = mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    mPositiveBtn.setBackgroundResource(R.drawable.selector_dialog_btn_positive);
                    mPositiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(R.dimen.text_size_16));
                }
                // Puts the button into its disabled loading state on the first run and on every
                // retry.
                mPositiveBtn.setText(R.string.about_base_update_loading);
                mPositiveBtn.setTextColor(getResources().getColor(R.color.dialog_positive_disable));
                mPositiveBtn.setEnabled(false);
                // A listener set on the Button itself replaces the dialog's own click handling, so
                // once the button is enabled after an error it restarts the download instead of
                // dismissing the dialog.
                mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downLoadAPK();
                    }
                });

                break;
            case DOWNLOAD_ING: {// 正在下载
                // arg1 is bytes read so far and arg2 the content length, which is -1 when the
                // server sends none; for example arg1 = 5242880 and arg2 = 10485760 give 5.00 and
                // 10.00 MB, progress 50 and the label 5.00M/10.00M.
                float total = (float) arg2 / 1024 / 1024;
                float current = (float) arg1 / 1024 / 1024;

                if (arg2 > 0) {
                    // No null check is needed because the same thread posts DOWNLOAD_PREPARE first
                    // and handler messages arrive in order; without a known length only the
                    // received amount is shown.
                    mProgressDialog.setProgress((int) (100f * current / total));
                    mProgressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", current, total));
                } else {
                    mProgressDialog.setProgressNumberFormat(String.format("%.2fM", current));
                }
                break;
            }
            case DOWNLOAD_FINISH: { // 下载完成
                MyLog.v(TAG, "handleMessage: finish");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                // Installation goes through the permission check rather than calling installApk
                // directly.
                checkIsAndroidO();

                break;
            }
            case DOWNLOAD_ERROR:// 下载出错
                MyLog.e(TAG, "handleMessage: error");
                // Leaves the dialog open and turns its button into an enabled Retry button whose
                // listener, set in DOWNLOAD_PREPARE, calls downLoadAPK.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mPositiveBtn.setText(R.string.retry);
                    mPositiveBtn.setTextColor(getResources().getColor(R.color.main1));
                    mPositiveBtn.setEnabled(true);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the unknown-sources settings screen re-runs the check, which installs if
        // the user allowed it or asks again otherwise.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            checkIsAndroidO();
        }
    }

    private void checkIsAndroidO() {
        // Before Android O there is no per-app unknown-sources grant, so installation proceeds
        // directly; from O on, canRequestPackageInstalls tells whether the app may launch the
        // installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk();
            } else {//请求安装未知应用来源的权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
            }
        } else {
            installApk();
        }
    }

    @Override
    protected void initUi() {

    }

    @Override
    protected void initSettings() {

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    /**
     * Static with a weak reference so the pending request holds no strong link to the activity;
     * the UI callbacks return early once the activity has been collected.
     */
    private static class UpdateCheckCallbackImpl implements ResponseExtendListener {

        private boolean show = false;
        private WeakReference<BaseAppUpdateActivity> ref = null;

        public UpdateCheckCallbackImpl(BaseAppUpdateActivity appUpdateActivity, boolean show) {
            this.show = show;
            if (appUpdateActivity != null) {
                this.ref = new WeakReference<BaseAppUpdateActivity>(appUpdateActivity);
            }
        }

        @Override
        public String processOriginData(String originData, boolean isencrypt) {
            //最底层的，不需处理原始数据
            return originData;
        }

        @Override
        public void onStart() {
            // The checking dialog appears only for a user-started check, where show is true.
            if (this.show && this.ref.get() != null) {
                this.ref.get().createDialog(R.string.about_base_update_check, false);
            }
        }

        @Override
        public void onSuccess(String obj, boolean isencrypt) {
            if (this.ref.get() == null) return;
            // showUpdateTip runs only while the activity is not finishing; for a user-started
            // check the checking dialog is dismissed afterwards either way.
            if (!this.ref.get().isFinishing()) {
                this.ref.get().showUpdateTip(obj, this.show);
            }
            //更新检测结果UI处理
            if (this.show) {
                this.ref.get().dismissDialog();
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // Errors stay silent for background checks; a user-started check closes its dialog and
            // shows the server's message.
            if (this.ref.get() == null) return;
            //更新检测UI处理
            if (this.show) {
                this.ref.get().dismissDialog();
                ToastUtil.show(this.ref.get(), errMsg);
            }
        }
    }


    private class DownLoadThread extends Thread {

        public void run() {

            MyLog.e(TAG, "start DownLoadThread");
            // PREPARE is sent before the network check so the dialog exists for the ERROR that may
            // follow.
            handler.sendEmptyMessage(DOWNLOAD_PREPARE);

            if (!NetWorkUtil.isNetworkConnected()) {
                ToastUtil.show(BaseAppUpdateActivity.this, getString(R.string
                        .about_base_update_error_no_net));
                handler.sendEmptyMessage(DOWNLOAD_ERROR);
                return;
            }

            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutpuStream = null;
            try {
                // Refuses to download unless external storage is mounted, reporting an error toast
                // and DOWNLOAD_ERROR instead.
                if (Environment.getExternalStorageState().equals(Environment
                        .MEDIA_MOUNTED)) {
                    MyLog.v(TAG, "有读写权限");
                    File file = null;
                    URL url = null;
                    int length = -1;
                    int total = 0;

                    // sdPath is only logged.
                    String sdPath = "" + Environment
                            .getExternalStorageDirectory();

                    MyLog.v(TAG, "run: sdPath = " + sdPath);

                    url = new URL(downloadUrl);
                    urlConnection = (HttpURLConnection) url
                            .openConnection();
                    // Connection attempts give up after 5000 ms with an IOException, which the
                    // catch below turns into DOWNLOAD_ERROR.
                    urlConnection.setConnectTimeout(5000);

                    urlConnection.connect();

                    // This is -1 when the server gives no length, and DOWNLOAD_ING then shows only
                    // the megabytes received.
                    length = urlConnection.getContentLength();

                    MyLog.v(TAG, "run: length = " + length);

                    inputStream = urlConnection.getInputStream();

                    file = new File(AppConsts.DOWNLOAD);
                    // mkdir creates only the last directory level, so the parent must already
                    // exist.
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    File apkfile = new File(AppConsts.DOWNLOAD, AppConsts
                            .APK_NAME);
                    MyLog.v(TAG, "run: apkfile = " + apkfile);

                    // Overwrites any earlier package at the same path.
                    fileOutpuStream = new FileOutputStream(apkfile);
                    int len = 0;
                    byte[] bufferArr = new byte[1024];

                    // Each read, including the final one returning -1, posts a progress message,
                    // and max(len, 0) keeps the -1 out of the total; for example, reads of 1024,
                    // 1024, 452 and -1 post totals of 1024, 2048, 2500 and 2500.
                    while (true) {
                        len = inputStream.read(bufferArr);
                        total += Math.max(len, 0);
                        Message msg = Message.obtain();
                        msg.what = DOWNLOAD_ING;
                        msg.arg1 = total;
                        msg.arg2 = length;
                        handler.sendMessage(msg);

                        if (len <= 0) {
                            break;
                        }
                        fileOutpuStream.write(bufferArr, 0, len);
                    }

                    handler.sendEmptyMessage(DOWNLOAD_FINISH);

                    fileOutpuStream.close();
                    inputStream.close();
                } else {
                    MyLog.e(TAG, "无读写权限");
                    ToastUtil.show(BaseAppUpdateActivity.this, getString(R.string
                            .about_base_update_error_io));
                    handler.sendEmptyMessage(DOWNLOAD_ERROR);
                }
            } catch (IOException e) {
                // Any IOException, including a malformed URL or a dropped connection, ends in
                // DOWNLOAD_ERROR so the dialog offers a retry.
                handler.sendEmptyMessage(DOWNLOAD_ERROR);
                e.printStackTrace();
            } finally {
                // Closes whatever was opened, whether the loop ended normally or threw; streams
                // closed on the success path are closed again here.
                try {
                    if (fileOutpuStream != null) fileOutpuStream.close();
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (urlConnection != null) urlConnection.disconnect();
            }
            super.run();
        }
    }
}
