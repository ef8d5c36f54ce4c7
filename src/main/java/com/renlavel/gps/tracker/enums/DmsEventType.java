/*
 * Lists driver-monitoring event kinds, each with a numeric code and a display label. getByUiValue
 * maps a label back to its constant, ignoring case, and returns null when none matches. The codes
 * run from 0 to 6 in declaration order, so each equals the constant's ordinal unless it is changed
 * through setVal.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum DmsEventType {
    Drowsiness(0, "Drowsiness"),
    Distraction(1, "Distraction"),
    Yawning(2, "Yawning"),
    Phone(3, "Phone"),
    Smoking(4, "Smoking"),
    Driver_Absence(5, "Driver Absence"),
    CAMERA_BLOCKING(6, "Camera Blocking");

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * For example, "driver absence" finds Driver_Absence, while "Driver_Absence" with an
         * underscore matches no label and gives null.
         */
        public final DmsEventType getByUiValue(String value) {
            for (DmsEventType algorithmType : DmsEventType.values()) {
                if (StringsKt.equals(algorithmType.getUiValue(), value, true)) {
                    return algorithmType;
                }
            }
            return null;
        }
    }

    private String uiValue;
    private int val;

    public final String getUiValue() {
        return this.uiValue;
    }

    public final int getVal() {
        return this.val;
    }

    public final void setUiValue(String str) {
        this.uiValue = str;
    }

    /**
     * This changes the shared constant for every caller, so the code would no longer equal the
     * ordinal.
     */
    public final void setVal(int i) {
        this.val = i;
    }

    private DmsEventType(int i, String str) {
        this.val = i;
        this.uiValue = str;
    }
}
