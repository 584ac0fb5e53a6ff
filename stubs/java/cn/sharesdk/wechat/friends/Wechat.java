package cn.sharesdk.wechat.friends;

/*
 * Stand-in for ShareSDK's Wechat platform class (ShareSDK jars are not served by any registry): its
 * NAME, for ShareSDK.getPlatform, and its ShareParams.
 */

import cn.sharesdk.framework.Platform;

public final class Wechat {
    public static final String NAME = "Wechat";
    public static final int SHARE_WEBPAGE = Platform.SHARE_WEBPAGE;

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
            super(NAME);
        }
    }
}
