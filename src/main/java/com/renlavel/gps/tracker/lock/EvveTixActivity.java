/*
 * Shows the lock history list for one vehicle, building on evvetix.EvveTixActivity, which supplies
 * the adapter holder, the lock presenter, the request extra and the progress overlay. onCreate
 * binds the layout and toolbar, then installs an empty adapter. It then asks the presenter for the
 * history using the inherited extra string and shows the overlay while the request runs.
 */
package com.renlavel.gps.tracker.lock;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hybrid.gps.R;

import app.binding.EvveTixBinding;

import java.util.ArrayList;

import evvetix.EvveTixAdapter;

public final class EvveTixActivity extends evvetix.EvveTixActivity {
    public EvveTixBinding binding;

    public final EvveTixBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EvveTixBinding inflated = EvveTixBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        this.setupToolbar();
        // The list's size does not change with its content, so RecyclerView can skip relayout of
        // the list itself when items change.
        this.getBinding().evveTixRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.getBinding().evveTixRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, so the list view has an adapter before any data
        // arrives.
        this.setHistoryView(new EvveTixAdapter(new ArrayList<>()));
        this.getBinding().evveTixRecyclerView.setAdapter(this.getHistoryView());
        LockPresenter presenter = this.getLockManager();
        // If no presenter is available, no request is made, yet the overlay below is still shown.
        if (presenter != null) {
            presenter.requestHistory(this.getExtraString());
        }

        this.getLoadingAnimation().show();
    }

    private void setupToolbar() {
        this.setSupportActionBar(this.getBinding().toolbar.myToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.vehicle_history_title));
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().toolbar.myToolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().toolbar.myToolbar
                .setNavigationOnClickListener(it -> EvveTixActivity.onNavigationClick(this, it));
    }

    public final void setBinding(EvveTixBinding binding) {
        this.binding = binding;
    }

    private static final void onNavigationClick(EvveTixActivity this$0, View it) {
        this$0.finish();
    }
}
