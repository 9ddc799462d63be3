/*
 * Gives the user several ways to add a device: typing a number, scanning a QR code, sound-wave
 * setup, or LAN scanning. ButterKnife binds the views and routes their clicks to doClick. doClick
 * first checks the device-count limit, then logs an analytics event and starts the next screen or
 * posts an event. The input field switches between the add button and the QR icon, depending on
 * whether it holds text. The activity subscribes to EventBus between initSettings and freeMe. When
 * a matching ComponentEvent arrives, it forwards the device number as a DeviceEvent and closes.
 */
package com.dratelor.adddevice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.PermissionUtils;
import com.dratelor.commons.RegularUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.ClearEditText;
import com.dratelor.person.web.WebApi;

import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加设备方式
 */

public class JVAddDeviceActivity extends BaseActivity {
    @BindView(R.id.et_add_device)
    ClearEditText mInput;

    @BindView(R.id.btn_add)
    Button mAddDevice;

    @BindView(R.id.iv_qr)
    ImageView mQRCode;

    @BindView(R.id.add_by_wave)
    RelativeLayout addByWave;

    /**
     * Kept so the back button on the top bar reaches this activity's onClick.
     */
    private TopBarLayout mTopBar;

    /**
     * Created on first use by showDownloadDialog and reused on later calls.
     */
    private CustomDialog mDownloadDialog;

    @Override
    protected void initSettings() {
        // This must be matched by the unregister in freeMe, or EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUi() {
        this.setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);

        mTopBar = getTopBarView();
        mTopBar.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_dev_mode, this);

        // When the field shows its clear icon (it has text), the add button replaces the QR icon.
        // When the icon is hidden, the QR icon comes back.
        mInput.setListener(new ClearEditText.NextWorkListener() {
            @Override
            public void doTextChanged(String text) {
            }

            @Override
            public void showClearIcon(boolean show) {
                if (show) {
                    showAddDeviceView();
                } else {
                    showQRView();
                }
            }

            @Override
            public void doFocusChange(boolean hasFocus) {
            }
        });
        // The sound-wave option is hidden when OEMConsts.BOOLEAN_WAVE_SET is false.
        if (!OEMConsts.BOOLEAN_WAVE_SET) {
            addByWave.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_add, R.id.iv_qr, R.id.mode_other, R.id.mode_wave})
    public void doClick(View view) {
        // The limit check comes before the switch, so every option, including QR scanning and LAN
        // scanning, is blocked once the device count is reached.
        if (!DeviceUtil.isAddDeviceEnable()) {
            ToastUtil.show(JVAddDeviceActivity.this, R.string.add_dev_most_count);
            return;
        }
        Properties properties;
        switch (view.getId()) {
            case R.id.btn_add:
                properties = new Properties();
                properties.put("classify", "云视通号添加");
                MTAManager.trackCustomKVEvent(this, "add_device", properties);
                addDevice();
                break;
            case R.id.iv_qr:
                // If the camera permission is not yet held, nothing opens here. Any grant arrives
                // later through onRequestPermissionsResult.
                if(!PermissionUtils.checkCameraPermission(JVAddDeviceActivity.this,"android.permission.CAMERA")){
                    return;
                }
                properties = new Properties();
                properties.put("classify", "二维码扫描");
                MTAManager.trackCustomKVEvent(this, "add_device", properties);
                Intent qr = new Intent(JVAddDeviceActivity.this, JVAddScanDeviceActivity.class);
                startActivity(qr);
                break;
            case R.id.mode_wave: {
                properties = new Properties();
                properties.put("classify", "声波配置");
                MTAManager.trackCustomKVEvent(this, "add_device", properties);
                Intent wave = new Intent(JVAddDeviceActivity.this, JVAddWifiDeviceActivity.class);
                startActivity(wave);
                break;
            }
            case R.id.mode_other:
                properties = new Properties();
                properties.put("classify", "局域网扫描");
                MTAManager.trackCustomKVEvent(this, "add_device", properties);

                // Instead of opening a screen, this posts DeviceEvent(2) for another subscriber to
                // handle, then closes this activity.
                DeviceEvent deviceEvent = new DeviceEvent(2);
                EventBus.getDefault().post(deviceEvent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 6 is handled, and only the first permission and result are checked.
        if(requestCode == 6){
            if (permissions.length == 0 || grantResults.length == 0) {
                return;
            }
            // A granted permission is not enough: PermissionUtils.isCameraCanUse must also pass
            // before the scanner opens.
            if (permissions[0].equals("android.permission.CAMERA") && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && PermissionUtils.isCameraCanUse()) {
                // 说明已经获取到摄像头权限了
                Intent qr = new Intent(JVAddDeviceActivity.this, JVAddScanDeviceActivity.class);
                startActivity(qr);

            } else {
                // If the user denies the permission while Android says no rationale should be
                // shown, this dialog offers the app settings page. If a rationale is still due,
                // the method does nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage(R.string.add_dev_grant_camera)
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PermissionUtils.getAppDetailSettingIntent(JVAddDeviceActivity.this);
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create();
                    dialog.show();
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The top bar sends its clicks here, and only its left (back) button is handled.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void showAddDeviceView() {
        mAddDevice.setVisibility(View.VISIBLE);
        mQRCode.setVisibility(View.GONE);
    }

    private void showQRView() {
        mAddDevice.setVisibility(View.GONE);
        mQRCode.setVisibility(View.VISIBLE);
    }


    private void addDevice() {
        // The number is trimmed and upper-cased before any check. For example, " c12345 " becomes
        // "C12345", so a lowercase prefix is still caught by the "C" test below.
        String yst_Gid = mInput.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(yst_Gid)) {
            ToastUtil.show(JVAddDeviceActivity.this,
                    R.string.add_dev_yst_id_empty);
            return;
        }
        if (!RegularUtil.checkYSTNum(yst_Gid)) {
            ToastUtil.show(JVAddDeviceActivity.this,
                    R.string.add_dev_yst_id_error);
            return;
        }
        // A number that matches an existing device is rejected before any screen opens.
        if (DeviceUtil.getDeviceByFullNo(yst_Gid) != null) {
            ToastUtil.show(JVAddDeviceActivity.this,
                    R.string.add_dev_conflict);
            return;
        }
        // Numbers starting with "C" are not added here: the user gets a prompt to download another
        // app. Any other valid number opens JVAddLineDeviceAcitivity with the number in the "gid"
        // extra.
        if (yst_Gid.startsWith("C")) {
            showDownloadDialog();
        } else {
            Intent add = new Intent(this, JVAddLineDeviceAcitivity.class);
            add.putExtra("gid", yst_Gid);
            startActivity(add);
        }
    }

    /**
     * This runs on the main thread because it posts events and calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        switch (event.getEventTag()) {
            case 0:
                // Only tag 0 events addressed to this class by simple name ("JVAddDeviceActivity")
                // are acted on. The attachment is passed on as the device number in a
                // DeviceEvent(0).
                if (TextUtils.equals(event.getName(), this.getClass().getSimpleName())) {
                    DeviceEvent deviceEvent = new DeviceEvent(0);
                    deviceEvent.setDeviceNo(event.getAttachment());
                    EventBus.getDefault().post(deviceEvent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int notifyId, int sessionId, int accountId, Object object) {
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
    }

    private void showDownloadDialog() {
        // The dialog is built once, with both buttons and cancel-on-outside-touch, and reused
        // after that.
        if (mDownloadDialog == null) {
            mDownloadDialog = new CustomDialog.Builder(this)
                    .setMessage(R.string.add_dev_not_support_cat)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.dialog_download,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // If no app can open the download link, startActivity throws.
                                    // The exception is caught and printed, so the activity stays
                                    // open.
                                    try {
                                        Uri uri = Uri.parse(WebApi.DOWNLOAD_CLOUDSEE_LIFE_URL);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                    .create();
            mDownloadDialog.setCanceledOnTouchOutside(true);
            mDownloadDialog.setCancelable(true);
        }
        // This guard stops a second tap on add from showing the same dialog twice.
        if (!mDownloadDialog.isShowing()) {
            mDownloadDialog.show();
        }
    }

}
