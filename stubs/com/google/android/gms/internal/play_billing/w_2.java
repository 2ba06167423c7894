package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for the Play Billing library's logger (made-up name): h is a warning. */
public final class w_2 {
    private w_2() {}

    /** The billing result (a: its response code) an activity result's intent carries. */
    public static Result e(String tag, android.content.Intent data) {
        if (data == null || data.getExtras() == null) {
            h(tag, "Got null intent!");
            return new Result(6);
        }
        Object code = data.getExtras().get("RESPONSE_CODE");
        return new Result(code instanceof Integer ? (Integer) code : 6);
    }

    /** A billing result: a is the response code. */
    public static final class Result {
        public final int a;

        public Result(int a) {
            this.a = a;
        }
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /** An error with its exception. */
    public static void i(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
