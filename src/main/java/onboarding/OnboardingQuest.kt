package onboarding

/** An onboarding question's Mixpanel reporting, under the name the profile diff uses. */
typealias OnboardingQuest = analytics.onboarding.MixpanelQuest
