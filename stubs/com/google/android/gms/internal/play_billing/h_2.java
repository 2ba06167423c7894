// Stand-in: Play Billing's billing-override service interface (testing builds) under a made-up name.
package com.google.android.gms.internal.play_billing;

public interface h_2 {
}
