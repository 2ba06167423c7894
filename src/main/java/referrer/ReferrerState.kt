package referrer

/** How the install-referrer lookup at the first start ended: app.common.LaunchSource under the name SessionHelper uses. */
typealias ReferrerState = app.common.LaunchSource
