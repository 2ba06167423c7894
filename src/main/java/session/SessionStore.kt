package session

/** The user store (AppTaskHandler.getInstance(), its user) under the name the muscle heatmap uses. */
typealias SessionStore = app.core.AppTaskHandler

/** The same store under the name the paywall restore and the training timer use (SessionHelper). */
typealias UserSession = app.core.AppTaskHandler
