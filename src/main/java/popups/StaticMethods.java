package popups;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages (made-up name). make(context, text, resId, duration, defaults) is a Toast with
 * the text, or the string resId when the text is left out (defaults bit 1, or a null text).
 */
public final class StaticMethods {
    private StaticMethods() {}

    public static Toast make(Context context, CharSequence text, int resId, int duration, int defaults) {
        CharSequence shown = (defaults & 2) != 0 || text == null ? context.getText(resId) : text;
        return Toast.makeText(context, shown, duration);
    }
}
