package app.network3

import animation.ValueVector
import app.onboarding2.TaskHolder

/* The vector spec (onboarding2.TaskHolder kind 29) under the names DelegatingWrapper kind 3 calls. */
fun TaskHolder.velocityAt(time: Long, initial: ValueVector, target: ValueVector, velocity: ValueVector): ValueVector =
    getVelocityFromNanos(time, initial, target, velocity)

fun TaskHolder.combine(initial: ValueVector, target: ValueVector, velocity: ValueVector): ValueVector =
    getEndVelocity(initial, target, velocity)

fun TaskHolder.valueAt(time: Long, initial: ValueVector, target: ValueVector, velocity: ValueVector): ValueVector =
    getValueFromNanos(time, initial, target, velocity)

fun TaskHolder.durationNanos(initial: ValueVector, target: ValueVector, velocity: ValueVector): Long =
    getDurationNanos(initial, target, velocity)
