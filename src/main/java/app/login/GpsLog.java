/*
 * Sends error and info messages to the Android log under the tag "gps" only while debugEnabled is
 * true; it is false here, so both methods do nothing.
 */
package app.login;

import android.util.Log;

public final class GpsLog {
    public static final GpsLog instance = new GpsLog();

    private GpsLog() {
    }

    private static final String TAG = "gps";

    private static final boolean debugEnabled = false;

    public final void logError(String message) {
        if (debugEnabled) {
            Log.e(TAG, message);
        }
    }

    public final void logInfo(String message) {
        if (debugEnabled) {
            Log.i(TAG, message);
        }
    }
}
