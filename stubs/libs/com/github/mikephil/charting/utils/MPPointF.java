/*
 * Stand-in for MPAndroidChart's MPPointF, written for this project from the app's calls.
 * A point of two floats (the app uses it as the icon offset, which the stand-in chart keeps only).
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
