package helpers

/**
 * What opened the available-weights dialog: its exercise action handler (the exercise's place in
 * the plan), so that the confirmed weights are saved through the training repository.
 */
class StackPartWatcherHelper(@JvmField val handler: Any?)
