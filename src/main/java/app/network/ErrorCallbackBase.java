package app.network;

import android.util.Log;

import app.errors.RequestErrorCallback;

/**
 * The base of the screens' REST error callbacks (RequestCallback and others): the owner that a
 * subclass's kind casts, and hooks that do nothing but log unless a subclass overrides them.
 */
public class ErrorCallbackBase implements RequestErrorCallback {
    public final Object owner;
    public final int mode;
    public final boolean quiet;

    public ErrorCallbackBase(Object owner, int mode, boolean quiet) {
        this.owner = owner;
        this.mode = mode;
        this.quiet = quiet;
    }

    public ErrorCallbackBase(Object owner, Object context, int mode) {
        this(owner, mode, false);
    }

    @Override
    public void onError(String message) {
        if (!quiet) Log.d("Volley", "Error: " + message);
    }
}
