// Stand-ins: a provider of an instance (javax.inject.Provider style) under made-up names.
package app.inject

interface InstanceProvider {
    fun get(): Any
}

interface UnscopedProvider {
    fun get(): Any?
}
