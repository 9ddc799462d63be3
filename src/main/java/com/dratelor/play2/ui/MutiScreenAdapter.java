package com.dratelor.play2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;

/**
 * 多屏
 * 
 *
 */
public class MutiScreenAdapter extends BaseAdapter {
	private Context mContext = null;
	private String[] multiScreenNameArray;
	private int[] multiScreenImgIdArray;
	/**
	 * Starts at 0, so the first entry is selected and getSelectedScreen gives 4 until changed.
	 */
	private int selectedIndex = 0;
	private LayoutInflater inflater = null;

	class ViewHolder {
		TextView funcName;
		ImageView funcImg;
	}

	public MutiScreenAdapter(Context ctx) {
		this.mContext = ctx;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Both arrays must have the same length and be set before the list is shown; getCount reads
	 * the name array without a null check.
	 */
	public void setData(String[] uiNameArray, int[] uiImgIdArray) {
		this.multiScreenNameArray = uiNameArray;
		this.multiScreenImgIdArray = uiImgIdArray;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	/**
	 * Maps the selected row to a window count: 0 gives 4, 1 gives 9, 2 gives 16, any other index
	 * gives 1.
	 */
	public int getSelectedScreen() {
		int selScreen = 1;
		switch (selectedIndex) {
		case 0:
			selScreen = 4;
			break;
		case 1:
			selScreen = 9;
			break;
		case 2:
			selScreen = 16;
			break;
		default:
			break;
		}

		return selScreen;
	}

	@Override
	public int getCount() {
		return multiScreenNameArray.length;
	}

	@Override
	public Object getItem(int position) {
		return multiScreenNameArray[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_multi_screen, null);
			holder = new ViewHolder();
			holder.funcImg = (ImageView) convertView
					.findViewById(R.id.func_img);
			holder.funcName = (TextView) convertView
					.findViewById(R.id.func_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (null != multiScreenNameArray && 0 != multiScreenNameArray.length) {
			if (position < multiScreenNameArray.length) {
				// Only the name array is bounds-checked; an image array shorter than the name
				// array throws here.
				holder.funcImg
						.setImageResource(multiScreenImgIdArray[position]);
				holder.funcName.setText(multiScreenNameArray[position]);

				if (position == selectedIndex) {
					holder.funcImg.setSelected(true);
					holder.funcName.setSelected(true);
				} else {
					holder.funcImg.setSelected(false);
					holder.funcName.setSelected(false);
				}

			}
		}

		return convertView;
	}

}
