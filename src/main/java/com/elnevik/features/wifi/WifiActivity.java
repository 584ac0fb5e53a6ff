/*
 * Shows whether Wi-Fi is off, on but unconnected, or connected and to which network, and opens the
 * system Wi-Fi settings on request. The state is read in onResume rather than onCreate, so coming
 * back from the settings screen shows the change made there.
 */
package com.elnevik.features.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;

/**
 * 免费Wi-Fi: the device's Wi-Fi state (off, on, or the network it is connected to), read again
 * each time the screen shows, and a button to the system's Wi-Fi settings.
 */
public class WifiActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        ((TextView) findViewById(R.id.tv_top_title)).setText("免费Wi-Fi");
        mTvState = (TextView) findViewById(R.id.tv_wifi_state);
        findViewById(R.id.btn_top_back).setOnClickListener(this);
        findViewById(R.id.btn_wifi_settings).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WifiManager is reached through the application context rather than the activity.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifi.isWifiEnabled()) {
            mTvState.setText("Wi-Fi 已关闭");
            return;
        }
        WifiInfo info = wifi.getConnectionInfo();
        // A network id of -1 means no network is connected; the SSID comes wrapped in double
        // quotes, which are stripped, so a network named Lobby shows as "已连接 Lobby".
        String ssid = info == null || info.getNetworkId() == -1 ? null : info.getSSID().replace("\"", "");
        mTvState.setText(ssid == null ? "Wi-Fi 已打开，未连接网络" : "已连接 " + ssid);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_wifi_settings) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else {
            // Any other clicked view is the top-bar back button, which closes the screen.
            removeFromStack(this);
        }
    }
}
