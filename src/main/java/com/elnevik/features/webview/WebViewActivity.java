/*
 * Opens one page in a CustomWebView from the intent's extras and wires the top bar's back button
 * to close the screen outright.
 */
package com.elnevik.features.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.widget.CustomWebView;

/**
 * A web page inside the app: the extra "title" in the top bar and the extra "url" in the
 * CustomWebView. Back goes back in the page's history first.
 */
public class WebViewActivity extends BaseActivity {

    private CustomWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.tv_top_title)).setText(getIntent().getStringExtra("title"));
        // The top-bar back closes the screen at once, unlike the system back below, which walks
        // the page history first.
        findViewById(R.id.btn_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromStack(WebViewActivity.this);
            }
        });
        mWebView = (CustomWebView) findViewById(R.id.webview);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page step and the activity closes only once the history is
        // empty, e.g. after following two links it takes three presses to leave.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
