/*
 * Full-screen pager over image files passed by intent as path strings, starting at the position
 * extra. initUi creates one ClipZoomImageView per path, and these views are kept for the whole
 * activity. The inner adapter loads an image into the matching view through ImageLoader when the
 * pager instantiates that page, and detaches the view when the page is destroyed. The title shows
 * the 1-based page number and the total, and onPageSelected keeps mPosition current and resets
 * zoom on the neighbouring pages.
 */
package com.dratelor.album;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.view.zoomimagelayout.ClipZoomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class JVAlbumDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


	private TopBarLayout topBarLayout;
	
	private ArrayList<String> pathList;
	private ArrayList<String> nameList;
	private ArrayList<ClipZoomImageView> viewList;
	private int mWidth;
	private int mHeight;
	private String mUri;
	private String mName;


	private int mPosition;

	private ClipZoomImageView imageView;
	private ViewPager mPager;


	private int mLocationX;
	private int mLocationY;
	private AlbumDetailAdapter mAdapter;
	
	@Override
	protected void freeMe() {
		
	}

	@Override
	protected void saveSettings() {
		
	}

	@Override
	protected void initSettings() {
		pathList = getIntent().getStringArrayListExtra("path");
		nameList = getIntent().getStringArrayListExtra("name");
		viewList = new ArrayList<ClipZoomImageView>();
		
		// Defaults to 0; the path list must be non-empty and contain this index, or pathList.get
		// below throws.
		mPosition = getIntent().getIntExtra("position", 0);

		mUri = pathList.get(mPosition);
		// Title text: position 2 with 5 paths gives 3/5, with File.separator supplying the slash.
		mName = (mPosition + 1) +File.separator+ pathList.size();		
	}
	
	@Override
	protected void initUi() {

		setContentView(R.layout.activity_album_detail);
		mPager = (ViewPager) findViewById(R.id.album_viewpager);
		// Views are created for every path up front, so the adapter and onPageSelected can index
		// viewList by page position.
		for(int i=0;i<pathList.size();i++){
			imageView = new ClipZoomImageView(this);
			viewList.add(imageView);
		}
		mAdapter =  new AlbumDetailAdapter();
		mPager.setAdapter(mAdapter);
		
		mPager.addOnPageChangeListener(this);

		topBarLayout = getTopBarView();

		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, "", this);
			topBarLayout.setTitle(mName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn: {
			finish();
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onNotify(int windowId, int what, int wparam, Object lparam) {
		
	}

	@Override
	public void onHandler(int windowId, int cmd, int param1, Object param2) {
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on every focus change and jumps without animation to mPosition; onPageSelected
		// keeps mPosition equal to the shown page, so the start page takes effect once the window
		// has focus.
		mPager.setCurrentItem(mPosition, false);
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Builds a file URI string for ImageLoader; any exception gives an empty string instead.
	 */
	private String transPath2Uri(String path) {
		Uri mUri = null;
		try {
			mUri = Uri.fromFile(new File(path));
		} catch (Exception e) {
			return "";
		}
		return mUri.toString();
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		topBarLayout.setTitle(position+1 + File.separator+pathList.size());
		mPosition = position ;
		// The neighbouring pages may still be alive in the pager, so their zoom is reset and they
		// appear unzoomed when swiped back to.
		if((mPosition-1)>=0){
			viewList.get(mPosition-1).resetScale();
		}
		if((mPosition+1)<viewList.size()){
			viewList.get(mPosition+1).resetScale();
		}
	}

	private class AlbumDetailAdapter extends PagerAdapter{
			
		@Override
		public int getCount() {
			return pathList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; it stays in viewList and instantiateItem re-adds it.
			container.removeView(viewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The image is loaded on each instantiation, so a page swiped out and back in is
			// loaded again.
			ImageLoader.getInstance().displayImage(
					transPath2Uri(pathList.get(position)),
							(ImageView) viewList.get(position));
			container.addView(viewList.get(position));
			return viewList.get(position);
		}

	}
}
