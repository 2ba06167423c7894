package app.trainingnav

import analytics.onboarding.AppScreen
import app.headers.TrainingDayIdentifier
import app.training.PauseSoundPlayer
import app.training2.TrainingRepository
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.services.TrainingService

/** Starts a training day: its rest-timer sounds, its timer (which sets the start date) and the training notification service. */
object TrainingNavigator {
    @JvmStatic
    fun open(activity: CoreAct, day: TrainingDayIdentifier, screen: AppScreen) {
        // The rest timers' sounds for this training, as CoreAct registers them when it restores a
        // running training (the old player first leaves, so no cue plays twice).
        PauseSoundPlayer.instance?.let { TrainingRepository.syncer.pauseTimerHolder.unsubscribeOwner(it) }
        PauseSoundPlayer.instance = PauseSoundPlayer(activity)
        TrainingRepository.eventBus.post(day)
        // Mended: the timer set the day's start date without telling the day's subscribers, so an open
        // logging screen kept NOT_STARTED until it was entered again; the day is saved (and heard) now.
        TrainingRepository.saveDay(day, day.resolveDay(TrainingRepository.getTrainData()))
        TrainingService.start(activity, day)
    }
}
