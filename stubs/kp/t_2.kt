// kp.t_2 (names.md R2): the stdlib's empty list (kotlin.collections.EmptyList) under a made-up
// name; x is the instance, typed List<Nothing> so it stands for any element type (a descriptor's
// empty annotation list in ActionHandler, an empty view list in BodyStatDetailFragment).
package kp

object t_2 {
    @JvmField
    val x: List<Nothing> = emptyList()
}
