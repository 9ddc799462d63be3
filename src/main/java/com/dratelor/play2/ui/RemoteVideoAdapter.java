/*
 * Backs a list of remote recordings. setData swaps in the caller's list, and getView reuses rows
 * through a ViewHolder tag. Each row shows the recording's start time, or its index, start and end
 * time in debug mode. It also maps the recording's kind letter to a label and picks a play or
 * download icon from hasDownloaded. Tapping the icon forwards the row index to the hosting
 * activity through onNotify, so the context must be a BaseActivity.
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
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play2.bean.RemoteVideo;

import java.util.ArrayList;

public class RemoteVideoAdapter extends BaseAdapter {

    private Context mContext = null;
    private ArrayList<RemoteVideo> videoList = new ArrayList<RemoteVideo>();
    private LayoutInflater inflater;

    public RemoteVideoAdapter(Context context) {
        super();

        this.mContext = context;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only the reference is stored and nothing here calls notifyDataSetChanged, so refreshing the
     * list is left to the caller.
     */
    public void setData(ArrayList<RemoteVideo> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        int count = 0;
        if (videoList != null && videoList.size() != 0) {
            count = videoList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // With a missing list or an out-of-range index, a fresh empty RemoteVideo is returned
        // instead of throwing.
        RemoteVideo obj = new RemoteVideo();
        if (videoList != null && videoList.size() != 0 && i < videoList.size()) {
            obj = videoList.get(i);
        }
        return obj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in the tag, so findViewById only runs when
        // a row is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_remotevideo, null);
            viewHolder = new ViewHolder();
            viewHolder.videoDate = (TextView) view.findViewById(R.id.videodate_textview);
            viewHolder.videoKind = (TextView) view.findViewById(R.id.videokind_textview);
            viewHolder.videoDownload = (ImageView) view.findViewById(R.id.videodown_img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // When the index falls outside the list, the row's text and icon are left as they were.
        if (videoList != null && videoList.size() != 0 && i < videoList.size()) {
            if (PlaySettings.getInstance().isDebugMode()) {
                // For example, index 3 with start S and end E shows "3-S-E".
                viewHolder.videoDate.setText(i + "-" + videoList.get(i).remoteStartTime + "-" + videoList.get(i).remoteEndTime);
            } else {
                viewHolder.videoDate.setText(videoList.get(i).remoteStartTime);
            }

            MyLog.e("UIUIUIUI", "index=" + i + ";filekind=" + videoList.get(i).remoteKind);
            // Kind letters compare case-insensitively. A, M and T get their own labels, while N
            // and every other value, including null, get the normal label.
            if ("A".equalsIgnoreCase(videoList.get(i).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(R.string.video_alarm));
            } else if ("M".equalsIgnoreCase(videoList.get(i).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(R.string.video_motion));
            } else if ("T".equalsIgnoreCase(videoList.get(i).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(R.string.video_time));
            } else if ("N".equalsIgnoreCase(videoList.get(i).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(R.string.video_normal));
            } else {
                viewHolder.videoKind.setText(mContext.getResources().getString(R.string.video_normal));
            }
            // Downloaded recordings show the play selector; the others show the download selector.
            if (videoList.get(i).hasDownloaded) {
                viewHolder.videoDownload.setImageResource(R.drawable.selector_file_play_video);

            } else {
                viewHolder.videoDownload.setImageResource(R.drawable.selector_down_video);

            }
        }
        // The listener is rebound on every bind because rows are recycled. The captured i is the
        // row's current position, and the activity receives it as the second onNotify argument
        // after the fixed code.
        viewHolder.videoDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) mContext).onNotify(4099, i, 0, null);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView videoDate;
        TextView videoKind;
        ImageView videoDownload;
    }
}
