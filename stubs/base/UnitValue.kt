// The decompiled code's name for Kotlin's Unit instance (Unit.INSTANCE in Java).
package base

object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
