// Stands in for MPAndroidChart (com.github.mikephil.charting, v3.1), which no registry here serves: the called members only,
// keeping what the app puts on the chart (no drawing).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true, mDrawGridLines = true, mDrawLabels = true;
    protected float mAxisMinimum = Float.NaN, mGranularity = 1f;
    protected ValueFormatter mAxisValueFormatter;

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
}
