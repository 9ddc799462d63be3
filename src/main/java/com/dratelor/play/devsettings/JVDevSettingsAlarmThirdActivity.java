/*
 * Shows the third-party alarm devices bound to one connected device and lets the user add, delete,
 * toggle guarding on, or bind PTZ for each of them. Requests go out through PlayUtil with
 * connectIndex, and onNotify reposts every notification to the handler so that onHandler processes
 * it; replies with arg2 0x51 are dispatched by the flag in their JSON. Row actions arrive as
 * handler messages 4609, 4614 and 4626, each carrying the row index in arg1. Adding runs through
 * an embedded web page whose device URL parameter triggers the bind request and arms a 40-second
 * timeout that the bind reply cancels. thirdAlarmList backs the adapter and is pushed to
 * connectDevice and AppBridgeUtil after queries and toggles.
 */
package com.dratelor.play.devsettings;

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

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.UrlUtils;
import com.dratelor.play.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import org.json.JSONObject;

public class JVDevSettingsAlarmThirdActivity extends DevSettingsBaseActivity {

    private final String TAG = this.getClass().getName();

    /**
     * Channel index of the connected device, read from the intent (default 0) and passed to every
     * PlayUtil request here.
     */
    protected int connectIndex = 0;
    private TopBarLayout mTopBarView;
    private String title;
    /**
     * Row chosen for deletion; it stays -1 until a 4614 message sets it, and the delete dialog
     * reads it when the user confirms.
     */
    private int deleteIndex = -1;
    private RelativeLayout addDevLayout;
    private LinearLayout addDevWebLayout;
    private ListView thirdDevListView;
    private LinearLayout thirdDevListLayout;
    private WebView addDevWebView;
    private String addDevUrl = "";
    /**
     * Page titles reported by the WebView, pushed in onReceivedTitle and popped in backMethod as
     * web history is walked back.
     */
    private Stack<String> titleStack = new Stack<>();
    private CustomDialog deleteDialog = null;
    private ThirdDevAdapter thirdDevAdapter;
    private ArrayList<ThirdAlarmDev> thirdAlarmList = new ArrayList<>();
    private Device connectDevice;
    /**
     * Holds the opposite of the row's current guarding state, computed when a toggle is requested.
     */
    private int setSwitchState = -1;

    /**
     * The top bar's left button runs the same back logic as the hardware back key, and both the
     * right button and the add row open the web add flow.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_btn) {
                backMethod();
            } else if (id == R.id.right_btn || id == R.id.add_new_dev_layout) {//添加第三方
                showAddDeviceLayout(true);
            }

        }
    };

    @Override
    protected void initSettings() {
        BellMusicUtils.stopMusic();
        connectIndex = getIntent().getIntExtra("connectIndex", 0);
        title = getIntent().getStringExtra("title");
        String devFullNo = getIntent().getStringExtra("devFullNo");

        createDialog("", true);
        connectDevice = AppBridgeUtil.getDeviceByGuid(devFullNo);
        // The reply to this query is handled in onHandler, which writes into thirdAlarmList,
        // connectDevice and the list view.
        PlayUtil.queryThirdAlarmDevice(connectIndex);
        thirdAlarmList = new ArrayList<>();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_alarm_third);
        // The add-device URL is fetched once here and reloaded every time the add layout is shown.
        addDevUrl = UrlUtils.getAddThirdDevUrl();

        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, title, mOnClickListener);

        //列表布局
        thirdDevListLayout = (LinearLayout) findViewById(R.id.devlist_layout);
        thirdDevListView = (ListView) findViewById(R.id.third_dev_listview);
        addDevLayout = (RelativeLayout) findViewById(R.id.add_new_dev_layout);
        addDevLayout.setOnClickListener(mOnClickListener);
        addDevWebLayout = (LinearLayout) findViewById(R.id.adddevice_layout);
        addDevWebView = (WebView) findViewById(R.id.adddevice_webview);
        addDevWebView.requestFocus();
        // JavaScript and DOM storage are turned on because the add page runs as a web app inside
        // this WebView.
        addDevWebView.getSettings().setJavaScriptEnabled(true);
        addDevWebView.getSettings().setDomStorageEnabled(true);
        addDevWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        addDevWebView.setWebChromeClient(mchromeClient);
        addDevWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler mHandler, SslError arg2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(JVDevSettingsAlarmThirdActivity.this);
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
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                // Touching outside does not close the dialog, so the SSL handler is only resolved
                // through one of the paths above.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                MyLog.e(TAG, "webView load failed");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String newUrl) {

                MyLog.e(TAG, "newUrl:" + newUrl);

                if (newUrl.contains("device=")) { //添加成功
                    // The new URL is loaded here and the method still returns false, so the
                    // WebView goes on handling the navigation itself.
                    webview.loadUrl(newUrl);
                    String[] cmds = newUrl.split("\\?");
                    // Takes the text between the first and second question marks; a URL containing
                    // device= with no question mark throws here.
                    String msgStr = cmds[1];

                    HashMap<String, String> paramsMap = PlayUtil.genMsgMapFromHttpGet(msgStr);
                    if (paramsMap.containsKey("device")) {
                        // A non-numeric device value throws NumberFormatException, and no catch
                        // exists in this method.
                        int deviceId = Integer.parseInt(paramsMap.get("device"));
                        addDevice(deviceId);
                    }
                    return !true;
                }

                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        showAddDeviceLayout(false);
    }

    private WebChromeClient mchromeClient = new WebChromeClient() {
        // Every received page title is pushed, so the stack grows by one entry per loaded page and
        // stays matched to the web history that backMethod walks back.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleStack.push(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    };

    /**
     * Switches between the bound-device list and the web add page; showing the page reloads it
     * from addDevUrl, so the add flow restarts from its first page each time.
     */
    public void showAddDeviceLayout(boolean show) {
        if (show) {
            //显示网页--添加引导
            thirdDevListLayout.setVisibility(View.GONE);
            addDevWebLayout.setVisibility(View.VISIBLE);
            addDevWebView.loadUrl(addDevUrl);
            // Passing -1 leaves the top bar with no right button while the web page is shown.
            mTopBarView.setRightButtonRes(-1);
        } else {
            thirdDevListLayout.setVisibility(View.VISIBLE);
            addDevWebLayout.setVisibility(View.GONE);
            addDevWebView.loadUrl(null);
        }
    }

    /**
     * Sends the bind request and, 40000 ms (40 seconds) later, delivers message 4615, which shows
     * a timeout toast and runs backMethod. An RC_GPIN_ADD reply removes the pending 4615 message
     * so the timeout does not fire.
     */
    public void addDevice(int deviceId) {
        //添加设备，超时后提示
        handler.sendMessageDelayed(handler.obtainMessage(4615), 40000);
        PlayUtil.addThirdAlarmDev(connectIndex, deviceId);
    }

    /**
     * Index of the row whose toggle or PTZ request is in flight; the RC_GPIN_SET reply flips this
     * row's state.
     */
    private int listSelectedIndex = 0;

    @Override
    public void onHandler(int action, final int arg1, int arg2, Object obj) {
        switch (action) {
            case PlayConsts.CALL_TEXT_DATA:
                try {
                    MyLog.i(TAG, "CALL_TEXT_DATA: " + action + ", " + arg1 + ", " + arg2 + ", " + obj);
                    int flag = 0, packetType = 0;
                    String msg = "";
                    // With a null obj, flag and packetType stay 0, so a 0x51 reply does nothing
                    // and other arg2 values are ignored anyway.
                    if (obj != null) {
                        String objStr = obj.toString();
                        JSONObject contentJson = new JSONObject(objStr);
                        flag = contentJson.getInt("flag");
                        msg = contentJson.optString("msg");
                        packetType = contentJson.getInt("packet_type");
                    }
                    switch (arg2) {
                        case 0x51:
                            if (flag != 0) {
                                switch (flag) {
                                    /**设置守护***/
                                    case PlayConsts.RC_GPIN_SET: //star success
                                        dismissDialog();
                                        HashMap<String, String> bindParams = PlayUtil.genMapFromMsg(msg);
                                        // res 1 means the switch was applied; the local state is
                                        // then flipped rather than read from the reply, so a row
                                        // at 0 becomes 1 and a row at 1 becomes 0.
                                        int result = Integer.parseInt(bindParams.get("res"));
                                        if (result == 1) {
                                            ThirdAlarmDev device = new ThirdAlarmDev();
                                            device.setDevGuid(Integer.parseInt(bindParams.get("guid")));
                                            device.setDevType(Integer.parseInt(bindParams.get("type")));

                                            if (thirdAlarmList.get(listSelectedIndex).getDevSafeguardState() == 0) {// 未开启，开启
                                                thirdAlarmList.get(listSelectedIndex).setDevSafeguardState(1);
                                            } else {// 已开启，关闭
                                                thirdAlarmList.get(listSelectedIndex).setDevSafeguardState(0);
                                            }

                                            thirdDevAdapter.setDataList(thirdAlarmList);
                                            thirdDevAdapter.notifyDataSetChanged();

                                            // Writes the device's own list back to it and then
                                            // pushes it to AppBridgeUtil so that other screens see
                                            // the new guarding state.
                                            connectDevice.setThirdDevList(connectDevice.getThirdDevList());
                                            AppBridgeUtil.setThirdDevices(this, connectDevice.getFullNo(),
                                                    connectDevice.getThirdDevList());
                                        }
                                        break;
                                    /**查询守护***/
                                    case PlayConsts.RC_GPIN_SECLECT: //bind_dev_res_add
                                        // Rebuilds the list from scratch. Entries in msg are
                                        // separated by '$', and each one must carry guid, type and
                                        // enable as integers plus a name; a missing or non-numeric
                                        // field throws, and the catch below then dismisses the
                                        // dialog.
                                        thirdAlarmList.clear();
                                        if (!msg.equals("")) {
                                            String[] str = msg.split("\\$");
                                            //查询绑定结果
                                            for (int i = 0; i < str.length; i++) {
                                                ThirdAlarmDev device = new ThirdAlarmDev();
                                                HashMap<String, String> devParams = PlayUtil.genMapFromMsg(str[i]);
                                                device.setDevGuid(Integer.parseInt(devParams.get("guid")));
                                                device.setDevType(Integer.parseInt(devParams.get("type")));
                                                device.setDevSafeguardState(Integer.parseInt(devParams.get("enable")));
                                                device.setDevNickName(devParams.get("name"));
                                                device.setDevBelongYst(connectDevice.getFullNo());
                                                thirdAlarmList.add(device);
                                            }
                                        } else {
                                            ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.bind_no_third_dev);
                                        }
                                        // A new adapter is set on every query reply, and the same
                                        // list is stored on connectDevice and in AppBridgeUtil.
                                        thirdDevAdapter = new ThirdDevAdapter(JVDevSettingsAlarmThirdActivity.this);
                                        thirdDevAdapter.setDataList(thirdAlarmList);
                                        thirdDevListView.setAdapter(thirdDevAdapter);
                                        connectDevice.setThirdDevList(thirdAlarmList);
                                        AppBridgeUtil.setThirdDevices(this, connectDevice.getFullNo(), thirdAlarmList);
                                        thirdDevAdapter.notifyDataSetChanged();
                                        dismissDialog();
                                        break;
                                    // Any bind reply cancels the 40-second timeout armed in
                                    // addDevice before the result is checked.
                                    case PlayConsts.RC_GPIN_ADD: //bind success
                                        handler.removeMessages(4615);
                                        HashMap<String, String> bindResult = PlayUtil.genMapFromMsg(msg);
                                        int bindRes = Integer.parseInt(bindResult.get("res"));
                                        // res 1 opens the nickname screen with the new guid and
                                        // type under request 0x1202, res 2 and res 3 show toasts,
                                        // and res 3 also returns to the list.
                                        if (bindRes == 1) {
                                            ThirdAlarmDev device = new ThirdAlarmDev();
                                            device.setDevGuid(Integer.parseInt(bindResult.get("guid")));
                                            device.setDevType(Integer.parseInt(bindResult.get("type")));

                                            ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.bind_success);

                                            Intent intent = new Intent();
                                            intent.putExtra("guid", device.getDevGuid());
                                            intent.putExtra("type", device.getDevType());
                                            intent.setClass(JVDevSettingsAlarmThirdActivity.this, JVDevSettingsNickNameActivity.class);
                                            startActivityForResult(intent, 0x1202);

                                        } else if (bindRes == 2) {
                                            ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.connfailed_maxcount);
                                        } else if (bindRes == 3) {
                                            ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.can_not_rebind_third_dev);
                                            showAddDeviceLayout(false);
                                        } else if (bindRes == 0) {
                                            // res 0 sends the timeout message at once, giving the
                                            // same toast and back navigation as a real timeout.
                                            handler.sendMessage(handler.obtainMessage(4615));
                                        }
                                        break;
                                    case PlayConsts.RC_GPIN_DEL:///bind_delete_res_add
                                        HashMap<String, String> deleteResult = PlayUtil.genMapFromMsg(msg);
                                        int deleteRes = Integer.parseInt(deleteResult.get("res"));
                                        // On success the first row matching both guid and type is
                                        // removed; the success toast appears only if such a row
                                        // was found.
                                        if (deleteRes == 1) {
                                            int guid = Integer.parseInt(deleteResult.get("guid"));
                                            int type = Integer.parseInt(deleteResult.get("type"));

                                            if (deleteDevice(guid, type)) {
                                                ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.common_delete_success);
                                            }
                                        } else {
                                            ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.delete_failed);
                                        }
                                        // The adapter is refilled from connectDevice's list
                                        // whether or not the delete succeeded; thirdDevAdapter
                                        // must already exist, meaning a query reply has come
                                        // first, or this throws and is caught.
                                        thirdDevAdapter.setDataList(connectDevice.getThirdDevList());
                                        thirdDevListView.setAdapter(thirdDevAdapter);
                                        thirdDevAdapter.notifyDataSetChanged();
                                        break;
                                }
                            } else if (24 == packetType) {
                                ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.bind_ptz_success);
                            }
                            break;
                    }
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
                break;
            // Toggle request for row arg1: the opposite of its current state is sent, and the row
            // is remembered so that the RC_GPIN_SET reply can flip it.
            case 4609:
                try {
                    createDialog("", true);
                    ThirdAlarmDev device = thirdAlarmList.get(arg1);
                    int devType = device.getDevType();
                    int devGuid = device.getDevGuid();
                    String nickName = device.getDevNickName();

                    setSwitchState = (device.getDevSafeguardState() == 0) ? 1 : 0;

                    listSelectedIndex = arg1;
                    PlayUtil.setThirdAlarmParam(connectIndex, devType, devGuid, nickName, setSwitchState);
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
                break;
            case 4615:
                try {
                    ToastUtil.show(JVDevSettingsAlarmThirdActivity.this, R.string.add_third_dev_timeout);
                    backMethod();
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
                break;
            // Row arg1 is marked for deletion and the confirmation dialog is shown; the request is
            // only sent once the user confirms.
            case 4614:
                try {
                    deleteIndex = arg1;
                    deleteDialog();
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
                break;
            // Sends a PTZ bind for row arg1, reusing its current type, guid, nickname and guarding
            // state unchanged.
            case 4626:
                try {
                    int devType = thirdAlarmList.get(arg1).getDevType();
                    int devGuid = thirdAlarmList.get(arg1).getDevGuid();
                    String nickName = thirdAlarmList.get(arg1).getDevNickName();
                    int state = thirdAlarmList.get(arg1).getDevSafeguardState();

                    listSelectedIndex = arg1;

                    PlayUtil.bindPtz(connectIndex, devType, devGuid, nickName, state);
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
                break;

        }
        super.onHandler(action, arg1, arg2, obj);
    }

    /**
     * Removes only the first entry matching both guid and type and returns true; with no match, or
     * an empty list, it returns false and nothing changes.
     */
    private boolean deleteDevice(int guid, int type) {
        int size = thirdAlarmList.size();
        for (int i = 0; i < size; i++) {
            ThirdAlarmDev device = thirdAlarmList.get(i);
            if (guid == device.getDevGuid() && type == device.getDevType()) {
                thirdAlarmList.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Reposts every notification to handler, so replies are processed in onHandler on the
        // handler's thread rather than on the thread that delivered them.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Back logic shared by the top bar and the back key. While the web add page is visible it
     * first walks back through the web history, popping the title stack; once there is no history
     * left it returns to the list. Only when the list is showing does it close the screen.
     */
    public void backMethod() {
        dismissDialog();
        if (addDevWebLayout.getVisibility() == LinearLayout.VISIBLE) {
            try {
                if (addDevWebView.canGoBack()) {
                    // 可以后退
                    if (titleStack != null && titleStack.size() != 0) {
                        titleStack.pop();
                        titleStack.peek();
                        addDevWebView.goBack();
                    }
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
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        dismissDialog();
    }

    /**
     * Handles the nickname screen opened after a successful bind. 0x1208 re-queries the list,
     * 0x1203 applies the chosen nickname and enables guarding on the new device, and 0x1205 passes
     * that same result up and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0x1202) {
            switch (resultCode) {
                case 0x1208://刷新
                    PlayUtil.queryThirdAlarmDevice(connectIndex);

                    break;
                case 0x1203:
                    showAddDeviceLayout(false);
                    // data must be non-null for 0x1203, since the nickname, guid and type are read
                    // from it.
                    String nickName = data.getStringExtra("nickName");
                    int guid = data.getIntExtra("guid", 0);
                    int type = data.getIntExtra("type", 0);
                    // The new device is sent with its guarding state set to 1, and the local row
                    // is given the same value so the list matches what was sent.
                    PlayUtil.setThirdAlarmParam(connectIndex, type, guid, nickName, 1);

                    ThirdAlarmDev device = new ThirdAlarmDev();
                    device.setDevGuid(guid);
                    device.setDevType(type);
                    device.setDevNickName(nickName);
                    device.setDevBelongYst(connectDevice.getFullNo());
                    device.setDevSafeguardState(1); // 新绑定的设备默认守护开启
                    // Inserted at index 0 so the newly bound device appears at the top; this is
                    // done locally instead of re-querying the device.
                    thirdAlarmList.add(0, device);

                    thirdDevAdapter = new ThirdDevAdapter(this);
                    thirdDevAdapter.setDataList(thirdAlarmList);
                    thirdDevListView.setAdapter(thirdDevAdapter);
                    thirdDevAdapter.notifyDataSetChanged();

                    if(thirdAlarmList != null) {
                        for (int i = 0; i < thirdAlarmList.size(); i++) {
                            ThirdAlarmDev dev = thirdAlarmList.get(i);
                        }
                    }
                    break;
                case 0x1205:
                    setResult(0x1205);
                    finish();
                    break;
            }
        }
    }

    /**
     * The dialog is built only once and then reused. The confirm handler reads deleteIndex when it
     * is clicked, not when the dialog is built, so each later show deletes whichever row was most
     * recently chosen.
     */
    public void deleteDialog() {
        if (deleteDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.tips);
            builder.setMessage(R.string.sure_to_delete_dev);
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });

            builder.setPositiveButton(R.string.sure,
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog, int which) {

                            // An invalid deleteIndex, such as the initial -1, throws here; the
                            // exception is caught and the dialog is still dismissed without
                            // sending a request.
                            try {
                                ThirdAlarmDev device = thirdAlarmList.get(deleteIndex);
                                PlayUtil.deleteThirdAlarmDev(connectIndex, device.getDevType(), device.getDevGuid());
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
}
