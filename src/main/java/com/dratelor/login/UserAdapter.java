/*
 * A list adapter for the saved-account dropdown, where each row shows a user name. The name equal
 * to mCurrentName is drawn in a highlight color. Taps are posted to EventBus as UserEvent objects
 * for a subscriber to handle. Picking another account posts type 0 with that user name, and
 * picking the current account posts type 1. The delete icon posts type 2 with the row position.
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
import com.dratelor.bean.User;
import com.dratelor.bean.UserEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserAdapter extends BaseAdapter {
    private List<User> mUserList;
    private String mCurrentName;

    public UserAdapter(List<User> mUserList) {
        this.mUserList = mUserList;
    }

    /**
     * This only swaps the reference. The caller has to call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setUserList(List<User> mUserList) {
        this.mUserList = mUserList;
    }

    public void setCurrentName(String currentName) {
        this.mCurrentName = currentName;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for an item then.
        return mUserList == null ? 0 : mUserList.size();
    }

    @Override
    public User getItem(int position) {
        return mUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already has its ViewHolder in its tag, so it is not inflated or bound
        // again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final User item = getItem(position);
        holder.name.setText(item.getUserName());
        if (TextUtils.equals(item.getUserName(), mCurrentName)) {
            holder.name.setTextColor(convertView.getResources().getColor(R.color.main1));
        } else {
            holder.name.setTextColor(convertView.getResources().getColor(R.color.tab_text));
        }
        // The listeners are set again on every bind, so each one captures this row's current user
        // and position.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEvent event;
                // A selection is sent by name, but a delete is sent by position. The subscriber
                // has to read the index against the same list this adapter shows.
                if (!TextUtils.equals(item.getUserName(), mCurrentName)) {
                    event = new UserEvent(0);
                    event.setUserName(item.getUserName());
                } else {
                    event = new UserEvent(1);
                }
                EventBus.getDefault().post(event);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEvent event = new UserEvent(2);
                event.setUserIndex(position);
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
