// Stand-in for MPAndroidChart (not served): draws the slices as plain arcs around a hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mMinOffset = 30f;
    private float mMaxAngle = 360f;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private float mHoleRadius = 50f;
    private int mHoleColor = 0xFFFFFFFF;
    private int mCenterTextColor = 0xFF000000;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public float getMinOffset() { return mMinOffset; }
    public void setMinOffset(float offset) { mMinOffset = offset; }
    public void setMaxAngle(float maxAngle) { mMaxAngle = Math.max(90f, Math.min(360f, maxAngle)); }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    /**
     * Only the slices and the hole reach the canvas: the transparent circle, entry labels, percent
     * values and center text color set above are stored but never drawn, and with no touch
     * handling the rotation flag has no effect, unlike MPAndroidChart.
     */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) return;
        float size = Math.min(getWidth(), getHeight()) - 2 * mMinOffset;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF box = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / sum * mMaxAngle;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mPaint);
            angle += sweep;
        }
        mPaint.setColor(mHoleColor);
        canvas.drawCircle(cx, cy, size / 2 * mHoleRadius / 100f, mPaint);
    }
}
