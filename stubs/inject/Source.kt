// Stand-in: a dependency source (javax.inject.Provider) under a made-up name (onboarding2.TaskHolder kinds 5, 6).
package inject

interface Source {
    fun get(): Any?
}
