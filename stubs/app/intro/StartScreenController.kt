// Stand-in (made-up name): a screen's start step that a coroutine prepares (kind 16).
package app.intro

fun interface StartScreenController {
    suspend fun prepareScreen()

    companion object {
        @JvmStatic
        suspend fun prepare(controller: StartScreenController) = controller.prepareScreen()
    }
}
