// Stand-in (made-up name): a holder of a parent response callback (none by default).
package app.callbacks

class ResponseCallbackHolder {
    @JvmField
    var parent: Any? = null
}
