/*
 * Fills the about screen. It sets the title, reads the installed version name from the
 * PackageManager and shows it after the app name, then draws a QR code of SITE_URL at size 400
 * into the image view.
 */
package com.elnevik.features.about;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.visitor.util.QrCodeEncoder;
import com.elnevik.utils.LogUtil;

/**
 * 关于: the app's version and a QR code of the site link that the share dialog shares.
 */
public class AboutActivity extends BaseActivity {
    /**
     * Package-private, so other classes in this package can read it.
     */
    static final String SITE_URL = "http://www.desknest.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title)).setText("关于");
        // Any failure is only logged. If the version lookup throws, the QR code is skipped as
        // well, and both views keep their layout defaults.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + version);
            ((ImageView) findViewById(R.id.iv_rq_code)).setImageBitmap(QrCodeEncoder.encode(SITE_URL, 400));
        } catch (Exception e) {
            LogUtil.d("about: " + e);
        }
    }
}
