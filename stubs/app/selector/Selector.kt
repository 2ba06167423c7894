// Stand-ins (made-up names): a row of selector items with progress and a highlight, each item
// drawing itself; only what LambdaDispatcher2 (kinds 9, 10) names.
package app.selector

import androidx.compose.runtime.Composer

interface SelectorItem {
    val progress: Float
    val highlighted: Boolean
    fun Content(composer: Composer, changed: Int)
}

interface SelectorRow {
    val items: List<SelectorItem>
}
