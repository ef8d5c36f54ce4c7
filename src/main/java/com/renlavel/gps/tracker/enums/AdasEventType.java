/*
 * Lists ADAS event kinds, each with a numeric code and a display label. getByUiValue maps a label
 * back to its constant, ignoring case, and returns null when nothing matches. The codes skip 3, so
 * from FORWARD_PROXIMITY onward each code is one more than the constant's ordinal.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum AdasEventType {
    LDW_LEFT(0, "Ldw Left"),
    LDW_RIGHT(1, "Ldw Right"),
    SAFE_DISTANCE_ALARM(2, "Safe Distance Alarm"),
    FORWARD_PROXIMITY(4, "Forward Proximity"),
    FORWARD_COLLISION(5, "Forward Collision"),
    PEDESTRIAN_COLLISION(6, "Pedestrian Collision"),
    ERROR_CODE(7, "Error Code"),
    LOW_VISIBILITY(8, "Low Visibility"),
    CAMERA_BLOCKING(9, "Camera Blocking");

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Scans in declaration order; for example, "forward collision" finds FORWARD_COLLISION.
         */
        public final AdasEventType getByUiValue(String value) {
            for (AdasEventType algorithmType : AdasEventType.values()) {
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

    /**
     * These setters change the shared constant for every caller, so a changed label changes what
     * getByUiValue finds.
     */
    public final void setUiValue(String str) {
        this.uiValue = str;
    }

    public final void setVal(int i) {
        this.val = i;
    }

    private AdasEventType(int i, String str) {
        this.val = i;
        this.uiValue = str;
    }
}
