/*
 * Sets up a WebView with scripts, DOM storage, a wide viewport fitted to the screen, and pinch
 * zoom without on-screen buttons, then installs CustomWebViewClient on itself.
 */
package com.elnevik.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView: pages run their scripts and every link opens in it (CustomWebViewClient).
 * Network images wait until the page's text has loaded: they are blocked before each load and the
 * client lets them in when the page finishes.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom still works; only the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        setWebViewClient(new CustomWebViewClient(this));
    }

    @Override
    public void loadUrl(String url) {
        // This is set again on every load because a finished page leaves images unblocked. Only
        // loadUrl(String) does this, so other load methods keep the current setting.
        getSettings().setBlockNetworkImage(true);
        super.loadUrl(url);
    }
}
