/*
 * Day-wise km screen variant that, after the base setup, prepares the date list. It gives the list
 * a vertical LinearLayoutManager, marks its size as fixed and attaches a new DayWiseKmAdapter over
 * an empty list.
 */
package com.lantetro.gps.tracker;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DayWiseKmAdapter;

import com.renlavel.gps.tracker.kmSummary.DayWiseKmActivity;

import java.util.ArrayList;

public final class TbLiteDayWiseKmActivity extends DayWiseKmActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding().dateWiseList.setHasFixedSize(true);
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        getBinding().dateWiseList.setLayoutManager(layoutManager);
        setAdapter(new DayWiseKmAdapter(new ArrayList()));
        getBinding().dateWiseList.setAdapter(getAdapter());
    }
}
