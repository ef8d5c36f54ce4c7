/*
 * A confirmation dialog offers the opposite of the device's current park state, which newInstance
 * stores under "isParked" in the fragment arguments. onCreateDialog reads that flag into the
 * parked field and picks the title, message and positive label from it. Confirming reports the new
 * state to the ParkCallback. The callback must be set with setCallback before the user confirms;
 * otherwise the choice is dropped. The negative button only cancels the dialog.
 */
package app.reports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hybrid.gps.R;

public class ParkDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    private boolean parked;
    private ParkCallback callback;

    /**
     * Interface for park changed callback
     */
    public interface ParkCallback {
        void onParkChanged(boolean isParked);
    }

    public final ParkCallback getCallback() {
        return callback;
    }

    public final boolean isParked() {
        return parked;
    }

    public final void setParked(boolean parked) {
        this.parked = parked;
    }

    public final void setCallback(ParkCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean ispark;
        final DialogInterface.OnClickListener confirmListener;
        // Without arguments, for example when the fragment is built directly rather than through
        // newInstance, the flag defaults to false and the dialog offers to park.
        Bundle bundle = getArguments();
        if (bundle == null) {
            ispark = false;
        } else {
            ispark = bundle.getBoolean("isParked");
        }
        // This overwrites parked each time the dialog is built, so a value passed to setParked
        // before showing does not change what is shown.
        this.parked = ispark;
        AlertDialog.Builder builder =
                new AlertDialog.Builder(requireActivity());
        if (parked) {
            builder.setTitle(getResources().getString(R.string.un_park_device_title));
            builder.setMessage(getResources().getString(R.string.un_park_device_message));
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel),
                    (dialog, which) -> dialog.cancel());
            // The callback receives the new state, not the old one: with parked true, confirming
            // calls onParkChanged(false).
            confirmListener = (dialog, which) -> {
                if (callback != null) {
                    callback.onParkChanged(false);
                }
            };
            builder.setPositiveButton(getResources().getString(R.string.disable_device_parking), confirmListener);
        } else {
            builder.setTitle(getResources().getString(R.string.park_device_title));
            builder.setMessage(getResources().getString(R.string.park_device_message));
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel),
                    (dialog, which) -> dialog.cancel());
            confirmListener = (dialog, which) -> {
                if (callback != null) {
                    callback.onParkChanged(true);
                }
            };
            builder.setPositiveButton(getResources().getString(R.string.enable_device_parking), confirmListener);
        }
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    public static ParkDialogFragment newInstance(boolean isParked) {
        return Companion.newInstance(isParked);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ParkDialogFragment newInstance(boolean isParked) {
            final ParkDialogFragment f = new ParkDialogFragment();
            Bundle args = new Bundle();
            // The flag is kept in the arguments Bundle, which the framework saves and restores
            // with the fragment; the callback field is not kept this way.
            args.putBoolean("isParked", isParked);
            f.setArguments(args);
            return f;
        }
    }
}
