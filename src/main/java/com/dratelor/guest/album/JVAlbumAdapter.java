/*
 * Shows the album menu rows from a list of maps, each read for its "name" and "count" keys. The
 * row's title is its name. The second line formats the count with album_main_zhang for the first
 * row and album_main_ge for the rest. The icon depends on the row position, and a ViewHolder
 * stored in the view's tag avoids repeated lookups.
 */
package com.dratelor.guest.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相册适配器
 */
public class JVAlbumAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<HashMap<String, Object>> infos;
    private Context context;

    /**
     * 实例化JVAlbumAdapter
     */
    public JVAlbumAdapter(Context context, ArrayList<HashMap<String, Object>> mListInfo) {
        this.context = context;
        // The list is kept by reference, so rows the owner appends show up after
        // notifyDataSetChanged.
        this.infos = mListInfo;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 刷新
     */
    public void notifyDataSetChanged(ArrayList<HashMap<String, Object>> infos) {
        // Swaps in the given list before refreshing, so the owner can replace the list object as
        // well as edit it.
        this.infos = infos;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Unlike getItem, this assumes the list is not null.
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position returns null instead of throwing.
        if (null != infos && infos.size() > position) {
            return infos.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The inflated row has no parent, so it does not take layout params from the ListView.
            convertView = inflater.inflate(R.layout.item_album_menu, null);
            holder.mPic = (ImageView) convertView.findViewById(R.id.album_menu_pic);
            holder.mName = (TextView) convertView.findViewById(R.id.album_menu_name);
            holder.mInfo = (TextView) convertView.findViewById(R.id.album_menu_info);
            switch (position) {
                case 0:
                    holder.mPic.setImageResource(R.drawable.ic_album_capture);
                    break;
                case 1:
                    holder.mPic.setImageResource(R.drawable.ic_album_video);
                    break;
                case 2:
                    holder.mPic.setImageResource(R.drawable.ic_album_video_download);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each map must contain "name" and "count"; a missing key throws NullPointerException
        // here.
        holder.mName.setText(infos.get(position).get("name").toString());

        if (0 == position) {
            // The count is turned into a string before formatting, so the resource format must
            // take a string argument.
            holder.mInfo.setText(String.format(this.context.getString(R.string.album_main_zhang), infos.get(position).get("count").toString()));
        } else {
            holder.mInfo.setText(String.format(this.context.getString(R.string.album_main_ge), infos.get(position).get("count").toString()));
        }
        return convertView;
    }

    /**
     * ViewHolder
     */
    private class ViewHolder {
        ImageView mPic;
        TextView mName;
        TextView mInfo;
    }
}
