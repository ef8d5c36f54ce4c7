/*
 * Returns a view to its default look: fully opaque, unscaled, untranslated and unrotated, with the
 * pivot at its measured center. It also clears the interpolator and start delay on the view's
 * ViewCompat animator.
 */
package app.reports;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResetter {
    public static final ViewResetter INSTANCE = new ViewResetter();

    private ViewResetter() {
    }

    public final void resetViewState(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        v.setAlpha(1.0f);
        v.setScaleY(1.0f);
        v.setScaleX(1.0f);
        v.setTranslationY(0.0f);
        v.setTranslationX(0.0f);
        v.setRotation(0.0f);
        v.setRotationY(0.0f);
        v.setRotationX(0.0f);
        v.setPivotY(v.getMeasuredHeight() / 2);
        v.setPivotX(v.getMeasuredWidth() / 2);
        ViewCompat.animate(v).setInterpolator(null).setStartDelay(0L);
    }
}
