// Holder: androidx.core ViewCompat's static members under a made-up name (a merged facade).
// Parts add the members they call.
package t4;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class n0_2 {
    private n0_2() {
    }

    /** ViewCompat.getZ: the view's elevation plus its translation z. */
    public static float g(View view) {
        return ViewCompat.getZ(view);
    }

    /** ViewCompat.setOnApplyWindowInsetsListener. */
    public static void k(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
