// Stand-in for MPAndroidChart (not served): the charts with an x axis and two y axes. The
// visible x range and the view position are kept; drawing maps that window onto the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mScaleXEnabled = true, mScaleYEnabled = true, mDoubleTapToZoom = true;
    protected float mVisibleXMin = 0f, mVisibleXMax = Float.MAX_VALUE;
    protected float mViewX = Float.NaN;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }

    public void setVisibleXRange(float minXRange, float maxXRange) { mVisibleXMin = minXRange; mVisibleXMax = maxXRange; }
    public void setVisibleXRangeMinimum(float minXRange) { mVisibleXMin = minXRange; }
    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXMax = maxXRange; }
    /**
     * MPAndroidChart gives the span between the highest and lowest visible x; here it is the set
     * maximum range capped by the axis span, and the minimum range is never read.
     */
    public float getVisibleXRange() { return Math.min(mVisibleXMax, mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()); }
    /**
     * Only stores the value for drawing and redraws; MPAndroidChart posts a viewport job that
     * scrolls so that x sits at the left edge.
     */
    public void moveViewToX(float xValue) { mViewX = xValue; invalidate(); }
    public float getLowestVisibleX() { return Float.isNaN(mViewX) ? mXAxis.getAxisMinimum() : Math.max(mXAxis.getAxisMinimum(), mViewX); }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    /** Maps an x value of the visible window to a pixel. */
    protected float px(float x) {
        float from = getLowestVisibleX();
        float range = getVisibleXRange();
        if (!(range > 0f)) range = 1f;
        float left = 40f + mExtraLeft, right = getWidth() - 10f - mExtraRight;
        return left + (x - from) / range * (right - left);
    }

    /** Maps a y value to a pixel along the left axis. */
    protected float py(float y) {
        float min = mAxisLeft.getAxisMinimum(), max = mAxisLeft.getAxisMaximum();
        float range = max - min;
        if (!(range > 0f)) range = 1f;
        float top = 10f + mExtraTop, bottom = getHeight() - 30f - mExtraBottom;
        return bottom - (y - min) / range * (bottom - top);
    }
}
