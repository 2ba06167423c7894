// Stand-in (made-up name): provides an instance (a Dagger-style provider).
package app.inject

interface InstanceProvider {
    fun get(): Any
}
