// Stand-in: the groups of a regex match (Kotlin's MatcherMatchResult.groups / groupValues) under
// made-up names; onboarding2.TaskHolder kind 18 keeps the Matcher in data0.
package matching

import java.util.regex.Matcher

/** The text of each group ("" for a group that did not take part). */
class GroupValues(private val holder: app.onboarding2.TaskHolder) : AbstractList<String>() {
    private val matcher get() = holder.data0 as Matcher
    override val size: Int get() = matcher.groupCount() + 1
    override fun get(index: Int): String = matcher.group(index) ?: ""
}

/** Each group as a MatchGroup (null for a group that did not take part). */
class MatchGroups(@JvmField val kind: Int, private val holder: app.onboarding2.TaskHolder) : AbstractList<MatchGroup?>() {
    private val matcher get() = holder.data0 as Matcher
    override val size: Int get() = matcher.groupCount() + 1
    override fun get(index: Int): MatchGroup? =
        matcher.group(index)?.let { MatchGroup(it, matcher.start(index) until matcher.end(index)) }
}
