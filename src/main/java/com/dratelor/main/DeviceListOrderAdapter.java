package com.dratelor.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.DeviceListOrder;
import com.dratelor.bean.ListSettingEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备列表排序方式选择（名称/添加时间/使用频率）的GridView适配器。
 * The default is the order in use when the settings window opens. Tapping an item selects it
 * and posts ListSettingEvent 2 (order changed) when it differs from that default, or 3 (order
 * not changed) when the default is picked again. getSelected gives the order id to store.
 */
public class DeviceListOrderAdapter extends BaseAdapter {

    /** 未选中项的文字颜色 */
    private static final int NAME_COLOR_NORMAL = 0xFF666666;

    private List<DeviceListOrder> mOrderList;
    /** 打开设置窗口时正在使用的排序方式 */
    private int mDefaultSelected;
    /** 当前选中的排序方式 */
    private int mSelected;

    public DeviceListOrderAdapter(List<DeviceListOrder> orderList) {
        this.mOrderList = orderList;
    }

    /**
     * 设置默认选中项（当前使用的排序方式），同时作为当前选中项
     */
    public void setDefaultSelected(int orderId) {
        this.mDefaultSelected = orderId;
        this.mSelected = orderId;
        notifyDataSetChanged();
    }

    /**
     * 当前选中的排序方式
     */
    public int getSelected() {
        return mSelected;
    }

    @Override
    public int getCount() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    @Override
    public DeviceListOrder getItem(int position) {
        return mOrderList.get(position);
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

        final DeviceListOrder order = getItem(position);
        holder.icon.setImageResource(order.getIconResId());
        holder.name.setText(order.getName());
        // The selected state reaches the icon's selector through the row; the name turns to the
        // theme colour.
        boolean isSelected = order.getOrderId() == mSelected;
        convertView.setSelected(isSelected);
        holder.name.setTextColor(isSelected ? parent.getResources().getColor(R.color.main1)
                : NAME_COLOR_NORMAL);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = order.getOrderId();
                notifyDataSetChanged();
                // 2:排序改变 3:排序未改变
                ListSettingEvent event = new ListSettingEvent(
                        mSelected != mDefaultSelected ? 2 : 3);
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
