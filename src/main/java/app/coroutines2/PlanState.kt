package app.coroutines2

/** A plan choice's state: selected is the position of the chosen plan. */
interface PlanState {
    val selected: Int
}
