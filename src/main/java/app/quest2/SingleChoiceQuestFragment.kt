/*
 * Base for single-choice quest steps drawn by QuestStepContent, which also gets the selectable
 * items fetched at view creation. hasOptions starts as "at least one item exists" and is later
 * overwritten through hasSelection. getInvalidMessage reads it. Bridge methods cast untyped values
 * from the content back to T.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import de.pelnomex.tim.mfc.R
import ui11.OptionItem

abstract class SingleChoiceQuestFragment<T> : QuestFragment() {
    final override fun getStepType(): ToolbarStyle = ToolbarStyle.PROGRESS
    final override fun canGoBack(): Boolean = false
    final override fun isProgressVisible(): Boolean = true
    abstract fun getTitleRes(): Int
    abstract fun getOptions(): List<T>
    abstract fun getCurrentAnswer(): Any?
    abstract fun toListItem(option: T): OptionItem
    abstract fun toItems(options: List<T>): ArrayList<*>
    abstract fun getSelectableItems(): ArrayList<T>

    var hasOptions: Boolean = false

    /**
     * Returns an empty string while hasOptions is true. After hasSelection = false it returns the
     * generic single-choice error text.
     */
    final override fun getInvalidMessage(): String {
        return if (hasOptions) "" else getString(R.string.questGeneric_InvalidAnswer_singleChoice)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            val selectableItems = getSelectableItems()
            // Items are fetched once, before setContent, so the content works with this same list
            // for the life of the view.
            hasOptions = selectableItems.isNotEmpty()
            setContent {
                QuestStepContent(this@SingleChoiceQuestFragment, selectableItems)
            }
        }
    }

    /** Whether an option is selected (set on each change of the selection). */
    var hasSelection: Boolean
        get() = hasOptions
        set(value) {
            hasOptions = value
        }

    /** The exclusive "none" option, under the name the content lambda uses. */
    fun getSelectedOption(): Any? = getCurrentAnswer()

    @Suppress("UNCHECKED_CAST")
    fun getStylingFor(option: Any?): OptionItem = toListItem(option as T)

    @Suppress("UNCHECKED_CAST")
    fun mapSelection(selected: List<*>): java.io.Serializable = toItems(selected as List<T>) as java.io.Serializable
}
