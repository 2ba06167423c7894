// The names AppStateHolder's interval kind (advanceState, nextState, getCurrentPhase) gives the
// follow-along session: its view model, position and phase (dratavio.ui).
package interval

typealias IntervalTimerViewModel = dratavio.ui.DrataVioViewModel
typealias TimerState = dratavio.ui.RunningSessionState
typealias TimerPhase = dratavio.ui.WorkoutPhase
