// Holder under a made-up name (R2): Compose UI's layout-node factory and setters, from node.NodeOps
// (ComposeUiNode's, which Kotlin cannot name).
package app.node

object NodeSetters {
    @JvmField val create: () -> Any? = node.NodeOps.Constructor
    @JvmField val setMeasurePolicy: Any?.(Any?) -> Unit = node.NodeOps.SetMeasurePolicy
    @JvmField val setLocals: Any?.(Any?) -> Unit = node.NodeOps.SetLocals
    @JvmField val setKeyHash: Any?.(Int) -> Unit = node.NodeOps.SetKeyHash
    @JvmField val update: Any?.() -> Unit = node.NodeOps.ApplyDeferred
    @JvmField val setModifier: Any?.(Any?) -> Unit = node.NodeOps.SetModifier
}
