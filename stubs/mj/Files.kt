// Stand-in: the crash-report file stores that AppTaskHandler's report kinds name under made-up
// names; nothing outside constructs those kinds. Members as called.
package mj

import java.io.File

/** A folder of report files: A the folder. */
open class c_2(@JvmField val A: Any?) {
    /** The parts of a job factory (TaggedDispatcher's factory pool kind: y..B executors, C/D listeners, E pool). */
    @JvmField var y: Any? = null
    @JvmField var z: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    @JvmField var D: Any? = null
    @JvmField var E: Any? = null

    /** The instance it holds (te.Holder reads it as a provider). */
    fun get(): Any? = A

    companion object {
        /** The files as a list; null gives an empty list. */
        @JvmStatic
        fun t(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}

/** The report store: b holds the open (C), priority (D) and native (E) report folders. */
class a_2(@JvmField val b: Folders) {
    class Folders(@JvmField val C: Any?, @JvmField val D: Any?, @JvmField val E: Any?)

    companion object {
        /** Deletes each file (folders with their content). */
        @JvmStatic
        fun a(files: List<File>) {
            for (file in files) {
                file.deleteRecursively()
            }
        }
    }
}
