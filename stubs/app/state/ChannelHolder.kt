// Stand-in (made-up name): a holder of a channel (target) that OnboardingCoroutine case 4 drains.
package app.state

class ChannelHolder(@JvmField val target: Any?)
