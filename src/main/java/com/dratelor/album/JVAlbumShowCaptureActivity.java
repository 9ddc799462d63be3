/*
 * Shows the files of one album directory in a grid, picked by the "type" and "file" (directory
 * index) extras. The directory's "list" is stored through setEachList, and a capture or video
 * adapter is chosen. The top bar switches to edit mode, where checkboxes, select-all and a delete
 * button appear. Checked files are deleted on a background SimpleTask, which then asks
 * JVAlbumActivity.instance to rescan. The "scan_over_filter" receiver then reloads the grid, or
 * returns to JVAlbumListActivity once every file is gone. A tap opens an image detail screen for
 * captures or hands a video to an outside player.
 */
package com.dratelor.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.ComponentUtil;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class JVAlbumShowCaptureActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	private final static int SHOW_CAPTURE = 0;
	private final static int SHOW_VIDEO = 1;
	private final static int SHOW_VIDEO_DOWNLOAD = 2;

	private TopBarLayout topBarLayout;

	private int mType;
	/**
	 * Index of the directory in getDirList(), as passed in the "file" extra by
	 * JVAlbumListActivity.
	 */
	private int fileListNum;
	private String fileType;

	private ArrayList<HashMap<String, Object>> fileList;

	private GridView mGridView;
	private JVAlbumShowCaptureAdapter mShowAdapter;

	private String mTitle;

	/**
	 * leftCancel is true while edit mode is on and the left button acts as cancel; selectAll
	 * records whether the next right-button tap clears all rather than selects all.
	 */
	private boolean leftCancel;
	private boolean selectAll;

	private Button mDelete;

	private HashMap<Integer, String> delMap;

	private SimpleTask mDelFileTask;

	/**
	 * Tallies from the last delete run; scanFinished compares delSuccess with fileList.size() to
	 * tell whether every file went.
	 */
	private int delSuccess;
	private int delFail;

	private BroadcastReceiver scanBr;

	@Override
	protected void initSettings() {
		mType = getIntent().getIntExtra("type", 0);
		fileListNum = getIntent().getIntExtra("file", 0);
		// The "name" extra is a yyyy-MM-dd date string; today's or yesterday's date gets a
		// labelled title.
		mTitle = makeTitleByTime(getIntent().getStringExtra("name"));

		switch (mType) {
		case SHOW_CAPTURE:
			fileType = getString(R.string.album_list_capture);
			try {
				// The files of a directory sit under its "list" key; setEachList stores the same
				// list so onItemClick can look paths up by grid position.
				fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
						.getDirList().get(fileListNum).get("list");
			} catch (NullPointerException e) {
				e.printStackTrace();
				finish();
			}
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
			// Both video kinds share JVAlbumShowVideoAdapter, which is assignable to the capture
			// adapter field used by every other method.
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

		IntentFilter filter = new IntentFilter();
		filter.addAction("scan_over_filter");
		// Every scan_over_filter broadcast, including those that follow a deletion here, runs
		// scanFinished to reload the grid or leave the screen.
		scanBr = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("scan_over_filter")) {
					scanFinished();
				}
			}

		};
		registerReceiver(scanBr, filter);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_showcapture_base);
		mGridView = (GridView) findViewById(R.id.album_capture_show);
		mDelete = (Button) findViewById(R.id.album_capture_delete);

		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon,
					R.drawable.ic_edit_normal, mTitle, this);
		}

		mGridView.setAdapter(mShowAdapter);
		mGridView.setOnItemClickListener(this);
		mGridView.setOnScrollListener(this);
		mDelete.setOnClickListener(this);
	}

	/**
	 * Formats now and now minus 24*3600*1000 = 86,400,000 ms as yyyy-MM-dd and compares the name
	 * with both. A match is wrapped in the today or yesterday string; anything else, null
	 * included, is returned unchanged.
	 */
	private String makeTitleByTime(String time) {
		long todayTimeLong = Calendar.getInstance().getTimeInMillis();
		String todayTime = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(todayTimeLong));
		String yesterdayTime = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(todayTimeLong - 24 * 3600 * 1000));

		if (todayTime.equals(time)) {
			return String.format(getString(R.string.album_show_today), time);
		} else if (yesterdayTime.equals(time)) {
			return String
					.format(getString(R.string.album_show_yesterday), time);
		}
		return time;
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
		unregisterReceiver(scanBr);
		// Cancels only a task that is still running; clearing the field makes the next delete
		// build a fresh task.
		if (mDelFileTask != null && !mDelFileTask.isCancelled()
				&& !mDelFileTask.isDone()) {
			mDelFileTask.cancel();
			mDelFileTask = null;
		}
	}

	/**
	 * Runs on the background thread. Keys of the delete map are grid positions and values are file
	 * paths; only positions below getCount() are tried, and each File.delete result is counted as
	 * a success or a failure.
	 */
	private void delSelectedFile() {
		delSuccess = 0;
		delFail = 0;
		delMap = mShowAdapter.getDeleteMap();
		for (int i = 0; i < mShowAdapter.getCount(); i++) {
			if (delMap.containsKey(i)) {
				if (new File(delMap.get(i)).delete()) {
					delSuccess++;
				} else {
					delFail++;
				}
			}
		}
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
			// In edit mode the left button leaves edit mode, restoring the icons and hiding the
			// checkboxes and delete button; otherwise it closes the screen.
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
			break;

		case R.id.right_btn:
			// The first tap enters edit mode. Once checkboxes show, each tap alternates between
			// select all and clear all, and the label names the next action.
			if (mShowAdapter.getCheckBoxState()) {
				if (selectAll) {
					mShowAdapter.selectAll(false);
					topBarLayout
							.setRightTextRes(R.string.album_show_select_all);
				} else {
					mShowAdapter.selectAll(true);
					topBarLayout
							.setRightTextRes(R.string.album_show_select_allnot);
				}
				selectAll = !selectAll;
			} else {
				mDelete.setVisibility(View.VISIBLE);
				mShowAdapter.showCheckBox(true);
				topBarLayout
						.setLeftTextRes(R.string.album_show_right_cancel);
				topBarLayout.setRightTextRes(R.string.album_show_select_all);
				leftCancel = true;
			}
			break;

		case R.id.album_capture_delete:
			// With nothing checked, a toast names the file kind and no delete is started.
			if (mShowAdapter.getDeleteMap() == null
					|| mShowAdapter.getDeleteMap().size() == 0) {
				ToastUtil.show(
						this,
						String.format(getString(R.string.del_select_null),
								fileType));
				return;
			}

			// The progress dialog stays up until the task's onFinish dismisses it.
			createDialog(getString(R.string.album_show_right_deleting), false);
			deleteFile();
			break;
		}
	}

	public void scanFinished() {
		Intent intent = new Intent();
		intent.setClass(this, JVAlbumListActivity.class);
		intent.putExtra("type", mType);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		try {
			// When every file was deleted, for example 5 of 5, this screen closes and the list
			// screen for the same type is brought back; CLEAR_TOP reuses the instance already in
			// the stack.
			if (delSuccess == fileList.size()) {
				finish();
				startActivity(intent);
				return;
			}

			switch (mType) {
			case SHOW_CAPTURE:
				fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
						.getDirList().get(fileListNum).get("list");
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

			// Otherwise re-reads the same directory index from the fresh scan and hands the new
			// list to the adapter; any exception, such as that index no longer existing, falls
			// back to the list screen.
			mShowAdapter.delFinish(fileList);
		} catch (Exception e) {
			finish();
			startActivity(intent);
			e.printStackTrace();
		}
	}

	/**
	 * Builds the task once and restarts it on later deletes; delSelectedFile resets delSuccess and
	 * delFail at the start of each run.
	 */
	private void deleteFile() {
		if (mDelFileTask == null) {
			mDelFileTask = new SimpleTask() {
				@Override
				public void doInBackground() {
					try {
						// Skips the deletion when the worker thread is already interrupted.
						if (!Thread.interrupted()) {
							delSelectedFile();
							Thread.sleep(10);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish(boolean isCancelled) {
					if (isCancelled) {
						dismissDialog();
						return;
					}

					MyLog.e("delete capture",
							getString(R.string.album_show_del_success)
									+ "--:" + delSuccess
									+ getString(R.string.album_show_del_fail)
									+ "--:" + delFail);

					// The counts reach the UI only through the rescan: scanFinished, run by the
					// scan_over_filter receiver, later reads delSuccess to decide whether to
					// leave.
					JVAlbumActivity.instance.scanFile();
					dismissDialog();
				}
			};
		} else {
			mDelFileTask.restart();
		}
		BackgroundHandler.execute(mDelFileTask);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		switch (mType) {
		case SHOW_CAPTURE:
			showCaptureDetail(view, position);
			break;

		case SHOW_VIDEO:
			// Video paths come from the list stored by setEachList, indexed by grid position.
			String videoPath = JVAlbumVideoInfo.getEachList().get(position)
					.get("path").toString();
			File videoFile = new File(videoPath);
			if (videoFile.exists()) {
				tryPlayVideo(videoFile, videoPath);
			} else {
				ToastUtil.show(this, "get record video path error");
			}
			break;

		case SHOW_VIDEO_DOWNLOAD:
			String path = JVAlbumDownloadVideoInfo.getEachList().get(position)
					.get("path").toString();
			File file = new File(path);
			if (file.exists()) {
				tryPlayVideo(file,path);
			} else {
				ToastUtil.show(this, "get download video path error");
			}
			break;
		}
	}

	private void tryPlayVideo(File videoFile, String path) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri videoUri = FileProvider.getUriForFile(this,
					ComponentUtil.getPackageName(this) + ".fileprovider",
					videoFile);
			intent.setDataAndType(videoUri, "video/mp4");
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri videoUri = Uri.parse(path);
			if (videoUri.getScheme() == null
					|| videoUri.getScheme().isEmpty()
					|| videoUri.getPath() == null
					|| videoUri.getPath().isEmpty()) {
				videoUri = Uri.parse("file://" + path);
			}
			intent.setDataAndType(videoUri, "video/mp4");
		}

		// Starts only if some app can handle video/mp4; otherwise the tap does nothing.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}

	/**
	 * Passes the full path and name lists, the tapped index and the cell's on-screen position and
	 * size, so the detail screen can open at that image; the default transition is turned off.
	 */
	private void showCaptureDetail(View view, int position) {
		ArrayList<String> pathList = new ArrayList<String>();
		ArrayList<String> nameList = new ArrayList<String>();
		for (int i = 0; i < fileList.size(); i++) {
			pathList.add(fileList.get(i).get("path").toString());
			nameList.add(fileList.get(i).get("name").toString());
		}

		Intent intent = new Intent(this, JVAlbumDetailActivity.class);
		int location[] = new int[2];
		view.getLocationOnScreen(location);// 获取该视图在屏幕上的绝对位置
		intent.putExtra("locationX", location[0]);
		intent.putExtra("locationY", location[1]);
		intent.putStringArrayListExtra("path", pathList);
		intent.putStringArrayListExtra("name", nameList);
		intent.putExtra("position", position);
		intent.putExtra("width", view.getWidth());
		intent.putExtra("height", view.getHeight());
		startActivity(intent);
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
