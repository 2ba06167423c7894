// Stand-in for Intercom's messenger-card web view (the Intercom SDK is not served): only what
// app.ui.dispatch.DispatchLambda kind 3 names, handing an event to the card.
package io.intercom.android.sdk.blocks.messengercard

import io.intercom.android.sdk.m5.data.IntercomEvent

fun interface CardWebView {
    fun onEvent(event: IntercomEvent)

    companion object {
        @JvmStatic
        fun handleEvent(view: CardWebView, event: IntercomEvent): Unit = view.onEvent(event)
    }
}
