// Stand-in (made-up name): Firebase's encoder registry interface (registerEncoder as a(cls, encoder)).
package uj

interface a_2 {
    fun a(cls: Class<*>, encoder: tj.d_2): a_2
}
