/*
 * A static facade picks one ViewTransitionImpl by the running SDK level when the class loads and
 * forwards view operations to it. These cover transition alpha, transition visibility, frame
 * bounds and matrix transforms. All callers share that one choice for the life of the process.
 * Overlay and window-id lookups instead choose between platform and legacy wrappers on every call.
 * TRANSLATION_ALPHA exposes the transition-alpha getter and setter as a Property, so property
 * animators reach the same IMPL.
 */
package app.transition;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

class ViewTransitionUtils {
    private static final ViewTransitionImpl IMPL;

    static final Property<View, Float> TRANSLATION_ALPHA;

    static {
        // Checks run from newest to oldest, so the first match is the highest supported level: on
        // SDK 26 the Q test fails, the M test passes, and ViewTransitionImplApi23 is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IMPL = new ViewTransitionImplApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            IMPL = new ViewTransitionImplApi23();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            IMPL = new ViewTransitionImplApi22();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IMPL = new ViewTransitionImplApi21();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            IMPL = new ViewTransitionImplApi19();
        } else {
            // Devices below KITKAT get the base ViewTransitionImpl.
            IMPL = new ViewTransitionImpl();
        }
        // Both accessors route through getTransitionAlpha and setTransitionAlpha, so an animation
        // on this property uses the SDK-specific implementation chosen above.
        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return ViewTransitionUtils.getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float value) {
                ViewTransitionUtils.setTransitionAlpha(view, value);
            }
        };
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompat.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect value) {
                ViewCompat.setClipBounds(view, value);
            }
        };
    }

    static void clearNonTransitionAlpha(View v) {
        IMPL.clearNonTransitionAlpha(v);
    }

    static ViewOverlayHandle getOverlay(View view) {
        // From JELLY_BEAN_MR2 up the platform overlay is wrapped; older levels build a legacy
        // overlay from the view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new PlatformViewOverlay(view);
        } else {
            return LegacyViewOverlay.createFrom(view);
        }
    }

    static float getTransitionAlpha(View v) {
        return IMPL.getTransitionAlpha(v);
    }

    static WindowIdHandle getWindowId(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new PlatformWindowId(v);
        }
        // Below JELLY_BEAN_MR2 the window is identified by the view's window token.
        return new TokenWindowId(v.getWindowToken());
    }

    static void saveNonTransitionAlpha(View view) {
        IMPL.saveNonTransitionAlpha(view);
    }

    static void setLeftTopRightBottom(View v, int l, int t, int r, int b) {
        IMPL.setLeftTopRightBottom(v, l, t, r, b);
    }

    static void setTransitionAlpha(View view, float alpha) {
        IMPL.setTransitionAlpha(view, alpha);
    }

    static void setTransitionVisibility(View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }

    static void transformMatrixToGlobal(View view, Matrix matrix) {
        IMPL.transformMatrixToGlobal(view, matrix);
    }

    static void transformMatrixToLocal(View view, Matrix matrix) {
        IMPL.transformMatrixToLocal(view, matrix);
    }
}
