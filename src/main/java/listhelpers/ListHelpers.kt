package listhelpers

/** A list of the one [element] (app.callbacks.AppUtils.singletonList2 as a top-level function). */
fun <T> singletonList2(element: T): List<T> = listOf(element)
