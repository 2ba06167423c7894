// Stand-in (made-up name): maps a view (kind 7: the view itself).
package app.views

import android.view.View

class ViewMapper(private val kind: Int) : (View) -> View {
    override fun invoke(view: View): View = view
}
