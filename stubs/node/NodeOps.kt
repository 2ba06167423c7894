// Stand-in holder: the layout-node setters the decompiled code names node.NodeOps.* (ComposeUiNode's,
// taken from the Java holder t2.g_2, since Kotlin cannot name ComposeUiNode).
package node

@Suppress("UNCHECKED_CAST")
object NodeOps {
    val Constructor: () -> Any? = t2.g_2.b as () -> Any?
    val SetMeasurePolicy: Any?.(Any?) -> Unit = t2.g_2.f as Any?.(Any?) -> Unit
    val SetLocals: Any?.(Any?) -> Unit = t2.g_2.e as Any?.(Any?) -> Unit
    val SetKeyHash: Any?.(Int) -> Unit = t2.g_2.g as Any?.(Int) -> Unit
    val SetModifier: Any?.(Any?) -> Unit = t2.g_2.d as Any?.(Any?) -> Unit

    /** The node-init step of newer Compose; 1.7.6 has none, so it does nothing. */
    val ApplyDeferred: Any?.() -> Unit = {}
}
