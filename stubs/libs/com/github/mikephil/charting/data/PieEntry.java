/*
 * Stand-in for MPAndroidChart's PieEntry, written for this project from the app's calls.
 * One slice of the stand-in PieChart: its value, its label and an icon (kept, not drawn).
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {

    private final float mValue;
    private final String mLabel;
    private final Drawable mIcon;

    public PieEntry(float value, String label, Drawable icon) {
        mValue = value;
        mLabel = label;
        mIcon = icon;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}
