// Stand-in: the callback Play Billing's billing-override request answers through (made-up name):
// a(code) hands on the override code (0: none).
package com.google.android.gms.internal.play_billing;

public interface n4_2 {
    void a(int code);
}
