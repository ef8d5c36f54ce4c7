/*
 * Plain constant set of three shape kinds: circle, polygon and rectangle.
 */
package com.renlavel.gps.tracker.enums;

public enum GeoJsonTypes {
    CIRCLE,
    POLYGON,
    RECTANGLE
}
