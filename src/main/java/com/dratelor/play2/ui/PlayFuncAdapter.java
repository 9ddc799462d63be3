/*
 * Backs an adapter view of playback function buttons, each showing an icon and a name taken from
 * the parallel arrays given to setData. Cells at positions 0 and 2 replace that icon with one that
 * reflects the sound and recording flags. Views are recycled, and a ViewHolder is kept in each
 * view's tag.
 */
package com.dratelor.play2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;

public class PlayFuncAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context mContext = null;

	private int selectedIndex = 0;//选中的功能索引
	private boolean soundOpen = false;//声音是否开启
	private boolean recordOpen = false;//录像是否开启

	public PlayFuncAdapter(Context context) {
		this.mContext = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * 设置功能数据
	 */
	public void setData(String[] nameArray, int[] imgIdArray) {
		// The arrays are parallel, so imgIdArray must be at least as long as nameArray, because
		// getView indexes both by the same position.
		this.playFuncNameArray = nameArray;
		this.playFuncImgIdArray = imgIdArray;
	}
	
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}
	
	public void setSoundOpen(boolean soundOpen) {
		this.soundOpen = soundOpen;
	}
	
	public void setRecordOpen(boolean recordOpen) {
		this.recordOpen = recordOpen;
	}
	
	private String[] playFuncNameArray;//功能名称
	
	private int[] playFuncImgIdArray;//功能图片

	public int getCount() {
		// setData must run before the adapter is used, since the count comes only from the name
		// array.
		return playFuncNameArray.length;
	}

	public Object getItem(int position) {
		return playFuncNameArray[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_playfunction, null);
			holder = new ViewHolder();
			holder.funcImg = (ImageView) convertView.findViewById(R.id.func_img);
			holder.funcName = (TextView) convertView.findViewById(R.id.func_name);
			// The tag lets a recycled view skip the findViewById lookups.
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (playFuncNameArray!=null
			&&playFuncNameArray.length != 0 
			&& position < playFuncNameArray.length) {
			holder.funcImg.setImageResource(playFuncImgIdArray[position]);
			holder.funcName.setText(playFuncNameArray[position]);
		}
		// This overrides the icon from setData, so at position 2 with recordOpen true the cell
		// shows ic_recording whatever imgIdArray[2] holds.
		if (position == 0) {//音频功能按钮
			if (soundOpen) {
				holder.funcImg.setImageResource(R.drawable.ic_sound_open);
			} else {
				holder.funcImg.setImageResource(R.drawable.ic_sound_close);
			}
		}else if (position == 2) {//录像功能按钮
			if (recordOpen) {
				holder.funcImg.setImageResource(R.drawable.ic_recording);
			} else {
				holder.funcImg.setImageResource(R.drawable.ic_record);
			}
		}
		return convertView;
	}
	
	/**
	 * Caches the two child views of one recycled cell.
	 */
	class ViewHolder{
		
		ImageView funcImg;
		
		TextView funcName;
		
	}

}
