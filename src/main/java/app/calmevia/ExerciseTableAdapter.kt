/*
 * Renders an exercise's valid training sets as a flat three-column grid, with a header row of
 * labels followed by one row per set. Each flat position is split into a row and a column: row 0
 * gets labels, and later rows read sets by index. Every cell ends with applyTextStyle. Weights are
 * formatted through a DelegatingWrapper that is cached in a static field and built from the user's
 * units on first bind.
 */
package app.calmevia

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import math.MathUtils
import com.bumptech.glide.c_2
import de.talmeria.common.data.Util3
import de.talmeria.common.data.training.day.exercise.TrainingSet
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import app.headers.ExerciseLocation
import app.common.MiscUtils
import app.session.UserSession
import ka.AdapterBase
import ka.RecyclerViewHolder
import units.UnitSelection as ListSaver
import app.network3.DelegatingWrapper

class ExerciseTableAdapter(private val source: ExerciseLocation?) : AdapterBase() {

    /**
     * Fixed when the adapter is built as one header row plus the valid sets at that moment. For
     * example, 3 valid sets give 4 rows and 12 cells, and a null source gives only the header row.
     */
    private val rowCount: Int = sets.size + 1
    private val columnCount = 3

    override fun getItemCount(): Int = rowCount * columnCount

    /** The table's columns (reps, weight, RIR): the grid's span count. */
    fun getColumnCount(): Int = columnCount

    override fun onBindViewHolder(holderRaw: RecyclerViewHolder, position: Int) {
        val holder = holderRaw as ExerciseTableLineViewHolder
        val textView = holder.textView
        // Holders are recycled, so the RIR circle left by an earlier bind is cleared before any
        // cell is drawn.
        holder.backgroundView.setBackgroundResource(0)
        // Init or retrieve saver
        var saver = DelegatingWrapper.cachedInstance
        // Built once from the user's units, falling back to kilograms and centimetres, then reused
        // as is by every later bind.
        if (saver == null) {
            val user = UserSession.getInstance().user
            val units = ListSaver(user.miscData.weightUnit ?: WeightUnit.KILO, user.miscData.lengthUnit ?: LengthUnit.CENTIMETER)
            saver = DelegatingWrapper(4, units)
            DelegatingWrapper.cachedInstance = saver
        }
        val resources = AppController.instance.resources

        // Positions run row by row: with 3 columns, position 7 is row 2, column 1, which is the
        // weight of the second valid set.
        val rawRow = position / columnCount
        val rawCol = position % columnCount
        val row = rawRow
        val column = when (rawCol) {
            0 -> ColumnKind.REPS
            1 -> ColumnKind.WEIGHT
            2 -> ColumnKind.RIR
            else -> null
        }

        if (row == 0) {
            when (column) {
                ColumnKind.REPS -> textView.text = resources.getString(R.string.training_reps)
                ColumnKind.WEIGHT -> {
                    val catalogEntry = source?.exercise?.run { ExerciseHelper.getExerciseCatalogEntry(this) }
                    val weightUnit = (saver.delegate as ListSaver).weightUnit as WeightUnit
                    val suffix = when {
                        // '+' marks exercises whose catalog entry has a positive body-weight
                        // percentage; a missing entry or percentage gives no suffix.
                        catalogEntry?.bodyWeightPercentage?.let { it > 0 } == true -> "+"
                        else -> ""
                    }

                    textView.text = "${c_2.o(weightUnit)}$suffix"
                }
                ColumnKind.RIR -> textView.text = resources.getString(R.string.rir)
                null -> textView.text = ""
            }
            applyTextStyle(textView, TextStyle.HEADLINE, column)
        } else {
            if (source == null) {
                textView.text = resources.getString(R.string.minus)
            } else {
                // Retrieve
                val trainingSet = this.sets[row - 1]
                // Update
                when (column) {
                    ColumnKind.REPS -> textView.text = trainingSet.actualReps.toString()
                    ColumnKind.WEIGHT -> {
                        // The !! throws if the exercise has no catalog entry. The shown value is
                        // derived from the actual weight, the week's training body weight and that
                        // percentage.
                        val actualAdditionalWeight = Util3.getAdditionalWeight(trainingSet.actualWeight, source.week.trainingBodyWeight, ExerciseHelper.getExerciseCatalogEntry(source.exercise)!!.bodyWeightPercentage)
                        textView.text = saver.formatWeightRounded(actualAdditionalWeight, false)
                    }
                    // Parse RIR
                    ColumnKind.RIR -> {
                        val actualRIR = MathUtils.roundToInt(trainingSet.actualRir)

                        // Concat and set background
                        val formattedText = if (actualRIR >= 4) {
                            MiscUtils.concatIntAndString(actualRIR, "+")
                        } else {
                            actualRIR.toString()
                        }

                        // Values 0 to 3 each get their own circle; anything else, including a
                        // negative value, falls to the very easy one.
                        holder.backgroundView.setBackgroundResource(
                                when (actualRIR) {
                                    0 -> R.drawable.circle_rir_max
                                    1 -> R.drawable.circle_rir_very_hard
                                    2 -> R.drawable.circle_rir_hard
                                    3 -> R.drawable.circle_rir_easy
                                    // 4+
                                    else -> R.drawable.circle_rir_very_easy
                                }
                        )

                        textView.text = formattedText
                    }
                    null -> {}
                }
            }

            applyTextStyle(textView, TextStyle.CONTENT, column)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, position: Int): RecyclerViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val view = inflater.inflate(R.layout.view_small_exercise_table_line, group, false)
        return ExerciseTableLineViewHolder(view)
    }

    /**
     * Recomputed on every access, while rowCount keeps the count taken at construction. The set
     * list therefore must not shrink while the adapter is shown.
     */
    private val sets: List<TrainingSet>
        private get() {
            val source = source
            return source?.exercise?.trainingSetList?.filter { s: TrainingSet -> ExerciseHelper.isValidSet(s) } ?: emptyList()
        }

    companion object {
        /**
         * The appearance is applied first, so the colour, bold face and 16 dip size set after it
         * override the style's own.
         */
        private fun applyTextStyle(textView: TextView, textStyle: TextStyle, column: ColumnKind?) {
            val context = textView.context
            val resources = textView.resources

            val resId = when (textStyle) {
                TextStyle.HEADLINE -> R.style.subHeadline
                TextStyle.CONTENT -> R.style.subsubHeadline
            }

            textView.setTextAppearance(context, resId)

            val textColor = when (textStyle) {
                TextStyle.HEADLINE -> resources.getColor(R.color.textColorSecondary)
                // RIR values sit on a coloured circle, so they take the background colour instead
                // of the primary text colour.
                TextStyle.CONTENT -> if (column === ColumnKind.RIR) resources.getColor(R.color.colorBackground) else resources.getColor(R.color.textColorPrimary)
            }
            textView.setTextColor(textColor)
            if (textStyle === TextStyle.CONTENT && column === ColumnKind.RIR) {
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }
            // Uses dip rather than sp, so the size does not follow the system font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
    }
}
