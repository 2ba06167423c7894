// Stand-in for Intercom's push notification handler (the SDK is not served): only what the
// decompiled callers name (app.ui.dispatch.DispatchLambda kind 4).
package io.intercom.android.sdk.m5.push

import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation

object IntercomNotificationHandler {
    /** Whether two pushes belong to one conversation. */
    @JvmStatic
    fun sameConversation(a: IntercomPushConversation, b: IntercomPushConversation): Boolean =
        a.conversationId == b.conversationId
}
