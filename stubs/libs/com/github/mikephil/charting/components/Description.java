/*
 * Stand-in for MPAndroidChart's Description, written for this project from the app's calls.
 * Keeps whether the chart description is enabled; the stand-in chart draws no description.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
