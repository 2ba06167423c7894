// Stand-in for a library-internal class of the Intercom SDK (not served; the support chat is not
// rebuilt): only the members app.imagedecode.MultiTask names. a(repository) is the view model's
// factory lambda: a new view model on the repository.
package io.intercom.android.sdk.tickets.list.ui

import io.intercom.android.sdk.tickets.create.data.TicketRepository

class TicketsScreenViewModel(val repository: TicketRepository) {
    companion object {
        @JvmStatic
        fun a(repository: TicketRepository): Any? = TicketsScreenViewModel(repository)
    }
}
