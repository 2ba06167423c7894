// Stand-in: the listener registries and snapshot of onboarding2.TaskHolder kind 8 (two registries
// updated together under a lock), under made-up names.
package state

class Registry {
    @JvmField val entries = ArrayList<Any?>()
}

class Snapshot(@JvmField val value: Any?)
