/*
 * Shows a device's channel video windows in a swipeable pager and handles connection callbacks on
 * short worker threads that update each Channel's state flags. The pager adapter adds and removes
 * page views through PlayWindowManager and, in single-screen mode, disconnects the channel of a
 * page being dropped. ConnectChangeThread, IFrameThread and OFrameThread each take a window index
 * into channelList and move that channel through its connect, I-frame and O-frame stages, while
 * DisConnectAllThread tears down every live connection, polls isAllDisconnected and then closes
 * the activity on the UI thread. The static screen count and tip flag, lastClickIndex,
 * currentPageIndex and both channel lists are shared between the UI thread and these workers.
 */
package com.dratelor.play2.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.ui.MyViewPager;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;
import java.util.ArrayList;
import org.json.JSONObject;

public class JVPlayActivity extends PlayActivity implements PlayWindowManager.OnUiListener {

    private MyViewPager playViewPager;//视频窗口
    private PlayWindowManager manager;
    /**
     * Static, so the split count outlives a single activity instance; 1 means single-window mode,
     * which turns on page-drop disconnects, tip dialogs and recording restarts, while a value
     * above 4 makes IFrameThread request I-frame-only streams.
     */
    private static int CURRENT_SCREEN_COUNT = 1;//当前分屏数
    /**
     * Static like the screen count, so once set it suppresses the default-password tip for later
     * instances in the same process as well.
     */
    private static boolean isNotTip;//是否不再提示
    private int currentPageIndex;//当前的页数，如1-4, 5-8等
    /**
     * Compared against channel window indices; this window is spared when the pager drops its
     * page, and it is the window whose account-error dialog is shown and whose recording is
     * restarted.
     */
    private int lastClickIndex;//最后操作的界面
    private boolean isLanFunction;
    /**
     * The worker threads index this list directly with the window index they are given, and
     * DisConnectAllThread passes each list position to disConnectWindow, so a position is treated
     * as that channel's window index.
     */
    private ArrayList<Channel> channelList;//当前设备内的通道
    /**
     * Page-local list: ConnectThread indexes it by position on the current page, not by window
     * index.
     */
    private ArrayList<Channel> currentPageChannelList;//当前页的通道
    private int deviceIndex;

    /**
     * Pages are plain Views taken from a list supplied by update; the view itself is the key
     * object returned to the pager.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private ArrayList<View> list;

        /**
         * A null list is ignored, so the adapter keeps showing the previous pages.
         */
        public void update(ArrayList<View> list) {
            if (list != null)
                this.list = list;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page View itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (list != null && list.size() > position) {
                container.removeView(list.get(position));//删除页卡
                // Only in single-screen mode is a dropped page's channel disconnected; with
                // several windows per page, connections are left alone here.
                if (1 == CURRENT_SCREEN_COUNT) {
                    Channel channel = manager.getChannel(position);
                    if (channel.isConnected()) {
                        // The last clicked window stays connected even after its page leaves the
                        // pager's cache, and the shown-flag is reset only on a real disconnect so
                        // the notice can appear again after reconnecting.
                        if (lastClickIndex != channel.getIndex()) {
                            PlayUtil.disConnectWindow(channel.getIndex());
                            channel.setHasShownNotJovisonDev(false);
                        }
                    }
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (list != null && list.size() > position) {
                // For an empty slot the manager's getPageView is called before the slot is read
                // again and added to the container.
                if (list.get(position) == null) {
                    manager.getPageView(position);
                }
                container.addView(list.get(position));//添加页卡
                return list.get(position);
            }
            // Positions beyond the list yield null rather than throwing.
            return null;
        }
    }

    /**
     * 处理连接的线程
     */
    private class ConnectThread extends Thread {
        int index = 0;

        private ConnectThread(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            MyLog.e("JVPlayActivity", "AboutPlay_ConnectThread_startConnect_index="
                    + index);
            // The index is a position in currentPageChannelList, so the thread must be built with
            // a page-local position.
            resumeChannel(currentPageChannelList.get(index));
            super.run();
        }
    }

    ;

    /**
     * 断开所有连接后关闭界面的线程
     */
    public class DisConnectAllThread extends Thread {
        public void run() {
            try {
                MyLog.e("JVPlayActivity", "AboutPlay_DisConnectAllThread-E");
                int count = 0;
                try {
                    // Channels that are neither connected nor connecting are skipped, and null
                    // entries are passed over.
                    int size = channelList.size();
                    for (int i = 0; i < size; i++) {
                        if (channelList.get(i) == null) {
                            continue;
                        }
                        if (channelList.get(i).isConnected()
                                || channelList.get(i).isConnecting()) {
                            MyLog.e("JVPlayActivity", "AboutPlay-disconnectAll-E,index=" + i);
                            channelList.get(i).setHasShownNotJovisonDev(false);
                            PlayUtil.disConnectWindow(i);
                            MyLog.e("JVPlayActivity", "AboutPlay-disconnectAll-X,index=" + i);
                            // A 60 ms pause between disconnect calls spaces out the requests to
                            // the native layer.
                            SystemClock.sleep(60);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Polls at most 50 times with a 200 ms sleep, so it waits about 10 seconds (50 ×
                // 200 ms) before giving up and closing the screen anyway.
                while (!isAllDisconnected()) {
                    count++;
                    if (count <= 50) {
                        Thread.sleep(200);
                        continue;
                    } else {
                        break;
                    }
                }
                // Dismissing the dialog and finishing must happen on the UI thread, hence the post
                // from this worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        finish();
                    }
                });
                MyLog.e("JVPlayActivity", "AboutPlay_DisConnectAllThread-X");
            } catch (Exception e) {
                // The outer catch also covers an InterruptedException from the polling sleep, in
                // which case the activity is not finished.
                e.printStackTrace();
            }
        }
    }

    ;


    /**
     * 处理连接状态的线程
     */
    private class ConnectChangeThread extends Thread {
        /**
         * arg1 is the window index into channelList, arg2 the connect result code, and obj the
         * optional payload text.
         */
        int arg1 = 0;
        int arg2 = 0;
        Object obj = null;

        private ConnectChangeThread(int arg1, int arg2, Object obj) {
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.obj = obj;
        }

        @Override
        public void run() {
            MyLog.e("20180615-", "connectChange-E");
            Channel curChannel = channelList.get(arg1);
            curChannel.setVoiceCalling(false);
            // Any connection change re-enables pager swiping, whatever the result.
            playViewPager.setDisableSliding(false);
            switch (arg2) {
                // Results -3 and 2 only clear the state flags; unlike the other failure branches
                // they neither call disConnectWindow nor store an error code.
                case -3:
                case 2:
                    MyLog.e("JVPlayActivity", "AboutPlay_55-connectChange-1-index=" + arg1
                            + ";connectRes=" + arg2);
                    curChannel.setConnected(false);
                    curChannel.setConnecting(false);
                    curChannel.setIFRAMEOK(false);
                    curChannel.setOFrameOK(false);
                    curChannel.setStreamOpen(false);
                    MyLog.e("JVPlayActivity", "AboutPlay_55-connectChange-2-index=" + arg1
                            + ";connectRes=" + arg2
                            + ";isconnected=" + curChannel.isConnected()
                            + ";isconnecting=" + curChannel.isConnecting());
                    break;
                // Success clears any earlier error text and resets the stored port offsets before
                // the payload is parsed.
                case 1:
                    MyLog.e("20180615-", "connectChange-CONNOK");
                    curChannel.setErrorMsg("");
                    curChannel.setConnectChange(true);
                    curChannel.setLastPortLeft(0);
                    curChannel.setLastPortBottom(0);
                    MyLog.e("20180615-", "connectChange-CONNOK-1");
                    try {
                        // The payload is JSON whose "msg" field is itself a JSON string holding a
                        // "props" JSON string, so three parses are needed; a missing key throws
                        // and stops parsing, keeping whatever was already set (for example,
                        // connect type and VI-frame support survive a missing "msg").
                        if (obj != null && !"".equalsIgnoreCase(obj.toString())) {
                            JSONObject jsonObject = new JSONObject(obj.toString());
                            int userDataLen = jsonObject.getInt("userDataLen");//用户数据长度
                            int cType = jsonObject.getInt("cType");
                            curChannel.setConnectType(cType);
                            // Any positive user data length, e.g. 16, marks VI-frame support; 0 or
                            // a negative value clears it, and the flag is later passed to record.
                            if (userDataLen > 0) {
                                curChannel.setSupportVIFrame(true);
                            } else {
                                curChannel.setSupportVIFrame(false);
                            }
                            String msg = jsonObject.getString("msg");
                            JSONObject jsMsg = new JSONObject(msg);
                            String props = jsMsg.getString("props");
                            JSONObject jsProps = new JSONObject(props);
                            // Stored on the parent device so that OFrameThread can show the
                            // default-password tip when this level is 1.
                            int passwdLevel =jsProps.getInt("passwdLevel") ;//1-初始密码
                            curChannel.getParent().setPasswdLevel(passwdLevel);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MyLog.e("20180615-", "connectChange-CONNOK-1");
                    break;
                // Code 25 is logged as a user/password error; the account dialog appears only
                // outside LAN mode, in single-screen mode and for the last clicked window, and it
                // is posted to the UI thread.
                case 25:
                    if (!isLanFunction) {
                        if (CURRENT_SCREEN_COUNT == 1) {
                            if (lastClickIndex == arg1) {
                                final int deviceIndex = AppBridgeUtil.getIndexByGuid(curChannel.getParent().getFullNo());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAccountTipDialog(deviceIndex);
                                    }
                                });
                            }
                        }
                    }

                    MyLog.e("JVPlayActivity", "878AboutPlay_-connectChange-1-index=" + arg1
                            + ";connectRes=" + arg2
                            + ";user pass error disconnectWindow");
                    // The window is disconnected and code 25 is kept as the channel's error before
                    // the flags are cleared.
                    PlayUtil.disConnectWindow(arg1);
                    curChannel.setErrorCode(arg2);
                    curChannel.setConnected(false);
                    curChannel.setConnecting(false);
                    curChannel.setIFRAMEOK(false);
                    curChannel.setOFrameOK(false);
                    curChannel.setStreamOpen(false);
                    break;
                default:
                    // Result 50 additionally shows a timeout toast on the UI thread; every
                    // unlisted code stops running functions, disconnects the window, stores the
                    // code and clears the message.
                    if (50 == arg2) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                ToastUtil.show(JVPlayActivity.this,
                                        R.string.out_of_time);
                            }
                        });
                    }
                    stopAllFunc();
                    PlayUtil.disConnectWindow(arg1);
                    MyLog.e("JVPlayActivity", "878AboutPlay_-connectChange-1-index=" + arg1
                            + ";connectRes=" + arg2
                            + ";default disconnectWindow");
                    curChannel.setErrorCode(arg2);
                    curChannel.setErrorMsg("");
                    curChannel.setConnected(false);
                    curChannel.setConnecting(false);
                    curChannel.setIFRAMEOK(false);
                    curChannel.setOFrameOK(false);
                    curChannel.setStreamOpen(false);
                    break;
            }
            MyLog.e("20180615-", "connectChange-X");
            super.run();
        }
    }

    ;


    /**
     * 收到I帧后处理的线程
     */
    private class IFrameThread extends Thread {
        int arg1 = 0;

        private IFrameThread(int arg1) {
            this.arg1 = arg1;
        }

        @Override
        public void run() {
            Channel curChannel = channelList.get(arg1);
            // With more than 4 windows the device is asked once for I-frames only, and the sendCMD
            // flag prevents repeating the request; at 4 or fewer a previous request is revoked, so
            // going from 9 windows back to 1 sends false on the next I-frame.
            if (CURRENT_SCREEN_COUNT > 4) {
                if (!curChannel.isSendCMD()) {
                    PlayUtil.octSendOnlyIFrame(arg1, true);
                    curChannel.setSendCMD(true);
                }
            } else {
                if (curChannel.isSendCMD()) {
                    PlayUtil.octSendOnlyIFrame(arg1, false);
                    curChannel.setSendCMD(false);
                }
            }
            // An I-frame is taken as proof of a live stream, so the channel is marked open,
            // connected and no longer connecting.
            curChannel.setStreamOpen(true);
            curChannel.setIFRAMEOK(true);
            curChannel.setConnected(true);
            curChannel.setConnecting(false);
            super.run();
        }
    }

    ;


    /**
     * 收到O帧后处理的线程
     */
    private class OFrameThread extends Thread {
        int arg1 = 0;
        int arg2 = 0;
        Object obj = null;

        private OFrameThread(int arg1, int arg2, Object obj) {
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.obj = obj;
        }

        @Override
        public void run() {
            MyLog.e("JVPlayActivity", "bnbnbnbnbnb_normal_data,"
                    + "window=" + arg1);
            Channel curChannel = channelList.get(arg1);
            // The tip needs single-screen mode, no opt-out and a password level of 1 that was
            // recorded during connect success.
            if (1 == CURRENT_SCREEN_COUNT && !isNotTip) {
                if (curChannel.getParent().getPasswdLevel() == 1)//初始密码进行提示
                {
                    showDefaultPasswordTipDialog(curChannel.getParent().getPwd());
                }

            }

            curChannel.setOFrameOK(true);
            MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index="
                    + curChannel.getIndex());
            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-index=" + arg1
                    + ",surface=" + curChannel.getSurface() + ",isPaused="
                    + curChannel.isPaused());
            // Checks whether this window belongs to the visible page; a stream that arrives for an
            // off-page window is closed right away, while the channel is still marked connected.
            ArrayList<Channel> currentChannels = manager.getValidChannelList(currentPageIndex);
            int size = currentChannels.size();
            boolean isThisPage = false;
            for (int i = 0; i < size; i++) {
                if (currentChannels.get(i).getIndex() == arg1) {
                    isThisPage = true;
                    break;
                }

            }
            MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index=" + arg1
                    + ";isThisPage=" + isThisPage);

            if (isThisPage) {
                MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index=" + arg1
                        + ";isThisPage=" + isThisPage + ";do Nothing.");
            } else {
                MyLog.e("JVPlayActivity", "bnbnbnbnbnb_normal_data," + "not this page "
                        + "stream close," + "window=" + arg1);
                PlayUtil.octStreamClose(arg1);
                MyLog.e("JVPlayActivity", "878AboutPlay_O_Frame_callback;index=" + arg1
                        + ";isThisPage=" + isThisPage
                        + ";not this page stream close.");
                MyLog.e("JVPlayActivity", "pauseChannelPostion--normal_data--8，index="
                        + arg1);
                curChannel.setConnected(true);
                curChannel.setConnecting(false);
            }

            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-3-index=" + arg1);
            curChannel.setConnected(true);
            curChannel.setConnecting(false);

            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-5-index=" + arg1);
            try {
                // A null or malformed payload throws here and is caught, leaving the device and
                // video fields unchanged.
                JSONObject jsonObject = new JSONObject(obj.toString());
                int productType = jsonObject.optInt("device_type");
                if (jsonObject != null) {
                    curChannel.getParent().setDeviceType(productType);
                    curChannel.getParent().setJFH(jsonObject.optBoolean("is_jfh"));
                    curChannel.setVideoWidth(jsonObject.optInt("width"));
                    curChannel.setVideoHeight(jsonObject.optInt("height"));
                    curChannel.setLastPortWidth(mScreenHeight);
                    curChannel.setLastPortHeight(mScreenWidth);
                    curChannel.setLastPortLeft(0);
                    curChannel.setLastPortBottom(0);
                    MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-6-index=" + arg1);
                    // Voice is turned off only when audio_bit is 8 and device_type is 1; audio_bit
                    // 16 on type 1 keeps it on, and a missing audio_bit throws, skipping
                    // setSingleVoice.
                    if ((8 == jsonObject.getInt("audio_bit")) && (1 == productType)) {
                        curChannel.setSupportVoice(false);
                    } else {
                        curChannel.setSupportVoice(true);
                    }
                    if (productType == 4 || productType == 5) {
                        MyLog.e("JVPlayActivity", "AboutTextChat_request Text Chat,index="
                                + arg1);
                    }
                    MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-7-index=" + arg1);
                    curChannel.setSingleVoice(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MyLog.e("JVPlayActivity", "AboutPlay_55-normal_data-oOK-8-index=" + arg1);

            MyLog.e("8888888888", "OFrame,recording=" + recording);

            // A new O-frame means the stream has changed, so any running recording is stopped at
            // once and restarted after 2000 ms on the main looper; the restart happens only in
            // single-screen mode with the app in the foreground, while multi-screen mode just
            // shows the save path.
            if (recording) {
                record(lastClickIndex, curChannel.getChannel(), false, curChannel.isSupportVIFrame());
                MyLog.e("8888888888", "OFrame,recording111111=" + recording);
                // 延时后重新开始录像，需在主线程执行
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (1 == CURRENT_SCREEN_COUNT) {
                            if (!isApplicationInBackground(JVPlayActivity.this)) {
                                ToastUtil.show(JVPlayActivity.this, R.string.video_change);
                                {
                                    record(lastClickIndex, curChannel.getChannel(), true, curChannel.isSupportVIFrame());
                                }
                                MyLog.e("8888888888", "OFrame,recording2222=" + recording);
                            } else {
                                MyLog.e("8888888888", "OFrame,recording2222=" + recording + ";isApplicationInBackground(JVPlayActivity.this)=" + isApplicationInBackground(JVPlayActivity.this));
                            }
                        } else {
                            ToastUtil.show(JVPlayActivity.this, getResources().getString(R.string.video_path)
                                    + PlayConsts.VIDEO_PATH);
                        }
                    }
                }, 2000);
            }
            super.run();
        }
    }
}
