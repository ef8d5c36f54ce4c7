/*
 * Holds a single drawable resource id as a compile-time constant.
 */
package app.resources;

public final class DrawableIds {
    public static final int drawableId = 2131231317;
}
