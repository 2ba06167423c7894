/*
 * Builds a dialog that edits one category of the exercise filter: a grid of equipment cards, a
 * two-column muscle grid, or a column of toggle labels for main movements. listener, whose
 * fragment must be the ExerciseFilterFragment, and type must be set before the dialog is shown.
 * onCreate then builds a separate ExerciseListFilter from that fragment's filter, and every view
 * takes its selected state from this working filter. The companion helpers draw the selected and
 * unselected looks, and updateSelection reapplies the equipment outlines. Both toolbar actions
 * only dismiss the dialog.
 */
package app.exercises.filter

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.AppUtils
import app.changeplan.MuscleSelectionAdapter
import app.core.AppTaskHandler
import app.food.Clamp
import app.listeners.FilterChangeListener
import app.muscles.CatalogFilter
import app.onboarding4.EdgeToEdgeUtils
import app.training.ClickHandler
import elvoro.BaseFragment
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.ExerciseListFilter
import de.talmeria.common.data.exercisecatalog.MainMovements
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.PriorityMode as MuscleFocusMode
import io.intercom.android.sdk.blocks.b_2

class FilterSelectionFragment() : BaseFragment(R.layout.fragment_mdsettings_ownexeqview){
    /**
     * Must be set before onCreate, which casts its fragment to ExerciseFilterFragment.
     */
    lateinit var listener : FilterChangeListener
    /**
     * Chooses the title and the content built in onCreateView, so it must be set before the view
     * is created.
     */
    lateinit var type : ExerciseFilterType
    lateinit var filter : ExerciseListFilter

    /**
     * Outline looks for a selectable view; only STROKE also shows the selection indicator.
     */
    enum class SelectionStyle {
        NONE, STROKE, DASHEDSTROKE
    }
    init {
        setHasOptionsMenu(true)
    }


    companion object {

        @JvmStatic
        fun applySelectionStyle(
            style: SelectionStyle,
            view: View,
            updateIndicator: Boolean
        ) {
            // STROKE and DASHEDSTROKE set different drawables; NONE clears the background.
            if(style== SelectionStyle.STROKE) {
                view.setBackgroundResource(R.drawable.selection_stroke3)
            } else if(style == SelectionStyle.DASHEDSTROKE) {
                view.setBackgroundResource(R.drawable.card_selected_background)
            } else {
                view.background = null
            }
            // The indicator is looked up in the view's parent, so that parent must be a View
            // containing choiceSelectionIndicator; DASHEDSTROKE keeps an outline but hides the
            // indicator.
            if(updateIndicator) {
                (view.parent as View).findViewById<View>(R.id.choiceSelectionIndicator).visibility =
                    if(style == SelectionStyle.STROKE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        @JvmStatic
        fun applyToggleStyle(isSelected : Boolean, view : TextView, context: Context) {
            // Selected labels get the accent background and buttonColorLogin text; unselected
            // labels get the default background and primary text colour.
            if(isSelected) {
                view.setBackgroundResource(R.drawable.rounded_corner_tv_accent3)
                view.setTextColor(context.resources.getColor(R.color.buttonColorLogin))
            } else {
                view.setBackgroundResource(R.drawable.rounded_corner_tv_def2)
                view.setTextColor(context.resources.getColor(R.color.textColorPrimary))
            }

        }
    }

    /** The equipment cards' content views by equipment id (EQUIPMENT type). */
    private val equipmentCards = HashMap<Int, View>()

    /** Outlines exactly the equipment cards whose id is in the working filter. */
    fun updateSelection() {
        // The map is filled only for the EQUIPMENT type, so for other types this loop does
        // nothing.
        for ((eqid, content) in equipmentCards) {
            applySelectionStyle(if (filter.equipment.contains(eqid)) SelectionStyle.STROKE else SelectionStyle.NONE, content, true)
        }
    }

    // Fails if no listener has been attached yet
    fun checkListener() {
        listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails unless listener wraps an ExerciseFilterFragment, as openSelector builds
        // it.
        val listFragment = listener.fragment as ExerciseFilterFragment
        // A new ExerciseListFilter instance built from the parent's filter; the dialog's
        // selections are styled from this instance.
        filter = ExerciseListFilter(listFragment.filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var v : View = super.onCreateView(inflater, container, savedInstanceState)!!
        setTitle("")
        val questionHeader : LinearLayout = v.findViewById(R.id.eqlistHeaderQuestion)
        questionHeader.visibility = View.GONE
        setTitle(getString(type.title))
        toolbarViews.setNavigationListener(View.OnClickListener {
            dismiss()
        })
        var scrollContent : LinearLayout = v.findViewById(R.id.EqListParent)

        val context = v.context
        // Only the branch matching type adds content; a type not matched here leaves the scroll
        // area empty.
        if(type== ExerciseFilterType.EQUIPMENT) {
            var inflator = inflater.inflate(R.layout.fragment_mdsettings_eqfilterview, container, false)
            scrollContent.addView(inflator)
            for (eqid in ExerciseCatalogEntry.ggetEquipmentIDList()) {
                // Ids 7 and 11 are skipped here, so they never get a card.
                if ((eqid == 7) or (eqid == 11)) continue
                var resid = R.id.eqcard_bw
                // Maps the equipment id to its card in the inflated layout; 0 and 8 share
                // eqcard_bw, and id 3, for example, finds eqcard_sz.
                when (eqid) {
                    0, 8 -> resid = R.id.eqcard_bw
                    1 -> resid = R.id.eqcard_kh
                    2 -> resid = R.id.eqcard_lh
                    3 -> resid = R.id.eqcard_sz
                    4 -> resid = R.id.eqcard_kz
                    5 -> resid = R.id.eqcard_mach
                    6 -> resid = R.id.eqcard_mp
                    7, 11 -> resid = -2
                    9 -> resid = R.id.eqcard_trx
                    10 -> resid = R.id.eqcard_wb
                    else -> resid = -1
                }
                val card = inflator.findViewById<View>(resid)
                var text: TextView = card.findViewById(R.id.eqcardText)
                text.text = AppUtils.getEquipmentCategoryName(eqid)
                var pic : ImageView = card.findViewById(R.id.eqcardPic)
                val context = requireContext()
                // The drawable is looked up by a name built from the eqpic_ prefix and the id;
                // getIdentifier returns 0 when no drawable has that name.
                pic.setImageResource(
                    context.resources.getIdentifier(
                        Clamp.prefixWithInt(eqid, "eqpic_"),
                        "drawable", context.packageName
                    )
                )
                val content: View = card.findViewById(R.id.eqcardContent)
                // The id is kept as the label's tag, and the label, root view and card are all
                // passed to ClickHandler.
                text.tag = eqid
                applySelectionStyle(if(filter.equipment.contains(eqid)) SelectionStyle.STROKE else SelectionStyle.NONE, content, true)

                content.setOnClickListener(ClickHandler(this, text, v, content, 4))
                // Registered so updateSelection can restyle this card later.
                equipmentCards[eqid] = content

            }
        } else if (type == ExerciseFilterType.MUSCLE) {
            val rv= RecyclerView(context)
            val user = AppTaskHandler.getInstance().user
            // Any gender other than Male gives isMale = false.
            val isMale = user.privateData.gender == Gender.Male
            // The adapter receives the working filter's muscle list itself, together with a
            // CatalogFilter around this fragment.
            val adapter = MuscleSelectionAdapter(context, MuscleFocusMode.NORMAL, isMale, CatalogFilter(18, this), filter.muscles)
            rv.adapter = adapter
            // With no item animator, item updates redraw without change animations.
            rv.itemAnimator = null
            rv.layoutManager = GridLayoutManager(context, 2)
            scrollContent.addView(rv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        } else if (type == ExerciseFilterType.MOVEMENT) {
            for(movement in MainMovements.values()) {
                val txtview = TextView(context)
                // Each label carries its MainMovements value as its tag.
                txtview.tag = movement
                txtview.setTextSize(18f)
                txtview.gravity = Gravity.CENTER
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Margins and padding are raw pixels, while setTextSize(18f) is in sp.
                lp.setMargins(128, 24, 128, 8)
                txtview.setPadding(8,24,8,24)
                txtview.layoutParams = lp
                applyToggleStyle(filter.mainMovements.contains(movement), txtview, v.context)
                txtview.setOnClickListener(b_2(5, this, txtview, v))
                scrollContent.addView(txtview)
                // This when is exhaustive over MainMovements, so a new enum constant stops
                // compilation until it is given a string.
                val titleRes = when (movement) {
                    MainMovements.SquatMove -> R.string.movement_squatMove
                    MainMovements.PullHorizontal -> R.string.movement_pullHorizontal
                    MainMovements.PullVertical -> R.string.movement_pullVertical
                    MainMovements.PushHorizontal -> R.string.movement_pushHorizontal
                    MainMovements.PushVertical -> R.string.movement_pushVertical
                    MainMovements.NotAMainMovement -> R.string.movement_notAMainMovement
                    MainMovements.DeadliftMove -> R.string.movement_deadliftMove
                }
                txtview.text = context.getString(titleRes)
            }
        }
        // Apply only dismisses, just as the navigation button does.
        toolbarViews.setRightButton(
            getString(R.string.action_apply)
        ) { dismiss() }
        EdgeToEdgeUtils.applyInsetsListener(
            v, listOf(v.findViewById<View>(R.id.exerciseListFilterEq)), listOf(v.findViewById<View>(R.id.EqListParent)))
        return v
    }



}
