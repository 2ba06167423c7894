// Stand-in (made-up name): routes log lines to the analytics manager's logger.
package routing

open class LogRouter(@JvmField val manager: Any?)
