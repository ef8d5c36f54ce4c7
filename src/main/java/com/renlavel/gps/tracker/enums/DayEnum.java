package com.renlavel.gps.tracker.enums;

/**
 * Preset date ranges of the km summary screens.
 */
public enum DayEnum {
    TODAY,
    YESTERDAY,
    WEEK,
    THIS_MONTH,
    LAST_MONTH
}
