// Stand-in: Play Billing's parcel helper under a made-up name; a is the class loader it reads
// parcels with (the decompiled call site only touches it).
package com.google.android.gms.internal.play_billing;

public final class e_2 {
    private e_2() {}

    public static final ClassLoader a = e_2.class.getClassLoader();
}
