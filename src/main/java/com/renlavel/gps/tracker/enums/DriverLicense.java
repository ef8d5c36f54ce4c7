/*
 * Maps driving-license classes between a stored string, a display string and a numeric index, all
 * three held per constant. Lookups go through the nested Companion, which scans values() and
 * compares stored strings ignoring case. The enum's static getIndexValueByDbValue only forwards to
 * the Companion. For empty or unmatched input the display lookup returns null and the index lookup
 * returns 0. Select_License also has index 0, so a caller can't tell a miss from the placeholder.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum  DriverLicense {
    /**
     * Each index equals the constant's declaration position, 0 through 15, and each stored string
     * equals its display string.
     */
    Select_License("select License", "select License",0),
    HMV_HPV("HMV (HPV)", "HMV (HPV)",1),
    HMV_HTV("HMV (HTV)", "HMV (HTV)",2),
    HMV_HGV("HMV (HGV)", "HMV (HGV)",3),
    HMV_HZRD("HMV (HZRD)", "HMV (HZRD)",4),
    HMV_RDRLR("HMV (RDRLR)", "HMV (RDRLR)",5),
    HMV_TR("HMV (TR)", "HMV (TR)",6),
    LL("LL", "LL",7),
    LMV_ARNT("LMV (ARNT)", "LMV (ARNT)",8),
    LMV_ART("LMV (ART)", "LMV (ART)",9),
    LMV_LMV_NT("LMV (LMV-NT)", "LMV (LMV-NT)",10),
    LMV_LMV_T("LMV (LMV-T)", "LMV (LMV-T)",11),
    LMV_MGV("LMV (MGV)", "LMV (MGV)",12),
    LMV_MPV("LMV (MPV)", "LMV (MPV)",13),
    MCWG("MCWG", "MCWG",14),
    MCWOG("MCWOG", "MCWOG",15);

    private int index;
    private String dbValue, uiValue;

    DriverLicense(String db, String ui,int index){
        dbValue=db;
        uiValue=ui;
        this.index=index;
    }

    public static final Companion Companion=new Companion(null);

    public static int getIndexValueByDbValue(String st) { return Companion.getIndexValueByDbValue(st); }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
        /**
         * Returns the display string in its declared casing, so "hmv (hpv)" gives "HMV (HPV)"; a
         * null stored string is caught by the empty check.
         */
        public final String getUiValueByDbValue(String st) {
            if (TextUtils.isEmpty(st)) {
                return null;
            }

        for (DriverLicense e : DriverLicense.values())
        {
            if (StringsKt.equals(e.getDbValue(), st, true)){
                return e.getUiValue();
            }
        }
        return null;
    }
        /**
         * Example: "lmv (mgv)" matches LMV_MGV and returns 12, while "XYZ" falls through the loop
         * and returns 0.
         */
        public final int getIndexValueByDbValue(String st) {
            if (TextUtils.isEmpty(st)) {
                return 0;
            }

            for (DriverLicense e : DriverLicense.values())
            {
                if (StringsKt.equals(e.getDbValue(), st, true)){
                    return e.getIndex();
                }
            }
            return 0;
        }
    }
    public final String getDbValue() {
        return this.dbValue;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    /**
     * These setters change the single shared constant for the whole process, so later Companion
     * lookups match against the new values.
     */
    public final void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }
}
