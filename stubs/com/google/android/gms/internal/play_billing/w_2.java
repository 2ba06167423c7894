package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for the Play Billing library's logger (made-up name): h is a warning. */
public final class w_2 {
    private w_2() {}

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /** A billing result: a = the response code. */
    public static final class Result {
        public final int a;

        Result(int code) {
            this.a = code;
        }
    }

    /** The billing result an intent carries (RESPONSE_CODE extra; 6 = error when missing). */
    public static Result e(String tag, android.content.Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            h(tag, "Got null intent!");
            return new Result(6);
        }
        return new Result(intent.getExtras().getInt("RESPONSE_CODE", 6));
    }

    /** An error with its exception. */
    public static void i(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
