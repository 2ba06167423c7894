// Stand-in holder (made-up name) for the decompiled StringBuilder start (app.ui.dispatch.
// DispatchLambda kind 5).
package textutil

object Builders {
    @JvmStatic
    fun startWith(text: String): StringBuilder = StringBuilder(text)
}
