/*
 * Supplies setting rows built from DevConfig entries to a list widget. The given list is copied
 * and hidden entries removed, both in the two-argument constructor and in
 * notifyDataSetChanged(ArrayList), so the caller's list is left unchanged and positions count only
 * visible rows. getView reuses recycled row views through a ViewHolder kept in the view tag, then
 * sets the divider, left icon, title, value, enabled colours and the right-hand widget chosen by
 * the row's itemType.
 */
package com.dratelor.play2.devsettings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;

import java.util.ArrayList;

public class DevSettingsAdapter extends BaseAdapter {

	/**
	 * Left null by the one-argument constructor, so notifyDataSetChanged(ArrayList) must be called
	 * before the list asks for rows.
	 */
	private ArrayList<DevConfig> devList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds the holder of whichever row getView bound most recently; it is reassigned on every
	 * call.
	 */
	ViewHolder viewHolder;
	private boolean hideDividerLine = false;// 是否隐藏底部分割线

	public DevSettingsAdapter(Context c) {
		this.context = c;
		inflater = LayoutInflater.from(c);
	}

	public DevSettingsAdapter(Context c, ArrayList<DevConfig> devList) {
		this.context = c;
		inflater = LayoutInflater.from(c);
		this.devList = new ArrayList<DevConfig>();
		this.devList.addAll(devList);
		// Removing at i shifts later items left, so i is stepped back to recheck that index: with
		// [A, hidden B, hidden C, D], B goes at 1, i returns to 1, C goes, then D is checked.
		for (int i = 0; i < this.devList.size(); i++) {
			if (this.devList.get(i).isHide()) {
				this.devList.remove(i);
				i--;
			}
		}
	}

	/**
	 * Overload taking a new list; it filters like the constructor, then calls the inherited notify
	 * so the list re-reads every row.
	 */
	public void notifyDataSetChanged(ArrayList<DevConfig> devList) {
		this.devList = new ArrayList<DevConfig>();
		this.devList.addAll(devList);
		for (int i = 0; i < this.devList.size(); i++) {
			if (this.devList.get(i).isHide()) {
				this.devList.remove(i);
				i--;
			}
		}
		super.notifyDataSetChanged();
	}

	public ArrayList<DevConfig> getDevList() {
		return devList;
	}

	/**
	 * True hides the divider on every row; false leaves it hidden only on the last row.
	 */
	public void showBottomLine(boolean isShow) {
		hideDividerLine = isShow;
	}

	@Override
	public int getCount() {
		return devList.size();
	}

	@Override
	public DevConfig getItem(int position) {
		return devList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_devsettings_base, null);
			viewHolder.leftImg = (ImageView) convertView
					.findViewById(R.id.devset_img);
			viewHolder.leftTitle = (TextView) convertView
					.findViewById(R.id.devsetname_textview);
			viewHolder.rightValue = (TextView) convertView
					.findViewById(R.id.devsetvalue_textview); // 设置右侧文本内容

			viewHolder.rightBox = (CheckBox) convertView
					.findViewById(R.id.devset_checkbox);
			// Captured once per new view, before any row's custom drawable replaces it, so SWITCH
			// rows without rightCheck can restore it later.
			viewHolder.defaultBoxBg = viewHolder.rightBox.getBackground();
			viewHolder.rightImg = (ImageView) convertView
					.findViewById(R.id.devsetright_img);
			viewHolder.rightText = (TextView) convertView
					.findViewById(R.id.devsetright_text);
			viewHolder.bottomDivider = (ImageView) convertView
					.findViewById(R.id.devset_divider_bottom);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Both branches set visibility because a recycled view may still carry the other state
		// from its previous row.
		if (position == devList.size() - 1 || hideDividerLine) {
			viewHolder.bottomDivider.setVisibility(View.GONE);
		} else {
			viewHolder.bottomDivider.setVisibility(View.VISIBLE);
		}

		// A resource id of 0 or below means no left icon.
		if (devList.get(position).getLeftImgResID() <= 0) {
			viewHolder.leftImg.setVisibility(View.GONE);
		} else {
			viewHolder.leftImg.setVisibility(View.VISIBLE);
			viewHolder.leftImg.setImageResource(devList.get(position)
					.getLeftImgResID());
		}
		viewHolder.leftTitle.setText(devList.get(position).getTitlePara());
		viewHolder.rightValue.setText(devList.get(position).getRightValue());
		// Each branch sets all five views so a recycled row never keeps the previous row's enabled
		// or disabled look.
		if (devList.get(position).isEnable()) {
			viewHolder.leftTitle.setTextColor(context.getResources().getColor(R.color.text));
			viewHolder.rightText.setTextColor(context.getResources().getColor(R.color.tab_text));
			viewHolder.rightValue.setTextColor(context.getResources().getColor(R.color.tab_text));
			viewHolder.rightImg.setAlpha(1f);
			viewHolder.rightBox.setAlpha(1f);
		} else {
			viewHolder.leftTitle.setTextColor(context.getResources().getColor(R.color.hint));
			viewHolder.rightText.setTextColor(context.getResources().getColor(R.color.dash));
			viewHolder.rightValue.setTextColor(context.getResources().getColor(R.color.dash));
			viewHolder.rightImg.setAlpha(0.5f);
			viewHolder.rightBox.setAlpha(0.5f);
		}

		// Each case sets all three right-hand widgets because the view may be recycled; an unknown
		// type leaves them as the previous row left them.
		switch (devList.get(position).getItemType()) {
		case DevConfig.ITEM_TYPE_TEXT:
			viewHolder.rightBox.setVisibility(View.GONE);
			viewHolder.rightImg.setVisibility(View.GONE);
			viewHolder.rightText.setVisibility(View.VISIBLE);
			viewHolder.rightText.setText(devList.get(position).getRightPara());
			break;
		case DevConfig.ITEM_TYPE_SWITCH:
			viewHolder.rightBox.setVisibility(View.VISIBLE);
			viewHolder.rightImg.setVisibility(View.GONE);
			viewHolder.rightText.setVisibility(View.GONE);
			// An item with no custom drawable gets the checkbox's original background back.
			if (devList.get(position).getRightCheck() != null) {
				viewHolder.rightBox.setBackgroundDrawable(devList.get(position)
						.getRightCheck());
			} else {
				viewHolder.rightBox.setBackgroundDrawable(viewHolder.defaultBoxBg);
			}
			// Reflects the stored switchOn value each time the row is bound.
			viewHolder.rightBox.setChecked(devList.get(position).isSwitchOn());
			break;
		case DevConfig.ITEM_TYPE_MORE:
			viewHolder.rightBox.setVisibility(View.GONE);
			viewHolder.rightImg.setVisibility(View.VISIBLE);
			viewHolder.rightText.setVisibility(View.GONE);
			viewHolder.rightImg.setImageResource(devList.get(position)
					.getRightImg());
			break;
		default:
			break;
		}

		return convertView;
	}

	// Device ViewHolder
	private class ViewHolder {
		ImageView leftImg;
		TextView leftTitle, rightValue, rightText;
		CheckBox rightBox;
		Drawable defaultBoxBg;
		ImageView rightImg, bottomDivider;
	}
}
