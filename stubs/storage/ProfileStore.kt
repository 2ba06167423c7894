// Stand-in (made-up name): where a crash report's user metadata is written, per session id, kept in
// memory (app.scheduling.BackgroundTask kind 1).
package storage

class ProfileStore {
    @JvmField
    val userIds = HashMap<String, String>()

    @JvmField
    val keys = HashMap<String, MutableMap<String, Any>>()

    @JvmField
    val entries = HashMap<String, MutableList<String>>()

    fun writeUserId(sessionId: String, userId: String) {
        userIds[sessionId] = userId
    }

    /** Internal keys replace the session's internal set; others are added to its custom keys. */
    fun writeKeys(sessionId: String, values: Map<String, Any>, isInternal: Boolean) {
        val key = if (isInternal) "$sessionId/internal" else sessionId
        if (isInternal) keys[key] = HashMap(values) else keys.getOrPut(key) { HashMap() }.putAll(values)
    }

    fun writeEntries(sessionId: String, values: List<String>) {
        entries.getOrPut(sessionId) { ArrayList() }.addAll(values)
    }
}
