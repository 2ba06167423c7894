package app.util

/** The time texts (app.state.AppState) under the package the training timer screen imports. */
typealias AppState = app.state.AppState
