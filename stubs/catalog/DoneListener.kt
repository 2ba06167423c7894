// Stand-in (made-up name): a done callback.
package catalog

interface DoneListener {
    fun onDone()
}
