// Stand-in: the crash-report controller that AppTaskHandler's report kind names under a made-up
// name; nothing outside constructs that kind. Members as called.
package gj

import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor

class m_2(
    /** the report files */
    @JvmField val g: mj.c_2,
    /** holds the report store in z */
    @JvmField val m: Holder,
    /** completed once unsent reports were handled */
    @JvmField val q: tg.i_2,
    /** the collection arbiter: C completed when sending is allowed */
    @JvmField val b: Arbiter,
    /** the worker: a_3 its executor */
    @JvmField val e: Worker,
) {
    class Holder(@JvmField val z: Any?)
    class Arbiter(@JvmField val C: Any?)
    class Worker(@JvmField val a_3: Executor)

    companion object {
        /** Crash-session files. */
        @JvmField
        val r = FilenameFilter { _: File?, name: String -> name.startsWith(".ae") }
    }
}
