// Stand-in: provides an instance (javax Provider's get).
package sources

interface InstanceSource {
    fun get(): Any
}
