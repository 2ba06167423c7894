package training

/** The training timer's state: whether it runs and the day's tracked seconds (-1 when stopped). */
data class TimerUpdate(val running: Boolean, val seconds: Int)
