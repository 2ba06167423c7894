// Stand-in for a library-internal class of Compose foundation (the text context menu's items) under
// the made-up name app.ui.dispatch.DispatchLambda kinds 14-16 name.
package menu

class ContextMenuData(@JvmField val components: List<Any?>)
