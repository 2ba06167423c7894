package paywall

/**
 * Where a paywall was opened from (PaywallController's usedOffering, logged when the offerings
 * load): the general paywall, the training paywall of a user who already holds nutrition, and the
 * nutrition tab's paywall.
 */
enum class PaywallSource {
    DEFAULT,
    TRAINING,
    NUTRITION
}
