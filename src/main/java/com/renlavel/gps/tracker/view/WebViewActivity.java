/*
 * Downloads an HTML page with OkHttp, sending the stored access token, and shows it in a web view
 * under a toolbar titled from the intent. onCreate reads the URL and TITLE extras, sets up the
 * overlay and web settings, then calls fetchPage. The request runs on an OkHttp background thread.
 * The success and failure paths both post back to the web view's thread before touching the view,
 * the overlay or a toast.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import app.binding.WebViewBinding;
import app.login.AppPreferences;
import app.login.ProgressOverlay;

import com.hybrid.gps.R;

import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WebViewActivity extends com.renlavel.gps.tracker.home.BaseActivity {

    public ProgressOverlay loadingAnimation;
    /**
     * Assigned at the start of onCreate and read directly, not through a guarded getter.
     */
    private WebViewBinding binding;

    
    /**
     * Shows the overlay, then builds and enqueues the request. Any exception thrown while building
     * or enqueuing is caught here and hides the overlay; network errors arrive later through
     * onFailure.
     */
    private final void fetchPage(String url) {
        try {
            getLoadingAnimation().show();
            // Build the request with the specified headers
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Authorization", AppPreferences.accessor.getAccessToken())
                    .addHeader("Cache-Control", "max-age=0")
                    .addHeader("Origin", "null")
                    .addHeader("Upgrade-Insecure-Requests", "1")
                    .addHeader("User-Agent", binding.webView.getSettings().getUserAgentString())
                    .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                    .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                    .addHeader("X-Requested-With", "com.hybrid.gps")
                    .build();

            // Initialize the enqueue callback
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");

                    ResponseBody body = response.body();
                    String html = body != null ? body.string() : null;

                    // post moves the view work onto the web view's thread, which WebView calls
                    // require.
                    binding.webView.post(() -> {
                        WebView webView = binding.webView;
                        webView.clearCache(true);
                        if (html != null) {
                            // The request URL is used as the base URL, so relative links and
                            // resources in the HTML resolve against it. A null body leaves the
                            // view unchanged but still hides the overlay.
                            webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                        }
                        getLoadingAnimation().hide();
                    });
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(e, "e");
                    // Posted like the success path, because the toast and the overlay must be used
                    // from the main thread.
                    binding.webView.post(() -> {
                        getLoadingAnimation().hide();
                        Toast.makeText(WebViewActivity.this, "Failed to load page.", Toast.LENGTH_SHORT).show();
                    });
                }
            });

        } catch (Exception e) {
            getLoadingAnimation().hide();
            e.printStackTrace();
        }
    }

    private final void setupToolbar(String title) {
        setSupportActionBar(binding.titleBar.myToolbar);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }

        binding.titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);
        final WebViewActivity activity = WebViewActivity.this;
        binding.titleBar.myToolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }

    private static final void onNavigationClick(WebViewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    
    @Override
    public ProgressOverlay getLoadingAnimation() {
        ProgressOverlay progressOverlay = this.loadingAnimation;
        if (progressOverlay != null) {
            return progressOverlay;
        }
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

        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("URL");
        // finish() does not return from this method, so setup continues. A blank but non-null URL
        // still reaches fetchPage, where building the request throws and the catch hides the
        // overlay.
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            Toast.makeText(this, "Invalid URL received.", Toast.LENGTH_SHORT).show();
            finish();
        }

        // A missing TITLE extra gives a null title.
        setupToolbar(getIntent().getStringExtra("TITLE"));

        // Set before fetchPage, which shows the overlay at once and would otherwise throw from
        // getLoadingAnimation.
        setLoadingAnimation(new ProgressOverlay(this));

        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript and DOM storage are enabled for scripts in the loaded HTML.
        webSettings.setDomStorageEnabled(true);
        if (url != null) {
            fetchPage(url);
        }
    }
}
