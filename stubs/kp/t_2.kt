// kp.t_2: Kotlin's empty list (kotlin.collections.EmptyList) under a made-up name; x is the instance.
package kp

object t_2 {
    @JvmField
    val x: List<Nothing> = emptyList()
}
