/*
 * The layout is inflated after the base onCreate has read the intent, so the toolbar title and
 * status text can use the vehicle name and initial lock state. Lock and unlock taps store the
 * button id and go through the base confirmation flow. History opens EvveTixActivity for the same
 * vehicle. After the base has hidden the overlay and shown the server message, onLockResponse
 * reads that message to update the lock state and play a sound. Both players are released in
 * onDestroy.
 */
package com.renlavel.gps.tracker.lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EvveTixDTO;

import app.binding.LockActivityBinding;

import app.errors.ApiError;

import java.util.List;

import app.login.AppConstants;
import app.login.ProgressOverlay;

/**
 * Vehicle lock / unlock screen.
 *
 * <p>Sending the commands is done in {@link BaseLockActivity}; this class sets up the
 * status text, the lock, unlock and history buttons, opens the lock history screen
 * and plays a sound when a response reports the vehicle cut off or restored.
 */
public final class LockActivity extends BaseLockActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; every view access goes through it afterwards.
     */
    public LockActivityBinding binding;

    // Played when a response reports "Cut off".
    private MediaPlayer lockSound;

    // Played when a response reports "Restore".
    private MediaPlayer unlockSound;

    private void setupClickListeners() {
        getBinding().btnHistory.setOnClickListener(this);
        getBinding().btnLock.setOnClickListener(this);
        getBinding().btnUnlock.setOnClickListener(this);
    }

    public final LockActivityBinding getBinding() {
        return this.binding;
    }

    private void setupToolbar() {
        this.setSupportActionBar(this.getBinding().titleLayout.myToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getVehicleName());
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().titleLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().titleLayout.myToolbar
                .setNavigationOnClickListener(it -> LockActivity.onNavigationClick(this, it));
    }

    @SuppressLint({"SetTextI18n"})
    private void updateLockTitle() {
        if (this.isLocked()) {
            this.getBinding().statusText
                    .setText(" " + this.getResources().getString(R.string.vehicle_lock));
        } else {
            this.getBinding().statusText
                    .setText(" " + this.getResources().getString(R.string.vehicle_unlock));
        }

    }

    public final void openHistory() {
        Intent intent = new Intent(this, EvveTixActivity.class);
        intent.putExtra(AppConstants.vehicleIdKey, this.getOuid());
        intent.putExtra(AppConstants.vehicleNoKey, this.getVehicleName());
        this.startActivity(intent);
    }

    public final void setBinding(LockActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LockActivityBinding inflated = LockActivityBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRootView());
        this.setupToolbar();
        this.setupClickListeners();
        // Replaces the overlay created by the base onCreate with a new one for this content view.
        this.setLoadingAnimation(new ProgressOverlay(this));
        // The status text first reflects the locked flag taken from the intent.
        this.updateLockTitle();
        // MediaPlayer.create returns null when creation fails, so every use of these players
        // checks for null.
        this.lockSound = MediaPlayer.create(this, R.raw.vehicle_lock_sound);
        this.unlockSound = MediaPlayer.create(this, R.raw.vehicle_unlock_sound);
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's native resources; nulling the field keeps a late response
        // from starting a released player.
        if (this.lockSound != null) {
            this.lockSound.release();
            this.lockSound = null;
        }
        if (this.unlockSound != null) {
            this.unlockSound.release();
            this.unlockSound = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int action;
        // Only the three buttons are handled; any other view id returns without doing anything.
        switch (v.getId()) {
            case R.id.btn_history:
                this.openHistory();
                return;
            case R.id.btn_lock:
                action = R.id.btn_lock;
                break;
            case R.id.btn_unlock:
                action = R.id.btn_unlock;
                break;
            default:
                return;
        }

        // The stored button id is the value the base executeAction switches on, so these ids must
        // match its cases.
        this.setPendingAction(action);
        this.confirmThenExecute();
    }

    @Override
    public void onLockResponse(ApiResponseModel<?> response, ApiError error) {
        // The base class runs first: it hides the overlay and shows the message or handles the
        // error.
        super.onLockResponse(response, error);
        if (error == null) {
            String returnMsg = response != null ? response.getMessage() : null;
            boolean cutOff = false;
            boolean restore = false;
            if (!(returnMsg == null)) {
                // The match is a case-sensitive substring. "Cut off" is checked first, so a
                // message containing both phrases counts as locked.
                cutOff = returnMsg.contains("Cut off");
            }

            if (cutOff) {
                this.setLocked(true);
                MediaPlayer player = this.lockSound;
                if (player != null) {
                    player.start();
                }
            } else {
                String message = response != null ? response.getMessage() : null;
                if (!(message == null)) {
                    restore = message.contains("Restore");
                }

                // A message with neither phrase leaves the locked state unchanged; the title is
                // still refreshed below.
                if (restore) {
                    this.setLocked(false);
                    MediaPlayer player = this.unlockSound;
                    if (player != null) {
                        player.start();
                    }
                }
            }

            this.updateLockTitle();
        }

    }

    /**
     * Required by EvveTixContract. The history itself is listed in EvveTixActivity.
     */
    @Override
    public void onHistoryResult(ApiResponseModel<List<EvveTixDTO>> history, ApiError error) {
    }

    private static final void onNavigationClick(LockActivity this$0, View it) {
        this$0.finish();
    }
}
