// Stand-in for a billing-library-internal holder that SubscriptionScreens reads before it checks
// the active entitlements: the reference time of that check (the moment this class loads).
package entitlements;

import java.time.Instant;

public final class EntitlementDefaults {
    public static final Instant referenceTime = Instant.now();

    private EntitlementDefaults() {
    }
}
