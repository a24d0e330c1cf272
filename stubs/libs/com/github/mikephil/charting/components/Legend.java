/*
 * Stand-in for MPAndroidChart's Legend, written for this project from the app's calls.
 * Only keeps the legend settings the app makes; the stand-in chart draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Each enum here has one constant. MPAndroidChart's also have CENTER and BOTTOM, CENTER and
     * RIGHT, and HORIZONTAL.
     */
    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    private LegendVerticalAlignment mVerticalAlignment;
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendOrientation mOrientation;
    private boolean mDrawInside;
    private float mXEntrySpace;
    private float mYEntrySpace;
    private float mYOffset;
    private float mTextSize;

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        mVerticalAlignment = verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        mHorizontalAlignment = horizontalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
