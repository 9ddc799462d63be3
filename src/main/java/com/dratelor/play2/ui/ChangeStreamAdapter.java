package com.dratelor.play2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;

/**
 * 切换码流
 *
 */
public class ChangeStreamAdapter extends BaseAdapter {
    /**
     * Stream names come from the array_stream resource once, in the constructor; later resource
     * changes are not picked up.
     */
    private Context mContext = null;
    private String[] streamArray;
    /**
     * -1 matches no position, so until setSelectedIndex is called no row is drawn as selected.
     */
    private int selectedIndex = -1;
    private LayoutInflater inflater = null;

    class ViewHolder {
        TextView funcName;
        ImageView funcImg;
    }

    public ChangeStreamAdapter(Context ctx) {
        this.mContext = ctx;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        streamArray = this.mContext.getResources().getStringArray(
                R.array.array_stream);

    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return streamArray.length;
    }

    @Override
    public Object getItem(int position) {
        return streamArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a reused convertView carries its ViewHolder in the tag, so both views
        // are always set again for every position.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_change_stream, null);
            holder = new ViewHolder();
            holder.funcImg = (ImageView) convertView
                    .findViewById(R.id.func_img);
            holder.funcName = (TextView) convertView
                    .findViewById(R.id.func_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (null != streamArray && 0 != streamArray.length) {
            if (position < streamArray.length) {
                holder.funcName.setText(streamArray[position]);

                // Both branches set the selected state because a recycled row may still hold the
                // state of the row it last showed.
                if (position == selectedIndex) {
                    holder.funcImg.setSelected(true);
                    holder.funcName.setSelected(true);
                } else {
                    holder.funcImg.setSelected(false);
                    holder.funcName.setSelected(false);
                }

            }
        }

        return convertView;
    }

}
