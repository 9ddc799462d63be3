/*
 * A list adapter for a dropdown of LAN connection entries, where each row shows the entry's
 * number. The entry equal to mCurrentName is drawn in a highlight color. Rows do not act on their
 * own: taps are posted to EventBus as LanConnEvent objects for a subscriber to handle. A tap on
 * the name posts type 0 with the row index, or type 1 if it is the current entry. A tap on the
 * delete icon posts type 2 with the index.
 */
package com.dratelor.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.LanConnBean;
import com.dratelor.bean.LanConnEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanConnAdapter extends BaseAdapter {
    private List<LanConnBean> mList;
    private String mCurrentName;

    public LanConnAdapter(List<LanConnBean> mList) {
        this.mList = mList;
    }

    /**
     * This only swaps the reference. The caller has to call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setList(List<LanConnBean> mList) {
        this.mList = mList;
    }

    /**
     * This is matched against getNumber() when drawing and when tapping, so a change shows only
     * after the rows are drawn again.
     */
    public void setCurrentName(String currentName) {
        this.mCurrentName = currentName;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public LanConnBean getItem(int position) {
        // getCount reports 0 when the list is null, so the list view never asks for an item then.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its ViewHolder in its tag. Only a new row is inflated and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown_lan_conn, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final LanConnBean item = getItem(position);
        holder.name.setText(item.getNumber());
        if (TextUtils.equals(item.getNumber(), mCurrentName)) {
            holder.name.setTextColor(convertView.getResources().getColor(R.color.main1));
        } else {
            holder.name.setTextColor(convertView.getResources().getColor(R.color.tab_text));
        }
        // The listeners are set again on every bind, so a recycled row reports its current
        // position and entry, not the ones it showed before.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanConnEvent event;
                // Only a different entry carries an index. Tapping the current entry posts type 1
                // with no index.
                if (!TextUtils.equals(item.getNumber(), mCurrentName)) {
                    event = new LanConnEvent(0);
                    event.setIndex(position);
                } else {
                    event = new LanConnEvent(1);
                }
                EventBus.getDefault().post(event);
            }
        });
        // The delete icon is made visible on every bind.
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanConnEvent event = new LanConnEvent(2);
                event.setIndex(position);
                EventBus.getDefault().post(event);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_user)
        TextView name;
        @BindView(R.id.iv_del)
        ImageView delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
