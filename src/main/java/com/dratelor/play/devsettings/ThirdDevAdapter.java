/*
 * Binds a list of third-party alarm devices to rows showing the nick name, the devBelongYst text
 * and an armed checkbox, and forwards row gestures to the hosting activity. setDataList must be
 * called before the list is shown, since getCount reads the list directly. Each gesture calls
 * onNotify on the context cast to BaseActivity, with a fixed code and the row position, so the
 * context must be a BaseActivity.
 */
package com.dratelor.play.devsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.play.base.BaseActivity;

import java.util.ArrayList;

public class ThirdDevAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private ArrayList<ThirdAlarmDev> thirdDevList;

	/**
	 * Only the inflater is prepared here; the list arrives later through setDataList.
	 */
	public ThirdDevAdapter(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Throws if setDataList has not yet supplied a list.
		return thirdDevList.size();
	}

	@Override
	public Object getItem(int i) {
		return thirdDevList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids do not stay fixed when the list changes.
		return i;
	}

	public void setDataList(ArrayList<ThirdAlarmDev> mDataList) {
		// Stores the reference as given; changes to the caller's list show after
		// notifyDataSetChanged.
		this.thirdDevList = mDataList;
	}

	/**
	 * Cached on each inflated row with setTag, so recycled rows skip findViewById.
	 */
	class ItemViewHolder {
		private RelativeLayout itemLayout;
		private TextView devNickName;
		private ImageView devTypeImg;
		private TextView devYst;
		private TextView devMove;
		// 设防、撤防开关
		private CheckBox safeCheckBox;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ItemViewHolder itemViewHolder = null;
		try {
			final ThirdAlarmDev dev = thirdDevList.get(position);
			if (null == convertView) {
				itemViewHolder = new ItemViewHolder();
				// Inflated with a null parent, so the root's layout params from the XML are not
				// applied.
				convertView = inflater.inflate(R.layout.item_devset_third, null);

				itemViewHolder.itemLayout = (RelativeLayout) convertView
						.findViewById(R.id.item_layout);
				itemViewHolder.devNickName = (TextView) convertView
						.findViewById(R.id.third_dev_nick);
				itemViewHolder.devTypeImg = (ImageView) convertView
						.findViewById(R.id.dev_type_icon);
				itemViewHolder.devYst = (TextView) convertView
						.findViewById(R.id.third_dev_yst);
				itemViewHolder.devMove = (TextView) convertView
						.findViewById(R.id.third_dev_move);
				itemViewHolder.safeCheckBox = (CheckBox) convertView
						.findViewById(R.id.alarm_checkbox);
				convertView.setTag(itemViewHolder);
			} else {
				itemViewHolder = (ItemViewHolder) convertView.getTag();
			}

			// A nick name equal to the empty string shows the default third-party label.
			if ("".equalsIgnoreCase(dev.getDevNickName())) {
				itemViewHolder.devNickName.setText(R.string.third_alarm_dev);
			} else {
				itemViewHolder.devNickName.setText(dev.getDevNickName());
			}
			itemViewHolder.devYst.setText(dev.getDevBelongYst());

			// Any nonzero state shows as checked.
			if (thirdDevList.get(position).getDevSafeguardState() == 0) {
				// 撤防状态
				itemViewHolder.safeCheckBox.setChecked(false);
			} else {
				// 设防状态
				itemViewHolder.safeCheckBox.setChecked(true);
			}

			// Returning true consumes the long press, so no click fires after 4614 is sent.
			itemViewHolder.itemLayout
					.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							((BaseActivity) mContext).onNotify(
									4614, position, 0,
									null);
							return true;
						}
					});
			// Listeners are set again on every bind, so a recycled row reports its current
			// position.
			itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((BaseActivity) mContext).onNotify(
							4609, position, 0, null);
				}
			});

			// Tapping the move label sends its own code, separate from the row click.
			itemViewHolder.devMove.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((BaseActivity) mContext).onNotify(
							4626, position, 0, null);
				}
			});

			// The move label is hidden for type 3 and shown for every other type.
			if (3 == dev.getDevType()) {
				itemViewHolder.devMove.setVisibility(View.GONE);
			} else {
				itemViewHolder.devMove.setVisibility(View.VISIBLE);
			}

			// The checkbox only displays state; with clicks off it doesn't take taps itself.
			itemViewHolder.safeCheckBox.setClickable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
