/*
 * Adds a device from a QR code read either by the live ZBar camera preview or from a gallery
 * image. Camera hits arrive in handleResult. A gallery image goes through pick, crop, saving to a
 * file and a background decode in mQRCodeDecodeTask, whose onFinish feeds the same dealResult.
 * dealResult sends a short code that passes RegularUtil.checkYSTNum to JVAddLineDeviceAcitivity,
 * sends any code starting with "C" to a download prompt, and shows anything else in an error
 * dialog whose dismissal resumes the preview. isLocked keeps onResume and onPause from touching
 * the camera between the two external activities, and an EventBus event with tag 0 closes the
 * screen.
 */
package com.dratelor.guest.adddevice;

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

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.QRCodeDecoder;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.commons.RegularUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.person.web.WebApi;

import java.io.File;
import java.io.FileOutputStream;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("deprecation")
public class JVAddScanDeviceActivity extends BaseActivity implements
		ZBarScannerView.ResultHandler {

	@BindView(R.id.topbar)
	TopBarLayout mTopBarView;// 标题bar

	@BindView(R.id.scan_view)
	ZBarScannerView mScannerView;// 扫描View

	@BindView(R.id.flash)
	ImageView mFlashBtn;// 闪光灯

	@BindView(R.id.fileqr)
	ImageView mFileQr;// 二维码图片

	private Vibrator mVibrator;// 震动服务

	/**
	 * Desired flash state; only toggleFlash pushes it to the camera and the button icon.
	 */
	private boolean mFlash; // 闪光灯标记

	private boolean mAutoFocus;

	private int mCameraId = -1;

	/**
	 * Set true between the pick result and the crop result so the onResume that follows the pick
	 * does not restart the camera.
	 */
	private boolean isLocked;

	private String mQRFilePath;// 二维码路径

	private String mScanQRCodeResult;// 二维码扫描结果

	private CustomDialog mDownloadDialog;// 下载云视通Living的提示框

	private CustomDialog mErrorDialog;// 扫描不正确的提示框

	private TextView mErrorScanText;

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	@Override
	protected void initSettings() {
		// Paired with the unregister in freeMe.
		EventBus.getDefault().register(this);
		mFlash = false;
		mAutoFocus = true;
		mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_add_scan_device);
		ButterKnife.bind(this);
		Drawable drawable = getResources().getDrawable(R.drawable.bg_scan_qr);
		getWindow().setBackgroundDrawable(drawable);
		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		mTopBarView.setTopBarBackgroundResource(R.color.transparent);
		mTopBarView.setTopBar(R.drawable.selector_back_icon,
				-1, R.string.add_dev_net_qr,
				this);

		// Devices without a flash never show the flash toggle.
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH)) {
			mFlashBtn.setVisibility(View.GONE);
		}

		initErrorDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Once the picker returns, onActivityResult runs before onResume. The camera stays off
		// until the crop result clears the lock.
		if (!isLocked) {
			mScannerView.setResultHandler(this);
			mScannerView.startCamera(); // Start camera on resume
			mScannerView.setAutoFocus(mAutoFocus);
			// Reapplies the stored flash state to the newly started camera, for example turning
			// the flash off after a gallery pick set mFlash to false.
			toggleFlash();
		}

	}

	/**
	 * 释放资源
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (!isLocked) {
			mScannerView.stopCamera();
		}
	}

	/**
	 * 处理标题顶部的按钮
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The top bar's left button closes the screen.
		if (id == R.id.left_btn) {
			finish();
		}
	}

	@OnClick({ R.id.flash, R.id.fileqr })
	public void doClick(View v) {
		int id = v.getId();
		if (id == R.id.flash) {
			// Flips the state, then applies it to both the icon and the camera.
			mFlash = !mFlash;
			toggleFlash();
		} else if (id == R.id.fileqr) {
			// The flash state changes here only. The camera picks it up through toggleFlash when
			// onResume runs after the crop.
			mFlash = false;
			Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
			pickIntent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			// If no app can handle the image pick, the tap does nothing.
			if (pickIntent.resolveActivity(getPackageManager()) != null) {
				startActivityForResult(pickIntent, REQUEST_CODE);
			}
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
		// Cancels a decode that may still be running, so onFinish does not report into a closed
		// screen.
		doCancelQRCodeDecodeTask();
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	/**
	 * The request codes tell the pick result (100) from the crop result (200) in onActivityResult.
	 * PHOTO_CUT_SIZE asks the cropper for a 300×300 output.
	 */
	private final int REQUEST_CODE = 100;

	private final int REQUEST_CUT = 200;

	private final int PHOTO_CUT_SIZE = 300;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE) {
				isLocked = true;
				if (data != null) {
					// The picked image's uri goes straight to the cropper.
					startPhotoZoom(data.getData(), PHOTO_CUT_SIZE);
				}
			} else if (requestCode == REQUEST_CUT) {
				// Unlocking here lets the onResume that follows restart the camera.
				isLocked = false;
				if (data != null) {
					setPicToView(data);
					// setPicToView leaves the path null when no bitmap came back. saveBitmap
					// deletes the file when writing fails, so either case ends in the failure
					// toast.
					if (mQRFilePath == null || !new File(mQRFilePath).exists()) {
						ToastUtil.show(JVAddScanDeviceActivity.this,
								R.string.scan_qr_failed);
						return;
					}
					// The progress dialog stays up until onFinish dismisses it.
					createDialog(R.string.dialog_parse, false);
					// The same task object is restarted before each execution, so every crop
					// reuses it.
					mQRCodeDecodeTask.restart();
					BackgroundHandler.execute(mQRCodeDecodeTask);
				}
			}
		} else if (resultCode == RESULT_CANCELED) {
			// A cancel from either the picker or the cropper unlocks the camera.
			isLocked = false;
		}
	}

	/**
	 * 扫描二维码的逻辑
	 */
	private SimpleTask mQRCodeDecodeTask = new SimpleTask() {

		@Override
		public void doInBackground() {
			// Runs off the main thread and leaves its result in the shared field that onFinish
			// reads.
			mScanQRCodeResult = QRCodeDecoder.syncDecodeQRCode(mQRFilePath);
		}

		@Override
		public void onFinish(boolean canceled) {
			// The dialog is dismissed even on cancel. The result is only acted on when the task
			// finished normally.
			dismissDialog();
			if (!canceled) {
				if (TextUtils.isEmpty(mScanQRCodeResult)) {
					ToastUtil.show(JVAddScanDeviceActivity.this,
							R.string.scan_qr_failed);
				} else {
					dealResult(mScanQRCodeResult);
				}
			}
		}
	};

	private void doCancelQRCodeDecodeTask() {
		mQRCodeDecodeTask.cancel();
		// After this the task cannot be restarted, so it belongs only in teardown.
		mQRCodeDecodeTask = null;
	}

	private void toggleFlash() {
		if (mFlash) {
			mFlashBtn.setImageResource(R.drawable.selector_light_on);
		} else {
			mFlashBtn.setImageResource(R.drawable.selector_light_off);
		}
		mScannerView.setFlash(mFlash);
	}

	@Override
	public void handleResult(Result rawResult) {
		// Vibrates for 200 ms and plays the bundled beep. A failure to play the sound is swallowed
		// so the result is still handled.
		mVibrator.vibrate(200);
		try {
			Uri notification = Uri.parse("android.resource://"
					+ getPackageName() + "/" + R.raw.beep);
			Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
					notification);
			r.play();
		} catch (Exception e) {
		}
		String result = rawResult.getContents();
		dealResult(result);
	}

	/**
	 * Example: "c123" upper-cases to "C123" and opens the download prompt whether or not it passes
	 * the number check. A 25-character text not starting with "C" fails the length test and is
	 * shown in the error dialog.
	 */
	private void dealResult(String result) {
		if (TextUtils.isEmpty(result)) {
			ToastUtil.show(JVAddScanDeviceActivity.this, R.string.scan_qr_failed);
			// The ZBar view stops delivering results after one hit, so an empty read resumes the
			// preview at once.
			mScannerView.resumeCameraPreview(this);
		} else {
			if (result.length() <= 10 && RegularUtil.checkYSTNum(result)) {
				if (result.toUpperCase().startsWith("C")) {
					showDownloadDialog();
				} else {
					Intent intent = new Intent(JVAddScanDeviceActivity.this,
							JVAddLineDeviceAcitivity.class);
					// The device number is passed upper-cased together with a "from" marker of
					// "qr_scan".
					intent.putExtra("gid", result.toUpperCase());
					intent.putExtra("from", "qr_scan");
					startActivity(intent);
				}
			} else {
				if (result.toUpperCase().startsWith("C")) {
					showDownloadDialog();
				} else {
					mErrorScanText.setText(result);
					mErrorDialog.show();
				}
			}
		}
	}

	/**
	 * 显示 提示下载云视通Living的对话框
	 */
	private void showDownloadDialog() {
		// Built lazily on first use and reused afterwards.
		if (null == mDownloadDialog) {
			mDownloadDialog = new CustomDialog.Builder(this)
					.setMessage(R.string.add_dev_not_support_cat)
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							})
					.setPositiveButton(R.string.dialog_download,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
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
			mDownloadDialog.setCanceledOnTouchOutside(true);
			mDownloadDialog.setCancelable(true);
			// Any way of dismissing, whether by a button, an outside touch or Back, resumes the
			// camera preview for the next scan.
			mDownloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					mDownloadDialog.dismiss();
					mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
				}
			});
		}

		// Prevents stacking a second copy when another result arrives while the prompt is open.
		if (!mDownloadDialog.isShowing()) {
			mDownloadDialog.show();
		}
	}

	/**
	 * 初始化对话框 ,当扫描不了的时候
	 */
	private void initErrorDialog() {
		// Built once in initUi. dealResult only sets the text and shows the dialog.
		View contentView = View.inflate(this, R.layout.dialog_scan_result, null);
		mErrorScanText = (TextView) contentView
				.findViewById(R.id.scan_result_text);
		mErrorDialog = new CustomDialog.Builder(this)
				.setContentView(contentView)
				.setPositiveButton(R.string.scan_result_positive_btn,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mErrorDialog.dismiss();
							}
						}).create();
		mErrorDialog.setCanceledOnTouchOutside(true);
		mErrorDialog.setCancelable(true);
		mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				mErrorDialog.dismiss();
				mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
			}
		});
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 * @param size
	 */
	private void startPhotoZoom(Uri uri, int size) {
		// Asks a crop activity for a square 1:1 selection scaled to size×size and returned inline
		// as the "data" extra, which setPicToView reads.
		final String action = "com.android.camera.action.CROP"; // 截取动作
		Intent intent = new Intent(action); // 中间的是动作
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true"); // 是一个声明，可以让裁剪框进行缩放

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		try {
			startActivityForResult(intent, REQUEST_CUT);
		} catch (ActivityNotFoundException e) {
			// Without a crop app, the lock is released so onResume restarts the camera, and the
			// user sees the failure toast.
			isLocked = false;
			ToastUtil.show(JVAddScanDeviceActivity.this, R.string.scan_qr_failed);
		}
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		// The path is cleared first so a stale file from an earlier crop is not decoded.
		mQRFilePath = null;
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			saveBitmap(photo);
			// The path is set only when a bitmap came back and was passed on to be written.
			if (photo != null) {
				mQRFilePath = AppConsts.APP_PATH + "scanqr.jpg";
			}
		}
	}

	/**
	 * 保存方法
	 * 
	 * @param bmp
	 */
	public void saveBitmap(Bitmap bmp) {
		if (bmp == null) {
			return;
		}
		// One fixed file is reused for every crop, and any old copy is deleted first.
		File file = new File(AppConsts.APP_PATH + "scanqr.jpg");
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// Removing a partly written file makes the existence check in onActivityResult fail.
			file.delete();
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
		// Only tag 0 is handled, and it closes this screen.
		switch (event.getEventTag()) {
			case 0:
				finish();
				break;
			default:
				break;
		}
	}

}
