package app.analytics

/** The product analytics facade (analytics.Analytics) under the name the training screen uses. */
typealias Analytics = analytics.Analytics
