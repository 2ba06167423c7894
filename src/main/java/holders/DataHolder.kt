package holders

/** The user store (AppTaskHandler.getInstance(), its user) under the name these callers use. */
typealias DataHolder = app.core.AppTaskHandler
