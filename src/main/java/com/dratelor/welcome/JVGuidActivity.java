/*
 * First-open guide: a few swipeable pages (picture, title, summary) with a dot for each page. The
 * last page shows the start button; a skip text is shown on the others. Both go on to the screen
 * the splash would have opened without the guide: a guest session through the router's "guest"
 * provider, the login guide when no account is logged in, otherwise the main screen. The splash
 * shows this screen only when AppStateUtil reported the first open, so nothing is recorded here.
 */
package com.dratelor.welcome;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.AccountUtils;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.JacJni;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 首次打开引导页
 */
public class JVGuidActivity extends BaseActivity {

	/**
	 * Tag for the MyLog line written when jump leaves the guide.
	 */
	private final String TAG = JVGuidActivity.class.getSimpleName();

	/** 引导页图片 */
	private final int[] mGuideImages = { R.drawable.main_guide_1,
			R.drawable.main_guide_2, R.drawable.main_guide_3 };

	private ViewPager mViewPager;
	private LinearLayout mDotsLayout;
	private View mStartBtn;
	private View mSkipBtn;
	/**
	 * Page views are built once in initUi and the adapter hands out these same views, so this
	 * list's size is the page count and its last index marks the start-button page.
	 */
	private List<View> mPages;
	/**
	 * Indicator dots are kept in page order, with dot i standing for page i, which showPageState
	 * relies on when it dims all but one.
	 */
	private List<ImageView> mDots;
	/** 指示点透明度：当前页 / 其他页 */
	private static final float DOT_ALPHA_SELECTED = 1.0f;
	private static final float DOT_ALPHA_NORMAL = 0.4f;
	/** 防止重复跳转 */
	private boolean isJumped;

	@Override
	protected void initSettings() {
	}

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_guid);

		mViewPager = (ViewPager) findViewById(R.id.vp_guide);
		mDotsLayout = (LinearLayout) findViewById(R.id.llyt_guide_dots);
		mStartBtn = findViewById(R.id.btn_guide_start);
		mSkipBtn = findViewById(R.id.tv_guide_skip);
		mStartBtn.setOnClickListener(this);
		mSkipBtn.setOnClickListener(this);

		// Titles and summaries are read by the image index, so each array needs at least as many
		// entries as mGuideImages, or the loop throws ArrayIndexOutOfBoundsException.
		String[] titles = getResources().getStringArray(R.array.guide_titles);
		String[] summaries = getResources().getStringArray(R.array.guide_summaries);
		LayoutInflater inflater = LayoutInflater.from(this);
		mPages = new ArrayList<View>();
		mDots = new ArrayList<ImageView>();
		for (int i = 0; i < mGuideImages.length; i++) {
			// The page is inflated against the pager to get its layout params but is not attached;
			// the adapter adds and removes the view itself.
			View page = inflater.inflate(R.layout.item_guide_page, mViewPager,
					false);
			((ImageView) page.findViewById(R.id.iv_guide_page))
					.setImageResource(mGuideImages[i]);
			((TextView) page.findViewById(R.id.tv_guide_title))
					.setText(titles[i]);
			((TextView) page.findViewById(R.id.tv_guide_summary))
					.setText(summaries[i]);
			mPages.add(page);

			// The dot is likewise left unattached here and added by the addView below, once, in
			// page order.
			ImageView dot = (ImageView) inflater.inflate(
					R.layout.item_guide_dot, mDotsLayout, false);
			mDotsLayout.addView(dot);
			mDots.add(dot);
		}

		mViewPager.setAdapter(new GuidePagerAdapter());
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPageState(position);
			}
		});
		// ViewPager does not call onPageSelected for the page it starts on, so the first state is
		// set by hand.
		showPageState(0);
	}

	/**
	 * 更新指示点和按钮：最后一页显示开始按钮，其他页显示跳过
	 */
	private void showPageState(int position) {
		for (int i = 0; i < mDots.size(); i++) {
			mDots.get(i).setAlpha(i == position ? DOT_ALPHA_SELECTED
					: DOT_ALPHA_NORMAL);
		}
		// With three images, position 2 is last, so the start button shows and skip hides;
		// positions 0 and 1 show skip instead.
		boolean isLast = position == mPages.size() - 1;
		mStartBtn.setVisibility(isLast ? View.VISIBLE : View.GONE);
		mSkipBtn.setVisibility(isLast ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_guide_start || id == R.id.tv_guide_skip) {
			jump();
		}
	}

	/**
	 * 进入启动页本该进入的界面：游客、登录引导或主界面
	 */
	private void jump() {
		// A second tap or back press while the screen is closing returns here, so at most one
		// target is started.
		if (isJumped) {
			return;
		}
		isJumped = true;

		Intent intent2Launch = new Intent();
		// The guest flag is tested first, so it wins even when an account is logged in.
		boolean isGuestLogin = MySharedPreference.getBoolean("guest_login_state");
		if (isGuestLogin) {
			try {
				// A guest session is handed to the router's "guest" provider, as the splash does;
				// route failures are only printed.
				LocalRouter.getInstance(MaApplication.getMaApplication())
						.route(this, RouterRequest.obtain(this)
								.provider("guest")
								.action("start"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The guest path finishes without an intent, so the log line and startActivity below
			// are skipped.
			finish();
			return;
		} else if (!JacJni.getInstance().isLogin()) {
			intent2Launch.setClass(this, JVLoginGuideActivity.class);
		} else {
			// The logged-in path records an auto-login event and initialises the account data
			// before the main screen is opened.
			Properties properties = new Properties();
			properties.put("classify", "自动登录");
			MTAManager.trackCustomKVEvent(this, "login", properties);
			AccountUtils.getInstance().init();
			intent2Launch.setClass(this, JVMainActivity.class);
		}
		MyLog.v(TAG, "guide finish, jump to " + intent2Launch.getComponent());

		startActivity(intent2Launch);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键等同于跳过引导
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			jump();
			// Consuming the key keeps the default back handling from running, so the screen is
			// left only through jump.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
	}

	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mPages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = mPages.get(position);
			// destroyItem removes the view again, which lets this same view be added back when the
			// pager returns to its page.
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
