/*
 * Shows a guest device's channels in a RecyclerView and turns taps into ChannelEvent posts on the
 * default EventBus. Both the row count and the row type depend on
 * DeviceUtil.isOnlyOneChannel(mGuid) and isDeleteMode, so the two methods must agree. In either of
 * those cases every row is a channel; otherwise one extra last row is the add footer. The checked
 * state lives on each Channel object in the list given to setDataList, so doCheckAll and the row
 * checkboxes both write into the caller's data.
 */
package com.dratelor.guest.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.ChannelEvent;
import com.dratelor.guest.commons.DeviceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 游客模式的通道列表(本地设备列表, 发出游客模块的ChannelEvent)。
 * Channel rows followed by an optional "add" footer; the footer is hidden for single-channel
 * devices and while in delete mode.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_ITEM = 1;

    private final static int TYPE_FOOT = 2;

    private boolean isDeleteMode;

    private MyList<Channel> mDataList;

    private String mGuid;

    public ChannelListAdapter (String guid) {
        mGuid = guid;
    }

    /**
     * Replacing the list clears every channel's check mark, and doCheckAll also triggers the
     * redraw.
     */
    public void setDataList(MyList<Channel> dataList) {
        mDataList = dataList;
        doCheckAll(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case TYPE_ITEM:
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                itemView = inflater.inflate(R.layout.item_channel, parent, false);
                holder = new ViewHolder(itemView);
                break;
            case TYPE_FOOT:
                context = parent.getContext();
                inflater = LayoutInflater.from(context);
                itemView = inflater.inflate(R.layout.item_channel_footer, parent, false);
                holder = new ViewHolderWidthFooter(itemView);
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                doItem((ViewHolder) holder, position);
                break;
            case TYPE_FOOT:
                ((ViewHolderWidthFooter) holder).add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelEvent event = new ChannelEvent();
                        event.setEventTag(0);
                        EventBus.getDefault().post(event);
                    }
                });
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 4 channels outside delete mode the count is 5, the last row being the
        // footer; with 0 channels it is 1, the footer alone; with no list it is 0 in both modes.
        if (DeviceUtil.isOnlyOneChannel(mGuid) || isDeleteMode) {
            return mDataList == null ? 0 : mDataList.size();
        } else {
            return mDataList == null ? 0 : mDataList.size() == 0 ? 1 : mDataList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is taken from getItemCount so the footer check uses the same count as
        // the adapter.
        int count = getItemCount();
        int lastPosition = count - 1;
        if (DeviceUtil.isOnlyOneChannel(mGuid) || isDeleteMode) {
            return TYPE_ITEM;
        }
        if (position == lastPosition) {
            return TYPE_FOOT;
        }
        return TYPE_ITEM;
    }

    private void doItem(ViewHolder holder, int position) {
        // The position is an index into the list; keyAt turns it into the key under which get
        // finds the channel.
        final int factor = mDataList.keyAt(position);
        final Channel item = mDataList.get(factor);

        if (position == 0) {
            holder.divider_top.setVisibility(View.VISIBLE);
        } else {
            holder.divider_top.setVisibility(View.GONE);
        }

        // getLastPosition counts only channels, so the long bottom divider marks the last channel
        // row even when a footer follows it.
        if (position == getLastPosition()) {
            holder.divider_bottom_long.setVisibility(View.VISIBLE);
            holder.divider_bottom_short.setVisibility(View.GONE);
        } else {
            holder.divider_bottom_long.setVisibility(View.GONE);
            holder.divider_bottom_short.setVisibility(View.VISIBLE);
        }

        holder.name.setText(item.getChannelName());
        if (isDeleteMode) {
            holder.function.setVisibility(View.VISIBLE);
            holder.selected.setVisibility(View.VISIBLE);
            // The function area posts tag 1 with the channel's number and current name so the host
            // can rename it.
            holder.function.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelEvent event = new ChannelEvent();
                    event.setEventTag(1);
                    event.setChNo(item.getChannel());
                    event.setChName(item.getChannelName());
                    EventBus.getDefault().post(event);
                }
            });
            // The new listener is set before setChecked, so checking a recycled row writes into
            // this row's channel and not into the channel the holder showed before.
            holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                }
            });
            holder.selected.setChecked(item.isChecked());
        } else {
            holder.function.setVisibility(View.GONE);
            holder.selected.setVisibility(View.GONE);
        }
    }

    /**
     * Gives -1 for an empty list, so no channel row matches and none gets the long divider.
     */
    private int getLastPosition() {
        return mDataList == null ? 0 : mDataList.size() - 1;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    /**
     * The whole list is redrawn because the mode changes the row count: the footer appears or
     * disappears.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks every channel and redraws; mDataList must not be null.
     */
    public void doCheckAll(boolean checked) {
        // Each position goes through keyAt, as in doItem, so the flag is set on every channel
        // whatever its key.
        int size = mDataList.size();
        if(checked){
            for (int i = 0; i < size; i++) {
                int t = mDataList.keyAt(i);
                mDataList.get(t).setChecked(true);
            }
        }else{
            for (int i = 0; i < size; i++) {
                int t = mDataList.keyAt(i);
                mDataList.get(t).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one channel row; the two bottom dividers are switched so that exactly one
     * of them shows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        View divider_top;
        View divider_bottom_short;
        View divider_bottom_long;
        LinearLayout function;
        CheckBox selected;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            divider_top = itemView.findViewById(R.id.divider_top);
            divider_bottom_short = itemView.findViewById(R.id.divider_bottom_short);
            divider_bottom_long = itemView.findViewById(R.id.divider_bottom_long);
            function = (LinearLayout) itemView.findViewById(R.id.llyt_func);
            selected = (CheckBox) itemView.findViewById(R.id.ck_selected);
        }
    }

    /**
     * Holds the footer row; only its add area takes clicks.
     */
    static class ViewHolderWidthFooter extends RecyclerView.ViewHolder {

        LinearLayout add;

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            add = (LinearLayout) itemView.findViewById(R.id.footer);
        }
    }
}
