package ed;

import android.app.Activity;

/**
 * Stand-in for an outside library's activity wrapper that MfcBaseActivity.onCreate builds
 * (l5.h_2.d(new k5.a_2(new ed.f_2(activity)))); the made-up names do not reveal the library, so
 * the three stand-ins only carry the activity along and do nothing with it.
 */
public final class f_2 {
    public final Activity activity;

    public f_2(Activity activity) {
        this.activity = activity;
    }
}
