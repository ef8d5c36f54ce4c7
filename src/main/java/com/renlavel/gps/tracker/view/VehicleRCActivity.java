/*
 * Opens the public vehicle registration status search page in a web view, reusing the privacy
 * screen's layout binding. onCreate sets up the toolbar and a ProgressOverlay, and then
 * loadVahanPage installs a client that shows the overlay when a page starts and hides it when the
 * page finishes or an error is reported. The overlay must be set before loading, because every
 * client callback reads it through getLoadingAnimation, which throws while it is unset.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.PrivacyActivityBinding;
import app.login.ProgressOverlay;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleRCActivity extends BaseActivity {

    /**
     * Created in onCreate before the page loads; exposed through the overriding accessors below.
     */
    public ProgressOverlay loadingAnimation;
    /**
     * Same binding type as the privacy screen, so both use the same toolbar and web view layout.
     */
    public PrivacyActivityBinding binding;


    /**
     * Reads the bound toolbar, so it runs only after setBinding and setContentView.
     */
    private final void setupToolbar() {

        setSupportActionBar(getBinding().titleBar.myToolbar);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {

            supportActionBar.setTitle(getResources().getString(R.string.drawer_check_vehicle));

        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);
        final VehicleRCActivity activity = VehicleRCActivity.this;

        getBinding().titleBar.myToolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }

    private static final void onNavigationClick(VehicleRCActivity activity, View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private final void loadVahanPage() {


        // An anonymous client lets the callbacks reach this activity's overlay.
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
                // Runs on every page start, including redirects and followed links, and is paired
                // with the hide calls in onPageFinished and onReceivedError.
                getLoadingAnimation().show();
                super.onLoadResource(view, url);
                super.onPageStarted(view, url, favicon);

            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback can fire for any failed resource, not only the main page, so a
                // failing subresource also hides the overlay while the page keeps loading.
                getLoadingAnimation().hide();
                super.onReceivedError(view, request, error);
            }

        });
        // The client is installed first, so the initial page load already shows and hides the
        // overlay.
        getBinding().webView.loadUrl("https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml");
    }


    @Override
    public ProgressOverlay getLoadingAnimation() {
        ProgressOverlay progressOverlay = this.loadingAnimation;
        if (progressOverlay != null) {
            return progressOverlay;
        }
        // Always throws; the return null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("loadingAnimation");
        return null;
    }

    @Override
    public void setLoadingAnimation(ProgressOverlay progressOverlay) {
        Intrinsics.checkNotNullParameter(progressOverlay, "<set-?>");
        this.loadingAnimation = progressOverlay;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrivacyActivityBinding inflated = PrivacyActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            layoutInflater\n        )");

        setBinding(inflated);

        setContentView(getBinding().getRoot());

        setupToolbar();

        // Must come before loadVahanPage, because onPageStarted calls
        // getLoadingAnimation().show().
        setLoadingAnimation(new ProgressOverlay(this));

        WebSettings webSettings = getBinding().webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "binding.webView.settings");

        getBinding().webView.setBackgroundColor(Color.TRANSPARENT);  // Set WebView background to transparent
        // Renders the web view in software instead of with hardware layers.
        getBinding().webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webSettings.setJavaScriptEnabled(true);

        loadVahanPage();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            // Unlike the privacy screen, home finishes the activity directly; true is returned for
            // every item.
            finish();
        }
        return true;
    }


    public final PrivacyActivityBinding getBinding() {
        PrivacyActivityBinding privacyActivityBinding = this.binding;
        if (privacyActivityBinding != null) {
            return privacyActivityBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(PrivacyActivityBinding privacyActivityBinding) {
        Intrinsics.checkNotNullParameter(privacyActivityBinding, "<set-?>");
        this.binding = privacyActivityBinding;
    }
}
