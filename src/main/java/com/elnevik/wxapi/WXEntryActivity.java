/*
 * Reacts to WeChat requests that ShareSDK routes to this handler activity. A get-message request
 * relaunches the app through the launch intent its package manager returns. A show-message request
 * carrying an app-extend object shows that object's extInfo in a short toast.
 */
package com.elnevik.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
    // 收到微信发来的消息时启动本应用
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            Intent iLaunchMyself = this.getPackageManager().
                    getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }
 
    @Override
    // 显示微信传来的应用扩展信息
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // Only WXAppExtendObject payloads reach the cast. Any other media type is ignored and
            // shows nothing.
            if (msg.mediaObject != null
                    && (msg.mediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
                Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
