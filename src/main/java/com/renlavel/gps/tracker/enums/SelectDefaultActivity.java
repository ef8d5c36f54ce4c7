/*
 * Lists three choices, each stored as a string equal to its constant name, and converts a choice
 * to that stored string.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SelectDefaultActivity {
    dashboard("dashboard"),
    vehicleList("vehicleList"),
    liveMap("liveMap");

    private String dbValue;

    SelectDefaultActivity(String dbValue) {
        this.dbValue = dbValue;
    }

    public String getDbValue() {
        return dbValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * For a non-null argument the scan always finds it and returns its own stored string. Only
         * null falls through, giving "dashboard".
         */
        public final String getValue(SelectDefaultActivity type) {
            for (SelectDefaultActivity t : values()) {
                if (t == type) {
                    return t.getDbValue();
                }
            }
            return SelectDefaultActivity.dashboard.getDbValue();
        }

    }
}
