/*
 * Confirmation dialog for parking or unparking a device. Factory.newInstance stores the isParked
 * flag in the arguments; onCreateDialog reads it back, hands it to the parent's setParked and
 * builds an AlertDialog whose title, message and positive button match that state. The positive
 * button reports the new state to the parent's ParkCallback: false when the device was parked,
 * true when it was not. The negative button only cancels.
 */
package com.lantetro.gps.tracker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.reports.ParkDialogFragment;

public final class ParkDeviceDialog extends ParkDialogFragment {
    /**
     * Single shared factory; its private constructor means callers create dialogs through
     * FACTORY.newInstance.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {}

        public final ParkDeviceDialog newInstance(boolean isParked) {
            ParkDeviceDialog dialog = new ParkDeviceDialog();
            Bundle args = new Bundle();
            // The key must match the one read in onCreateDialog.
            args.putBoolean("isParked", isParked);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle it = getArguments();
        // With no arguments the flag defaults to false, so the dialog offers parking.
        setParked(it != null ? it.getBoolean("isParked") : false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), com.hybrid.gps.R.style.AlertDialogTheme);
        if (isParked()) {
            builder.setTitle(getResources().getString(com.hybrid.gps.R.string.un_park_device_title));
            builder.setMessage(getResources().getString(com.hybrid.gps.R.string.un_park_device_message));
            // The builder is marked non-cancelable, so the dialog is closed through its buttons.
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(com.hybrid.gps.R.string.block_device_cancel), (dialog, which) -> {
                cancelUnpark(dialog, which);
            });
            builder.setPositiveButton(getResources().getString(com.hybrid.gps.R.string.disable_device_parking), (dialog, which) -> {
                onUnparkConfirm(ParkDeviceDialog.this, dialog, which);
            });
        } else {
            builder.setTitle(getResources().getString(com.hybrid.gps.R.string.park_device_title));
            builder.setMessage(getResources().getString(com.hybrid.gps.R.string.park_device_message));
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(com.hybrid.gps.R.string.block_device_cancel), (dialog, which) -> {
                cancelPark(dialog, which);
            });
            builder.setPositiveButton(getResources().getString(com.hybrid.gps.R.string.enable_device_parking), (dialog, which) -> {
                onParkConfirm(ParkDeviceDialog.this, dialog, which);
            });
        }
        AlertDialog dialog = builder.create();
        return dialog;
    }

    private static final void cancelUnpark(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static final void onUnparkConfirm(ParkDeviceDialog this$0, DialogInterface dialog, int which) {
        // Without a callback nothing is reported and the button only closes the dialog.
        if (this$0.getCallback() != null) {
            ParkDialogFragment.ParkCallback callback = this$0.getCallback();
            if (callback != null) {
                // false means the device is now unparked.
                callback.onParkChanged(false);
            }
        }
    }

    private static final void onParkConfirm(ParkDeviceDialog this$0, DialogInterface dialog, int which) {
        if (this$0.getCallback() != null) {
            ParkDialogFragment.ParkCallback callback = this$0.getCallback();
            if (callback != null) {
                // true means the device is now parked.
                callback.onParkChanged(true);
            }
        }
    }

    private static final void cancelPark(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
