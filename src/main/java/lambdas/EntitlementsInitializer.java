package lambdas;

import app.purchases.Entitlement;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers picked by kind. Kind 29 builds Entitlement's list of specific entitlements
 * (all but ANY), which Entitlement.getAllEntitlements() caches.
 */
public final class EntitlementsInitializer implements Function0<Object> {
    private final int kind;

    public EntitlementsInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 29:
                return Entitlement.getAllEntitlements2();
            default:
                throw new IllegalStateException("no initializer of kind " + kind);
        }
    }
}
