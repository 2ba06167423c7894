// Stand-ins for library-internal classes of a generated component (made-up names): the module
// that builds a value from the app (m0_2.a(app)), the settings (b1_2) and the value built from
// them (u0_2); only the members the hub app.dispatch.TaggedDispatcher (provider kinds 6, 7) names.
package bl

object m0_2 {
    /** The module itself. */
    @JvmField
    val a: m0_2 = this

    /** The value the module provides for the app. */
    @JvmStatic
    fun a(app: ti.f_2): Any = app
}

class b1_2

class u0_2(@JvmField val settings: b1_2)

/**
 * Stand-ins for Firebase sessions' internals (made-up names) that app.ui.SwitchLambda2 kind 8 (the
 * session data store's corruption handler) names: g0_2 the data store holder (a_3 its session
 * generator: a(current) makes a new session), f0_2 the stored session data.
 */
interface g0_2 {
    val a_3: SessionGenerator
}

fun interface SessionGenerator {
    fun a(currentSession: Any?): Any?
}

class f0_2(@JvmField val sessionDetails: Any?, @JvmField val backgroundTime: Any?, @JvmField val processDataMap: Any?)
