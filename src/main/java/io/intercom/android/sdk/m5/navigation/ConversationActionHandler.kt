/*
 * A one-argument function object whose constructor fixes the controller, state and case, so one
 * class can serve three different callbacks.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import kotlin.jvm.internal.v_2
import w9.z_2

// Runs one of several conversation callbacks with the given argument, selected by caseId.
class ConversationActionHandler(
    val controller: z_2,
    val state: v_2,
    val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Every case other than 0 and 1 goes to onOpenWith; an argument of the wrong type throws
        // ClassCastException at the cast.
        return when (caseId) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onNavigateWith(controller, state, value as String)
            1 -> `ConversationDestinationKt$conversationDestination$11`.onHeaderMenuItem(controller, state, value as HeaderMenuItem)
            else -> `ConversationDestinationKt$conversationDestination$11`.onOpenWith(controller, state, value as String)
        }
    }
}
