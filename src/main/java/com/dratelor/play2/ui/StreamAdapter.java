/*
 * Lists stream options from a string array, colouring the entry at selectedIndex with main1 and
 * all others white. setData must run before the list asks for rows, because getCount and getView
 * read streamArray directly.
 */
package com.dratelor.play2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;

public class StreamAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private String[] streamArray;
    private int[] streamImgIdArray;
    /**
     * Defaults to 0, so the first entry is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    public StreamAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(String[] streamArray, int[] streamImgIdArray) {
        this.streamArray = streamArray;
        this.streamImgIdArray = streamImgIdArray;
    }

    @Override
    public int getCount() {
        return streamArray.length;
    }

    @Override
    public Object getItem(int i) {
        return streamArray[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Only stores the index; rows show the new highlight once they are rebound, for example after
     * the caller notifies a data change.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_stream, null);
            viewHolder = new ViewHolder();
            viewHolder.streamImg = (ImageView) view
                    .findViewById(R.id.stream_img);
            viewHolder.streamTV = (TextView) view
                    .findViewById(R.id.stream_textview);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Visibility and text colour are set on every bind because a recycled row keeps the state
        // from its previous position.
        viewHolder.streamImg.setVisibility(View.VISIBLE);
        if (selectedIndex == i) {
            viewHolder.streamTV.setTextColor(mContext.getResources().getColor(R.color.main1));
        } else {
            viewHolder.streamTV.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        viewHolder.streamTV.setText(streamArray[i]);

        return view;
    }

    class ViewHolder {
        ImageView streamImg;
        TextView streamTV;
    }
}
