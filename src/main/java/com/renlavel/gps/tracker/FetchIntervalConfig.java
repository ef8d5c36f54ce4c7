package com.renlavel.gps.tracker;

import ib.l_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xa.v_2;

final class FetchIntervalConfig extends j_2 implements l_2 {

    /**
     * Shared instance passed to e6.a_2.b in setupRemoteConfig; its callback sets 3600 on the
     * settings it receives.
     */
    public static final FetchIntervalConfig instance = new FetchIntervalConfig();

    FetchIntervalConfig() {
        super(1);
    }

    public final void configure(d6.l_2.b_2 settings) {
        Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        settings.d(3600L);
    }

    @Override
    public Object e(Object obj) {
        configure((d6.l_2.b_2) obj);
        return v_2.a;
    }
}
