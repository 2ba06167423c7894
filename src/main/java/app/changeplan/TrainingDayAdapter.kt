/*
 * Lists the training days of one TrainingWeek as selectable rows and passes each selection on to
 * the owning VolumeOverviewFragment. Taps on a row and clicks from an AdapterView both go through
 * setSelectedItem. It clamps the index, stores it in selectedPosition and rebinds the rows. It
 * then has the fragment refresh its muscle view and scroll its day selector. selectedPosition
 * starts at -1, so no row is highlighted until the first selection.
 */
package app.changeplan

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.google.android.gms.internal.measurement.d4_2

import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.pelnomex.tim.mfc.R

import analytics.json.FeatureTag

import app.muscle.volume.VolumeOverviewFragment

import adapter.AdapterBase
import adapter.RecyclerViewHolder

import ui.scrollToItem

class TrainingDayAdapter(val context: Context, private val fragment: VolumeOverviewFragment, var week: TrainingWeek) : AdapterBase(), AdapterView.OnItemClickListener  {
    var days: List<TrainingDay> = listOf()
    var selectedPosition: Int = -1

    /**
     * Lets the adapter also act as an AdapterView listener; those clicks are forced selections,
     * like row taps.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        setSelectedItem(i, true)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): RecyclerViewHolder {
        return Holder(LayoutInflater.from(viewGroup.context).inflate(R.layout.view_item_tpeditday, viewGroup, false))
    }

    override fun onBindViewHolder(holderx: RecyclerViewHolder, position: Int) {
        holderx as Holder
        val day = days[position]
        val row = holderx.row
        val selectedBackground = holderx.selectedBackground
        val nameView = holderx.nameView
        val deloadView = holderx.deloadView

        row.setOnClickListener { setSelectedItem(position, true) }

        // When the name from d4_2.s is empty, the row falls back to a numbered label counting from
        // one, so position 0 reads as day 1.
        var trainingDayName = d4_2.s(day,context)
        if (trainingDayName.isEmpty()) {
            trainingDayName = context.getString(R.string.trainingNumberX, (position + 1))
        }
        Log.d(FeatureTag.FRAGS_CHANGEPLAN.label,"rename BugonBindViewHolder position=" + position + " trainingDayName=" + trainingDayName)
        nameView.text = trainingDayName

        val selectionIndicator = row.findViewById<View>(R.id.choiceSelectionIndicator)
        // A day with a non-null finishDate gets the highlight drawable and the indicator. The else
        // branch clears both, because a recycled view may still carry them.
        if (day.finishDate != null) {
            selectedBackground.setBackgroundResource(R.drawable.tpeditday_selected)
            selectionIndicator.visibility = View.VISIBLE
        } else {
            selectionIndicator.visibility = View.GONE
            selectedBackground.background = null
        }

        if (position == selectedPosition) {
            row.alpha = 1f
            nameView.typeface = Typeface.DEFAULT_BOLD
        } else {
            row.alpha = 0.4f
            nameView.typeface = Typeface.DEFAULT
        }

        // The label depends on the week, not on the day, so every row of a reentry or deload week
        // shows the same shorthand.
        if (week.isReentryOrDeload) {
            deloadView.visibility = View.VISIBLE
            if (week.isDeload) {
                deloadView.text = context.getString(R.string.deload_shorthand)
            } else {
                deloadView.text = context.getString(R.string.reentry_shorthand)
            }
        } else {
            deloadView.visibility = View.GONE
        }
    }

    fun setSelectedItem(position: Int, haptic: Boolean) {
        // Out-of-range input falls back to the first day: with 5 days, both 7 and -1 become 0.
        val pos = when {
            position >= days.size -> 0
            position < 0 -> 0
            else -> position
        }

        // Only a non-forced call for the row that is already selected returns early. With haptic
        // true, the rebind and the fragment update run even when nothing changed.
        if(selectedPosition == pos && !haptic) return
        val previousPosition = selectedPosition
        selectedPosition = pos

        notifyItemChanged(previousPosition)
        notifyItemChanged(pos)

        Log.d(FeatureTag.FRAGS_CHANGEPLAN.label,"rename Bug setSelectedItem position=" + selectedPosition + " trainingDayName=" + days[selectedPosition].name)
        val selectedDay = days[selectedPosition]
        // The fragment stores the index one lower, and the scroll below adds the one back, so it
        // scrolls to selectedPosition itself.
        fragment.trainingDayIndex = selectedPosition-1

        fragment.updateMuscleView()
        fragment.daySelection.scrollToItem(fragment.trainingDayIndex + 1, true)
        notifyDataSetChanged()

    }

    /** One day row: its background (marks a finished day), name and deload/reentry label. */
    class Holder(view: View) : RecyclerViewHolder(view) {
        val row: View = view
        val selectedBackground: View = view.findViewById(R.id.tpEditDayBackground)
        val nameView: android.widget.TextView = view.findViewById(R.id.tpEditDayName)
        val deloadView: android.widget.TextView = view.findViewById(R.id.tpEditDayDeload)
    }
}
