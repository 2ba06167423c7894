// substate.SubscriptionState: the app's subscription status (analytics.onboarding.SubscriptionStatus).
package substate

typealias SubscriptionState = analytics.onboarding.SubscriptionStatus
