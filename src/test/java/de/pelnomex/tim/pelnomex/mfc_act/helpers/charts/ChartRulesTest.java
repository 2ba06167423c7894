/*
 * Checks the chart wrappers built on MPAndroidChart. The line chart keeps one set per label,
 * leaves out sets whose values are all equal, and hides or shows sets by label. groupBars sizes
 * each set's bars and shifts them so they sit side by side within every whole x unit.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The progress and volume charts: which line sets are shown, and how grouped bars are placed. */
@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {

    @Test
    public void lineSetsNeedTwoValuesAndCanBeHiddenAndShownAgain() {
        MfcLineChart chart = new MfcLineChart(RuntimeEnvironment.getApplication(), null);
        chart.addLineSet("e1RM", Arrays.asList(new Entry(0f, 50f), new Entry(1f, 55f)), false);
        chart.addLineSet("goal", Arrays.asList(new Entry(0f, 60f), new Entry(1f, 60f)), true);

        // A line whose values are all equal is not drawn at all.
        LineData data = chart.getData();
        // The constant goal line at 60 was dropped, leaving only e1RM.
        assertEquals(1, data.getDataSetCount());
        assertEquals("e1RM", data.getDataSetByIndex(0).getLabel());

        chart.hideDataSets("e1RM");
        // Hiding the last visible set leaves getData null rather than an empty data object.
        assertNull("no set left means no data", chart.getData());

        chart.showDataSets("e1RM");
        chart.showDataSets("e1RM");
        assertEquals("shown once, however often", 1, chart.getData().getDataSetCount());

        // Adding under the same label replaces the set.
        chart.addLineSet("e1RM", Arrays.asList(new Entry(0f, 70f), new Entry(1f, 75f), new Entry(2f, 80f)), false);
        assertEquals(1, chart.getData().getDataSetCount());
        // The replacement carries its own three entries.
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void groupedBarsSitSideBySideWithinOneUnitPerGroup() {
        MfcBarChart chart = new MfcBarChart(RuntimeEnvironment.getApplication(), null);
        chart.addBarSet(0xFF0000FF, "planned", Arrays.asList(new BarEntry(0f, 10f), new BarEntry(1f, 12f)));
        chart.addBarSet(0xFFFF0000, "actual", Arrays.asList(new BarEntry(0f, 8f), new BarEntry(1f, 12f)));

        chart.groupBars(2);

        BarData data = chart.getData();
        assertNotNull(data);
        // Two columns: width (0.78 - 0.04) / 2 = 0.37, gap 1 - 2 * 0.39 = 0.22.
        assertEquals(0.37f, data.getBarWidth(), 1e-5f);
        // Group 0 spans 0 to 1: half the group gap (0.11), half a bar space (0.01) and half a bar
        // (0.185) add up to 0.305.
        assertEquals(0.305f, data.getDataSetByIndex(0).getEntryForIndex(0).getX(), 1e-4f);
        // The second bar sits one bar width plus one bar space (0.39) further right: 0.695.
        assertEquals(0.695f, data.getDataSetByIndex(1).getEntryForIndex(0).getX(), 1e-4f);
        // Each later group is shifted by one whole unit.
        assertEquals(1.305f, data.getDataSetByIndex(0).getEntryForIndex(1).getX(), 1e-4f);
        assertEquals(1.695f, data.getDataSetByIndex(1).getEntryForIndex(1).getX(), 1e-4f);
        // Labels are centred because each group's bars straddle the middle of its unit rather than
        // the whole x value.
        assertTrue(chart.getXAxis().isCenterAxisLabelsEnabled());
    }
}
