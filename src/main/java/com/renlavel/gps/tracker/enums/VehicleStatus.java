/*
 * Pairs each vehicle state with a short stored code and a display label. The Companion resolves
 * either string to its constant by scanning values() ignoring case. The static getByUiValue
 * forwards to the Companion.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum VehicleStatus {
    OVERSPEED("ovr","Overspeed"),
    RUNNING("rng","Ignition on"),
    IDLE("idl","Idle"),
    STOPPED("stp","Ignition off"),
    UNREACHABLE("unr","Unreachable"),
    NEW("new","New"),
    INACTIVE("inactive","inactive"),
    STARTED("srt","Ignition  on"),
    AC_ON("acon","Ac on"),
    AC_OFF("acoff","Ac off");

    private String dbValue;
    private String uiValue;

    VehicleStatus(String db,String ui){
        dbValue=db;
        uiValue=ui;
    }
    public static final Companion Companion=new Companion(null);

    public static VehicleStatus getByUiValue(String st) {
        return Companion.getByUiValue(st);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
        /**
         * Example: "RNG" returns RUNNING, and an unmatched or null code returns null.
         */
        public final VehicleStatus getByDbValue(String st) {
            for ( VehicleStatus e : VehicleStatus.values()) {
                if (StringsKt.equals(e.dbValue, st, true)) {
            return e;
                }
            }
            return null;
        }
        /**
         * Unlike getByDbValue, a miss returns RUNNING instead of null. So "Parked" or null
         * resolves to RUNNING, the same result as "ignition on".
         */
        public final VehicleStatus getByUiValue(String st) {
            for ( VehicleStatus e : VehicleStatus.values()) {
                if (StringsKt.equals(e.uiValue, st, true)) {
                    return e;
                }
            }
            return VehicleStatus.RUNNING;
        }
    }
    public final String getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    /**
     * These setters change the shared constant, so later lookups by either string use the new
     * values.
     */
    public final void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

}
