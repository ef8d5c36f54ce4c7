/*
 * Stands for androidx.transition's ViewOverlayImpl (package-private there): the overlay of a view,
 * where transitions draw.
 */
package app.transition;

import android.graphics.drawable.Drawable;

interface ViewOverlayHandle {
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
