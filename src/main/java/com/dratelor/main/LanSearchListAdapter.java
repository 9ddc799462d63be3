/*
 * Lists devices with one checkbox each and keeps a header's "selected of total" text and
 * select-all box in step with the devices' checked flags. Ticking a row stores the flag and
 * recounts. Ticking select-all sets every flag and rebinds. isItemClick stops the select-all
 * listener from reacting when the recount sets that box in code.
 */
package com.dratelor.main;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.Device;

import java.util.List;

public class LanSearchListAdapter extends RecyclerView.Adapter<LanSearchListAdapter
        .ViewHolder> {

    private List<Device> mDeviceList;
    private Resources mResources;
    /**
     * Header views come from the view given to the constructor, not from any row.
     */
    private TextView mSelected;
    private CheckBox mCheckAll;

    /**
     * True only while updateSelectedCount runs, so its own change to the select-all box does not
     * re-check or uncheck every device.
     */
    private boolean isItemClick;

    /**
     * Constructor.
     *
     * @param headerView header view
     */
    public LanSearchListAdapter(View headerView) {
        // The header must contain tv_selected and ck_all; both are looked up once here.
        this.mResources = headerView.getResources();

        this.mSelected = (TextView) headerView.findViewById(R.id
                .tv_selected);
        this.mCheckAll = (CheckBox) headerView.findViewById(R.id
                .ck_all);
        this.mCheckAll.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton
                                                 buttonView, boolean checked) {
                if (!isItemClick) {
                    doCheckAll(checked);
                }
            }
        });
    }

    /**
     * Stores the list by reference and resets the header to zero selected and select-all off,
     * whatever flags the devices already have. The list must not be null because its size is read here.
     */
    public void setDeviceList(List<Device> deviceList) {
        this.mDeviceList = deviceList;
        // The dialog is kept between scans, so select-all is cleared for the new list without
        // touching the devices' flags.
        isItemClick = true;
        mCheckAll.setChecked(false);
        isItemClick = false;
        // 更新选中设备
        mSelected.setText(mResources.getString(R.string.broad_device_selected,
                0) + String.format(mResources.getString(R.string
                .broad_device_total), mDeviceList.size()));
    }

    @Override
    public LanSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View view = LayoutInflater.from(parent.getContext(
        )).inflate(R.layout.item_lan_search, parent, false);
        return new LanSearchListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LanSearchListAdapter.ViewHolder
                                         holder, int position) {
        final Device device = mDeviceList.get(position);
        // 1.名称
        holder.guid.setText(device.getGuid());
        // 复选框
        holder.selected.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                device.setChecked(isChecked);

                // 更新选中设备
                updateSelectedCount();
            }
        });
        holder.selected.setChecked(device.isChecked());
    }

    @Override
    public int getItemCount() {
        return (null == mDeviceList) ? 0 : mDeviceList.size();
    }

    /*
     * 更新选中数量
     */
    private void updateSelectedCount() {
        // Example: of three devices, two checked gives "2" selected and leaves select-all off. An
        // empty list counts 0, finds nothing unchecked, and turns select-all on.
        isItemClick = true;

        int checkedNum = 0;
        boolean isUncheck = false;
        for (int i = 0, num = getItemCount(); i < num; i++) {
            if (mDeviceList.get(i)
                    .isChecked()) {
                checkedNum++;
            } else {
                isUncheck = true;
            }
        }
        mSelected.setText(mResources.getString(R.string.broad_device_selected,
                checkedNum) + String.format(mResources.getString(R.string
                .broad_device_total), mDeviceList.size()));

        // 全选的状态
        if (isUncheck) { // 有未选中的
            // This may fire the select-all listener, but with isItemClick set the other rows keep
            // their flags.
            mCheckAll.setChecked(false);
        } else {
            mCheckAll.setChecked(true);
        }

        isItemClick = false;
    }

    /*
    * 全选or全不选
    * */
    private void doCheckAll(boolean checked) {
        // Only the flags change here. The header count is recounted once the flags are set.
        if (checked) {
            for (int i = 0, num = getItemCount(); i < num; i++) {
                mDeviceList.get(i)
                        .setChecked(true);
            }
        } else {
            for (int i = 0, num = getItemCount(); i < num; i++) {
                mDeviceList.get(i)
                        .setChecked(false);
            }
        }
        updateSelectedCount();
        // 刷新下列表
        notifyDataSetChanged();
    }

    /**
     * Holds a row's guid text and checkbox.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView guid;
        CheckBox selected;

        public ViewHolder(View itemView) {
            super(itemView);
            guid = (TextView) itemView.findViewById(R.id.tv_guid);
            selected = (CheckBox) itemView.findViewById(R.id.ck_selected);
        }
    }
}
