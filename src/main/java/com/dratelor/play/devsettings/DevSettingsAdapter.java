/*
 * List adapter that turns DevConfig entries into setting rows. It keeps its own filtered copy of
 * the supplied list, with hidden entries removed, either at construction or through
 * notifyDataSetChanged(list). getView inflates or reuses a row and binds the left icon and title,
 * the right value and the enabled colouring. It then shows one right-side widget chosen by item
 * type. A single ViewHolder field is reassigned on every getView call, so it only refers to the
 * row being bound.
 */
package com.dratelor.play.devsettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;

import java.util.ArrayList;

/**
 * 动态创建设置参数列表
 */
public class DevSettingsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private boolean hideDividerLine = false;

	/**
	 * With the one-argument constructor this stays null, and getCount would fail, until
	 * notifyDataSetChanged(list) supplies a list.
	 */
	private ArrayList<DevConfig> devList;

	/**
	 * 传入上下文
	 */
	public DevSettingsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 传入上下文和参数 context：上下文 list：设置列表配置参数
	 */
	public DevSettingsAdapter(Context context, ArrayList<DevConfig> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Filtering a new ArrayList leaves the caller's list unchanged, though the DevConfig
		// objects are shared.
		devList = new ArrayList<DevConfig>();
		devList.addAll(list);
		// After a removal, i is stepped back so the element that moved into slot i is checked too.
		// For [A hidden, B hidden, C], A is removed at i=0, B is then found at 0 and removed, and
		// only C is kept.
		for (int i = 0; i < devList.size(); i++) {
			if (devList.get(i).isHide()) {
				devList.remove(i);
				i--;
			}
		}
	}

	/**
	 * 数据更新
	 */
	public void notifyDataSetChanged(ArrayList<DevConfig> list) {
		devList = new ArrayList<DevConfig>();
		devList.addAll(list);
		for (int i = 0; i < devList.size(); i++) {
			if (devList.get(i).isHide()) {
				devList.remove(i);
				i--;
			}
		}
		// The base notify makes the attached list view call getView again against the new devList.
		super.notifyDataSetChanged();
	}

	/**
	 * 获取设置项列表
	 */
	public ArrayList<DevConfig> getDevList() {
		// Returns the filtered copy, so hidden entries are absent and indices match adapter
		// positions.
		return devList;
	}

	/**
	 * 是否隐藏底部分隔线
	 */
	public void showBottomLine(boolean hideDividerLine) {
		// Despite the method name, passing true hides every row's divider; the change shows on the
		// next redraw.
		this.hideDividerLine = hideDividerLine;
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
		return 0;
	}

	ViewHolder viewHolder;

	private class ViewHolder {
		/** 左侧图标 */
		ImageView leftImg;
		/** 左侧标题 ：设置名称*/
		TextView leftTitle;
		/** 右侧内容 ：设置内容*/
		TextView rightValue;
		/** 右侧切换开关 */
		CheckBox rightBox;
		/** 右侧转向箭头 */
		ImageView rightImg;
		/** 右侧参数 */
		TextView rightText;
		/** 底部分隔线 */
		ImageView bottomDivider;
		/** 右侧切换开关原始背景 */
		Drawable defaultBoxBg;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// defaultBoxBg is captured once, right after inflation, so a reused row can restore
			// the original switch background after a custom drawable was set.
			convertView = inflater.inflate(R.layout.item_devsettings_base, null);
			viewHolder.leftImg = (ImageView) convertView
					.findViewById(R.id.devset_img);
			viewHolder.leftTitle = (TextView) convertView
					.findViewById(R.id.devsetname_textview);
			viewHolder.rightValue = (TextView) convertView
					.findViewById(R.id.devsetvalue_textview);
			viewHolder.rightBox = (CheckBox) convertView
					.findViewById(R.id.devset_checkbox);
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

		// The last row never shows a divider; other rows show one only while hideDividerLine is
		// false.
		if(position == devList.size()-1 || hideDividerLine){
			viewHolder.bottomDivider.setVisibility(View.GONE);
		}else{
			viewHolder.bottomDivider.setVisibility(View.VISIBLE);
		}
		
		/* 为左边部分绑定内容 */
		if (devList.get(position).getLeftImgResID() <= 0) {
			viewHolder.leftImg.setVisibility(View.GONE);
		} else {
			viewHolder.leftImg.setVisibility(View.VISIBLE);
			viewHolder.leftImg.setImageResource(devList.get(position)
					.getLeftImgResID());
		}
		viewHolder.leftTitle.setText(devList.get(position).getTitlePara());

		/* 为右边部分绑定内容 */
		viewHolder.rightValue.setText(devList.get(position).getRightValue());

		/* 根据配置参数设置项是否可点击，改变显示颜色 */
		if (devList.get(position).isEnable()) {
			// Every view touched in either branch is reset, because recycled rows may carry the
			// other state.
			viewHolder.leftTitle.setTextColor(context.getResources().getColor(
					R.color.text));
			viewHolder.rightText.setTextColor(context.getResources().getColor(
					R.color.tab_text));
			viewHolder.rightValue.setTextColor(context.getResources().getColor(
					R.color.tab_text));
			viewHolder.rightImg.setAlpha(1.0f);
			viewHolder.rightBox.setAlpha(1.0f);
		} else {
			viewHolder.leftTitle.setTextColor(context.getResources().getColor(
					R.color.hint));
			viewHolder.rightText.setTextColor(context.getResources().getColor(
					R.color.dash));
			viewHolder.rightValue.setTextColor(context.getResources().getColor(
					R.color.dash));
			viewHolder.rightImg.setAlpha((float) 0.5);
			viewHolder.rightBox.setAlpha((float) 0.5);
		}
		// The literals 0, 1 and 2 match ITEM_TYPE_TEXT, ITEM_TYPE_SWITCH and ITEM_TYPE_MORE. Any
		// other value leaves the right-side views as a recycled row last had them.
		switch (devList.get(position).getItemType()) {
		case 0: {
			viewHolder.rightBox.setVisibility(View.GONE);
			viewHolder.rightImg.setVisibility(View.GONE);
			viewHolder.rightText.setVisibility(View.VISIBLE);
			viewHolder.rightText.setText(devList.get(position).getRightPara());
			break;
		}
		case 1: {
			viewHolder.rightBox.setVisibility(View.VISIBLE);
			viewHolder.rightImg.setVisibility(View.GONE);
			viewHolder.rightText.setVisibility(View.GONE);
			// Background is replaced when a drawable is given; otherwise the layout's original
			// background is restored.
			if (devList.get(position).getRightCheck() != null)
				viewHolder.rightBox.setBackgroundDrawable(devList.get(position)
						.getRightCheck());
			else
				viewHolder.rightBox.setBackgroundDrawable(viewHolder.defaultBoxBg);
			// Only mirrors the stored state; no change listener is attached here.
			viewHolder.rightBox.setChecked(devList.get(position).isSwitchOn());
			break;
		}
		case 2: {
			viewHolder.rightBox.setVisibility(View.GONE);
			viewHolder.rightImg.setVisibility(View.VISIBLE);
			viewHolder.rightText.setVisibility(View.GONE);
			viewHolder.rightImg.setImageResource(devList.get(position)
					.getRightImg());
			break;
		}
		}
		return convertView;
	}
}
