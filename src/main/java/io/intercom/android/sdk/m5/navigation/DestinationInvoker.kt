/*
 * A no-argument function object holding two untyped values whose meaning depends on caseId; invoke
 * casts them to the types the chosen callback needs.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.internal.v_2
import w9.z_2
import kotlinx.coroutines.CoroutineScope

// Runs one of several destination callbacks, selected by caseId.
class DestinationInvoker(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Unknown cases fall through to onHomeAction; a first or second value of the wrong type
        // throws ClassCastException.
        return when (caseId) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onNavigate(first as z_2, second as v_2)
            1 -> `CreateTicketDestinationKt$createTicketDestination$4`.onCreateTicket(first as CreateTicketViewModel, second as CoroutineScope)
            else -> `HomeScreenDestinationKt$homeScreen$1`.onHomeAction(first as CoroutineScope, second as c.o_2)
        }
    }
}
