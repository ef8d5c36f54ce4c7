/*
 * Output units for GeoDistance.calculateDistance.
 */
package app.login;

public enum DistanceUnit {
    METER,
    KILO_METER,
    MILES,
    NAUTICAL
}
