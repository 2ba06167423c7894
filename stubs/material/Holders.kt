// Stand-ins (made-up names) for the slots MultiTask kinds 7, 9 and 10 read: a dialog with its
// coroutine scope, an action holder and a value holder; only the members it names.
package material

import kotlinx.coroutines.CoroutineScope

interface Dialog {
    fun coroutineScope(): CoroutineScope
}

interface ActionHolder {
    val action: () -> Unit
}

interface ValueHolder {
    val value: Any?
}
