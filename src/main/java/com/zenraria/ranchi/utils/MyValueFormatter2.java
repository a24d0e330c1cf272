/*
 * Chart value formatter that labels each entry as a whole-number percentage.
 */
package com.zenraria.ranchi.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyValueFormatter2 extends PercentFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter2() {

        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    // Shows the value rounded to a whole-number percentage
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        // The value is taken as already a percentage, not a fraction: 42.6 rounds half up to 43
        // and prints as "43%".
        return Math.round(value) + "%";
    }

}
