/*
 * Shows a swipeable full-screen pager of local image files, starting from a chosen index. Paths
 * and the start index come from intent extras, and one zoomable image view is built per path
 * before the adapter is attached. The adapter only loads an image into that prebuilt view when the
 * pager instantiates the page, and removes it again when the page is destroyed. Page selection
 * keeps the title counter and mPosition current, which the focus handler uses to restore the page.
 */
package com.dratelor.guest.album;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.view.zoomimagelayout.ClipZoomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class JVAlbumDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mPager;
    private AlbumDetailAdapter mAdapter;
    private ClipZoomImageView imageView;
    private String mName;
    private String mUri;
    private TopBarLayout topBarLayout;
    private int mLocationX, mLocationY, mWidth, mHeight;
    private int mPosition;
    private ArrayList<String> pathList, nameList;
    private ArrayList<ClipZoomImageView> viewList;

    @Override
    protected void initSettings() {
        // The "path" extra must be non-null and "position" must be a valid index into it, or the
        // lookup below throws.
        pathList = getIntent().getStringArrayListExtra("path");
        nameList = getIntent().getStringArrayListExtra("name");
        viewList = new ArrayList<ClipZoomImageView>();
        mPosition = getIntent().getIntExtra("position", 0);
        mUri = pathList.get(mPosition);
        // Title is the 1-based index and the total joined by File.separator; position 2 of 10
        // gives "3/10" on Android.
        mName = (mPosition + 1) + File.separator + pathList.size();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_album_detail);
        mPager = (ViewPager) findViewById(R.id.album_viewpager);
        // Views are created eagerly, one per path, so each position always maps to the same
        // instance for instantiateItem and destroyItem.
        for (int i = 0; i < pathList.size(); i++) {
            imageView = new ClipZoomImageView(this);

            viewList.add(imageView);
        }
        mAdapter = new AlbumDetailAdapter();
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(this);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, "", this);
            topBarLayout.setTitle(mName);
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change without animation; because onPageSelected updates mPosition,
        // later calls return to the page being viewed rather than the original start page.
        mPager.setCurrentItem(mPosition, false);
        super.onWindowFocusChanged(hasFocus);
    }

    private class AlbumDetailAdapter extends PagerAdapter {

        public AlbumDetailAdapter() {
        }

        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key returned by instantiateItem is the view itself, so identity comparison
            // suffices.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The image is reloaded each time the page is instantiated again after being
            // destroyed.
            ImageLoader.getInstance().displayImage(transPath2Uri(pathList.get(position)),
                    (ImageView) viewList.get(position));
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Same "index/total" format as the initial title.
        topBarLayout.setTitle((i + 1) + File.separator + pathList.size());
        mPosition = i;
        // reset zoom on the neighbouring pages
        if (i - 1 >= 0) {
            viewList.get(i - 1).resetScale();
        }
        if (i + 1 < viewList.size()) {
            viewList.get(i + 1).resetScale();
        }
    }

    private String transPath2Uri(String path) {
        Uri uri;
        try {
            // Any exception yields an empty string rather than propagating to the image loader
            // call.
            uri = Uri.fromFile(new File(path));
        } catch (Exception e) {
            return "";
        }
        return uri.toString();
    }

}
