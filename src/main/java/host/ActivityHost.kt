package host

/** What the referrer lookup's callback is bound to: the start navigation, which holds the activity. */
typealias ActivityHost = app.data.misc.NavigationHelper
