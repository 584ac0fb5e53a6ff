package cn.sharesdk.wechat.utils;

/*
 * Stand-in for ShareSDK's WechatHandlerActivity (ShareSDK jars are not served by any registry):
 * the activity WeChat opens (the app's wxapi.WXEntryActivity) to hand it a message.
 *
 * Intent contract of this stand-in: the int extra EXTRA_COMMAND says what WeChat asks,
 * COMMAND_GETMESSAGE_FROM_WX (onGetMessageFromWXReq) or COMMAND_SHOWMESSAGE_FROM_WX
 * (onShowMessageFromWXReq). The message is built from the String extras EXTRA_TITLE and
 * EXTRA_DESCRIPTION; when EXTRA_EXT_INFO is present its mediaObject is a WXAppExtendObject
 * carrying it. Any other intent hands nothing. The activity finishes after handing it on.
 */

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    public static final String EXTRA_COMMAND = "_wxapi_command_type";
    public static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;
    public static final String EXTRA_TITLE = "_wxobject_title";
    public static final String EXTRA_DESCRIPTION = "_wxobject_description";
    public static final String EXTRA_EXT_INFO = "_wxappextendobject_extInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    private void handle(Intent intent) {
        if (intent == null) {
            return;
        }
        int command = intent.getIntExtra(EXTRA_COMMAND, 0);
        if (command != COMMAND_GETMESSAGE_FROM_WX && command != COMMAND_SHOWMESSAGE_FROM_WX) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = intent.getStringExtra(EXTRA_TITLE);
        msg.description = intent.getStringExtra(EXTRA_DESCRIPTION);
        if (intent.hasExtra(EXTRA_EXT_INFO)) {
            msg.mediaObject = new WXAppExtendObject(intent.getStringExtra(EXTRA_EXT_INFO));
        }
        if (command == COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(msg);
        } else {
            onShowMessageFromWXReq(msg);
        }
    }

    /** WeChat asks the app for a message to send; the subclass answers. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows the app a message (e.g. one shared from this app). */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
