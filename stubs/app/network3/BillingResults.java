// Stand-in: Play Billing's prepared billing results (made-up name): the service-call error.
package app.network3;

public final class BillingResults {
    private BillingResults() {}

    /** Response code 5 (developer error) with its debug message. */
    public static final Object[] serviceCallError = {5, "An internal error occurred."};
}
