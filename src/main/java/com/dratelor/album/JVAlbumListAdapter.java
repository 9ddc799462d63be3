/*
 * Adapter for album directory rows: each map supplies name, count and size, drawn as one line of
 * text. When the list is null or empty it reports a single row and renders the nofile placeholder
 * instead. The isEmpty flag is set by getCount and notifyDataSetChanged and read by getView to
 * choose the layout.
 */
package com.dratelor.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<HashMap<String, Object>> infos;
	private boolean isEmpty;

	public JVAlbumListAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		this.infos = infos;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps in the new list reference and redraws; JVAlbumListActivity calls this after reloading
	 * its directory list.
	 */
	public void notifyDataSetChanged(ArrayList<HashMap<String, Object>> infos) {
		if (null == infos || infos.size() == 0) {
			isEmpty = true;
		}
		this.infos = infos;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returning 1 rather than 0 keeps one row on screen so the placeholder can be drawn;
		// getView depends on isEmpty being set here.
		if (null == infos || infos.size() == 0) {
			isEmpty = true;
			return 1;
		} else {
			isEmpty = false;
			return infos.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (infos == null || infos.size() <= position) {
			return null;
		}
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null && isEmpty) {
			convertView = inflater.inflate(R.layout.item_album_nofile, null);
		} else {
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_album_menu_2, null);
				viewHolder.mName = (TextView) convertView
						.findViewById(R.id.album_menu_file_info);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Row text is the directory name followed by the album_main_adapter_piece format,
			// filled with the count and then the size.
			viewHolder.mName.setText(infos.get(position).get("name")
					+ String.format(context
							.getString(R.string.album_main_adapter_piece),
							infos.get(position).get("count"), infos
									.get(position).get("size")));
		}

		return convertView;
	}

	private class ViewHolder {
		TextView mName;
	}
}
