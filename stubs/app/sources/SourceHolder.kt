// Stand-in (made-up name): what holds a source whose load() a coroutine awaits (kind 12).
package app.sources

fun interface LoadSource {
    suspend fun load(): Any?
}

class SourceHolder(val source: LoadSource)
