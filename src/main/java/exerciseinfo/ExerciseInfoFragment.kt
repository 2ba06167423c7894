/*
 * Info page for one exercise. It fills a rating badge coloured by score, a difficulty label, the
 * body-weight share, and either an equipment grid or a "no equipment" card. Two rows open
 * explanatory bottom sheets through InfoSheetClickListener. The exercise index and user come from
 * ExerciseBaseFragment's onCreate, which runs before this view is built.
 */
package exerciseinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AppUtils
import app.changeplan.CardAdapter
import app.common.ExerciseCatalogs
import app.onboarding4.EdgeToEdgeUtils
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.EquipmentCategoryLookup
import util.MathUtils

class ExerciseInfoFragment : ExerciseBaseFragment(R.layout.fragment_exerciseinfo_info) {



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Fragment constructor was given a layout id, so the inherited onCreateView inflates
        // it, and the non-null assertion holds.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!


        val recycler = view.findViewById<RecyclerView>(
            R.id.exerciseinfo_equipment_list
        )

        val ex = ExerciseCatalogs.currentCatalog()[exerciseId]

        val ratingTxt = view.findViewById<TextView>(
            R.id.exerciseinfo_info_rating
        )
        ratingTxt.text = ex.rating.toString()
        val ratingCard = view.findViewById<CardView>(
            R.id.exerciseinfo_info_rating_card
        )
        // Thresholds are inclusive. For example, 70 is green, 29 is red, and 30 through 69 are
        // yellow.
        val res: Int = if (ex.rating >= 70) {
            R.color.lightGreen
        } else if (ex.rating <= 29) {
            R.color.colorRed
        } else {
            R.color.aboscreenyellow
        }

        ratingCard.setCardBackgroundColor(resources.getColor(res))

        // Difficulty is used as a zero-based index into the string array, so it must stay below
        // the array's length.
        view.findViewById<TextView>(
            R.id.exerciseinfo_info_difficulty
        ).text =  resources.getStringArray(
            R.array.exercise_difficulty_names
        )[ex.difficulty.toInt()]

        // The stored value is a fraction, so 0.65 becomes 65 before formatting, and then a % sign
        // is appended.
        view.findViewById<TextView>(
            R.id.exerciseinfo_info_bodyweightpercentage
        ).text = MathUtils.formatNumber(
            ex.bodyWeightPercentage * 100
        ) + "%"

        // First equipment set the user owns completely, else the first set, else none
        val neededEquipment = ex.ggetNeededEquipmentList()
        // Example: for sets [[1,2],[3]], a user owning {3} gets [3]. A user owning neither set
        // gets [1,2], and an exercise with no sets gets an empty list.
        var reqEq = neededEquipment.firstOrNull { x -> x.all { user.trainData.includedSpecificEquipmentIDs.contains(it) } }
             ?: neededEquipment.firstOrNull() ?: emptyList()

        val eqCard = view.findViewById<CardView>(
            R.id.exerciseinfo_equipment_card
        )
        // With no equipment, the card shows the "no equipment" text without its picture, and the
        // recycler keeps no adapter.
        if (reqEq.isEmpty()) {
            eqCard.setVisibility(View.VISIBLE)
            eqCard.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT
            (eqCard.findViewById<View>(R.id.eqcardText) as TextView).text =
                getString(R.string.exerciseinfo_info_noequipment)
            eqCard.findViewById<View>(R.id.eqcardPic).visibility = View.GONE
        } else {
            eqCard.setVisibility(View.GONE)
            // Every equipment id must resolve in the lookup, because the !! throws on an unknown
            // id.
            val items = reqEq.map { t -> EquipmentCategoryLookup.findById(t)!! }
            recycler.adapter = CardAdapter( items, null)

            recycler.layoutManager = GridLayoutManager(context, 2)

        }

        // Kind 0 opens the rating explanation, and kind 1 opens the body-weight explanation.
        view.findViewById<View>(
            R.id.exerciseinfo_info_rating_line
        ).setOnClickListener(InfoSheetClickListener(this, 0))

        view.findViewById<View>(
            R.id.exerciseinfo_info_bodyweightpercentage_line
        ).setOnClickListener(InfoSheetClickListener(this, 1))


        // Only the equipment list receives inset handling, in the second list.
        EdgeToEdgeUtils.applyInsetsListener(view,  emptyList(), AppUtils.singletonList2(recycler))

        return view
    }


}
