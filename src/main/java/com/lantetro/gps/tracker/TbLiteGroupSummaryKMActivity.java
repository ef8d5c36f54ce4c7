package com.lantetro.gps.tracker;

import android.os.Bundle;

import adapter.GroupSummaryKmAdapter;

import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;

import java.util.ArrayList;

public final class TbLiteGroupSummaryKMActivity extends GroupSummaryKMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts with an empty list. The listener is set only after the adapter is attached.
        setAdapter(new GroupSummaryKmAdapter(new ArrayList()));
        getBinding().recyclerView.setAdapter(getAdapter());
        getAdapter().setListener(this);
    }

    /**
     * The detail screen for this summary is TbLiteDayWiseKmActivity.
     */
    @Override
    public Class<?> getDetailActivityClass() {
        return TbLiteDayWiseKmActivity.class;
    }
}
