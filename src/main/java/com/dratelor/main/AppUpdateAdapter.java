/*
 * Lists the lines of an app update's notes, one string per row. Each row has an icon whose top
 * margin is worked out once, when the row view is created. The array is kept as passed in, and the
 * list is empty when it is null.
 */
package com.dratelor.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;

public class AppUpdateAdapter extends RecyclerView.Adapter<AppUpdateAdapter.ViewHolder> {

    private String[] mContents;

    public AppUpdateAdapter(String[] contents) {
        mContents = contents;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_update, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text is bound per row. The icon keeps what the layout draws and the margin set
        // in the holder.
        String content = mContents[position];
        holder.content.setText(content);
    }

    @Override
    public int getItemCount() {
        return mContents == null ? 0 : mContents.length;
    }

    /**
     * A new LinearLayout.LayoutParams with wrap-content size replaces whatever params the icon
     * had, and the top margin is its only margin.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.iv_icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The cast applies to the float difference, so the halving is integer division. For
            // example, a line height of 40 and a margin_14 of 14.0 gives 26 / 2 = 13 pixels. If
            // the dimension is larger than the line height, the margin is negative.
            int padding = (int)(content.getLineHeight() - itemView.getResources()
                    .getDimension(R.dimen.margin_14)) / 2;
            layoutParams.setMargins(0, padding, 0, 0);
            icon.setLayoutParams(layoutParams);
        }
    }

}
