package account

/** The user store (AppTaskHandler.getInstance(), its user) under the name the muscle heatmap uses. */
typealias AccountRepository = app.core.AppTaskHandler
