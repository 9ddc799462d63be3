/*
 * Lets the user add a device by reading a QR code in one of two ways: live through the ZBar camera
 * view, or from a gallery image that is cropped, saved to a file and decoded on a background task.
 * Both paths end in dealResult. It opens JVAddLineDeviceAcitivity for codes that pass
 * RegularUtil.checkYSTNum, offers a download dialog for codes starting with C, and otherwise shows
 * the raw text in an error dialog. The isLocked flag is set while the gallery and crop screens are
 * open, and it keeps onResume and onPause from starting or stopping the camera in between. Closing
 * either dialog resumes the camera preview.
 */
package com.dratelor.adddevice;

import android.app.Activity;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.QRCodeDecoder;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.person.web.WebApi;

import java.io.File;
import java.io.FileOutputStream;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码添加设备，支持相机扫码和相册图片扫码
 */
public class JVAddScanDeviceActivity extends BaseActivity implements
        ZBarScannerView.ResultHandler {

    /**
     * These views are filled in by ButterKnife.bind in initUi through
     * JVAddScanDeviceActivity_ViewBinding, and they are null before that call.
     */
    @BindView(R.id.topbar)
    TopBarLayout mTopBarView;
    @BindView(R.id.scan_view)
    ZBarScannerView mScannerView; //扫描二维码view
    @BindView(R.id.flash)
    ImageView mFlashBtn; //灯光
    @BindView(R.id.fileqr)
    ImageView mFileQr; //图片扫码按钮
    //条码震动
    private Vibrator mVibrator;

    /**
     * Desired torch state. toggleFlash pushes it to both the scanner and the button icon, and
     * onResume reapplies it each time it restarts the camera.
     */
    private boolean mFlash;
    /**
     * Set only to true in this code, and applied to the scanner each time onResume starts the
     * camera.
     */
    private boolean mAutoFocus;

    //摄像头ID
    private int mCameraId = -1;

    /**
     * onActivityResult switches on these request codes: 100 for the gallery pick and 200 for the
     * crop step.
     */
    private final int REQUEST_CODE = 100;   //相册选取Intent调用REQUEST_CODE
    private final int REQUEST_CUT = 200;    //裁剪REQUEST_CODE
    /**
     * setPicToView sets this to the saved crop file, or to null when no bitmap came back. The
     * decode task reads it on the background thread.
     */
    private String mQRFilePath; //二维码图片路径

    /**
     * Passed to startPhotoZoom as both outputX and outputY, so the crop comes back as a 300 by 300
     * square.
     */
    private final int PHOTO_CUT_SIZE = 300; // 照片裁剪尺寸300
    /**
     * Written on the background thread by doInBackground and read afterwards in onFinish.
     */
    private String mScanQRCodeResult; // 二维码解码后得到的字符串

    /**
     * Created on the first showDownloadDialog call and reused after that.
     */
    private CustomDialog mDownloadDialog;

    /**
     * Built once in initErrorDialog. mErrorScanText is the text view inside it that shows the
     * rejected code.
     */
    private CustomDialog mErrorDialog;
    private TextView mErrorScanText;

    /**
     * True from a successful gallery pick until the crop result, a cancel, or a missing crop app
     * clears it.
     */
    private boolean isLocked; //判断是否锁住摄像头

    @Override
    protected void initSettings() {
        // Registration lets handleEventBus close this screen, and freeMe unregisters it.
        EventBus.getDefault().register(this);
        mFlash = false;
        mAutoFocus = true;
        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_add_scan_device);
        // Must run after setContentView so the bound views already exist, because mFlashBtn is
        // used a few lines below.
        ButterKnife.bind(this);

        Drawable bgDrawable = getResources().getDrawable(R.drawable.bg_scan_qr);
        getWindow().setBackgroundDrawable(bgDrawable);
        mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
        mTopBarView.setTopBarBackgroundResource(R.color.transparent);
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_dev_net_qr, this);
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) { // device does not have flash
            //该设备无闪光灯,不显示闪光灯图标
            mFlashBtn.setVisibility(View.GONE);
        }

        // The error dialog is built up front so dealResult can fill mErrorScanText and show it
        // directly.
        initErrorDialog();
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }


    @Override
    public void onClick(View v) {
        // The top bar was given this activity as its listener, and only its left button is handled
        // here: it closes the screen.
        switch (v.getId()) {
            case R.id.left_btn:
                //返回按钮点击事件
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 控件监听
     */
    @OnClick({R.id.flash, R.id.fileqr})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.flash:
                //闪光灯
                mFlash = !mFlash;
                toggleFlash();
                break;
            case R.id.fileqr:
                //选取手机相册进行图片二维码扫描
                mFlash = false;

                Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                innerIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Returns without starting anything when no app can handle the image pick.
                if (innerIntent.resolveActivity(getPackageManager()) == null) {
                    return;
                }
                startActivityForResult(innerIntent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //扫码锁定
        if (!isLocked) {
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
            mScannerView.setAutoFocus(mAutoFocus);
            toggleFlash();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //扫码锁定
        if (!isLocked) {
            mScannerView.stopCamera();
        }
    }

    @Override
    protected void saveSettings() {
        // Stops any vibration still running from handleResult.
        mVibrator.cancel();
    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
        // After this mQRCodeDecodeTask is null, so no further decode may be started from
        // onActivityResult.
        doCancelQRCodeDecodeTask();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code other than OK or CANCELED leaves isLocked unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    //相册选取
                    isLocked = true;
                    if (data != null) {
                        Uri mUri = data.getData();
                        // 进行框选,获得需要解码的区域
                        startPhotoZoom(mUri, PHOTO_CUT_SIZE);
                    }
                    break;
                case REQUEST_CUT:
                    //相册选取剪切
                    isLocked = false;
                    if (data != null) {
                        // setPicToView writes the returned bitmap to disk and sets mQRFilePath, or
                        // leaves it null when there was no bitmap.
                        setPicToView(data);
                        if (mQRFilePath == null) {
                            ToastUtil.show(JVAddScanDeviceActivity.this,
                                    R.string.scan_qr_failed);
                            break;
                        }
                        // A progress dialog covers the decode, and the task's onFinish dismisses
                        // it.
                        createDialog(R.string.dialog_parse, false);
                        // The same task object is reused for every pick, and restart is called on
                        // it before each execution.
                        mQRCodeDecodeTask.restart();
                        BackgroundHandler.execute(mQRCodeDecodeTask);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            //取消选取
            isLocked = false;
        }
    }

    /**
     * 界面关闭，取消任务
     */
    private void doCancelQRCodeDecodeTask() {
        mQRCodeDecodeTask.cancel();
        mQRCodeDecodeTask = null;
    }

    /**
     * 用于解析图片二维码
     */
    private SimpleTask mQRCodeDecodeTask = new SimpleTask() {
        @Override
        public void doInBackground() {
            mScanQRCodeResult = QRCodeDecoder.syncDecodeQRCode(mQRFilePath);
        }

        @Override
        public void onFinish(boolean result) {
            dismissDialog();
            if (!result) {
                if (TextUtils.isEmpty(mScanQRCodeResult)) {
                    ToastUtil.show(JVAddScanDeviceActivity.this,
                            R.string.scan_qr_failed);
                } else {
                    //处理解析二维码后的结果
                    dealResult(mScanQRCodeResult);
                }
            }
        }
    };

    /**
     * 控制闪光灯状态
     */
    private void toggleFlash() {
        // Keeps the button icon and the camera torch both matching mFlash.
        if (mFlash) {
            mFlashBtn.setImageResource(R.drawable.selector_light_on);
        } else {
            mFlashBtn.setImageResource(R.drawable.selector_light_off);
        }
        mScannerView.setFlash(mFlash);
    }

    @Override
    public void handleResult(Result result) {
        // A 200 ms vibration plus the beep from res/raw signal that a code was read.
        mVibrator.vibrate(200);// 震动200毫秒
        // Sound errors are only logged, so a failed beep never stops the result from being
        // handled.
        try {
            Uri notification = Uri.parse("android.resource://"
                    + getPackageName() + "/" + R.raw.beep);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
                    notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //处理解析二维码结果
        dealResult(result.getContents());

    }

    /**
     * 处理二维码解码后的结果
     */
    private void dealResult(String str) {
        // An empty string gets a failure toast and the preview resumes at once. For rejected
        // codes, the dialogs' dismiss listeners resume the preview instead, so scanning continues.
        if (TextUtils.isEmpty(str)) {
            ToastUtil.show(JVAddScanDeviceActivity.this,
                    R.string.scan_qr_failed);
            mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
            return;
        }
        // A code that passes the check and does not start with C, in either case, goes to
        // JVAddLineDeviceAcitivity upper-cased. For example, "c123" becomes "C123" and opens the
        // download dialog whether or not it passes the check.
        if (RegularUtil.checkYSTNum(str)) {
            if (str.toUpperCase().startsWith("C")) {
                //cloudsee
                showDownloadDialog();
            } else {
                Intent intent = new Intent(JVAddScanDeviceActivity.this, JVAddLineDeviceAcitivity.class);
                intent.putExtra("gid", str.toUpperCase());//将结果携带到下个页面
                intent.putExtra("from", "qr_scan");
                startActivity(intent);
            }
        } else {
            if (str.toUpperCase().startsWith("C")) {
                //cloudsee
                showDownloadDialog();
            } else {
                // Any other text is shown verbatim in the error dialog.
                mErrorScanText.setText(str);
                mErrorDialog.show();
            }
        }
    }

    /**
     * 下载cloudsee life
     */
    private void showDownloadDialog() {
        // Built once and reused. A call while the dialog is already showing does nothing.
        if (mDownloadDialog == null) {
            mDownloadDialog = new CustomDialog.Builder(JVAddScanDeviceActivity.this)
                    .setMessage(R.string.add_dev_not_support_cat)
                    .setNegativeButton(
                            R.string.cancel,
                            new android.content.DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(
                            R.string.dialog_download,
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                    // A failure to open the link, such as no app for ACTION_VIEW,
                                    // is only logged.
                                    try {
                                        Uri uri = Uri
                                                .parse(WebApi.DOWNLOAD_CLOUDSEE_LIFE_URL);
                                        Intent intent = new Intent(
                                                Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create();
            // Tapping outside, pressing back, or pressing either button all end in the dismiss
            // listener, which resumes the camera preview.
            mDownloadDialog.setCanceledOnTouchOutside(true);
            mDownloadDialog.setCancelable(true);
            mDownloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface arg0) {
                    mDownloadDialog.dismiss();
                    mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
                }
            });
        }
        if (!mDownloadDialog.isShowing()) {
            mDownloadDialog.show();
        }
    }

    /**
     * The positive button only dismisses. Resuming the preview is left to the dismiss listener, so
     * outside taps and back behave the same way.
     */
    private void initErrorDialog() {
        View dialogScanErrorView = View.inflate(this, R.layout.dialog_scan_result, null);
        mErrorScanText = (TextView) dialogScanErrorView.findViewById(R.id.scan_result_text);
        mErrorDialog = new CustomDialog.Builder(JVAddScanDeviceActivity.this)
                .setContentView(dialogScanErrorView)
                .setPositiveButton(R.string.scan_result_positive_btn,
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                mErrorDialog.dismiss();
                            }
                        }).create();
        mErrorDialog.setCanceledOnTouchOutside(true);
        mErrorDialog.setCancelable(true);
        mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                mErrorDialog.dismiss();
                mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
            }
        });
    }

    private void startPhotoZoom(Uri uri, int size) {
        // Asks a crop app for a 1:1 selection scaled to size by size pixels, returned as a bitmap
        // under "data" in the result extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        try {
            startActivityForResult(intent, REQUEST_CUT);
        } catch (ActivityNotFoundException e) {
            // With no crop app available, the lock is dropped so the camera can run again, and the
            // picked image is not decoded.
            isLocked = false;
        }
    }

    /**
     * 保存裁剪后的图片并记录其路径
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        // The path is cleared first so a file from an earlier pick is never decoded by mistake.
        mQRFilePath = null;
        if (bundle != null) {
            Bitmap bitmap = bundle.getParcelable("data");
            saveBitmap(bitmap);
            // The path is set only when a bitmap came back and was passed on to be written.
            if (bitmap != null) {
                mQRFilePath = AppConsts.APP_PATH + "scanqr.jpg";
            }
        }
    }

    /**
     * 保存选中的二维码图片，用于解析
     */
    public void saveBitmap(Bitmap bm) {
        // Overwrites the single fixed file scanqr.jpg under AppConsts.APP_PATH, so only one
        // pending image exists at a time.
        if (bm == null) {
            return;
        }
        File f = new File(AppConsts.APP_PATH + "scanqr.jpg");
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            // PNG is lossless, so the quality argument of 90 has no effect here.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();

        } catch (Exception e) {
            // Write errors are only logged and are not reported to setPicToView, which still sets
            // the path whenever the bitmap was non-null.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        // Delivered on the main thread. Tag 0 closes this screen, and other tags are ignored.
        switch (event.getEventTag()) {
            case 0:
                //销毁本界面
                finish();
            default:
                break;
        }
    }
}
