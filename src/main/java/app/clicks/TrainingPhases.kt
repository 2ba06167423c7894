package app.clicks

import de.talmeria.common.data.user.TrainData

/** The plan's phase checks that the training toolbar reads (CommonUtils.configureToolbar). */
object TrainingPhases {
    /** Whether the plan's current (last) week is a re-entry week, which keeps the load rather than raising it. */
    @JvmStatic
    fun isMaintaining(trainData: TrainData): Boolean =
        trainData.trainingPlan.lastOrNull()?.isReentry() ?: false
}
