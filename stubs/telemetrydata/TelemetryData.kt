// Stand-ins (made-up names): a telemetry record and its options.
package telemetrydata

class MethodInvocation(
    @JvmField val methodKey: Int, @JvmField val resultStatusCode: Int, @JvmField val connectionResultStatusCode: Int,
    @JvmField val startTimeMillis: Long, @JvmField val endTimeMillis: Long, @JvmField val callingModuleId: String?,
    @JvmField val callingEntryPoint: String?, @JvmField val serviceId: Int, @JvmField val latencyMillis: Int,
)

class TelemetryData(@JvmField val telemetryConfigVersion: Int, @JvmField val methodInvocations: List<MethodInvocation>)

class TelemetryOptions(@JvmField val api: String)
