package userstore

/** The user store (AppTaskHandler.getInstance(), its user) under the name these callers use. */
typealias UserStore = app.core.AppTaskHandler
