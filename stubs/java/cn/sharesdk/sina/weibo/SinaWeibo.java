package cn.sharesdk.sina.weibo;

/*
 * Stand-in for ShareSDK's SinaWeibo platform class (ShareSDK jars are not served by any registry): its
 * NAME, for ShareSDK.getPlatform, and its ShareParams.
 */

import cn.sharesdk.framework.Platform;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
            super(NAME);
        }
    }
}
