/*
 * SpeedView gauge fixed to a 0–200 range that rebuilds and redraws its gauge when attached to a
 * window.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;

public final class CustomSpeedView extends com.github.anastr.speedviewlib.SpeedView {
    public CustomSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxSpeed(200f);
        setMinSpeed(0f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        invalidateGauge();
        invalidate();   // refresh view
    }
}
