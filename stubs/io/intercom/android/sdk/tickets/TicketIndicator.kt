// Stand-in for an internal of the Intercom SDK (support chat, not served): the ticket-progress
// indicator that SessionQuery's last kind calls does nothing here.
package io.intercom.android.sdk.tickets

import q.j0_2

fun f(start: Long, end: Long, scope: j0_2): Any? = Unit
