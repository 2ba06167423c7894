// Stand-ins: Paging's internal receivers (the UI's retry/refresh and the viewport hints) under
// made-up names in the decompiled paging copy's package.
package app.paging

interface UiReceiver {
    fun retry()
    fun refresh()
}

interface HintReceiver
