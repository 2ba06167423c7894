// Stand-in: Play Billing's testing client (the billing-override service connection) under a
// made-up name. No override service is bound on this machine; logged events are kept.
package app.network3;

import android.content.Context;

import com.google.android.gms.internal.play_billing.h_2;
import com.google.android.gms.internal.play_billing.o3_2;

import java.util.ArrayList;
import java.util.List;

public final class BillingTestClient {
    public final Context context;
    public h_2 overrideService;
    public final List<Object[]> loggedEvents = new ArrayList<>();

    public BillingTestClient(Context context) {
        this.context = context;
    }

    public void logBillingEvent(int kind, o3_2 reason, Object result) {
        loggedEvents.add(new Object[] {kind, reason, result});
    }
}
