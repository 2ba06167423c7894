// Stand-in: Play services' Binder proxy base under a made-up name: e is the remote binder, K()
// obtains a parcel that starts with the interface token.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;

public class x_2 {
    public final IBinder e;
    /** The interface token. */
    public final String f;
    private final String descriptor;

    public x_2(IBinder remote, String descriptor) {
        this.e = remote;
        this.descriptor = descriptor;
        this.f = descriptor;
    }

    public final Parcel K() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
