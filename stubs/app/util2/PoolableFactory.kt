// Stand-in: an object pool's factory (creates a fresh pooled object) under a made-up name.
package app.util2

interface PoolableFactory {
    fun createEmptyList(): Any
}
