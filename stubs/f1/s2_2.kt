// Stand-in: a slot table (Compose runtime internals) that AppTaskHandler's source-information kind
// names under a made-up name; nothing outside constructs that kind. Members as called.
package f1

/** Group slots: b the group fields, v the current group end (-1 when none); E(groups, group) the group's slot start. */
open class s2_2(@JvmField val b: IntArray, @JvmField val v: Int, @JvmField val slots: List<Any?>) {
    open fun E(groups: IntArray, group: Int): Int = if (group < groups.size) groups[group] else slots.size
}
