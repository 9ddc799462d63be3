/*
 * Shows and edits the third-party alarm devices bound to one connected device, and binds new ones
 * through a web page. initSettings reads the connection index and device number from the intent
 * and sends a list query. Device callbacks arrive through onNotify, are reposted onto the handler
 * and are decoded in onHandler, which rebuilds the list adapter and hands the list to the device
 * object and AppBridgeUtil. A link containing "device=" in the add page calls addDevice, which
 * queues a 40-second timeout before the bind request. A successful bind opens the nickname screen,
 * whose result adds the entry locally. Toggling, PTZ binding and deletion arrive as handler
 * messages that carry a list position in arg1.
 */
package com.dratelor.play2.devsettings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.play.tools.UrlUtils;
import com.dratelor.play2.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import org.json.JSONObject;

public class JVDevSettingsAlarmThirdActivity extends DevSettingsBaseActivity {
    private final String TAG = this.getClass().getName();

    /**
     * Connection index passed to every PlayUtil request; it is read from the "connectIndex" extra
     * and defaults to 0.
     */
    protected int connectIndex = 0;

    private String title;//标题
    /**
     * Position in thirdAlarmList of the entry waiting for delete confirmation. Message 4614 sets
     * it, and the confirm button reads it; until a delete is requested it stays -1.
     */
    private int deleteIndex = -1;

    /**
     * Page loaded into addDevWebView each time the add layout is shown; initUi fills it from
     * UrlUtils.
     */
    private String addDevUrl = "";
    private LinearLayout thirdDevListLayout;
    private RelativeLayout addDevLayout;

    private LinearLayout addDevWebLayout;
    /**
     * Page titles pushed by mchromeClient as pages report them; backMethod pops one for each web
     * back step.
     */
    private Stack<String> titleStack = new Stack<String>();

    /**
     * Built on the first delete request and reused after that. Its confirm button reads
     * deleteIndex at click time, so a reused dialog still acts on the latest position.
     */
    private CustomDialog deleteDialog = null;


    private TopBarLayout mTopBarView;
    private ListView thirdDevListView;

    /**
     * Working list behind the adapter. Each list reply replaces its contents, and add, delete and
     * toggle replies change it in place. The arg1 of messages 4609, 4626 and 4614 is a position in
     * this list.
     */
    private ArrayList<ThirdAlarmDev> thirdAlarmList = new ArrayList<ThirdAlarmDev>();
    private Device connectDevice;//当前设备

    private WebView addDevWebView;

    /**
     * Safeguard state sent in the last toggle request: the opposite of the entry's current state,
     * so 0 is sent as 1 and any other value is sent as 0.
     */
    private int setSwitchState = -1;//0关闭 1打开

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Any exception while parsing or reading the list is caught below: the progress dialog is
        // closed, the trace is printed, and the base class still receives the message.
        try {
            switch (what) {
                case PlayConsts.CALL_TEXT_DATA: // text data callback
                    MyLog.i(TAG, "CALL_TEXT_DATA: " + what + ", " + arg1 + ", " + arg2 + ", " + obj);
                    int flag = 0;
                    int packetType = 0;
                    String msgBody = "";
                    // A null obj leaves flag and packetType at 0 and msgBody empty, so control
                    // reaches case 0 of the flag switch and does nothing there.
                    if (obj != null) {
                        String msgStr = obj.toString();
                        JSONObject jtb = new JSONObject(msgStr);
                        flag = jtb.getInt("flag");
                        msgBody = jtb.optString("msg");
                        packetType = jtb.getInt("packet_type");
                    }

                    // Only text callbacks whose arg2 is 81 are decoded. Any other arg2 goes
                    // straight to the base handler.
                    if (arg2 == 81) {

                        switch (flag) {
                            case PlayConsts.RC_GPIN_SECLECT: { // third alarm device list
                                // Old entries are removed first, so repeated queries never
                                // duplicate rows.
                                thirdAlarmList.clear();

                                if (!msgBody.equals("")) {
                                    // Entries are separated by "$", escaped because split takes a
                                    // regex. Each piece becomes a key map that must hold numeric
                                    // guid, type and enable values. If one fails to parse, the
                                    // outer catch ends the handling and the adapter is not rebuilt
                                    // for this reply.
                                    String thirdAlarmDevStrs[] = msgBody
                                            .split("\\$");
                                    for (int i = 0; i < thirdAlarmDevStrs.length; i++) {
                                        ThirdAlarmDev newThirdAlarmDev = new ThirdAlarmDev();
                                        HashMap<String, String> map = PlayUtil.genMapFromMsg(thirdAlarmDevStrs[i]);
                                        newThirdAlarmDev.setDevGuid(Integer.parseInt(map.get("guid")));
                                        newThirdAlarmDev.setDevType(Integer.parseInt(map.get("type")));
                                        newThirdAlarmDev.setDevSafeguardState(Integer.parseInt(map.get("enable")));
                                        newThirdAlarmDev.setDevNickName(map.get("name"));
                                        newThirdAlarmDev.setDevBelongYst(connectDevice.getFullNo());
                                        thirdAlarmList.add(newThirdAlarmDev);
                                    }
                                } else {
                                    // An empty body shows a toast. The adapter is still rebuilt
                                    // below with the empty list, and the progress dialog is still
                                    // closed.
                                    ToastUtil.show(this, R.string.bind_no_third_dev);
                                }
                                // A new adapter is created for each list reply. The same list is
                                // then stored on the device and passed to AppBridgeUtil under the
                                // device's number.
                                thirdDevAdapter = new ThirdDevAdapter(this);
                                thirdDevAdapter.setDataList(thirdAlarmList);
                                thirdDevListView.setAdapter(thirdDevAdapter);
                                connectDevice.setThirdDevList(thirdAlarmList);
                                AppBridgeUtil.setThirdDevices(this, connectDevice.getFullNo(), thirdAlarmList);
                                thirdDevAdapter.notifyDataSetChanged();

                                dismissDialog();
                                break;
                            }

                            case PlayConsts.RC_GPIN_ADD: { // add third alarm device
                                // Any reply to the bind request removes the pending 40-second
                                // timeout queued by addDevice. A res of 0 then posts that same
                                // timeout message at once.
                                handler.removeMessages(4615);
                                HashMap<String, String> map = PlayUtil.genMapFromMsg(msgBody);
                                // The result codes follow the inline labels: 0 is a timeout, 1 is
                                // bound, 2 is too many devices, and 3 is already bound. Any other
                                // value does nothing.
                                switch (Integer.parseInt(map.get("res"))) {
                                    case 0://超时
                                        handler.sendMessage(handler
                                                .obtainMessage(4615));
                                        break;
                                    case 1://绑定成功
                                        ThirdAlarmDev thirdDevice = new ThirdAlarmDev();
                                        thirdDevice.setDevGuid(Integer.parseInt(map.get("guid")));
                                        thirdDevice.setDevType(Integer.parseInt(map.get("type")));
                                        ToastUtil.show(this, R.string.bind_success);

                                        // Guid and type go to the nickname screen under request
                                        // code 4610. onActivityResult adds the entry when that
                                        // screen returns 4611.
                                        Intent tIntent = new Intent();
                                        tIntent.putExtra("guid", thirdDevice.getDevGuid());
                                        tIntent.putExtra("type", thirdDevice.getDevType());
                                        tIntent.setClass(this, JVDevSettingsNickNameActivity.class);

                                        startActivityForResult(tIntent,
                                                4610);
                                        break;
                                    case 2:// 过多
                                        ToastUtil.show(this, R.string.connfailed_maxcount);
                                        break;
                                    case 3:// 绑定过的
                                        ToastUtil.show(this, R.string.can_not_rebind_third_dev);
                                        // For a device that is already bound, the web page is
                                        // closed and the list is shown again.
                                        showAddDeviceLayout(false);
                                        break;
                                }
                                break;
                            }

                            case PlayConsts.RC_GPIN_DEL: { // delete third alarm device
                                HashMap<String, String> map = PlayUtil.genMapFromMsg(msgBody);
                                // Any res other than 1 counts as a failure. On success, the local
                                // entry with both the same guid and the same type is removed; if
                                // no entry matches, no toast is shown.
                                switch (Integer.parseInt(map.get("res"))) {
                                    default://删除失败
                                        ToastUtil.show(this, R.string.delete_failed);
                                        break;
                                    case 1://删除成功
                                        boolean delSuccess = deleteDevice(Integer.parseInt(map.get("guid")), Integer.parseInt(map.get("type")));
                                        if (delSuccess) {
                                            ToastUtil.show(this, R.string.common_delete_success);
                                        }
                                        break;
                                }
                                // Whatever the result, the adapter is refreshed from the device's
                                // stored list and rebound to the view.
                                thirdDevAdapter.setDataList(connectDevice.getThirdDevList());
                                thirdDevListView.setAdapter(thirdDevAdapter);
                                thirdDevAdapter.notifyDataSetChanged();
                                break;
                            }
                            case PlayConsts.RC_GPIN_SET: { // set third alarm device
                                // Whatever the result, the progress dialog opened by message 4609
                                // is closed first.
                                dismissDialog();
                                HashMap<String, String> map = PlayUtil.genMapFromMsg(msgBody);
                                switch (Integer.parseInt(map.get("res"))) {
                                    case 0://设置失败
                                        break;
                                    case 1://设置成功
                                        ThirdAlarmDev thirdDevice = new ThirdAlarmDev();
                                        thirdDevice.setDevGuid(Integer.parseInt(map.get("guid")));
                                        thirdDevice.setDevType(Integer.parseInt(map.get("type")));
                                        // The entry flipped is the one at listSelectedIndex,
                                        // recorded when message 4609 or 4626 was handled, and not
                                        // one found by the reply's guid. A state of 0 becomes 1,
                                        // and any other value becomes 0.
                                        if (thirdAlarmList.get(listSelectedIndex).getDevSafeguardState() == 0) {
                                            thirdAlarmList.get(listSelectedIndex).setDevSafeguardState(1);
                                        } else {
                                            thirdAlarmList.get(listSelectedIndex).setDevSafeguardState(0);
                                        }
                                        thirdDevAdapter.setDataList(thirdAlarmList);
                                        thirdDevAdapter.notifyDataSetChanged();
                                        connectDevice.setThirdDevList(connectDevice.getThirdDevList());
                                        AppBridgeUtil.setThirdDevices(this, connectDevice.getFullNo(), connectDevice.getThirdDevList());
                                        break;
                                }
                                break;
                            }
                            // Flag 0 with packet type 24 shows the PTZ-bind success toast. Any
                            // other packet type under flag 0 is ignored.
                            case 0:
                                if (24 == packetType) {
                                    ToastUtil.show(this, R.string.bind_ptz_success);
                                }
                                break;
                        }
                    }
                    break;
                // Posted either by the 40-second delayed message or at once when the bind reply
                // has res 0. After the toast, backMethod steps the web page back, returns to the
                // list, or finishes the screen if the list is already showing.
                case 4615: // add third device timeout
                    try {
                        ToastUtil.show(this, R.string.add_third_dev_timeout);
                        backMethod();
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                // arg1 is a list position. The progress dialog opens before the request and is
                // closed by the RC_GPIN_SET reply, or by the catch if the position is out of
                // range.
                case 4609: // switch safeguard state
                    try {
                        createDialog("", true);
                        int tDevType = thirdAlarmList.get(arg1).getDevType();
                        int tDevGuid = thirdAlarmList.get(arg1).getDevGuid();
                        String tDevNickName = thirdAlarmList.get(arg1).getDevNickName();
                        int tDevSafeguardState = thirdAlarmList.get(arg1).getDevSafeguardState();
                        // Worked case: for an entry with state 1, setSwitchState becomes 0, and 0
                        // is the value the device is asked to apply.
                        setSwitchState = tDevSafeguardState == 0 ? 1 : 0;
                        listSelectedIndex = arg1;
                        PlayUtil.setThirdAlarmParam(connectIndex, tDevType, tDevGuid, tDevNickName, setSwitchState);
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                // Sends the entry's current type, guid, name and state unchanged to bindPtz. The
                // success toast comes from a flag-0 reply with packet type 24, and no progress
                // dialog is opened here.
                case 4626: // bind ptz
                    try {
                        int tDevType = thirdAlarmList.get(arg1).getDevType();
                        int tDevGuid = thirdAlarmList.get(arg1).getDevGuid();
                        String tDevNickName = thirdAlarmList.get(arg1).getDevNickName();
                        int tDevSafeguardState = thirdAlarmList.get(arg1).getDevSafeguardState();
                        listSelectedIndex = arg1;
                        PlayUtil.bindPtz(connectIndex, tDevType, tDevGuid, tDevNickName, tDevSafeguardState);
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                // Only records the position and shows the confirmation dialog; the delete request
                // is sent from the dialog's confirm button.
                case 4614: // delete third device
                    try {
                        deleteIndex = arg1;
                        deleteDialog();
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            dismissDialog();
            e.printStackTrace();
        }
        // Runs after every message, including handled ones and ones whose handling threw.
        super.onHandler(what, arg1, arg2, obj);
    }

    /**
     * Removes the first entry whose guid and type both match, and returns whether one was found.
     * Matching on both fields keeps an entry with the same guid but a different type in the list.
     */
    private boolean deleteDevice(int devGuid, int devType) {
        for (int i = 0; i < thirdAlarmList.size(); i++) {
            ThirdAlarmDev aDevice = thirdAlarmList.get(i);
            if (devGuid == aDevice.getDevGuid() && devType == aDevice.getDevType()) {
                thirdAlarmList.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Every notification is reposted to the handler unchanged, so all decoding and view
        // updates happen in onHandler on the handler's thread instead of in the caller.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    protected void initSettings() {
        // Stops any bell sound before the screen loads.
        BellMusicUtils.stopMusic();
        connectIndex = getIntent().getIntExtra("connectIndex", 0);
        title = getIntent().getStringExtra("title");

        String devFullNo = getIntent().getStringExtra("devFullNo");

        // The progress dialog stays open until the list reply closes it. The list is reset after
        // the query is sent, and the reply clears and refills it again when it is handled.
        createDialog("", true);
        connectDevice = AppBridgeUtil.getDeviceByGuid(devFullNo);
        PlayUtil.queryThirdAlarmDevice(connectIndex);
        thirdAlarmList = new ArrayList<ThirdAlarmDev>();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_alarm_third);
        // Only the URL is read here; the page loads when the add layout is shown.
        addDevUrl = UrlUtils.getAddThirdDevUrl();
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, title, mOnClickListener);

        thirdDevListLayout = (LinearLayout) findViewById(R.id.devlist_layout);
        thirdDevListView = (ListView) findViewById(R.id.third_dev_listview);

        addDevLayout = (RelativeLayout) findViewById(R.id.add_new_dev_layout);
        addDevLayout.setOnClickListener(mOnClickListener);
        addDevWebLayout = (LinearLayout) findViewById(R.id.adddevice_layout);

        addDevWebView = (WebView) findViewById(R.id.adddevice_webview);
        addDevWebView.requestFocus();
        // The add page runs with JavaScript and DOM storage enabled.
        addDevWebView.getSettings().setJavaScriptEnabled(true);
        addDevWebView.getSettings().setDomStorageEnabled(true);
        addDevWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

        // mchromeClient pushes each reported page title onto titleStack, which backMethod checks
        // before stepping back through web history.
        addDevWebView.setWebChromeClient(mchromeClient);

        addDevWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MyLog.e(TAG, "webView load failed");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler mHandler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        JVDevSettingsAlarmThirdActivity.this);
                builder.setMessage(R.string.sslfailed);
                builder.setPositiveButton(R.string.goon,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                mHandler.cancel();
                            }
                        });
                builder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                mHandler.cancel();
                            }
                        });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP
                                && keyCode == KeyEvent.KEYCODE_BACK) {
                            mHandler.cancel();
                            dialog.dismiss();
                            return true;
                        } else {
                            return false;
                        }

                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                MyLog.e(TAG, "newUrl:" + newUrl);

                // A link containing "device=" is loaded, and the query after its first "?" is
                // parsed into a map. The "device" value is passed to addDevice as the device type;
                // for example, a query of device=3 starts binding type 3. Other links are loaded
                // by the WebView itself, because the method returns false.
                if (newUrl.contains("device=")) {
                    view.loadUrl(newUrl);
                    String[] param = newUrl.split("\\?");
                    HashMap<String, String> map = PlayUtil.genMsgMapFromHttpGet(param[1]);
                    if (map.containsKey("device")) {
                        addDevice(Integer.parseInt(map.get("device")));
                    }
                    return false;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
            }
        });

        // The screen opens on the device list with the web layout hidden.
        showAddDeviceLayout(false);

    }

    /**
     * show or hide the add-dev webview
     */
    public void showAddDeviceLayout(boolean show) {
        // Showing hides the list, loads the add URL again and clears the top bar's right button.
        // Hiding shows the list again and hides the web layout.
        if (show) {
            thirdDevListLayout.setVisibility(View.GONE);
            addDevWebLayout.setVisibility(View.VISIBLE);
            addDevWebView.loadUrl(addDevUrl);
            mTopBarView.setRightButtonRes(-1);
        } else {
            thirdDevListLayout.setVisibility(View.VISIBLE);
            addDevWebLayout.setVisibility(View.GONE);
            addDevWebView.loadUrl(null);
        }
    }

    public void addDevice(int devType) {
        // The timeout is queued before the request, so a missing reply still ends the wait after
        // 40 seconds. Any bind reply removes it.
        handler.sendMessageDelayed(handler.obtainMessage(4615), 40000);
        PlayUtil.addThirdAlarmDev(connectIndex, devType);
    }

    /**
     * 返回键
     */
    public void backMethod() {
        // With the web layout visible, back uses web history if there is any, and otherwise
        // returns to the list. With the list visible, back finishes the screen.
        dismissDialog();

        if (addDevWebLayout.getVisibility() == View.VISIBLE) {
            try {
                if (addDevWebView.canGoBack()) {
                    // If the WebView has history but titleStack is empty, back does nothing.
                    if (titleStack == null || titleStack.size() == 0) {
                        return;
                    }
                    // The current page's title is popped so that the top of the stack matches the
                    // page that goBack returns to.
                    titleStack.pop();

                    String title = titleStack.peek();

                    addDevWebView.goBack();
                } else {
                    showAddDeviceLayout(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backMethod();
    }

    @Override
    protected void freeMe() {
        // Releasing only closes any open progress dialog.
        dismissDialog();
    }

    /**
     * The left button goes back. The right button and the add row both open the add page.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_btn) {
                backMethod();
            } else if (id == R.id.right_btn || id == R.id.add_new_dev_layout) {
                showAddDeviceLayout(true);
            }
        }
    };
    private ThirdDevAdapter thirdDevAdapter;
    /**
     * Row used by the last toggle or PTZ request. The RC_GPIN_SET reply flips the entry at this
     * position.
     */
    private int listSelectedIndex = 0;

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from the nickname screen, started under request code 4610.
        if (requestCode == 4610) {

            // Result 4611 means a name was chosen. The device is told to store the name with
            // safeguard state 1, and the entry is put at the top of the list with state 1 without
            // waiting for a reply.
            if (resultCode == 4611) {

                showAddDeviceLayout(false);

                String deviceName = data.getStringExtra("nickName");
                int devGuid = data.getIntExtra("guid", 0);
                int devType = data.getIntExtra("type", 0);
                PlayUtil.setThirdAlarmParam(connectIndex, devType, devGuid, deviceName, 1);

                ThirdAlarmDev thirdAlarmDevice = new ThirdAlarmDev();
                thirdAlarmDevice.setDevGuid(devGuid);
                thirdAlarmDevice.setDevType(devType);
                thirdAlarmDevice.setDevNickName(deviceName);
                thirdAlarmDevice.setDevBelongYst(connectDevice.getFullNo());
                thirdAlarmDevice.setDevSafeguardState(1);
                thirdAlarmList.add(0, thirdAlarmDevice);

                thirdDevAdapter = new ThirdDevAdapter(this);
                thirdDevAdapter.setDataList(thirdAlarmList);
                thirdDevListView.setAdapter(thirdDevAdapter);
                thirdDevAdapter.notifyDataSetChanged();

                if (thirdAlarmList != null) {
                    for (int i = 0; i < thirdAlarmList.size(); i++) {
                        ThirdAlarmDev aDevice = thirdAlarmList.get(i);
                    }
                }
            } else if (resultCode == 4613) {
                setResult(4613);
                finish();
            } else if (resultCode == 4616) {
                PlayUtil.queryThirdAlarmDevice(connectIndex);
            }
        }
    }

    public void deleteDialog() {
        // The dialog is created only on first use; later calls only show it again.
        if (deleteDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.tips);
            builder.setMessage(R.string.sure_to_delete_dev);
            builder.setNegativeButton(R.string.cancel,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton(R.string.sure,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            try {
                                // deleteIndex is read when the button is clicked. An out-of-range
                                // index throws and is printed, and the dialog still closes.
                                ThirdAlarmDev aDevice = thirdAlarmList.get(deleteIndex);
                                PlayUtil.deleteThirdAlarmDev(connectIndex, aDevice.getDevType(), aDevice.getDevGuid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();

                        }
                    });
            deleteDialog = builder.create();
        }
        deleteDialog.show();
    }

    /**
     * Pushes each title a page reports onto titleStack; backMethod pops one for each goBack.
     */
    private WebChromeClient mchromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            titleStack.push(title);
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };


}
