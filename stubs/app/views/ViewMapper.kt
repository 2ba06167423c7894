// Stand-in (made-up name): a view mapper; kind 7 hands each view on as it is.
package app.views

class ViewMapper(@JvmField val kind: Int) : (android.view.View) -> Any? {
    override fun invoke(view: android.view.View): Any? = view
}
