// Stand-in: the consumer of a coroutine work queue (onboarding2.TaskHolder kind 12), under a made-up name.
package tasks

fun interface TaskConsumer {
    fun consume(item: Any?)
}
