/*
 * Shows a borderless dialog with a grid of five share targets, pairing each icon with a label from
 * the array_share resource. Callers attach a click listener that receives the grid position, and
 * close the dialog with dismiss.
 */
package com.dratelor.share;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.draneto.CloudSee.share.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog {
    private GridView mGridView;
    private AlertDialog mDialog;
    private SimpleAdapter mAdapter;

    /**
     * This order fixes the click positions 0 to 4 that ShareUtils switches on.
     */
    private int[] images = new int[]{
            R.drawable.selector_wechat_icon,
            R.drawable.selector_wechatmoments_icon,
            R.drawable.selector_qzone_icon,
            R.drawable.selector_qq_icon,
            R.drawable.selector_sina_icon
    };

    public ShareDialog(Context context) {
        mDialog = new AlertDialog.Builder(context, R.style.customDialog).create();
        // The dialog is shown before its content is set, so the custom layout replaces the one
        // AlertDialog installs when shown.
        mDialog.show();

        Window window = mDialog.getWindow();
        // Zero decor padding lets share_dialog fill the window to its edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setContentView(R.layout.share_dialog);

        mGridView = (GridView) window.findViewById(R.id.share_gridView);

        // Labels pair with images by index, so array_share needs at least images.length entries.
        String[] strings = context.getResources().getStringArray(R.array.array_share);

        List<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < images.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("icon", images[i]);
            map.put("txt", strings[i]);
            listItems.add(map);
        }

        // Each row's "icon" and "txt" values fill R.id.icon and R.id.txt in share_item.
        mAdapter = new SimpleAdapter(context, listItems, R.layout.share_item,
                new String[]{"icon", "txt"},
                new int[]{R.id.icon, R.id.txt});

        mGridView.setAdapter(mAdapter);
    }

    public void setOnItemClickListener(
            AdapterView.OnItemClickListener onItemClickListener) {
        mGridView.setOnItemClickListener(onItemClickListener);

    }

    public void dismiss() {
        mDialog.dismiss();
    }

}
