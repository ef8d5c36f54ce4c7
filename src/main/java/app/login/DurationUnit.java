/*
 * Four duration granularities, from seconds up to days.
 */
package app.login;

public enum DurationUnit {
    SECOND,
    MINUTE,
    HOUR,
    DAY
}
