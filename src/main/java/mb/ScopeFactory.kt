package mb

/** The muscle display names (app.training.ScopeFactory) under the name the focus-muscle picker imports. */
typealias ScopeFactory = app.training.ScopeFactory
