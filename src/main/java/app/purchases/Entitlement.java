/*
 * Lists the purchasable entitlements, each carrying an identifier string, with ANY carrying an
 * empty one. Two accessors return entitlement lists: one through a lazily initialized delegate,
 * the other by filtering the entries on every call.
 */
package app.purchases;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import lambdas.EntitlementsInitializer;

public enum Entitlement {

    TRAINING("rc_entitle_training"),
    NUTRITION("rc_entitle_nutrition"),
    COACHING("rc_entitle_coaching"),
    ANY("");

    public static final EntitlementCompanion Companion = new EntitlementCompanion();

    private static final Lazy allEntitlementsDelegate = LazyKt.lazy(new EntitlementsInitializer(29));

    private final String rcIdentifier;

    public static List getAllEntitlements2(){
        return (List) allEntitlementsLambda();
    }
    /**
     * Walks the entries in declaration order and keeps every constant except ANY, giving TRAINING,
     * NUTRITION, COACHING; a new list is built each time.
     */
    private static final List allEntitlementsLambda() {
        Iterable entries = getEntries();
        ArrayList destination = new ArrayList();
        for (Object element : entries) {
            if (((Entitlement) element) != ANY) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    private Entitlement(String rcIdentifier) {
        this.rcIdentifier = rcIdentifier;
    }

    public final String getRcIdentifier() {
        return this.rcIdentifier;
    }

    public static final List<Entitlement> getAllEntitlements() {
        Companion.getClass();
        // The Lazy delegate computes its value on the first getValue and returns that same result
        // on later calls.
        return (List) allEntitlementsDelegate.getValue();
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());
}
