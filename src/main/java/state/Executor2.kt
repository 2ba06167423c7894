package state

/**
 * The training tab header's state: the shown week and the selected day (a MutableIntState).
 */
class Executor2 {
    var week: Any? = null
    var selectedDay: Any? = null
}
