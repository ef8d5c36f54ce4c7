/*
 * Alert screen for a battery disconnection. onCreate inflates the layout and titles the toolbar
 * with the vehicle number from the intent extra under AppConstants.vehicleNoKey. It then starts
 * playing the police raw sound. The close button stops playback and finishes; the toolbar back
 * arrow only finishes. onDestroy releases the player whichever way the screen closes.
 */
package com.renlavel.gps.tracker.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.binding.BatteryDisconnectBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;

import app.login.AppConstants;

public final class BtryDisconnectedVoilationActivity extends BaseActivity {
    private MediaPlayer mediaPlayer;
    public BatteryDisconnectBinding binding;
    private String extraText;

    /**
     * Stopping before finish ends the sound at once instead of waiting for onDestroy to release
     * the player.
     */
    private static final void onStopClick(BtryDisconnectedVoilationActivity activity, View view) {
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        mediaPlayer.stop();
        activity.finish();
    }



    /**
     * The title is the vehicle number read in onCreate, which must run before this; a missing
     * extra leaves a null title.
     */
    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(extraText);
        }

        androidx.appcompat.app.ActionBar navActionBar = getSupportActionBar();
        if(navActionBar != null) {
            navActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbar.setNavigationOnClickListener(
                view -> {
                    // Back only finishes; the player is released later in onDestroy.
                    BtryDisconnectedVoilationActivity.onBackClick(BtryDisconnectedVoilationActivity.this, view);
                }
        );
    }

    private static final void onBackClick(BtryDisconnectedVoilationActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatteryDisconnectBinding binding = BatteryDisconnectBinding.inflate(getLayoutInflater());
        setBinding(binding);
        setContentView(getBinding().getRoot());
        extraText = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        setupToolbar();
        // Created after the views are set up, and started only after the close button has its
        // listener.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.police);
        this.mediaPlayer = mediaPlayer;
        getBinding().btnClose.setOnClickListener(v -> onStopClick(BtryDisconnectedVoilationActivity.this, v));
        this.mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources and drops the reference once the screen is destroyed.
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    public final BatteryDisconnectBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(BatteryDisconnectBinding binding) {
        this.binding = binding;
    }
}
