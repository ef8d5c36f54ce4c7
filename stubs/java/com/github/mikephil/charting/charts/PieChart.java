// Stands in for MPAndroidChart (com.github.mikephil.charting, v3.1), which no registry here serves: the called members only,
// keeping what the app puts on the chart (no drawing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private int mCenterTextColor;
    private float mCenterTextSize = 12f;
    private Typeface mCenterTextTypeface;
    private boolean mDrawHole = true, mDrawEntryLabels = true, mTouchEnabled = true;
    private float mHoleRadius = 50f;
    private int mHoleColor;
    private String mNoDataText = "No chart data available.";

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    /**
     * The size is only stored here, since nothing is drawn; the library converts it from dp to
     * pixels for the paint of its centre text.
     */
    public void setCenterTextSize(float size) { mCenterTextSize = size; }
    public void setCenterTextTypeface(Typeface t) { mCenterTextTypeface = t; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
}
