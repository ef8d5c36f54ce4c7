/*
 * Wraps the inflated settings screen, whose root must be a FrameLayout, and exposes its switches,
 * language spinner, radio group, text views and an embedded toolbar binding as final fields. A
 * caller can use inflate, which builds activity_settings and then binds it, or call bind on a view
 * it already has. bind looks up each required child in a fixed order and throws with the resource
 * name of the first one missing. On success, the private constructor keeps the root and a subset
 * of the found views and discards the others. The fields carry no listeners, so reading and saving
 * the settings is left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class SettingsBinding {

    /**
     * Radio group found under default_activity_seletion_group; the dashboard_activity,
     * live_map_activity and vehicle_list_activity radio buttons are looked up but not stored.
     */
    public final RadioGroup defaultActivityGroup;

    public final Switch downloadXlsxSwitch;

    public final Spinner languageSpinner;

    /**
     * Holds the TextView found under lbl_password, not lbl_language: bind passes its lookups by
     * position, and this is the one that lands in the languageLabel parameter.
     */
    public final TextView languageLabel;

    /**
     * The Switch found under lbl_timeFormat, which reaches this field through the constructor's
     * timeFormatSwitch parameter.
     */
    public final Switch timeFormatSwitch;

    public final Switch reportFilterPersistSwitch;

    public final Switch soundNotificationSwitch;

    public final Switch liveMapAnimationSwitch;

    public final Switch liveMapDrawRouteSwitch;

    public final Switch liveMapZoomSwitch;

    public final Switch notificationSwitch;

    public final Switch sortSwitch;

    /**
     * Result of ToolbarBinding.bind on the view found under tl; the toolbar's own children are
     * reached through this nested binding.
     */
    public final ToolbarBinding toolbar;

    public final TextView profileText;

    public final TextView vehicleProfileText;

    public final Switch vibrateSwitch;

    public final Switch voiceSwitch;
    /**
     * The FrameLayout passed to bind; it is private and returned by getRoot.
     */
    private final FrameLayout root;

    /**
     * Takes every view bind found, in lookup order. dashboardActivity, idleDurationLabel,
     * sortLabel, liveMapActivity, notificationLayout and vehicleListActivity are accepted but not
     * stored, so in effect they serve only as presence checks.
     */
    private SettingsBinding(@NonNull FrameLayout rootView,
            @NonNull RadioButton dashboardActivity,
            @NonNull RadioGroup defaultActivityGroup, @NonNull Switch downloadXlsxSwitch,
            @NonNull Spinner languageSpinner, @NonNull TextView idleDurationLabel,
            @NonNull TextView languageLabel, @NonNull TextView sortLabel,
            @NonNull Switch timeFormatSwitch, @NonNull RadioButton liveMapActivity,
            @NonNull LinearLayout notificationLayout,
            @NonNull Switch reportFilterPersistSwitch,
            @NonNull Switch soundNotificationSwitch,
            @NonNull Switch liveMapAnimationSwitch,
            @NonNull Switch liveMapDrawRouteSwitch,
            @NonNull Switch liveMapZoomSwitch, @NonNull Switch notificationSwitch,
            @NonNull Switch sortSwitch,
            @NonNull ToolbarBinding toolbar, @NonNull TextView profileText,
            @NonNull TextView vehicleProfileText,
            @NonNull RadioButton vehicleListActivity, @NonNull Switch vibrateSwitch,
            @NonNull Switch voiceSwitch) {
        this.root = rootView;
        this.defaultActivityGroup = defaultActivityGroup;
        this.downloadXlsxSwitch = downloadXlsxSwitch;
        this.languageSpinner = languageSpinner;
        this.languageLabel = languageLabel;
        this.timeFormatSwitch = timeFormatSwitch;
        this.reportFilterPersistSwitch = reportFilterPersistSwitch;
        this.soundNotificationSwitch = soundNotificationSwitch;
        this.liveMapAnimationSwitch = liveMapAnimationSwitch;
        this.liveMapDrawRouteSwitch = liveMapDrawRouteSwitch;
        this.liveMapZoomSwitch = liveMapZoomSwitch;
        this.notificationSwitch = notificationSwitch;
        this.sortSwitch = sortSwitch;
        this.toolbar = toolbar;
        this.profileText = profileText;
        this.vehicleProfileText = vehicleProfileText;
        this.vibrateSwitch = vibrateSwitch;
        this.voiceSwitch = voiceSwitch;
    }

    /**
     * Passes a null parent, so the XML layout parameters of the root are not resolved against any
     * container, and nothing is attached.
     */
    @NonNull public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the result is the layout's own root rather
        // than the parent. Supplying the parent still lets the inflater build the root's layout
        // parameters, and attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the newly inflated root throws if activity_settings lacks any view that bind
        // requires.
        return bind(root);
    }

    /**
     * The final cast of rootView to FrameLayout runs only after every lookup succeeds, so a root
     * of another type throws ClassCastException at the end rather than early.
     */
    @NonNull public static SettingsBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so the message after the block names the
        // first view that was not found.
        int id;
        missingId:
        {
            id = R.id.dashboard_activity;
            RadioButton dashboardActivity = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (dashboardActivity != null) {
                id = R.id.default_activity_seletion_group;
                RadioGroup defaultActivityGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (defaultActivityGroup != null) {
                    id = R.id.download_xlsx_view;
                    Switch downloadXlsxSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                    if (downloadXlsxSwitch != null) {
                        id = R.id.language_spinner;
                        Spinner languageSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                        if (languageSpinner != null) {
                            id = R.id.lbl_language;
                            // The local names in this stretch are each shifted one ID down:
                            // lblIdleDuration holds lbl_language, lblLanguage holds lbl_password,
                            // lblPassword holds lbl_sort, and lblSort holds the Switch at
                            // lbl_timeFormat.
                            TextView lblIdleDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (lblIdleDuration != null) {
                                id = R.id.lbl_password;
                                TextView lblLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (lblLanguage != null) {
                                    id = R.id.lbl_sort;
                                    TextView lblPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (lblPassword != null) {
                                        id = R.id.lbl_timeFormat;
                                        // Cast to Switch, unlike the TextView lookups just before
                                        // it; any view at lbl_timeFormat that is not a Switch
                                        // throws ClassCastException.
                                        Switch lblSort = (Switch) ViewBindings.findChildViewById(rootView, id);
                                        if (lblSort != null) {
                                            id = R.id.live_map_activity;
                                            RadioButton liveMapActivity = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (liveMapActivity != null) {
                                                id = R.id.notification_layout;
                                                LinearLayout notificationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (notificationLayout != null) {
                                                    id = R.id.report_filter_persist_view;
                                                    Switch reportFilterPersistSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                    if (reportFilterPersistSwitch != null) {
                                                        id = R.id.sound_notification_view;
                                                        Switch soundNotificationSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                        if (soundNotificationSwitch != null) {
                                                            id = R.id.switch_live_map_animation;
                                                            Switch liveMapAnimationSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                            if (liveMapAnimationSwitch != null) {
                                                                id = R.id.switch_live_map_draw_route;
                                                                Switch liveMapDrawRouteSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                if (liveMapDrawRouteSwitch != null) {
                                                                    id = R.id.switch_live_map_zoom_in;
                                                                    Switch liveMapZoomSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                    if (liveMapZoomSwitch != null) {
                                                                        id = R.id.switch_notification;
                                                                        Switch notificationSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                        if (notificationSwitch != null) {
                                                                            id = R.id.switch_sort;
                                                                            Switch sortSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                            if (sortSwitch != null) {
                                                                                id = R.id.tl;
                                                                                // Fetched as a plain View because it is only handed
                                                                                // on; the null check comes first, so
                                                                                // ToolbarBinding.bind never receives null from here.
                                                                                View tl = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tl != null) {
                                                                                    // The nested binding is built before the remaining
                                                                                    // lookups, so it is created even when a later view
                                                                                    // turns out to be missing and bind then throws.
                                                                                    ToolbarBinding toolbar = ToolbarBinding.bind(tl);
                                                                                    id = R.id.tv_profile;
                                                                                    TextView profileText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (profileText != null) {
                                                                                        id = R.id.tv_vehicle_profile;
                                                                                        TextView vehicleProfileText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (vehicleProfileText != null) {
                                                                                            id = R.id.vehicle_list_activity;
                                                                                            RadioButton vehicleListActivity = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (vehicleListActivity != null) {
                                                                                                id = R.id.vibrate_notification_view;
                                                                                                Switch vibrateSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vibrateSwitch != null) {
                                                                                                    id = R.id.voice_notification_view;
                                                                                                    Switch voiceSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (voiceSwitch != null) {
                                                                                                        // Arguments must match the constructor's parameter
                                                                                                        // order; this positional pairing is what sends the
                                                                                                        // lbl_password view to languageLabel and the
                                                                                                        // lbl_timeFormat view to timeFormatSwitch.
                                                                                                        return new SettingsBinding((FrameLayout) rootView, dashboardActivity, defaultActivityGroup, downloadXlsxSwitch, languageSpinner, lblIdleDuration, lblLanguage, lblPassword, lblSort, liveMapActivity, notificationLayout, reportFilterPersistSwitch, soundNotificationSwitch, liveMapAnimationSwitch, liveMapDrawRouteSwitch, liveMapZoomSwitch, notificationSwitch, sortSwitch, toolbar, profileText, vehicleProfileText, vehicleListActivity, vibrateSwitch, voiceSwitch);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the remembered ID into a name of the form package:id/entry,
        // such as one ending in id/switch_sort when that switch is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here, so a layout without a required view fails at bind time
        // instead of later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the FrameLayout given to bind; once an instance exists it is never null.
     */
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
