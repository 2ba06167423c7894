// Stand-in: a library registry entry under a made-up name (an encoder-registry entry: the data
// type it handles and the tag/encoder for it), read by app.headers.HeadersBuilder.getTag. The real
// entry class is private to its library.
package registry

import tags.Tag

class TagEntry(val type: Class<*>, val tag: Tag)

/** Listeners by key (MultiTypeHolder.unregister). */
class ListenerRegistry {
    private val map = HashMap<String?, Any?>()

    fun remove(key: String?): Any? = map.remove(key)

    operator fun set(key: String?, value: Any?) {
        map[key] = value
    }
}
