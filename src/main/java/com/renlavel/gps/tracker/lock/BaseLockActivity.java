/*
 * Runs lock and unlock commands for one vehicle whose id, name, phone, device type, server flag
 * and initial lock state come from the launching intent. A subclass records the tapped button id
 * through setPendingAction and then calls confirmThenExecute. Users holding the lock-password
 * authority first go through PasswordVerifyDialogFragment, which calls back into
 * onPasswordVerified. With the server flag, the request result arrives later in onLockResponse,
 * which hides the progress overlay. Without it, the lock state is stored in preferences and an SMS
 * composer opens instead.
 */
package com.renlavel.gps.tracker.lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockData;

import app.reports.PasswordVerifyDialogFragment;

import app.errors.ApiError;

import java.util.Set;

import evvetix.EvveTixContract;

import app.login.AppConstants;
import app.login.AppPreferences;
import app.login.GpsLog;
import app.login.ProgressOverlay;

/**
 * Lock / unlock flow used by {@code LockActivity}.
 *
 * <pre>
 *  UI button ──▶ confirmThenExecute()  (password dialog if the user has the
 *                     │                 vehicle lock password authority)
 *                     │ pendingAction
 *                     ▼
 *               executeAction()
 *        useServer  ──▶ LockData built ──▶ LockPresenter.sendLock
 *        otherwise  ──▶ sendSms(phone, block / unblock SMS)
 * </pre>
 */
public abstract class BaseLockActivity extends BaseActivity implements EvveTixContract,
        PasswordVerifyDialogFragment.PasswordVerifyCallback {

    /**
     * Vehicle id from the intent; it is sent as the LockData ouid and used as the preference key
     * for the local lock flag.
     */
    private String ouid;
    /**
     * Defaults to false when the extra is missing, so the SMS path is taken unless the intent asks
     * for the server.
     */
    private boolean useServer;
    /**
     * Holds a button view id. Only the lock and unlock ids do anything in executeAction; the
     * default 0 does nothing.
     */
    private int pendingAction;
    private LockPresenter presenter;
    private String vehicleName;
    private String phone;
    private String deviceType;
    /**
     * Starts from the intent extra; subclasses change it when a response reports the new state.
     */
    private boolean locked;

    private void executeAction() {
        // pendingAction is not cleared after running, so a later successful password check repeats
        // the same action.
        switch (this.pendingAction) {
            case R.id.btn_lock:
                this.lockVehicle();
                GpsLog.instance.logError("Lock vehile _______________________");
                break;
            case R.id.btn_unlock:
                this.unlockVehicle();
                GpsLog.instance.logError("Unlock vehicle ---------------");
        }

    }

    @Override
    public void onPasswordVerified(String enteredPassword) {
        // Compares the entered password's hash with the stored login password's. Only a match
        // runs the pending action.
        String password = AppPreferences.accessor.getUserPassword();
        // If no password is stored, the user is asked to log in again and nothing runs.
        if (password == null) {
            password = "Please login again";
            Toast.makeText(this, password, Toast.LENGTH_SHORT).show();
        } else if (password.equals(AppPreferences.accessor.passwordHash(enteredPassword))) {
            this.executeAction();
        } else {
            password = "password wrong";
            Toast.makeText(this, password, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ouid = this.getIntent().getStringExtra(AppConstants.vehicleIdKey);
        this.vehicleName = this.getIntent().getStringExtra(AppConstants.vehicleNoKey);
        this.phone = this.getIntent()
                .getStringExtra(AppConstants.instance.getPh());
        this.deviceType = this.getIntent().getStringExtra(AppConstants.vehicleTypeKey);
        this.useServer = this.getIntent()
                .getBooleanExtra(AppConstants.instance.getApiLock(), false);
        this.locked = this.getIntent()
                .getBooleanExtra(AppConstants.instance.getIsLock(), false);
        // The presenter reports back to this activity as its EvveTixContract view, which is how
        // onLockResponse is reached.
        this.presenter = new LockPresenter(this);
        this.setLoadingAnimation(new ProgressOverlay(this));
    }

    public final void lockVehicle() {
        // On the server path the overlay stays up until onLockResponse. The SMS path hides it
        // straight away, before handing off to the SMS app.
        this.getLoadingAnimation().show();
        if (this.useServer) {
            LockData lockData = new LockData();
            lockData.setOuid(this.ouid);
            lockData.setMedium("Android");
            lockData.setRequestType("LOCK");
            LockPresenter lockPresenter = this.presenter;
            if (lockPresenter != null) {
                lockPresenter.sendLock(lockData);
            }
        } else {
            String vehicleId = this.ouid;
            if (vehicleId != null) {
                // The local flag is set before the composer opens, whether or not the user
                // actually sends the message.
                AppPreferences.accessor.setLockEnabled(vehicleId, true);
            }

            String type = this.deviceType;
            // A missing device type leaves the SMS body null.
            String blockSms = type != null ? DeviceTypes.Companion.getBlockSms(type) : null;
            this.getLoadingAnimation().hide();
            this.sendSms(this.phone, blockSms);
        }

    }

    public final void unlockVehicle() {
        this.getLoadingAnimation().show();
        if (this.useServer) {
            LockData lockData = new LockData();
            lockData.setOuid(this.ouid);
            lockData.setMedium("Android");
            lockData.setRequestType("UNLOCK");
            LockPresenter lockPresenter = this.presenter;
            if (lockPresenter != null) {
                lockPresenter.sendLock(lockData);
            }
        } else {
            String vehicleId = this.ouid;
            if (vehicleId != null) {
                AppPreferences.accessor.setLockEnabled(vehicleId, false);
            }

            // The unblock text is looked up from the device type.
            String unBlockSms = DeviceTypes.Companion.getUnBlockSms(this.deviceType);
            this.getLoadingAnimation().hide();
            this.sendSms(this.phone, unBlockSms);
        }

    }

    @Override
    public void onLockResponse(ApiResponseModel<?> response, ApiError error) {
        this.getLoadingAnimation().hide();
        if (error == null) {
            // On success the server's message is shown; errors go to the shared handleError.
            Toast.makeText(this,
                    response != null ? response.getMessage() : null, Toast.LENGTH_LONG).show();
        } else {
            this.handleError(error);
        }

    }

    @SuppressLint({"IntentReset"})
    public final void sendSms(String number, String message) {
        // SENDTO with an smsto: URI opens an SMS app with the number and body filled in; the
        // message is not sent without the user.
        Intent sendIntent = new Intent("android.intent.action.SENDTO");
        sendIntent.setType("text/plain");
        // setData clears the type set just above, so the intent resolves on the smsto: scheme
        // alone; the IntentReset lint warning for this pair is suppressed.
        sendIntent.setData(Uri.parse("smsto:" + number));
        sendIntent.putExtra("sms_body", message);
        this.startActivity(sendIntent);
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setPendingAction(int action) {
        this.pendingAction = action;
    }

    public final void confirmThenExecute() {
        // With no stored authorities, the action runs without a password prompt.
        Set<String> authorities = AppPreferences.accessor.getAuthorities();
        if (authorities != null && authorities
                .contains(Authorities.VEHICLE_LOCK_PASSWORD_AUTHORITY.toString())) {
            // The dialog's result returns through onPasswordVerified, which runs or refuses the
            // pending action.
            PasswordVerifyDialogFragment.Companion.newInstance()
                    .show(this.getSupportFragmentManager(), "passwordview");
        } else {
            this.executeAction();
        }

    }
}
