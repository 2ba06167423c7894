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
