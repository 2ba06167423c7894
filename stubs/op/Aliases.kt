// Kotlin name for kotlin.coroutines.Continuation that the decompiled code calls op.c_2 (see /work/notes/names.md).
package op

typealias c_2<T> = kotlin.coroutines.Continuation<T>

// kotlin.coroutines under the made-up names of the context-merging lambdas (ExerciseLambdaDispatch
// kinds 11, 12, 19, 20): i_2 CoroutineContext, g_2 its Element, e_2 ContinuationInterceptor.
typealias i_2 = kotlin.coroutines.CoroutineContext
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
typealias e_2 = kotlin.coroutines.ContinuationInterceptor

/** EmptyCoroutineContext under its made-up holder (`x`). */
object j_2 {
    @JvmField
    val x: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

/** ContinuationInterceptor.Key under its made-up holder (`x`). */
object d_2 {
    @JvmField
    val x: kotlin.coroutines.ContinuationInterceptor.Key = kotlin.coroutines.ContinuationInterceptor
}

/**
 * Stand-in for kotlin's internal CombinedContext(left, element) (made-up name, arguments element
 * first): the context [left] with [element] added.
 */
fun b_2(element: kotlin.coroutines.CoroutineContext.Element, left: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
    left + element
