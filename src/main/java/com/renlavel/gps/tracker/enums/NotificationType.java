/*
 * Maps numeric alert codes to named alert constants, with UNKNOWN as the catch-all. Lookup goes
 * through the Companion, which scans values() for an exact code match. The static findByType
 * forwards to the Companion, and getValue gives the reverse direction.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NotificationType {
    OVERSPEED_NOTIFICAION(1),
    IGNITION_ON_NOTIFICATION(2),
    IGNITION_OFF_NOTIFICATION(3),
    ACCHANGE_NOTIFICATION(4),
    IDLE_NOTIFICATION(5),
    BATTERY_DISCONNECTION(18),
    PANIC(19),
    GEO_FENCE_IN(20),
    GEO_FENCE_OUT(21),
    UNKNOWN(-1),
    PARKED(22),
    UNPARKED(23),
    BATTERY_DISCONNECTION_HOOTER(27),
    DROWSINESS(32),
    DISTRACTION(33),
    YAWNING(34),
    PHONE_USAGE(35),
    SMOKING(36),
    DRIVER_ABSENCE(37),
    PANIC_BUZZER(38),
    ABNORMAL_DELAY(39),
    DMS_CAMERA_BLOCKING(40),
    LDW_LEFT(41),
    LDW_RIGHT(42),
    FORWARD_PROXIMITY(44),
    FORWARD_COLLISION(45),
    PEDESTRIAN_COLLISION(46),
    LOW_VISIBILITY(47),
    ADAS_CAMERA_BLOCKING(48),
    HARSH_ACCELERATION(49),
    HARSH_BRAKING(50),
    HARSH_CORNERING(51),
    FUEL_FILL(60),
    FUEL_EJECT(61);

    /**
     * Codes are not contiguous: 6 to 17, 24 to 26, 28 to 31, 43 and 52 to 59 belong to no
     * constant.
     */
    private int value;

    NotificationType(int value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion(null);

    public static NotificationType findByType(int value) {
        return Companion.findByType(value);
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Never returns null. Any unmatched code, such as 7, yields UNKNOWN, and -1 also yields
         * UNKNOWN by direct match, so the two cases look the same to a caller.
         */
        public final NotificationType findByType(int value) {
            for (NotificationType e : values()) {
                if (e.value == value) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }
    public final int getValue() {
        return this.value;
    }
}
