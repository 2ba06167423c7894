package de.pelnomex.tim.pelnomex.mfc_act.helpers

import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.user.TrainData
import lambdas.SelectorPredicate
import sorting.SelectorComparator

// yields the filtered and sorted training days of every week of the training plan
fun collectTrainingDays(trainData: TrainData): Sequence<TrainingDay> = sequence {
    // The weeks are walked lazily, only as far as the consumer pulls. Filtering and sorting apply
    // within each week, never across weeks.
    trainData.trainingPlan.forEach { trainingWeek ->
        trainingWeek.trainingDayList
            .asSequence()
            .filter(SelectorPredicate(14))
            .sortedWith(SelectorComparator(9))
            .forEach { day -> yield(day) }
    }
}
