package app.trainingnav

import analytics.onboarding.AppScreen
import app.headers.TrainingDayIdentifier
import app.training2.TrainingRepository
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.services.TrainingService

/** Starts a training day: its timer (which sets the start date) and the training notification service. */
object TrainingNavigator {
    @JvmStatic
    fun open(activity: CoreAct, day: TrainingDayIdentifier, screen: AppScreen) {
        TrainingRepository.eventBus.post(day)
        // Mended: the timer set the day's start date without telling the day's subscribers, so an open
        // logging screen kept NOT_STARTED until it was entered again; the day is saved (and heard) now.
        TrainingRepository.saveDay(day, day.resolveDay(TrainingRepository.getTrainData()))
        TrainingService.start(activity, day)
    }
}
