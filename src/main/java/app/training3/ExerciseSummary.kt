/*
 * Renders an exercise's one-line summary of sets, reps and weight, using completed sets once any
 * exist and the planned values before that. Weights are formatted by a shared ResponseDelivery
 * instance in the user's weight unit. Exercises whose catalog entry has a body-weight percentage
 * have their weights adjusted with the user's last training body weight.
 */
package app.training3

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import de.talmeria.common.data.Util3
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.hasCompletedSets
import de.pelnomex.tim.pelnomex.mfc_act.helpers.isCompleted
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler
import units.UnitSelection as UnitPair
import app.network3.ResponseDelivery
import app.training.ScopeFactory
import kotlin.math.roundToInt

@Composable
fun drawSummary(exercise: Exercise, modifer: Modifier){
    // hasCompletedSets picks the source for the set count, reps and weights alike, so one summary
    // never mixes done and planned values.
    val setCount=if(hasCompletedSets(exercise)) ScopeFactory.completedSetCount(exercise) else ScopeFactory.plannedSetCount(exercise)
    val setText=pluralStringResource(R.plurals.xSets,setCount,setCount)
    var minReps=0
    var maxReps=0

    if(hasCompletedSets(exercise)) {
        // Completed sets give the range of reps actually done; reps of 8, 10 and 9 give 8 to 10.
        minReps=exercise.trainingSetList.filter { isCompleted(it) }.minOf { it.actualReps.toInt() }
        maxReps=exercise.trainingSetList.filter { isCompleted(it) }.maxOf { it.actualReps.toInt() }
    }else {
        // When both average bounds are set, the range runs from the lowest lower bound to the
        // highest upper bound across all sets.
        if (exercise.avgRepRangeLower > -1 && exercise.avgRepRangeUpper > -1){
            minReps = exercise.trainingSetList.minOf { it.repRangeLower.toInt() }
            maxReps = exercise.trainingSetList.maxOf { it.repRangeUpper.toInt() }
        }else{
            // snap the rounded goal reps to the middle of the common rep ranges
            var reps=exercise.avgGoalReps.roundToInt()
            // until leaves out the upper end, so 7 becomes 6 while 8 and 12 stay as they are; an
            // average of 10.6 rounds to 11 and shows as 10.
            if(reps in 5 until 8){
                reps=6
            }else if(reps in 9 until 12){
                reps=10
            }else if(reps in 13 until 16){
                reps=14
            }
            minReps=reps
            maxReps=reps
        }
    }
    // Equal bounds use the plural resource; unequal ones show the range followed by the reps
    // string.
    val repCountText=if(minReps==maxReps) pluralStringResource(R.plurals.xReps,minReps,minReps) else "$minReps-$maxReps "+stringResource(R.string.training_reps)
    var formatter=ResponseDelivery.instance
    // The formatter is created once, with the user's units defaulting to kilograms and
    // centimeters, and stored for later summaries.
    if(formatter==null){
        val user=AppTaskHandler.getInstance().user
        formatter=ResponseDelivery(4,UnitPair(user.miscData.weightUnit?:WeightUnit.KILO,user.miscData.lengthUnit?:LengthUnit.CENTIMETER))
        ResponseDelivery.instance=formatter
    }
    val notation=((formatter.delegate as UnitPair).weightUnit as WeightUnit).notation

    var minWeight:Float
    var maxWeight:Float

    if(hasCompletedSets(exercise)){
        minWeight=exercise.minActualWeight
        maxWeight=exercise.maxActualWeight
    }else{
        minWeight=exercise.minGoalWeight
        maxWeight=exercise.maxGoalWeight
    }
    val exCat=ExerciseCatalogs.currentCatalog().get(exercise.exerciseCatalogID)
    val bwPercentage=exCat.bodyWeightPercentage
    // previews have no user, so a fixed body weight is used there
    val bodyWeight=if(LocalInspectionMode.current){
        80F
    }else{
        AppTaskHandler.getInstance().user.ggetLastTW().trainingBodyWeight
    }
    if(bwPercentage>0&& bodyWeight>0){
        minWeight=Util3.getAdditionalWeight(minWeight,bodyWeight,bwPercentage)
        maxWeight=Util3.getAdditionalWeight(maxWeight,bodyWeight,bwPercentage)
    }
    // A negative bound shows a dash with the unit instead of numbers.
    val weightText=if(maxWeight<0||minWeight<0){
        "- "+ notation
    }else{
        val minWeightString=formatter.formatWeightDecimal(minWeight,false)
        val maxWeightString=formatter.formatWeightDecimal(maxWeight,false)

        // Comparing the formatted strings makes weights that round to the same text show as a
        // single value.
        val weightText=if(minWeightString!=maxWeightString){
            "$minWeightString-$maxWeightString"
        }else{
            maxWeightString
        }

        "${weightText} ${notation}"
    }
    // Parts are joined by en spaces around a bullet, giving text such as "3 sets • 8-10 reps •
    // 20-25 kg".
    val summary="$setText\u2002\u2022\u2002$repCountText\u2002\u2022\u2002$weightText"
    val style=MaterialTheme.typography.body2

    Text(text=summary,modifier=modifer, letterSpacing=0.4.em,style=style)
}
