package com.dratelor.about;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseAppUpdateActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.secret.JVSecretActivity;
import com.dratelor.view.JVPushDialog;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.web.JVWebViewNativeActivity;
import com.tencent.stat.StatConfig;

import java.util.Calendar;

/**
 * 关于界面
 *
 */
public class JVAboutActivity extends BaseAppUpdateActivity {

	/**
	 * Password dialog built by doSecret; kept so that a second trigger while it is showing does
	 * nothing.
	 */
	private Dialog mDialog;
	private TextView mVersion;
	private TextView mDeal;
	private TextView mHomePage;
	private TextView mService;
	private TextView mStatement;
	private TextView mCopyright;
	private Button mUpdate;
	private Button mSpit;
	private Button mShare;
	private ImageView iconImg;
	private ImageView shareDividerImg;
	private ImageView updateDividerImg;
	TopBarLayout topBarLayout;
	/**
	 * Counts content_lyt clicks while the secret door is still closed; it is never reset in this
	 * class.
	 */
	private int mClickCount;

	public static final String TAG = "about";

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_about);
		topBarLayout = getTopBarView();
		mVersion = (TextView) findViewById(R.id.about_base_version);
		mDeal = (TextView) findViewById(R.id.about_base_deal);
		mHomePage = (TextView) findViewById(R.id.about_base_homepage);
		mService = (TextView) findViewById(R.id.about_base_service);
		mStatement = (TextView) findViewById(R.id.about_base_statement);
		iconImg = (ImageView) findViewById(R.id.about_base_homepic);
		// Hiding the service entry leaves its click listener registered below, but a view that is
		// GONE receives no clicks.
		if (!OEMConsts.BOOLEAN_SERVICE) {
			mService.setVisibility(View.GONE);
		}

		mUpdate = (Button) findViewById(R.id.about_base_update);
		mSpit = (Button) findViewById(R.id.about_base_spitslop);
		mShare = (Button) findViewById(R.id.about_base_share);
		shareDividerImg = (ImageView) findViewById(R.id.share_divider);
		updateDividerImg = (ImageView) findViewById(R.id.update_divider);
		if (!OEMConsts.BOOLEAN_CHECK_UPDATE) {
			mUpdate.setVisibility(View.GONE);
			updateDividerImg.setVisibility(View.GONE);
		}

		if (!OEMConsts.BOOLEAN_SHARE_QR) {
			mShare.setVisibility(View.GONE);
			shareDividerImg.setVisibility(View.GONE);
		}
		mCopyright = (TextView) findViewById(R.id.tv_copyright);
		if (OEMConsts.BOOLEAN_COPYRIGHT) {
			setCopyright();
		} else {
			mCopyright.setVisibility(View.GONE);
		}
		// The version label is the resource prefix followed directly by
		// CommonUtil.getVersionName(), with no separator added here.
		mVersion.setText(getString(R.string.about_base_version)
				+ CommonUtil.getVersionName());

		mUpdate.setOnClickListener(this);
		mSpit.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mDeal.setOnClickListener(this);
		mHomePage.setOnClickListener(this);
		mService.setOnClickListener(this);
		mStatement.setOnClickListener(this);

		iconImg.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {

				// Without the LITTLE preference the long press does nothing and returns false,
				// leaving the event unconsumed.
				if (MySharedPreference.getBoolean("LITTLE", false) == false) {
					return false;
				}
				try {
					// The payload is a fixed JSON string; a parse failure leaves data null, and
					// the dialog is still built and shown with it.
					data = JSON.parseObject("{\"title\":\"云视通品牌日\",\"title_noti\": \"品牌日有大品牌\",\"content\":\"智能摄像机全场5折起，更有9.9元限时秒杀！\",\"content_noti\": \"去看看\",\"btn\":\"立即查看\",\"url\":\"www.baidu.com\",\"time\":\"2017-02-20\",\"type\": \"1\",\"login\":0}");
				} catch (Exception e) {
					e.printStackTrace();
					data = null;
				}
				JVPushDialog jvPushDialog = new JVPushDialog(JVAboutActivity.this, data, new JVPushDialog.OnNextClickListener() {
					@Override
					public void onNextClicked(View view) {
						Intent intent = new Intent();
						intent.setClass(JVAboutActivity.this, JVWebViewActivity.class);
						String url = data.getString("url");
						if (!url.startsWith("http://") && !url.startsWith("https://")) {
							url = "http://" + url;
						}
						intent.putExtra("url", url);
						intent.putExtra("titleResId", R.string.shop);
						intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
						intent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));
						intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
						startActivity(intent);
					}
				});

				jvPushDialog
						.show();
				return false;
			}
		});

		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.about_base_title, this);
		}
	}

	private void setCopyright() {
		Calendar c = Calendar.getInstance();
		String copyright = getResources().getString(
				R.string.about_base_copyright, c.get(Calendar.YEAR));
		mCopyright.setText(copyright);
	}

	private void showSharePop() {
		final View sharePopView = LayoutInflater.from(this).inflate(
				R.layout.dialog_about_share, null);

		// The share dialog only displays the inflated dialog_about_share layout; its sure button
		// just dismisses it and nothing is sent.
		CustomDialog.Builder builder = new CustomDialog.Builder(JVAboutActivity.this);
		builder.setContentView(sharePopView);
		builder.setTitle(getString(R.string.about_base_share2friend));

		builder.setPositiveButton(getString(R.string.sure),
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.right_btn) {
			// nothing to do
		} else if (id == R.id.about_base_update) {
			checkAppUpdate(true);
		} else if (id == R.id.about_base_spitslop) {
			startActivity(new Intent(this, JVSpitActivity.class));
		} else if (id == R.id.about_base_share) {
			showSharePop();
		} else if (id == R.id.about_base_deal) {

			Intent dealIntent = new Intent();
			dealIntent.setClass(this, JVWebViewNativeActivity.class);
			// Language codes 2 and 4 share the _en agreement page, 3 gets _tw, and any other code,
			// including unexpected ones, falls to the default page.
			switch (ConfigUtil.getLanguage()) {
				case 2:
				case 4:
					dealIntent.putExtra("url", "file:///android_asset/register/UserResign_en.html");
					break;
				case 3:
					dealIntent.putExtra("url", "file:///android_asset/register/UserResign_tw.html");
					break;
				default:
					dealIntent.putExtra("url", "file:///android_asset/register/UserResign.html");
					break;
			}

			dealIntent.putExtra("titleResId", R.string.about_base_serverdeal);
			startActivity(dealIntent);
		} else if (id == R.id.about_base_homepage) {
			Intent jintent = new Intent();
			jintent.setClass(this, JVWebViewNativeActivity.class);
			// An OEM website, when set, wins; otherwise language codes 1 and 3 share one site, 4
			// gets another, and all other codes get the third.
			if (TextUtils.isEmpty(OEMConsts.STRING_WEBSITE)) {
				// 否则判断
				switch (ConfigUtil.getLanguage()) {
					case 1:
					case 3:
						jintent.putExtra("url", "http://www.vendor.example/");
						break;
					case 4:
						jintent.putExtra("url", "http://www.vendor-de.example");
						break;
					default:
						jintent.putExtra("url", "http://en.vendor.example/");
						break;
				}
			} else {
				jintent.putExtra("url", OEMConsts.STRING_WEBSITE);
			}

			startActivity(jintent);
		} else if (id == R.id.about_base_service) {
			// The call is placed only if CALL_PHONE is already granted; no permission request is
			// made here, so a user without it sees only the toast.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
					== PackageManager.PERMISSION_GRANTED) {
				makeCall();
			} else {
				ToastUtil.show(this,
						getString(R.string.about_base_service_denied));
			}
		} else if (id == R.id.about_base_statement) {
			Intent statementIntent = new Intent(this, JVWebViewNativeActivity.class);
			statementIntent.putExtra("url",
					"file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt");
			statementIntent.putExtra("titleResId", R.string.about_base_statement);
			startActivity(statementIntent);
		} else if (id == R.id.content_lyt) {
			// Once JV_DOOR_OPEN is stored, each click jumps straight to the secret screen without
			// asking for the password.
			boolean open = MySharedPreference.getBoolean("JV_DOOR_OPEN", false);
			if (open) {
				jump();
			} else {
				// the secret dialog appears after repeated clicks
				if (mClickCount >= 3) {
					doSecret();
				}
				mClickCount++;
			}
		}
	}

	private void doSecret() {
		// Returning early keeps repeated clicks from stacking several password dialogs.
		if (null != mDialog && mDialog.isShowing()) {
			return;
		}
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_secret_check, null);
		final EditText password = (EditText) contentView.findViewById(R.id.password);
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("小维剧组");
		builder.setContentView(contentView);
		builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Input is trimmed; the expected value comes from the jv_secret preference first
				// and then from the StatConfig custom property of the same key.
				String pw = password.getText().toString().trim();
				String secret = MySharedPreference.getString("jv_secret");
				if (TextUtils.isEmpty(secret)) {
					secret = StatConfig.getCustomProperty("jv_secret");
				}
				// falls back to the app version when no secret is configured
				if (pw.equals(TextUtils.isEmpty(secret) ? String.valueOf(CommonUtil.getAppVersion()) : secret)) {
					dialog.dismiss();
					// Storing the flag before jump() makes later content_lyt clicks skip the
					// dialog.
					MySharedPreference.putBoolean("JV_DOOR_OPEN", true);
					jump();
				} else {
					ToastUtil.show(JVAboutActivity.this, "口令不正确.");
				}
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		mDialog = builder.create();
		// Not cancelable, so back or outside taps cannot dismiss it; only the two buttons close
		// it, and sure does so only on a correct password.
		mDialog.setCancelable(false);
		mDialog.show();
	}

	private void jump() {
		Intent intent = new Intent();
		intent.setClass(this, JVSecretActivity.class);
		// REORDER_TO_FRONT brings an existing JVSecretActivity in this task to the front instead
		// of stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

	/**
	 * Shared between the long-press handler, which overwrites it on each long press, and
	 * onNextClicked, which reads its url later.
	 */
	private JSONObject data;

}
