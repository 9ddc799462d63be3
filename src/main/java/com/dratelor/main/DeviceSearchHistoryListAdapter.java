/*
 * Lists search keywords in a RecyclerView and turns a tap on a row into a SearchEvent on the
 * default EventBus. The constructor and refresh copy the given keywords into mHistoryList, and
 * clear empties it. Every change calls notifyDataSetChanged, so the rows are always rebound from
 * that internal copy.
 */
package com.dratelor.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.SearchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备搜索历史列表。
 * The adapter keeps its own copy of the keywords, so the screen's history list can grow (a new
 * search puts its keyword first) without the rows changing until refresh is called. Tapping a
 * row posts SearchEvent 0 with that keyword.
 */
public class DeviceSearchHistoryListAdapter extends
        RecyclerView.Adapter<DeviceSearchHistoryListAdapter.ViewHolder> {

    /**
     * Final and never replaced, only cleared and refilled; a null source list leaves it empty
     * rather than failing.
     */
    private final List<String> mHistoryList = new ArrayList<String>();

    public DeviceSearchHistoryListAdapter(List<String> historyList) {
        if (historyList != null) {
            mHistoryList.addAll(historyList);
        }
    }

    /**
     * 用新的历史记录刷新列表
     */
    public void refresh(List<String> historyList) {
        // Clearing before addAll makes refresh replace the rows instead of appending to them;
        // passing null shows an empty list.
        mHistoryList.clear();
        if (historyList != null) {
            mHistoryList.addAll(historyList);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空历史记录
     */
    public void clear() {
        mHistoryList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The keyword is captured as a final local, so the listener posts the text bound to this
        // row at bind time.
        final String keyword = mHistoryList.get(position);
        holder.keyword.setText(keyword);
        // The listener is set again on every bind because holders are recycled between positions;
        // a stale listener would post another row's keyword.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择搜索历史
                SearchEvent event = new SearchEvent(0);
                event.setKeyword(keyword);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHistoryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView keyword;

        public ViewHolder(View itemView) {
            super(itemView);
            // The text view is found once per holder, not on every bind.
            keyword = (TextView) itemView.findViewById(R.id.tv_history_keyword);
        }
    }
}
