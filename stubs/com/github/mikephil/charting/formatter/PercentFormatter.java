// Stand-in for MPAndroidChart (not served): formats a value with mFormat and a percent sign.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

import formatting.AxisValueFormatter;

public class PercentFormatter implements AxisValueFormatter {
    public DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String format3(float value) {
        return mFormat.format(value) + " %";
    }
}
