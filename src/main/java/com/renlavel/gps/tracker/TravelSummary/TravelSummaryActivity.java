/*
 * Shows the travel summary screen: a toolbar, a from/to date pair and a list of per-vehicle travel
 * records. onCreate inflates the binding, hands the date views to the base activity's picker and
 * sets up a TravelSummaryAdapter with this activity as its click listener. Tapping a date field
 * opens the start or end picker; when the base activity reports a changed date, onDateChanged
 * builds a range from both fields and asks for the report again. loadTravelRecords refreshes the
 * list with a slide-in animation.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TravelSummaryBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.login.DateTimePicker;
import app.login.DateTimeUtils;

public final class TravelSummaryActivity extends TravelSummaryBaseActivity {
    /**
     * Set once in onCreate; read through getBinding, which throws while it is still unset.
     */
    public TravelSummaryBinding binding;

    private final void setupToolbar() {
        setSupportActionBar(getBinding().tl.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.travel_summary_title));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().tl.myToolbar.setNavigationIcon(R.drawable.back_action);
        TravelSummaryActivity activity = this;
        // The back arrow just finishes this activity.
        getBinding().tl.myToolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }

    private static final void onNavigationClick(TravelSummaryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public Intent createStoppageIntent() {
        return new Intent(this, StopppageSummaryActivity.class);
    }

    public final TravelSummaryBinding getBinding() {
        TravelSummaryBinding travelSummaryBinding = this.binding;
        if (travelSummaryBinding != null) {
            return travelSummaryBinding;
        }
        // This call throws UninitializedPropertyAccessException, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(TravelSummaryBinding travelSummaryBinding) {
        Intrinsics.checkNotNullParameter(travelSummaryBinding, "<set-?>");
        this.binding = travelSummaryBinding;
    }

    @Override
    public void onDateChanged() {
        // The range string built from both date texts is stored with setVehicleNumber, and the
        // same value is passed to loadReportData.
        setVehicleNumber(DateTimeUtils.instance.buildDateRange(getBinding().tvFrom.getText().toString(), getBinding().tvTo.getText().toString()));
        loadReportData(getVehicleNumber());
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        // Only the two date containers react: ll_from opens the start picker and ll_to the end
        // picker; any other id, or a null picker, does nothing.
        if (id != R.id.ll_from) {
            if (id == R.id.ll_to) {
                DateTimePicker summaryViews = getSummaryViews();
                if (summaryViews != null) {
                    summaryViews.selectEnd();
                }
            }
        } else {
            DateTimePicker summaryViews2 = getSummaryViews();
            if (summaryViews2 != null) {
                summaryViews2.selectStart();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        TravelSummaryBinding inflate = TravelSummaryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            layoutInflater)");
        // The binding is set and the content view shown before super.onCreate, so base class code
        // reached from there already finds the views.
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        setupToolbar();
        // Hands the from and to text views to the base activity; the last two arguments are null
        // here.
        initSummaryViews(this, getBinding().tvFrom, getBinding().tvTo, null, null);
        super.onCreate(bundle);
        getBinding().groupKmsummaryRecyclerView.setHasFixedSize(true);
        getBinding().groupKmsummaryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and getSelectedVehicle supplies the header text
        // it keeps.
        setMAdapter(new TravelSummaryAdapter(this, new ArrayList(), getSelectedVehicle()));
        // The activity itself handles row clicks.
        getMAdapter().setListener(this);
        getBinding().groupKmsummaryRecyclerView.setAdapter(getMAdapter());
        getBinding().llFrom.setOnClickListener(this);
        getBinding().llTo.setOnClickListener(this);
    }

    @Override
    public void loadTravelRecords() {
        // The animation is set first, then the adapter is notified, then the animation is
        // scheduled, so the rows slide in from the right on the next layout pass.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right);
        getBinding().groupKmsummaryRecyclerView.setLayoutAnimation(loadLayoutAnimation);
        RecyclerView.Adapter adapter = getBinding().groupKmsummaryRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getBinding().groupKmsummaryRecyclerView.scheduleLayoutAnimation();
    }
}
