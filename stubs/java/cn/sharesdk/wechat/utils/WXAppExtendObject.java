package cn.sharesdk.wechat.utils;

/*
 * Stand-in for ShareSDK's WeChat-utils WXAppExtendObject (ShareSDK jars are not served by any
 * registry): app-extend media, whose extInfo is the text the app put in when sharing.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;

    public WXAppExtendObject() {
    }

    public WXAppExtendObject(String extInfo) {
        this.extInfo = extInfo;
    }
}
