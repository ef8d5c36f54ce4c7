// Stands in for MPAndroidChart (com.github.mikephil.charting, v3.1), which no registry here serves: the called members only,
// keeping what the app puts on the chart (no drawing).
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
