// Stand-in: Firebase Remote Config's rollout assignment builder and rollouts state (see
// app/remoteconfig/RemoteConfig.kt).
package app.remoteconfig.rollouts

data class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val fetchTimeMillis: Long,
)

class RolloutAssignmentBuilder {
    var rolloutId: String? = null
    var variantId: String? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    var fetchTimeMillis: Long = 0L
    var setFlags: Int = 0

    /**
     * A missing value throws NullPointerException here, not the library's IllegalStateException.
     */
    fun build(): RolloutAssignment =
        RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, fetchTimeMillis)
}

class RolloutsState(val rolloutAssignments: Set<Any?>)
