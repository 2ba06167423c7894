// Stand-in for MPAndroidChart (not served): the bar sets of a bar chart and the bar width.
package com.github.mikephil.charting.data;


public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() { super(); }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }
}
