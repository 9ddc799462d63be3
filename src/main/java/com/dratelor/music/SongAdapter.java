package com.dratelor.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.bean.Song;

import java.util.ArrayList;

/**
 * 铃声列表适配器。
 * One row per song, named like the saved ring ("ring_all_name": title and type); the selected song
 * is coloured like the chosen default-ring entry of MusicSelectDialog (main2), the others in the
 * plain text colour.
 */
public class SongAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<Song> mSongList;
    private final LayoutInflater mInflater;

    public SongAdapter(Context context, ArrayList<Song> songList) {
        mContext = context;
        mSongList = songList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mSongList == null ? 0 : mSongList.size();
    }

    @Override
    public Song getItem(int position) {
        return mSongList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameView;
        if (convertView == null) {
            nameView = (TextView) mInflater.inflate(R.layout.view_song_item, parent, false);
        } else {
            nameView = (TextView) convertView;
        }
        Song song = mSongList.get(position);
        nameView.setText(mContext.getResources().getString(R.string.ring_all_name,
                song.getTitle(), song.getType()));
        nameView.setTextColor(mContext.getResources().getColor(
                song.isSelected() ? R.color.main2 : R.color.text));
        return nameView;
    }
}
