package cn.sharesdk.tencent.qzone;

/*
 * Stand-in for ShareSDK's QZone platform class (ShareSDK jars are not served by any registry): its
 * NAME, for ShareSDK.getPlatform, and its ShareParams.
 */

import cn.sharesdk.framework.Platform;

public final class QZone {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
            super(NAME);
        }
    }
}
