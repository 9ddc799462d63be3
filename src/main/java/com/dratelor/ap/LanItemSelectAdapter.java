/*
 * Renders a vertical list of selectable rows from parallel string and drawable arrays, one row per
 * entry of the name array. Each bind fills a row's texts and icons by position. It also attaches
 * two click listeners that post a LanItemSelectEvent tagged with this adapter's source and the row
 * index, so listening fragments can filter by source. The last row gets extra bottom padding.
 */
package com.dratelor.ap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.LanItemSelectEvent;

import org.greenrobot.eventbus.EventBus;

public class LanItemSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private String mSource;

    private String[] mModeNameArray;
    private String[] mModeNameExplainArray;
    private String[] mNameArray;
    private int[] mIconArray;
    private int[] mRightArrowIconArray;

    /**
     * The arrays are kept by reference, not copied, so later changes to them appear on the next
     * bind.
     */
    public LanItemSelectAdapter(Context context, String source, String[] modeNameArray, String[] modeNameExplainArray,
                                String[] nameArray, int[] iconArray, int[] rightArrowIconArray) {
        this.mContext = context;
        this.mSource = source;
        this.mModeNameArray = modeNameArray;
        this.mModeNameExplainArray = modeNameExplainArray;
        this.mNameArray = nameArray;
        this.mIconArray = iconArray;
        this.mRightArrowIconArray = rightArrowIconArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lan_select_comm, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // onCreateViewHolder only returns ViewHolder, so this cast holds.
        ViewHolder holder = (ViewHolder) viewHolder;

        doItem(holder, position);

    }

    @Override
    public int getItemCount() {
        // Row count comes from the name array alone; mode, icon and arrow arrays must be at least
        // that long, or doItem throws ArrayIndexOutOfBoundsException.
        return mNameArray != null ? mNameArray.length : 0;
    }

    private void doItem(ViewHolder holder, final int position) {

        String modeName = mModeNameArray[position];
        // The explain array is optional; when it is null every row shows "".
        String modeNameExplain = mModeNameExplainArray != null ? mModeNameExplainArray[position] : "";
        String name = mNameArray[position];
        int icon = mIconArray[position];
        int rightArrowIcon = mRightArrowIconArray[position];

        holder.mModeName.setText(modeName);
        holder.mModeNameExplain.setText(modeNameExplain);
        holder.mName.setText(name);
        Drawable drawable = mContext.getResources().getDrawable(icon);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first, or the icon above the name would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mName.setCompoundDrawables(null, drawable, null, null);
        holder.mRightArrow.setImageResource(rightArrowIcon);

        // position is captured when the row is bound, and the row is rebound when reused, so each
        // click reports the index shown. Tag 0 marks the row body, and tag 1 the explain text.
        holder.mRlytMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanItemSelectEvent lanItemSelectEvent = new LanItemSelectEvent();
                lanItemSelectEvent.setEventTag(0);
                lanItemSelectEvent.setSource(mSource);
                lanItemSelectEvent.setIndex(position);
                EventBus.getDefault().post(lanItemSelectEvent);
            }
        });

        holder.mModeNameExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanItemSelectEvent lanItemSelectEvent = new LanItemSelectEvent();
                lanItemSelectEvent.setEventTag(1);
                lanItemSelectEvent.setSource(mSource);
                lanItemSelectEvent.setIndex(position);
                EventBus.getDefault().post(lanItemSelectEvent);

            }
        });

        // The last row gets extra bottom padding. Other rows reset it, so a reused last-row holder
        // does not keep it.
        if (position == getItemCount() - 1) {
            // Example: with 3 rows, only position 2 gets margin_45 bottom padding.
            int bottom = mContext.getResources().getDimensionPixelSize(R.dimen.margin_45);
            holder.mContainer.setPadding(0, 0, 0, bottom);
        } else {
            holder.mContainer.setPadding(0, 0, 0, 0);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llyt_container)
        ViewGroup mContainer;

        @BindView(R.id.tv_mode_name)
        TextView mModeName;

        @BindView(R.id.tv_mode_explain)
        TextView mModeNameExplain;

        @BindView(R.id.rlyt_mode)
        ViewGroup mRlytMode;

        @BindView(R.id.tv_name)
        TextView mName;

        @BindView(R.id.iv_arrow)
        ImageView mRightArrow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
