/*
 * Concrete stoppage summary screen: it inflates its binding, sets up a toolbar titled with the
 * vehicle number, and plugs a StoppageSummaryAdapter into the recycler view with this activity as
 * the click listener.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.StoppageSummaryBinding;

import com.hybrid.gps.R;

import kotlin.jvm.internal.Intrinsics;

public final class StopppageSummaryActivity extends StoppageSummaryBaseActivity {

    public StoppageSummaryBinding binding;

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getToolbarTitle());
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation icon finishes the activity directly, matching the home handling in the
        // base class.
        getBinding().toolbarLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbarLayout.myToolbar.setNavigationOnClickListener(view -> onNavigationClick(StopppageSummaryActivity.this, view));
    }

    private static final void onNavigationClick(StopppageSummaryActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StoppageSummaryBinding inflate = StoppageSummaryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // The content view is set before super.onCreate, which reads the intent extras and sends
        // the request. setupToolbar must follow it because getToolbarTitle is only filled in
        // there.
        super.onCreate(savedInstanceState);
        setupToolbar();

        // Row changes do not resize the recycler view, so it can skip re-measuring itself when the
        // adapter refreshes.
        getBinding().stoppageRecyclerView.setHasFixedSize(true);
        getBinding().stoppageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created after the base class has already sent the request; showSummary
        // leaves a null adapter untouched.
        setStoppageAdapter(new StoppageSummaryAdapter(this));
        BaseStoppageSummaryAdapter stoppageAdapter = getStoppageAdapter();
        if (stoppageAdapter != null) {
            stoppageAdapter.setListener(this);
        }
        getBinding().stoppageRecyclerView.setAdapter(getStoppageAdapter());
    }

    /**
     * Throws the uninitialised-property exception when binding is unset, so the trailing return
     * null is never reached.
     */
    public final StoppageSummaryBinding getBinding() {
        StoppageSummaryBinding stoppageSummaryBinding = binding;
        if (stoppageSummaryBinding != null) {
            return stoppageSummaryBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(StoppageSummaryBinding stoppageSummaryBinding) {
        Intrinsics.checkNotNullParameter(stoppageSummaryBinding, "<set-?>");
        binding = stoppageSummaryBinding;
    }
}
