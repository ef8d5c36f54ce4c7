/*
 * Sets up process-wide services when the app starts and keeps two of them in static fields for the
 * rest of the code. onCreate initializes the Maps SDK, builds app preferences, starts a Remote
 * Config fetch, stores a Realm configuration, installs a default font through ViewPump and
 * Calligraphy, and stores the analytics instance. The static getters return these fields, so they
 * give null until onCreate has run. Icon sizes come from the screen density through the nested
 * Companion, and the static helper methods forward to it.
 */
package com.renlavel.gps.tracker;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.hybrid.gps.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.login.AppPreferences;
import app.login.GpsLog;
import app.login.RealmHelper;

import kotlin.text.Regex;

public final class BaseApplication extends Application implements OnMapsSdkInitializedCallback {

    /**
     * Set at the end of onCreate; getAnalytics returns null if called before that.
     */
    private static FirebaseAnalytics analytics;
    /**
     * Realm configuration built by RealmHelper in onCreate and shared app-wide through getRealm.
     */
    private static RealmConfiguration realm;
    /**
     * Holds the density helpers; the static methods below delegate to it, so callers need no
     * instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public static final RealmConfiguration getRealm() {
        return realm;
    }

    public static final int getDensityDpi(WindowManager windowManager) {
        return Companion.getDensityDpi(windowManager);
    }

    public static final int getSmallIconSize(WindowManager windowManager) {
        return Companion.getSmallIconSize(windowManager);
    }

    public static final int getLargeIconSize(WindowManager windowManager) {
        return Companion.getLargeIconSize(windowManager);
    }

    // Version name with letters and dashes stripped.
    private final String cleanVersionName() {
        // An empty string is returned when the package lookup fails. Example: a version name of
        // 2.5.1-beta becomes 2.5.1, since every ASCII letter and every dash is removed.
        String str = "";
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "packageManager.getPackag\u2026ckageName, 0).versionName");
        } catch (PackageManager.NameNotFoundException e) {
            return str;
        }
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            str = new Regex("[a-zA-Z]|-").replace(versionName, "");
        } catch (PackageManager.NameNotFoundException e) {
            str = versionName;
        }
        return str;
    }

    private final void setupRemoteConfig() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Applies the one-hour minimum fetch interval from FetchIntervalConfig; the call is
        // asynchronous and is not awaited before the defaults and fetch below.
        firebaseRemoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(FetchIntervalConfig.instance));
        Map hashMap = new HashMap();
        // Keys are built from the lowercased literal with Locale.ROOT, so they stay the same
        // whatever the device language.
        String toLowerCase = "hybridGPS".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(toLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String str = toLowerCase + "_update";
        String str2 = toLowerCase + "_version";
        Boolean valueOf = Boolean.valueOf(false);
        // Defaults hold until fetched values are activated: the update flag is false and the
        // version key holds this build's cleaned version name.
        hashMap.put(str, valueOf);
        hashMap.put(str2, cleanVersionName());
        hashMap.put("force_update_store_url_android", "https://play.google.com/store/apps/details?id=com.renlavel.gps.tracker&hl=en");
        firebaseRemoteConfig.setDefaultsAsync(hashMap);
        // Fetches with a 43200-second (12-hour) cache expiration; fetched values take effect only
        // after onFetchComplete calls activate.
        firebaseRemoteConfig.fetch(43200).addOnCompleteListener(task -> onFetchComplete(firebaseRemoteConfig, task));
    }

    /**
     * Logs and calls activate() only when the task succeeded; otherwise nothing happens.
     */
    private static final void onFetchComplete(FirebaseRemoteConfig firebaseRemoteConfig, Task<Void> task) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$firebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            GpsLog.instance.logInfo("remote config is fetched.");
            firebaseRemoteConfig.activate();
        }
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Only checks that the renderer is non-null; the reported renderer is not used.
        Intrinsics.checkNotNullParameter(renderer, "p0");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requests the latest map renderer and registers this application as the callback that
        // receives the renderer in use.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        new AppPreferences(this);
        setupRemoteConfig();
        // Must run before anything reads getRealm, which returns null until this assignment.
        realm = new RealmHelper(this).createRealmConfig();
        // Every inflated view gets the default font file from assets unless its fontPath attribute
        // names another.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/roboto_regular.ttf").setFontAttrId(R.attr.fontPath).build())).build());
        analytics = FirebaseAnalytics.getInstance(this);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the default display's density into a fresh DisplayMetrics, for example 480 on a
         * display reported as 480 dpi.
         */
        public final int getDensityDpi(WindowManager windowManager) {
            Intrinsics.checkNotNullParameter(windowManager, "wm");
            Display defaultDisplay = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            return displayMetrics.densityDpi;
        }

        public final int getSmallIconSize(WindowManager windowManager) {
            Intrinsics.checkNotNullParameter(windowManager, "wm");
            // The cast truncates toward zero: 480 dpi gives 100 (from 100.03) and 160 dpi gives 33
            // (from 33.34).
            return (int) (getDensityDpi(windowManager) * 0.2084);
        }

        public final int getLargeIconSize(WindowManager windowManager) {
            Intrinsics.checkNotNullParameter(windowManager, "wm");
            // The cast truncates toward zero: 480 dpi gives 150 and 160 dpi gives 50.
            return (int) (getDensityDpi(windowManager) * 0.3125);
        }

        public final FirebaseAnalytics getAnalytics() {
            return BaseApplication.analytics;
        }

        public final RealmConfiguration getRealm() {
            return BaseApplication.realm;
        }
    }
}
