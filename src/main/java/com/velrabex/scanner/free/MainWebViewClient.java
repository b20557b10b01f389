/*
 * WebViewClient whose only override lets every requested URL load inside the same WebView.
 */
package com.velrabex.scanner.free;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {

    final MainActivity activity;

    MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // false keeps the page's links in this WebView instead of handing them to a browser.
        return false;
    }
}
