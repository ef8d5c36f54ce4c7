/*
 * Stands for androidx.transition's ViewOverlayApi18 (package-private there): the platform overlay of a
 * view.
 */
package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

class PlatformViewOverlay implements ViewOverlayHandle {
    private final ViewOverlay overlay;

    PlatformViewOverlay(View view) {
        overlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}
