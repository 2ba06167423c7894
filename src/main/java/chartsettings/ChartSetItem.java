/*
 * A selectable data set with a resource-based name, whose zoom factor divides the chosen X range.
 */
package chartsettings;

import android.content.res.Resources;

public interface ChartSetItem extends DisplayStringProvider {
    String getSetName(Resources resources);

    int getZoomFactor();

    void onSelected(ChartAxisController chartAxisController);
}
