/*
 * Base for quest steps where one option is picked from a list, drawn by QuestStepContent inside a
 * ComposeView. Subclasses supply the options, each option's row styling, the answer it maps to and
 * the current pick. The public bridge methods take Any? and cast back to T, so content without the
 * type parameter can call them. Toolbar style, back handling, progress visibility and view
 * creation are fixed here.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ui11.OptionItem
import java.io.Serializable

abstract class OptionQuestFragment<T> : QuestFragment() {
    final override fun getStepType(): ToolbarStyle = ToolbarStyle.PROGRESS
    final override fun canGoBack(): Boolean = false
    final override fun isProgressVisible(): Boolean = false
    abstract fun getOptions(): List<T>
    abstract fun findSelectedOption(): Any?
    abstract fun getTitleRes(): Int
    open fun getSubtitleRes(): Int? = null
    override fun getTitle(): String = getString(getTitleRes())

    abstract fun toListItem(option: T): OptionItem
    abstract fun toAnswer(option: T): Serializable

    /**
     * Called through onOptionSelected. It does nothing unless a subclass overrides it.
     */
    open fun onAnswerChanged(answer: T) {
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                QuestStepContent(this@OptionQuestFragment)
            }
        }
    }

    /** The selected option, under the names the content lambdas use. */
    fun getSelected(): Any? = findSelectedOption()

    /**
     * Callers must pass values taken from getOptions. The cast to T is unchecked, so nothing is
     * verified at this point.
     */
    @Suppress("UNCHECKED_CAST")
    fun getStylingFor(option: Any?): OptionItem = toListItem(option as T)

    @Suppress("UNCHECKED_CAST")
    fun mapOption(option: Any?): Serializable = toAnswer(option as T)

    @Suppress("UNCHECKED_CAST")
    fun onOptionSelected(option: Any?) = onAnswerChanged(option as T)
}
