// Stand-ins (made-up names): the data-transport library's scheduler configuration (per priority:
// delay, maximum delay and required device flags), built by app.support.AppServiceAdapter variant 2.
package app.jobs

import app.clock.TimeSource

enum class JobPriority { DEFAULT, VERY_LOW, HIGHEST }

enum class JobFlag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

class JobPolicy(@JvmField val delta: Long, @JvmField val maxAllowedDelay: Long, @JvmField val flags: Set<JobFlag>)

class JobConfig(@JvmField val clock: TimeSource, @JvmField val values: Map<JobPriority, JobPolicy>)
