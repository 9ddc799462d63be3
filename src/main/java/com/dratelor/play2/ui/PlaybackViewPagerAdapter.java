/*
 * Pages a fixed list of prebuilt views. Each page object is the view itself, so instantiateItem
 * adds the view at that position to the container, destroyItem removes it, and isViewFromObject
 * compares by identity.
 */
package com.dratelor.play2.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PlaybackViewPagerAdapter extends PagerAdapter {

    /**
     * The caller's list is kept by reference, so getCount always reflects its current size.
     */
    private List<View> views;

    public PlaybackViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup group, int position, Object object) {
        group.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup group, int position) {
        View view = views.get(position);
        group.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
