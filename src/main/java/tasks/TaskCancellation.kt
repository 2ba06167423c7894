package tasks

import java.util.concurrent.CancellationException

/** The cancellation of a running task's job because a newer job took its place. */
class TaskCancellation(val task: Any?) : CancellationException("Task was cancelled: a newer job replaced it")
