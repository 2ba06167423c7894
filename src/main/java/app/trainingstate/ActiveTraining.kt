package app.trainingstate

import app.training2.TrainingRepository
import de.talmeria.common.data.user.TrainData

/** The plan the running training is looked up in. */
object ActiveTraining {
    @JvmStatic
    fun current(): TrainData = TrainingRepository.getTrainData()
}
