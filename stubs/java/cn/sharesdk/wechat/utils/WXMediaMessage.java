package cn.sharesdk.wechat.utils;

/*
 * Stand-in for ShareSDK's WeChat-utils WXMediaMessage (ShareSDK jars are not served by any
 * registry): a message from WeChat, with its media object.
 */
public class WXMediaMessage {

    /** The media a message carries (WXAppExtendObject, ...). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
