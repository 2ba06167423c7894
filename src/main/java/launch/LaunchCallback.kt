package launch

/** The callback of the referrer lookup at the first start (NavigationHelper hands a DelegatingCallback of kind 9). */
typealias LaunchCallback = app.actions.DelegatingCallback
