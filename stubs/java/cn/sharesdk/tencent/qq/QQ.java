package cn.sharesdk.tencent.qq;

/*
 * Stand-in for ShareSDK's QQ platform class (ShareSDK jars are not served by any registry): its
 * NAME, for ShareSDK.getPlatform, and its ShareParams.
 */

import cn.sharesdk.framework.Platform;

public final class QQ {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
            super(NAME);
        }
    }
}
