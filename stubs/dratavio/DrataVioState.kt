// Stand-in names for the follow-along session timer in onboarding2.TaskHolder kind 17: its view
// of the session (paused, the phase, the repetition) and the phases (dratavio.ui.WorkoutPhase).
package dratavio

typealias Phase = dratavio.ui.WorkoutPhase

class DrataVioState(@JvmField val isPaused: Boolean, @JvmField val phase: Phase, @JvmField val index: Int)
