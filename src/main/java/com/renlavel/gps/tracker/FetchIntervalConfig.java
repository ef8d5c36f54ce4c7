/*
 * Supplies the settings block for Remote Config as a Kotlin one-argument function object.
 * remoteConfigSettings calls invoke with a settings builder; invoke passes the builder to
 * configure, which sets the minimum fetch interval, and then returns Unit.
 */
package com.renlavel.gps.tracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FetchIntervalConfig extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {

    /**
     * Shared instance passed to remoteConfigSettings in setupRemoteConfig; its callback sets 3600 on the
     * settings it receives.
     */
    public static final FetchIntervalConfig instance = new FetchIntervalConfig();

    FetchIntervalConfig() {
        // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
        super(1);
    }

    public final void configure(FirebaseRemoteConfigSettings.Builder settings) {
        Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        settings.setMinimumFetchIntervalInSeconds(3600L);
    }

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder obj) {
        configure(obj);
        return Unit.INSTANCE;
    }
}
