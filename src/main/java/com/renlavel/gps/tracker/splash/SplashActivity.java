/*
 * Waits 100 ms on the main thread, then opens HomeActivity if AppPreferences reports a logged-in
 * user or LoginActivity2 otherwise, and finishes itself so that Back does not return to the splash
 * screen.
 */
package com.renlavel.gps.tracker.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.gps.tracker.home.HomeActivity;

import app.login.AppPreferences;
import app.login2.LoginActivity2;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scheduleNavigation();
    }

    private void scheduleNavigation() {
        final SplashActivity activity = this;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (AppPreferences.accessor.isLoggedIn()) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
            } else {
                activity.startActivity(new Intent(activity, LoginActivity2.class));
            }
            activity.finish();
        }, 100);

    }
}
