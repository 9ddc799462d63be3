package com.dratelor.guest.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.bean.DeviceListLayout;
import com.dratelor.guest.bean.ListSettingEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 游客模式设备列表布局选择（大图/小图）的GridView适配器，发出游客模块的ListSettingEvent。
 * The default is the layout in use when the settings window opens. Tapping an item selects it
 * and posts ListSettingEvent 0 (layout changed) when it differs from that default, or 1 (layout
 * not changed) when the default is picked again. getSelected gives the layout id to store.
 */
public class DeviceListLayoutAdapter extends BaseAdapter {

    /** 未选中项的文字颜色 */
    private static final int NAME_COLOR_NORMAL = 0xFF666666;

    private List<DeviceListLayout> mLayoutList;
    /** 打开设置窗口时正在使用的布局 */
    private int mDefaultSelected;
    /** 当前选中的布局 */
    private int mSelected;

    public DeviceListLayoutAdapter(List<DeviceListLayout> layoutList) {
        this.mLayoutList = layoutList;
    }

    /**
     * 设置默认选中项（当前使用的布局），同时作为当前选中项
     */
    public void setDefaultSelected(int layoutId) {
        this.mDefaultSelected = layoutId;
        this.mSelected = layoutId;
        notifyDataSetChanged();
    }

    /**
     * 当前选中的布局
     */
    public int getSelected() {
        return mSelected;
    }

    @Override
    public int getCount() {
        return mLayoutList == null ? 0 : mLayoutList.size();
    }

    @Override
    public DeviceListLayout getItem(int position) {
        return mLayoutList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_setting, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_setting_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_setting_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DeviceListLayout layout = getItem(position);
        holder.icon.setImageResource(layout.getIconResId());
        holder.name.setText(layout.getName());
        // The selected state reaches the icon's selector through the row; the name turns to the
        // theme colour.
        boolean isSelected = layout.getLayoutId() == mSelected;
        convertView.setSelected(isSelected);
        holder.name.setTextColor(isSelected ? parent.getResources().getColor(R.color.main1)
                : NAME_COLOR_NORMAL);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = layout.getLayoutId();
                notifyDataSetChanged();
                // 0:布局改变 1:布局未改变
                ListSettingEvent event = new ListSettingEvent(
                        mSelected != mDefaultSelected ? 0 : 1);
                EventBus.getDefault().post(event);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
