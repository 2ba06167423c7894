// Names the training bar's click (ActionReference) uses for classes that stand elsewhere.
package app.analytics

/** The screen an analytics event comes from. */
typealias AnalyticsScreen = analytics.onboarding.AppScreen

/** Where a training action comes from (the analytics screen). */
typealias TrainingSource = analytics.onboarding.AppScreen
