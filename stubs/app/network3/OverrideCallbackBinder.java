// Stand-in: the Binder through which the billing-override service answers (Play Billing testing
// internals, made-up name): a transaction's first int goes to the callback.
package app.network3;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.internal.play_billing.n4_2;

public final class OverrideCallbackBinder extends Binder {
    private final n4_2 callback;

    public OverrideCallbackBinder(n4_2 callback) {
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        callback.a(data.readInt());
        return true;
    }
}
