// Stand-in: the Binder proxy of Play Billing's billing-override service under a made-up name.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class f_2 extends x_2 implements h_2 {
    public f_2(IBinder remote) {
        super(remote, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
    }
}
