// Stand-in (made-up name): a dependency holder (kind, context, Gson holder, parent callback).
package app.holders

class Holder2(@JvmField val kind: Int, @JvmField val context: Any?, @JvmField val gson: Any?, @JvmField val parent: Any?)
