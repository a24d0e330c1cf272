/*
 * Stand-in for MPAndroidChart's ViewPortHandler, written for this project from the app's calls.
 * Only a type: the stand-in PieChart passes one to value formatters, which ignore it.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
