/*
 * Stand-in for MPAndroidChart's value formatter interface, written for this project from the
 * app's calls (MyValueFormatter2 overrides this method through PercentFormatter).
 * Turns a slice value into the text the stand-in PieChart writes on the slice.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
