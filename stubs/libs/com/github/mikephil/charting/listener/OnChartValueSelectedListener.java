/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener, written for this project from the
 * app's calls. The stand-in PieChart calls it when a tap ends on a slice or off every slice.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
