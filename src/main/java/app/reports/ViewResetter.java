package app.reports;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResetter {
    public static final ViewResetter INSTANCE = new ViewResetter();

    private ViewResetter() {
    }

    /**
     * Three values are set to 1.0, five to 0.0, then half the measured size, e.g. 101 px gives 50.
     */
    public final void resetViewState(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ViewCompat.w0(v, 1.0f);
        ViewCompat.P0(v, 1.0f);
        ViewCompat.O0(v, 1.0f);
        ViewCompat.U0(v, 0.0f);
        ViewCompat.T0(v, 0.0f);
        ViewCompat.L0(v, 0.0f);
        ViewCompat.N0(v, 0.0f);
        ViewCompat.M0(v, 0.0f);
        ViewCompat.J0(v, v.getMeasuredHeight() / 2);
        ViewCompat.I0(v, v.getMeasuredWidth() / 2);
        ViewCompat.e(v).g(null).j(0L);
    }
}
