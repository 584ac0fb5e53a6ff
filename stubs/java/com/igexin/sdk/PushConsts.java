package com.igexin.sdk;

/*
 * Stand-in for the Getui push SDK's broadcast contract (PushConsts; the SDK is a vendor jar that
 * no registry serves). The push service sends the app a broadcast with ACTION whose int extra
 * CMD_ACTION tells what it carries: GET_MSG_DATA with the byte[] extra KEY_PAYLOAD (a pushed
 * message), GET_CLIENTID with the String extra KEY_CLIENT_ID, GET_SDKONLINESTATE with the
 * boolean extra KEY_ONLINE_STATE. The app's PushReciver reads exactly these; a test sends one
 * with sendBroadcast(new Intent(ACTION).setPackage(...).putExtra(CMD_ACTION, ...)...).
 */
public final class PushConsts {
    /** The real SDK's action is "com.igexin.sdk.action." + the app's Getui APPID; this stand-in's APPID is "stub". */
    public static final String ACTION = "com.igexin.sdk.action.stub";
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;
    public static final int GET_SDKONLINESTATE = 10007;
    public static final String KEY_PAYLOAD = "payload";
    public static final String KEY_CLIENT_ID = "clientid";
    public static final String KEY_ONLINE_STATE = "onlineState";

    private PushConsts() {
    }
}
