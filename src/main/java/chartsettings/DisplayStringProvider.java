/*
 * Supplies a display label from Resources; chart set and X range items extend it.
 */
package chartsettings;

import android.content.res.Resources;

public interface DisplayStringProvider {
    String getDisplayString(Resources resources);
}
