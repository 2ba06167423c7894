/*
 * Formats axis values and also forwards its grouped flag to an o0_2 listener. The mode picks which
 * listener method receives the flag.
 */
package chartsettings;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart;

import formatting.AxisValueFormatter;

import j7.o0_2;

import app.util5.j_2;

import math.MathUtils;

import java.text.DecimalFormat;

public final class ChartValueFormatter implements AxisValueFormatter, j_2 {
    public final int mode;
    public final boolean grouped;

    public ChartValueFormatter(boolean grouped, int mode) {
        this.mode = mode;

        this.grouped = grouped;
    }

    /**
     * The value labels of MfcLineChart and MfcBarChart (16 and 12): not grouped, one decimal.
     */
    public ChartValueFormatter(int mode) {
        this(false, mode);
    }

    public final void invoke(Object obj) {
        int indexVal = this.mode;
        boolean isGrouped = grouped;
        // Mode 1 passes the flag to l; every other mode passes it to w.
        switch (indexVal) {
            case 1:
                o0_2 listener = (o0_2) obj;
                listener.l(isGrouped);
                return;
            default:
                o0_2 listener2 = (o0_2) obj;
                listener2.w(isGrouped);
        }
    }

    @Override
    public String format3(float areaSelect) {
        int i = MfcLineChart.DEFAULT_INDEX;
        // Grouped values go through MathUtils.roundFloat. Ungrouped ones keep one decimal with
        // DecimalFormat's default half-even rounding and default locale, so 3.14 gives "3.1".
        return this.grouped ? String.valueOf(MathUtils.roundFloat(areaSelect)) : new DecimalFormat("0.0").format(areaSelect);
    }
}
