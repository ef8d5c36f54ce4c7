/*
 * Settings screen that mirrors stored preferences in switches, a language spinner and a radio
 * group, and writes each change back through AppPreferences.accessor. onCreate inflates the
 * binding, restores each control from its stored value and only then attaches listeners. Taps on
 * the switches and labels go through onClick, which calls a matching save or open method. The
 * notification switch instead asks SettingsPresenter to register or unregister a push token, and
 * the stored notification flag changes only in onNotificationEnabled or onNotificationDisabled
 * when no error comes back. Picking a language sets the locale and closes the screen, and a
 * successful password change restarts the app after a delay.
 */
package com.renlavel.gps.tracker.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import app.binding.SettingsBinding;
import app.login.AppPreferences;
import app.login.GpsLog;
import app.login.ProgressOverlay;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.SelectDefaultActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;

import authority.visibility.AuthorityMenuBinder;
import authority.visibility.ShowWithAuthority;
import authority.visibility.ShowWithoutAuthority;

import presentation.SettingsPresenter;
import presentation.SettingsView;

import app.reports.PasswordChangeDialogFragment;

import app.errors.ApiError;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleHelper;

public final class SettingsActivity extends BaseActivity implements SettingsView, PasswordChangeDialogFragment.PasswordChangeCallback, View.OnClickListener {
    /**
     * Created in onCreate. It is shown before server requests and hidden in the response callbacks
     * or when fetching a token fails.
     */
    public ProgressOverlay loadingAnimation;
    /**
     * Created in onCreate. Each use below throws UninitializedPropertyAccessException if it is
     * still null.
     */
    private SettingsPresenter actionsListener;

    @ShowWithoutAuthority(id = R.id.tv_vehicle_profile, authorities = Authorities.ROLE_TRANSPORTER)
    private MenuItem btnUpdate;

    @ShowWithAuthority(id = R.id.tv_profile, authorities = Authorities.ROLE_CLIENT)
    private MenuItem btnUserProfile;

    public SettingsBinding binding;

    /**
     * One instance is both the touch listener and the selection listener of the spinner, so a
     * selection counts only after the user has touched it.
     */
    public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        /**
         * Set by a touch and cleared once a language is applied, so the selection made by
         * setSelection in onCreate, which has no touch before it, changes nothing.
         */
        private boolean userSelected;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelected = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String languageCode;

            // Position n stores index n and picks the nth language code. Position 0, or any
            // position above 6, returns at once and leaves userSelected set. Example: after a
            // touch, picking position 2 stores index 2 and passes "fr" to changeLanguage, which
            // closes the screen.
            if (userSelected) {
                switch (position) {
                    case 1:
                        userSelected = false;
                        AppPreferences.accessor.setIndex(1);
                        languageCode ="en";
                        break;

                    case 2:
                        userSelected = false;
                        AppPreferences.accessor.setIndex(2);
                        languageCode ="fr";
                        break;

                    case 3:
                        userSelected = false;
                        AppPreferences.accessor.setIndex(3);
                        languageCode ="es";
                        break;

                    case 4:
                        userSelected = false;
                        AppPreferences.accessor.setIndex(4);
                        languageCode ="hi";
                        break;

                    case 5:
                        userSelected = false;
                        AppPreferences.accessor.setIndex(5);
                        languageCode ="ta";
                        break;

                    case 6:
                        userSelected = false;
                        AppPreferences.accessor.setIndex(6);
                        languageCode ="gu";
                        break;

                    default:
                        return;
                }

                changeLanguage(languageCode);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate sets the binding, so
     * the null return after that call is never reached.
     */
    public final SettingsBinding getBinding() {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            return settingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private static final void onFcmTokenFetched$lambda$0(SettingsActivity this$0, Task it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "task");

        // On failure the problem is logged, the overlay is hidden and the switch shows the stored
        // state again. No token is registered and the notification preference stays as it was.
        if (!it.isSuccessful()) {
            GpsLog.instance.logInfo("Fetching FCM registration token failed" + it.getException());
            this$0.getLoadingAnimation().hide();
            this$0.getBinding().notificationSwitch.setChecked(AppPreferences.accessor.isNotificationEnabled());
            return;
        }
        // On success, the token and this device's id go to the presenter. The overlay is not
        // hidden on this path.
        String token = (String) it.getResult();
        SettingsPresenter settingsPresenter = this$0.actionsListener;
        if (settingsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActionsListener");
            settingsPresenter = null;
        }
        settingsPresenter.registerFcmToken(token, this$0.getDeviceId());
    }

    /**
     * Reads the checked button from the group rather than from the id argument. An id outside the
     * three cases leaves the stored default unchanged.
     */
    private static final void onDefaultActivityChanged$lambda$0(RadioGroup group, int i) {
        switch (group.getCheckedRadioButtonId()) {
            case R.id.dashboard_activity:
                AppPreferences.accessor.setDefaultActivity(SelectDefaultActivity.Companion.getValue(SelectDefaultActivity.dashboard));
                break;
            case R.id.live_map_activity:
                AppPreferences.accessor.setDefaultActivity(SelectDefaultActivity.Companion.getValue(SelectDefaultActivity.liveMap));
                break;
            case R.id.vehicle_list_activity:
                AppPreferences.accessor.setDefaultActivity(SelectDefaultActivity.Companion.getValue(SelectDefaultActivity.vehicleList));
                break;
        }
    }

    /**
     * Posted from onPasswordChanged, so it runs on the main thread two seconds after a successful
     * password change.
     */
    private static final void onPasswordChangeDone$lambda$0(SettingsActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.restartApp();
    }

    public final void setBinding(SettingsBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * With enabled, makes the voice, vibrate and sound switches usable and shows their stored
     * values. Otherwise it unchecks and locks them, and stores sound and vibrate as on and voice
     * as off, so turning notifications on later shows sound and vibrate checked and voice
     * unchecked.
     */
    private final void setSwitchesEnabled(boolean enabled) {

        if (enabled) {
            getBinding().voiceSwitch.setEnabled(true);
            getBinding().vibrateSwitch.setEnabled(true);
            getBinding().soundNotificationSwitch.setEnabled(true);
            getBinding().voiceSwitch.setChecked(AppPreferences.accessor.isVoiceNotificationEnabled());
            getBinding().vibrateSwitch.setChecked(AppPreferences.accessor.isVibrateNotificationEnabled());
            getBinding().soundNotificationSwitch.setChecked(AppPreferences.accessor.isSoundNotificationEnabled());
        } else {
            getBinding().voiceSwitch.setChecked(false);
            getBinding().vibrateSwitch.setChecked(false);
            getBinding().soundNotificationSwitch.setChecked(false);

            AppPreferences.accessor.setSoundNotificationEnabled(true);
            AppPreferences.accessor.setVibrateNotificationEnabled(true);
            AppPreferences.accessor.setVoiceNotificationEnabled(false);

            getBinding().voiceSwitch.setEnabled(false);
            getBinding().vibrateSwitch.setEnabled(false);
            getBinding().soundNotificationSwitch.setEnabled(false);
        }
    }

    public final void updatePasswordVisibility() {
        boolean visible = false;
        TextView tvPassword = getBinding().languageLabel;

        // The label is VISIBLE only when the stored authorities include the change-password
        // authority. A null set, or one without that authority, makes it INVISIBLE, which still
        // keeps its space in the layout.
        Set<String> authorities = AppPreferences.accessor.getAuthorities();
        if (authorities != null && authorities.contains("USER_CHANGE_PASSWORD_AUTHORITY")) {
            visible = true;
        }

        if (visible) {
            tvPassword.setVisibility(View.VISIBLE);

        } else {
            tvPassword.setVisibility(View.INVISIBLE);
        }
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.myToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getResources().getString(R.string.settings));
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation icon is replaced after setDisplayHomeAsUpEnabled, and tapping it finishes
        // this activity rather than navigating up to a parent.
        getBinding().toolbar.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbar.myToolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    private final void selectDefaultActivityRadio() {
        // The stored value is turned into a string and matched against the SelectDefaultActivity
        // constant names. valueOf throws IllegalArgumentException when it matches none, which
        // includes a null value, since that becomes "null".
        SelectDefaultActivity activity = SelectDefaultActivity.valueOf(AppPreferences.accessor.getDefaultActivity() + "");
        switch (activity) {
            case dashboard:
                getBinding().defaultActivityGroup.check(R.id.dashboard_activity);
                break;
            case vehicleList:
                getBinding().defaultActivityGroup.check(R.id.vehicle_list_activity);
                break;
            case liveMap:
                getBinding().defaultActivityGroup.check(R.id.live_map_activity);
                break;
        }
    }

    /**
     * Every control here shares this activity's onClick, which tells them apart by view id.
     */
    private final void bindClickListeners() {
        getBinding().notificationSwitch.setOnClickListener(this);
        getBinding().liveMapAnimationSwitch.setOnClickListener(this);
        getBinding().liveMapDrawRouteSwitch.setOnClickListener(this);
        getBinding().liveMapZoomSwitch.setOnClickListener(this);
        getBinding().sortSwitch.setOnClickListener(this);
        getBinding().reportFilterPersistSwitch.setOnClickListener(this);
        getBinding().downloadXlsxSwitch.setOnClickListener(this);
        getBinding().voiceSwitch.setOnClickListener(this);
        getBinding().vibrateSwitch.setOnClickListener(this);
        getBinding().soundNotificationSwitch.setOnClickListener(this);
        getBinding().languageLabel.setOnClickListener(this);
        getBinding().profileText.setOnClickListener(this);
        getBinding().vehicleProfileText.setOnClickListener(this);

        getBinding().timeFormatSwitch.setOnClickListener(this);
    }

    public final void toggleNotification() {
        // The overlay is shown before either branch and left shown. It is hidden later by the
        // notification callbacks or by a failed token fetch.
        getLoadingAnimation().show();

        // Enabled: unregister this device; disabled: fetch an FCM token and register it
        if (AppPreferences.accessor.isNotificationEnabled()) {
            SettingsPresenter settingsPresenter = this.actionsListener;
            if (settingsPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActionsListener");
                settingsPresenter = null;
            }
            settingsPresenter.unregisterFcmToken(getDeviceId());
            return;
        }

        // The token arrives asynchronously, and onFcmTokenFetched$lambda$0 handles both success
        // and failure when the task completes.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener((it) -> { onFcmTokenFetched$lambda$0(this, it); });
    }

    public final void saveVoiceSetting() {
        // A switch toggles itself before its click listener runs, so each save method stores the
        // state the user now sees.
        boolean isSwitchOn = getBinding().voiceSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setVoiceNotificationEnabled(true);
        } else {
            AppPreferences.accessor.setVoiceNotificationEnabled(false);
        }
    }

    public final void saveZoomInSetting() {
        boolean isSwitchOn = getBinding().liveMapZoomSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setZoomInEnabled(true);
        } else {
            AppPreferences.accessor.setZoomInEnabled(false);
        }
    }

    public final void saveVibrateSetting() {
        boolean isSwitchOn = getBinding().vibrateSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setVibrateNotificationEnabled(true);
        } else {
            AppPreferences.accessor.setVibrateNotificationEnabled(false);
        }
    }

    public final void saveDrawRouteSetting() {
        boolean isSwitchOn = getBinding().liveMapDrawRouteSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setLiveMapAddLine(true);
        } else {
            AppPreferences.accessor.setLiveMapAddLine(false);
        }
    }

    public final void saveLiveMapAnimationSetting() {
        boolean isSwitchOn = getBinding().liveMapAnimationSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setLiveMapAnimation(true);
        } else {
            AppPreferences.accessor.setLiveMapAnimation(false);
        }
    }

    public final void saveSortSetting() {
        boolean isSwitchOn = getBinding().sortSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setSortEnabled(true);
        } else {
            AppPreferences.accessor.setSortEnabled(false);
        }
    }

    public final void saveSoundSetting() {
        boolean isSwitchOn = getBinding().soundNotificationSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setSoundNotificationEnabled(true);
        } else {
            AppPreferences.accessor.setSoundNotificationEnabled(false);
        }
    }

    public final void saveDownloadXlsxSetting() {
        boolean isSwitchOn = getBinding().downloadXlsxSwitch.isChecked();
        if (isSwitchOn) {
            AppPreferences.accessor.setDownloadExcelInXlsx(true);
        } else {
            AppPreferences.accessor.setDownloadExcelInXlsx(false);
        }
    }

    public final void saveReportFilterPersistSetting() {
        boolean isSwitchOn = getBinding().reportFilterPersistSwitch.isChecked();
        // Turning persistence off also clears the stored report filter selection, so it is not
        // reused later.
        if (isSwitchOn) {
            AppPreferences.accessor.setReportFilterPersist(true);
        } else {
            AppPreferences.accessor.setReportFilterPersist(false);
            AppPreferences.accessor.clearSelectedOuidsForFilterReport();
        }
    }

    public final void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    public final void openVehicleProfile() {
        startActivity(new Intent(this, VehicleProfileActivity.class));
    }

    public final void saveTimeFormatSetting() {
        boolean isSwitchOn = getBinding().timeFormatSwitch.isChecked();
        // Stores the switch state directly; on means twelve-hour format.
        AppPreferences.accessor.setTwelveHourTimeFormat(isSwitchOn);
    }

    public final void changeLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");

        // After the locale is set, the screen returns RESULT_OK with an empty Intent to any caller
        // that started it for a result, and then closes.
        LocaleHelper.setLocale(this, language);
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsBinding inflate = SettingsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);

        // updatePasswordVisibility and every later getBinding() call need the binding set above.
        setContentView(getBinding().getRoot());

        // Needs the binding, so it runs after setContentView. It also needs the stored
        // authorities.
        updatePasswordVisibility();

        // The listener is attached before setSelection. Its touch flag keeps that programmatic
        // selection from changing the language.
        LanguageSpinnerListener listener = new LanguageSpinnerListener();
        getBinding().languageSpinner.setOnTouchListener(listener);
        getBinding().languageSpinner.setOnItemSelectedListener(listener);

        getBinding().languageSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.languages)));
        // Spinner position n and stored index n are the same number, so the order of
        // R.array.languages must match the codes chosen in onItemSelected.
        getBinding().languageSpinner.setSelection(AppPreferences.accessor.getIndex());

        selectDefaultActivityRadio();
        AuthorityMenuBinder.Companion.applyToView(this, getBinding().getRoot());
        getBinding().reportFilterPersistSwitch.setChecked(AppPreferences.accessor.isReportFilterPersist());
        getBinding().downloadXlsxSwitch.setChecked(AppPreferences.accessor.getDownloadExcelInXlsx());
        getBinding().liveMapDrawRouteSwitch.setChecked(AppPreferences.accessor.isLiveMapAddLine());
        getBinding().liveMapAnimationSwitch.setChecked(AppPreferences.accessor.isLiveMapAnimation());
        getBinding().liveMapZoomSwitch.setChecked(AppPreferences.accessor.isZoomInEnabled());
        getBinding().timeFormatSwitch.setChecked(AppPreferences.accessor.isTwelveHourTimeFormat());
        // The overlay is created before any click listener is bound, so toggleNotification never
        // finds it missing.
        setLoadingAnimation(new ProgressOverlay(this));
        setupToolbar();
        bindClickListeners();
        this.actionsListener = new SettingsPresenter(this);
        // When notifications are off, setSwitchesEnabled(false) runs here and rewrites the voice,
        // vibrate and sound preferences each time the screen opens.
        boolean isOn = AppPreferences.accessor.isNotificationEnabled();
        getBinding().notificationSwitch.setChecked(isOn);
        setSwitchesEnabled(isOn);
        getBinding().sortSwitch.setChecked(AppPreferences.accessor.isSortEnabled());

        // Attached after selectDefaultActivityRadio, so restoring the saved choice does not pass
        // through this listener.
        getBinding().defaultActivityGroup.setOnCheckedChangeListener((group, i) -> onDefaultActivityChanged$lambda$0(group, i));
    }

    @Override
    public ProgressOverlay getLoadingAnimation() {
        // Like getBinding, this throws when it is read before onCreate creates the overlay.
        ProgressOverlay progressOverlay = this.loadingAnimation;
        if (progressOverlay != null) {
            return progressOverlay;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingAnimation");
        return null;
    }

    @Override
    public void setLoadingAnimation(ProgressOverlay overlay) {
        Intrinsics.checkNotNullParameter(overlay, "<set-?>");
        this.loadingAnimation = overlay;
    }

    @Override
    public void onNotificationEnabled(ApiResponseModel<?> data, ApiError err) {
        getLoadingAnimation().hide();
        // On success, the flag is stored and the dependent switches are unlocked. On error, the
        // switch, which the tap already flipped, is reset to the stored state before the error is
        // handled.
        if (err == null) {
            AppPreferences.accessor.setNotificationEnabled(true);
            setSwitchesEnabled(true);
        } else {
            getBinding().notificationSwitch.setChecked(AppPreferences.accessor.isNotificationEnabled());
            handleError(err);
        }
    }

    @Override
    public void onNotificationDisabled(ApiResponseModel<?> data, ApiError err) {
        getLoadingAnimation().hide();
        // On success, the flag is stored as off and the dependent switches are locked with their
        // preset values. On error, the switch goes back to the stored state.
        if (err == null) {
            AppPreferences.accessor.setNotificationEnabled(false);
            setSwitchesEnabled(false);
        } else {
            getBinding().notificationSwitch.setChecked(AppPreferences.accessor.isNotificationEnabled());
            handleError(err);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Ids not listed do nothing. The notification id starts a server request, the two profile
        // ids open screens, the password id opens a dialog, and the rest store a switch state.
        switch (v.getId()) {
            case R.id.switch_notification:
                toggleNotification();
                break;

            case R.id.voice_notification_view:
                saveVoiceSetting();
                break;

            case R.id.switch_live_map_zoom_in:
                saveZoomInSetting();
                break;

            case R.id.vibrate_notification_view:
                saveVibrateSetting();
                break;

            case R.id.sound_notification_view:
                saveSoundSetting();
                break;

            case R.id.switch_sort:
                saveSortSetting();
                break;

            case R.id.switch_live_map_animation:
                saveLiveMapAnimationSetting();
                break;

            case R.id.switch_live_map_draw_route:
                saveDrawRouteSetting();
                break;

            case R.id.lbl_password:
                showPasswordDialog();
                break;

            case R.id.report_filter_persist_view:
                saveReportFilterPersistSetting();
                break;

            case R.id.tv_profile:
                openProfile();
                break;

            case R.id.tv_vehicle_profile:
                openVehicleProfile();
                break;

            case R.id.download_xlsx_view:
                saveDownloadXlsxSetting();
                break;

            case R.id.lbl_timeFormat:
                saveTimeFormatSetting();
                break;
        }
    }

    @Override
    public void onPasswordChange(PasswordData data) {
        // Sends the data from the password dialog to the presenter while the overlay is shown. The
        // overlay is hidden in onPasswordChanged.
        getLoadingAnimation().show();
        SettingsPresenter settingsPresenter = this.actionsListener;
        if (settingsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActionsListener");
            settingsPresenter = null;
        }
        settingsPresenter.changePassword(data);
    }

    @Override
    public void onPasswordChanged(ApiResponseModel<?> data, ApiError err) {
        getLoadingAnimation().hide();
        if (err == null) {
            GpsLog.instance.logInfo("Password changed successfully");
            // A successful change restarts the app 2000 ms later on the main thread. On error,
            // handleError runs and nothing restarts.
            new Handler(Looper.getMainLooper()).postDelayed((() -> onPasswordChangeDone$lambda$0(this)), 2000L);
        } else {
            handleError(err);
        }
    }

    public final void showPasswordDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

        // The dialog reports back through onPasswordChange because this activity is set as its
        // callback. It is added under the "fragment_password" tag.
        PasswordChangeDialogFragment newInstance = PasswordChangeDialogFragment.Companion.newInstance();
        newInstance.setCallback(this);
        newInstance.show(fragmentManager, "fragment_password");
    }
}
