/*
 * Alert screen for a panic-button event. The vehicle number from the AppConstants.vehicleNoKey
 * extra is shown in a text view and passed with the toolbar to BaseActivity's setupToolbar. The
 * police raw sound starts at the end of onCreate. The close button stops playback and finishes the
 * activity. onDestroy releases the player if one is still held.
 */
package com.renlavel.gps.tracker.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.binding.PanicButtonViolationBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;

import app.login.AppConstants;

public final class PanicButtonViolationActivity extends BaseActivity {
    private MediaPlayer mediaPlayer;
    public PanicButtonViolationBinding binding;
    private String extraText;

    /**
     * Stops before finishing so the sound ends immediately; release is left to onDestroy.
     */
    private static final void onStopClick(PanicButtonViolationActivity activity, View view) {
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        mediaPlayer.stop();
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PanicButtonViolationBinding binding = PanicButtonViolationBinding.inflate(getLayoutInflater());
        setBinding(binding);
        extraText = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        getBinding().vehicleNumber.setText(extraText);
        Toolbar toolbar = getBinding().toolbar;
        setupToolbar(toolbar, extraText);
        // The content view comes from the binding after the toolbar has been set up with the
        // vehicle number.
        setContentView(getBinding().getRootView());
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.police);
        this.mediaPlayer = mediaPlayer;
        // The listener is in place before playback starts, so the sound can always be stopped from
        // the screen.
        getBinding().closeButton.setOnClickListener(v -> onStopClick(PanicButtonViolationActivity.this, v));
        this.mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // The null check makes release run at most once and skips it when no player is held.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    public final PanicButtonViolationBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(PanicButtonViolationBinding binding) {
        this.binding = binding;
    }
}
