/*
 * Shows a confirmation for turning a vehicle's panic mode on or off and reports the confirmed
 * choice to a PanicModeListener. The Factory stores the current state in the arguments, and
 * onCreateDialog reads it to build the matching prompt: a true state offers disabling, a false
 * state offers enabling. The negative button only cancels, while the positive button calls the
 * listener with the new state, false or true.
 */
package app.reports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hybrid.gps.R;

public final class PanicModeDialog extends DialogFragment {
    public static final Factory factory = new Factory();
    /**
     * Current state, read from the arguments in onCreateDialog; true means panic mode is on.
     */
    private boolean panicMode;
    /**
     * Receives the confirmed new state; it must be set before the user confirms for the result to
     * be delivered.
     */
    private PanicModeDialog.PanicModeListener listener;

    public final void setListener(PanicModeDialog.PanicModeListener listener) {
        this.listener = listener;
    }
    public interface PanicModeListener {
        void onPanicModeChanged(boolean enabled);
    }

    public static final class Factory {
        private Factory() {
        }
        /**
         * isPanic is the vehicle's current state, not the requested one.
         */
        public final PanicModeDialog newInstance(boolean isPanic) {
            PanicModeDialog fragment = new PanicModeDialog();
            Bundle args = new Bundle();
            args.putBoolean("isPanic", isPanic);
            fragment.setArguments(args);
            return fragment;
        }
    }
    /**
     * Both cancel buttons close the dialog without notifying the listener.
     */
    private static final void onDisableCancel(DialogInterface dialog, int which){
        dialog.cancel();
    }

    /**
     * Confirming the disable prompt reports false; without a listener a short toast is shown
     * instead.
     */
    private static final void onDisableConfirm(PanicModeDialog this$0, DialogInterface dialog, int which){
        PanicModeDialog.PanicModeListener currentListener = this$0.listener;
        if (currentListener != null) {
            if (currentListener != null) {
                currentListener.onPanicModeChanged(false);
            }
        } else {
            Toast.makeText(this$0.getContext(), "what is problem", Toast.LENGTH_SHORT).show();
        }
    }

    private static final void onEnableCancel(DialogInterface dialog, int which){
        dialog.cancel();
    }


    /**
     * Confirming the enable prompt reports true; without a listener nothing is reported.
     */
    private static final void onEnableConfirm(PanicModeDialog this$0, DialogInterface dialog, int which){
        PanicModeDialog.PanicModeListener currentListener = this$0.listener;
        if (currentListener != null && currentListener != null) {
            currentListener.onPanicModeChanged(true);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, so instances must come from the
        // Factory.
        this.panicMode = this.requireArguments().getBoolean("isPanic");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        String positiveText;
        DialogInterface.OnClickListener posAction;
        if (this.panicMode) {
            builder.setTitle("Disable Panic Mode");
            builder.setMessage("Are you sure to disable panic mode for this vehicle?");
            builder.setCancelable(false);
            builder.setNegativeButton(this.getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    onDisableCancel(dialog, which);
                }
            });
            // The positive label and its action are chosen per branch and attached once after the
            // if.
            positiveText = this.getResources().getString(R.string.disable_device_parking);
            posAction = new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    onDisableConfirm(PanicModeDialog.this, dialog, which);
                }

            };
        } else {
            builder.setTitle("Enable Panic Mode");
            builder.setMessage("Are you sure to enable Panic mode for this vehicle?");
            builder.setCancelable(false);
            builder.setNegativeButton(this.getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    onEnableCancel(dialog, which);
                }

            });
            positiveText = this.getResources().getString(R.string.enable_device_parking);
            posAction = new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    onEnableConfirm(PanicModeDialog.this, dialog, which);
                }

            };
        }

        // AlertDialog closes itself after a button's listener runs.
        builder.setPositiveButton(positiveText, posAction);
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

}
