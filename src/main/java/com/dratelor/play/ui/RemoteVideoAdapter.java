/*
 * Binds remote recording entries to list rows, showing the start time (plus index and end time in
 * debug mode), a label chosen from the recording kind code, and a play or download icon depending
 * on whether the file was already downloaded. Rows are recycled through a holder stored in the
 * view tag, and tapping the icon reports the row position to the hosting activity, so the context
 * given to the constructor must be a BaseActivity.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.bean.RemoteVideo;
import com.dratelor.play.tools.PlaySettings;

import java.util.ArrayList;

/**
 * 回放页-回放视频列表的Adapter
 * 
 */
public class RemoteVideoAdapter extends BaseAdapter {
	private Context mContext = null;
	private LayoutInflater inflater;
	private ArrayList<RemoteVideo> videoList = new ArrayList<>();

	public RemoteVideoAdapter(Context context) {
		super();
		this.mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Keeps the given list by reference and does not refresh the view; a null list is tolerated
	 * and counts as zero rows.
	 */
	public void setData(ArrayList<RemoteVideo> list) {
		this.videoList = list;
	}

	@Override
	public int getCount() {
		return videoList == null || videoList.size() == 0 ? 0 : videoList
				.size();
	}

	@Override
	public Object getItem(int position) {
		// Empty or out-of-range cases return a new blank RemoteVideo instead of null, e.g.
		// position 5 on a 3-item list.
		RemoteVideo video = new RemoteVideo();
		return videoList == null || videoList.size() == 0
				|| position >= videoList.size() ? video : videoList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_remotevideo, null);
			holder = new ViewHolder();
			holder.videoDate = (TextView) convertView
					.findViewById(R.id.videodate_textview);
			holder.videoKind = (TextView) convertView
					.findViewById(R.id.videokind_textview);
			holder.videoDownload = (ImageView) convertView
					.findViewById(R.id.videodown_img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Binding is skipped when the position has no backing entry, which leaves the inflated or
		// recycled row's content untouched.
		if (videoList != null && videoList.size() != 0
				&& position < videoList.size()) {

			if (PlaySettings.getInstance().isDebugMode()) {
				// Debug text joins index, start and end with dashes, e.g. position 2 gives
				// "2-<start>-<end>".
				holder.videoDate.setText(position + "-"
						+ videoList.get(position).remoteStartTime + "-"
						+ videoList.get(position).remoteEndTime);
			} else {
				holder.videoDate
						.setText(videoList.get(position).remoteStartTime);
			}

			MyLog.e("UIUIUIUI", "index=" + position + ";filekind="
					+ videoList.get(position).remoteKind);

			// Kind codes compare case-insensitively, so "m" and "M" both pick the motion label;
			// any unknown or null code falls back to the normal label.
			if ("A".equalsIgnoreCase(videoList.get(position).remoteKind)) {// 报警
				holder.videoKind.setText(mContext.getResources().getString(
						R.string.video_alarm));
			} else if ("M"
					.equalsIgnoreCase(videoList.get(position).remoteKind)) {// 移动侦测
				holder.videoKind.setText(mContext.getResources().getString(
						R.string.video_motion));
			} else if ("T"
					.equalsIgnoreCase(videoList.get(position).remoteKind)) {// 定时录像
				holder.videoKind.setText(mContext.getResources().getString(
						R.string.video_time));
			} else if ("N"
					.equalsIgnoreCase(videoList.get(position).remoteKind)) {// 普通录像
				holder.videoKind.setText(mContext.getResources().getString(
						R.string.video_normal));
			} else {
				holder.videoKind.setText(mContext.getResources().getString(
						R.string.video_normal));
			}

			if (videoList.get(position).hasDownloaded) {
				// 如果已下载
				holder.videoDownload
						.setImageResource(R.drawable.selector_file_play_video);
			} else {
				// 如果未下载
				holder.videoDownload
						.setImageResource(R.drawable.selector_down_video);
			}
		}

		// The listener is replaced on every bind so a recycled row reports its current position
		// rather than the one it was first built for.
		holder.videoDownload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 4099: 下载远程文件
				((BaseActivity) mContext).onNotify(
						4099, position, 0, null);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView videoDate;
		TextView videoKind;
		ImageView videoDownload;
	}
}
