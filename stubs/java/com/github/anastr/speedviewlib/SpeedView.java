// Stands in for SpeedView's SpeedView gauge (com.github.anastr.speedviewlib), which no registry here serves.
// Only the members the app calls: the speed range, and a redraw of the gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private float minSpeed;
    private float maxSpeed = 100f;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /** Redraws the gauge after its range or colours change. */
    public void invalidateGauge() {
        invalidate();
    }
}
