/*
 * Shows the devices found by a wave search, one row per device with its GUID and an add button.
 * Tapping add first checks the device-count limit, then rejects a device whose full number is
 * already stored. Otherwise it builds the device's channel list, stores the device through
 * DeviceUtil and posts a DeviceEvent on the default EventBus. Last, it removes the row from the
 * same list object the caller passed to setDeviceList.
 */
package com.dratelor.guest.adddevice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaveSearchListAdapter extends RecyclerView.Adapter<WaveSearchListAdapter.ViewHolder> {
    final private String TAG = WaveSearchListAdapter.class.getSimpleName();
    private BaseActivity mActivity;
    private List<Device> mDeviceList;

    public WaveSearchListAdapter(Context context) {
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }

    public void setDeviceList(List<Device> deviceList) {
        // The list is kept by reference, and addDevice later removes entries from this same
        // object.
        mDeviceList = deviceList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wave_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click listener captures the position given at bind time, and addDevice removes at
        // that index.
        Device device = mDeviceList.get(position);
        holder.guid.setText(device.getGuid());
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit check runs before the duplicate check, so a full device list shows the
                // count message even for a device that is already added.
                if (!DeviceUtil.isAddDeviceEnable()) {
                    ToastUtil.show(v.getContext(), R.string.add_dev_most_count);
                    return;
                }

                addDevice(position, device);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setDeviceList is called the list is null, and the adapter reports zero rows.
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    private void addDevice(int position, Device device) {
        // Duplicates are found by full number, not by GUID.
        if (DeviceUtil.getDeviceByFullNo(device.getFullNo()) != null) {
            ToastUtil.show(mActivity, R.string.add_dev_conflict, Toast.LENGTH_LONG);
            return;
        }

        // 添加到本地列表
        MyList<Channel> channelList = new MyList<>();
        // One channel is created per reported channel; a count of zero or less leaves the channel
        // list empty.
        int channelCount = device.getChannel();
        for (int i = 0; i < channelCount; i++) {
            // Each key comes from calcKey on the list being filled. The name joins GUID,
            // underscore and key, so GUID "A1" with a key of 1 gives "A1_1".
            int key = channelList.calcKey();
            Channel channel = new Channel();
            channel.setChannel(key);
            channel.setChannelName(TextUtils.concat(device.getGuid(), "_", String.valueOf(key)).toString());
            channelList.add(channel);
        }
        device.setChannelList(channelList);
        // Bind time is the current wall-clock time in epoch milliseconds.
        device.setBindTime(System.currentTimeMillis());
        DeviceUtil.addDevice(device);

        // 通知其他Activity更新
        DeviceEvent event = new DeviceEvent(0);
        event.setDeviceNo(device.getGuid());
        EventBus.getDefault().post(event);

        // 删除当前项
        mDeviceList.remove(position);
        // A full refresh rebinds every row, so each click listener captures its row's new position
        // after the shift.
        notifyDataSetChanged();
    }

    /**
     * guid and add are filled by ButterKnife.bind in the constructor and cleared by the binding's
     * unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guid) TextView guid;
        @BindView(R.id.flyt_add) FrameLayout add;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
