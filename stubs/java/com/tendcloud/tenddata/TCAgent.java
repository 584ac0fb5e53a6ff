package com.tendcloud.tenddata;

/*
 * Stand-in for the TalkingData analytics SDK's TCAgent (a vendor jar that no registry serves).
 * Page and event calls are accepted and only logged; nothing is sent anywhere.
 */

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TCAgent {
    private static final String TAG = "TCAgent";

    private TCAgent() {
    }

    public static void onResume(Activity activity) {
        Log.v(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.v(TAG, "pause " + activity.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
        Log.v(TAG, "event " + eventId + (label == null ? "" : " / " + label) + (map == null ? "" : " " + map));
    }
}
