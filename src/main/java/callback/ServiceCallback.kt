package callback

import de.pelnomex.tim.pelnomex.services.TrainingService

/**
 * TrainingService's subscriptions to the plan's change events (kind 0: its day, 1: the day's
 * exercises, 2: any change): each change redraws the training notification.
 */
class ServiceCallback(private val service: TrainingService, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(key: Any?, value: Any?): Any? {
        service.showNotification()
        return Unit
    }
}
