package app.coroutines2

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.Channel

/**
 * The state OnboardingCoroutine case 0 loops on: flow signals each pass (null: no waiting), quest
 * is disposed after each frame collection.
 */
class QuestionField(@JvmField val flow: Channel<Any?>?, @JvmField var quest: DisposableHandle?)

/**
 * The blocks OnboardingCoroutine runs in a scope or per flow value: kind 4 drains the channel it
 * holds (target) until it is closed, kind 21 hands each value to its target function.
 */
class RunActionJob(private val target: Any?, completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> for (item in target as Channel<*>) {
            }
            else -> (target as? (Any?) -> Any?)?.invoke(value)
        }
        return Unit
    }
}

/**
 * A bound function reference that OnboardingCoroutine case 6 builds (createFunction(kind)): the
 * function it names is held in target.
 */
class ReferenceAdapter(@JvmField val target: () -> Unit) {
    fun createFunction(kind: Int): () -> Unit = target
}
