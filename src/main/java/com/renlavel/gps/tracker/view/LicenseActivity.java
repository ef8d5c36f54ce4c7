/*
 * Shows a licence-status web page in a WebView under a toolbar with back navigation. onCreate
 * inflates the layout, sets up the toolbar and creates the ProgressOverlay. It then configures the
 * WebView: transparent, software layer, JavaScript on. Last it loads a fixed page. The
 * WebViewClient shows the overlay when a page starts and hides it on finish or error. Links are
 * loaded in the same WebView. Both the back arrow and the home menu item finish the activity.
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

public final class LicenseActivity extends BaseActivity {
    public PrivacyActivityBinding binding;
    /**
     * Created in onCreate before setupWebView runs, because every client callback calls show or
     * hide on it.
     */
    public ProgressOverlay loadingAnimation;

    /**
     * Use the getLoadingAnimation() and code below to show/hide loader
     * getLoadingAnimation().show();
     * getLoadingAnimation().hide();
     */
    private void setupToolbar() {
        setSupportActionBar(getBinding().titleBar.myToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.drawer_check_license));
        }

        androidx.appcompat.app.ActionBar navActionBar = getSupportActionBar();
        if(navActionBar != null) {
            navActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().titleBar.myToolbar.setNavigationOnClickListener(
                view -> {
                    LicenseActivity.onBackClick(LicenseActivity.this, view);
                }
        );
    }

    private static final void onBackClick(LicenseActivity activity, View view) {
        activity.finish();
    }

    /**
     * The client is set before loadUrl so the first page's start and finish events reach it.
     */
    private void setupWebView(String url) {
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same view and returns true, so navigation never leaves
                // the WebView.
                view.loadUrl(url);
                return true;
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
        // Loads a fixed page.
        setupWebView("https://parivahan.gov.in/rcdlstatus/?pur_cd=101");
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
