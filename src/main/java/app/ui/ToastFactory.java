package app.ui;

import android.content.Context;
import android.widget.Toast;

/** The app's short messages: make(context, resId, duration) is a Toast of the string. */
public final class ToastFactory {
    private ToastFactory() {}

    public static Toast make(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
