// Stands in for MPAndroidChart (com.github.mikephil.charting, v3.1), which no registry here serves: the called members only,
// keeping what the app puts on the chart (no drawing).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX, mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getDataSetIndex() { return mDataSetIndex; }
}
