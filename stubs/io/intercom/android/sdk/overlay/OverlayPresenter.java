// Stand-in: the Intercom SDK's in-app overlay (the SDK is not served; no overlay shows). Its
// window-insets listener hands the insets on unchanged.
package io.intercom.android.sdk.overlay;

import android.view.View;

public class OverlayPresenter {
    public static t4.b2_2 e(View view, t4.b2_2 insets) {
        return insets;
    }
}
