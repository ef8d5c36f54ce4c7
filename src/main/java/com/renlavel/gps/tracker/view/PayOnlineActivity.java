/*
 * Shows the payment page in a WebView under a toolbar titled "Pay Online". onCreate inflates the
 * layout, sets up the toolbar and creates the ProgressOverlay. It configures the WebView as
 * transparent, software-rendered and JavaScript-enabled, then loads the URL from the payment_url
 * string resource. The WebViewClient shows the overlay when a page starts and hides it on finish
 * or error. Both the back arrow and the home menu item finish the activity.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.PrivacyActivityBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;

import app.login.ProgressOverlay;

public final class PayOnlineActivity extends BaseActivity {
    public PrivacyActivityBinding binding;
    /**
     * Created in onCreate before setupWebView, since every client callback calls show or hide on
     * it.
     */
    public ProgressOverlay loadingAnimation;

    /**
     * Use the getLoadingAnimation() and code below to show/hide loader
     * getLoadingAnimation().show();
     * getLoadingAnimation().hide();
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().titleBar.myToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            // The title is a fixed English string, not a resource, so it is not localised.
            actionBar.setTitle("Pay Online");
        }

        androidx.appcompat.app.ActionBar navActionBar = getSupportActionBar();
        if(navActionBar != null) {
            navActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().titleBar.myToolbar.setNavigationOnClickListener(
                view -> {
                    PayOnlineActivity.onBackClick(PayOnlineActivity.this, view);
                }
        );
    }

    private static final void onBackClick(PayOnlineActivity activity, View view) {
        activity.finish();
    }

    /**
     * The client is attached before loadUrl so the first page's events reach it. With no
     * shouldOverrideUrlLoading override, the base WebViewClient lets links keep loading inside
     * this WebView.
     */
    private final void setupWebView(String url) {
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getLoadingAnimation().hide();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                getLoadingAnimation().show();
                super.onLoadResource(view, url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // This overload also fires for subresource failures, so the overlay can be hidden
                // while the main page keeps loading.
                getLoadingAnimation().hide();
                super.onReceivedError(view, req, rerr);
            }
        });
        getBinding().webView.loadUrl(url);
    }

    @Override
    public ProgressOverlay getLoadingAnimation() {
        return this.loadingAnimation;
    }

    @Override
    public void setLoadingAnimation(ProgressOverlay loadingAnimation) {
        this.loadingAnimation = loadingAnimation;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyActivityBinding binding = PrivacyActivityBinding.inflate(getLayoutInflater());
        setBinding(binding);
        setContentView(getBinding().getRoot());
        setupToolbar();
        // Must exist before setupWebView, whose callbacks use it.
        setLoadingAnimation(new ProgressOverlay(this));
        WebSettings webSettings = getBinding().webView.getSettings();
        // The transparent background lets the activity background show behind the page.
        getBinding().webView.setBackgroundColor(Color.TRANSPARENT);
        getBinding().webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, (Paint)null);
        webSettings.setJavaScriptEnabled(true);
        // The payment address lives in resources, so it can differ per build flavour or locale
        // without code changes.
        String paymentUrl = getString(R.string.payment_url);
        setupWebView(paymentUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so each selection counts as handled whatever the superclass
        // returned.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in setupToolbar.
            case android.R.id.home:{
                finish();
            }
            break;
        }
        return true;
    }

    public final PrivacyActivityBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(PrivacyActivityBinding binding) {
        this.binding = binding;
    }
}
