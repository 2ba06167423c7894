package app.referral;

/** How the install-referrer lookup at the first start ended. */
public enum ReferrerResult {
    NOT_FIRST_LAUNCH
}
