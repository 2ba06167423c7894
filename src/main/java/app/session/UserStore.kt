package app.session

/** The user store (AppTaskHandler.getInstance(), its user) under the name these callers use. */
typealias UserStore = app.core.AppTaskHandler

/** The same store under the name CommonUtils and SessionHelper use. */
typealias UserSession = app.core.AppTaskHandler

/** The same store under the name the exercise video page uses (LambdaDispatcher2). */
typealias SessionStore = app.core.AppTaskHandler
