// Stands in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry here serves.
// Only what inflating it from a layout needs; the members the app calls are to be added with the screens that call them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
