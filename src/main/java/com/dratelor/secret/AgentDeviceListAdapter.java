/*
 * Lists Device entries as rows with a check box labelled by GUID. Each box writes straight into
 * its Device's checked flag, so the selection lives in the caller's list rather than in the
 * adapter. setDeviceList and doCheckAll set every flag and then redraw all rows.
 */
package com.dratelor.secret;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.Device;

import java.util.List;

/**
 * 代理商设备列表Adapter
 */
public class AgentDeviceListAdapter extends RecyclerView.Adapter<AgentDeviceListAdapter.ViewHolder> {

    /**
     * Shared with the caller of setDeviceList, and null until then, which getItemCount treats as
     * empty.
     */
    private List<Device> mList;

    @Override
    public AgentDeviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_agent_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentDeviceListAdapter.ViewHolder holder, final int position) {
        final Device item = mList.get(position);
        if (position == 0) {
            holder.divider_top.setVisibility(View.VISIBLE);
        } else {
            holder.divider_top.setVisibility(View.GONE);
        }
        // With a single row, position 0 is both first and last, so it shows the top divider and
        // the long bottom one.
        if (position == getLastPosition()) {
            holder.divider_bottom_long.setVisibility(View.VISIBLE);
            holder.divider_bottom_short.setVisibility(View.GONE);
        } else {
            holder.divider_bottom_long.setVisibility(View.GONE);
            holder.divider_bottom_short.setVisibility(View.VISIBLE);
        }
        holder.name.setText(item.getGuid());

        // The listener is replaced before setChecked because a recycled holder still carries the
        // previous row's listener; in the other order, setChecked would write into the old Device.
        holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        holder.selected.setChecked(item.isChecked());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置数据源
     */
    public void setDeviceList(List<Device> list) {
        this.mList = list;
        // Every newly set list starts fully unchecked, overwriting any flags its Device objects
        // already carried.
        doCheckAll(false);
    }

    private int getLastPosition() {
        return mList == null ? 0 : mList.size() - 1;
    }

    /**
     * 全选/取消全选
     */
    public void doCheckAll(boolean check) {
        // Going through getItemCount makes a null list loop zero times.
        int count = getItemCount();
        if (check) {
            for (int i = 0; i < count; i++) {
                Device item = mList.get(i);
                item.setChecked(true);
            }
        } else {
            for (int i = 0; i < count; i++) {
                Device item = mList.get(i);
                item.setChecked(false);
            }
        }
        notifyDataSetChanged();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.divider_top)
        View divider_top;

        @BindView(R.id.divider_bottom_short)
        View divider_bottom_short;

        @BindView(R.id.divider_bottom_long)
        View divider_bottom_long;

        @BindView(R.id.ck_selected)
        CheckBox selected;

        @BindView(R.id.tv_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
