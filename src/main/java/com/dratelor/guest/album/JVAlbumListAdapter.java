/*
 * Feeds directory rows to a ListView from a list of maps, one text line per entry built from its
 * "name", "count" and "size" values. A null or empty list is reported as a single row that
 * inflates a placeholder layout. getCount sets isEmpty, and getView reads it, so getView relies on
 * the count being taken first.
 */
package com.dratelor.guest.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumListAdapter extends BaseAdapter {

    private ArrayList<HashMap<String, Object>> infos;
    private LayoutInflater inflater;
    private Context context;
    /**
     * True when the last count saw no entries; selects the placeholder path in getView.
     */
    private boolean isEmpty;

    public JVAlbumListAdapter(Context context, ArrayList<HashMap<String, Object>> infos) {
        this.context = context;
        this.infos = infos;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only ever sets isEmpty to true here; getCount recomputes it both ways on the refresh that
     * follows.
     */
    public void notifyDataSetChanged(ArrayList<HashMap<String, Object>> infos) {
        if (infos == null || infos.size() == 0) {
            isEmpty = true;
        }
        this.infos = infos;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // an empty list still shows one placeholder row
        if (infos == null || infos.size() == 0) {
            isEmpty = true;
            // One row is reported so the placeholder has a position to render.
            return 1;
        } else {
            isEmpty = false;
            return infos.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions and a null list yield null instead of throwing.
        return infos != null && infos.size() > position ? infos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null && isEmpty) {
            // The placeholder view carries no ViewHolder tag.
            return inflater.inflate(R.layout.item_album_nofile, null);
        }
        View view = null;
        if (convertView == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.item_album_menu_2, null);
            vh.mName = (TextView) view.findViewById(R.id.album_menu_file_info);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        // Row text is the name immediately followed by the album_main_adapter_piece string
        // formatted with "count" and then "size" as its arguments.
        vh.mName.setText(infos.get(position).get("name")
                + String.format(context.getString(R.string.album_main_adapter_piece),
                        infos.get(position).get("count"), infos.get(position).get("size")));
        return view;
    }

    private class ViewHolder {
        TextView mName;
    }
}
