// Stand-in: a source of one instance (Dagger's Provider / Factory `get`) under the made-up name
// onboarding2.TaskHolder kinds 5 and 6 implement.
package binding

interface InstanceSource {
    fun get(): Any
}
