// Stand-in for MPAndroidChart (not served): an axis with its range, label count and formatter.
// Minimum and maximum follow the data until they are set.
package com.github.mikephil.charting.components;

import formatting.AxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected float mAxisLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected int mLabelCount = 6;
    protected boolean mCenterAxisLabels = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    protected AxisValueFormatter mAxisValueFormatter;

    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public int getLabelCount() { return mLabelCount; }
    /**
     * Clamps to 0..25 in this stub, so 0 or 1 stays; MPAndroidChart clamps to 2..25.
     */
    public void setLabelCount(int count) { mLabelCount = Math.max(0, Math.min(25, count)); }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }

    /** Takes the data's range where no bound was set. */
    public void calculate(float dataMin, float dataMax) {
        // Bounds are copied as they are; MPAndroidChart also adds axis spacing and widens a zero
        // range.
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
    }

    public AxisValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setValueFormatter(AxisValueFormatter f) { mAxisValueFormatter = f; }
}
