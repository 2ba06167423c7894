// Stand-in for MPAndroidChart (not served): draws each visible set as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas canvas) {
        // Draws only straight lines and filled circles, with no value text or circle holes, which
        // MPAndroidChart draws by default.
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            Entry prev = null;
            for (Entry e : set.getEntries()) {
                if (prev != null) canvas.drawLine(px(prev.getX()), py(prev.getY()), px(e.getX()), py(e.getY()), mPaint);
                prev = e;
            }
            mPaint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                for (Entry e : set.getEntries()) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius(), mPaint);
                }
            }
        }
    }
}
