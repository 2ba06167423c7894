package trainingday

import androidx.lifecycle.MutableLiveData
import de.talmeria.common.data.training.TrainingDay

/** A training day and the state that holds its chosen item (app.ui.dispatch.DispatchLambda kind 11). */
class TrainingDayController(@JvmField val trainingDay: TrainingDay, @JvmField val stateHolder: MutableLiveData<Any?>)
