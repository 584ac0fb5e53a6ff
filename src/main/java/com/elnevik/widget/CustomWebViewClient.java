/*
 * WebView client tied to one CustomWebView. It keeps link loads from the string overload inside
 * the same view, cancels loading on any certificate error, clears the network-image block once a
 * page finishes, and sends focus back to the owning view after each zoom change.
 */
package com.elnevik.widget;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CustomWebViewClient extends WebViewClient {

    final CustomWebView webView;

    CustomWebViewClient (CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Clearing the block here means that, if network images were blocked while loading, they
        // come in only after the page itself has finished.
        view.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书异常时取消加载
        handler.cancel();
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);

        // Focus is requested both normally and from touch on the owning view, not on the passed-in
        // one, after every scale change.
        webView.requestFocus();
        webView.requestFocusFromTouch();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the url here and returning true keeps navigation inside this WebView rather than
        // handing it to the system.
        view.loadUrl(url);
        return true;
    }
}
