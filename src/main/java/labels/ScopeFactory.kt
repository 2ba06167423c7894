package labels

/** The muscle display names (app.training.ScopeFactory) under the name the custom charts import. */
typealias ScopeFactory = app.training.ScopeFactory
