// Holder under a made-up name: draws selector items in the given composer (LambdaDispatcher2
// kinds 9, 10): the list draws each item in turn.
package app.selectorui

import androidx.compose.runtime.Composer
import app.selector.SelectorItem

object SelectorViews {
    @JvmStatic
    fun SelectorList(items: List<Any?>, composer: Composer, changed: Int) {
        for (item in items) SelectorEntry(item as SelectorItem, composer, 0)
    }

    @JvmStatic
    fun SelectorEntry(item: SelectorItem, composer: Composer, changed: Int) = item.Content(composer, changed)
}
