/*
 * Shows one album group of captures, videos or downloaded videos as a grid, picked by the "type"
 * and "file" intent extras from the matching static info class's directory list. The top bar's
 * right button switches the adapter into a checkbox mode, and the delete button removes the
 * checked files on a worker thread. delHandler then asks JVAlbumActivity to rescan, and the
 * "scan_over_filter" broadcast calls scanFinished, which reloads the list or returns to
 * JVAlbumListActivity. Tapping a cell opens JVAlbumDetailActivity for captures or an external
 * player for videos. The receiver registered in initSettings is unregistered in freeMe.
 */
package com.dratelor.guest.album;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class JVAlbumShowCaptureActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	private TopBarLayout topBarLayout;
	private GridView mGridView;
	private Button mDelete;
	private int mType;
	private String mTitle, fileType;
	private JVAlbumShowCaptureAdapter mShowAdapter;
	private ArrayList<HashMap<String, Object>> fileList;

	/**
	 * leftCancel is true while checkbox mode is on, so the left button cancels instead of closing;
	 * selectAll records what the right button did last, not what the user checked by hand.
	 */
	private boolean leftCancel, selectAll;
	/**
	 * delSuccess and delFail are written by DelFileThread and read later on the main thread by
	 * delHandler and scanFinished.
	 */
	private int fileListNum, delSuccess, delFail;

	private static final int SCAN_OVER = 0x00;
	/**
	 * Values 0 to 2 of the "type" extra choose the info class and adapter; any other value leaves
	 * mShowAdapter null.
	 */
	private static final int SHOW_CAPTURE = 0x00;
	private static final int SHOW_VIDEO = 0x01;
	private static final int SHOW_VIDEO_DOWNLOAD = 0x02;
	private static final int DEL_FINISH = 0x00;
	/**
	 * Same map object as the adapter's deleteMap, keyed by grid position with the file path as
	 * value.
	 */
	private HashMap<Integer, String> delMap;
	BroadcastReceiver scanBr;

	/**
	 * The NullPointerException is raised when getDirList() or the entry at fileListNum is null;
	 * finish() does not end this method, so setEachList and the adapter still get a null fileList,
	 * which getCount reports as zero items.
	 */
	protected void initSettings() {
		mType = getIntent().getIntExtra("type", 0);
		fileListNum = getIntent().getIntExtra("file", 0);
		String name = getIntent().getStringExtra("name");
		mTitle = transTime(name);
		switch (mType) {
		case SHOW_CAPTURE:
			fileType = getString(R.string.album_list_capture);
			try {
				fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
						.getDirList().get(fileListNum).get("list");
			} catch (NullPointerException e) {
				e.printStackTrace();
				finish();
			}
			// Publishing the list here lets onItemClick read paths back through getEachList for
			// the video types.
			JVAlbumCaptureInfo.setEachList(fileList);
			mShowAdapter = new JVAlbumShowCaptureAdapter(this, fileList);
			break;
		case SHOW_VIDEO:
			fileType = getString(R.string.album_list_video);
			try {
				fileList = (ArrayList<HashMap<String, Object>>) JVAlbumVideoInfo
						.getDirList().get(fileListNum).get("list");
			} catch (NullPointerException e) {
				e.printStackTrace();
				finish();
			}
			JVAlbumVideoInfo.setEachList(fileList);
			mShowAdapter = new JVAlbumShowVideoAdapter(this, fileList);
			break;
		case SHOW_VIDEO_DOWNLOAD:
			fileType = getString(R.string.album_list_video_download);
			try {
				fileList = (ArrayList<HashMap<String, Object>>) JVAlbumDownloadVideoInfo
						.getDirList().get(fileListNum).get("list");
			} catch (NullPointerException e) {
				e.printStackTrace();
				finish();
			}
			JVAlbumDownloadVideoInfo.setEachList(fileList);
			mShowAdapter = new JVAlbumShowVideoAdapter(this, fileList);
			break;
		}
		// Each scan_over_filter broadcast triggers scanFinished while this activity is registered.
		IntentFilter scanFilter = new IntentFilter();
		scanFilter.addAction("scan_over_filter");
		scanBr = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("scan_over_filter")) {
					scanFinished();
				}
			}
		};
		registerReceiver(scanBr, scanFilter);
	}

	protected void initUi() {
		setContentView(R.layout.activity_showcapture_base);
		mGridView = (GridView) findViewById(R.id.album_capture_show);
		mDelete = (Button) findViewById(R.id.album_capture_delete);

		topBarLayout = getTopBarView();

		if (null != topBarLayout) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon,
					R.drawable.ic_edit_normal, mTitle, this);
		}
		// The activity handles clicks from the top bar (passed to setTopBar above) as well as from
		// the delete button.
		mGridView.setAdapter(mShowAdapter);
		mGridView.setOnItemClickListener(this);
		mGridView.setOnScrollListener(this);
		mDelete.setOnClickListener(this);
	}

	/**
	 * The name is compared with today's and yesterday's "yyyy-MM-dd" strings, the latter taken as
	 * exactly 86,400,000 ms earlier; a match is wrapped in the today or yesterday format string,
	 * and anything else, null included, is returned unchanged.
	 */
	@SuppressLint("SimpleDateFormat")
	private String transTime(String time) {
		Calendar c = Calendar.getInstance();
		long currentTime = c.getTimeInMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(currentTime);
		String today = formatter.format(date);
		Date yesterDay = new Date(currentTime - 1000 * 60 * 60 * 24);// 昨天
		String yesterday = formatter.format(yesterDay);
		if (today.equals(time)) {
			return String.format(getString(R.string.album_show_today), time);
		} else if (yesterday.equals(time)) {
			return String
					.format(getString(R.string.album_show_yesterday), time);
		} else {
			return time;
		}
	}

	@Override
	protected void saveSettings() {

	}

	/**
	 * Runs on DelFileThread and walks positions 0 to getCount()-1, so selected keys outside that
	 * range are skipped; each File.delete() result adds to either the success or the failure
	 * count.
	 */
	private void delSelectedFile() {
		delSuccess = 0;
		delFail = 0;
		delMap = mShowAdapter.getDeleteMap();
		for (int i = 0; i < mShowAdapter.getCount(); i++) {
			if (delMap.containsKey(i)) {
				File file = new File(delMap.get(i));
				if (file.delete()) {
					delSuccess++;
				} else {
					delFail++;
				}
			}
		}
	}

	/**
	 * Created during activity construction, so handleMessage runs on the main thread.
	 */
	private Handler delHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DEL_FINISH:
				MyLog.e("delete capture", getString(R.string.album_show_del_success) + "--:" + delSuccess + getString(R.string.album_show_del_fail) + "--:" + delFail);
				break;
			default:
				break;
			}
			// Runs for any message, not only DEL_FINISH, and closes the dialog opened by the
			// delete click.
			JVAlbumActivity.instance.reScan();
			dismissDialog();
			super.handleMessage(msg);
		}
	};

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

	/**
	 * Left button: leave checkbox mode and clear the selection, or finish when not in that mode.
	 * Right button: toggle select-all in checkbox mode, or enter it.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			if (leftCancel) {
				topBarLayout.setLeftButtonRes(R.drawable.selector_back_icon);
				topBarLayout.setRightButtonRes(R.drawable.ic_edit_normal);
				mShowAdapter.showCheckBox(false);
				mDelete.setVisibility(View.GONE);
				leftCancel = false;
				selectAll = false;
			} else {
				finish();
			}
		} else if (id == R.id.right_btn) {
			if (mShowAdapter.getCheckBoxState()) {
				if (selectAll) {
					mShowAdapter.selectAll(false);
					topBarLayout.setRightTextRes(R.string.album_show_select_all);
				} else {
					mShowAdapter.selectAll(true);
					topBarLayout
							.setRightTextRes(R.string.album_show_select_allnot);
				}
				// The flag flips only after the adapter call, so the first press selects every
				// item and shows the "select none" label.
				selectAll = !selectAll;
			} else {
				mDelete.setVisibility(View.VISIBLE);
				mShowAdapter.showCheckBox(true);
				topBarLayout.setLeftTextRes(R.string.album_show_right_cancel);
				topBarLayout.setRightTextRes(R.string.album_show_select_all);
				leftCancel = true;
			}
		} else if (id == R.id.album_capture_delete) {
			// With nothing checked, a toast is shown with fileType filled into del_select_null and
			// no thread starts.
			if (mShowAdapter.getDeleteMap() == null
					|| mShowAdapter.getDeleteMap().size() == 0) {
				ToastUtil.show(
						this,
						String.format(
								getString(R.string.del_select_null),
								fileType));
				return;
			}

			// The dialog goes up before the thread starts; delHandler dismisses it.
			createDialog(getString(R.string.album_show_right_deleting), false);
			Thread delThread = new Thread(new DelFileThread());
			delThread.start();
		}
	}

	/**
	 * If every file was deleted (for example 5 of 5), this finishes and restarts
	 * JVAlbumListActivity with the same type. Otherwise (say 3 of 5), it reads the rescanned list
	 * at the same index and hands it to delFinish. Any exception, such as fileListNum being out of
	 * range after the rescan, also returns to the list.
	 */
	public void scanFinished() {
		Intent reIntent = new Intent();
		reIntent.setClass(this, JVAlbumListActivity.class);
		reIntent.putExtra("type", mType);
		reIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {

			if (delSuccess == fileList.size()) {
				finish();
				startActivity(reIntent);
			} else {
				switch (mType) {
				case SHOW_CAPTURE:
					fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
							.getDirList().get(fileListNum).get("list");
					JVAlbumCaptureInfo.setEachList(fileList);
					break;
				case SHOW_VIDEO:
					fileList = (ArrayList<HashMap<String, Object>>) JVAlbumVideoInfo
							.getDirList().get(fileListNum).get("list");
					JVAlbumVideoInfo.setEachList(fileList);
					break;
				case SHOW_VIDEO_DOWNLOAD:
					fileList = (ArrayList<HashMap<String, Object>>) JVAlbumDownloadVideoInfo
							.getDirList().get(fileListNum).get("list");
					JVAlbumDownloadVideoInfo.setEachList(fileList);
					break;
				}
				mShowAdapter.delFinish(fileList);
			}
		} catch (Exception e) {
			finish();
			startActivity(reIntent);
			e.printStackTrace();
		}
	}

	/**
	 * Deletion runs off the main thread; the message posted afterwards carries the results back to
	 * delHandler.
	 */
	private class DelFileThread implements Runnable {

		@Override
		public void run() {
			delSelectedFile();
			delHandler.sendEmptyMessage(DEL_FINISH);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (mType) {
		case SHOW_CAPTURE:
			showCaptureDetail(view, position);
			break;
		case SHOW_VIDEO:
			File videoFile = new File(JVAlbumVideoInfo.getEachList()
					.get(position).get("path").toString());
			if (!videoFile.exists()) {
				ToastUtil.show(this, "get video path error");
				return;
			}
			Intent videoIntent1 = new Intent(Intent.ACTION_VIEW);
			videoIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			videoIntent1.putExtra("oneshot", 0);// 不是一次性的987//
			videoIntent1.putExtra("configchange", 0);// 是否手动设置方向987

			videoIntent1.setDataAndType(Uri.fromFile(videoFile), "video/*");
			if (videoIntent1.resolveActivity(getPackageManager()) != null) {
				startActivity(videoIntent1);
			}
			break;
		case SHOW_VIDEO_DOWNLOAD:
			File videpFile = new File(JVAlbumDownloadVideoInfo.getEachList()
					.get(position).get("path").toString());
			if (!videpFile.exists()) {
				ToastUtil.show(this, "get video path error");
				return;
			}
			Intent videoIntent2 = new Intent(Intent.ACTION_VIEW);
			videoIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			videoIntent2.putExtra("oneshot", 0);// 不是一次性的987//
			videoIntent2.putExtra("configchange", 0);// 是否手动设置方向987

			videoIntent2.setDataAndType(Uri.fromFile(videpFile), "video/*");
			if (videoIntent2.resolveActivity(getPackageManager()) != null) {
				startActivity(videoIntent2);
			}
			break;
		}
	}

	/**
	 * All paths and names go in list order so the detail screen can page from position; the tapped
	 * cell's on-screen location and size go with them, and overridePendingTransition(0, 0) turns
	 * off the default transition.
	 */
	private void showCaptureDetail(View view, int position) {
		ArrayList<String> path = new ArrayList<String>();
		ArrayList<String> name = new ArrayList<String>();
		for (int i = 0; i < fileList.size(); i++) {
			path.add(fileList.get(i).get("path").toString());
			name.add(fileList.get(i).get("name").toString());
		}
		Intent captureIntent = new Intent(this, JVAlbumDetailActivity.class);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		captureIntent.putExtra("locationX", location[0]);
		captureIntent.putExtra("locationY", location[1]);
		captureIntent.putStringArrayListExtra("path", path);
		captureIntent.putStringArrayListExtra("name", name);
		captureIntent.putExtra("position", position);
		captureIntent.putExtra("width", view.getWidth());
		captureIntent.putExtra("height", view.getHeight());
		startActivity(captureIntent);
		overridePendingTransition(0, 0);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
