// Stand-in: the Intercom SDK's carousel screen (the SDK is not served; see Intercom.java). Its
// dismiss button (ActionClickListener kind 14) closes it.
package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

public class IntercomCarouselActivity extends Activity {
    /** The close button's click. */
    public static void h(IntercomCarouselActivity activity, View view) {
        activity.finish();
    }

    /** The carousel's window-insets listener: the insets go on unchanged. */
    public static t4.b2_2 i(View view, t4.b2_2 insets) {
        return insets;
    }
}
