/*
 * Base activity that subclasses extend for shared screen behaviour. It wraps the subclass layout
 * in a common frame with an optional title bar, keeps the font scale at the default, and manages
 * one reusable loading dialog and a login prompt. onCreate must run before setContentView, because
 * it builds the inflater and the frame that setContentView fills. A transparent push goes from
 * handlePushMsg either to the alarm path or to a text dialog. The alarm path brings the app
 * forward if needed, then shows the alarm dialog or only rings. Permission results are forwarded
 * to EasyPermissions, which calls back the grant and deny handlers.
 */
package com.dratelor.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.common.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.JVPushDialog;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.ComponentUtil;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity超类，主要用于处理全局性的特殊事务（如：通用弹框、权限检查、推送消息、字体大小固定等...）
 */
public abstract class RootActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Implemented by subclasses to show the alarm dialog (true, with the raw push JSON) or hide it
     * (false, null); showPushMsg hides it before a text push and handleCommonAlarm shows it.
     */
    protected abstract void toggleAlarmDialog(boolean flag, String msg);

    /**
     * Set in onCreate and cancelled in onDestroy; handleAlarmTipsByConfig starts its pattern.
     */
    private Vibrator mVibrator;
    /**
     * Built-in alarm sound player, used when no custom ringtone URL is stored; released in
     * onDestroy.
     */
    private MsgSoundUtil mSoundUtil;

    /**
     * 让Root界面的子类在Activity的onCreate方法中做的事如下：
     * 1.通知ActivityManager各自的Activity入栈
     * 2.初始化震动、铃声对象及super视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One reference object is kept in a field, so the object passed to pop in onDestroy is the
        // very one passed to push here.
        this.mWeakReference = new WeakReference<>(this);

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);// 初始化震动对象(全局)
        mSoundUtil = new MsgSoundUtil(this);// 报警铃声对象

        ActivityManager.getInstance().push(this.mWeakReference);// 加入ActivityManager栈管理

        // The inflater must exist before initSuperView, which uses it to build the frame that
        // setContentView later fills.
        this.mLayoutInflater = LayoutInflater.from(this);

        initSuperView();// 初始化super View
    }

    @Override
    protected void onDestroy() {
        // Stops any alarm vibration pattern still running, so it does not outlive the screen.
        mVibrator.cancel();
        mSoundUtil.release();

        // ------------注意：这是最后两行哟!!!-----------------
        ActivityManager.getInstance().pop(this.mWeakReference);// 从ActivityManager栈管理移除
        super.onDestroy();
        // ------------注意：这是最后两行哟!!!-----------------
    }

    /**
     * 复写Resources的getResources()，使用默认配置，避免手机设置里的字体个性化影响界面显示
     */
    @Override
    public Resources getResources() {// 禁止app字体大小跟随手机系统字体大小调节而变化
        // This runs on every resource lookup. setToDefaults puts fontScale back to 1.0, and
        // updateConfiguration writes it into the shared Resources, so the reset is repeated on
        // each call rather than applied once.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Frame inflated from activity_fragment_base_view; both setContentView overloads make this
     * frame, not the subclass layout, the window content.
     */
    private View mBaseLayoutView;// 超类视图
    /**
     * Inflated from getTitleLayout, or left null when that returns -1; getTopBarView exposes it.
     */
    private View mTopBarView;// TitleBar视图

    private LayoutInflater mLayoutInflater;// 袭用（重复使用）的页面Inflater

    /**
     * 本方法直接给Activity使用，替代findViewById
     *
     * @param <T>
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned, and an unknown id gives null.
        return (T) super.findViewById(id);
    }

    /**
     * 初始化super视图
     */
    private void initSuperView() {
        // Inflated without a parent; root_view is the container that receives the title bar first
        // and the page content after it.
        this.mBaseLayoutView = this.mLayoutInflater.inflate(R.layout.activity_fragment_base_view, null);
        this.mContentLayoutView = (LinearLayout) this.mBaseLayoutView.findViewById(R.id.root_view);

        // getTitleLayout is read twice here, so an override should return the same id each time;
        // -1 leaves the frame without a title bar.
        if (this.getTitleLayout() != -1) {
            this.mTopBarView = this.mLayoutInflater.inflate(this.getTitleLayout(), null);
            this.mContentLayoutView.addView(this.mTopBarView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The title bar, when present, is this container's first child, and page content is added
     * after it.
     */
    private LinearLayout mContentLayoutView;

    /**
     * 设置TitleBar布局文件 (为-1时不添加TitleLayout)
     *
     * @return
     */
    protected int getTitleLayout() {
        // Subclasses override this with another layout id, or with -1 for no title bar. It is read
        // during onCreate, so an override must not rely on state set up after super.onCreate.
        return R.layout.common_titlebar;
    }

    /**
     * 重写父类的该方法，加载子类自己的布局文件
     */
    @Override
    public void setContentView(int layoutRes) {
        // Inflated without a parent, then given MATCH_PARENT both ways so the page fills the space
        // below the title bar.
        View view = this.mLayoutInflater.inflate(layoutRes, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // Each call appends another child to the container instead of replacing the earlier one.
        this.mContentLayoutView.addView(view);
        super.setContentView(this.mBaseLayoutView);
    }

    /**
     * 重写父类的该方法，加载子类自己的布局文件
     */
    @Override
    public void setContentView(View view) {
        // Any layout params the caller set on the view are replaced with MATCH_PARENT both ways.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        this.mContentLayoutView.addView(view);
        super.setContentView(this.mBaseLayoutView);
    }

    public TopBarLayout getTopBarView() {
        // Null when the title bar was skipped with -1, and also when the chosen layout's root is
        // not a TopBarLayout, so callers need a null check.
        if (this.mTopBarView instanceof TopBarLayout) {
            return (TopBarLayout) this.mTopBarView;
        }
        return null;
    }

    /**
     * Shared loading dialog; createDialog builds it lazily through createLoadingDialog, and
     * dismissDialog resets it to null so the next call builds one with new text.
     */
    private Dialog mProDialog;
    private WeakReference<Activity> mWeakReference;

    /**
     * 创建进度条弹框
     *
     * @param messageId  提示信息的资源id
     * @param cancelable 设置对话框是否可以被取消
     */
    public synchronized void createDialog(int messageId, boolean cancelable) {
        // Only one loading dialog is shown at a time; a call made while one is visible is ignored,
        // along with its message and cancelable flag.
        if (mProDialog != null && mProDialog.isShowing()) {
            return;
        }
        if (!this.isFinishing()) {// 界面正在结束时不再弹框
            // A dialog hidden without dismissDialog, for example one cancelled by the user, is
            // still non-null here and is shown again with its old text.
            if (mProDialog == null) {
                mProDialog = this.createLoadingDialog(this,
                        this.getString(messageId));
            }
            // Replaces the non-cancelable default set in createLoadingDialog.
            mProDialog.setCancelable(cancelable);
            mProDialog.show();
        }
    }

    /**
     * 创建进度条弹框
     *
     * @param msg        提示信息
     * @param cancelable 设置对话框是否可以被取消
     */
    public synchronized void createDialog(String msg, boolean cancelable) {
        if (mProDialog != null && mProDialog.isShowing()) {
            return;
        }
        // Null or empty text falls back to the dialog_loading string.
        if (TextUtils.isEmpty(msg)) {
            msg = this.getResources().getString(R.string.dialog_loading);
        }
        if (!this.isFinishing()) {// 界面正在结束时不再弹框
            if (mProDialog == null) {
                mProDialog = this.createLoadingDialog(this, msg);
            }
            mProDialog.setCancelable(cancelable);
            mProDialog.show();
        }
    }

    /**
     * 初始化加载对话框
     *
     * @param context 上下文
     * @param msg     提示消息
     * @return 加载对话框
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息
        // Assigns the shared field as well as returning the dialog, so calling this from outside
        // createDialog also changes what dismissDialog closes.
        mProDialog = new Dialog(context, R.style.my_loading_dialog);// 创建自定义样式dialog
        mProDialog.setCancelable(false);
        mProDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return mProDialog;
    }

    /**
     * 关闭dialog
     */
    public synchronized void dismissDialog() {
        // Does nothing when no dialog exists; otherwise closes it if visible and drops it, so the
        // next createDialog starts fresh.
        if (null != mProDialog) {
            if (mProDialog.isShowing()) {
                mProDialog.dismiss();
            }
            mProDialog = null;
        }
    }

    /**
     * 登录异常弹出之登录窗口
     */
    private CustomDialog mLoginDialog;

    /**
     * 登录异常弹出之登录窗口
     */
    public void createLoginDialog() {

        if (isFinishing()) {
            return;
        }
        // Built once and kept; later calls only show it again if it is hidden.
        if (mLoginDialog == null) {
            mLoginDialog = new CustomDialog.Builder(this).setMessage(R.string.not_logged_in_message).setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    handleCombatKick();
                }
            }).create();
            // Neither an outside touch nor Back closes it, so the login button is the only way
            // out; that button dismisses the dialog and calls handleCombatKick.
            mLoginDialog.setCanceledOnTouchOutside(false);
            mLoginDialog.setCancelable(false);
        }

        if (!mLoginDialog.isShowing()) {
            mLoginDialog.show();
        }
    }

    /**
     * Subclass action run when the login dialog's button is pressed.
     */
    public abstract void handleCombatKick();

    /**
     * 处理应用内推送消息
     *
     * @param tpye  消息类型
     * @param msg   消息内容
     * @param badge 消息数目
     */
    public void handlePushMsg(int tpye, String msg, int badge) {
        MyLog.e("jPushCli app", "type = " + tpye + "; msg = " + msg + "; badge = " + badge);

        // Only type 0 is acted on; types 1, 2 and any other value are ignored.
        switch (tpye) {
            case 0:// 透传类型接收消息

                // The payload is JSON whose meth field picks the branch: an alarm, a text message
                // shown in a dialog, or a picture message that is only logged.
                JSONObject json = JSONObject.parseObject(msg);
                // 判断是否为报警信息
                if (json.getString("meth").equals("Push.PushAlarm")) {// 普通报警推送消息

                    // In the foreground the alarm is handled at once; otherwise toForeGround first
                    // brings the task forward and then handles it.
                    if (ComponentUtil.isAppOnForeground(this)) {// 如果应用在前台不用将应用置于前台
                        this.handleCommonAlarm(msg);

                    } else {// 将应用程序置于最前面
                        this.toForeGround(msg);
                    }

                } else if (json.getString("meth").equals("AdPush.PushText")) {// 文字推送消息
                    MyLog.e("jPushCli", "文字推送消息：" + msg);
                    this.showPushMsg(msg);

                } else if (json.getString("meth").equals("AdPush.PushPic")) {// 图片推送消息
                    MyLog.e("jPushCli", "图片推送消息：" + msg);
                } else {
                    MyLog.e("jPushCli", "未定义的推送消息：" + msg);
                }

                break;
            case 1:
                break;
            case 2:
                break;
        }
    }


    /**
     * Subclass opens a web page from a map with url and title keys, filled when the push dialog's
     * next button is pressed.
     */
    protected abstract void jumpWebPage(HashMap<String, String> params);

    /**
     * Text push dialog currently or last shown; handleCommonAlarm checks it to skip the alarm
     * dialog while this one is on screen.
     */
    private JVPushDialog mPushDialog;

    private void showPushMsg(String msg) {
        // Hidden first so the alarm dialog and the push dialog are not on screen together.
        this.toggleAlarmDialog(false, null);// 先隐藏报警弹框

        try {
            // Only the parm object is kept; it is what the dialog shows and what later messages
            // are compared with.
            JSONObject jsonMsg = JSONObject.parseObject(msg).getJSONObject("parm");
            // While a dialog is showing, an identical parm is dropped, one of the same type
            // updates the open dialog in place, and any other type closes it so a new dialog
            // replaces it.
            if (this.mPushDialog != null && this.mPushDialog.isShowing()) {
                if (jsonMsg.toString().equals(this.mPushDialog.getContent().toString())) {
                    return;
                }

                if (jsonMsg.getInteger("type").equals(this.mPushDialog.getContent().getInteger("type"))) {
                    this.mPushDialog.update(jsonMsg);
                    return;
                }

                this.mPushDialog.dismiss();
                this.mPushDialog = null;
            }

            this.mPushDialog = new JVPushDialog(this, jsonMsg, new JVPushDialog.OnNextClickListener() {
                @Override
                public void onNextClicked(View view) {// 进入下一页

                    String url = jsonMsg.getString("url");
                    url = !url.startsWith("http://") && !url.startsWith("https://") ? "http://" + url : url;

                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", url);
                    params.put("title", jsonMsg.getString("title"));
                    jumpWebPage(params);
                }
            });
            this.mPushDialog.show();
        } catch (Exception e) {
            // Any failure in parsing or field access, such as a missing parm or type, is printed
            // and swallowed, so no dialog appears.
            e.printStackTrace();
        }
    }

    private void toForeGround(String msg) {
        // 首先将activity所在的应用置为前台
        android.app.ActivityManager activityManager1 = (android.app.ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Brings this activity's task to the front before the activity is restarted below.
        activityManager1.moveTaskToFront(getTaskId(), 1);

        // 重新拉起本界面
        Intent intent1 = new Intent(RootActivity.this, this.getClass());
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; REORDER_TO_FRONT
        // moves an existing instance of this class forward instead of stacking a new one.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getApplicationContext().startActivity(intent1);

        // 处理报警推送消息
        this.handleCommonAlarm(msg);

        if (ComponentUtil.isAppOnForeground(RootActivity.this)) {
            return;
        }
    }

    /**
     * 处理报警信息
     *
     * @param msg
     */
    private void handleCommonAlarm(String msg) {

        // A screen matches the no-alarm filter when its full class name contains an entry or its
        // simple name equals one.
        String activityName = this.getClass().getName();
        String activtiySimpleName = this.getClass().getSimpleName();
        String[] noAlarmFilter = RootActivity.this.getResources().getStringArray(R.array.array_no_alarm_filter);
        boolean flag = false;

        for (String filter : noAlarmFilter) {
            if (activityName.contains(filter) || activtiySimpleName.equals(filter)) {
                flag = true;
                break;
            }
        }

        // Suppressed alarms still get sound and vibration through handleAlarmTipsByConfig(1, 0). A
        // MsgEvent built with 0, carrying the dguid value and the parm JSON text, is posted on
        // EventBus for other listeners instead of showing a dialog.
        if ((this.mPushDialog != null && this.mPushDialog.isShowing()) || flag) {// 全局推送消息提示框占屏时或这里列出来的界面不弹报警框
            this.handleAlarmTipsByConfig(1, 0);

            // 发送后台收到了报文的通信
            String guid = JSON.parseObject(msg).getJSONObject("parm").getString("dguid");
            MsgEvent event = new MsgEvent(0);
            event.setGuid(guid);
            event.setContent(JSON.parseObject(msg).getString("parm"));
            EventBus.getDefault().post(event);
        } else {

            // On a locked screen these window flags wake the display and let the alarm dialog
            // appear over the keyguard.
            if (SuperCommonUtils.isScreenLocked(this)) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            this.toggleAlarmDialog(true, msg);// 显示报警弹框
        }
    }

    /**
     * 根据设置里的提示铃声及震动标志位做相应处理，两者都关闭时仍然震动
     *
     * @param soundType   声音类型
     * @param repeatTimes 铃声播放次数
     */
    private void handleAlarmTipsByConfig(int soundType, int repeatTimes) {
        // 播放声音
        boolean btnSoundStatus = MySharedPreference.getBoolean(
                "alarm_set_sound", true);
        // Sound is on unless alarm_set_sound is false; a stored songurl plays that ringtone, and
        // an empty one uses mSoundUtil with the given type and repeat count.
        if (btnSoundStatus) {// 根据参数设置
            String url = MySharedPreference.getString("songurl");
            if (TextUtils.isEmpty(url)) {// 无铃声
                mSoundUtil.play(soundType, repeatTimes);
            } else {// 播放铃声
                BellMusicUtils.songplay(url);
            }
        }
        // The Android pattern means: wait 500 ms, vibrate 2000 ms, pause 500 ms, vibrate 2000 ms,
        // about 5 s in total; repeat index -1 plays it once.
        if (MySharedPreference.getBoolean("alarm_set_vibrate",
                true)) { // 震动
            // 震动(时长1):1000为1秒；间隔(时长2):1000为1秒；重复(-1不重复，非-1从pattern的指定下标开始重复)
            mVibrator.vibrate(new long[]{500, 2000, 500, 2000}, -1);
        }
        if (!MySharedPreference.getBoolean("alarm_set_sound",
                true)
                && !MySharedPreference.getBoolean("alarm_set_vibrate",
                true)) {
            // 震动(时长1):1000为1秒；间隔(时长2):1000为1秒；重复(-1不重复，非-1从pattern的指定下标开始重复)
            mVibrator.vibrate(new long[]{500, 2000, 500, 2000}, -1);
        }


    }

    /**
     * Called only for a permanent denial, with the readable names of the denied permissions and
     * the raw permission list.
     */
    public abstract void onWorksWhenPermissionsDenied(String deniedMsg, List<String> deniedPermissionsList);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions reads the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permsList) {
        MyLog.d("checkPermissions", "// ----onPermissionsGranted Start----");// 同意后的权限集合
        for (String perm : permsList) {
            MyLog.d("checkPermissions", perm);
        }
        MyLog.d("checkPermissions", "// ----onPermissionsGranted End----");

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permsList) {
        MyLog.d("checkPermissions", "// ----onPermissionsDenied Start----");// 拒绝后的权限集合
        for (String perm : permsList) {
            MyLog.d("checkPermissions", perm);
        }
        MyLog.d("checkPermissions", "// ----onPermissionsDenied End----");

        // Nothing beyond logging happens unless at least one permission is permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, permsList)) {// 判断是否是永久拒绝

            StringBuffer message = new StringBuffer();
            // Names are joined with 、 only between entries, so two permissions give NameA、NameB
            // and one gives just its name; every permission in the list is named, not only the
            // permanently denied ones.
            for (int i = 0; i < permsList.size(); i++) {
                if (i > 0) {
                    message.append("、");
                }
                message.append(CommonPermissionUtils.getInstance().getNameByPermissionTag(this, permsList.get(i)));
            }

            this.onWorksWhenPermissionsDenied(message.toString(), permsList);
        }
    }

}
