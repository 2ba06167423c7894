package app.dratavio.model

/** The loaded workout of a running session (its summary and sections), as the finish and discard actions read it. */
typealias DrataVioState = app.teldavo.DrataVioWorkoutData
