/*
 * Shows one row per device from a LAN add-device attempt, with its guid and a result button. A
 * result of 0 counts as success, and that row is disabled. Any other result leaves the guid
 * enabled with a retry icon at its end, and tapping it posts a DeviceEvent with tag 6, the row
 * position and the guid on the default EventBus. When a retry reports back, updateResult stores
 * the new code at that index and redraws every row. Successes also send an "add_device" analytics
 * event through MTAManager.
 */
package com.dratelor.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.modularization.MainApplicationLogic;

import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

public class AddDeviceResultListAdapter
        extends RecyclerView.Adapter<AddDeviceResultListAdapter.ViewHolder> {

    private List<UDevAddDevResult> mResultList;

    /**
     * This field is static, so every adapter instance shares it. Each new ViewHolder overwrites it
     * with the end drawable of its own guid view, and every row that shows the icon uses the last
     * one stored.
     */
    private static Drawable mRetryDrawable;

    /**
     * The list is not redrawn here, so the caller must trigger a redraw. One analytics event is
     * sent per entry whose result is 0, so a list with three successes sends three events. A null
     * or empty list sends none.
     */
    public void setDeviceList(List<UDevAddDevResult> resultList) {
        mResultList = resultList;
        if (mResultList != null && mResultList.size() > 0) {
            for (UDevAddDevResult result : mResultList) {
                if (result.result == 0) {
                    toStatistics();
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_add_device_result, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UDevAddDevResult bean = mResultList.get(position);
        holder.guid.setText(bean.guid);
        // Only 0 means success. For example, a result of -1 or 1 takes the failure branch, which
        // turns the row back on and shows the retry icon.
        if (bean.result == 0) {
            holder.result.setEnabled(false);
            holder.result.setText(R.string.add_dev_lan_success);
            holder.result.setBackgroundResource(R.drawable.ic_dialog_lan_result_success);
            holder.guid.setClickable(false);
            holder.guid.setEnabled(false);
            setRetryIconVisible(holder.guid, false);
        } else {
            holder.result.setEnabled(true);
            holder.result.setText(R.string.add_dev_lan_failed);
            holder.result.setBackgroundResource(R.drawable.ic_dialog_lan_result_failed);
            holder.guid.setClickable(true);
            holder.guid.setEnabled(true);
            setRetryIconVisible(holder.guid, true);
        }
        // The listener is attached to every row. setOnClickListener makes the view clickable
        // again, but success rows stay disabled, so only failed rows react. position is the value
        // captured at bind time.
        holder.guid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceEvent deviceEvent = new DeviceEvent();
                deviceEvent.setEventTag(6);
                deviceEvent.setDeviceIndex(position);
                deviceEvent.setDeviceNo(bean.guid);
                EventBus.getDefault().post(deviceEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultList == null ? 0 : mResultList.size();
    }

    /**
     * The start, top and bottom drawables are kept, and only the end slot is swapped, to either
     * the shared retry drawable or null. setCompoundDrawables uses each drawable's existing
     * bounds, and drawables read back from the view already have them.
     */
    private void setRetryIconVisible(TextView textView, boolean isVisible) {
        Drawable drawableEnd = isVisible ? mRetryDrawable : null;
        textView.setCompoundDrawables(
                textView.getCompoundDrawables()[0],
                textView.getCompoundDrawables()[1],
                drawableEnd,
                textView.getCompoundDrawables()[3]);
    }

    /**
     * fator is an index into the result list and must be within its size. The analytics event
     * fires before the update whatever the new result is, and the whole list is redrawn rather
     * than one row.
     */
    public void updateResult(int fator, int result) {
        toStatistics();
        UDevAddDevResult bean = mResultList.get(fator);
        bean.result = result;
        notifyDataSetChanged();
    }

    /**
     * Each call builds a fresh Properties holding only the classify key, then reports it under the
     * "add_device" event name for the application context.
     */
    private void toStatistics() {
        Properties properties = new Properties();
        properties.put("classify","局域网扫描_添加");
        MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(),"add_device",properties);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_guid)
        TextView guid;
        @BindView(R.id.btn_result)
        Button result;

        /**
         * The end drawable is read right after binding and before any bind runs. That way it is
         * taken from the layout while still present, since binding a success row later sets that
         * slot to null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable[] drawables = guid.getCompoundDrawables();
            mRetryDrawable = drawables[2];
        }
    }

}
