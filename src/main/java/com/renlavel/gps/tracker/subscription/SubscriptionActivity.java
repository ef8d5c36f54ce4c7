/*
 * Shows a list of subscription report rows. onCreate inflates the layout and sets up the toolbar.
 * It then stores a cell adapter as the parent's report exporter and attaches that same adapter to
 * the list. Finally it shows the loading animation and passes the values of the client info map to
 * the parent's presenter to load. This class keeps only the view binding; the exporter, presenter
 * and animation come from the parent class.
 */
package com.renlavel.gps.tracker.subscription;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.binding.SubscriptionBinding;

import app.fuel.report.FuelReportCellAdapter;
import presenters.ReportPresenter;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionActivity extends SubscriptionDueDateReport {
    public SubscriptionBinding binding;

    /**
     * Returns the binding stored in onCreate. Reading it before onCreate has stored it throws an
     * uninitialized-property exception rather than returning null.
     */
    public final SubscriptionBinding getBinding() {
        SubscriptionBinding subscriptionBinding = this.binding;
        if (subscriptionBinding != null) {
            return subscriptionBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(SubscriptionBinding subscriptionBinding) {
        Intrinsics.checkNotNullParameter(subscriptionBinding, "<set-?>");
        this.binding = subscriptionBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SubscriptionBinding inflate = SubscriptionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        setupToolbar();
        // The adapter must be stored as the exporter first, because the next line reads it back
        // through getReportExporter to attach it to the list.
        setReportExporter(new FuelReportCellAdapter(this));
        getBinding().subscriptionList.setAdapter(getReportExporter());

        Map map = getClientInfoMap();
        // Only the map's values are copied into the new list, in the map's iteration order; its
        // keys are not passed on.
        ArrayList arrayList = new ArrayList(map != null ? map.values() : null);

        getLoadingAnimation().show();
        // The presenter comes from the parent class and may be null, in which case no report is
        // requested.
        ReportPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadReport(arrayList);
        }
    }

    /**
     * Puts the layout's toolbar in place as the action bar, with a fixed title and an up arrow.
     * Its back icon finishes this activity and returns to the previous screen.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().titleLayout.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Vehicles Subscriptions");
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().titleLayout.myToolbar.setNavigationIcon(com.hybrid.gps.R.drawable.back_action);
        getBinding().titleLayout.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SubscriptionActivity.setupToolbar$lambda$0(SubscriptionActivity.this, view);
            }
        });
    }

    private static final void setupToolbar$lambda$0(SubscriptionActivity subscriptionActivity, View view) {
        Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
        subscriptionActivity.finish();
    }
}
