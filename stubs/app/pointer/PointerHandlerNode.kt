// Stand-in (made-up name): a pointer-input node that runs its handler in the handler's scope
// (Compose's SuspendingPointerInputModifierNode; app.effects.ActionCoroutine kind 21).
package app.pointer

class PointerHandlerNode(val handler: Any?, private val block: suspend () -> Unit) {
    suspend fun invoke() = block()
}
