package app.network;

import android.util.Log;

import app.errors.RequestErrorCallback;

/**
 * The base of the screens' REST error callbacks (RequestCallback and others; callers also name it
 * ExecutionOptions): the owner that a subclass's kind casts, the log level (mode) and hooks that do
 * nothing but log unless a subclass overrides them (SilentLogger drops every message).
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

    /** Logs at info level when mode (an android.util.Log level) lets it through. */
    public void logInfo(String message, Throwable exception) {
        if (mode <= Log.INFO) Log.i("Volley", message, exception);
    }

    /** Logs at error level when mode lets it through. */
    public void logError(String message, Throwable exception) {
        if (mode <= Log.ERROR) Log.e("Volley", message, exception);
    }
}
