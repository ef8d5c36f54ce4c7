/*
 * Shows the privacy policy page in a web view under a toolbar with a back arrow. onCreate inflates
 * the binding, sets up the toolbar, makes the web view transparent and software-rendered, enables
 * JavaScript and loads a fixed address through PrivacyWebViewClient, which keeps followed links
 * inside the same view. Both the toolbar arrow and the home menu item leave the screen.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import app.binding.PrivacyActivityBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyActivity extends BaseActivity {

    /**
     * Assigned in onCreate; getBinding throws if it is read earlier.
     */
    public PrivacyActivityBinding binding;

    /**
     * Reads the bound toolbar, so it must run after setBinding and setContentView; the title comes
     * from a string resource.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().titleBar.myToolbar);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getResources().getString(R.string.drawer_Privacy_policy));
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);

        final PrivacyActivity activity = PrivacyActivity.this;

        // Tapping the navigation icon finishes the activity directly.
        getBinding().titleBar.myToolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }


    private static final void onNavigationClick(PrivacyActivity activity, View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }



    private final void loadPage(String url) {
        // The client is set before loadUrl, so links followed from the first page already go
        // through it.
        getBinding().webView.setWebViewClient(new PrivacyWebViewClient());
        getBinding().webView.loadUrl(url);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyActivityBinding inflated = PrivacyActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            layoutInflater\n        )");
        // Stored before setupToolbar and the web view setup, which both read it through
        // getBinding.
        setBinding(inflated);
        setContentView(getBinding().getRoot());
        setupToolbar();
        WebSettings webSettings = getBinding().webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "binding.webView.settings");
        getBinding().webView.setBackgroundColor(Color.TRANSPARENT);
        // Renders the web view in software instead of with hardware layers.
        getBinding().webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setJavaScriptEnabled(true);
        loadPage("http://www.tracker.example/app/privacyPolicy");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intrinsics.checkNotNullParameter(item, "item");
        // The base result is ignored and true is returned for every item, so no later handler sees
        // the selection; only the home item acts, by going back.
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;


    }


    public final PrivacyActivityBinding getBinding() {
        PrivacyActivityBinding privacyActivityBinding = this.binding;
        if (privacyActivityBinding != null) {
            return privacyActivityBinding;
        }
        // Always throws, so the return null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;

    }

    public final void setBinding(PrivacyActivityBinding privacyActivityBinding) {
        Intrinsics.checkNotNullParameter(privacyActivityBinding, "<set-?>");
        this.binding = privacyActivityBinding;


    }
}
