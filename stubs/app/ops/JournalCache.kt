// Stand-in for a library-internal class of Coil (its journaled disk LRU cache, which Coil keeps
// internal); only the members the hub names (app.ops.MultiTaskSuspendLambda route 0, the cache's
// clean-up pass: trim to the size limit, rewrite the journal after 2000 operations). Entries are
// kept by key with their sizes; the journal lists the keys.
package app.ops

import java.io.IOException
import okio.BufferedSink

class JournalCache(private val maxSize: Long, @JvmField var journalWriter: BufferedSink?) {
    @JvmField var initialized = false
    @JvmField var closed = false
    @JvmField var mostRecentTrimFailed = false
    @JvmField var mostRecentRebuildFailed = false
    @JvmField var operationsSinceRewrite = 0

    /** Entry sizes by key, least recently used first. */
    private val entries = LinkedHashMap<String, Long>(0, 0.75f, true)
    private var size = 0L

    @Throws(IOException::class)
    fun trimToSize() {
        val iterator = entries.entries.iterator()
        while (size > maxSize && iterator.hasNext()) {
            size -= iterator.next().value
            iterator.remove()
            operationsSinceRewrite++
        }
    }

    @Throws(IOException::class)
    fun writeJournal() {
        val writer = journalWriter ?: return
        for (key in entries.keys) writer.writeUtf8("CLEAN ").writeUtf8(key).writeUtf8("\n")
        writer.flush()
        operationsSinceRewrite = 0
    }
}
