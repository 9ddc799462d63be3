/*
 * Shows the album directories for one media kind, chosen by the "type" extra: captures, recorded
 * videos or downloaded videos. initSettings loads the directory list and registers a receiver, and
 * initUi needs the mListType and infos it sets. Each row is a map whose "name" and "path" entries
 * drive the tap and long-press handlers. A tap opens JVAlbumShowCaptureActivity with the type, the
 * row index and the name. A long press deletes the directory and asks JVAlbumActivity.instance to
 * rescan, and a "scan_over_filter" broadcast or onResume reloads the rows.
 */
package com.dratelor.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Values of the "type" extra; the same numbers are forwarded to JVAlbumShowCaptureActivity,
	 * whose SHOW_* constants use 0, 1 and 2 in the same order.
	 */
	private final static int LIST_CAPTURE = 0;
	private final static int LIST_VIDEO = 1;
	private final static int LIST_VIDEO_DOWNLOAD = 2;

	private TopBarLayout topBarLayout;

	private ArrayList<HashMap<String, Object>> infos;
	private String fileSpace;
	private long mTotalSize = 0;
	private int mTotalCount = 0;
	private JVAlbumListAdapter mMenu2Adapter;

	private ListView mMenu2Info;

	BroadcastReceiver scanBr;
	private int mListType;
	private String[] mTitles;

	private TextView mNofile;
	private String mNofileInfo;

	@Override
	protected void initSettings() {
		// Defaults to LIST_CAPTURE when the extra is absent; any other value matches no case and
		// leaves infos null.
		mListType = getIntent().getIntExtra("type", 0);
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
		// The adapter holds this list reference; later reloads hand it the new list through
		// notifyDataSetChanged(infos).
		mMenu2Adapter = new JVAlbumListAdapter(this, infos);

		IntentFilter filter = new IntentFilter();
		filter.addAction("scan_over_filter");
		// After a rescan, reloads the rows for this type; if nothing is left, for example after
		// the last directory was deleted, the screen closes instead of showing an empty list.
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
		// Registered here and unregistered in freeMe, so the two calls must stay paired.
		registerReceiver(scanBr, filter);
	}

	@Override
	protected void initUi() {
		topBarLayout = getTopBarView();
		switch (mListType) {
		case LIST_CAPTURE:
			mNofileInfo = getString(R.string.album_main_nocaps);
			// mTitles is indexed by list type, so the album_menu_name array needs at least three
			// entries in this order.
			if (topBarLayout != null)
				topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
						mTitles[0], this);
			break;

		case LIST_VIDEO:
			mNofileInfo = getString(R.string.album_main_novideo);
			if (topBarLayout != null)
				topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
						mTitles[1], this);
			break;

		case LIST_VIDEO_DOWNLOAD:
			mNofileInfo = getString(R.string.album_main_nodownload);
			if (topBarLayout != null)
				topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
						mTitles[2], this);
			break;
		}

		// With no directories the placeholder layout is used and the list view is never set up, so
		// mMenu2Info stays null.
		if (infos == null || infos.size() == 0) {
			setContentView(R.layout.item_album_nofile);
			mNofile = (TextView) findViewById(R.id.album_nofile_info);
			mNofile.setText(mNofileInfo);
			return;
		}

		setContentView(R.layout.activity_album);
		mMenu2Info = (ListView) findViewById(R.id.album_menu_listview);
		mMenu2Info.setAdapter(mMenu2Adapter);
		mMenu2Info.setOnItemClickListener(this);
		mMenu2Info.setOnItemLongClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume so the rows match the directories now on disk; an empty result
		// leaves the adapter untouched.
		refreshInfos();
		if (infos == null || infos.size() == 0) {
			return;
		}

		mMenu2Adapter.notifyDataSetChanged(infos);
	}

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
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
		unregisterReceiver(scanBr);
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		if (infos == null || infos.size() == 0) {
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("type", mListType);
		// The row index is used by the detail screen to index getDirList() again, so both reads
		// must return directories in the same order.
		intent.putExtra("file", position);
		intent.putExtra("name", infos.get(position).get("name").toString());
		intent.setClass(this, JVAlbumShowCaptureActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view,
			final int position, long id) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(String.format(getString(R.string.del_selected_dir),
				infos.get(position).get("name")));
		builder.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes the directory at the row's path and then triggers a rescan;
						// infos is not changed here, and the rows update only when the
						// scan_over_filter receiver reloads them.
						FileUtil.deleteFile(new File((infos.get(position)
								.get("path").toString())));
						JVAlbumActivity.instance.scanFile();
						dialog.dismiss();
					}
				});

		builder.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
		return true;
	}
}
