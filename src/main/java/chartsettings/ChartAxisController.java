/*
 * Declares text setters, a maximum X range setter and a refresh call for a chart.
 */
package chartsettings;

public interface ChartAxisController {
    void setDescription2(String text);

    void setLabel(String str);

    void refresh();

    void setMaxXRange(float range);
}
