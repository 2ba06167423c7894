package trainingitems

/** One item of a training day list; [entry] is what choosing it selects (app.ui.dispatch.DispatchLambda kind 11). */
class TrainingDayItem(@JvmField val entry: Any?)
