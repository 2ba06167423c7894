// Stand-in for MPAndroidChart (not served): draws each bar as a plain rectangle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars = false;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarData getBarData() { return mData; }
    /**
     * Only stores the flag, and nothing here reads it; in MPAndroidChart it widens the x axis by
     * half a bar width so the edge bars fit.
     */
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                canvas.drawRect(px(e.getX() - half), py(Math.max(0f, e.getY())), px(e.getX() + half), py(Math.min(0f, e.getY())), mPaint);
            }
        }
    }
}
