/*
 * Describes mobile SIM operators, each with a stored key, a display label and an access point name
 * string. The Companion scans values() to list labels or constant names, and to resolve a stored
 * key or a label to its constant or label. It compares strings ignoring case. Key and label
 * lookups return null on a miss, and the label lookups also return null early for empty input.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum SimOperatorTypes {
    AIRTEL("Airtel", "Airtel_Gprs", "airtelgprs.com"),
    AIRTEL_IOT("Airtel_iot", "Airtel_Iot", "airteliot.com"),
    VODAFONE("Vodafone", "Vodafone_www", "www"),
    VODAFONE_IOT("Vodafone_iot", "Vodafone_Iot", "iot.com"),
    IDEA("Idea", "Idea_Internet", "internet"),
    IDEA_ISAFE("Idea_isafe", "Idea_isafe", "isafe"),
    BSNL("Bsnl", "Bsnl", "bsnl");

    /**
     * For some operators the key and label differ only in letter case, so the case-insensitive key
     * lookup also accepts those label strings.
     */
    private String dbValue, uiValue, apn;

    SimOperatorTypes(String db, String ui, String apn) {
        this.dbValue = db;
        this.uiValue = ui;
        this.apn = apn;
    }

    public String getDbValue() {
        return dbValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public static final Companion Companion = new Companion(null);


    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns a new list of labels in declaration order for use in a picker; getByUiValue maps
         * a picked label back to its constant.
         */
        public final List<String> getAllUiValues() {
            final List<String> types = new ArrayList();
            for (SimOperatorTypes e : values()) {
                types.add(e.getUiValue());
            }
            return types;
        }
        /**
         * Has no empty-input check, yet the results match the guarded methods: null compares
         * unequal to each key and "" matches none, so both return null.
         */
        public final SimOperatorTypes getByDbValue(String st) {
            for (SimOperatorTypes e : values()) {
                if (StringsKt.equals(e.dbValue, st, true)) {
                    return e;
                }
            }
            return null;
        }
        public final SimOperatorTypes getByUiValue(String st) {
            if (TextUtils.isEmpty(st)) {
                return null;
            }
            for (SimOperatorTypes e : values()) {
                if (StringsKt.equals(e.uiValue, st, true)) {
                    return e;
                }
            }
            return null;
        }
        /**
         * Works like getByDbValue followed by reading the label, and returns the label in its
         * declared casing.
         */
        public final String getUiValueByDbValue(String st) {
            if (TextUtils.isEmpty(st)) {
                return null;
            }
            for (SimOperatorTypes e : values()) {
                if (StringsKt.equals(e.getDbValue(), st, true)) {
                    return e.getUiValue();
                }
            }
            return null;
        }
        /**
         * Lists constant names rather than keys or labels. valueOf resolves these, but the
         * Companion lookups match one only where the name happens to equal a key or label ignoring
         * case.
         */
        public final ArrayList<String> getOperatorTypes() {
            ArrayList arrayList = new ArrayList();
            for (SimOperatorTypes e : values()) {
                arrayList.add(String.valueOf(e.name()));
            }
            return arrayList;

        }
    }

}
