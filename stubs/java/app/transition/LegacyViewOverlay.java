/*
 * Stands for androidx.transition's ViewOverlayApi14 (package-private there), the overlay below API 18.
 * The app's minimum SDK is 21, where the platform overlay is always there: it is handed on to it.
 */
package app.transition;

import android.view.View;

final class LegacyViewOverlay {
    private LegacyViewOverlay() {
    }

    static ViewOverlayHandle createFrom(View view) {
        return new PlatformViewOverlay(view);
    }
}
