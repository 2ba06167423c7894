package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for the Play Billing library's logger (made-up name): h is a warning. */
public final class w_2 {
    private w_2() {}

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /** An error with its exception. */
    public static void i(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
