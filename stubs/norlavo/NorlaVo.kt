// Stand-in: the session-replay SDK's singleton (its recorder) under the made-up name norlavo.NorlaVo.
// The session-replay library is not served: nothing is recorded or sent. The recorder belongs to
// the session that replay.ResultUtils.initialize started and keeps its on/off state and sampling rate.
package norlavo

import replay.ResultUtils

object NorlaVo {
    class Recorder(val session: Session) {
        var samplingRate: Double = session.started.config.samplingPercent
            private set

        fun setSamplingRate(percent: Double) {
            samplingRate = percent
        }

        fun stop() {
            session.active = false
        }

        /** The recording's settings: the analytics id recordings are tied to. */
        val settings = Settings()
    }

    class Identity {
        var distinctId: String? = null
    }

    class Settings {
        val identity = Identity()
    }

    /** Whether the started session records (starts with the configuration's autoStart). */
    class Session(val started: ResultUtils.Session) {
        var active: Boolean = started.config.autoStart
    }

    private var current: Recorder? = null

    /** The recorder of the started session, or null before initialize. */
    @JvmStatic
    val recorder: Recorder?
        get() {
            val started = ResultUtils.session ?: return null
            if (current?.session?.started !== started) current = Recorder(Session(started))
            return current
        }

    /** The replay instance under the name the logout reads. */
    @JvmStatic
    val norlaVo: Recorder? get() = recorder
}
