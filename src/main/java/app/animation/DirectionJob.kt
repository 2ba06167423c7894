package app.animation

// Coroutine body for SmoothScrollController: kind 0 drains the scroll requests, any other kind stops scrolling.
internal class DirectionJob(
    private val controller: SmoothScrollController,
    private val caseIndex: Int,
) {
    /**
     * For kind 0 this runs inside the coroutine stored in SmoothScrollController.job.
     */
    suspend fun run(): Unit =
        if (caseIndex == 0) controller.processRequests() else controller.stop()
}
