// Stand-in for MPAndroidChart (not served): a line with its circles and dash style.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private float mCircleHoleRadius = 2f;
    private int mCircleColor = 0xFF8CEAFF;
    private int mCircleHoleColor = 0xFFFFFFFF;
    private boolean mDrawCircles = true;
    private float[] mDash;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public float getLineWidth() { return mLineWidth; }
    /**
     * Stored as given; MPAndroidChart caps the width and converts dp to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
    public float getCircleRadius() { return mCircleRadius; }
    /**
     * MPAndroidChart rejects a radius under 1; here any value is kept.
     */
    public void setCircleRadius(float r) { mCircleRadius = r; }
    public float getCircleHoleRadius() { return mCircleHoleRadius; }
    public void setCircleHoleRadius(float r) { mCircleHoleRadius = r; }
    public int getCircleColor() { return mCircleColor; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public void setCircleColorHole(int color) { mCircleHoleColor = color; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { mDash = new float[]{lineLength, spaceLength, phase}; }
}
