/*
 * Recycler adapter that lists goal weights and turns a tapped row into the goal answer. Binding
 * reads the weight unit from a static DelegatingWrapper cache and builds that cache from the
 * current user's units on first use. Binding also dims every row except the selected one.
 * selectWeight moves the highlight, converts the value with the host FullGoalFragment's
 * goalFormatter unit, writes it into that fragment's FullGoal answer and asks it to redraw.
 */
package app.quest2

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppTaskHandler
import app.network3.DelegatingWrapper
import units.UnitSelection as ListSaver
import app.callbacks2.MultiCallback
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import app.headers.FullGoal
import kotlin.math.abs

class GoalWeightAdapter(
    val weights: ArrayList<Int>,
    val host: MultiCallback
) : RecyclerView.Adapter<GoalWeightViewHolder>() {
    /**
     * -1 means no row is highlighted. selectWeight always replaces it with an index inside the
     * list.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int = weights.size

    override fun onBindViewHolder(holder: GoalWeightViewHolder, position: Int) {
        // Because the wrapper is cached statically, only a bind that finds the cache empty reads
        // the user. Missing units fall back to kilos and centimeters. Later binds reuse the cached
        // units.
        var instance = DelegatingWrapper.cachedInstance
        if (instance == null) {
            val user = (AppTaskHandler.getInstance().second as User)
            val weightUnit = (user.miscData.weightUnit ?: WeightUnit.KILO)
            val lengthUnit = (user.miscData.lengthUnit ?: LengthUnit.CENTIMETER)
            instance = DelegatingWrapper(
                4, ListSaver(
                    weightUnit, lengthUnit
                )
            )
            DelegatingWrapper.cachedInstance = instance
        }

        val weight = weights[position]
        val tv: TextView = holder.weightText
        // Zero or negative entries show only spaces, with no unit.
        if (weight > 0) {
            val unit = ((instance.delegate as ListSaver).weightUnit as WeightUnit).notation
            tv.text = "$weight $unit"
        } else {
            tv.text = "      "
        }

        // Views are recycled, so both branches set the typeface and alpha. Otherwise a row could
        // keep the styling of a previous binding.
        if (position == selectedPosition) {
            tv.typeface = Typeface.DEFAULT_BOLD
            tv.alpha = 1.0f
        } else {
            tv.typeface = Typeface.DEFAULT
            tv.alpha = 0.6f
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GoalWeightViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_goalweight, parent, false)
        return GoalWeightViewHolder(view)
    }

    fun selectWeight(position: Int) {
        var position = position
        // Any index outside the list, including -1, falls back to the first row. With an empty
        // weights list, index 0 is also out of range and weights[0] throws.
        if (position >= weights.size || position < 0) {
            position = 0
        }

        val oldPosition = selectedPosition
        selectedPosition = position

        // Both the old and the new row are rebound. This happens before the goal check, so the
        // highlight moves even when the answer is left unchanged.
        notifyItemChanged(oldPosition)
        notifyItemChanged(position)

        val weight = weights[position]
        val quest = host.target as FullGoalFragment
        val tag = quest.logTag
        // The picked number is in the formatter's weight unit, and toSIUnit converts it to the
        // value stored on the goal.
        val kg: Float = ((quest.goalFormatter.delegate as ListSaver).weightUnit as WeightUnit)
            .toSIUnit(weight.toDouble()).toFloat()
        val newGoal: FullGoal = quest.answer as FullGoal
        // The goal weight is only updated once a non-zero goal weight exists.
        if (newGoal.goalWeight == null || !(abs(newGoal.goalWeight as Float) > 0.001f)) {
            Log.d(
                tag, "BLOCKED pickGwAndUpdateInterface:"
            )
            return
        }
        newGoal.setGoalWeight(kg)
        Log.d(
            tag, "setCurrentAnswer pickGwAndUpdateInterface:"
        )
        // The FullGoal instance is changed in place and then handed back through setAnswer.
        // updateInterface then redraws from it.
        quest.setAnswer(newGoal)
        Log.e(
            tag, ("pickGwAndUpdateInterface end  cGw=" + kg
                    + " cA=" + newGoal
                    + " receAdapter.getSelectedItemID()=" + quest.weightAdapter.selectedPosition)
        )
        quest.updateInterface()
    }
}
