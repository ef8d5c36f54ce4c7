// Stands in for SpeedView's SpeedView gauge (com.github.anastr.speedviewlib), which no registry here serves.
// Only the members the app calls: the speed range, the needle's speed and tremble, the colours, and a
// redraw of the gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private float minSpeed;
    private float maxSpeed = 100f;
    private float speed;
    private boolean withTremble = true;
    private int lowSpeedColor;
    private int mediumSpeedColor;
    private int highSpeedColor;
    private int indicatorColor;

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

    /** Moves the needle to the speed, kept within the range (no animation is drawn here). */
    public void speedTo(float speed, long moveDuration) {
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidateGauge();
    }

    public float getSpeed() {
        return speed;
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    public boolean isWithTremble() {
        return withTremble;
    }

    public void setLowSpeedColor(int color) {
        lowSpeedColor = color;
    }

    public void setMediumSpeedColor(int color) {
        mediumSpeedColor = color;
    }

    public void setHighSpeedColor(int color) {
        highSpeedColor = color;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }
}
