package user

/** The user store (AppTaskHandler.getInstance(), its user) under the name these callers use. */
typealias UserManager = app.core.AppTaskHandler
