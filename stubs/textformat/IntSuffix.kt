// Stand-in holder (made-up name) for the decompiled string-building helper: appends an int and a
// closing character and returns the text (app.ui.dispatch.DispatchLambda kind 5).
package textformat

object IntSuffix {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String {
        builder.append(value)
        builder.append(close)
        return builder.toString()
    }
}
