package com.renlavel.gps.tracker.temperature;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Formats temperature values for display on chart
 */
public final class TemperatureValueFormatter extends ValueFormatter {
    /**
     * Package-private: only code in this package can create it.
     */
    TemperatureValueFormatter() {}

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
