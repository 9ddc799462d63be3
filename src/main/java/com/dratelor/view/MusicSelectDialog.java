/*
 * Lets the user pick an alarm ring from a song list or fall back to the default ring. Each time
 * the dialog starts, the list is rebuilt and the song whose formatted name matches the saved
 * "songname" is marked. selectPosition is the shared selection state: item clicks and the default
 * label change it and play a preview. The select button saves the name and url to preferences,
 * writes the name into the caller's TextView, and passes "AlarmSoundUrl" to the play settings.
 * onStop releases the sound helper and stops any preview.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.bean.Song;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.music.SongAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 铃声选择Dialog
 */
public class MusicSelectDialog extends Dialog {

	private Context mContext;
	private ArrayList<Song> mSongList;
	private SongAdapter songAdapter;
	private Button dialogCancel;
	private Button dialogSelect;
	private TextView mRingName;
	private ListView songLV;
	private TextView mDefaultRing;
	/**
	 * -1 means the default ring is chosen and no song is marked.
	 */
	private int selectPosition = -1;
	private MsgSoundUtil mSoundUtil;

	public MusicSelectDialog(Context context, TextView textview,
			ArrayList<Song> songList) {
		super(context, R.style.customDialog);
		mRingName = textview;
		mContext = context;
		mSongList = songList;
		mSoundUtil = new MsgSoundUtil(mContext);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_music);
		this.setCanceledOnTouchOutside(false);

		Window window = this.getWindow();
		// With zero decor padding and the width set to MATCH_PARENT, the dialog spans the full
		// screen width, and its height follows the content.
		window.getDecorView().setPadding(0, 0, 0, 0);
		// 获得window窗口的属性
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);

		dialogCancel = (Button) this.findViewById(R.id.dialog_cancel);
		dialogSelect = (Button) this.findViewById(R.id.dialog_select);
		dialogCancel.setOnClickListener(mOnClickListener);
		dialogSelect.setOnClickListener(mOnClickListener);
		songLV = (ListView) this.findViewById(R.id.song_lv);
		mDefaultRing = (TextView) this.findViewById(R.id.song_default);
		mDefaultRing.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void onStart() {
		// Runs on every show, so the marks always reflect the saved preference rather than an
		// earlier unsaved click.
		showMusicDialog(mContext);
	}

	@Override
	protected void onStop() {
		mSoundUtil.release();
		BellMusicUtils.stopMusic();
	}

	public void pop() {
		// An empty list shows a toast and never opens the dialog, so later code can count on at
		// least one song.
		if (mSongList.isEmpty()) {
			ToastUtil.show(mContext, mContext.getString(R.string.no_music));
			return;
		}
		show();
	}

	// Marks the saved song as selected and fills the song list
	private void showMusicDialog(Context context) {
		String name = MySharedPreference.getString("songname");
		// The index is reset before matching so a stale selection from an earlier showing is not
		// kept.
		selectPosition = -1;
		for (int i = 0; i < mSongList.size(); i++) {
			Song song = mSongList.get(i);
			// This builds the name from the same string resource used when saving, so a match
			// needs the same title and type as when it was stored.
			String mString = mContext.getResources().getString(
					R.string.ring_all_name, song.getTitle(), song.getType());
			if (mString.equals(name)) {
				song.setIsSelected(true);
				selectPosition = i;
				mDefaultRing
						.setTextColor(mContext.getResources().getColor(
								R.color.text));
			} else {
				song.setIsSelected(false);
				// The default label turns main2 only when the last item has been checked and
				// nothing matched; with a match at index 1 of 3, it keeps the text color set
				// there.
				if (selectPosition == -1) {
					if (i == mSongList.size() - 1) {
						mDefaultRing.setTextColor(mContext.getResources()
								.getColor(R.color.main2));
					}
				}
			}
		}

		songAdapter = new SongAdapter(context, mSongList);
		// The height is computed from the adapter itself, before it is attached to the list.
		setListViewHeightBasedOnChildren(songLV, songAdapter);
		songLV.setAdapter(songAdapter);
		songLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				boolean isSelected = mSongList.get(position).isSelected();
				doItemSelect(position, isSelected);
			}
		});
	}

	/**
	 * Sets the list height from the heights of at most five items.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView,
			SongAdapter songAdapter) {
		int totalHeight = 0;
		int len = songAdapter.getCount();
		// With 8 songs of 60px and a 1px divider, the list gets 5*60 + 4 = 304px and scrolls to
		// reach the rest.
		len = len > 5 ? 5 : len;
		for (int i = 0; i < len; i++) {
			View listItem = songAdapter.getView(i, null, listView);
			// Zero specs are UNSPECIFIED, so each row reports its natural height.
			listItem.measure(0, 0);
			// Fetches the height of a subview
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// The divider term uses the same capped count as the measured items.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (len - 1));
		listView.setLayoutParams(params);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				int id = v.getId();
				if (id == R.id.dialog_cancel) {
					MusicSelectDialog.this.dismiss();
				} else if (id == R.id.dialog_select) {
					// The dialog closes before saving; if anything below throws, the catch
					// dismisses again and nothing further is stored.
					MusicSelectDialog.this.dismiss();
					String songName = "", songUrl = "";
					if (selectPosition == -1) {
						// The default choice saves the localized default name with an empty url.
						songName = mContext
								.getString(R.string.default_select);
					} else {
						Song song = mSongList.get(selectPosition);
						songName = mContext.getResources().getString(
								R.string.ring_all_name, song.getTitle(),
								song.getType());
						songUrl = song.getFileUrl();
					}
					mRingName.setText(songName);
					MySharedPreference.putString("songname", songName);
					MySharedPreference.putString("songurl", songUrl);

					HashMap<String, String> settingMap = new HashMap<String, String>();
					settingMap.put("AlarmSoundUrl", songUrl);
					PlayBridgeUtil.doPlaySettings(mContext, settingMap);
				} else if (id == R.id.song_default) {
					defaultClicked();
				}
			} catch (Exception e) {
				e.printStackTrace();
				MusicSelectDialog.this.dismiss();
			}
		}
	};

	private void defaultClicked() {
		// Does nothing when the default is already active; otherwise it stops the song preview,
		// clears the mark and previews through the message sound helper instead.
		if (selectPosition != -1) {
			BellMusicUtils.stopMusic();
			mSongList.get(selectPosition).setIsSelected(false);
			songAdapter.notifyDataSetChanged();
			selectPosition = -1;
			mDefaultRing
					.setTextColor(mContext.getResources().getColor(R.color.main2));
			mSoundUtil.play(1, 0);
		}
	}

	/**
	 * Clicking the already marked song does nothing. Otherwise the old song is unmarked, or, if
	 * the default was active, the default label is dimmed to the text color; then the new song is
	 * marked, previewed and redrawn.
	 */
	private void doItemSelect(int position, boolean isSelect) {
		if (!isSelect) {
			if (selectPosition != -1) {
				mSongList.get(selectPosition).setIsSelected(false);
			} else {
				mDefaultRing.setTextColor(mContext.getResources().getColor(
						R.color.text));
			}
			mSongList.get(position).setIsSelected(true);
			selectPosition = position;
			String url = mSongList.get(position).getFileUrl();
			BellMusicUtils.songplay(url);
			songAdapter.notifyDataSetChanged();
		}
	}
}
