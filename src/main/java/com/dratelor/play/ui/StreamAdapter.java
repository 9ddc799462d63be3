/*
 * Lists stream choices as rows with an optional icon per entry and shows the selected row's text
 * in the accent color and the others in white. Callers supply labels and icons through setData
 * before the list binds, and move the highlight with setSelectedIndex.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;

/**
 * 码流Adapter
 * 
 */
public class StreamAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context mContext = null;
	private String[] streamArray;
	/**
	 * Defaults to 0, so the first row is highlighted until another index is set.
	 */
	private int selectedIndex;
	private int[] streamImgIdArray;

	public StreamAdapter(Context context) {
		super();
		this.mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Arrays are kept by reference; resArray may be null for no icons, otherwise it needs an entry
	 * for each label, and stringArray must be set before getCount runs.
	 */
	public void setData(String[] stringArray, int[] resArray) {
		this.streamArray = stringArray;
		this.streamImgIdArray = resArray;
	}

	@Override
	public int getCount() {
		return streamArray.length;
	}

	@Override
	public Object getItem(int position) {
		return streamArray[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only stores the index; rows recolor on their next bind.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_stream, null);
			holder = new ViewHolder();
			holder.streamImg = (ImageView) convertView
					.findViewById(R.id.stream_img);
			holder.streamTV = (TextView) convertView
					.findViewById(R.id.stream_textview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.streamImg.setVisibility(View.VISIBLE);
		if (streamImgIdArray != null) {
			holder.streamImg.setImageResource(streamImgIdArray[position]);
		}

		if (selectedIndex == position) {
			holder.streamTV.setTextColor(mContext.getResources().getColor(
					R.color.main1));
		} else {
			holder.streamTV.setTextColor(mContext.getResources().getColor(
					R.color.white));
		}

		holder.streamTV.setText(streamArray[position]);

		return convertView;
	}

	class ViewHolder {
		ImageView streamImg;
		TextView streamTV;
	}
}
