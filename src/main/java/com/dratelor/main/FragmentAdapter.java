package com.dratelor.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表ViewPager的页面适配器，每页一个Fragment，标题为添加时给出的名称（如"V0"、"V1"、"V2"）。
 * The device list puts two adapters on the same ViewPager in turn (one page "V0", or the pages
 * "V1" and "V2"). FragmentPagerAdapter finds an earlier page fragment by a tag made from the item
 * id, so the id is taken from the page title: position 0 of one adapter never picks up the
 * fragment that position 0 of the other adapter left behind.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 添加一个页面
     *
     * @param fragment 页面
     * @param title    页面标题，同一ViewPager上的标题不可重复
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return mTitles.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
