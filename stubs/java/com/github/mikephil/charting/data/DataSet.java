// Stands in for MPAndroidChart (com.github.mikephil.charting, v3.1), which no registry here serves: the called members only,
// keeping what the app puts on the chart (no drawing).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import android.graphics.Typeface;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private final String mLabel;
    /**
     * Starts empty, while MPAndroidChart's data set starts with one default colour.
     */
    private List<Integer> mColors = new ArrayList<>();
    private int mValueTextColor;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
    }

    public int getEntryCount() { return mEntries.size(); }
    public T getEntryForIndex(int index) { return mEntries.get(index); }
    public String getLabel() { return mLabel; }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public void setColors(List<Integer> colors) { mColors = new ArrayList<>(colors); }
    public void setColor(int color) { setColors(color); }
    /**
     * These two drop their argument, while MPAndroidChart's data set keeps it.
     */
    public void setValueTextSize(float size) { }
    public void setValueTypeface(Typeface tf) { }
    public List<Integer> getColors() { return mColors; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
}
