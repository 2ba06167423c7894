package training6

import java.util.TimerTask

/**
 * The loading screen's timer tick: kind 0 updates the progress on the main thread.
 */
class ProgressTask(val kind: Int, val controller: WeekProgressController) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> controller.handler.post { controller.updateProgress() }
        }
    }
}
