/*
 * Holds a single layout resource id as a compile-time constant.
 */
package app.resources;

public final class LayoutIds {
    public static final int layoutId = 2131492942;
}
