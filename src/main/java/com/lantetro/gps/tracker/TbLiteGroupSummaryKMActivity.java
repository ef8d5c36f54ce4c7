/*
 * Group km summary screen variant that attaches a GroupKmSummaryAdapter over an empty list and
 * registers this activity as its summary listener. getDetailActivityClass names
 * TbLiteDayWiseKmActivity as the detail screen class.
 */
package com.lantetro.gps.tracker;

import android.os.Bundle;

import com.renlavel.gps.tracker.kmSummary.GroupKmSummaryAdapter;

import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;

import java.util.ArrayList;

public final class TbLiteGroupSummaryKMActivity extends GroupSummaryKMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMAdapter(new GroupKmSummaryAdapter(new ArrayList()));
        getBinding().kmSummaryRecycler.setAdapter(getMAdapter());
        getMAdapter().setSummaryListener(this);
    }

    @Override
    public Class<?> getDetailActivityClass() {
        return TbLiteDayWiseKmActivity.class;
    }
}
