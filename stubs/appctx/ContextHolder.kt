// Stand-in: holds a context.
package appctx

class ContextHolder(@JvmField val context: Any?)
