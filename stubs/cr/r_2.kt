// Stand-in for a library-internal class of kotlinx.serialization json (its tree encoder; made-up
// name): a the tag stack, N(element, tag) puts an element under a tag (app.ui.SwitchLambda2 kind 18).
package cr

import kotlinx.serialization.json.JsonElement

interface r_2 {
    val a: List<Any?>

    fun N(element: JsonElement, tag: String)
}
