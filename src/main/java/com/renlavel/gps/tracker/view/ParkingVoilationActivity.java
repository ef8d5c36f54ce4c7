/*
 * Reuses ParkingViolationActivity unchanged except that getNextIntent returns an intent for
 * HomeActivity.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;

import app.reports.ParkingViolationActivity;

import com.renlavel.gps.tracker.home.HomeActivity;

public final class ParkingVoilationActivity extends ParkingViolationActivity {

    @Override
    public Intent getNextIntent() {
        return new Intent(this, HomeActivity.class);
    }
}
