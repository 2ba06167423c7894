// Stand-in for a library-internal class of the data-transport runtime that crash reports go
// through (the report sender's transport and its context); only the members SwitchRunnable kind 3
// names.
package app.reports

import app.runtime.TransportTarget

class ReportSendQueue(@JvmField val transport: Transport) {
    class Transport(@JvmField val context: TransportTarget)
}
