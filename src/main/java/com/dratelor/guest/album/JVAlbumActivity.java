/*
 * Runs the album home screen with three rows: captures, recorded videos and downloaded videos. A
 * background thread walks each root directory's visible subfolders and collects matching media
 * files. For each folder it builds a summary map (name, count, formatted size, file list, path)
 * and stores the folder list in a static holder class. It also fills one per-category totals map.
 * When the thread ends it posts SCAN_FINISH to a Handler. On the main thread that dismisses the
 * progress dialog, appends the three maps in row order, refreshes the adapter and broadcasts
 * ACTION_FLAG. initSettings must run before initUi, because initUi attaches the adapter that
 * initSettings creates.
 */
package com.dratelor.guest.album;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * 相册页主界面
 */
public class JVAlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "album";

    /**
     * These are Handler message codes, and only SCAN_FINISH is handled.
     */
    private static final int SCAN_START = 1;
    private static final int SCAN_FINISH = 2;

    // 相册选项对应关系
    private static final int LIST_CAPTURE = 0;
    /**
     * Each value is at once a menu row position, an index into mName and the "type" extra sent to
     * JVAlbumListActivity; scanFinished adds rows in this same order.
     */
    private static final int LIST_VIDEO = 1;
    private static final int LIST_VIDEO_DOWNLOAD = 2;

    protected static final String SCAN_CAPTURE = AppConsts.CAPTURE_PATH;
    private static final String SCAN_VIDEO = AppConsts.VIDEO_PATH;
    private static final String SCAN_VIDEO_DOWNLOAD = AppConsts.DOWNLOAD_VIDEO_PATH;

    private Thread scanThread;
    private ListView mMenuListView;
    private JVAlbumAdapter mMenuAdapter;

    /**
     * The scan thread fills these maps and scanFinished reads them on the main thread; a map stays
     * empty if its scan returns early.
     */
    private HashMap<String, Object> info4AdapterCapture, info4AdapterVideo, info4AdapterDownload;
    private ArrayList<HashMap<String, Object>> infos4Adapter;
    /**
     * Set in initSettings and cleared in freeMe, so it refers to a live activity or is null.
     */
    public static JVAlbumActivity instance;
    private String[] mName;

    /**
     * This broadcast action is sent each time a scan finishes.
     */
    public static final String ACTION_FLAG = "scan_over_filter";

    private TopBarLayout topBarLayout;

    @Override
    protected void initSettings() {

        info4AdapterCapture = new HashMap<String, Object>();
        infos4Adapter = new ArrayList<HashMap<String, Object>>();
        info4AdapterVideo = new HashMap<String, Object>();
        info4AdapterDownload = new HashMap<String, Object>();
        // The adapter holds infos4Adapter by reference, so rows added later show after a refresh.
        mMenuAdapter = new JVAlbumAdapter(this, infos4Adapter);

        createDialog("", false);

        // The scan methods read mName for the row titles, so it has to be loaded before the thread
        // starts.
        mName = getResources().getStringArray(R.array.album_menu_name);
        scanThread = new Thread(new ScanJoFile());
        scanThread.start();
        instance = this;
    }

    public void reScan() {
        // Each rescan starts from new maps and a new row list, so rows from an earlier scan are
        // not appended a second time.
        info4AdapterCapture = new HashMap<String, Object>();
        infos4Adapter = new ArrayList<HashMap<String, Object>>();
        info4AdapterVideo = new HashMap<String, Object>();
        info4AdapterDownload = new HashMap<String, Object>();

        scanThread = new Thread(new ScanJoFile());
        scanThread.start();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_album);

        topBarLayout = getTopBarView();

        mMenuListView = (ListView) findViewById(R.id.album_menu_listview);
        mMenuListView.setAdapter(this.mMenuAdapter);
        mMenuListView.setOnItemClickListener(this);

        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, getString(R.string.album_main_title), this);
        }
    }

    /**
     * The Handler is created with the activity on the main thread, so handleMessage and
     * scanFinished run on the main thread.
     */
    private Handler scanFileHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN_FINISH:
                    scanFinished();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 打开某个相册
     */
    private void openAlbum(int album) {
        // The row position is the album type; any position outside 0 to 2 opens nothing.
        switch (album) {
            case LIST_CAPTURE:
                Intent capture = new Intent();
                capture.putExtra("type", LIST_CAPTURE);
                capture.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
                startActivity(capture);
                break;
            case LIST_VIDEO:
                Intent video = new Intent();
                video.putExtra("type", LIST_VIDEO);
                video.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
                startActivity(video);
                break;
            case LIST_VIDEO_DOWNLOAD:
                Intent videoDownload = new Intent();
                videoDownload.putExtra("type", LIST_VIDEO_DOWNLOAD);
                videoDownload.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
                startActivity(videoDownload);
                break;
        }
    }

    /**
     * 扫描截图
     */
    public void scanCaptures(File directory) {

        // A missing root is created with mkdir, one level only. If that fails, the method shows a
        // toast and returns without setting this category's totals.
        if (!directory.exists() && !directory.mkdir()) {
            ToastUtil.show(JVAlbumActivity.this, getString(R.string.album_main_mkdir_fail));
            return;
        }

        // listFiles returns null if the path is not a readable directory; as in
        // scanDownloadVideos, that is treated as an empty list.
        File[] eachDirList = directory.listFiles();
        if (eachDirList == null) {
            eachDirList = new File[0];
        }
        ArrayList<HashMap<String, Object>> dirList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> each_info;

        // zCount and zSize add up every matched file in every subfolder for the category row;
        // fSize holds only the latest file's size.
        int zCount = 0;
        long zSize = 0;
        long fSize = 0;

        for (File everyDirectory : eachDirList) {
            // Only visible subdirectories are scanned; plain files directly under the root are
            // ignored.
            if (!everyDirectory.isHidden() && everyDirectory.isDirectory()) {

                ArrayList<HashMap<String, Object>> eachList = new ArrayList<HashMap<String, Object>>();
                int count = 0;
                long size = 0;

                // Empty subfolders are deleted rather than listed.
                if (everyDirectory.listFiles().length == 0) {
                    everyDirectory.delete();
                } else {
                    File[] photoFileList = everyDirectory.listFiles();
                    for (File photo : photoFileList) {

                        if (!photo.isHidden()) {
                            String name = photo.getName();
                            // The extension match is case-sensitive, so "a.PNG" is skipped and
                            // does not count toward any total.
                            if (name.endsWith(".png") || name.endsWith(".jpg")) {
                                HashMap<String, Object> photoInfo = new HashMap<String, Object>();
                                photoInfo.put("name", name);
                                photoInfo.put("path", photo.getPath());
                                photoInfo.put("size", photo.length());
                                eachList.add(photoInfo);
                                count++;

                                fSize = photo.length();
                                zCount++;
                                zSize += photo.length();
                                size += fSize;

                            }
                        }
                    }

                    // Sorts files by name in descending order, so "b.jpg" comes before "a.jpg".
                    Collections.sort(eachList, new Comparator<HashMap<String, Object>>() {
                        public int compare(HashMap<String, Object> object1, HashMap<String, Object> object2) {
                            return object2.get("name").toString().compareTo(object1.get("name").toString());
                        }
                    });

                    // Each folder summary stores its size already formatted, while each file entry
                    // keeps a raw byte length.
                    each_info = new HashMap<>();
                    each_info.put("name", everyDirectory.getName());
                    each_info.put("count", count);
                    each_info.put("size", transeByte(size));
                    each_info.put("list", eachList);
                    each_info.put("path", everyDirectory.getAbsolutePath());
                    dirList.add(each_info);
                }
            }
        }
        // setDirList also sorts the folders by name in descending order when there are at least
        // two.
        JVAlbumCaptureInfo.setDirList(dirList);

        // These are the totals shown on the capture row of the menu.
        info4AdapterCapture.put("name", mName[LIST_CAPTURE]);
        info4AdapterCapture.put("count", zCount);
        info4AdapterCapture.put("size", transeByte(zSize));
    }

    /**
     * 扫描视频
     */
    public void scanVideos(File directory) {

        if (!directory.exists() && !directory.mkdir()) {
            ToastUtil.show(JVAlbumActivity.this, getString(R.string.album_main_mkdir_fail));
            return;
        }

        // Works like scanCaptures, except that it matches .mp4 and .m3u8 files and does not sort
        // them, so files keep the order listFiles returns.
        File[] eachDireList = directory.listFiles();
        if (eachDireList == null) {
            eachDireList = new File[0];
        }
        ArrayList<HashMap<String, Object>> dirList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> each_info;

        int zCount = 0;
        long zSize = 0;
        long fSize = 0;

        for (File everyDirectory : eachDireList) {
            if (!everyDirectory.isHidden() && everyDirectory.isDirectory()) {

                ArrayList<HashMap<String, Object>> eachList = new ArrayList<HashMap<String, Object>>();
                int count = 0;
                long size = 0;

                if (everyDirectory.listFiles().length == 0) {
                    everyDirectory.delete();
                } else {
                    File[] videoFileList = everyDirectory.listFiles();
                    for (File video : videoFileList) {

                        if (!video.isHidden()) {
                            String name = video.getName();
                            // A file counts only if its name ends in exactly ".mp4" or ".m3u8".
                            if (name.endsWith(".mp4") || name.endsWith(".m3u8")) {
                                HashMap<String, Object> videoInfo = new HashMap<String, Object>();
                                videoInfo.put("name", name);
                                videoInfo.put("path", video.getPath());
                                videoInfo.put("size", video.length());
                                eachList.add(videoInfo);
                                count++;

                                fSize = video.length();
                                zCount++;
                                zSize += video.length();
                                size += fSize;
                            }
                        }
                    }

                    // A subfolder with files but no matching videos still gets a summary, with
                    // count 0 and "0.00 M".
                    each_info = new HashMap<>();
                    each_info.put("name", everyDirectory.getName());
                    each_info.put("count", count);
                    each_info.put("size", transeByte(size));
                    each_info.put("list", eachList);
                    each_info.put("path", everyDirectory.getAbsolutePath());
                    dirList.add(each_info);

                }
            }
        }
        // The folder list goes to the recorded-video holder, while the totals go to the video menu
        // row.
        JVAlbumVideoInfo.setDirList(dirList);

        info4AdapterVideo.put("name", mName[LIST_VIDEO]);
        info4AdapterVideo.put("count", zCount);
        info4AdapterVideo.put("size", transeByte(zSize));
    }

    /**
     * 扫描下载的视频
     */
    public void scanDownloadVideos(File directory) {

        if (!directory.exists() && !directory.mkdir()) {
            ToastUtil.show(JVAlbumActivity.this, getString(R.string.album_main_mkdir_fail));
            return;
        }

        // Same walk as scanVideos, over the download root.
        File[] eachDireList = directory.listFiles();
        if (eachDireList == null) {
            eachDireList = new File[0];
        }
        ArrayList<HashMap<String, Object>> dirList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> each_info;

        int zCount = 0;
        long zSize = 0;
        long fSize = 0;

        for (File everyDirectory : eachDireList) {
            if (!everyDirectory.isHidden() && everyDirectory.isDirectory()) {

                ArrayList<HashMap<String, Object>> eachList = new ArrayList<HashMap<String, Object>>();
                int count = 0;
                long size = 0;

                if (everyDirectory.listFiles().length == 0) {
                    everyDirectory.delete();
                } else {
                    File[] videoFileList = everyDirectory.listFiles();
                    for (File video : videoFileList) {

                        if (!video.isHidden()) {
                            String name = video.getName();
                            if (name.endsWith(".mp4") || name.endsWith(".m3u8")) {
                                HashMap<String, Object> videoInfo = new HashMap<String, Object>();
                                videoInfo.put("name", name);
                                videoInfo.put("path", video.getPath());
                                videoInfo.put("size", video.length());
                                eachList.add(videoInfo);
                                count++;

                                fSize = video.length();
                                zCount++;
                                zSize += video.length();
                                size += fSize;

                            }
                        }
                    }
                    // This is called for each non-empty folder, so after the loop the holder keeps
                    // only the last folder's file list.
                    JVAlbumDownloadVideoInfo.setEachList(eachList);
                    each_info = new HashMap<>();
                    each_info.put("name", everyDirectory.getName());
                    each_info.put("count", count);
                    each_info.put("size", transeByte(size));
                    each_info.put("list", eachList);
                    each_info.put("path", everyDirectory.getAbsolutePath());
                    dirList.add(each_info);
                }
            }
        }
        // The folder list goes to the download holder, while the totals go to the download menu
        // row.
        JVAlbumDownloadVideoInfo.setDirList(dirList);

        info4AdapterDownload.put("name", mName[LIST_VIDEO_DOWNLOAD]);
        info4AdapterDownload.put("count", zCount);
        info4AdapterDownload.put("size", transeByte(zSize));
    }

    /**
     * 大小格式转化
     */
    private String transeByte(long size) {
        // Converts bytes to megabytes with two decimals; for example 1572864 bytes is 1.5 MB,
        // shown as "1.50 M". The fixed Locale.CHINA keeps '.' as the decimal separator.
        return String.format(Locale.CHINA, "%.2f %s", (float) size / 1024 / 1024, "M");
    }

    /**
     * 扫描相册结束
     */
    public void scanFinished() {

        // Closes the progress dialog that initSettings opened.
        dismissDialog();

        // Appending in capture, video, download order keeps row positions equal to the LIST_
        // constants and to the adapter's per-position icons.
        infos4Adapter.add(info4AdapterCapture);
        infos4Adapter.add(info4AdapterVideo);
        infos4Adapter.add(info4AdapterDownload);
        mMenuAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.setAction(ACTION_FLAG);
        // Tells any registered receivers that the scan results are ready.
        JVAlbumActivity.this.sendBroadcast(intent);
    }

    @Override
    protected void freeMe() {
        // Clears the static instance, the three static holders and the menu rows, so stale results
        // do not outlive the screen.
        instance = null;
        JVAlbumCaptureInfo.releaseInfo();
        JVAlbumVideoInfo.releaseInfo();
        JVAlbumDownloadVideoInfo.releaseInfo();
        infos4Adapter.clear();
    }


    private class ScanJoFile implements Runnable {
        public void run() {
            // Scans only when external storage is mounted; otherwise it shows a toast and scans
            // nothing.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dirCapture = new File(SCAN_CAPTURE);
                File dirVideo = new File(SCAN_VIDEO);
                File dirDownload = new File(SCAN_VIDEO_DOWNLOAD);
                scanCaptures(dirCapture);
                scanVideos(dirVideo);
                scanDownloadVideos(dirDownload);
            } else {
                ToastUtil.show(JVAlbumActivity.this, getString(R.string.album_main_sdcard_disable));
            }
            // Sent in both branches, so the dialog is always dismissed and the three maps are
            // appended even when nothing was scanned.
            scanFileHandler.sendEmptyMessage(SCAN_FINISH);
        }
    }

    /**
     * @param parent   ListView
     * @param view     item
     * @param position item position
     * @param id       item id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row index is used directly as the album type.
        openAlbum(position);
    }

    @Override
    protected void onResume() {
        if (mMenuAdapter != null) {
            // Passes the current row list, which reScan may have replaced since the adapter was
            // built.
            mMenuAdapter.notifyDataSetChanged(infos4Adapter);
        }
        super.onResume();
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onClick(View v) {
        // Only the top bar's back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onHandler(int type, int what, int arg1, Object obj) {

    }
}
