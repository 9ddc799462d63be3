/*
 * Plain stand-in for ShareSDK (cn.sharesdk.wechat.utils.WechatHandlerActivity, the activity WeChat
 * starts to hand a request back), which no package registry serves. WeChat names its request in
 * the intent extra "_wxapi_command_type" (3: it asks this app for a message, 4: it shows a message
 * of this app, whose app payload's extInfo is in "_wxappextendobject_extInfo"), as the WeChat SDK
 * puts it. The stand-in hands such a request to its hook and closes; any other intent only closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    private static final String EXTRA_COMMAND = "_wxapi_command_type";
    private static final String EXTRA_EXT_INFO = "_wxappextendobject_extInfo";
    private static final int COMMAND_GET_MESSAGE = 3;
    private static final int COMMAND_SHOW_MESSAGE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int command = intent == null ? 0 : intent.getIntExtra(EXTRA_COMMAND, 0);
        if (command == COMMAND_GET_MESSAGE || command == COMMAND_SHOW_MESSAGE) {
            WXMediaMessage msg = new WXMediaMessage();
            if (intent.hasExtra(EXTRA_EXT_INFO)) {
                WXAppExtendObject app = new WXAppExtendObject();
                app.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
                msg.mediaObject = app;
            }
            if (command == COMMAND_GET_MESSAGE) {
                onGetMessageFromWXReq(msg);
            } else {
                onShowMessageFromWXReq(msg);
            }
        }
        finish();
    }

    /** WeChat asks this app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message sent from this app. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
