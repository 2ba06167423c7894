// Stand-ins (made-up names) for Play services' telemetry logging client (MultiTypeHolder kind 15
// reports API timing; nothing is sent here).
package telemetryclient

import android.content.Context
import clientsettings.ClientSettings
import tasks.Task
import telemetrydata.TelemetryData
import telemetrydata.TelemetryOptions

class TelemetryClient(context: Context, api: Any?, options: TelemetryOptions, settings: ClientSettings) {
    fun log(data: TelemetryData): Task = Task(data)

    companion object {
        @JvmField
        val API = Any()
    }
}
