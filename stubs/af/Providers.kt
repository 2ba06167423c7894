// Stand-ins (made-up names): a generated provider of the data-transport scheduler (c_2.get()
// hands out the d_2 it holds).
package af

class d_2

class c_2(@JvmField val instance: d_2) {
    fun get(): Any = instance
}
