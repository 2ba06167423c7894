// Stand-ins (made-up names): a library's configuration builder (ConfigBuilder; TypedValue2's
// buildConfig never returns one) and its resolve result (ResolveResult.EMPTY: nothing resolved).
package app.config

class ConfigBuilder

class ResolveResult private constructor() {
    companion object {
        @JvmField
        val EMPTY = ResolveResult()
    }
}
