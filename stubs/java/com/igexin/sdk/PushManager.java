package com.igexin.sdk;

/*
 * Stand-in for the Getui push SDK's PushManager (a vendor jar that no registry serves). No push
 * service runs: getClientid answers this device's client id, a random id made on first use and
 * kept in the SharedPreferences file "getui_stub", so it stays the same across runs. Messages
 * reach the app's receiver only as broadcasts sent as PushConsts describes.
 */

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stub", Context.MODE_PRIVATE);
        String cid = prefs.getString("clientid", null);
        if (cid == null) {
            // Never null here, unlike Getui's getClientid, which gives null until its service has
            // registered the device.
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", cid).apply();
        }
        return cid;
    }
}
