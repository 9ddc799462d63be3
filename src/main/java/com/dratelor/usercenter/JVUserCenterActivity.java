/*
 * Runs the account profile screen: it fills the nickname, bound phone and bound email rows from
 * AccountUtils and sends taps to the nickname, bind and reset-password screens. Changing the
 * avatar goes through an overlay inside this layout. A camera thumbnail or a gallery Uri is passed
 * to JVCropActivity, and the cropped bitmap it returns is shown and written as a PNG named after
 * the mixed user id. initHeadImage reads that same file on start, so a saved avatar reappears
 * later. Results from the nickname and bind screens only re-read AccountUtils, so a row changes
 * only if AccountUtils already holds the new value.
 */
package com.dratelor.usercenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.PermissionUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JVUserCenterActivity extends BaseActivity {

    public final static String TAG = "JVUserCenterActivity";

    // 绑定手机
    public final static int BIND_PHONE = 0;
    // 绑定邮箱
    public final static int BIND_EMAIL = 1;

    // 昵称
    private TextView mNickName;
    /**
     * Second view for the same nickname as mNickName; setNickname writes both.
     */
    private TextView mShowName;
    //头像布局
    private RelativeLayout mHead;
    // 昵称界面
    private LinearLayout mNickNameSet;
    // 绑定手机
    private LinearLayout mBindPhone;
    // 绑定邮箱
    private LinearLayout mBindEmail;
    // 修改密码
    private LinearLayout mResetPwd;
    //邮箱和手机是否绑定
    private boolean mPhoneIsBind, mEmailIsBind;

    // 返回按钮
    private ImageButton mBack;
    // 头像
    private CircleImageView mHeadImg;
    // 已绑定的手机
    private TextView mBindedPhone;
    // 已绑定的邮箱
    private TextView mBindedEmail;
    //拍照、选择、取消布局
    private FrameLayout mPopLayout;
    // 拍照
    private Button mPopCamera;
    //选择
    private Button mPopCapture;
    //取消
    private Button mPopCancel;
    //背景黑色半透明
    private TextView mPopBig;
    //手机栏右边箭头
    private ImageView mPhoneRight;
    //邮箱栏右边箭头
    private ImageView mMailRight;
    //拍照后,跳转到裁剪界面
    public final static int CAPTURE_IMAGE_RESULT_CODE = 100;
    //裁剪后,返回头像图片
    public final static int CROP_IMAGE_RESULT_CODE = 101;
    //选择本地照片
    public final static int SCAN_IMAGE_LOCAL_ALL = 200;





    private PopupWindow mUserCenterPop;

    /**
     * 输出图片大小
     */
    public final static float BITMAP_OUT_WIDTH = 160;
    /**
     * Together with BITMAP_OUT_WIDTH, the target length for the shorter side in scaleImage.
     */
    public final static float BITMAP_OUT_HEIGHT = 160;
    //修改昵称
    public final static int USERCENTER_CHANGE_NICKNAME = 102;
    //绑定(成功)
    public final static int USERCENTER_BIND_SUCCESS = 103;

    private View bindPhoneDivider;

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    protected void initUi() {

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_usercenter);
        // 头像
        mHeadImg = (CircleImageView) findViewById(R.id.usercenter_main_headimg);
        // 已绑定的手机
        mBindedPhone = (TextView) findViewById(R.id.usercenter_main_bindphone);
        // 已绑定的邮箱
        mBindedEmail = (TextView) findViewById(R.id.usercenter_main_bindemail);
        // 昵称
        mNickName = (TextView) findViewById(R.id.usercenter_nickname_show);
        // 昵称
        mShowName = (TextView) findViewById(R.id.usercenter_main_nickname);
        //头像布局
        mHead = (RelativeLayout) findViewById(R.id.usercenter_head);
        // 昵称界面
        mNickNameSet = (LinearLayout) findViewById(R.id.usercenter_nickname);
        // 绑定手机
        mBindPhone = (LinearLayout) findViewById(R.id.usercenter_bindphone);
        // 绑定邮箱
        mBindEmail = (LinearLayout) findViewById(R.id.usercenter_bindemail);
        // 修改密码
        mResetPwd = (LinearLayout) findViewById(R.id.usercenter_resetpwd);
        bindPhoneDivider = findViewById(R.id.bind_phone_divider);

        // When the OEM build disables phone binding, the row and its divider are both removed from
        // layout (GONE), so the phone bind branch in onClick can't be reached.
        if(!OEMConsts.BOOLEAN_BIND_PHONE){
            mBindPhone.setVisibility(View.GONE);
            bindPhoneDivider.setVisibility(View.GONE);
        }
        // 返回按钮
        mBack = (ImageButton) findViewById(R.id.usercenter_top_back);
        //拍照、选择、取消布局
        mPopLayout = (FrameLayout) findViewById(R.id.usercenter_headimg_pop);
        // 拍照
        mPopCamera = (Button) findViewById(R.id.usercenter_pop_camera);
        //选择
        mPopCapture = (Button) findViewById(R.id.usercenter_pop_capture);
        //取消
        mPopCancel = (Button) findViewById(R.id.usercenter_pop_cancel);
        //背景黑色半透明
        mPopBig = (TextView) findViewById(R.id.usercenter_pop_background);
        //手机栏右边箭头
        mPhoneRight = (ImageView) findViewById(R.id.usercenter_phone_right);
        //邮箱栏右边箭头
        mMailRight = (ImageView) findViewById(R.id.usercenter_mail_right);

        // Every clickable view goes through onClick, which dispatches on the view id.
        mPopCamera.setOnClickListener(this);
        mPopCapture.setOnClickListener(this);
        mPopCancel.setOnClickListener(this);
        mPopBig.setOnClickListener(this);
        mHeadImg.setOnClickListener(this);
        mNickNameSet.setOnClickListener(this);
        mBindPhone.setOnClickListener(this);
        mBindEmail.setOnClickListener(this);
        mResetPwd.setOnClickListener(this);
        mBack.setOnClickListener(this);

        // The rows are filled only after all views are looked up, because the setters write into
        // them.
        initHeadImage();
        initDatas();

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

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }



    @Override
    public void onClick(View v) {
        // Ids not listed below fall through with no action.
        int id = v.getId();
        if (id == R.id.usercenter_top_back) {
            // 返回
            finish();
        } else if (id == R.id.usercenter_main_headimg) {
            // 头像
            if (!PermissionUtils.checkCameraPermission(this, Manifest.permission.CAMERA)) {
                // When the camera permission check returns false, the chooser overlay is not
                // opened on this tap.
                return;
            }

            showChoosePop();
        } else if (id == R.id.usercenter_nickname) {
            // 昵称
            Intent intent = new Intent();
            intent.setClass(JVUserCenterActivity.this,
                    JVUserCenterNickNameActivity.class);
            startActivityForResult(intent, USERCENTER_CHANGE_NICKNAME);
        } else if (id == R.id.usercenter_bindphone) {
            // 绑定手机
            if (mPhoneIsBind) {
                // An already bound phone makes the row do nothing; setPhone sets this flag and
                // also hides the arrow.
                return;
            }
            Intent bindPhoneIntent = new Intent();
            bindPhoneIntent.putExtra("type", BIND_PHONE);
            bindPhoneIntent.setClass(JVUserCenterActivity.this,
                    JVUsercenterBindActivity.class);
            // Phone and email share request code USERCENTER_BIND_SUCCESS; the returned "type"
            // extra tells onActivityResult which row to refresh.
            startActivityForResult(bindPhoneIntent, USERCENTER_BIND_SUCCESS);
        } else if (id == R.id.usercenter_bindemail) {
            // 绑定邮箱
            if (mEmailIsBind) {
                // Same rule as the phone row, driven by mEmailIsBind from setMail.
                return;
            }
            Intent bindEmailIntent = new Intent();
            bindEmailIntent.putExtra("type", BIND_EMAIL);
            bindEmailIntent.setClass(JVUserCenterActivity.this,
                    JVUsercenterBindActivity.class);
            startActivityForResult(bindEmailIntent, USERCENTER_BIND_SUCCESS);
        } else if (id == R.id.usercenter_resetpwd) {
            // 修改密码
            Intent resetIntent = new Intent();
            resetIntent.setClass(JVUserCenterActivity.this,
                    JVResetPwdActivity.class);
            // Started without a result, so nothing on this screen is refreshed after a password
            // change.
            startActivity(resetIntent);
        } else if (id == R.id.usercenter_pop_camera) {
            //拍照
            mPopLayout.setVisibility(View.GONE);
            // No output Uri is passed, so the camera app returns a small thumbnail Bitmap in the
            // "data" extra, which onActivityResult reads.
            Intent intent1 = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){//Android7.0以上授予读取Uri的权限
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivityForResult(intent1,
                    CAPTURE_IMAGE_RESULT_CODE);
        } else if (id == R.id.usercenter_pop_capture) {
            //选择手机本地头像
            mPopLayout.setVisibility(View.GONE);
            // ACTION_PICK on the external images collection returns the chosen image's Uri through
            // getData().
            Intent choosePhotoIntent = new Intent(Intent.ACTION_PICK,
                    null);
            // 设置选择类型为图片类型
            choosePhotoIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // 打开图片选择
            startActivityForResult(choosePhotoIntent, SCAN_IMAGE_LOCAL_ALL);
        } else if (id == R.id.usercenter_pop_background || id == R.id.usercenter_pop_cancel) {
            //黑色背景区域,取消
            mPopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示拍照、选择、取消界面
     */
    private void showChoosePop() {
        // The chooser is a FrameLayout in this activity's own layout, not a separate window; each
        // of its buttons and the dimmed background set it back to GONE.
        mPopLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化头像
     */
    private void initHeadImage() {
        // The file name is the mixed user id, the same name saveHead writes, so each account reads
        // its own avatar file.
        String imageName = AccountUtils.getInstance().getMixUserId();
        Bitmap bitmap = BitmapFactory.decodeFile(AppConsts.USERCENTER_IMAGE_HEAD + imageName + ".png");
        if (bitmap != null) {
            mHeadImg.setImageBitmap(bitmap);
        } else {
            // decodeFile returns null when the file is missing or can't be decoded, and that case
            // falls back to the default head drawable.
            mHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_center_head));
        }

    }

    /**
     * 保存头像文件夹是否存在，不存在则创建
     */
    private void saveHeadImage(Bitmap bitmap) {
        // mkdir creates only the last directory level; if it fails, a save-failure toast is shown
        // and no file is written.
        File headImgFile = new File(AppConsts.USERCENTER_IMAGE_HEAD);
        if (!headImgFile.exists()) {
            if (headImgFile.mkdir()) {
                MyLog.e(TAG, "saveHeadImage: mkdir success");
            } else {
                MyLog.e(TAG, "saveHeadImage: mkdir fail");
                ToastUtil.show(JVUserCenterActivity.this, getString(R.string.usercenter_head_save_fail));
                return;
            }
        }

        String userId = AccountUtils.getInstance().getMixUserId();
        saveHead(bitmap, userId);
    }

    /**
     * 保存头像
     *
     * @param bitmap 修改过的头像
     * @param userId 用户id
     */
    private void saveHead(Bitmap bitmap, String userId) {
        // The path is USERCENTER_IMAGE_HEAD + userId + ".png", so the file lands inside the
        // directory checked in saveHeadImage only if that constant ends with a separator.
        File myCaptureFile = new File(AppConsts.USERCENTER_IMAGE_HEAD + userId + ".png");
        MyLog.e(TAG, "saveHeadImage:  file = " + myCaptureFile);
        FileOutputStream fos;
        try {
            // An existing file is deleted and the FileOutputStream below recreates it, while a
            // missing one is created first; either way the stream writes into an empty file.
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
                MyLog.e(TAG, "saveHeadImage:  exists");
            } else {
                myCaptureFile.createNewFile();
                MyLog.e(TAG, "saveHeadImage:  not exists");
            }
            fos = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            MyLog.e(TAG, "saveHeadImage:  file io error");
            e.printStackTrace();
            ToastUtil.show(JVUserCenterActivity.this, getString(R.string.usercenter_head_save_fail));
        }
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // 成功完成
        if (resultCode != RESULT_OK) {
            return;
        }

        // Each request code is one step: camera and gallery results go on to cropping, the crop
        // result sets and saves the avatar, and the nickname and bind results refresh their text
        // rows.
        switch (requestCode) {
            case SCAN_IMAGE_LOCAL_ALL:// 本地选择
                // A gallery result without a Uri is ignored with no message.
                Uri uri = data.getData();
                if (null != uri) {
                    cropPhoto(uri);
                }
                break;

            case CAPTURE_IMAGE_RESULT_CODE:
                // 拿到Bitmap后跳转裁剪界面
                Bitmap bitmap = data.getParcelableExtra("data");

                // Null when the camera app returned no thumbnail, and then nothing happens.
                if (null != bitmap) {
                    cropPhoto(bitmap);
                }
                break;
            //返回  在bitmap中获取 传来的裁剪过的图片，然后设置在设置界面的头像
            case CROP_IMAGE_RESULT_CODE:
                MyLog.e(TAG, "CROP_IMAGE_RESULT_CODE" );
                try {
                    // The cropped image comes back under the "bitmap" extra; it is displayed
                    // before saving, so a failed save still leaves it on screen.
                    Bitmap pic = data.getParcelableExtra("bitmap");
                    MyLog.e(TAG, "pic = " + pic );
                    // 裁剪后的图片
                    if (pic != null) {
                        mHeadImg.setImageBitmap(pic);
                        saveHeadImage(pic);
                    }

                } catch (Exception e) {
                    // Any exception here is only printed, and the user sees no message.
                    e.printStackTrace();
                }
                break;
            case USERCENTER_CHANGE_NICKNAME:
                //返回 刷新昵称的修改
                setNickname();
                break;
            case USERCENTER_BIND_SUCCESS:
                // "type" defaults to 0, so a result without the extra refreshes the phone row. The
                // cases 0 and 1 match BIND_PHONE and BIND_EMAIL sent in onClick; any other value
                // refreshes nothing.
                int type = data.getIntExtra("type", 0);
                switch (type) {
                    case 0:
                        setPhone();
                        break;
                    case 1:
                        setMail();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scales both axes by one factor so the shorter side becomes 160 and the aspect ratio is kept.
     * For example, 640x480 has w > h, so both factors are 160/480 = 1/3 and the result is about
     * 213x160; a 320x320 image takes the else branch and becomes 160x160. A zero width or height
     * would divide by zero.
     */
    protected Bitmap scaleImage(Bitmap bm) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        // 设置想要的大小
        float newW = BITMAP_OUT_WIDTH;
        float newH = BITMAP_OUT_HEIGHT;
        // 计算缩放比例，使较短的一边缩放到目标大小
        float scaleW;
        float scaleH;
        if (w > h) {
            scaleW = newH / h;
            scaleH = newH / h;
        } else {
            scaleW = newW / w;
            scaleH = newW / w;
        }
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        // 得到新的图片
        bm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
        return bm;
    }

    /**
     * 跳转裁剪界面（拍照）
     *
     * @param bitmap
     */
    private void cropPhoto(Bitmap bitmap) {
        // The camera path passes the thumbnail as the "bitmap" extra, and the gallery overload
        // below passes the "uri" extra; both come back under CROP_IMAGE_RESULT_CODE.
        Intent intent = new Intent();
        intent.putExtra("bitmap", bitmap);
        intent.setClass(JVUserCenterActivity.this, JVCropActivity.class);
        startActivityForResult(intent, CROP_IMAGE_RESULT_CODE);

    }

    /**
     * 跳转裁剪界面（从图库获取）
     *
     * @param uri
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent();
        intent.setClass(JVUserCenterActivity.this, JVCropActivity.class);
        intent.putExtra("uri", uri);
        startActivityForResult(intent, CROP_IMAGE_RESULT_CODE);
    }


    /**
     * 初始化昵称，手机号，邮箱
     */
    private void initDatas() {
        // Called once from initUi; onActivityResult calls the single setters again after a change.
        setNickname();
        setPhone();
        setMail();
    }

    private void setNickname() {
        // Reads the value cached in AccountUtils, which the nickname screen updates before it
        // returns RESULT_OK.
        String nickname = AccountUtils.getInstance().getNickname();
        mNickName.setText(nickname);
        mShowName.setText(nickname);

    }

    private void setPhone() {
        String mobile = AccountUtils.getInstance().getPhone();
        // TextUtils.isEmpty treats null and "" alike as unbound. Unbound shows the prompt with the
        // arrow and clears mPhoneIsBind, so a tap opens the bind screen. Bound shows the number,
        // hides the arrow (INVISIBLE keeps its space) and sets the flag, so taps are ignored.
        if (TextUtils.isEmpty(mobile)) {
            mBindedPhone.setText(getString(R.string.usercenter_main_unbind_phone));
            mBindedPhone.setAlpha(1f);
            mPhoneRight.setVisibility(View.VISIBLE);
            mPhoneIsBind = false;
        } else {
            mBindedPhone.setText(mobile);
            mBindedPhone.setTextColor(getResources().getColor(R.color.tab_text));
            mPhoneRight.setVisibility(View.INVISIBLE);
            mPhoneIsBind = true;
        }
    }

    private void setMail() {
        String email = AccountUtils.getInstance().getMail();
        // Same rules as setPhone, applied to the email row and mEmailIsBind.
        if (TextUtils.isEmpty(email)) {
            mBindedEmail.setText(getString(R.string.usercenter_main_unbind_mail));
            mBindedEmail.setAlpha(1f);
            mMailRight.setVisibility(View.VISIBLE);
            mEmailIsBind = false;
        } else {
            mBindedEmail.setText(email);
            mBindedEmail.setTextColor(getResources().getColor(R.color.tab_text));
            mMailRight.setVisibility(View.INVISIBLE);
            mEmailIsBind = true;
        }


    }


}
