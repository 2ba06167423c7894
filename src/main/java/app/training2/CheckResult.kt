package app.training2

/**
 * Outcome of checking a set before it is logged (SetCheckLogic): OKAY, a warning the user may
 * accept, or an error that stops the set.
 */
enum class CheckResult {
    OKAY,
    WARN_HIGH_REPS,
    WARN_INCREMENT_NOT_FITTING,
    ERROR_SILENT,
    ERROR_WRONG_TRAINING_ORDER,
    ERROR_UNSTARTED_WORKOUT,
    ERROR_PAUSED_WORKOUT,
    ERROR_FINISHED_WORKOUT,
    ERROR_FINISHED_WEEK,
    ERROR_REPS_INVALID,
    ERROR_REPS_NOT_GREATER_THAN_ZERO,
    ERROR_REPS_TOO_HIGH,
    ERROR_WEIGHT_NOT_NUMBER,
    ERROR_WEIGHT_TOO_HIGH,
    ERROR_WEIGHT_NEGATIVE,
    ERROR_WEIGHT_TOO_LOW
}
