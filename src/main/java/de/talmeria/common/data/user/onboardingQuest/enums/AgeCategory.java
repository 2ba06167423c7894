/*
 * Four age bands, each holding a fixed label string such as 18-29 or 50+, returned by
 * getMixpanelId.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum AgeCategory {
    TWENTIES("18-29"),
    THIRTIES("30-39"),
    FORTIES("40-49"),
    FIFTIES_PLUS("50+");
    private final String mixpanelId;

    AgeCategory(String mixpanelId) {
        this.mixpanelId = mixpanelId;
    }

    public final String getMixpanelId() {
        return this.mixpanelId;
    }
}
