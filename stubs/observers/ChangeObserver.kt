// Stand-in (made-up name): a snapshot change observer (Compose's apply observers).
package observers

fun interface ChangeObserver {
    fun onChanged(changed: Set<Any>, snapshot: Any?)
}
