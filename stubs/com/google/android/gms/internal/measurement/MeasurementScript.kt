// Stand-in: the small script engine of Google Analytics' measurement service (values, blocks,
// statements, the evaluator, the module table, the flag check) under its obfuscated names, as
// onboarding2.TaskHolder kinds 9 and 10 (the script runtime and its scopes) use them. No
// measurement scripts run here: the evaluator gives each value back as it is.
package com.google.android.gms.internal.measurement

/** A script value. */
open class n_2 {
    companion object {
        /** The undefined value. */
        @JvmField
        val h = n_2()
    }
}

/** A value that needs evaluating (an expression). */
open class o_2 : n_2()

/** A value that needs evaluating (a call). */
open class m_2 : n_2()

/** A value that ends a block (return, break). */
open class f_2 : n_2()

/** A number. */
class g_2(@JvmField val value: Double) : n_2()

/** A statement of a script, before it becomes a value. */
class y3_2(@JvmField val value: n_2)

/** A block of statements. */
class d_2(private val statements: List<n_2>) : n_2() {
    /** The statement indices, in order. */
    fun s(): Iterator<Int> = statements.indices.iterator()

    fun u(index: Int): n_2 = statements[index]
}

/** Evaluates values in a scope. */
class t_2(@JvmField val kind: Int) {
    fun c(scope: Any?, value: n_2): n_2 = value
}

/** The module table that `require` reads. */
class z5(@JvmField val kind: Int) {
    @JvmField
    val a = HashMap<Any?, Any?>()
}

/** The `require` function over a module table. */
class y9_2(@JvmField val modules: z5) : n_2()

/** The platform module. */
object f1_2 {
    @JvmField
    val a = n_2()
}

/** The feature-flag check that runs before flagged code (nothing to check here). */
object t8_2 {
    @JvmStatic
    fun a() {
    }
}
