// Stand-ins (made-up names): the data-transport library's transport context (backend name,
// extras, priority: te.Holder's build()) and its runtime (clocks, scheduler, uploader,
// initializer: te.Holder's get()); nothing is sent anywhere.
package ve

class i_2(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: se.d_2)

class p_2(@JvmField val eventClock: Any?, @JvmField val uptimeClock: Any?, @JvmField val scheduler: Any?, @JvmField val uploader: Any?, @JvmField val initializer: Any?)
