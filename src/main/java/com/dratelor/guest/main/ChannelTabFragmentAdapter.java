/*
 * Pages through a supplied list of fragments, titling each tab with the matching string from the
 * array. The page count comes from the array length, not the fragment list. The fragment list
 * therefore needs at least as many entries as the array.
 */
package com.dratelor.guest.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ChannelTabFragmentAdapter extends FragmentPagerAdapter {

  private final String[] guids;
  private Context context;
  private List<Fragment> fragments;


  public ChannelTabFragmentAdapter(List<Fragment> fragments, String[] devName, FragmentManager fm,
      Context mContext) {
    super(fm);
    this.context = mContext;
    this.fragments = fragments;
    this.guids = devName;
  }


  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return guids.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return guids[position];
  }

}
