/*
 * WebView client for the privacy screen that keeps every followed link inside the web view; its
 * other callbacks add nothing beyond the default behaviour.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyWebViewClient extends WebViewClient {


    PrivacyWebViewClient() {
    }


    
    @Override
    public void onLoadResource(WebView view, String url) {
    }

    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Calls the superclass onLoadResource directly, so the empty override above is bypassed,
        // then continues the normal page start.
        super.onLoadResource(view, url);
        super.onPageStarted(view, url, favicon);
    }

    
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    
    // Keeps link navigation inside this web view.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl tells WebView the URL was handled here, so the page is
        // loaded only once, by this call; null arguments throw.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        view.loadUrl(url);
        return true;
    }
}
