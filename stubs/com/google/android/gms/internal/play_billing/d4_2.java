package com.google.android.gms.internal.play_billing;

/** Stand-in for a Play Billing library log event (made-up name). */
public class d4_2 {
}
