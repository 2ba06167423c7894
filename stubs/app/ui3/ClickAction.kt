// Stand-in (made-up name): a click action MultiTask kind 8 runs.
package app.ui3

fun interface ClickAction {
    fun invoke()
}
