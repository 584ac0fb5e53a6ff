/*
 * Opens the web view screen with a url extra and a title extra. It checks that the title bar shows
 * the title and that the WebView was asked to load exactly that url, read through Robolectric's
 * shadow WebView.
 */
package com.elnevik.features.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnevik.AppTestCase;
import com.elnevik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The page of the extra "url" in the CustomWebView under the extra "title". */
public class WebViewActivityTest extends AppTestCase {

    @Test
    public void showsTheTitleAndLoadsThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", backend.url() + "/files/park.html").putExtra("title", "园区介绍");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("园区介绍", ((TextView) web.findViewById(R.id.tv_top_title)).getText().toString());
        // Only the requested url is checked, not the page content.
        assertEquals(backend.url() + "/files/park.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
