package app.onboarding3;

/**
 * Where the app opens, as AppUtils.getOnboardingState() decides it from the stored user. The
 * category tells onboarding screens (the login deep link may open Login on top of them) from the
 * app itself and from the first check-in between the two.
 */
public enum EntryPoint {
    CORE_APP(ScreenKind.IN_APP),
    IN_APP_PAYWALL(ScreenKind.IN_APP),
    FIRST_CHECKIN(ScreenKind.TRANSITION),
    REGISTER(ScreenKind.ONBOARDING),
    ONBOARDING_PAYWALL(ScreenKind.ONBOARDING),
    ONBOARDING(ScreenKind.ONBOARDING),
    WELCOME_SCREEN(ScreenKind.ONBOARDING);

    private final ScreenKind category;

    EntryPoint(ScreenKind category) {
        this.category = category;
    }

    public final ScreenKind getCategory() {
        return category;
    }
}
