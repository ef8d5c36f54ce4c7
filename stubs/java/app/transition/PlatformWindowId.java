/*
 * Stands for androidx.transition's WindowIdApi18 (package-private there): the platform WindowId of a
 * view.
 */
package app.transition;

import android.view.View;
import android.view.WindowId;

import java.util.Objects;

class PlatformWindowId implements WindowIdHandle {
    private final WindowId windowId;

    PlatformWindowId(View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlatformWindowId && Objects.equals(((PlatformWindowId) o).windowId, windowId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(windowId);
    }
}
