// Stand-in: Dagger's Factory and Provider under made-up names (onboarding2.TaskHolder kinds 5, 6).
package di

/** A factory of instances (marker: its instance comes through `get`). */
interface Factory

/** Gives the instance it holds or builds. */
interface Provider {
    fun get(): Any?
}
