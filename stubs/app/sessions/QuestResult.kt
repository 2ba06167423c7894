// Stand-in (made-up name): a counter of frames (OnboardingCoroutine case 0 builds it with kind 28).
package app.sessions

class QuestResult(@JvmField val kind: Int) {
    @JvmField
    var count: Int = 0
}
