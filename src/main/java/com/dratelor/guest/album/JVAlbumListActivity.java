/*
 * Lists the album directories of one kind: captures, videos or downloaded videos, picked by the
 * "type" extra. Rows come from the static directory list of the matching info class, and that list
 * is re-read on resume and whenever a "scan_over_filter" broadcast arrives. A tap opens
 * JVAlbumShowCaptureActivity for that directory. A long press confirms, deletes the directory on
 * disk and asks JVAlbumActivity to rescan. initUi depends on infos and the adapter that
 * initSettings sets up, so initSettings must run first.
 */
package com.dratelor.guest.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.commons.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * These codes match the "type" extra and also index mTitles; any other value leaves infos and
     * mNofileInfo null.
     */
    private static final int LIST_CAPTURE = 0;
    private static final int LIST_VIDEO = 1;
    private static final int LIST_VIDEO_DOWNLOAD = 2;
    private JVAlbumListAdapter mMenu2Adapter;
    private ListView mMenu2Info;
    private long mTotalSize = 0;
    private int mTotalCount = 0;
    private TopBarLayout topBarLayout;
    private String[] mTitles;
    private String fileSpace;
    private int mListType;
    private String mNofileInfo;
    private TextView mNofile;
    private Bundle bundle;

    private ArrayList<HashMap<String, Object>> infos;
    private HashMap<String, Object> info;

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    protected void initSettings() {
        mListType = getIntent().getIntExtra("type", 0);
        // The array must hold at least three titles, one per list type.
        mTitles = getResources().getStringArray(R.array.album_menu_name);
        switch (mListType) {
            case LIST_CAPTURE:
                infos = JVAlbumCaptureInfo.getDirList();
                break;
            case LIST_VIDEO:
                infos = JVAlbumVideoInfo.getDirList();
                break;
            case LIST_VIDEO_DOWNLOAD:
                infos = JVAlbumDownloadVideoInfo.getDirList();
                break;
        }
        // The adapter starts with this list reference; later lists reach it through
        // notifyDataSetChanged.
        mMenu2Adapter = new JVAlbumListAdapter(this, infos);
        IntentFilter filter = new IntentFilter();
        filter.addAction("scan_over_filter");
        // After a scan, the static list is read again; if nothing remains the screen closes,
        // otherwise the adapter gets the new list.
        scanBr = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("scan_over_filter")) {
                    refreshInfos();
                    if (infos == null || infos.size() == 0) {
                        finish();
                    } else {
                        mMenu2Adapter.notifyDataSetChanged(infos);
                    }
                }
            }
        };
        // Registered here and unregistered in freeMe; the two calls must stay paired or
        // unregistering throws.
        registerReceiver(scanBr, filter);
    }

    @Override
    protected void initUi() {
        topBarLayout = getTopBarView();
        switch (mListType) {
            case LIST_CAPTURE:
                mNofileInfo = getString(R.string.album_main_nocaps);
                if (topBarLayout != null) {
                    topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mTitles[0], this);
                }
                break;
            case LIST_VIDEO:
                mNofileInfo = getString(R.string.album_main_novideo);
                if (topBarLayout != null) {
                    topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mTitles[1], this);
                }
                break;
            case LIST_VIDEO_DOWNLOAD:
                mNofileInfo = getString(R.string.album_main_nodownload);
                if (topBarLayout != null) {
                    topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mTitles[2], this);
                }
                break;
        }
        // The layout is chosen only once; if the screen opens with no directories, the list view
        // is never set up here.
        if (infos == null || infos.size() == 0) {
            setContentView(R.layout.item_album_nofile);
            mNofile = (TextView) findViewById(R.id.album_nofile_info);
            mNofile.setText(mNofileInfo);
        } else {
            setContentView(R.layout.activity_album);
            mMenu2Info = (ListView) findViewById(R.id.album_menu_listview);
            mMenu2Info.setAdapter(mMenu2Adapter);
            mMenu2Info.setOnItemClickListener(this);
            mMenu2Info.setOnItemLongClickListener(this);
        }
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on resume picks up any list replaced while paused; an empty result is ignored
        // here, whereas the scan receiver finishes the screen.
        refreshInfos();
        if (infos != null && infos.size() != 0) {
            mMenu2Adapter.notifyDataSetChanged(infos);
        }
    }

    /**
     * Must stay in step with the switch in initSettings.
     */
    private void refreshInfos() {
        switch (mListType) {
            case LIST_CAPTURE:
                infos = JVAlbumCaptureInfo.getDirList();
                break;
            case LIST_VIDEO:
                infos = JVAlbumVideoInfo.getDirList();
                break;
            case LIST_VIDEO_DOWNLOAD:
                infos = JVAlbumDownloadVideoInfo.getDirList();
                break;
        }
    }

    @Override
    protected void freeMe() {
        unregisterReceiver(scanBr);

    }

    BroadcastReceiver scanBr;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Guards against clicks on the placeholder row when the adapter has no entries.
        if (infos == null || infos.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", mListType);
        // The row index into the current directory list is passed with the directory's "name", not
        // a path.
        intent.putExtra("file", position);
        intent.putExtra("name", infos.get(position).get("name").toString());
        intent.setClass(this, JVAlbumShowCaptureActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Returns without a callback; the deletion runs only from the positive button.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(String
                .format(getString(R.string.del_selected_dir), infos.get(position).get("name")));
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the entry's "path" value; the position is looked up again when confirmed,
                // against whatever infos holds then.
                FileUtil.deleteFile(new File(infos.get(position).get("path").toString()));
                // Requires JVAlbumActivity.instance to be non-null; the list here refreshes only
                // once the scan broadcast arrives.
                JVAlbumActivity.instance.reScan();
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.cancel),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
        // Returning true consumes the long press so onItemClick does not also fire.
        return true;
    }

}
