/*
 * Settings screen: initSettings loads four preference values, then initUi renders them and routes
 * every row's clicks to onClick. Scene and landscape rows toggle at once, while the device-mode
 * and MTU rows open dialogs whose pending choice lives in a temp field until confirmed. Each
 * confirmed change is written to MySharedPreference and, except MTU, forwarded to
 * PlayBridgeUtil.doPlaySettings. MTU confirmation runs ToSetMTURunnable on a new thread, which
 * reports through handler message 4627, and onHandler then commits the value and closes the
 * dialogs.
 */
package com.dratelor.guest.set;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.FileUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 *
 */
public class JVSetActivity extends BaseActivity {
	
	private static final String TAG = "JVSetActivity";
	
	private static final boolean DEFAULT_PLAYVER2HOR = false;	//播放界面横竖屏默认状态
	private static final boolean DEFAULT_SCENESWITCH = false;	//场景切换默认状态
	private static final int DEFAULT_WATCH_TYPE = 0;
	/**
	 * Also compared against mMtuValue: index 1 selects the 1400 label and radio, any other index
	 * the 700 one.
	 */
	private static final int DEFAULT_DEV_MODE = 1;				//MTU默认值（0为700，1为1400）
	/**
	 * The two values mMultyDevMode can hold; single mode is false and multi-device mode is true.
	 */
	private static final boolean DEV_MODE_SINGLE = false;
	private static final boolean DEV_MODE_MULTY = true;
	/**
	 * Sent as arg1 of message 4627 from ToSetMTURunnable and checked in onHandler.
	 */
	private static final int SET_MTU_SUCCESS = 10;				//设置MTU值成功
	private static final int SET_MTU_FAIL = 11;					//设置MTU值失败
	private TopBarLayout topBarLayout;
	private Drawable mChecked;
	private Drawable mUnchecked;
	private LinearLayout mPush;
	private LinearLayout mWatch;
	private LinearLayout mSlide;
	private LinearLayout mScene;
	private LinearLayout mMtu;
	private TextView mSceneCheck;
	private TextView mSlideCheck;
	private TextView mMtuInfo;
	private TextView mtuValue;
	private TextView mWatchInfo;
	/**
	 * Kept as a field so onHandler can close the MTU dialog once the background thread reports
	 * back.
	 */
	private CustomDialog mtuSet;
	
	private boolean isSceneOn;
	private boolean isSlideOn;  				//播放界面默认横屏显示
	private boolean mMultyDevMode ;				//多设备or单设备模式，True为多设备，False为单设备
	private int mMtuValue;
	/**
	 * Pending dialog choices; they become the committed values only on confirmation (device mode)
	 * or on a success message (MTU).
	 */
	private boolean mMultyDevModeTemp ;	
	private int mMtuValueTemp;
	
	@Override
	protected void initSettings() {
		mChecked = getResources().getDrawable(R.drawable.ic_set_btn_on);
		mUnchecked = getResources().getDrawable(R.drawable.ic_set_btn_off);
		isSceneOn = MySharedPreference.getBoolean("DeviceScene", DEFAULT_SCENESWITCH);
		isSlideOn = MySharedPreference.getBoolean("PlayVer2Hor", DEFAULT_PLAYVER2HOR);
		// DEV_MODE_MULTY is the constant true, so the default index is 1, which is shown as the
		// 1400 option.
		mMtuValue = MySharedPreference.getInt("MtuRadioBtn", DEV_MODE_MULTY ? 1:0);//mtu值 0为700，1为1400
		// With no saved value, single-device mode (false) is used.
		mMultyDevMode = MySharedPreference.getBoolean("PlayDeviceMode", DEV_MODE_SINGLE);
		
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_set);
		
		mPush = (LinearLayout)this.findViewById(R.id.set_push);
		mWatch = (LinearLayout)this.findViewById(R.id.set_watch);
		mSlide = (LinearLayout)this.findViewById(R.id.set_slide);
		mScene = (LinearLayout)this.findViewById(R.id.set_scene);
		mMtu = (LinearLayout)this.findViewById(R.id.set_mtu);
		mSceneCheck = (TextView)this.findViewById(R.id.set_scene_check);
		mSlideCheck = (TextView)this.findViewById(R.id.set_slide_check);
		mMtuInfo = (TextView)this.findViewById(R.id.set_mtu_info);
		mWatchInfo = (TextView)this.findViewById(R.id.set_watch_info_detail);
		mtuValue = (TextView)this.findViewById(R.id.set_mtu_value);
		
		topBarLayout = this.getTopBarView();
        if (topBarLayout != null) {
        	// The top bar receives this activity as its click listener, which is how left_btn
        	// reaches onClick.
        	topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.usercenter_set_title, this);
        }
        mPush.setOnClickListener(this);
        mWatch.setOnClickListener(this);
  		mSlide.setOnClickListener(this);
  		mScene.setOnClickListener(this);
  		mMtu.setOnClickListener(this);
  		
  		mMtuInfo.setText(getString(R.string.usercenter_set_mtu));
  		if(mMultyDevMode == DEV_MODE_MULTY){
  			mWatchInfo.setText(getString(R.string.usercenter_set_devmode_multi));
  		}else{
  			mWatchInfo.setText(getString(R.string.usercenter_set_devmode_single));
  		}
  		// Same index-to-label mapping as in onHandler; for example a stored 0 shows value_1.
  		if(mMtuValue == DEFAULT_DEV_MODE){
  			mtuValue.setText(getString(R.string.usercenter_set_mtu_value_2));
  		}else{
  			mtuValue.setText(getString(R.string.usercenter_set_mtu_value_1));
  		}
  		if (isSceneOn) {
  			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
  					mChecked, null);
  		} else {
  			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
  					mUnchecked, null);
  		}
  		if (isSlideOn) {
  			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
  					mChecked, null);
  		} else {
  			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
  					mUnchecked, null);
  		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

		// 4627: 设置MTU值的结果
		if(what == 4627){
			// Only a success result copies the pending index into mMtuValue and persists it; a
			// failure keeps the previous value and label.
			if(arg1 == SET_MTU_SUCCESS){
				mMtuValue = mMtuValueTemp;
				MySharedPreference.putInt("MtuRadioBtn", mMtuValue);
				if(mMtuValue == DEFAULT_DEV_MODE){
		  			mtuValue.setText(getString(R.string.usercenter_set_mtu_value_2));
		  		}else{
		  			mtuValue.setText(getString(R.string.usercenter_set_mtu_value_1));
		  		}
				
			}
		}
		// Any message closes the progress dialog and the MTU dialog, whatever its result.
		dismissDialog();
		if(mtuSet != null){
			if(mtuSet.isShowing()){
				mtuSet.dismiss();
			}
		}
			
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			leftBackOnClick();
		} else if (id == R.id.set_push) {
			// The push row only shows a toast; nothing is stored.
			ToastUtil.show(this, R.string.guest_not_support_func);
			// not support at the moment.
		} else if (id == R.id.set_watch) {
			devModeOnClick();
		} else if (id == R.id.set_slide) {
			slideOnClick();
		} else if (id == R.id.set_scene) {
			sceneOnClick();
			
		} else if (id == R.id.set_mtu) {
			mtuOnClick();
		}
	}
	
	@Override
	protected void freeMe() {
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	protected void saveSettings() {
	}
	
	@Override
	public void onBackPressed() {
		leftBackOnClick();
	}
	
	/**
	 * 左上角返回事件
	 */
	private void leftBackOnClick() {
		finish();
	}
    /**
     * 多设备 or 单设备模式
     */
    private void devModeOnClick(){
    	MyLog.e("JVSetActivity", "devModeOnClick:  dev mode");
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_set_devmode,null);
		final LinearLayout mLayoutSingle = (LinearLayout)contentView.findViewById(R.id.set_devmode_1);
		final LinearLayout mLayoutMulty = (LinearLayout)contentView.findViewById(R.id.set_devmode_2);
		final CheckBox mCheckSingle = (CheckBox)contentView.findViewById(R.id.set_devmode_check_1);
		final CheckBox mCheckMulty = (CheckBox)contentView.findViewById(R.id.set_devmode_check_2);
		// Reset the pending choice so a choice left after an earlier cancel does not carry over.
		mMultyDevModeTemp = mMultyDevMode;
		mCheckSingle.setChecked(!mMultyDevMode);
		mCheckMulty.setChecked(mMultyDevMode);
		mLayoutSingle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the row that is already checked does nothing, so the two checkboxes
				// behave as a radio pair.
				if(!mCheckSingle.isChecked()){
					mCheckSingle.setChecked(true);
					mCheckMulty.setChecked(false);
					mMultyDevModeTemp = DEV_MODE_SINGLE;
				}
			}
		});
		mLayoutMulty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!mCheckMulty.isChecked()){
					mCheckMulty.setChecked(true);
					mCheckSingle.setChecked(false);
					mMultyDevModeTemp = DEV_MODE_MULTY;
				}
			}
		});
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(R.string.usercenter_set_dev)
		.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton(getString(R.string.sure),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The preference, the label and the play bridge all get the committed
						// value; the bridge receives it as the string "true" or "false".
						mMultyDevMode  = mMultyDevModeTemp;
						if(mMultyDevMode == DEV_MODE_MULTY){
				  			mWatchInfo.setText(getString(R.string.usercenter_set_devmode_multi));
				  		}else{
				  			mWatchInfo.setText(getString(R.string.usercenter_set_devmode_single));
				  		}
						MySharedPreference.putBoolean("PlayDeviceMode", mMultyDevMode);
						
						HashMap<String, String> settings = new HashMap<String, String>();
				    	settings.put("PlayDeviceMode", String.valueOf(mMultyDevMode));
				        PlayBridgeUtil.doPlaySettings(JVSetActivity.this, settings);
				        
						dialog.dismiss();
					}
				}).setContentView(contentView);
		CustomDialog dialog = builder.create();
		// Both buttons dismiss the dialog, so this listener runs on every close and puts the
		// pending value back to the committed one.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mMultyDevModeTemp = mMultyDevMode;
				dialog.dismiss();
			}
		});
		dialog.show();
		
    	
    }
	
	/**
	 * 播放界面横竖屏切换
	 */
	private void slideOnClick() {
		// Flips the landscape flag and icon right away, then persists it and forwards it under the
		// key PlayVer2Hor.
		if (isSlideOn) {
			isSlideOn = false;
			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					mUnchecked, null);
		} else {
			isSlideOn = true;
			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					mChecked, null);
		}
		
		MySharedPreference.putBoolean("PlayVer2Hor", isSlideOn);
		HashMap<String, String> settings = new HashMap<String, String>();
    	settings.put("PlayVer2Hor", String.valueOf(isSlideOn));
        PlayBridgeUtil.doPlaySettings(this, settings);
	}
	
	/**
	 * 设备体验场景切换点击事件
	 */
	private void sceneOnClick() {
		if (isSceneOn) {
			// Turning the scene off also deletes the file or directory at SCENE_PATH; turning it
			// on creates nothing here.
			FileUtil.deleteFile(new File(AppConsts.SCENE_PATH));
			isSceneOn = false;
			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					mUnchecked, null);
		} else {
			isSceneOn = true;
			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					mChecked, null);
		}
		
		MySharedPreference.putBoolean("DeviceScene", isSceneOn);
		HashMap<String, String> settings = new HashMap<String, String>();
    	settings.put("DeviceScene", String.valueOf(isSceneOn));
        PlayBridgeUtil.doPlaySettings(this, settings);
        // After the preference and the bridge are updated, a DeviceEvent with tag 5 is posted so
        // EventBus subscribers can react to the change.
        DeviceEvent devTenMinuteTrigger = new DeviceEvent();
        devTenMinuteTrigger.setEventTag(5);
        EventBus.getDefault().post(devTenMinuteTrigger);        
	}
	/*
	 * MTU 事件
	 */
	private void mtuOnClick(){
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_set_mtu, null);
		LinearLayout mtuLayout700 = (LinearLayout) contentView.findViewById(R.id.set_mtu_1);
		LinearLayout mtuLayout1400 = (LinearLayout) contentView.findViewById(R.id.set_mtu_2);
		final CheckBox mtuCheck700 = (CheckBox) contentView.findViewById(R.id.set_mtu_check_1);
		final CheckBox mtuCheck1400 = (CheckBox) contentView.findViewById(R.id.set_mtu_check_2);
		
		// The pending index starts from the committed one; the dialog marks 1400 when it is 1 and
		// 700 otherwise.
		mMtuValueTemp = mMtuValue;
		if(mMtuValue == DEFAULT_DEV_MODE){
			mtuCheck700.setChecked(false);
			mtuCheck1400.setChecked(true);
		}else{
			mtuCheck700.setChecked(true);
			mtuCheck1400.setChecked(false);
		}
		mtuLayout700.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!mtuCheck700.isChecked()){
					mtuCheck700.setChecked(true);
					mtuCheck1400.setChecked(false);
					// Index 0 stands for 700; ToSetMTURunnable turns the index into the byte
					// value.
					mMtuValueTemp = 0;
					
				}
			}
		});
		mtuLayout1400.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!mtuCheck1400.isChecked()){
					mtuCheck1400.setChecked(true);
					mtuCheck700.setChecked(false);
					mMtuValueTemp = 1;
				}
			}
		});
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(R.string.usercenter_set_mtu_title)
		.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The progress dialog shown here is closed in onHandler when message 4627 arrives.
				createDialog("", false);
				// The pending index is read at confirm time and handed to the worker thread, so
				// later changes to the field do not affect this run.
				new Thread(new ToSetMTURunnable(mMtuValueTemp)).start();
			}
		}).setContentView(contentView);
		// The MTU dialog stays open during the background work; onHandler dismisses it.
		mtuSet = builder.create();
		mtuSet.show();
	}
	
	class ToSetMTURunnable implements Runnable{

		private int mtuValue = 0;
		
		ToSetMTURunnable(int valueIndex){
			// Maps the dialog index to bytes: 0 gives 700, and any other index, for example 1,
			// gives 1400.
			mtuValue = valueIndex == 0 ? 700 : 1400;
		}
		
		@Override
		public void run() {
			List<Device> devicesList = DeviceUtil.getDeviceList();
			// With no devices, no native call is made and success is reported, so onHandler still
			// commits and persists the chosen index.
			if(devicesList.size() <= 0)
			{
				MyLog.v(TAG, "device list is empty.");
				handler.sendMessage(handler.obtainMessage(4627));
				Message msg = Message.obtain();
				msg.what = 4627;
				msg.arg1 = SET_MTU_SUCCESS;
				handler.sendMessage(msg);
				return ;
			}
			// The link helper is stopped before the MTU is set and restarted afterwards with
			// arguments 3 and 10, then the device list is attached to it again.
			Jni.stopLinkHelper();
			MyLog.e(TAG, "run: mtuvalue = "+mtuValue);
			boolean ret = Jni.setMTU(mtuValue);
			MyLog.v(TAG, "setMtu result:"+ret);
			
			boolean ret2 = Jni.startLinkHelper(3, 10);
			MyLog.v(TAG, "openHelper result:"+ret2);
			
			DeviceSettingsUtil.setHelperToDeviceList(devicesList);
			// The reported result depends only on setMTU; the startLinkHelper result is only
			// logged.
			if(ret)
			{
				Message msg = Message.obtain();
				msg.what = 4627;
				msg.arg1 = SET_MTU_SUCCESS;
				handler.sendMessage(msg);
			}else{
				ToastUtil.show(JVSetActivity.this, R.string.usercenter_mtu_failed);
				Message msg = Message.obtain();
				msg.what = 4627;
				msg.arg1 = SET_MTU_FAIL;
				handler.sendMessage(msg);
			}
		}
	}
}
