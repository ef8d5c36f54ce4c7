package app.base;

import androidx.fragment.app.DialogFragment;

import app.callbacks.GeofenceSaveListener;
import app.login.ProgressOverlay;

/**
 * Base of the app's fragments and dialogs: keeps the screen's loading overlay and the listener that
 * shares a vehicle's live location. app.reports.BaseFragment is the same class under another name.
 */
public abstract class BaseFragment extends DialogFragment {
    private ProgressOverlay progressOverlay;
    private GeofenceSaveListener geofenceSaveListener;

    public ProgressOverlay getProgressOverlay() {
        return progressOverlay;
    }

    public void setProgressOverlay(ProgressOverlay progressOverlay) {
        this.progressOverlay = progressOverlay;
    }

    public GeofenceSaveListener getGeofenceSaveListener() {
        return geofenceSaveListener;
    }

    public void setGeofenceSaveListener(GeofenceSaveListener geofenceSaveListener) {
        this.geofenceSaveListener = geofenceSaveListener;
    }
}
