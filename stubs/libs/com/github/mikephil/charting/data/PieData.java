/*
 * Stand-in for MPAndroidChart's PieData, written for this project from the app's calls.
 * Wraps the one PieDataSet of a stand-in PieChart together with how its values are written:
 * the formatter, the text size (dp), the text colour and the typeface.
 */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {

    private final PieDataSet mDataSet;
    private IValueFormatter mValueFormatter;
    private float mValueTextSize = 13f;
    private int mValueTextColor;
    private Typeface mValueTypeface;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }
}
