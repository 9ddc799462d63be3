/*
 * Shows menu rows, each an icon and a title taken from the same position of two arrays. setData
 * replaces both arrays and tells the list to redraw, and getView fills rows that are recycled
 * through a holder kept in each row view's tag.
 */
package com.dratelor.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

/**
 * 左侧菜单列表的适配器：每行一个图标加一段文字（相册、设置、帮助中心、关于）。
 * Titles and icons are paired by position, so both arrays given to setData must be equally long.
 */
public class LeftAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private String[] mTitles;
	private int[] mIconResIds;

	public LeftAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 设置数据
	 *
	 * @param titles     菜单文字
	 * @param iconResIds 菜单图标
	 */
	public void setData(String[] titles, int[] iconResIds) {
		this.mTitles = titles;
		this.mIconResIds = iconResIds;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Before setData the titles are null, so the list has zero rows and getItem and getView
		// are not reached.
		return mTitles == null ? 0 : mTitles.length;
	}

	@Override
	public String getItem(int position) {
		return mTitles[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow order and do not stay with a title across
		// setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a newly inflated row looks up its views; a recycled row reads them back from its
		// tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_left_menu, parent,
					false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_left_menu_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_left_menu_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(mIconResIds[position]);
		holder.title.setText(mTitles[position]);
		return convertView;
	}

	static class ViewHolder {
		ImageView icon;
		TextView title;
	}
}
