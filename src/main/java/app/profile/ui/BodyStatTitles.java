/*
 * Maps a body stat id to its title string resource by a linear scan over the BodyStat values.
 */
package app.profile.ui;

import de.pelnomex.tim.mfc.R;

public final class BodyStatTitles {
    public static int findTitleRes(int bodyStatId) {
        BodyStat[] stats = BodyStat.values();
        int length = stats.length;
        int index = 0;
        BodyStat stat;
        while (true) {
            // Running past the end sets stat to null, which becomes the fallback below; for
            // example, id 18 matches nothing and yields R.string.unknown.
            if (index >= length) {
                stat = null;
                break;
            }
            stat = stats[index];
            if (stat.getBodyStatId() == bodyStatId) {
                break;
            }
            index++;
        }
        if (stat != null) {
            return stat.getTitle();
        }
        return R.string.unknown;
    }
}
