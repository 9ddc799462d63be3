/*
 * A list adapter that builds rows of an icon and a label from two parallel arrays, function names
 * and image resource ids, recycling each row view through a holder kept in its tag. setData must
 * be called before the list asks for a count, since getCount reads the name array directly; the
 * sound and record flags only replace the icons of rows 0 and 2.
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

public class PlayFuncAdapter extends BaseAdapter {
	private String[] playFuncNameArray;
	private int[] playFuncImgIdArray;
	private Context mContext = null;
	private int selectedIndex = 0;	
	private boolean soundOpen = false;
	private boolean recordOpen = false;
	private LayoutInflater inflater;

	public PlayFuncAdapter(Context context) {
		this.mContext = context;
		this.inflater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 设置数据
	 * @param mPlayFuncNameArray
	 * @param mPlayFuncImgIdArray
	 */
	public void setData(String[] mPlayFuncNameArray, int[] mPlayFuncImgIdArray){
		playFuncNameArray = mPlayFuncNameArray;
		playFuncImgIdArray = mPlayFuncImgIdArray;
	}

	/**
	 * 设置选中的菜单选项
	 * @param selectedIndex
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * 设置声音开启
	 * @param soundOpen
	 */
	public void setSoundOpen(boolean soundOpen) {
		this.soundOpen = soundOpen;
	}

	/**
	 * 设置录像开启
	 * @param recordOpen
	 */
	public void setRecordOpen(boolean recordOpen) {
		this.recordOpen = recordOpen;
	}

	@Override
	public int getCount() {
		// The row count comes from the name array alone, so the image id array needs at least as
		// many entries, as getView indexes both with the same position.
		return playFuncNameArray.length;
	}

	@Override
	public Object getItem(int index) {
		return playFuncNameArray[index];
	}

	@Override
	public long getItemId(int id) {
		// The position itself serves as the row id.
		return id;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup para) {
		ViewHolder holder = null;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_playfunction, null);
			holder = new ViewHolder();
			holder.funcImg = (ImageView) convertView
					.findViewById(R.id.func_img);
			holder.funcName = (TextView) convertView
					.findViewById(R.id.func_name);
			// Storing the holder as the tag lets recycled views reuse the looked-up children
			// instead of searching again.
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (playFuncNameArray != null) {
			// Rows past the name array's end keep whatever a recycled view last showed.
			if(playFuncNameArray.length != 0 && index < playFuncNameArray.length) {
				holder.funcImg.setImageResource(playFuncImgIdArray[index]);
				holder.funcName.setText(playFuncNameArray[index]);
			}			
		}
		
		// 第0项为声音，第2项为录像，图标随开关状态变化
		if(index == 0) {
			// This runs after the array icon is set, so it overrides it; with soundOpen true, row
			// 0 shows ic_sound_open whatever its array entry holds.
			if (soundOpen) {
				holder.funcImg.setImageResource(R.drawable.ic_sound_open);
			} else {
				holder.funcImg.setImageResource(R.drawable.ic_sound_close);
			}			
		}else if(index == 2) {
			if (recordOpen) {
				holder.funcImg.setImageResource(R.drawable.ic_recording);
			} else {
				holder.funcImg.setImageResource(R.drawable.ic_record);
			}
		}	
		
		return convertView;
	}	
	
    /**
     * Caches the icon and label views of one row.
     */
    class ViewHolder {
	        ImageView funcImg;
	        TextView funcName;
	}
}
