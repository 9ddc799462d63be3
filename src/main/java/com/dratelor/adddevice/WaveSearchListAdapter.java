/*
 * Shows devices found by a wave search as a list of GUIDs, each with an add button that registers
 * that device through JacJni. The host hands in the list with setDeviceList. A tap first checks
 * DeviceUtil's add limit, then addDevice sends the request. Its listener shows a progress dialog,
 * stores the device locally when the raw response arrives, and on success broadcasts a DeviceEvent
 * and drops the row. The context given to the constructor must be a BaseActivity, because its
 * dialog methods are called.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaveSearchListAdapter extends RecyclerView.Adapter<WaveSearchListAdapter.ViewHolder> {

    private final String TAG = "WaveSearchListAdapter";

    private List<Device> mDeviceList;

    private BaseActivity mActivity;

    public WaveSearchListAdapter(Context context) {
        mActivity = (BaseActivity) context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the removal in onSuccess also
     * changes the caller's list.
     */
    public void setDeviceList(List<Device> deviceList) {
        mDeviceList = deviceList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wave_search_result, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The row's position and device are captured here and carried into the add request started
        // by the click.
        final Device device = mDeviceList.get(position);

        holder.guid.setText(device.getGuid());

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once DeviceUtil reports that the device limit is reached, only a toast is shown
                // and no request is sent.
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
        // Returns 0 until setDeviceList has been called, because the list field starts out null.
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    private void addDevice(final int position, final Device device) {
        JacJni.getInstance().addDevice(device.getGuid(), device.getUser(), device.getPwd(), device.getChannel(), device.getNickname(), new ResponseExtendListener() {

            @Override
            public void onStart() {
                mActivity.createDialog(R.string.dialog_add, false);
            }

            @Override
            public String processOriginData(String originData, boolean isRefresh) {
                DeviceUtil.addDevice(TAG, device);
                return originData;
            }

            @Override
            public void onSuccess(String modelID, boolean isRefresh) {
                mActivity.dismissDialog();

                ToastUtil.show(mActivity, R.string.add_dev_success);

                // Other screens learn of the new device through this EventBus event, which carries
                // its GUID.
                DeviceEvent event = new DeviceEvent(0);
                event.setDeviceNo(device.getGuid());
                EventBus.getDefault().post(event);

                // Removes the added device's row by looking up the device in the current list.
                mDeviceList.remove(device);
                notifyDataSetChanged();
            }

            @Override
            public void onError(int errCode, String message) {
                mActivity.dismissDialog();
                // The text shown is the message that came with the error response, not a local
                // string.
                ToastUtil.show(mActivity, message);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_guid)
        TextView guid;

        @BindView(R.id.flyt_add)
        FrameLayout add;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
