package app.purchases;

/** Entitlement's companion; its static helpers stand on Entitlement itself. */
public final class EntitlementCompanion {
}
