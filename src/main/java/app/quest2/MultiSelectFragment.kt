/*
 * A Compose weekday multi-select is shown for a TrainingDaysQuest, and each change is written back
 * into that quest. onCreate seeds selection from the quest's selectedDays. OptionSelector reports
 * new choices to updateSelection, which calls applySelection. applySelection stores the ValueSet
 * entries, sets availableDays and calls saveSelection. quest must be set before these run; while
 * it is null, applySelection does nothing and the selector starts empty.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ui.animation.ThemeAccessor

class MultiSelectFragment : Fragment() {
    var quest: QuestMarker? = null
    lateinit var selection: List<Any>

    /**
     * Example: three weekday values selected give three selectedDays and availableDays 3.
     */
    fun applySelection() {
        val q = quest ?: return
        val sel = selection
        (q as TrainingDaysQuest).selectedDays = sel.filterIsInstance<de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet>()
        q.availableDays = sel.size
        q.saveSelection()
    }

    @Composable
    fun Content() {
        val titleModifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = ThemeAccessor.dimens().bottomPadding)

        Column(modifier = titleModifier) {
            val sortedDays = OnboardingQuestScreens.sortedWeekdays
            // The screen shows the selection as it is stored on the quest, not the fragment's own
            // selection list.
            val sel = (quest as TrainingDaysQuest?)?.selectedDays ?: emptyList()
            OnboardingQuestScreens.OptionSelector(
                null,
                sortedDays,
                null,
                { option -> option },
                sel,
                false,
                6,
                this@MultiSelectFragment::updateSelection
            )
        }
    }

    private fun updateSelection(newSelection: List<Any>) {
        selection = newSelection
        applySelection()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply { setContent { this@MultiSelectFragment.Content() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().getBoolean("isOnboarding", false)
        val q = quest as TrainingDaysQuest?
        selection = q?.selectedDays ?: emptyList()
    }

    /**
     * Writes the current selection back into the quest again each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        applySelection()
    }
}
