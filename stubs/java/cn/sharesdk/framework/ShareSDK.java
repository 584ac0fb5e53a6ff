package cn.sharesdk.framework;

/*
 * Stand-in for ShareSDK's ShareSDK entry class (ShareSDK jars are not served by any registry):
 * initSDK keeps the application context; getPlatform answers one Platform per name.
 */

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static Context context;
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized void initSDK(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (app != context) {
            context = app;
            PLATFORMS.clear();
        }
    }

    /** The platform of that NAME, or null for an unknown name; initSDK must have run. */
    public static synchronized Platform getPlatform(String name) {
        if (context == null) {
            throw new IllegalStateException("ShareSDK.initSDK was not called");
        }
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            String client = Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name) ? "com.tencent.mm"
                    : QQ.NAME.equals(name) ? "com.tencent.mobileqq"
                    : QZone.NAME.equals(name) ? "com.qzone"
                    : SinaWeibo.NAME.equals(name) ? "com.sina.weibo" : null;
            if (client == null) {
                return null;
            }
            p = new Platform(context, name, client);
            PLATFORMS.put(name, p);
        }
        return p;
    }
}
