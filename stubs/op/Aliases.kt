// kotlin.coroutines under the made-up names of the context-merging lambdas (ExerciseLambdaDispatch
// kinds 11, 12, 19, 20): the holders and the function below.
package op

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
