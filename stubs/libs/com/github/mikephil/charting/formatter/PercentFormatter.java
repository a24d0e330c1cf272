/*
 * Stand-in for MPAndroidChart's PercentFormatter, written for this project from the app's calls.
 * Writes a value as a percentage with one decimal, e.g. "12.5 %"; the app subclasses it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("##0.0");

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + " %";
    }
}
