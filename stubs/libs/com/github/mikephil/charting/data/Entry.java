/*
 * Stand-in for MPAndroidChart's Entry, written for this project from the app's calls.
 * The type the chart hands to OnChartValueSelectedListener and to value formatters; the app's
 * entries are PieEntry objects.
 */
package com.github.mikephil.charting.data;

public class Entry {
}
