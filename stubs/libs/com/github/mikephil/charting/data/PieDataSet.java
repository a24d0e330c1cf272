/*
 * Stand-in for MPAndroidChart's PieDataSet, written for this project from the app's calls.
 * Holds the slices of the stand-in PieChart in order and their colours (by index, repeating when
 * there are fewer colours than slices); the other settings are only kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> mEntries;
    private final String mLabel;
    private List<Integer> mColors;
    private boolean mDrawIcons;
    private float mSliceSpace;
    private MPPointF mIconsOffset;
    private float mSelectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setDrawIcons(boolean drawIcons) {
        mDrawIcons = drawIcons;
    }

    public void setSliceSpace(float sliceSpace) {
        mSliceSpace = sliceSpace;
    }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset = offset;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}
