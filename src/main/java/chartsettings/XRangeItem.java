/*
 * A selectable X range item whose getXRange value is divided by a zoom factor.
 */
package chartsettings;

public interface XRangeItem extends DisplayStringProvider {
    float getXRange();
}
