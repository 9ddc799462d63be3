/*
 * Adapter that binds ThirdAlarmDev items to recycled rows showing the nickname, the
 * getDevBelongYst text and the safeguard state. Row clicks, long clicks and taps on devMove are
 * each passed to the hosting activity through onNotify, with a fixed code and the row position,
 * instead of being handled here. The Context given to the constructor therefore has to be a
 * BaseActivity, or the cast throws on the first tap. The list must be supplied through setDataList
 * before the adapter is used.
 */
package com.dratelor.play2.devsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.play2.base.BaseActivity;

import java.util.ArrayList;

public class ThirdDevAdapter extends BaseAdapter {

	private ArrayList<ThirdAlarmDev> thirdDevList;
	private LayoutInflater inflater;
	private Context mContext;

	public ThirdDevAdapter(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Until setDataList is called, thirdDevList is null here, so it has to come first.
		return thirdDevList.size();
	}

	@Override
	public Object getItem(int position) {
		return thirdDevList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps the caller's list itself and does not refresh the view, so callers notify the adapter
	 * after changing the data.
	 */
	public void setDataList(ArrayList<ThirdAlarmDev> thirdDevList) {
		this.thirdDevList = thirdDevList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		try {
			final ThirdAlarmDev dev = thirdDevList.get(position);
			final ItemViewHolder holder;
			// A reused row carries its holder as its tag; a new row is inflated and its holder is
			// stored the same way.
			if (convertView != null) {
				holder = (ItemViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.item_devset_third,
						null);
				holder = new ItemViewHolder();
				holder.itemLayout = (RelativeLayout) convertView
						.findViewById(R.id.item_layout);
				holder.devNickName = (TextView) convertView
						.findViewById(R.id.third_dev_nick);
				holder.devTypeImg = (ImageView) convertView
						.findViewById(R.id.dev_type_icon);

				holder.devYst = (TextView) convertView
						.findViewById(R.id.third_dev_yst);
				holder.devMove = (TextView) convertView
						.findViewById(R.id.third_dev_move);
				holder.safeCheckBox = (CheckBox) convertView
						.findViewById(R.id.alarm_checkbox);

				convertView.setTag(holder);
			}

			// 设备昵称
			if ("".equalsIgnoreCase(dev.getDevNickName())) {
				// Only an exactly empty nickname gets the fallback text.
				holder.devNickName.setText(R.string.third_alarm_dev);
			} else {
				holder.devNickName.setText(dev.getDevNickName());
			}

			holder.devYst.setText(dev.getDevBelongYst());

			// Any safeguard state other than 0 shows as checked.
			if (thirdDevList.get(position).getDevSafeguardState() == 0) {
				holder.safeCheckBox.setChecked(false);
			} else {
				holder.safeCheckBox.setChecked(true);
			}

			// 长按
			holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View arg0) {
					((BaseActivity) mContext).onNotify(
							4614, position, 0, null);
					// Returning true consumes the long press, so no click fires after it.
					return true;
				}
			});

			// Listeners are set again on every bind so the captured position matches the row now
			// shown; a plain click reports 4609 with that position.
			holder.itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					((BaseActivity) mContext).onNotify(
							4609, position, 0,
							null);

				}
			});

			// 移动侦测事件点击
			holder.devMove.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					((BaseActivity) mContext).onNotify(
							4626, position, 0,
							null);
				}
			});

			// 类型3的设备不显示移动侦测
			if (3 == dev.getDevType()) {
				// Other types show devMove again, since a reused row may come from a type 3 device.
				holder.devMove.setVisibility(View.GONE);
			} else {
				holder.devMove.setVisibility(View.VISIBLE);
			}
			// The checkbox only displays the safeguard state; it cannot be toggled here.
			holder.safeCheckBox.setClickable(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	class ItemViewHolder {
		private RelativeLayout itemLayout;
		private ImageView devTypeImg;
		private TextView devNickName;

		private TextView devYst;
		private TextView devMove;
		private CheckBox safeCheckBox;
	}

}
