/*
 * Composes the training day screen: kind 0 wraps a kind-1 instance in AppTheme, and kind 1 draws
 * DayScreen from the fragment's week, position, day, state holder and editability.
 */
package app.training3

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

class TrainingDayContent(private val fragment: TrainingDayFragment,private val kind:Int) {
    @Composable
    operator fun invoke() {
        when(kind){
            0->{
                    AppTheme {
                        TrainingDayContent(fragment,1)()
                    }
            }
            else->{
                val editable=fragment.isEditable()
                DayScreen(editable,fragment.trainingWeek,fragment.getPosition(),fragment.trainingDay,fragment.stateHolder,fragment,fragment.fromCalendar)
            }
        }

    }
}
