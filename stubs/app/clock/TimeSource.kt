// Stand-in (made-up name): the data-transport library's clock (wall time or uptime by kind) that
// its scheduler configuration holds (app.support.AppServiceAdapter variant 2).
package app.clock

class TimeSource(@JvmField val kind: Int) {
}
