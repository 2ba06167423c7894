package com.google.android.gms.internal.play_billing;

/** Stand-in for a Play Billing library log event (made-up name). */
public class d4_2 {
    /** The event in its logged form (the stand-in event carries no fields). */
    public byte[] a() {
        return new byte[0];
    }
}
