// Stand-in (made-up name): a line's measure task (constraints and the item it measures).
package app.food

class HttpStatusLine(@JvmField val constraints: Any?, @JvmField val item: Any?)
