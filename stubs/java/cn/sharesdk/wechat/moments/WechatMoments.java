package cn.sharesdk.wechat.moments;

/*
 * Stand-in for ShareSDK's WechatMoments platform class (ShareSDK jars are not served by any registry): its
 * NAME, for ShareSDK.getPlatform, and its ShareParams.
 */

import cn.sharesdk.framework.Platform;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
            super(NAME);
        }
    }
}
