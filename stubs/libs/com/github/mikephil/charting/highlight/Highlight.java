/*
 * Stand-in for MPAndroidChart's Highlight, written for this project from the app's calls.
 * Says which slice of the stand-in PieChart was tapped: getX() is the slice index.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;

    public Highlight(float x) {
        mX = x;
    }

    public float getX() {
        return mX;
    }
}
