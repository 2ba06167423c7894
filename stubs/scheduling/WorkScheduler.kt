// Stand-in: the work scheduler of the data transport's upload service, under a made-up name
// (onboarding2.TaskHolder kind 5 reads its provider).
package scheduling

interface WorkScheduler {
    fun get(): Any?
}
