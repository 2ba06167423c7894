package labels

/** The muscle display names (app.training.ScopeFactory) under the name the custom charts import. */
typealias ScopeFactory = app.training.ScopeFactory

/** The muscle's display name ([app.training.ScopeFactory.forMuscle]; context null means the app's own). */
fun de.talmeria.common.data.training.Muscle.toDisplayString(context: android.content.Context?): String =
    app.training.ScopeFactory.forMuscle(this, context)
