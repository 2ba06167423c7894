/*
 * Exposes a paged item source to a lazy list through ItemList: keys come from keys with the item's
 * default key as fallback, while content types and the item count come from items. bind composes
 * one index inside a restart group, wraps its content in pinnableItem tied to the list state's
 * pinned items, and stores a restart lambda holding the same index, key and changed flags.
 * Equality and hashing look only at items.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyListState
import app.compose.ItemList
import app.compose.PinnableItems
import app.food.HttpStatusLine
import lambdas.ComposableLambdas

class LazyItemProvider(val state: LazyListState, val items: PageItem, val content: ButtonClickListener, val keys: HttpStatusLine) : ItemList {
    override fun get(index: Int): Any? = keys.keyAt(index) ?: items.defaultKey(index)
    override fun getOrNull(index: Int): Any? = items.contentType(index)
    override fun getSize(): Int = items.getSlots().size
    override fun bind(index: Int, key: Any?, composer: Composer, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(-462424778)
        // Each input adds a changed bit (4, 32, 256) or an unchanged bit (2, 16, 128) on top of
        // the caller's changed flags.
        val dirty: Int = (if (impl.changedInt(index)) 4 else 2) or changed or (if (impl.changedInstance(key)) 32 else 16) or (if (impl.changed(this)) 256 else 128)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            PinnableItems.pinnableItem(
                key, index, `state`.pinnedItems,
                ComposableLambdas.remember(-824725566, ItemContentLambda(this, index, 0), impl), impl,
                (dirty shr 3 and 14) or 0xc00 or (dirty shl 3 and 112)
            )
        } else {
            impl.skipToGroupEnd()
        }
        val restartScope = impl.endRestartGroup()
        if (restartScope != null) {
            restartScope.update = ItemRestartLambda(this, index, key, changed, 0)
        }
    }
    override fun indexOf(key: Any?): Int = keys.indexOf(key)
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        return items == other.items
    }
    override fun hashCode(): Int = items.hashCode()
}
