/*
 * Shows the album's top menu with three rows (captures, recorded videos and downloaded videos),
 * each with its item count, and opens the list screen for a category when its row is tapped.
 * initSettings creates the shared maps and the adapter, shows a dialog and calls scanFile.
 * scanFile runs a SimpleTask through BackgroundHandler. The task walks three storage roots and
 * fills the static JVAlbumCaptureInfo, JVAlbumVideoInfo and JVAlbumDownloadVideoInfo holders plus
 * one summary map per category. On a normal finish, scanFinished puts those maps into the
 * adapter's list in row order and broadcasts ACTION_FLAG, and freeMe later clears the instance,
 * the maps and the static holders.
 */
package com.dratelor.album;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

public class JVAlbumActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	public static final String ACTION_FLAG = "scan_over_filter";
	private static final String TAG = "album";
	/**
	 * Set in initSettings and cleared in freeMe, so it is non-null only between those two calls.
	 */
	public static JVAlbumActivity instance;

	private TopBarLayout topBarLayout;
	private String[] mName;

	private static final String SCAN_VIDEO = AppConsts.VIDEO_PATH;
	private static final String SCAN_VIDEO_DOWNLOAD = AppConsts.DOWNLOAD_VIDEO_PATH;
	protected static final String SCAN_CAPTURE = AppConsts.CAPTURE_PATH;

	/**
	 * Row positions; they must match the order in which scanFinished adds the summary maps, the
	 * mName indexes used by the scan methods and the icons the adapter picks by position.
	 */
	private static final int LIST_CAPTURE = 0;
	private static final int LIST_VIDEO = 1;
	private static final int LIST_VIDEO_DOWNLOAD = 2;

	private ListView mMenuListView;
	private JVAlbumAdapter mMenuAdapter;

	/**
	 * Backing list shared with JVAlbumAdapter; it is emptied at the start of each scan and
	 * refilled only in scanFinished, so the menu shows no rows while a scan runs.
	 */
	private ArrayList<HashMap<String, Object>> infos4Adapter;
	/**
	 * One summary map per category with keys name, count and size; the same map objects are
	 * cleared and refilled by each scan and then added to infos4Adapter.
	 */
	private HashMap<String, Object> info4AdapterCapture;
	private HashMap<String, Object> info4AdapterVideo;
	private HashMap<String, Object> info4AdapterDownload;

	@Override
	protected void freeMe() {
		JVAlbumActivity.instance = null;
		info4AdapterCapture = null;
		info4AdapterDownload = null;
		info4AdapterVideo = null;
		infos4Adapter = null;
		// Drops the folder lists kept in the static holders so they are not read after this screen
		// is gone.
		JVAlbumCaptureInfo.releaseInfo();
		JVAlbumVideoInfo.releaseInfo();
		JVAlbumDownloadVideoInfo.releaseInfo();
		if (null != mScanTask && !mScanTask.isCancelled() && !mScanTask.isDone()) {
			mScanTask.cancel();
			mScanTask = null;
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void initSettings() {
		JVAlbumActivity.instance = this;
		mName = getResources().getStringArray(R.array.album_menu_name);

		infos4Adapter = new ArrayList<HashMap<String, Object>>();
		info4AdapterCapture = new HashMap<String, Object>();
		info4AdapterVideo = new HashMap<String, Object>();
		info4AdapterDownload = new HashMap<String, Object>();

		// The adapter keeps this same list instance, so adding to infos4Adapter in scanFinished
		// and then notifying the adapter is enough to show the rows.
		mMenuAdapter = new JVAlbumAdapter(this, infos4Adapter);

		// The dialog opened here is closed in onFinish, on both the forced and the normal path.
		createDialog("", false);
		scanFile();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_album);
		topBarLayout = getTopBarView();
		mMenuListView = (ListView) findViewById(R.id.album_menu_listview);
		// mMenuAdapter is created in initSettings, so that must have run before this line for the
		// list to get an adapter.
		mMenuListView.setAdapter(mMenuAdapter);

		mMenuListView.setOnItemClickListener(this);

		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					getString(R.string.album_main_title), this);
		}
	}

	@Override
	public void onNotify(int windowId, int what, int wparam, Object lparam) {

	}

	@Override
	public void onHandler(int windowId, int cmd, int param1, Object param2) {

	}

	@Override
	protected void onResume() {
		if (mMenuAdapter != null) {
			// Re-points the adapter at infos4Adapter and redraws the rows, so counts from a scan
			// that ended while another screen was in front are shown on return.
			mMenuAdapter.notifyDataSetChanged(infos4Adapter);
		}

		super.onResume();
	}

	private SimpleTask mScanTask;

	/**
	 * Empties the menu list and the three summary maps, then runs the scan task; later calls reuse
	 * the existing task through restart instead of building a new one.
	 */
	public void scanFile() {

		if (infos4Adapter != null && infos4Adapter.size() > 0) {
			infos4Adapter.clear();
		}

		if (info4AdapterCapture != null && info4AdapterCapture.size() > 0) {
			info4AdapterCapture.clear();
		}

		if (info4AdapterVideo != null && info4AdapterVideo.size() > 0) {
			info4AdapterVideo.clear();
		}

		if (info4AdapterDownload != null && info4AdapterDownload.size() > 0) {
			info4AdapterDownload.clear();
		}

		if (null == mScanTask) {
			mScanTask = new SimpleTask() {

				@Override
				public void doInBackground() {
					try {
						// A task interrupted before it starts returns without scanning, so the
						// cleared maps stay empty.
						if (Thread.interrupted()) {
							return;
						} else {
							// The roots are scanned only when external storage is mounted;
							// otherwise a toast is shown and the summary maps stay empty.
							if (Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {

								File scanCapture = new File(SCAN_CAPTURE);
								File scanVideo = new File(SCAN_VIDEO);
								File scanDownloadVideo = new File(
										SCAN_VIDEO_DOWNLOAD);

								// The order of the three scans matches the menu rows: captures,
								// videos, downloads.
								scanCaptures(scanCapture);
								scanVideos(scanVideo);
								scanDownloadVideos(scanDownloadVideo);

							} else {
								ToastUtil.show(JVAlbumActivity.this,
										getString(R.string.album_main_sdcard_disable));
							}

							// An interrupt that arrived during the scan surfaces here as the
							// InterruptedException caught below.
							Thread.sleep(10);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish(boolean forced) {
					// A forced finish skips scanFinished, so the menu list is not refilled and no
					// broadcast is sent.
					if (forced) {
						dismissDialog();
					} else {
						scanFinished();
					}
				}

			};
		} else {
			mScanTask.restart();
		}

		BackgroundHandler.execute(mScanTask);
	}

	/**
	 * Each row opens JVAlbumListActivity with its row index as the type extra; positions outside 0
	 * to 2 do nothing.
	 */
	private void openAlbum(int pos) {
		switch (pos) {
		// 截图目录
		case LIST_CAPTURE: {
			Intent intent = new Intent();
			intent.putExtra("type", LIST_CAPTURE);
			intent.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
			startActivity(intent);
		}
			break;
		// 录像目录
		case LIST_VIDEO: {
			Intent intent = new Intent();
			intent.putExtra("type", LIST_VIDEO);
			intent.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
			startActivity(intent);
		}
			break;
		case LIST_VIDEO_DOWNLOAD: {
			Intent intent = new Intent();
			intent.putExtra("type", LIST_VIDEO_DOWNLOAD);
			intent.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Turns each visible subfolder holding .png or .jpg files into a map with name, count, size
	 * string, sorted file list and absolute path, and writes the totals into info4AdapterCapture.
	 * If the root is missing and cannot be created, a toast is shown and neither the static list
	 * nor the summary map is updated.
	 */
	public void scanCaptures(File file) {

		if (!file.exists()) {
			if (!file.mkdir()) {
				ToastUtil.show(this, getString(R.string.album_main_mkdir_fail));
				return;
			}
		}

		File[] dirs = file.listFiles();
		if (dirs == null) {
			dirs = new File[0];
		}
		ArrayList<HashMap<String, Object>> totalList = new ArrayList<HashMap<String, Object>>();

		// The size totals are long, like f.length(), so the compound additions do not narrow.
		int totalCount = 0;
		long totalSize = 0;
		int dirCount = 0;
		long dirSize = 0;
		for (File dir : dirs) {
			if (!dir.isHidden() && dir.isDirectory()) {
				ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
				// Empty subfolders are deleted and skipped, so they never appear as albums with a
				// count of zero.
				if (dir.listFiles().length == 0) {
					dir.delete();
					continue;
				}
				File[] files = dir.listFiles();

				// The per-folder counters restart for each folder, while totalCount and totalSize
				// keep adding up across all folders.
				dirCount = 0;
				dirSize = 0;
				for (File f : files) {
					if (!f.isHidden()) {
						String fName = f.getName();
						// The suffix match is case-sensitive, so a file ending in .PNG is not
						// counted.
						if (fName.endsWith(".png") || fName.endsWith(".jpg")) {
							HashMap<String, Object> item = new HashMap<String, Object>();
							item.put("name", fName);
							item.put("path", f.getPath());
							// Each file's size is stored as a Long in bytes, while folder and
							// total sizes are stored as strings from transeByte.
							item.put("size", f.length());

							mArrayList.add(item);
							dirCount++;
							long size = f.length();

							totalCount++;
							totalSize += f.length();
							dirSize += size;
						}
					}
				}

				// Sorts files by name in descending String order, e.g. b.jpg before a.jpg.
				Collections.sort(mArrayList,
						new Comparator<HashMap<String, Object>>() {

							@Override
							public int compare(HashMap<String, Object> o1,
									HashMap<String, Object> o2) {
								return o2.get("name").toString()
										.compareTo(o1.get("name").toString());
							}

						});

				HashMap<String, Object> apple = new HashMap<String, Object>();
				apple.put("name", dir.getName());
				apple.put("count", dirCount);
				apple.put("size", transeByte(dirSize));
				apple.put("list", mArrayList);
				apple.put("path", dir.getAbsolutePath());
				totalList.add(apple);
			}
		}
		// setDirList also sorts the folders by name in descending order before storing them.
		JVAlbumCaptureInfo.setDirList(totalList);
		HashMap<String, Object> captureInfo = info4AdapterCapture;
		if (captureInfo != null) {
			// mName[0] is the first entry of album_menu_name, which matches the capture row.
			captureInfo.put("name", mName[0]);
			captureInfo.put("count", totalCount);
			captureInfo.put("size", transeByte(totalSize));
		}
	}

	/**
	 * Same walk as scanCaptures, but for .mp4 and .m3u8 files under the video root; the files
	 * inside each folder are not sorted here.
	 */
	public void scanVideos(File file) {

		if (!file.exists()) {
			if (!file.mkdir()) {
				ToastUtil.show(this, getString(R.string.album_main_mkdir_fail));
				return;
			}
		}

		File[] dirs = file.listFiles();
		if (dirs == null) {
			dirs = new File[0];
		}

		ArrayList<HashMap<String, Object>> totalList = new ArrayList<HashMap<String, Object>>();

		int totalCount = 0;
		long totalSize = 0;
		int dirCount = 0;
		long dirSize = 0;
		for (File dir : dirs) {
			if (!dir.isHidden() && dir.isDirectory()) {
				ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
				if (dir.listFiles().length == 0) {
					dir.delete();
					continue;
				}

				File[] files = dir.listFiles();

				dirCount = 0;
				dirSize = 0;
				for (File f : files) {
					if (!f.isHidden()) {
						String fName = f.getName();
						if (fName.endsWith(".mp4") || fName.endsWith(".m3u8")) {
							HashMap<String, Object> item = new HashMap<String, Object>();
							item.put("name", fName);
							item.put("path", f.getPath());
							item.put("size", f.length());

							mArrayList.add(item);
							dirCount++;
							long size = f.length();

							totalCount++;
							totalSize += f.length();
							dirSize += size;
						}
					}
				}

				HashMap<String, Object> apple = new HashMap<String, Object>();
				apple.put("name", dir.getName());
				apple.put("count", dirCount);
				apple.put("size", transeByte(dirSize));
				apple.put("list", mArrayList);
				apple.put("path", dir.getAbsolutePath());
				totalList.add(apple);
			}
		}
		JVAlbumVideoInfo.setDirList(totalList);
		HashMap<String, Object> videoInfo = info4AdapterVideo;
		if (videoInfo != null) {
			videoInfo.put("name", mName[1]);
			videoInfo.put("count", totalCount);
			videoInfo.put("size", transeByte(totalSize));
		}
	}

	/**
	 * Same walk as scanVideos over the download root, and it also passes each folder's file list
	 * to JVAlbumDownloadVideoInfo.setEachList.
	 */
	public void scanDownloadVideos(File file) {

		if (!file.exists()) {
			if (!file.mkdir()) {
				ToastUtil.show(this, getString(R.string.album_main_mkdir_fail));
				return;
			}
		}

		File[] dirs = file.listFiles();
		if (dirs == null) {
			dirs = new File[0];
		}
		ArrayList<HashMap<String, Object>> totalList = new ArrayList<HashMap<String, Object>>();

		int totalCount = 0;
		long totalSize = 0;
		int dirCount = 0;
		long dirSize = 0;
		for (File dir : dirs) {
			if (!dir.isHidden() && dir.isDirectory()) {
				ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
				if (dir.listFiles().length == 0) {
					dir.delete();
					continue;
				}

				File[] files = dir.listFiles();

				dirCount = 0;
				dirSize = 0;
				for (File f : files) {
					if (!f.isHidden()) {
						String fName = f.getName();
						if (fName.endsWith(".mp4") || fName.endsWith(".m3u8")) {
							HashMap<String, Object> item = new HashMap<String, Object>();
							item.put("name", fName);
							item.put("path", f.getPath());
							item.put("size", f.length());

							mArrayList.add(item);
							dirCount++;
							long size = f.length();

							totalCount++;
							totalSize += f.length();
							dirSize += size;
						}
					}
				}
				// This runs once per folder, so after the loop eachList holds the list of the last
				// folder visited.
				JVAlbumDownloadVideoInfo.setEachList(mArrayList);

				HashMap<String, Object> apple = new HashMap<String, Object>();
				apple.put("name", dir.getName());
				apple.put("count", dirCount);
				apple.put("size", transeByte(dirSize));
				apple.put("list", mArrayList);
				apple.put("path", dir.getAbsolutePath());
				totalList.add(apple);
			}
		}
		JVAlbumDownloadVideoInfo.setDirList(totalList);
		HashMap<String, Object> downloadInfo = info4AdapterDownload;
		if (downloadInfo != null) {
			downloadInfo.put("name", mName[2]);
			downloadInfo.put("count", totalCount);
			downloadInfo.put("size", transeByte(totalSize));
		}
	}

	/**
	 * Converts bytes to megabytes with two decimals: 1572864 bytes gives 1572864 / 1024 / 1024 =
	 * 1.5, shown as "1.50 M". The fixed Locale keeps a dot as decimal separator whatever the
	 * device locale is.
	 */
	private String transeByte(long bytes) {
		float mb = bytes / 1024f / 1024;
		return String.format(Locale.CHINA, "%.2f %s", mb, "M");
	}

	/**
	 * Runs only after a normal scan: it adds the three maps in row order (capture, video,
	 * download) and refreshes the menu. It then broadcasts ACTION_FLAG, by which point the static
	 * holders are already filled.
	 */
	public void scanFinished() {
		dismissDialog();
		infos4Adapter.add(info4AdapterCapture);
		infos4Adapter.add(info4AdapterVideo);
		infos4Adapter.add(info4AdapterDownload);
		mMenuAdapter.notifyDataSetChanged();

		Intent intent = new Intent();
		intent.setAction(ACTION_FLAG);

		sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The top bar's back button closes the screen.
		case R.id.left_btn: {
			finish();
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		openAlbum(position);
	}

}
