/*
 * Adapter for the album menu, where each row shows an icon chosen by position plus the name and
 * count from that row's map, the count placed into a format string. It keeps a reference to the
 * caller's list, so adding maps to that list and calling notifyDataSetChanged updates the rows;
 * notifyDataSetChanged with a list argument first swaps in that list.
 */
package com.dratelor.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap<String, Object>> infos;
	private LayoutInflater inflater;

	public JVAlbumAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		this.infos = infos;
		inflater = LayoutInflater.from(context);
	}

	public void notifyDataSetChanged(
			ArrayList<HashMap<String, Object>> infosChanged) {
		this.infos = infosChanged;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		Object o = null;
		if (infos != null && infos.size() > position) {
			o = infos.get(position);
		}
		return o;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; taps are handled by position, not by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_album_menu, null);

			holder.mPic = (ImageView) convertView
					.findViewById(R.id.album_menu_pic);
			holder.mName = (TextView) convertView
					.findViewById(R.id.album_menu_name);
			holder.mInfo = (TextView) convertView
					.findViewById(R.id.album_menu_info);

			// The icon is set only when a row view is inflated, and a recycled view keeps the icon
			// it got then. Positions 0, 1 and 2 map to the capture, video and download icons;
			// other positions get none.
			switch (position) {
			case 0:
				holder.mPic.setImageResource(R.drawable.ic_album_capture);
				break;
			case 1:
				holder.mPic.setImageResource(R.drawable.ic_album_video);
				break;
			case 2:
				holder.mPic.setImageResource(R.drawable.ic_album_video_download);
				break;
			default:
				break;
			}

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each map must have name and count keys, since toString is called on both values.
		holder.mName.setText(infos.get(position).get("name").toString());

		// Row 0 puts its count into the album_main_zhang format string; every other row uses
		// album_main_ge.
		if (position == 0) {
			holder.mInfo.setText(String.format(
					context.getString(R.string.album_main_zhang),
					infos.get(position).get("count").toString()));
		} else {
			holder.mInfo.setText(String.format(
					context.getString(R.string.album_main_ge),
					infos.get(position).get("count").toString()));
		}


		return convertView;
	}

	private class ViewHolder {
		ImageView mPic;
		TextView mName;
		TextView mInfo;
	}


}
