/*
 * Entry screen for adding a device: the user types a device number or picks the QR scan, wave or
 * other mode. A typed number is upper-cased and checked, then passed to JVAddLineDeviceAcitivity
 * in the "gid" extra. The activity stays registered on the default EventBus from initSettings
 * until freeMe. When the line-device screen posts a ComponentEvent carrying this class's simple
 * name, handleEventBus turns it into a DeviceEvent and closes this screen. Every mode button is
 * gated by DeviceUtil.isAddDeviceEnable, and the camera path continues in
 * onRequestPermissionsResult when permission is not yet held.
 */
package com.dratelor.guest.adddevice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.PermissionUtils;
import com.dratelor.commons.RegularUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.ClearEditText;
import com.dratelor.person.web.WebApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVAddDeviceActivity extends BaseActivity {

    @BindView(R.id.et_add_device)
    ClearEditText mInput;

    @BindView(R.id.iv_qr)
    ImageView mQRCode;

    @BindView(R.id.btn_add)
    Button mAddDevice;

    /**
     * Built on first use by showDownloadDialog and reused after that.
     */
    private CustomDialog mDownloadDialog;

    @BindView(R.id.add_by_wave)
    RelativeLayout addByWave;

    private TopBarLayout mTopBar;

    @Override
    protected void initSettings() {
        // Registration must come before any post from the line-device screen; freeMe unregisters,
        // so the two stay paired for the activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_add_device);
        // Binding runs after setContentView because the bindings look up views in the inflated
        // layout; mInput and the other bound fields are null until then.
        ButterKnife.bind(this);
        mTopBar = getTopBarView();
        mTopBar.setTopBar(R.drawable.selector_back_icon, -1,
                R.string.add_dev_mode, this);
        // The field's clear-icon callback also switches between the two actions: with the icon
        // shown the add button appears and the QR icon hides, otherwise the reverse, so only one
        // of them is visible at a time.
        mInput.setListener(new ClearEditText.NextWorkListener() {

            @Override
            public void showClearIcon(boolean isShow) {
                if (isShow) {
                    showAddDeviceView();
                } else {
                    showQRView();
                }
            }

            @Override
            public void doFocusChange(boolean hasFocus) {
            }

            @Override
            public void doTextChanged(String ystNum) {
            }
        });

        // The wave mode row is hidden when the OEM flag is off, and then its case in doClick
        // cannot be reached by a tap.
        if (!OEMConsts.BOOLEAN_WAVE_SET) {
            addByWave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void saveSettings() {
    }

    @OnClick({R.id.btn_add, R.id.iv_qr, R.id.mode_wave, R.id.mode_other})
    public void doClick(View v) {
        // The limit check comes first, so when DeviceUtil reports that no more devices can be
        // added, every button, including scan and wave, only shows the add_dev_most_count toast.
        if (DeviceUtil.isAddDeviceEnable()) {
            switch (v.getId()) {
                case R.id.btn_add:
                    addDevice();
                    break;
                case R.id.iv_qr:
                    // If the check fails the scan screen is not opened here;
                    // onRequestPermissionsResult opens it once the camera is granted.
                    if (!PermissionUtils.checkCameraPermission(this, Manifest
                            .permission.CAMERA)) {
                        return;
                    }
                    startActivity(new Intent(this, JVAddScanDeviceActivity.class));
                    break;
                case R.id.mode_wave:
                    startActivity(new Intent(this, JVAddWifiDeviceActivity.class));
                    break;
                case R.id.mode_other:
                    // Other mode hands control back through a DeviceEvent with code 2 and closes
                    // this screen.
                    DeviceEvent deviceEvent = new DeviceEvent(2);
                    EventBus.getDefault().post(deviceEvent);
                    finish();
                    break;
            }
        } else {
            ToastUtil.show(this, R.string.add_dev_most_count);
        }

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
        // Trimmed and upper-cased so the format check, the duplicate lookup and the extra all see
        // the same form, e.g. " a123 " becomes "A123".
        String gid = mInput.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(gid)) {
            ToastUtil.show(this, R.string.add_dev_yst_id_empty);
            return;
        }

        if (!RegularUtil.checkYSTNum(gid)) {
            ToastUtil.show(this, R.string.add_dev_yst_id_error);
            return;
        }

        // Numbers already present in the device list are rejected before any screen is opened.
        if (DeviceUtil.getDeviceByFullNo(gid) != null) {
            ToastUtil.show(this, R.string.add_dev_conflict);
            return;
        }
        // Numbers starting with "C" are not added here; the user is offered the download dialog
        // instead.
        if (gid.startsWith("C")) {
            showDownloadDialog();
            return;
        }
        Intent intent = new Intent(this, JVAddLineDeviceAcitivity.class);
        intent.putExtra("gid", gid);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        // Only tag 0 events addressed to this class's simple name are taken, which is what
        // JVAddLineDeviceAcitivity.addDevice posts; the device number it attached is forwarded in
        // a DeviceEvent with code 0 before this screen closes.
        if (event.getEventTag() == 0 && TextUtils
                .equals(event.getName(), this.getClass().getSimpleName())) {
            DeviceEvent deviceEvent = new DeviceEvent(0);
            deviceEvent.setDeviceNo(event.getAttachment());
            EventBus.getDefault().post(deviceEvent);
            finish();
        }
    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
    }

    private void showDownloadDialog() {
        // The dialog is created once and kept; the isShowing check below stops a second tap from
        // showing it twice.
        if (null == mDownloadDialog) {
            mDownloadDialog = new CustomDialog.Builder(this).setMessage(R.string.add_dev_not_support_cat)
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
                                    // startActivity throws ActivityNotFoundException when nothing
                                    // can open the link; catching it keeps the tap from crashing
                                    // the screen.
                                    try {
                                        Uri testUri = Uri
                                                .parse(WebApi.DOWNLOAD_CLOUDSEE_LIFE_URL);
                                        Intent viewIntent = new Intent(
                                                "android.intent.action.VIEW",
                                                testUri);
                                        startActivity(viewIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create();
            mDownloadDialog.setCanceledOnTouchOutside(true);
            mDownloadDialog.setCancelable(true);
        }

        if (!mDownloadDialog.isShowing()) {
            mDownloadDialog.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 6 with at least one permission and one result is handled; other codes
        // fall through untouched.
        if (requestCode == 6 && permissions.length > 0 && grantResults.length > 0) {
            // Both the grant and PermissionUtils.isCameraCanUse must hold before the scan screen
            // opens.
            if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils
                    .isCameraCanUse()) {
                startActivity(new Intent(this, JVAddScanDeviceActivity.class));
            } else {
                // After a denial, shouldShowRequestPermissionRationale returns false when the
                // system will no longer prompt, so the user is sent to the app settings page
                // instead; when it returns true nothing is shown.
                if (!ActivityCompat
                        .shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(this).setMessage(R.string.add_dev_grant_camera)
                            .setPositiveButton(R.string.sure, new DialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    PermissionUtils.getAppDetailSettingIntent(JVAddDeviceActivity
                                            .this);
                                }
                            }).setNegativeButton(R.string.cancel, null).create().show();
                }
            }
        }
    }

}
