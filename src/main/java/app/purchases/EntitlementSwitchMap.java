/*
 * Only ANY's slot is filled, with 1; every other ordinal stays 0, so a switch over this array
 * separates ANY from the rest.
 */
package app.purchases;

// Maps Entitlement ordinals to switch case numbers.
public abstract class EntitlementSwitchMap {
    public static final int[] $SwitchMap$purchases$Entitlement;

    static {
        int[] map = new int[Entitlement.values().length];
        try {
            map[Entitlement.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$purchases$Entitlement = map;
    }
}
