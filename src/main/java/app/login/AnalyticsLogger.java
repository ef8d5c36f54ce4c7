/*
 * Records user activity as analytics events. Each public method builds a fresh Bundle tagged with
 * the current user name from AppPreferences, adds its arguments as extra parameters and passes the
 * bundle to the FirebaseAnalytics instance held by BaseApplication. No state is kept between
 * calls, so they can come in any order. The stored user name is read at the moment of each call.
 * When the application has no analytics instance, the event is dropped without error and not
 * queued.
 */
package app.login;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlavel.gps.tracker.BaseApplication;

public final class AnalyticsLogger {

    /**
     * Single shared logger; the private constructor leaves this field as the only way to reach the
     * methods.
     */
    public static final AnalyticsLogger instance;

    static {
        instance = new AnalyticsLogger();
    }

    private AnalyticsLogger() {
    }

    /**
     * Sends the download event with only the user id; the other methods without arguments differ
     * from this one only in the event name.
     */
    public final void logDownload() {
        Bundle download = new Bundle();

        download.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        // BaseApplication may have no analytics instance, so a null result skips the event instead
        // of throwing.
        if (analytics != null) {
            analytics.logEvent("download", download);
        }
    }

    public final void logEmail() {
        Bundle email = new Bundle();

        email.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("email", email);
        }
    }

    public final void logHomePage() {
        Bundle homePageEvent = new Bundle();

        homePageEvent.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("home_page", homePageEvent);
        }
    }

    public final void logKmPage() {
        Bundle kmPageEvent = new Bundle();

        kmPageEvent.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("km_page", kmPageEvent);
        }
    }

    public final void logLivePage() {
        Bundle livePageEvent = new Bundle();

        livePageEvent.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("live_page", livePageEvent);
        }
    }

    /**
     * Both arguments are stored as given, so a null date or vehicle number goes through as a null
     * bundle value. The event carries history_date, user_id and vehicle_number.
     */
    public final void logHistoryQuery(String startDate, String vehicleNumber) {
        Bundle historyQueryEvent = new Bundle();

        historyQueryEvent.putString("history_date", startDate);
        historyQueryEvent.putString("user_id", AppPreferences.accessor.getUserName());
        historyQueryEvent.putString("vehicle_number", vehicleNumber);
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("history_query", historyQueryEvent);
        }
    }

    public final void logLogin() {
        Bundle loginEvent = new Bundle();

        loginEvent.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("login", loginEvent);
        }
    }

    public final void logUnregister() {
        Bundle unRegisterEvent = new Bundle();

        unRegisterEvent.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            // This event name is written in mixed case, unlike the lowercase snake_case names of
            // the other events, so a dashboard has to match it exactly.
            analytics.logEvent("unRegister", unRegisterEvent);
        }
    }

    public final void logAddressMapQuest() {
        Bundle addressMapQuestEvent = new Bundle();

        addressMapQuestEvent.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("address_map_quest", addressMapQuestEvent);
        }
    }

    /**
     * Adds the caller's error text under the error key next to the user id, giving one
     * network_error event per call.
     */
    public final void logNetworkError(String error) {
        Bundle networkErrorEvent = new Bundle();

        networkErrorEvent.putString("user_id", AppPreferences.accessor.getUserName());
        networkErrorEvent.putString("error", error);
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("network_error", networkErrorEvent);
        }
    }

    public final void logNotificationPage() {
        Bundle networkErrorEvent = new Bundle();

        networkErrorEvent.putString("user_id", AppPreferences.accessor.getUserName());
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("notification_page", networkErrorEvent);
        }
    }

    /**
     * Follows logHistoryQuery, with report_date in place of history_date and report_page as the
     * event name.
     */
    public final void logReportPage(String reportDate, String vehicleNumber) {
        Bundle reportPageEvent = new Bundle();
        reportPageEvent.putString("report_date", reportDate);
        reportPageEvent.putString("user_id", AppPreferences.accessor.getUserName());
        reportPageEvent.putString("vehicle_number", vehicleNumber);
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("report_page", reportPageEvent);
        }
    }

    /**
     * shareTime is stored with putLong, so it reaches analytics as a number rather than text; its
     * unit is whatever the caller passes.
     */
    public final void logShare(long shareTime, String vehicleNumber) {
        Bundle shareEvent = new Bundle();
        shareEvent.putString("user_id", AppPreferences.accessor.getUserName());
        shareEvent.putString("vehicle_number", vehicleNumber);
        shareEvent.putLong("share_time", shareTime);
        FirebaseAnalytics analytics = BaseApplication.Companion.getAnalytics();
        if (analytics != null) {
            analytics.logEvent("share", shareEvent);
        }
    }
}
