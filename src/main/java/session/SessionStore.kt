package session

/** The user store (AppTaskHandler.getInstance(), its user) under the name the muscle heatmap uses. */
typealias SessionStore = app.core.AppTaskHandler
