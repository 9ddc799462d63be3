/*
 * Serves a fixed list of prebuilt views as ViewPager pages: position N attaches the Nth view to
 * the container on demand and removes it on destroy, and the view itself is the page key.
 */
package com.dratelor.play.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 回放 进度条ViewPager的适配器
 */
public class PlaybackViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public PlaybackViewPagerAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the same instance, which matches the key that instantiateItem returns.
        return view == object ? true : false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
