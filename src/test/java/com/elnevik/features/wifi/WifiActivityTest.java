/*
 * Checks that the Wi-Fi screen shows the device's Wi-Fi state and links to the system settings.
 * The state is changed through the shadow WifiManager while the screen is paused and resumed, so
 * the text must be read again on each resume, not only once at creation.
 */
package com.elnevik.features.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.TextView;

import com.elnevik.AppTestCase;
import com.elnevik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

/** The device's Wi-Fi state, read on each showing, and the way to its settings. */
public class WifiActivityTest extends AppTestCase {

    @Test
    public void showsTheStateAndOpensTheSystemSettings() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is off before the screen is created, so the first text must be the off state.
        wifi.setWifiEnabled(false);
        ActivityController<WifiActivity> controller = Robolectric.buildActivity(WifiActivity.class).setup();
        WifiActivity screen = controller.get();
        TextView state = screen.findViewById(R.id.tv_wifi_state);
        assertEquals("Wi-Fi 已关闭", state.getText().toString());

        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("ParkGuest");
        shadowOf(info).setNetworkId(3);
        // The connection info carries the SSID that the screen must show once Wi-Fi is on.
        shadowOf(wifi).setConnectionInfo(info);
        // Pausing and resuming without recreating the screen proves that the state is read again
        // on resume.
        controller.pause().resume();
        assertEquals("已连接 ParkGuest", state.getText().toString());

        screen.findViewById(R.id.btn_wifi_settings).performClick();
        // The settings button must start the system Wi-Fi settings action.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
