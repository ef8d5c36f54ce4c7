/*
 * Names three harsh-driving events, each pairing an integer code with a display label. The
 * Companion converts in both directions by a linear scan of values(): code to constant by exact
 * int match, and label to constant ignoring case. Either lookup returns null when nothing matches.
 * The static getViolationTypeByUiValue only forwards to the Companion.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum DrivingViolationTypes {
    HARSH_ACCELERATION(1, "Harsh Acceleration"),
    HARSH_BREAKING(2, "Harsh Breaking"),
    HARSH_CORNERING(3, "Harsh Cornering");

    private int violationType;
    private String uiValue;

    DrivingViolationTypes(int violationType, String uiValue) {
        this.violationType = violationType;
        this.uiValue = uiValue;
    }

    public static final DrivingViolationTypes getViolationTypeByUiValue(String uiValue) {
        return Companion.getViolationTypeByUiValue(uiValue);
    }

    public int getViolationType() {
        return violationType;
    }

    public void setViolationType(int violationType) {
        this.violationType = violationType;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final Companion Companion = new Companion(null);




    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Builds a new raw list on every call, holding the constants in declaration order, so
         * callers may modify it without affecting the enum.
         */
        public final List<DrivingViolationTypes> getAllDbViolationTypes() {
            List types = new ArrayList();
            for (DrivingViolationTypes e : values()) {
                types.add(e);
            }
            return types;
        }

        /**
         * Codes 1, 2 and 3 map to the three constants; 0, 4 or any other code returns null.
         */
        public final DrivingViolationTypes getViolationTypeByDbValue(int code) {
            for (DrivingViolationTypes e : values()) {
                if (e.getViolationType() == code) {
                    return e;
                }
            }
            return null;
        }

        public final DrivingViolationTypes getViolationTypeByUiValue(String uiValue) {
            for (DrivingViolationTypes e : values()) {
                // A null argument compares unequal to each non-null label, so null input returns
                // null.
                if (StringsKt.equals(e.getUiValue(), uiValue, true)) {
                    return e;
                }
            }
            return null;
        }
    }
}
