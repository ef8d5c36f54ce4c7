// Stands in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here serves.
// Only what inflating it from a layout needs; the members the app calls are to be added with the screens that call them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
