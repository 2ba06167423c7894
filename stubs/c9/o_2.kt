// Stand-in: a library event handler under a made-up name (kind): the handler SessionHelper kind 8
// registers for data-collection changes; it does nothing here. As a task continuation, kind 25 is
// the messaging-service start's last step: whatever the binding gave, the answer is 403.
package c9

class o_2(@JvmField val kind: Int) : tg.a_2 {
    override fun o(task: tg.h_2): Any? = if (kind == 25) 403 else task.f()
}
