package com.renlavel.gps.tracker.enums;

/**
 * Kinds of the sensor report. The spinner shows the constant names; value is sent as the report
 * type.
 */
public enum SensorType {
    PARKED(1),
    PANIC(2),
    WHERE(3);

    private final int value;

    SensorType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
