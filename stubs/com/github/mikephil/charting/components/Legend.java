// Stand-in for MPAndroidChart (not served): the legend below a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
