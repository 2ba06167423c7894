package app.navigation

/**
 * What OnboardingDialogFragment navigates from once it is dismissed: the activity that showed it
 * (NavigationHelper builds it with kind 20 after the first login).
 */
class Bundle2(@JvmField val kind: Int, @JvmField val target: Any?)
