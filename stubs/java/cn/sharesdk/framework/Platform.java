package cn.sharesdk.framework;

/*
 * Stand-in for ShareSDK's Platform (ShareSDK jars are not served by any registry); ShareSDK
 * answers one per platform NAME (Wechat, WechatMoments, QQ, QZone, SinaWeibo). Nothing is sent
 * over the network: share() reports onComplete(platform, ACTION_SHARE, the share's parameters) to
 * the caller's listener on the main thread, or onError(platform, ACTION_SHARE, e) when the
 * platform's own app is missing. isClientValid() tells whether that app is installed on the
 * device (its package, as the package manager sees it).
 */

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** What share() reports for a WeChat platform whose app is missing. */
    public static class WechatClientNotExistException extends Exception {
    }

    /** What share() reports for QQ or QZone whose app is missing. */
    public static class QQClientNotExistException extends Exception {
    }

    /** Parameters of one share, kept as a map under the names of their setters. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public ShareParams(String platformName) {
            params.put("platform", platformName);
        }

        public void setTitle(String v) { params.put("title", v); }
        public void setText(String v) { params.put("text", v); }
        public void setUrl(String v) { params.put("url", v); }
        public void setImageUrl(String v) { params.put("imageUrl", v); }
        public void setShareType(int v) { params.put("shareType", v); }
        public void setTitleUrl(String v) { params.put("titleUrl", v); }
        public void setSiteUrl(String v) { params.put("siteUrl", v); }
        public void setSite(String v) { params.put("site", v); }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }

    private final Context context;
    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    /** name: the platform's NAME; clientPackage: the package of the platform's own app. */
    public Platform(Context context, String name, String clientPackage) {
        this.context = context;
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * onComplete is reported whenever the app is installed, whatever the parameters hold, and
     * onError otherwise; onCancel is never called here, while ShareSDK calls it when the user
     * backs out of a share.
     */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = params.toMap();
        final Throwable missing = isClientValid() ? null
                : clientPackage.equals("com.tencent.mm") ? new WechatClientNotExistException()
                : QQ.NAME.equals(name) || QZone.NAME.equals(name) ? new QQClientNotExistException()
                : new IllegalStateException(clientPackage + " is not installed");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null && missing != null) {
                    l.onError(Platform.this, ACTION_SHARE, missing);
                } else if (l != null) {
                    l.onComplete(Platform.this, ACTION_SHARE, res);
                }
            }
        });
    }
}
