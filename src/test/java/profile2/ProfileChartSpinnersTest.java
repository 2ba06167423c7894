/*
 * Checks that PlaybackService wires the two chart spinners to a line chart with a daily and a
 * weekly weight set. The spinners get the layout ids the service needs and reach it only through
 * the root layout, so it must find them there. After construction the chart shows just the first
 * set, and each adapter holds one item per constant of the enum it was given. Picking a range sets
 * the chart's maximum visible x range in the set's own unit: 30 for a month on the daily set, 30/7
 * once the weekly set is chosen, infinity for all time.
 */
package profile2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chartspinners.PlaybackService;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart;

/**
 * The profile's weight chart spinners: the set spinner switches between the daily and the weekly
 * averages, and the range spinner limits the visible x range, in weeks for the weekly set.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileChartSpinnersTest {

    private static Spinner spinner(Application app, int id) {
        Spinner spinner = new Spinner(app);
        // The ids are the only link between these spinners and the service, which receives the
        // root layout, not the spinners.
        spinner.setId(id);
        return spinner;
    }

    private static void pick(Spinner spinner, int position) {
        // Calls the listener directly with no view and the position as id, in place of a real
        // selection.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /**
     * Reads the labels of the sets now in the chart's data, which shows which set the set spinner
     * left visible.
     */
    private static List<String> shownLabels(MfcLineChart chart) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {
            labels.add(chart.getData().getDataSetByIndex(i).getLabel());
        }
        return labels;
    }

    @Test
    public void setAndRangeSpinnersDriveTheWeightChart() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(app);
        Spinner sets = spinner(app, R.id.chartSetSpinner);
        Spinner ranges = spinner(app, R.id.chartRangeSpinner);
        root.addView(sets);
        root.addView(ranges);

        String perDay = app.getString(R.string.bd_bw_perDay);
        String perWeek = app.getString(R.string.bd_bw_perWeek);
        MfcLineChart chart = new MfcLineChart(app, null);
        // The daily set's x values run in days (0 to 40), the weekly set's in weeks (0 to 5),
        // which is why the range differs by set.
        chart.addLineSet(perDay, Arrays.asList(new Entry(0f, 80f), new Entry(40f, 78f)), false);
        chart.addLineSet(perWeek, Arrays.asList(new Entry(0f, 80f), new Entry(5f, 78f)), false);

        new PlaybackService(root, chart, ChartSeries.class, ChartRange.class);
        assertEquals("the first set, the daily averages", Arrays.asList(perDay), shownLabels(chart));
        assertEquals(ChartSeries.values().length, sets.getAdapter().getCount());
        assertEquals(ChartRange.values().length, ranges.getAdapter().getCount());

        pick(ranges, ChartRange.MONTH_1.ordinal());
        assertEquals(30f, chart.getMaxXRange(), 0.001f);

        // Switching the set keeps the month range chosen before and converts it to weeks: 30 / 7 ≈
        // 4.286.
        pick(sets, ChartSeries.PER_WEEK.ordinal());
        assertEquals(Arrays.asList(perWeek), shownLabels(chart));
        assertEquals("a month is 30/7 weeks", 30f / 7f, chart.getMaxXRange(), 0.001f);

        pick(ranges, ChartRange.ALL_TIME.ordinal());
        // All time lifts the limit entirely, so the maximum visible range is infinite.
        assertEquals(Float.POSITIVE_INFINITY, chart.getMaxXRange(), 0f);
    }
}
