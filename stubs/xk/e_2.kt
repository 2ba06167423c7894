// xk.e_2: a Firebase component whose set-up task app.a_2.x hands out (made-up names).
package xk

class e_2(@JvmField val value: Any? = null)
