package app.referral;

/**
 * How the install-referrer lookup at the first start ended (the analytics id is the constant's name
 * in lower case): the install came from the web funnel, from elsewhere, the lookup was unavailable,
 * or this is not the first start.
 */
public enum ReferrerResult {
    CAME_FROM_WEBFUNNEL,
    OTHER,
    UNAVAILABLE,
    NOT_FIRST_LAUNCH;

    public String getId() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
