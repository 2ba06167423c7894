// Stand-in: Play Billing's logged error reasons under a made-up name (the ones callers name).
package com.google.android.gms.internal.play_billing;

public enum o3_2 {
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
}
