package cn.sharesdk.framework;

/*
 * Stand-in for ShareSDK's PlatformActionListener (ShareSDK jars are not served by any registry):
 * how a Platform reports the end of an action (Platform.ACTION_SHARE, ...).
 */

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
